/*
 * Backs the "mine" screen by routing menu taps to pages, fetching membership info, verifying the
 * login token and sharing the app to WeChat. Every goToNext destination first requires a logged-in
 * user. Network results pass from repository flows into shared flows created without replay. So
 * the screen must already be collecting mVipData when getVipInfo runs, or the value is lost.
 */
package com.weldemex.zhishi.ui.main.viewmodel

import android.graphics.BitmapFactory

import com.weldemex.module_common.app.AppContext
import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.app.MyApp
import com.weldemex.module_core.bean.AiSaasBaseInfoBean
import com.weldemex.module_core.bean.LoginBean
import com.weldemex.module_core.http.InjectorUtil
import com.weldemex.module_core.http.repository.HomeRepository
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.zhishi.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class MainMineViewModel : BaseViewModel() {

    private val repository: HomeRepository by lazy { InjectorUtil.getHomeRepository() }

    private val homeRepository: HomeRepository by lazy { InjectorUtil.getHomeRepository() }
    /**
     * With no replay or buffer, emit waits for current collectors and drops the value when there
     * are none.
     */
    private val _saasBaseInfoAddCourse = MutableSharedFlow<AiSaasBaseInfoBean>()
    val mVipData: SharedFlow<AiSaasBaseInfoBean> = _saasBaseInfoAddCourse

    private val _tokenVerify = MutableSharedFlow<LoginBean>()

    fun goToNext(type: String) {
        // Logged-out users go to login whatever type was asked for; once logged in, a type outside
        // the five listed opens nothing.
        if (!UserUtils.getInstance().isLogin()) {
            PageJumpUtil.goTo("/module_login/login")
            return
        }
        when (type) {
            // 优惠券
            "coupon" -> PageJumpUtil.goTo("/module_mine/coupon")
            // 离线缓存
            "cache" -> PageJumpUtil.goTo("/module_mine/download")
            // 个人信息
            "personInfo" -> PageJumpUtil.goTo("/module_mine/person_info")
            // 收藏
            "collect" -> PageJumpUtil.goTo("/module_mine/collect")
            // 设置
            "setting" -> PageJumpUtil.goTo("/module_mine/setting")
        }
    }

    fun getVipInfo(){
        launch {
            homeRepository.getSaasBaseInfo().collect {
                // Responses with null data emit nothing.
                it.data?.let { data -> _saasBaseInfoAddCourse.emit(data) }
            }
        }
    }

    fun tokenVerify() {
        launch {
            val params = HashMap<String, Any>()
            // Sends refresh=1 as the only request parameter.
            params["refresh"] = 1
            homeRepository.tokenVerify(params).asSuccess().collect(_tokenVerify)
        }
    }

    fun share() {
        val textObj = WXTextObject()
        textObj.text = "推荐给好友"
        val webpage = WXWebpageObject()
        webpage.webpageUrl = "http://qrcode.edu-platform.example/diverge/app"
        val msg = WXMediaMessage()
        // The shared card carries this page URL with the title, description and thumbnail set
        // below.
        msg.mediaObject = webpage
        msg.description = "示例网,和优秀的法律人共同成长，打造法律人的专业技能学习平台"
        msg.title = "示例网 - 法律人在线学习平台"

        val thumb = BitmapFactory.decodeResource(AppContext.mApplication.resources, R.mipmap.ic_launcher)
        msg.setThumbImage(thumb)

        val req = SendMessageToWX.Req()
        // Targets a chat session, and the current timestamp gives each request its own transaction
        // id.
        req.scene = SendMessageToWX.Req.WXSceneSession
        req.transaction = System.currentTimeMillis().toString() + ""
        req.message = msg
        MyApp.getInstance().mWxapi.sendReq(req)
    }

    fun goToHelpCenter() {
        PageJumpUtil.goTo("/main/web_view", mapOf("title" to "帮助中心", "url" to "https://www.edu-platform.example/page/help"))
    }
}
