/*
 * Shows the upgrade popup at most once per calendar day. The date of the last popup is stored as a
 * "yyyy-MM-dd" string in a private SharedPreferences file and compared with today's date formatted
 * the same way. Callers check shouldShowUpgradePopup and, after showing the popup, call
 * updateLastPopupDate; without that second call every check returns true.
 */
package com.weldemex.module_core.utils

import android.content.Context

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object UpdateDateUtils {

    private const val PREF_NAME = "upgrade_popup_prefs"
    private const val LAST_POPUP_DATE = "last_popup_date"

    // 获取当前日期，格式为 "yyyy-MM-dd"
    fun getCurrentDate(): String {
        // The date is formatted with the device locale and default time zone, so the day boundary
        // follows the device clock.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return dateFormat.format(Date())
    }

    // 存储日期到 SharedPreferences
    private fun saveLastPopupDate(context: Context, date: String) {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // apply() writes to disk in the background, but the in-memory value changes at once, so a
        // check in the same process sees the new date.
        sharedPreferences.edit().putString(LAST_POPUP_DATE, date).apply()
    }

    // 获取上次弹窗的日期
    private fun getLastPopupDate(context: Context): String? {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return sharedPreferences.getString(LAST_POPUP_DATE, null)
    }

    // 判断是否需要弹出升级窗口
    fun shouldShowUpgradePopup(context: Context): Boolean {
        // The comparison is plain string equality, so any stored date other than today, earlier or
        // later, allows the popup.
        val currentDate = getCurrentDate()
        val lastPopupDate = getLastPopupDate(context)

        // 如果当前日期和上次弹窗的日期不同，则返回 true，表示可以弹出窗口
        return lastPopupDate == null || lastPopupDate != currentDate
    }

    // 更新上次弹窗日期
    fun updateLastPopupDate(context: Context) {
        val currentDate = getCurrentDate()
        saveLastPopupDate(context, currentDate)
    }

}
