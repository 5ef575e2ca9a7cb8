/*
 * Wraps a nullable cards list of CouponData, so readers must handle null.
 */
package com.weldemex.module_core.bean

data class CouponBean(
        val cards: List<CouponData>?
)
