/*
 * Carries one coupon template and its course; only isGot is mutable, defaulting to false.
 */
package com.weldemex.module_core.bean

import java.io.Serializable

/**
 * Serializing it also requires the CourseData type to be Serializable.
 */
data class CouponTemplatesBean(
    val id:String,
    val name:String,
    val type:String,
    val expireTime: String,
    val description:String,
    val targetType:String,
    val targetId:String,
    val rate:String,
    val createdTime:String,
    val category:String,
    val deadlineTime:String,
    val categoryTarget:String,
    var isGot:Boolean = false,
    val course:CourseData
):Serializable
