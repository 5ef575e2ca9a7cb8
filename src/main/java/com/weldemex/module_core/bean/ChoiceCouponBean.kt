/*
 * Wraps a nullable Coupon list, so callers must handle null as well as empty.
 */
package com.weldemex.module_core.bean

data class ChoiceCouponBean(
        val coupons: List<Coupon>?
)
