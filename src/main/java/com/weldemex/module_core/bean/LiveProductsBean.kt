/*
 * Bundles four lists: courses, coupon templates, card settings and VIP levels.
 */
package com.weldemex.module_core.bean

data class LiveProductsBean(
    val courses: List<CourseData>,
    val couponTemplates: List<CouponTemplatesBean>,
    val cardSetting: List<CardSetting>,
    val vipLevels: List<VipLevelBean>
)
