package com.weldemex.module_common.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Bitmap file helpers.
 */
object BitmapFileUtil {
    private const val MAX_SIDE = 1920

    /**
     * Writes [srcPath] to [destPath], scaled down to at most 1920 px a side, as PNG when destPath
     * ends with ".png", otherwise JPEG at [quality]. Returns the source file if it cannot be read.
     */
    @JvmStatic
    fun compressBmpToFile(quality: Int, srcPath: String, destPath: String): File {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(srcPath, options)
        var sample = 1
        while (maxOf(options.outWidth, options.outHeight) / sample > MAX_SIDE) sample *= 2
        options.inJustDecodeBounds = false
        options.inSampleSize = sample
        val bitmap = BitmapFactory.decodeFile(srcPath, options) ?: return File(srcPath)
        val dest = File(destPath)
        dest.parentFile?.mkdirs()
        val format = if (destPath.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        FileOutputStream(dest).use { bitmap.compress(format, quality, it) }
        bitmap.recycle()
        return dest
    }
}
