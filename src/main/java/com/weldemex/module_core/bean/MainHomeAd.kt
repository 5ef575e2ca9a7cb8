/*
 * Carries a home-page ad's action, params, update time and url.
 */
package com.weldemex.module_core.bean

import java.io.Serializable

data class MainHomeAd(
    val action: String,
    val params: String,
    val updateTime: String,
    val url: String
):Serializable
