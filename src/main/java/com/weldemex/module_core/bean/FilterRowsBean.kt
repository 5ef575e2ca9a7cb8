/*
 * Response wrapper with error code, success flag and a nullable rows payload.
 */
package com.weldemex.module_core.bean

data class FilterRowsBean(
    val data: FilterRowsData?,
    val error_code: Int,
    val success: Boolean
)
