/*
 * Pairs a coupon batch with its target; both are required, non-null.
 */
package com.weldemex.module_core.bean

data class PushCouponDetailBean(
    val couponBatch: Coupon,
    val target: Target
)
