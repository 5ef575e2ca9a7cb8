package com.weldemex.module_core.bean

// Property names match the server's field ids, which JSON mapping looks up by name
data class FilterRow(
    val _id: String?,
    val `6583db5e7b01e07b2344c982`: String?,
    val `6583d8fd0713e6208d620bcf`: String?,
    val `665d8fdbb93c733451777c71`: String?,
    val ctime: String?,
    val `6583d9954a369c9d59300d57`: String?,
    val `65b155fdb773655682d6b324`: String?,
    val `6583db5e7b01e07b2344c983`: String?,
    val `6583db5e7b01e07b2344c985`: String?,
    var readNum: String?,
)
