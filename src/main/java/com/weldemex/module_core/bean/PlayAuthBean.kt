/*
 * Serializable holder for one string that Gson maps from the JSON key PlayAuth.
 */
package com.weldemex.module_core.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlayAuthBean(@SerializedName("PlayAuth") val playAuth: String): Serializable
