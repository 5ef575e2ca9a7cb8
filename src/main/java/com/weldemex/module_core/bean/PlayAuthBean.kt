package com.weldemex.module_core.bean

import java.io.Serializable

/**
 * Serializable so the play auth can travel in a Bundle or Intent extra.
 */
data class PlayAuthBean(val PlayAuth: String): Serializable
