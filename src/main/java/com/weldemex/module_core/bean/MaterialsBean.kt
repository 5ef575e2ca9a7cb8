/*
 * Wraps a nullable list of MaterialData entries in one data holder.
 */
package com.weldemex.module_core.bean

data class MaterialsBean(
    val materials: List<MaterialData>?
)
