/*
 * Wraps a non-null list of JigouListData entries in the jigous property.
 */
package com.weldemex.module_core.bean

data class JigouListBean(
    val jigous: List<JigouListData>
)
