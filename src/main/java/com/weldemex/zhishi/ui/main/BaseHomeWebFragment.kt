/*
 * Hosts a web page in a WebView supplied by the subclass and links it to native features: a
 * JavaScript object named "zhishi" that can load URLs and start payments, permission grants for
 * the page, and a camera-or-file picker for HTML file inputs. initView sets up the WebView and
 * then loads getUrl(). The host of getUrl() decides which pages keep the bridge and which origins
 * get permission grants. A file chooser request keeps its callback in uploadMessage until
 * onActivityResult or onDestroy answers it. Payment results travel from a background thread to
 * mHandler, and login or logout events reload the start page.
 */
package com.weldemex.zhishi.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.base.BaseVMFragment
import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.utils.MyFileUtils
import com.weldemex.module_common.utils.TaskUtil
import com.weldemex.module_core.bean.AliPayResult
import com.weldemex.zhishi.helper.InputImageHelper
import com.weldemex.zhishi.ui.web.MyJavascriptInterface
import com.jeremyliao.liveeventbus.LiveEventBus
import com.permissionx.guolindev.PermissionX
import java.io.File

/**
 * Subclasses supply TAG, the start URL and the WebView. VM and VB pass straight through to
 * BaseVMFragment.
 */
abstract class BaseHomeWebFragment<VM : BaseViewModel,VB:ViewBinding> : BaseVMFragment<VM, VB>() {

    abstract val TAG:String

    /**
     * The host of this URL is read again on every navigation and every permission request, not
     * just on the first load. Whatever host it returns decides which pages get the bridge and
     * which origins get permissions.
     */
    abstract fun getUrl():String

    abstract fun getWebView():WebView

    /**
     * Created on first use in openFileChooser. Its cutImgPath is the shared record of where the
     * camera should write, and onActivityResult reads it back.
     */
    private val inputImageHelper: InputImageHelper by lazy {
        InputImageHelper(mContext)
    }

    private val mMyFileUtils: MyFileUtils by lazy {
        MyFileUtils()
    }

    /**
     * The WebView's pending file-chooser callback. It must be answered once, with URIs or null.
     * Every path that finishes or replaces it calls onReceiveValue first and then clears it.
     */
    private var uploadMessage: ValueCallback<Array<Uri>>? = null

    companion object {
        /**
         * Marks the payment result message so mHandler can pick the right branch.
         */
        private const val SDK_PAY_FLAG: Int = 1
        /**
         * Matched in onActivityResult to spot this fragment's chooser result.
         */
        private const val REQUEST_FILE_CHOOSER = 1002
    }

    override fun initObserve() {

    }

    /**
     * initWebView must run first so the bridge, settings and clients are in place before the first
     * page starts loading.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initWebView()
        loadUrl()
    }

    private fun initWebView() {
        // A single bridge instance is used throughout. shouldOverrideUrlLoading re-adds or removes
        // it under the same name on each navigation.
        val mji = MyJavascriptInterface(mContext)
        getWebView().addJavascriptInterface(mji, "zhishi")
        mji.setCallBack(object : MyJavascriptInterface.CallBack {
            override fun loadUrl(url: String) {
                // Bridge methods are called off the WebView's thread, so the load is posted back
                // to the WebView.
                getWebView().post { getWebView().loadUrl(url) }
            }

            override fun camera(sessionId: String, userId: String) {

            }

            override fun getFile(sessionId: String, userId: String) {

            }

            override fun aliPay(url: String) {
                // payV2 blocks until the payment flow ends, so it runs on a background thread. The
                // result map goes to mHandler tagged with SDK_PAY_FLAG.
                TaskUtil.postOnBackgroundThread {
                    val alipay = PayTask(mContext)
                    val result: Map<String, String> = alipay.payV2(url, true)
                    val msg = Message()
                    msg.what = SDK_PAY_FLAG
                    msg.obj = result
                    mHandler.sendMessage(msg)
                }
            }
        })
        val settings = getWebView().settings
        // Appends to the existing user agent, so the page sees the default string followed by this
        // marker.
        settings.userAgentString += "#cc/android/zhi10-app#"
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.javaScriptEnabled = true//支持js
        settings.allowFileAccess = true
        settings.allowFileAccessFromFileURLs = false// 文件URL中的脚本不可读取其他本地文件
        settings.allowUniversalAccessFromFileURLs = false// 文件URL中的脚本不可跨源访问
        getWebView().setLayerType(View.LAYER_TYPE_NONE, null)
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH) //提高渲染的优先级
        // 缩放相关
        settings.setSupportZoom(true) //设置是否支持缩放
        settings.builtInZoomControls = true //设置内置的缩放控件
        settings.useWideViewPort = true //自适应手机屏幕
        settings.loadWithOverviewMode = true //设置是否使为overview模式加载网页
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE;
        settings.domStorageEnabled = true
        settings.loadsImagesAutomatically = true
        settings.mediaPlaybackRequiresUserGesture = false
        getWebView().webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                onWebPageFinished(view, url)
            }

            // Returning false lets the WebView load the URL itself. A target on the same host as
            // getUrl() keeps the bridge; any other host loses it. A URL with no host matches only
            // when getUrl() also has none.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                LogUtils.d(TAG, "shouldOverrideUrlLoading   url->$url")
                // 只有与本页同一域名的页面才能调用 zhishi 接口
                if (Uri.parse(url).host == Uri.parse(getUrl()).host) view.addJavascriptInterface(mji, "zhishi")
                else view.removeJavascriptInterface("zhishi")
                return false // 允许 WebView 继续加载和显示页面
            }

            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // The error is only logged; the WebView shows whatever it displays for the
                // failure.
                LogUtils.e(TAG, "Load failed: " + error.description)
            }

        }

        getWebView().webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest?) {
                LogUtils.d(TAG, "onPermissionRequest")
                val origin = request?.origin
                // Grants every requested resource only when the origin's host equals the start
                // URL's host. A request with a null origin, or from another host, is denied.
                if (request != null && origin != null && origin.host == Uri.parse(getUrl()).host) {
                    request.grant(request.resources)
                } else {
                    request?.deny()
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams
            ): Boolean {
                LogUtils.d(TAG, "onShowFileChooser")
                val list = arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                PermissionX.init(mContext)
                    .permissions(list.toList())
                    .request { allGranted, grantedList, deniedList ->
                        LogUtils.i("hththt", "allGranted->$allGranted", grantedList, deniedList)
                        // Continues when at least two permissions, or the camera alone, are
                        // granted. For example, if only READ_EXTERNAL_STORAGE is granted, the list
                        // size is 1 with no camera, so the page's callback gets null and its input
                        // stays empty.
                        if (grantedList.size > 1 || grantedList.contains(Manifest.permission.CAMERA)) {
                            // Any older request still waiting is answered with null before being
                            // replaced, so that input is not left hanging.
                            uploadMessage?.onReceiveValue(null)
                            uploadMessage = null
                            uploadMessage = filePathCallback
                            openFileChooser()
                        } else {
                            filePathCallback?.onReceiveValue(null)
                        }
                    }

                // True tells the WebView the app handles the chooser and will call
                // filePathCallback itself, sometimes later from the permission result.
                return true
            }
        }
    }

    /**
     * Hook for subclasses, called after the default onPageFinished. It does nothing by default.
     */
    protected open fun onWebPageFinished(view: WebView, url: String) {

    }

    /**
     * Public so the login and logout observers can reload the start page.
     */
    fun loadUrl() {
        val url = getUrl()
        LogUtils.d(TAG, "url->${url}")
        getWebView().loadUrl(url)
    }

    override fun onResume() {
        super.onResume()
        getWebView().onResume()
    }

    // 从系统相册和拍照中选择
    private fun openFileChooser() {
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // A time-based name gives each capture a new file. The path is stored in the helper so
        // onActivityResult can find the photo.
        inputImageHelper.cutImgPath = MyFileUtils.getTempImageStorageDirectory() +
                System.currentTimeMillis() + ".png"
        captureIntent.putExtra(
            MediaStore.EXTRA_OUTPUT,
            inputImageHelper.getUriForProvider(
                mContext, inputImageHelper.cutImgPath
            )
        )

        val fileIntent = Intent(Intent.ACTION_GET_CONTENT)
        fileIntent.addCategory(Intent.CATEGORY_OPENABLE)
        fileIntent.type = "*/*"

        val intents = arrayOf(captureIntent)
        // The chooser lists apps for picking any openable file, with the camera capture offered as
        // an extra first choice.
        val chooserIntent = Intent.createChooser(fileIntent, "选择文件")
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents)
        startActivityForResult(chooserIntent, REQUEST_FILE_CHOOSER)
    }

    //处理上传图片的resultCode
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_FILE_CHOOSER) {
            // If no callback is pending, for example because onDestroy already answered it, the
            // result is ignored.
            if (null == uploadMessage) return
            var results: Array<Uri>? = null
            // On cancel, results stays null and the callback receives null, which clears the
            // page's input.
            if (resultCode == Activity.RESULT_OK) {
                // A picked file comes back as data's URI. A camera capture written through
                // EXTRA_OUTPUT returns no URI, so the else branch looks for the file at
                // cutImgPath.
                if (data?.data != null) {// 拍照或者从系统相册选中文件
                    val dataString = data?.data
                    if (dataString != null) {
                        results = arrayOf(dataString)
                    }
                } else {// 相机拍照成功，照片保存在cutImgPath指向的文件中
                    val file = File(inputImageHelper.cutImgPath)
                    if (file.exists()) {
                        val uri: Uri
                        // From Android N on, the file is shared through FileProvider. The
                        // authority packageName + ".fileprovider" has to match a provider declared
                        // in the manifest.
                        uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            FileProvider.getUriForFile(mContext, mContext.packageName + ".fileprovider", file)
                        } else {
                            Uri.fromFile(file)
                        }
                        results = arrayOf(uri)
                    } else {
                        ToastUtils.showShort("图片不存在！")
                    }
                }
            }
            // The callback is answered exactly once, either with one URI or with null, and then
            // cleared.
            uploadMessage?.onReceiveValue(results)
            uploadMessage = null
        }
    }

    override fun onDestroy() {
        // Answers a still-pending chooser with null so the page's input is not left waiting after
        // the fragment goes away.
        if (uploadMessage != null) {
            uploadMessage?.onReceiveValue(null)
            uploadMessage = null
        }
        super.onDestroy()
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment.
     * handleMessage, and so the toasts, run on that thread.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    val aliPayResult = AliPayResult(msg.obj as Map<String, String>)
                    val resultStatus = aliPayResult.getResultStatus()
                    // msg.obj is the map returned by payV2. A result status of "9000" shows the
                    // success toast; any other value, including null, shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("支付成功！")

                    } else {
                        ToastUtils.showShort("支付失败！")
                    }
                }
            }
        }
    }

    override fun initBus() {
        // Both login and logout reload the start page so it reflects the new login state. mContext
        // must be a LifecycleOwner for this cast, and observation follows its lifecycle.
        LiveEventBus.get<Any>("LE_LOGIN_OUT").observe(mContext as LifecycleOwner) {
            LogUtils.d("aaaaaaa", "1111111111111")
            loadUrl()
        }
        LiveEventBus.get<Any>("LE_LOGIN").observe(mContext as LifecycleOwner) {
            LogUtils.d("aaaaaaa", "1111111111111")
            loadUrl()
        }
    }

}
