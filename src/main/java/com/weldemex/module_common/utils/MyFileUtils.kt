package com.weldemex.module_common.utils

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.app.AppContext
import java.io.File
import java.io.FileOutputStream

/**
 * The app's storage directories and file helpers. Downloads live under the app's external files
 * dir; temporary images and APKs under its external cache dir ([cacheDirectory]), which the
 * settings screen measures and clears. Each getter creates its directory.
 */
class MyFileUtils {

    /**
     * A readable file path for [uri]: the path of a file Uri, otherwise a copy of the content in
     * [cacheDirectory]/upload. Null when it cannot be read.
     */
    fun getRealPathFromUri(context: Context, uri: Uri?): String? {
        uri ?: return null
        if (uri.scheme == null || uri.scheme == "file") return uri.path
        return try {
            val resolver = context.contentResolver
            val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }?.substringAfterLast('/')?.takeIf { it.isNotBlank() && it != "." && it != ".." }
                ?: "file_${System.currentTimeMillis()}"
            val file = File(dir(cacheDirectory, "upload"), name)
            resolver.openInputStream(uri)?.use { input ->
                FileOutputStream(file).use { input.copyTo(it) }
            } ?: return null
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private var application: Application? = null
        private val app: Application
            get() = application ?: AppContext.mApplication

        /** Called once at start-up; the getters fall back to AppContext before it. */
        @JvmStatic
        fun initFileManage(app: Application) {
            application = app
            getDownloadDirectory()
            getTempImageStorageDirectory()
        }

        /** The app cache directory (temporary images, APKs). */
        @JvmStatic
        val cacheDirectory: String
            get() = (app.externalCacheDir ?: app.cacheDir).absolutePath

        /** Root of downloaded lessons. */
        @JvmStatic
        fun getDownloadDirectory(): String =
            dir((app.getExternalFilesDir(null) ?: app.filesDir).absolutePath, "download")

        /** Directory of one downloaded lesson. */
        @JvmStatic
        fun getDownloadLessonIdDirectory(lessonId: Int): String = dir(getDownloadDirectory(), lessonId.toString())

        /** Directory of temporary images, ending with a separator. */
        @JvmStatic
        fun getTempImageStorageDirectory(): String = dir(cacheDirectory, "image") + File.separator

        /** Directory the APK update is downloaded to. */
        @JvmStatic
        fun getAPKStorageDirectory(): String = dir(cacheDirectory, "apk")

        /**
         * Saves [bmp] as a JPEG named after [name] in the gallery (Pictures) and toasts the
         * result.
         */
        @JvmStatic
        fun saveBmp2Gallery(context: Context, bmp: Bitmap, name: String) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "${name}_${System.currentTimeMillis()}.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
            }
            val saved = try {
                val resolver = context.contentResolver
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.let { uri ->
                    resolver.openOutputStream(uri)?.use { bmp.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                } ?: false
            } catch (e: Exception) {
                false
            }
            ToastUtils.showShort(if (saved) "已保存到相册" else "保存失败")
        }

        private fun dir(parent: String, child: String): String =
            File(parent, child).apply { mkdirs() }.absolutePath
    }
}
