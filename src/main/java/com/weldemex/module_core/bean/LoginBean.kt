/*
 * Holds a login response as a Serializable value; both tokens can be reassigned after
 * construction.
 */
package com.weldemex.module_core.bean

import java.io.Serializable

data class LoginBean(
    var token: String,
    var satoken: String,
    val isNeedBindPhone: Boolean,
    val csrf_token: String?,
    val user: User?
) : Serializable
