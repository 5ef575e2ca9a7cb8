/*
 * Validates a picked audio file and streams it to a server-signed upload URL. Call inspect first,
 * request signing data, then call upload. inspect reads the name, size and MIME type from the
 * content resolver, rejects empty, oversized or non-audio files by throwing IllegalStateException
 * via error(), and reads the duration on a best-effort basis. upload checks the size again against
 * the signed limit and sends the stream with the signed method and headers. Both run on
 * Dispatchers.IO.
 */
package com.weldemex.zhishi.helper

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import com.weldemex.module_core.bean.RecordingUploadSignData
import com.weldemex.module_core.bean.RecordingUploadSignRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/** Checks a picked audio file and uploads it to the server-signed URL (a plain HTTP PUT). */
object RecordingOssUploader {
    /**
     * One client is shared by all uploads and is created on first use.
     */
    private val client by lazy { OkHttpClient() }

    data class InspectedAudio(val uri: Uri, val fileName: String, val fileSize: Long, val contentType: String, val durationSec: Long)

    suspend fun inspect(context: Context, uri: Uri): InspectedAudio = withContext(Dispatchers.IO) {
        val resolver = context.contentResolver
        var name = ""
        var size = -1L
        /**
         * A null cursor or no rows leaves the name "" and the size -1.
         */
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use {
            if (it.moveToFirst()) {
                name = it.getString(0).orEmpty()
                // A provider may report SIZE as null. The size then stays -1 for the fallback
                // below.
                if (!it.isNull(1)) size = it.getLong(1)
            }
        }
        /**
         * Without a reported size, the size is taken from the byte count skip() returns while
         * reading through the stream. A stream that cannot be opened fails.
         */
        if (size < 0) size = resolver.openInputStream(uri)?.use { it.skip(Long.MAX_VALUE) } ?: error("无法读取音频文件")
        val type = resolver.getType(uri) ?: RecordingUploadSignRequest.DEFAULT_CONTENT_TYPE
        /**
         * The checks run in order: empty, then over MAX_UPLOAD_BYTES, then type.
         */
        if (size <= 0) error("音频文件为空")
        if (size > RecordingUploadSignRequest.MAX_UPLOAD_BYTES) error("音频文件不能超过100MB")
        /**
         * For example, audio/mpeg, video/mp4, application/ogg and the default type pass. image/png
         * fails.
         */
        if (!(type.startsWith("audio/") || type.startsWith("video/") || type == "application/ogg" ||
                type == RecordingUploadSignRequest.DEFAULT_CONTENT_TYPE)) error("请选择音频文件")
        /**
         * Duration is optional. Any exception or missing metadata gives 0 rather than failing the
         * inspection.
         */
        val duration = runCatching {
            MediaMetadataRetriever().run {
                try {
                    setDataSource(context, uri)
                    extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
                } finally {
                    // release runs in finally, so the retriever is freed even when extraction
                    // throws.
                    release()
                }
            }
        }.getOrDefault(0L)
        /**
         * Milliseconds become whole seconds by truncation, so 61500 gives 61. A blank name becomes
         * audio_ plus the current millis.
         */
        InspectedAudio(uri, name.ifBlank { "audio_${System.currentTimeMillis()}" }, size, type, duration / 1000)
    }

    suspend fun upload(context: Context, audio: InspectedAudio, sign: RecordingUploadSignData) = withContext(Dispatchers.IO) {
        // The server's limit in the signing data is checked separately from the local
        // MAX_UPLOAD_BYTES check in inspect.
        if (audio.fileSize > sign.max_upload_bytes) error("音频文件超过上传上限")
        // A signed Content-Type takes precedence over the file's own type. An unparseable value
        // yields a null media type.
        val type = (sign.headers["Content-Type"] ?: audio.contentType).toMediaTypeOrNull()
        val body = object : RequestBody() {
            override fun contentType() = type
            // A known length lets OkHttp send Content-Length instead of a chunked body.
            override fun contentLength() = audio.fileSize
            override fun writeTo(sink: BufferedSink) {
                // The stream is reopened on every writeTo, so a body that OkHttp writes again
                // starts from the first byte.
                context.contentResolver.openInputStream(audio.uri)?.use { sink.writeAll(it.source()) } ?: error("无法读取音频文件")
            }
        }
        // A blank signed method falls back to PUT.
        val request = Request.Builder().url(sign.upload_url).method(sign.method.ifBlank { "PUT" }, body)
        // Every signed header is set as given. header() replaces any earlier value for the same
        // name.
        sign.headers.forEach { (k, v) -> request.header(k, v) }
        client.newCall(request.build()).execute().use {
            // A non-2xx status fails with the HTTP code in the message.
            if (!it.isSuccessful) error("音频上传失败 (${it.code})")
        }
    }
}
