/*
 * Connects JavaScript running in a WebView to the Android side: each @JavascriptInterface method
 * can be called from the page, logs the call, and then returns a value, starts an activity or
 * route, or forwards to the registered CallBack. The forwarding methods do nothing until
 * setCallBack has been called, because callBack starts out null. Download and browser requests
 * branch on whether the URL begins with "http". Bridge calls arrive off the main thread, so the
 * permission request is moved onto the UI thread.
 */
package com.weldemex.zhishi.ui.web

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.LogUtils
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.helper.WebJsonDownLoadHelper
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.zhishi.ui.web.bean.WebAliPayBean
import com.google.gson.Gson
import com.permissionx.guolindev.PermissionX

/**
 * mJumpType is returned to the page unchanged by getJumpType and defaults to an empty string.
 */
class MyJavascriptInterface(var mContext: Context,var mJumpType:String="") {
    companion object {
        const val TAG = "MyJavascriptInterface"
    }

    //调用Js中的方法需要回到方法
    private var callBack: CallBack? = null

    private val webJsonDownLoadHelper by lazy {
        WebJsonDownLoadHelper()
    }

    /**
     * The host implements this for requests that need its UI or WebView. Its methods are called on
     * the bridge thread, not the main thread.
     */
    interface CallBack {
        fun getFile(sessionId:String,userId:String)
         fun aliPay(url:String)
         fun loadUrl(url:String)
         fun camera(sessionId:String,userId:String)
    }

    @JavascriptInterface
    fun getFile(sessionId:String,userId:String) {
        LogUtils.i(TAG, "getFile")
        callBack?.getFile(sessionId,userId)
    }
    @JavascriptInterface
    fun camera(sessionId:String,userId:String) {
        LogUtils.i(TAG, "getFile")
        callBack?.camera(sessionId,userId)
    }
    @JavascriptInterface
    fun openWindow(url: String) {
        LogUtils.i(TAG, "openWindow  url->${url}")
        // The activity is started from mContext without FLAG_ACTIVITY_NEW_TASK, so mContext is
        // expected to be an Activity context here.
        val uri: Uri = Uri.parse(url)
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        intent.data = uri
        mContext.startActivity(intent)
    }
    @JavascriptInterface
    fun loadUrl(url: String) {
        LogUtils.i(TAG, "loadUrl  url->${url}")
        callBack?.loadUrl(url)
    }
    @JavascriptInterface
    fun jumpLogin(){
        LogUtils.i(TAG, "jumpLogin")
        PageJumpUtil.goTo("/module_login/login")
    }
    @JavascriptInterface
    fun jumpMain(){
        LogUtils.i(TAG, "jumpMain")
        PageJumpUtil.goTo("/main/main_main", mapOf("page" to 0))
    }
    @JavascriptInterface
    fun downLoadUrl(url: String) {
        LogUtils.i(TAG, "downLoadUrl  url->${url}")
        // A prefix of "http" also matches "https", and such URLs open through a VIEW intent. Any
        // other value goes to webJsonDownLoadHelper, which saves it to the system Downloads folder
        // and reports back through the lambda.
        if(url.startsWith("http")){
            downLoad(url)
        }else{
            webJsonDownLoadHelper.downloadToSystemDownloadsAndOpenFolder(mContext,url){
                LogUtils.i(TAG, "downloadFileToDownloadsAndOpenFolder  it->${it}")
            }
        }
    }

    @JavascriptInterface
    fun jumpBrowser(url: String) {
        LogUtils.i(TAG, "jumpBrowser  url->${url}")
        openUrlWithDefaultBrowser(mContext, url)
    }

    @JavascriptInterface
    fun getChannel():String{
        LogUtils.i(TAG, "getChannel")
        return "zsw"
    }

    @JavascriptInterface
    fun getJumpType():String{
        LogUtils.i(TAG, "getJumpType")
        return mJumpType
    }

    @JavascriptInterface
    fun getToken():String{
        LogUtils.i(TAG, "getToken")
        return UserUtils.getInstance().saToken
    }
    @JavascriptInterface
    fun wxPay(json:String){
        LogUtils.i(TAG, "wxPay  json->${json}")
    }
    /**
     * The JSON is parsed into WebAliPayBean even when no callBack is set, and only codeUrl is
     * forwarded to the host.
     */
    @JavascriptInterface
    fun aliPay(json:String){
        LogUtils.i(TAG, "aliPay  json->${json}")

        val bean = Gson().fromJson(json, WebAliPayBean::class.java)
        callBack?.aliPay(bean.codeUrl)
    }

    @JavascriptInterface
    fun requestRecordAudioPermission() {
        LogUtils.i(TAG, "requestRecordAudioPermission")

        // PermissionX needs a FragmentActivity, so any other Context logs an error and returns
        // without asking for the permission.
        val activity = mContext as? FragmentActivity

        if (activity == null) {
            LogUtils.e(TAG, "requestRecordAudioPermission failed: context is not FragmentActivity")
            return
        }
        // The result is only logged and is never passed back to the page.
        activity.runOnUiThread {
            // 运行在主线程
            PermissionX.init(activity)
                .permissions(Manifest.permission.RECORD_AUDIO)
                .request { allGranted, grantedList, deniedList ->
                    LogUtils.i(TAG, "requestRecordAudioPermission allGranted->${allGranted}")
                   }
        }
    }

    /**
     * This works the same way as openWindow and is used by downLoadUrl for http(s) URLs.
     */
    private fun downLoad(url: String) {
        val uri: Uri = Uri.parse(url)
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        intent.data = uri
        mContext.startActivity(intent)
    }
    fun openUrlWithDefaultBrowser(context: Context, url: String) {
        // Blank or non-http input shows a toast and starts nothing.
        if (url.isBlank()||!url.startsWith("http")) {
            Toast.makeText(context, "链接格式错误", Toast.LENGTH_SHORT).show()
            return
        }

        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // NEW_TASK lets this start from a non-Activity context. The catch handles cases such
            // as no app being able to open the URL.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "打开失败，请检查是否安装浏览器", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Each call replaces the previous callback, and there is no way to clear it.
     */
    fun setCallBack(callBack: CallBack) {
        this.callBack = callBack
    }
}
