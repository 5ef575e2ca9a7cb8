/*
 * Holds one course's record as a serializable value, so it can be passed whole between components.
 * Nearly every field is kept as a raw String, even numeric ones such as price, counts and times.
 * Those are parsed only where they are used, as isFree does. The related category, VIP level,
 * red-packet config and download URL objects are nullable, and hasBuy is the only field that can
 * change after construction.
 */
package com.weldemex.module_core.bean

import java.io.Serializable

/**
 * Equality, hashCode and copy come from every constructor field; the tags list and the nested
 * objects are compared by their own equals.
 */
data class CourseData(
    val about: String,
    val baseHitNum: String,
    val baseStudentNum: String,
    val buyExpiryTime: String,
    val buyable: String,
    val category: Category?,
    val categoryId: String,
    val coinName: String,
    val coinPrice: String,
    val courseCreditShowable: String,
    val courseShow: String,
    val createdTime: String,
    val credit: String,
    val discount: String,
    val discountId: String,
    val expiryDay: String,
    val expiryMode: String,
    val giveCredit: String,
    var hasBuy: Boolean,
    val hbConfig: HbConfig?,
    val hitBaseNum: String,
    val hitNum: String,
    val id: String,
    val income: String,
    val isShowHalfPrice: String,
    val largePicture: String,
    val lessonDownloadCount: Int,
    val lessonDownloadUrl: LessonDownloadUrl?,
    val lessonNum: String,
    val learnedNum: String,
    val memberLearnedNum: String?,
    val listShow: String?,
    val locked: String,
    val maxRate: String,
    val maxStudentNum: String,
    val middlePicture: String,
    val opensearch: String,
    val originCoinPrice: String,
    val originPrice: String,
    val parentId: String,
    val price: String,
    val priceType: String,
    val rating: String,
    val ratingNum: String,
    val recommendedTime: String,
    val serializeMode: String,
    val showStudentNumType: String,
    val smallPicture: String,
    val status: String,
    val studentBaseNum: String,
    val studentNum: String,
    val subtitle: String,
    val tags: List<String>,
    val title: String,
    val time: String,
    val type: String,
    val updatedTime: String,
    val userId: String,
    val vipExclusive: Boolean,
    val vipLevel: VipLevel?,
    val vipLevelId: String,
    val vipPrice: String,
    val watchBaseLimit: String,
    val watchLimit: String
):Serializable{

    // Decides freeness only from price, ignoring coinPrice, vipPrice and discount fields.
    fun isFree(): Boolean {
        // Parses the stored string on each call, so "0.00" yields true and "9.9" false, while an
        // empty or non-numeric price throws NumberFormatException.
        return price.toDouble() == 0.0
    }
}
