/*
 * Package and member details; only validity_data and use_info may be null.
 */
package com.weldemex.module_core.bean

data class PersonalInfo constructor(
    val validity_data: String?,
    val package_name: String,
    val member_ui_type: Int,
    val is_expired: Boolean,
    val use_info: List<UseInfo>?
)
