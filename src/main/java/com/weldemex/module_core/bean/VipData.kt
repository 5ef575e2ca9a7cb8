package com.weldemex.module_core.bean

/**
 * Vip及到期时间对象
 */

data class VipData (
    val vip: Vip?,
    val vipDeadlineTime: String
)
