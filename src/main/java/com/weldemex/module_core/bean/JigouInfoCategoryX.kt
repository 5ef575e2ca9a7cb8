/*
 * Holds four read-only, non-null string properties, and as a data class its equality compares all
 * of them.
 */
package com.weldemex.module_core.bean

data class JigouInfoCategoryX(
    val code: String,
    val icon: String,
    val id: String,
    val name: String
)
