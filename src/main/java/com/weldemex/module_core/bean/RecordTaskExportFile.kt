/*
 * Describes one exported file by type, name and download URL, each defaulting to empty.
 */
package com.weldemex.module_core.bean

data class RecordTaskExportFile(
    val type: String = "",
    val file_name: String = "",
    val download_url: String = ""
)
