/*
 * Immutable popup record in which updateTime is an Int and only url may be null.
 */
package com.weldemex.module_core.bean

data class HomePopupData(
    val action: String,
    val params: String,
    val updateTime: Int,
    val url: String?
)
