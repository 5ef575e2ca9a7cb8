/*
 * Receives WeChat pay results. onCreate and onNewIntent both hand the launching intent to the
 * app-wide mWxapi, which calls onResp on this activity. onResp shows a toast for the result code
 * and finishes in every branch. Only on success does it post the code to the LE_WE_CHAT_PAY
 * LiveEventBus channel for other screens.
 */
package com.weldemex.zhishi.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_core.app.MyApp
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 *    desc   :微信支付后回调Activity
 */
class WXPayEntryActivity: Activity(),
    IWXAPIEventHandler {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            MyApp.instance.mWxapi.handleIntent(intent, this)
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the reused instance. Unlike in onCreate,
        // exceptions thrown here are not caught.
        setIntent(intent)
        MyApp.instance.mWxapi.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {}
    override fun onResp(baseResp: BaseResp) {
        when (baseResp.errCode) {
            // 0 means success, -1 a general failure and -2 a cancel by the user. Any other code
            // gets the same failure toast.
            0 -> {
                ToastUtils.showShort("支付成功！")
                LiveEventBus.get<Any>("LE_WE_CHAT_PAY").post(baseResp.errCode)
                finish()
            }
            -1 -> {
                ToastUtils.showShort("支付失败！")
                finish()
            }
            -2 -> {
                ToastUtils.showShort("取消支付！")
                finish()
            }
            else -> {
                ToastUtils.showShort("支付失败！")
                finish()
            }
        }
    }

}
