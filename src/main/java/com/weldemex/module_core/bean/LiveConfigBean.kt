package com.weldemex.module_core.bean

/**
 * @Description: 设置信息
 */
data class LiveConfigBean(
    val setting: Setting
)
