/*
 * Holds one organization record whose constructor fields carry its counts, flags, pictures, links
 * and settings, and derives a single boolean from its mode value.
 */
package com.weldemex.module_core.bean

/**
 * Most counts and flags arrive as String and must be parsed by callers; only electiveCredit and
 * myCredit are Int, managerIds is a list and assistantIds is untyped Any.
 */
data class  JigouInfoOrgan(
    val assistantIds: Any,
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
    val lbdbshow: String,
    val lvbeiUrl: String,
    val gptUrl: String,
    val datadbUrl: String,
    val electiveCredit: Int,
    val expiryMode: String,
    val expiryValue: String,
    val finishedPercentage: String,
    val gptshow: String,
    val headTeacherId: String,
    val hitNum: String,
    val id: String,
    val income: String,
    val joinSetting: String,
    val largePicture: String,
    val learnmode: String,
    val lessonNum: String,
    val loginCover: String,
    val logo: String,
    val managerIds: List<String>,
    val maxRate :String,
    val middlePicture: String,
    val mode: String,
    val myCredit: Int,
    val noteNum: String,
    val orgCode: String,
    val orgId: String,
    val postNum: String,
    val price: String,
    val `private`: String,
    val rating: String,
    val ratingNum: String,
    val recommended: String,
    val recommendedSeq: String,
    val recommendedTime: String,
    val showable: String,
    val smallPicture: String,
    val status: String,
    val studentNum: String,
    val targetType: String,
    val threadNum: String,
    val title: String,
    val updatedTime: String,
    val vipLevelId: String,
) {
    // Declared in the body, so it is left out of the generated equals, hashCode, copy and
    // toString, and it is recomputed from mode on every read.
    val isFreeModel: Boolean
        get() {
            // Only the exact string "0" yields false; for example, "1" or "2" yields true.
            return mode != "0"
        }
}
