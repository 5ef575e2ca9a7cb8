/*
 * Receives WeChat SDK callbacks. The app-wide IWXAPI parses the incoming intent and calls
 * `onResp`. For a SendAuth response, a success posts the authorization code on the `LE_WE_CHAT`
 * bus; cancel, denial or any other code toasts a message. The activity then finishes whatever the
 * response was.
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
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 *    desc   :微信登录、分享后回调Activity；登录授权码经 LE_WE_CHAT 交给登录页面
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the SDK does not take the intent, no callback will come, so the activity closes at
        // once instead of staying open empty.
        if (!MyApp.instance.mWxapi.handleIntent(intent, this)) finish()
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so `getIntent()` matches the one just handled when the
        // activity is reused.
        setIntent(intent)
        MyApp.instance.mWxapi.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {}

    override fun onResp(baseResp: BaseResp) {
        if (baseResp is SendAuth.Resp) {
            when (baseResp.errCode) {
                BaseResp.ErrCode.ERR_OK -> LiveEventBus.get("LE_WE_CHAT", String::class.java).post(baseResp.code)
                BaseResp.ErrCode.ERR_USER_CANCEL -> ToastUtils.showShort("取消登录")
                BaseResp.ErrCode.ERR_AUTH_DENIED -> ToastUtils.showShort("拒绝授权")
                else -> ToastUtils.showShort("登录失败")
            }
        }
        // Reached for every response type, including non-auth ones such as shares, so this screen
        // never stays on the stack.
        finish()
    }
}
