/*
 * Serializable user record: the id, contact, name and avatar strings and the vip bean may be null,
 * while the four trysee flags are non-null Ints.
 */
package com.weldemex.module_core.bean

import java.io.Serializable

data class User(
    val id: String?,
    val email: String?,
    val verifiedMobile: String?,
    val largeAvatar: String?,
    val mobile: String?,
    val nickname: String?,
    val tryseegpt: Int,//是否显示chatgpt试用
    val tryseeyuandian: Int,
    val tryseeQxPage: Int,
    val tryseezhiai: Int,
    val vip: VipBean?
) : Serializable
