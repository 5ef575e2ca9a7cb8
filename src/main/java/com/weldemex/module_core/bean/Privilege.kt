/*
 * Serializable pair of equity text and icon string.
 */
package com.weldemex.module_core.bean

import java.io.Serializable

data class Privilege(val equity: String, val icon: String): Serializable
