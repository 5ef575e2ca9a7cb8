package com.weldemex.module_core.bean

/**
 * payapi/pay answer: the signed order string handed to the Alipay SDK.
 */
data class AliPayBean(val url: String)
