package com.weldemex.module_core.bean

// 创建订单返回结果
data class CreateOrderBean(
    val order: CreateOrderData,
    val paid: Boolean,
    val status: String
)
