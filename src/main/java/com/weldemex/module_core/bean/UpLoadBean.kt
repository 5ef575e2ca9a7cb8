/*
 * Serializable holder of Android update fields, all mutable: url, message, version and code
 * strings, plus integer update state and force values.
 */
package com.weldemex.module_core.bean

import java.io.Serializable

data class UpLoadBean(
    var android_url: String,
    var android_message: String,
    var android_version: String,
    var android_code: String,
    var android_update_state: Int,
    var android_update_force: Int

) : Serializable
