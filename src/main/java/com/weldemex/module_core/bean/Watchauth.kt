package com.weldemex.module_core.bean

import java.io.Serializable

/**
 * Who may watch a live: type is "vip", "user" or "visitor".
 */
data class Watchauth(val type: String) : Serializable
