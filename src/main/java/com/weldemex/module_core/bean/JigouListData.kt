/*
 * Holds one record of 48 read-only values, every one a non-null String, including counts, prices,
 * percentages and times, so any arithmetic or comparison needs the caller to parse the text first.
 */
package com.weldemex.module_core.bean

/**
 * As a data class, equality, hashCode, toString and copy cover all 48 constructor properties, so
 * two records differ if any single field differs; the property named private needs backticks
 * because private is a Kotlin keyword.
 */
data class JigouListData(
    val assistantIds: String,
    val auditorNum: String,
    val baseStudentNum: String,
    val buyable: String,
    val canElective: String,
    val canEnable: String,
    val categoryId: String,
    val certificatelink: String,
    val certificatenotice: String,
    val certificateurl: String,
    val classroomCredit: String,
    val classroomJoinAudit: String,
    val classroomPriceShowable: String,
    val code: String,
    val courseCreditShowable: String,
    val courseNum: String,
    val coursePriceShowable: String,
    val cover: String,
    val createdTime: String,
    val datadbshow: String,
    val electiveCredit: String,
    val expiryMode: String,
    val expiryValue: String,
    val finishedPercentage: String,
    val headTeacherId: String,
    val hitNum: String,
    val id: String,
    val joinSetting: String,
    val largePicture: String,
    val learnmode: String,
    val lessonNum: String,
    val loginCover: String,
    val logo: String,
    val managerIds: String,
    val middlePicture: String,
    val mode: String,
    val myCredit: String,
    val price: String,
    val `private`: String,
    val rating: String,
    val ratingNum: String,
    val showable: String,
    val smallPicture: String,
    val status: String,
    val studentNum: String,
    val targetType: String,
    val title: String,
    val updatedTime: String
)
