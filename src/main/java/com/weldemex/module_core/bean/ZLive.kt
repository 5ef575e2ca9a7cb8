/*
 * Holds one record's values as read-only properties, mostly strings, with two integer counts and
 * an untyped `tags`. Being a data class, it gets `equals`, `hashCode`, `toString` and `copy` over
 * every constructor property, and it implements `Serializable` so Java object serialization can
 * write and read it whole.
 */
package com.weldemex.module_core.bean

import java.io.Serializable

/**
 * Adding, removing or retyping a property changes the default serialization identity, so
 * previously serialized instances may fail to read back. Serialization also throws if the runtime
 * value of `tags` is not itself serializable.
 */
data class ZLive(
        val id: String,
        val title: String,
        val subtitle: String,
        val about: String,
        val status: String,
        val type: String,
        val maxStudentNum: String,
        val price: String,
        val originPrice: String,
        val coinPrice: String,
        val originCoinPrice: String,
        val expiryMode: String,
        val expiryDay: String,
        val showStudentNumType: String,
        val serializeMode: String,
        val lessonNum: String,
        val rating: String,
        val ratingNum: String,
        val vipLevelId: String,
        val categoryId: String,
        val tags: Any?,
        val smallPicture: String,
        val middlePicture: String,
        val largePicture: String,
        val recommendedTime: String,
        val address: String,
        val studentNum: Int,
        val hitNum: Int,
        val userId: String,
        val discountId: String,
        val discount: String,
        val watchLimit: String,
        val createdTime: String,
        val updatedTime: String,
        val parentId: String,
        val locked: String,
        val courseShow: String,
        val baseStudentNum: String,
        val listShow: String,
        val isShowHalfPrice: String,
        val baseHitNum: String,
        val vipPrice: String,
        val opensearch: String,
        val zlive_profile: String

) : Serializable
