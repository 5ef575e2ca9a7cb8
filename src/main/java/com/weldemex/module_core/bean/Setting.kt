/*
 * Holds a group of settings, mostly strings, where teacherIds is nullable and notices has no fixed
 * type.
 */
package com.weldemex.module_core.bean

data class Setting(
    val videoShopState: String,
    val link: String,
    val h5shopcover: String,
    val shopcover: String,
    val state: String,
    val teacherIds: List<String>?,
    val notices: Any,
    val hotnum: String,
    val customerShow: String,
)
