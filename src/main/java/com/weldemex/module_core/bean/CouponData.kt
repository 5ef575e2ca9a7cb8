/*
 * Pairs a card record's ids, status and times with its full Coupon in cardDetail; no field here is
 * nullable.
 */
package com.weldemex.module_core.bean

data class CouponData(
        val id: String,
        val cardId: String,
        val cardType: String,
        val deadline: String,
        val useTime: String,
        val status: String,
        val userId: String,
        val createdTime: String,
        val cardDetail: Coupon
)
