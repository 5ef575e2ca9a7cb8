/*
 * Holds one order record as a flat set of read-only text values, with no behavior beyond what a
 * Kotlin data class generates.
 */
package com.weldemex.module_core.bean

/**
 * Every property is a non-null String, so amounts, rates, flags and times stay as text that
 * callers must parse; the generated equals, hashCode, toString and copy cover every constructor
 * property.
 */
data class CreateOrderData(
    val amount: String,
    val bank: String,
    val cashSn: String,
    val coinAmount: String,
    val coinRate: String,
    val coupon: String,
    val couponDiscount: String,
    val createdTime: String,
    val discount: String,
    val discountId: String,
    val giftTo: String,
    val hbFqState: String,
    val id: String,
    val invoiceTargetId: String,
    val invoiceType: String,
    val isGift: String,
    val note: String,
    val orderType: String,
    val paidTime: String,
    val payMobile: String,
    val paySource: String,
    val payment: String,
    val priceType: String,
    val refundId: String,
    val sellSource: String,
    val sn: String,
    val status: String,
    val targetId: String,
    val targetType: String,
    val title: String,
    val token: String,
    val totalPrice: String,
    val updatedTime: String,
    val userId: String,
    val usersource: String)
