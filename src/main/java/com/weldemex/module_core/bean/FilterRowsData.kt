/*
 * Holds filter rows, which may be null, with their total count.
 */
package com.weldemex.module_core.bean

data class FilterRowsData(
    val rows: List<FilterRow>?,
    val total: Int
)
