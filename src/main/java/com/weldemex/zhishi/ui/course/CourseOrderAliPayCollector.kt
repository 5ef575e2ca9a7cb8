/*
 * Runs the Alipay checkout for each AliPayBean. payV2 is called on a background thread with the
 * order string in url, and the result map is sent to the activity's mHandler, tagged with
 * SDK_PAY_FLAG.
 */
package com.weldemex.zhishi.ui.course

import android.app.Activity
import android.os.Message
import com.alipay.sdk.app.PayTask
import com.weldemex.module_common.utils.TaskUtil
import com.weldemex.module_core.bean.AliPayBean
import kotlinx.coroutines.flow.FlowCollector

class CourseOrderAliPayCollector(private val activity: CourseOrderActivity) : FlowCollector<AliPayBean> {
    override suspend fun emit(value: AliPayBean) {
        // payV2 blocks until the user finishes, so it runs off the collecting coroutine, and emit
        // returns at once.
        TaskUtil.postOnBackgroundThread {
            // 构造PayTask 对象
            val alipay = PayTask(activity.mContext as Activity)
            // 调用支付接口
            val result = alipay.payV2(value.url, true)
            Message().apply {
                what = activity.SDK_PAY_FLAG
                obj = result
            }.also { msg ->
                activity.mHandler.sendMessage(msg)
            }
        }
    }
}
