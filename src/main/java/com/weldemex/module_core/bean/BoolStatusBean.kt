/*
 * Wraps a single non-null boolean status flag.
 */
package com.weldemex.module_core.bean

data class BoolStatusBean(
    val status:Boolean
)
