/*
 * Holds one filter entry: a caller-supplied value, plus fixed default codes for control, data,
 * splice and filter type.
 */
package com.weldemex.zhishi.ui.main.viewmodel

data class InputFilterBean(
    val value: String,
    val controlId: String = "6583db5e7b01e07b2344c985",
    val dataType: String = "2",
    val spliceType: String = "1",
    val filterType: String = "2"
)
