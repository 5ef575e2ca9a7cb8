package com.weldemex.module_core.bean

import java.io.Serializable

/**
 * 会员信息对象
 */

data class VipBean(
    val levelId: String,
    val vipName: String,
    val VipDeadLine: String
) : Serializable
