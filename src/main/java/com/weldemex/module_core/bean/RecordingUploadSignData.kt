/*
 * Signed upload details: an HTTP method defaulting to PUT, object key, upload URL and headers,
 * resulting file URL, expiry seconds for each, and a size cap of 104,857,600 bytes.
 */
package com.weldemex.module_core.bean

data class RecordingUploadSignData(
    val method: String = "PUT",
    val object_key: String = "",
    val upload_url: String = "",
    val file_url: String = "",
    val upload_expire_sec: Long = 0,
    val file_url_expire_sec: Long = 0,
    val headers: Map<String, String> = emptyMap(),
    val max_upload_bytes: Long = 100L * 1024L * 1024L
)
