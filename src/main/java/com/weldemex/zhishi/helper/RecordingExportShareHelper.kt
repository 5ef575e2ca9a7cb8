/*
 * Downloads an exported recording document into the app cache and wraps local files as content
 * URIs paired with a MIME type, so they can be handed to other apps. Both download and localAudio
 * produce a ShareFile, which createShareIntent turns into an ACTION_SEND intent that grants read
 * access. download runs a synchronous OkHttp call, so callers should invoke it off the main
 * thread. Every URI comes from a FileProvider whose authority is the package name plus
 * ".fileprovider".
 */
package com.weldemex.zhishi.helper

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.weldemex.module_core.bean.RecordTaskExportFile
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

object RecordingExportShareHelper {
    private const val DOCX_MIME_TYPE =
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    private const val EXPORT_DIRECTORY = "recording_exports"
    private val invalidFileNameChars = Regex("[\\\\/:*?\"<>|]")
    /**
     * The client is built on the first download and then reused by every later call.
     */
    private val client by lazy { OkHttpClient() }

    data class ShareFile(
        val uri: Uri,
        val mimeType: String,
    )

    fun download(
        context: Context,
        exportedFile: RecordTaskExportFile,
    ): ShareFile {
        val exportDirectory = File(context.cacheDir, EXPORT_DIRECTORY)
        /**
         * These checks run before any network request: a missing directory throws
         * IllegalStateException, and a blank URL throws IllegalArgumentException.
         */
        check(exportDirectory.exists() || exportDirectory.mkdirs()) { "无法创建导出文件目录" }
        require(exportedFile.download_url.isNotBlank()) { "导出文件下载地址为空" }

        /**
         * An earlier export with the same sanitized name is overwritten, because outputStream
         * truncates the existing file.
         */
        val targetFile = File(exportDirectory, safeFileName(exportedFile))
        val request = Request.Builder()
            .url(exportedFile.download_url)
            .get()
            .build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                // Non-2xx responses throw with the HTTP code, and use still closes the response.
                throw IOException("下载导出文件失败 (${response.code})")
            }
            val body = response.body ?: throw IOException("导出文件内容为空")
            body.byteStream().use { input ->
                targetFile.outputStream().buffered().use { output ->
                    input.copyTo(output)
                }
            }
        }
        /**
         * The MIME type is always DOCX, whatever content type the server reported.
         */
        return ShareFile(contentUri(context, targetFile), DOCX_MIME_TYPE)
    }

    fun localAudio(context: Context, audioFile: File): ShareFile {
        val mimeType = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(audioFile.extension.lowercase())
            ?: "audio/*"
        return ShareFile(contentUri(context, audioFile), mimeType)
    }

    fun createShareIntent(context: Context, file: ShareFile): Intent {
        return Intent(Intent.ACTION_SEND).apply {
            type = file.mimeType
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra(Intent.EXTRA_STREAM, file.uri)
            // The read-permission flag covers URIs in data and ClipData but not in extras, so the
            // URI is repeated here.
            clipData = ClipData.newUri(context.contentResolver, "录音导出", file.uri)
        }
    }

    private fun contentUri(context: Context, file: File): Uri {
        // getUriForFile throws if the file lies outside the provider's configured paths.
        return FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file,
        )
    }

    private fun safeFileName(file: RecordTaskExportFile): String {
        // Example: "a/b\c:d.txt" keeps "c:d.txt" after both directory cuts, becomes "c_d.txt", and
        // is returned as "c_d.txt.docx"; a name that ends up blank uses the fallback for its type.
        val fallbackName = if (file.type == "summary") "录音纪要.docx" else "录音原文.docx"
        val fileName = file.file_name
            .substringAfterLast('/')
            .substringAfterLast('\\')
            .replace(invalidFileNameChars, "_")
            .trim()
            .take(150)
            .ifBlank { fallbackName }
        return if (fileName.endsWith(".docx", ignoreCase = true)) {
            fileName
        } else {
            "$fileName.docx"
        }
    }
}
