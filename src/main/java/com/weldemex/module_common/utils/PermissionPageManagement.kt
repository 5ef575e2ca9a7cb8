/*
 * Builds one intent for the app's permission screen, chosen by Build.MANUFACTURER, and starts it
 * from the given activity. If no vendor intent matches, or starting it throws, the standard
 * application details screen opens instead.
 */
package com.weldemex.module_common.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * Opens the permission page of this app: the vendor's page where known, else the app details.
 */
object PermissionPageManagement {

    @JvmStatic
    fun goToSetting(activity: Activity) {
        val pkg = activity.packageName
        // Lower-casing the maker lets "HUAWEI" or "Xiaomi" match these cases; any other maker gets
        // null and goes straight to the details page.
        val vendor = when (Build.MANUFACTURER.lowercase()) {
            "huawei", "honor" -> Intent().setComponent(
                ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity")
            )
            "xiaomi" -> Intent("miui.intent.action.APP_PERM_EDITOR").putExtra("extra_pkgname", pkg)
            "meizu" -> Intent("com.meizu.safe.security.SHOW_APPSEC").putExtra("packageName", pkg)
            else -> null
        }
        val details = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", pkg, null))
        try {
            activity.startActivity(vendor ?: details)
        } catch (e: Exception) {
            activity.startActivity(details)
        }
    }
}
