/*
 * Pairs a models string with two Long counters, number and use_number.
 */
package com.weldemex.module_core.bean

data class UseInfo(
    val models: String,
    val number: Long,
    val use_number: Long,
)
