/*
 * Handles Huawei push callbacks: a new token is only logged, and each received message's data is
 * passed to PushHelper.sendNotification.
 */
package com.weldemex.zhishi.service

import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.weldemex.zhishi.helper.PushHelper
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

class MyHmsMessageService : HmsMessageService() {

    override fun onNewToken(token: String?, bundle: Bundle?) {
        super.onNewToken(token, bundle)
        LogUtils.aTag(TAG, token)
    }

    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)
        LogUtils.i(TAG, message)
        // A null message is still logged above but produces no notification.
        message?.let {
            PushHelper.sendNotification(it.data)
        }
    }

    companion object {
        const val TAG = "MyHmsMessageService"
    }
}
