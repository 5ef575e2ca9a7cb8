/*
 * Wraps a single Sms value under the sms property.
 */
package com.weldemex.module_core.bean

data class SmsCodeBean(
    val sms: Sms
)
