/*
 * Holds a payment prepay reply as read-only strings; the Int code is the only nullable field.
 */
package com.weldemex.module_core.bean

data class WxPayBean(
    val appid: String,
    val mch_id: String,
    val nonce_str: String,
    val prepay_id: String,
    val result_code: String,
    val return_code: String,
    val return_msg: String,
    val sign: String,
    val trade_type: String,
    val code: Int?,
    val message: String
)
