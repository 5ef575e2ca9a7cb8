package com.weldemex.module_core.bean

/**
 * 用户信息对象
 */
data class UserBean(
    val id: String,
    val nickname: String,
    val verifiedMobile: String,
    val avatar: String,
    val locked: String,
    val freeLearned: String,
)
