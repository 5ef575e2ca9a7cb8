package com.weldemex.module_core.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log

import androidx.core.content.FileProvider

import java.io.File
import java.io.FileOutputStream
import java.util.Base64

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Holds no state, so one instance can be reused; the public method runs the private helpers in a
 * fixed order: decode, write, media scan, then open the folder.
 */
class WebJsonDownLoadHelper {

    /**
     * 异步（IO线程）解析JSON+保存文件，然后跳转系统Download文件夹
     * 文件保存完成后才执行跳转，仅打开系统已有文件夹页面
     * @param mContext 任意Context（Activity/Application均可）
     * @param jsonStr 包含base64Data和fileName的JSON字符串
     * @param onError 错误回调（可选，用于处理异常）
     */
    fun downloadToSystemDownloadsAndOpenFolder(
        mContext: Context,
        jsonStr: String,
        onError: ((String) -> Unit)? = null
    ) {
        // 步骤1：在IO线程中异步执行「JSON解析 + 文件保存」（避免阻塞UI线程）
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // 步骤2：解析JSON（在IO线程完成，耗时操作不阻塞UI）
                val jsonObj = JSONObject(jsonStr)
                // getString throws a JSONException if the key is missing, which skips everything
                // below and goes to the catch, so onError gets the message on the main thread.
                val base64Data = jsonObj.getString("base64Data")
                val fileName = jsonObj.getString("fileName")

                // 步骤3：解码Base64（使用容错解码方法）
                val fileBytes = safeDecodeBase64(base64Data)
                // An empty array stands for both blank input and failed decoding in
                // safeDecodeBase64, so a valid zero-byte file is rejected here too.
                if (fileBytes.isEmpty()) {
                    withContext(Dispatchers.Main) { // 切回主线程执行回调
                        onError?.invoke("Base64解码失败，文件为空")
                    }
                    // This leaves only the coroutine: nothing is written and no folder is opened.
                    return@launch
                }

                // 步骤4：创建Download文件夹（确保目录存在）
                val downloadFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                if (!downloadFolder.exists()) {
                    // The result is only logged; if creation fails, the write below throws and
                    // lands in the catch.
                    val created = downloadFolder.mkdirs()
                    Log.d("DownloadHelper", "系统Download目录创建结果：$created")
                }

                // 步骤5：写入文件（此时JSON已解析完成）
                // 只取文件名部分，防止写到Download目录之外
                val saveFile = File(downloadFolder, File(fileName).name)
                // Only the last path segment of fileName is kept, so "docs/report.pdf" is saved as
                // Download/report.pdf.
                Log.d("DownloadHelper", "文件最终保存路径：${saveFile.absolutePath}")
                // FileOutputStream without an append flag replaces any existing file of the same
                // name; use closes the stream even when write throws.
                FileOutputStream(saveFile).use { fos ->
                    fos.write(fileBytes)
                    fos.flush()
                }

                // 步骤6：触发系统扫描（可选，让文件在文件管理器中立即可见）
                scanFileToSystemMedia(saveFile, mContext)

                // 步骤7：切回主线程，跳转系统Download文件夹（严格在文件保存完成后执行）
                withContext(Dispatchers.Main) {
                    // The error callback is passed on, so failures while opening the folder are
                    // also reported on the main thread.
                    openSystemDownloadFolderOnly(mContext, downloadFolder, onError)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                // 异常统一切回主线程回调
                withContext(Dispatchers.Main) {
                    // When the exception has no message, the fixed fallback text is used instead
                    // of "null".
                    onError?.invoke("文件保存/跳转失败：${e.message ?: "未知错误"}")
                }
            }
        }
    }

    /**
     * 启动系统文件管理器，打开Download文件夹
     */
    private fun openSystemDownloadFolderOnly(
        context: Context,
        downloadFolder: File,
        onError: ((String) -> Unit)?
    ) {
        // getUriForFile throws IllegalArgumentException when the folder is not under a path set
        // for this authority in the app's FileProvider config; that case ends in the catch below.
        try {
            // 方式1：直接用VIEW Action打开系统Download文件夹
            val uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                downloadFolder
            )

            val viewIntent = Intent(Intent.ACTION_VIEW).apply {
                // 设置文件夹类型，系统会匹配文件管理器
                setDataAndType(
                    uri,
                    "vnd.android.document/directory" // 安卓文件夹MIME类型
                )
                // 授予URI读权限
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // 允许从非Activity的Context启动
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // 扩展参数：优先打开本地文件管理器
                putExtra("android.intent.extra.LOCAL_ONLY", true)
            }

            // 验证VIEW Intent是否可用
            if (viewIntent.resolveActivity(context.packageManager) != null) {
                // Started only when some activity resolves the intent, which avoids an
                // ActivityNotFoundException.
                context.startActivity(viewIntent)
            } else {
                // 方式2：兜底方案 - 直接启动系统文件选择器的Download分类
                val filePickerIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    // The fallback uses a fixed downloads content URI and adds no read-permission
                    // flag.
                    setDataAndType(
                        Uri.parse("content://downloads/public_downloads"),
                        "vnd.android.document/directory"
                    )
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                if (filePickerIntent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(filePickerIntent)
                } else {
                    // Runs on the caller's thread, which is the main thread when called from the
                    // public method.
                    onError?.invoke("未找到可打开文件夹的文件管理器")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onError?.invoke("跳转Download文件夹失败：${e.message}")
        }
    }

    /**
     * 触发系统媒体扫描（文件在系统文件管理器中立即可见）
     */
    private fun scanFileToSystemMedia(file: File, context: Context) {
        try {
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            // From Android N on, a FileProvider content URI is used; older versions get a plain
            // file URI.
            val fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.fileprovider",
                    file
                )
            } else {
                Uri.fromFile(file)
            }
            mediaScanIntent.data = fileUri
            context.sendBroadcast(mediaScanIntent)
            Log.d("DownloadHelper", "文件已触发系统扫描，URI：$fileUri")
        } catch (e: Exception) {
            // Failures are only logged and not sent to onError, so the folder is still opened
            // after a failed scan.
            Log.e("DownloadHelper", "系统扫描失败：${e.message}")
        }
    }


    /**
     * 安全解码Base64字符串（修复padding长度、兼容不同Base64规范）
     * @param base64Str 待解码的Base64字符串
     * @return 解码后的字节数组，解码失败返回空数组
     */
    private fun safeDecodeBase64(base64Str: String): ByteArray {
        // 1. 基础校验：空字符串直接返回空数组
        if (base64Str.isBlank()) {
            Log.e("Base64Decode", "Base64字符串为空")
            // Blank input gives the same empty result as a failed decode, which the caller checks.
            return byteArrayOf()
        }

        // 2. 尝试标准Base64解码（优先）
        return try {
            Base64.getDecoder().decode(base64Str)
        } catch (e: IllegalArgumentException) {
            // 3. 尝试URL安全Base64解码（适配Web端Base64）
            try {
                // Reached only when the standard decoder rejects the input, for example because it
                // contains '-' or '_'.
                Base64.getUrlDecoder().decode(base64Str)
            } catch (e2: IllegalArgumentException) {
                // 4. 修复Base64 padding（处理长度非4倍数的情况）
                try {
                    val fixedBase64 = fixBase64Padding(base64Str)
                    // The repaired string is decoded with the standard alphabet, so URL-safe
                    // characters still fail at this step.
                    Base64.getDecoder().decode(fixedBase64)
                } catch (e3: Exception) {
                    Log.e("Base64Decode", "所有解码方案失败：${e3.message}")
                    // An empty array marks failure of all three attempts.
                    byteArrayOf()
                }
            }
        }
    }

    /**
     * 修复Base64字符串padding（确保长度为4的倍数）
     * @param base64Str 原始Base64字符串
     * @return 修复后的Base64字符串
     */
    private fun fixBase64Padding(base64Str: String): String {
        // Every '=' is removed, including any in the middle, before the length is measured again.
        var cleanStr = base64Str.replace("=", "") // 先去掉原有的=，后续重新补
        // For example, a 6-character string gives remainder 2 and gets "==" added, making length
        // 8.
        val remainder = cleanStr.length % 4
        // 补全padding：需要1-3个=
        return when (remainder) {
            1 -> "$cleanStr==="
            2 -> "$cleanStr=="
            3 -> "$cleanStr="
            else -> cleanStr // 0不需要补
        }
    }

}
