package com.weldemex.zhishi.helper

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.weldemex.module_common.app.AppContext
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.helper.ActionJumpHelper
import com.weldemex.zhishi.R
import com.weldemex.zhishi.bean.PushBean
import com.weldemex.zhishi.ui.main.MainActivity
import com.weldemex.zhishi.ui.mine.coupon.PushCouponActivity
import org.json.JSONObject

/**
 * 推送: a push payload (JSON: title, content and the [PushBean] fields URL, type, id, token) becomes a
 * notification; its tap opens MainActivity with the fields in its data Uri, the same form a Huawei
 * notification click brings, and [clickHwNotification] opens what they name.
 */
object PushHelper {
    private const val CHANNEL_ID = "channel_id_push"
    /**
     * The order matters. clickHwNotification destructures the list by position into PushBean's
     * url, type, id, token.
     */
    private val KEYS = listOf("URL", "type", "id", "token")
    /**
     * This restarts at 100 in each process. Each notification takes the next value as both its
     * notification id and its PendingIntent request code.
     */
    private var notifyId = 100

    /**
     * Mutability is declared explicitly, as PendingIntents require on recent Android. Because
     * request codes differ, UPDATE_CURRENT never overwrites an earlier notification's Uri.
     */
    val flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    fun sendNotification(data: String?) {
        // A null or empty payload posts nothing. Text that is not valid JSON makes the JSONObject
        // constructor throw.
        if (data.isNullOrEmpty()) return
        val json = JSONObject(data)
        val ctx = AppContext.mApplication
        val manager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O. Creating the same id on every call keeps a single
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "推送消息", NotificationManager.IMPORTANCE_HIGH))
        }
        val uri = Uri.Builder().scheme("zhishi").authority("push")
        KEYS.forEach { uri.appendQueryParameter(it, json.optString(it)) }
        val intent = Intent(ctx, MainActivity::class.java).setData(uri.build())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val id = notifyId++
        manager.notify(id, NotificationCompat.Builder(ctx, CHANNEL_ID)
            .setContentTitle(json.optString("title", ctx.getString(R.string.app_name)))
            .setContentText(json.optString("content"))
            .setSmallIcon(R.mipmap.icon)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(ctx, id, intent, flag))
            .build())
    }

    fun clickHwNotification(activity: Activity, intent: Intent) {
        // A launch intent with no data Uri does nothing.
        val uri = intent.data ?: return
        // A missing parameter becomes "", not null.
        val (url, type, id, token) = KEYS.map { uri.getQueryParameter(it) ?: "" }
        goPushContent(PushBean(url, type, id, token))
    }

    /** type: course, category, webview (URL), liveback as in ActionJumpHelper; live (id); coupon (token). */
    fun goPushContent(bean: PushBean) {
        val ctx = AppContext.mApplication
        // coupon opens its own activity from the application context, which needs NEW_TASK. live
        // goes to the live route with the id. webview passes URL and every other type passes id.
        when (bean.type) {
            "coupon" -> ctx.startActivity(PushCouponActivity.getIntent(ctx, bean.token).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            "live" -> PageJumpUtil.goTo("/main/live_detail", mapOf("COURSE_ID" to bean.id))
            else -> ActionJumpHelper.doActionJump(bean.type, if (bean.type == "webview") bean.URL else bean.id)
        }
    }
}
