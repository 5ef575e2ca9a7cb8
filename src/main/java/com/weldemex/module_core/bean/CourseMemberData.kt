package com.weldemex.module_core.bean

// 课程详情 课程成员数据
data class CourseMemberData(
    val classroomId: String,
    val courseId: String,
    val createdTime: String,
    val deadline: Int,
    val deadlineTime: Long,
    val finishedTime: String,
    val id: String,
    val isLearned: String,
    val isVisible: String,
    val joinedType: String,
    val lastLearnTime: Any,
    val lastViewTime: String,
    val learnedNum: String,
    val levelId: String,
    val locked: String,
    val noteNum: String,
    val orderId: String,
    val role: String,
    val sourceTarget: String,
    val sourceType: String,
    val updatedTime: String,
    val userId: String
)
