/*
 * Wraps a single HomePopupData that may be null, so callers must handle a missing popup.
 */
package com.weldemex.module_core.bean

data class HomePopupBean(
    val popup: HomePopupData?
)
