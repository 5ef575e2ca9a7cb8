/*
 * Wraps a single HomeVipData that may be null, so callers must handle its absence.
 */
package com.weldemex.module_core.bean

data class HomeVipBean(
    val vip: HomeVipData?
)
