/*
 * Wraps a non-null list of HotTagData records in the hottags property.
 */
package com.weldemex.module_core.bean

data class HotTagsBean(
    val hottags: List<HotTagData>
)
