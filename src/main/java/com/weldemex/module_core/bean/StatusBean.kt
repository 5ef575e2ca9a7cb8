/*
 * Carries one status value, kept as a string rather than a number.
 */
package com.weldemex.module_core.bean

data class StatusBean(
    val status: String
)
