/*
 * Shows an app-update dialog and installs the APK whose path the dialog reports.
 * getUploadAppDialog wires the caller's three callbacks into UploadAppDialog and keeps the dialog
 * and the last path in fields. A download success leads to installApkO, which on Android 8.0 and
 * later checks the unknown-sources install permission. If that permission is missing, it sends the
 * user to the settings page. Otherwise installApk starts the system installer with a file URI or a
 * FileProvider URI, depending on the API level.
 */
package com.weldemex.zhishi.ui.main.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.content.FileProvider
import androidx.core.net.toUri

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.weldemex.module_core.bean.UpLoadBean
import com.weldemex.module_core.helper.CheckPermissionHelper
import com.weldemex.zhishi.R

import java.io.File

class DownLoadAppHelper(var mContext: Context) {
    /**
     * Replaced by every getUploadAppDialog call, so it holds only the latest dialog.
     */
    var dialog: UploadAppDialog? = null
    /**
     * Starts as an empty string, then holds whatever path the dialog last reported, possibly null.
     */
    var downLoadSuccessPath: String? = ""
    private val checkPermissionHelper: CheckPermissionHelper by lazy {
        CheckPermissionHelper(mContext)
    }

    fun getUploadAppDialog(
        data: UpLoadBean,
        downLoadSuccess: () -> Unit,
        cancel: () -> Unit,
        download: () -> Unit
    ): UploadAppDialog {
        dialog = UploadAppDialog(mContext, data)
        dialog!!.setBackLsn(object : UploadAppDialog.onBackLsn {
            override fun downLoadSuccess(path: String?) {
                // The caller's callback runs before the path is stored and before any install
                // attempt.
                downLoadSuccess.invoke()
                downLoadSuccessPath = path
                LogUtils.i("hththt", path)
                if (path != null) {
                    installApkO(mContext, path)
                }
            }

            override fun cancel() {
                cancel.invoke()
            }

            override fun download() {
                download.invoke()
            }
        })

        // Returned unshown; showDownLoadDialog also shows it.
        return dialog!!

    }

    fun showDownLoadDialog(
        data: UpLoadBean,
        downLoadSuccess: () -> Unit,
        cancel: () -> Unit,
        download: () -> Unit
    ) {
        getUploadAppDialog(data, downLoadSuccess, cancel, download).show()

    }


    /**
     * 8.0安装
     */
    fun installApkO(context: Context, downloadApkPath: String) {
        // The activity comes from mContext rather than the context argument, so mContext must be
        // an Activity for this cast to succeed.
        val activity = mContext as Activity
        // A finishing activity gets neither the install nor the permission prompt.
        if (activity.isFinishing) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val haveInstallPermission = activity.packageManager.canRequestPackageInstalls()
            if (haveInstallPermission) {
                installApk(context, downloadApkPath)
            } else {
                val builder: AlertDialog.Builder =
                    AlertDialog.Builder(activity, R.style.Base_Theme_AppCompat_Light_Dialog_Alert)
                builder.setMessage("安装应用需要打开安装未知来源应用权限，请去设置中开启权限")
                builder.setNegativeButton(
                    "去允许"
                ) { di, i ->
                    val packageUri = ("package:" +
                            AppUtils.getAppPackageName()).toUri()
                    // Opens this package's unknown-sources settings page with request code 888.
                    // This handler itself starts no installation.
                    activity.startActivityForResult(
                        Intent(
                            android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                            packageUri
                        ), 888
                    )
                }
                builder.setPositiveButton("取消") { di, i -> di.dismiss() }
                // Back presses cannot dismiss the prompt, leaving only its two buttons.
                builder.setCancelable(false)
                builder.create().show()
            }
        } else {
            installApk(context, downloadApkPath)
        }

    }

    fun installApk(
        context: Context,
        downloadApk: String
    ) {
        val intent =
            Intent(Intent.ACTION_VIEW)
        val file = File(downloadApk)
        // Below Android 7.0 a plain file URI and the new-task flag are used. From 7.0 on, passing
        // a file URI to another app throws, so a content URI is used instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val data =
                file.toUri()
            intent.setDataAndType(data, "application/vnd.android.package-archive")
        } else {
            // The authority must match a FileProvider declared for this package, and the file must
            // lie under that provider's configured paths, or getUriForFile throws.
            val apkUri = FileProvider.getUriForFile(
                context,
                AppUtils.getAppPackageName() + ".fileprovider",
                file
            )
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        }
        context.startActivity(intent)
    }
}
