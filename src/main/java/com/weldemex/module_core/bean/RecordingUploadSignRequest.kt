/*
 * Describes a file to upload by name and byte size, with a content type that defaults to generic
 * binary.
 */
package com.weldemex.module_core.bean

data class RecordingUploadSignRequest(
    val file_name: String,
    val file_size: Long,
    val content_type: String = DEFAULT_CONTENT_TYPE
) {
    companion object {
        const val DEFAULT_CONTENT_TYPE = "application/octet-stream"
        /**
         * 100 * 1024 * 1024 = 104,857,600 bytes, the same value as the max_upload_bytes default in
         * RecordingUploadSignData.
         */
        const val MAX_UPLOAD_BYTES = 100L * 1024L * 1024L
    }
}
