package com.weldemex.zhishi.bean

import java.io.Serializable

//  "URL": "",
//  "type": "",
//  "id": "",
//  "token": ""
data class PushBean(
    val URL: String,
    val type: String,
    val id: String,
    val token: String
) : Serializable
