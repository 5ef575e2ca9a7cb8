package com.weldemex.module_core.bean

/**
 * 版本更新对象
 */

data class VersionBean(
    val version :String,
    val android :Android
)
