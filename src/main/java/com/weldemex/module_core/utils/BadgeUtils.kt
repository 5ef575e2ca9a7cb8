/*
 * Sets the launcher icon badge count through a mechanism chosen from Build.MANUFACTURER.
 * setIconRed is the entry point: a device matched by isHuaWei gets the count through a launcher
 * content provider call, while a device matched by isXiaoMi on API 26 or later gets it written
 * into the given Notification by reflection. Other devices get no badge.
 */
package com.weldemex.module_core.utils

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Notification
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle

import com.weldemex.module_core.app.MyApp

object BadgeUtils {

    /**
     * 设置桌面角标（华为、小米）
     * @param mContext
     * @param num      角标数字
     * @param notification 通知
     */
    fun setIconRed(mContext: Context, num: Int, notification: Notification?) {
        try {
            // This branch takes priority and ignores both mContext and notification; any exception
            // from either branch is caught and dropped.
            if (isHuaWei()){
                setHUAWEIIconBadgeNum(num, "com.oudot.lichi.ui.main.StartActivity")
            }else{
                if (isXiaoMi() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    setXIAOMIIconBadgeNum(notification,num)
                }
            }

        } catch (e: Exception) {
        }
    }


    /**
     * 华为桌面显示角标
     * @param count 角标数
     * @param launcherClassName 启动页类名
     */
    fun setHUAWEIIconBadgeNum(count: Int, launcherClassName: String) {
        // The context comes from MyApp.instance, not from a parameter.
        val baseContext = MyApp.instance.baseContext
        val bundle = Bundle()
        bundle.putString("package", baseContext.packageName)
        bundle.putString("class", launcherClassName)
        bundle.putInt("badgenumber", count)
        // The provider's change_badge call receives the package, class and badgenumber keys; its
        // returned Bundle is ignored.
        baseContext.contentResolver.call(
            Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null,
            bundle
        )
    }

    /**
     * 是否是华为手机
     * @return
     */
    fun isHuaWei(): Boolean {
        val deviceBrand = Build.MANUFACTURER
        // Matching ignores case, so a manufacturer string such as HONOR or Nova also counts.
        return "huawei".equals(deviceBrand, ignoreCase = true) || "HONOR".equals(
            deviceBrand,
            ignoreCase = true
        )
                || "nova".equals(deviceBrand, ignoreCase = true)
    }

    fun isXiaoMi(): Boolean {
        val deviceBrand = Build.MANUFACTURER
        return "xiaomi".equals(deviceBrand, ignoreCase = true)
    }

    /**
     * 小米设置角标
     * @param notification 通知
     * @param count 角标数
     */
    @TargetApi(Build.VERSION_CODES.O)
    @SuppressLint("PrivateApi")
    fun setXIAOMIIconBadgeNum(notification: Notification?, count: Int) {
        try {
            if (notification==null){
                return
            }
            val mNotificationBuilder = Build.VERSION.SDK_INT.let {
                // The extraNotification field is read by reflection, and then setMessageCount(int)
                // is called on it. If either member is missing, the stack trace is printed and no
                // count is set.
                notification.javaClass.getDeclaredField("extraNotification").get(notification)
            }
            val methodSetMessageCount =
                mNotificationBuilder.javaClass.getDeclaredMethod("setMessageCount", Int::class.java)
            methodSetMessageCount.invoke(mNotificationBuilder, count)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
