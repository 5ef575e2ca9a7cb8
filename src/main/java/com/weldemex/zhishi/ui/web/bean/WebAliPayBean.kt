package com.weldemex.zhishi.ui.web.bean

//web传值bean
data class WebAliPayBean(
    val appId: String,
    val codeUrl: String,
    val h5Url: String,
    val nonceStr: String,
    val orderCode: String,
    val packageVal: String,
    val paySign: String,
    val signType: String,
    val timestamp: String
)
