/*
 * Holds one immutable record of mostly text fields as a Kotlin data class, so equals, hashCode,
 * toString and copy all work over every constructor property.
 */
package com.weldemex.module_core.bean

import java.io.Serializable

/**
 * Counts and prices arrive as Strings that callers must parse, while studentNum alone is an Int.
 * Java serialization succeeds only if whatever sits in tags and zLiveProfile is serializable too;
 * only zLiveProfile may be null.
 */
data class MainHomeAdLive(
    val approval: String,
    val baseHitNum: String,
    val baseStudentNum: String,
    val categoryId: String,
    val coinPrice: String,
    val courseShow: String,
    val createdTime: String,
    val hitBaseNum: String,
    val hitNum: String,
    val id: String,
    val isShowHalfPrice: String,
    val largePicture: String,
    val lessonNum: String,
    val listShow: String,
    val locked: String,
    val maxStudentNum: String,
    val middlePicture: String,
    val noteNum: String,
    val opensearch: String,
    val orgCode: String,
    val originCoinPrice: String,
    val originPrice: String,
    val parentId: String,
    val price: String,
    val rating: String,
    val ratingNum: String,
    val serializeMode: String,
    val showStudentNumType: String,
    val smallPicture: String,
    val status: String,
    val studentBaseNum: String,
    val studentNum: Int,
    val subtitle: String,
    val tags: Any,
    val teacherIds: List<String>,
    val title: String,
    val type: String,
    val updatedTime: String,
    val userId: String,
    val vipLevelId: String,
    val vipPrice: String,
    val watchBaseLimit: String,
    val watchLimit: String,
    val zLiveProfile: ZLiveProfile?
) :Serializable {
}
