/*
 * Immutable record of five strings, of which only activity_logo may be null.
 */
package com.weldemex.module_core.bean

data class HomeActivityBean(
    val action: String,
    val activity_logo: String?,
    val params: String,
    val path: String,
    val updateTime: String
)
