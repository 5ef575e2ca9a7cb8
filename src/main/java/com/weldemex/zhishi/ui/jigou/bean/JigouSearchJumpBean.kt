/*
 * Holds a nullable code, title and free-model flag as one serializable value.
 */
package com.weldemex.zhishi.ui.jigou.bean

import java.io.Serializable

/**
 * Every field is nullable and mutable, so readers must handle null.
 */
data class JigouSearchJumpBean(
        var jigouCode: String?,
        var jigouTitle: String?,
        var isFreeModel: Boolean?): Serializable {
}
