package com.weldemex.module_core.bean

// 机构资料
data class JigouInfoBean(
    val allCourseCount: Int,
    val canDownloadCredit: Boolean,
    val categories: List<JigouInfoCategory>?,
    val compulsoryCourseAllCreditValue: Double,
    val compulsoryCourseCount: Double,
    val compulsoryCourses: List<JigouInfoCompulsoryCourse>?,
    val compulsoryLearnCreditValue: Double,
    val filterType: String,
    val organ: JigouInfoOrgan,
    val selectedCredit: Double,
    val totalCredit: Double,// 需求总学分
    val totalLearnCreditCount: Double
)
