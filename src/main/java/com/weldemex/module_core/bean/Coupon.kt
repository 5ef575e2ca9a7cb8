/*
 * Holds one coupon's details as plain strings, with only truePrice and fullDiscountPrice nullable,
 * and implements Serializable so a whole coupon can be passed as one value.
 */
package com.weldemex.module_core.bean

import java.io.Serializable

/**
 * isCheck is the only mutable property and sits in the constructor, so flipping it changes equals
 * and hashCode.
 */
data class Coupon(
        val id: String,
        val code: String,
        val type: String,
        val status: String,
        val rate: String,
        val batchId: String,
        val userId: String,
        val deadline: String,
        val truePrice: String?,
        val targetType: String,
        val targetId: String,
        val orderId: String,
        val orderTime: String,
        val createdTime: String,
        val fullDiscountPrice: String?,
        val title: String,
        val name: String,
        val content: String,
        val receiveTime: String,
        var isCheck: Boolean = false
) :Serializable
