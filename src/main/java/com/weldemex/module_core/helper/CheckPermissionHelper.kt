/*
 * Checks two permission states for the given context: storage access and permission to install
 * apps from unknown sources. haveWritePermission only reports and never asks the system for a
 * permission. checkInstallPermission, on Android 8.0 and above, may show a dialog that sends the
 * user to system settings, and returns false right away without waiting for the user's choice.
 */
package com.weldemex.module_core.helper

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import androidx.core.app.ActivityCompat

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.weldemex.module_core.R

/**
 * mContext must be an Activity if checkInstallPermission runs on API 26 or above;
 * haveWritePermission works with any Context.
 */
class CheckPermissionHelper(var mContext: Context) {

    /**
     * 检查是否拥有文件存储相关权限
     */
    fun haveWritePermission(): Boolean {
        //如果是android 6.0及以上系统，需要动态申请权限
        if (Build.VERSION.SDK_INT >= 23) {
            val permissionInfo = ArrayList<String>()
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
            ) {
                //如果没有权限保存到容器里
                permissionInfo.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
            ) {
                //如果没有权限保存到容器里
                permissionInfo.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            LogUtils.i("hththt", permissionInfo.size)
            // Returns false only when both write and read are denied, e.g. write denied and read
            // granted gives size 1, so the result is still true.
            if (permissionInfo.size == 2) {
                return false
            }
        }
        // Below API 23, or with at least one of the two storage permissions granted.
        return true
    }

    /**
     * 检测是否打开未知来源应用权限
     */
    fun checkInstallPermission(): Boolean {
        var isCheck = true
        //这个操作只针对8.0及以上适用
        if (Build.VERSION.SDK_INT >= 26) {
            // This cast throws ClassCastException when mContext is an Application or other
            // non-Activity context.
            val activity = mContext as Activity
            isCheck = activity.packageManager.canRequestPackageInstalls()
            if (!isCheck) {
                //如果没开，跳到设置中打开
                val dialog = AlertDialog.Builder(activity, R.style.Base_Theme_AppCompat_Light_Dialog_Alert)
                    .setMessage("安装应用需要打开安装未知来源应用权限，请去设置中开启权限")
                    .setNegativeButton("去允许") { dialog, which ->
                        val uri = Uri.parse("package:" + AppUtils.getAppPackageName())
                        // Request code 888; the result arrives in the activity's onActivityResult,
                        // and nothing in this class reads it.
                        activity.startActivityForResult(Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", uri), 888)
                    }
                    .setPositiveButton("取消") { dialog, which -> dialog.dismiss() }
                    .setCancelable(false).create()
                dialog.show()
                // The caller must check again after the user returns from settings, since this
                // returns before any choice is made.
                return false
            }
        }
        // True below API 26, or when the app may already request package installs.
        return isCheck
    }

}
