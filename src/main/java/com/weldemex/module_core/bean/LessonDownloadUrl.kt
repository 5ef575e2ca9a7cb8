/*
 * Pairs a download URL with its title and template; Java-serializable.
 */
package com.weldemex.module_core.bean

import java.io.Serializable

data class LessonDownloadUrl(
    val template: String,
    val title: String,
    val url: String
) : Serializable
