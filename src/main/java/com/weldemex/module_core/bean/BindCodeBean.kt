/*
 * Pairs a code string with a non-null Sms message object.
 */
package com.weldemex.module_core.bean

data class BindCodeBean(
    val code:String,
    val msg:Sms
)
