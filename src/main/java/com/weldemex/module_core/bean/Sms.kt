/*
 * Holds the fields of one SMS exchange, where ACK and sms_code are nullable.
 */
package com.weldemex.module_core.bean

data class Sms(
    val to: String,
    val captcha_code: String,
    val sms_last_time: Long,
    val csrf_token: String,
    val ACK: String?,
    val sms_code: String?
)
