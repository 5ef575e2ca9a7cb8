/*
 * Hosts a web page named by intent extras in a WebView and exposes a JavaScript bridge called
 * "zhishi" whose callbacks pick files, take photos, load URLs and start Alipay payments. Files
 * picked through the bridge or taken with the camera go to the view model, and each value it emits
 * on mInputFile is handed back to the page through getFileResultBack. Files requested by the
 * page's own file inputs take a separate route: onShowFileChooser keeps the callback in
 * uploadMessage, and onActivityResult answers it. bindBridge keeps the bridge only on pages whose
 * host matches the starting URL, both on link clicks and on back navigation. Payment results
 * travel from a background thread to the main thread through mHandler.
 */
package com.weldemex.zhishi.ui.web

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_common.utils.BitmapFileUtil
import com.weldemex.module_common.utils.MyFileUtils
import com.weldemex.module_common.utils.TaskUtil
import com.weldemex.module_core.bean.AliPayResult
import com.weldemex.zhishi.databinding.ActivityWebViewBinding
import com.weldemex.zhishi.helper.InputImageHelper
import com.permissionx.guolindev.PermissionX

import org.json.JSONObject

import java.io.File

/**
 * ARouter target for "/main/web_view". It reads the extras "title", "url", "isShouldChange" and
 * "jumpType" in initView.
 */
@Route(path = "/main/web_view")
class WebViewActivity : BaseVMActivity<WebViewViewModel, ActivityWebViewBinding>() {

    companion object {
        const val TAG = "WebViewActivityTag"
        /**
         * Builds the intent without "isShouldChange" or "jumpType", so initView falls back to true
         * and an empty jump type.
         */
        fun getIntent(
            context: Context,
            title: String,
            url: String
        ): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            return intent
        }

        /**
         * @param title 标题
         * @param url 地址
         * @param isShouldChange 是否拦截，true不拦截，false拦截。拦截后，地址一直不变化
         */
        fun startActivity(
            context: Context,
            title: String,
            url: String,
            isShouldChange: Boolean = true
        ) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            // When this is false, shouldOverrideUrlLoading still loads links that start with
            // "http" but drops every other non-weixin link.
            intent.putExtra("isShouldChange", isShouldChange)
            context.startActivity(intent)
        }

        fun startActivity(
            context: Context,
            title: String,
            url: String,
            isShouldChange: Boolean = true,
            jumpType: String = ""
        ) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            intent.putExtra("isShouldChange", isShouldChange)
            // jumpType reaches MyJavascriptInterface unchanged through initView.
            intent.putExtra("jumpType", jumpType)
            context.startActivity(intent)
        }
    }

    /**
     * Pending callback from the page's file input. It is answered with null before being replaced
     * and on destroy, so an earlier request is not left open. It is cleared after onActivityResult
     * delivers a result.
     */
    var uploadMessage: ValueCallback<Array<Uri>>? = null;

    /**
     * Registered in initView, before the activity starts, as the Activity Result API requires.
     * Only the bridge's getFile callback launches it.
     */
    private lateinit var activityResultLauncher:ActivityResultLauncher<Intent>

    private val mimeTypes = arrayOf(
        "application/msword",
        "application/vnd.ms-excel",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "text/plain",
        "image/jpg",
        "image/jpeg",
        "image/png",
        "application/vnd.ms-powerpoint",
        "application/vnd.ms-office",
        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "application/pdf"
    )

    /**
     * Created on first use. Its cutImgPath is shared between launching the camera and reading the
     * photo back in onActivityResult, so the path must not change in between.
     */
    private val inputImageHelper: InputImageHelper by lazy { InputImageHelper(mContext as Activity) }

    /**
     * 添加防盗链
     */
    private var Referer = "https://training.example/";
    /**
     * Last Referer request header seen by shouldInterceptRequest. When it contains Referer,
     * shouldOverrideUrlLoading sends Referer as a header on the next load.
     */
    private var nowReferer = "";
    private val currProgress = -1
    /**
     * Mirrors the "isShouldChange" extra and defaults to true.
     */
    private var isShouldChange = true
    private var jumpType:String = ""  //跳转类型

    /**
     * Starting URL. Its host decides in bindBridge which pages keep the bridge, and isSameUrl
     * compares against it.
     */
    private var url: String = ""
    private lateinit var mji: MyJavascriptInterface

    override fun initView(savedInstanceState: Bundle?) {

        // A missing extra or intent defaults to true.
        isShouldChange = intent?.getBooleanExtra("isShouldChange", true) ?: true
        mBinding.layoutTitle.tvTitle.text = intent.getStringExtra("title")

        // A missing URL becomes an empty string, which is still passed to loadUrl at the end of
        // initView.
        url = intent.getStringExtra("url") ?: ""
        jumpType = intent.getStringExtra("jumpType") ?: ""

        LogUtils.d("hththt", "url->${url}")

        mBinding.layoutTitle.ivBack.setOnClickListener { finish() }

        val webSettings = mBinding.webView.settings
        // Appends a fixed marker to the default user agent, so every request from this WebView
        // carries it.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "#cc/android/zhi10-app#");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings.setJavaScriptEnabled(true)
        webSettings.setAllowFileAccess(true)
        // file 协议页面不允许跨域访问
        webSettings.setAllowFileAccessFromFileURLs(false)
        webSettings.setAllowUniversalAccessFromFileURLs(false)
        mBinding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // 提高渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // 设置缩放操作
        webSettings.setSupportZoom(true)
        webSettings.setBuiltInZoomControls(true)
        webSettings.setUseWideViewPort(true)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        // Lets page media start playing without a tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false)

        //系统相机和系统文件管理器进入
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            LogUtils.i("hththt","it->${it}")

            // Any result other than RESULT_OK, such as a cancelled picker, is ignored.
            if (it.resultCode == Activity.RESULT_OK) {
                var data = it.data

                // clipData is set when the user picks several items. For example, 13 picks show a
                // toast and only the first 10 are read. Uris that getRealPathFromUri cannot
                // resolve are skipped, and if none resolve the user sees a failure toast.
                data?.clipData?.run {
                    LogUtils.d("hththt","clipData.itemCount->${itemCount}")
                    //多文件上传
                    val num = if (itemCount > 10){
                        ToastUtils.showShort("最多上传10个文件")
                        10
                    }else{
                        itemCount
                    }
                    val files = arrayListOf<File>()
                    for (i in 0..<num){
                        val uri = getItemAt(i).uri
                        val filePath = mMyFileUtils.getRealPathFromUri(mContext, uri)
                        LogUtils.i("hththt","uri->${uri}","filePath->${filePath}")
                        filePath?.run {
                            files.add(File(filePath))
                        }
                    }
                    if (files.size > 0){
                        viewModel.inputFile(files)
                    }else{
                        ToastUtils.showShort("读取文件失败")
                    }
                    // Returns early so a multi-pick is not also processed as a single pick below.
                    return@registerForActivityResult
                }
                // A single pick arrives as data.data instead of clipData.
                it.data?.data?.run {
                    //单文件上传
                    var filePath = mMyFileUtils.getRealPathFromUri(mContext, it.data?.data)
                    LogUtils.i("hththt","uri->${this}","filePath->${filePath}")
                    if (filePath != null){
                        viewModel.inputFile(arrayListOf(File(filePath)))
                    }else{
                        ToastUtils.showShort("读取文件失败")
                    }
                }
            }
        }

        // jumpType goes to the interface here. The same instance is later attached and detached by
        // bindBridge.
        mji = MyJavascriptInterface(mContext,jumpType)
        //JS端对Kotlin端的监听
        mji.setCallBack(object : MyJavascriptInterface.CallBack {
            // Stores the page's session and user ids on the view model before any file is picked,
            // so they are already set when inputFile runs.
            override fun getFile(sessionId: String, userId: String) {
                viewModel.sessionId = sessionId
                viewModel.userId = userId
                LogUtils.i("hththt","sessionId->${sessionId}","userId->${userId}")
                runOnUiThread{
                    PermissionX.init(mContext as FragmentActivity)
                        .permissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        .request { allGranted, grantedList, deniedList ->
                            LogUtils.i("hththt","allGranted->${allGranted}",grantedList,deniedList)
                            // Opens the picker when at least one of the two storage permissions is
                            // granted.
                            if (grantedList.size > 0){
                                val i = Intent(Intent.ACTION_GET_CONTENT)
                                i.setType("*/*")
                                //设置支持多选
                                i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                                i.putExtra(Intent.EXTRA_MIME_TYPES,mimeTypes)
                                activityResultLauncher.launch(i);
                            }
                        }
                }
            }

            // Like getFile, but takes a photo. The result comes back in onActivityResult under
            // PICTAKEPHOTO, where it is compressed and uploaded.
            override fun camera(sessionId: String, userId: String) {
                viewModel.sessionId = sessionId
                viewModel.userId = userId
                LogUtils.i(TAG,"sessionId->${sessionId}","userId->${userId}")
                runOnUiThread {
                    PermissionX.init(mContext as FragmentActivity)
                        .permissions(
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.CAMERA
                        )
                        .request { allGranted, grantedList, deniedList ->
                            LogUtils.i(TAG,"allGranted->${allGranted}",grantedList,deniedList)
                            // Continues when at least two of the three permissions are granted. A
                            // fresh timestamped path is set first so the photo is written where
                            // onActivityResult will look for it.
                            if (grantedList.size > 1) {
                                inputImageHelper.cutImgPath =
                                    MyFileUtils.getTempImageStorageDirectory() + System.currentTimeMillis() + ".png"
                                inputImageHelper.startComer(
                                    mContext as Activity,
                                    InputImageHelper.PICTAKEPHOTO,
                                    inputImageHelper.cutImgPath
                                )
                            }
                        }
                }
            }

            override fun loadUrl(url: String) {
                // WebView must be called on the main thread, so the load is posted there.
                runOnUiThread { mBinding.webView.loadUrl(url) }
            }

            // payV2 blocks until the Alipay flow ends, so it runs on a background thread. The
            // `true` argument lets the SDK show its own loading UI. The result map is posted to
            // mHandler so the toast appears on the main thread.
            override fun aliPay(url: String) {
                Log.d(TAG,"orderStr->${url}")
                TaskUtil.postOnBackgroundThread {
                    val alipay = PayTask(mContext as Activity)
                    val result: Map<String, String> = alipay.payV2(url, true)
                    LogUtils.d(TAG, "支付宝支付同步结果：$result")

                    val msg = Message()
                    msg.what = SDK_PAY_FLAG
                    msg.obj = result
                    mHandler.sendMessage(msg)
                }
            }

        })
        //JS端对Kotlin端的监听
        mBinding.webView.addJavascriptInterface(mji, "zhishi")

        // Downloads are not handled in the WebView. The URL is handed to whatever app handles
        // ACTION_VIEW.
        mBinding.webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        // Shows a smoothed progress bar. A timer creeps the bar forward while real progress
        // updates pull it toward 100.
        val webChromeClient = object : WebChromeClient() {
            private var progressbar: ProgressBar = mBinding.progress
            // This shadows the activity's field of the same name. The value -1 means no load is
            // being shown.
            var currProgress = -1
            // Created during initView on the main thread, so its posts run there.
            val mHandler = Handler()
            override fun onProgressChanged(view: WebView?, newProgress: Int) {

                // The first update of a load shows the bar and starts the creeping runnable.
                if (currProgress < 0) {
                    currProgress = 0
                    if (progressbar.visibility !== View.VISIBLE && progressbar.visibility != View.VISIBLE) {
                        progressbar.visibility = View.VISIBLE
                    }
                    mHandler.postDelayed(runnable, 200)
                }
                // Closes part of the remaining gap in proportion to real progress. For example,
                // from 30 with newProgress 50, the gap 70 becomes 35, so the bar shows 65. At
                // newProgress 100 the gap becomes 0, so the bar shows 100. Truncation keeps the
                // result from ever falling below the current value.
                val currM = (100 - currProgress) * (1 - newProgress / 100.0)
                currProgress = 100 - currM.toInt()
                progressbar.progress = currProgress
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                super.onReceivedTitle(view, title)
                // The page title replaces the header only when no "title" extra was given.
                if (TextUtils.isEmpty(
                        this@WebViewActivity.intent.getStringExtra("title")
                    )
                ) mBinding.layoutTitle.tvTitle.text = view.title
            }

            // Below 80, the bar advances by 1 per tick: every 40 ms under 20, then every
            // currProgress*2 ms, so at 50 it waits 100 ms. From 80 to 99 it only polls every 10
            // ms. At 100 it fades out over 250 ms and resets to -1 so the next load starts fresh.
            private val runnable: Runnable = object : Runnable {
                override fun run() {
                    // Stops the self-reposting loop once the activity is destroyed.
                    if (isDestroyed) return
                    if (currProgress < 80) {
                        progressbar.progress = currProgress
                        currProgress += 1
                        if (currProgress < 20) {
                            mHandler.postDelayed(this, 40.toLong())
                        } else {
                            mHandler.postDelayed(this, (currProgress * 2).toLong())
                        }
                    } else if (currProgress == 100) {
                        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
                        alphaAnimation.duration = 250
                        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation) {}
                            override fun onAnimationEnd(animation: Animation) {
                                progressbar.visibility = View.GONE
                                currProgress = -1
                            }

                            override fun onAnimationRepeat(animation: Animation) {}
                        })
                        progressbar.startAnimation(alphaAnimation)
                    } else {
                        mHandler.postDelayed(this, 10.toLong())
                    }
                }
            }

            // Moves the page's fullscreen view, such as a video, into flVideo and hides the
            // WebView. onHideCustomView undoes each of these steps.
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                mBinding.webView.visibility = View.GONE
                mBinding.flVideo.addView(view)
                mBinding.flVideo.visibility = View.VISIBLE
                // 鎖定橫屏並隱藏狀態列
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                setStatusBarVisibility(false)
                super.onShowCustomView(view, callback)
            }

            override fun onHideCustomView() {
                mBinding.webView.visibility = View.VISIBLE
                mBinding.flVideo.visibility = View.GONE
                mBinding.flVideo.removeAllViews()
                // 解除鎖定橫屏並顯示狀態列
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                setStatusBarVisibility(true)
                super.onHideCustomView()
            }

            // Maps only audio capture to Android permissions. Any request with no mapped resource
            // returns without calling grant or deny.
            override fun onPermissionRequest(request: PermissionRequest?) {
                LogUtils.d("hththt","onPermissionRequest","request->${request}")
                val permissions = mutableListOf<String>()
                // A null request ends the method.
                val resources = request?.resources ?: return
                resources.forEach {
                    when(it) {
                        PermissionRequest.RESOURCE_AUDIO_CAPTURE -> {
                            permissions.add(Manifest.permission.RECORD_AUDIO)
                            permissions.add(Manifest.permission.MODIFY_AUDIO_SETTINGS)
                        }
                    }
                }
                LogUtils.d("hththt","permissions->${permissions.size}")
                if (permissions.isEmpty()) return
                PermissionX.init(this@WebViewActivity).permissions(permissions)
                    .request { allGranted, grantedList, deniedList -> // 可以使用这三个参数做出相应的逻辑处理
                        if (allGranted) {
                            // Grants every resource the page asked for, not just the audio ones.
                            request.grant(resources)
                        } else {
                            request.deny()
                        }
                    }

            }

            // Returning true tells WebView this class will answer filePathCallback. Every branch
            // below eventually calls it, either with uris in onActivityResult or with null.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {

                LogUtils.d(TAG, "onShowFileChooser")
                PermissionX.init(mContext as FragmentActivity)
                    .permissions(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.CAMERA
                    )
                    .request { allGranted, grantedList, deniedList ->
                        LogUtils.i("hththt","allGranted->${allGranted}",grantedList,deniedList)
                        // Proceeds when two of the three permissions are granted or the camera
                        // alone is granted. Any older pending callback is answered with null
                        // before the new one is stored.
                        if (grantedList.size > 1 || grantedList.contains(Manifest.permission.CAMERA)) {
                            if (uploadMessage != null) {
                                uploadMessage?.onReceiveValue(null);
                            }
                            uploadMessage = null;
                            uploadMessage = filePathCallback;
                            openFileChooser()
                        } else {
                            filePathCallback?.onReceiveValue(null)
                        }
                    }

                return true
            }
        }
        mBinding.webView.webChromeClient = webChromeClient

        // Keeps navigation inside this WebView and carries the recorded Referer header along.
        mBinding.webView.webViewClient = object : WebViewClient(){
            override fun onPageFinished(view: WebView?, url: String) {
                super.onPageFinished(view, url);
            }

            /**
             * 打开网页时不调用系统浏览器， 而是在本WebView中显示
             */
            override fun shouldOverrideUrlLoading(view: WebView?, s: String): Boolean {

                LogUtils.d("hththt","isShouldChange->${isShouldChange}","s->${s}","isSameUrl(s)->${isSameUrl(s)}")
                // weixin: links cannot load in a WebView, so they go to an external app through
                // ACTION_VIEW.
                if(s.startsWith("weixin://")){ //智能判断是否为微信官方地址
                    val weiXinUrl = Uri.parse(s)
                    val intent = Intent()
                    intent.setAction(Intent.ACTION_VIEW)
                    intent.setData(weiXinUrl)
                    mContext.startActivity(intent)
                }else if (s.startsWith("http") || isShouldChange) {
                    bindBridge(s)
                    if (nowReferer.contains(Referer)){
                        var map = hashMapOf<String, String>()
                        map["Referer"] = Referer
                        mBinding.webView.loadUrl(s,map)
                    }else{
                        mBinding.webView.loadUrl(s)
                    }
                }
                return true
            }

            /**
             * 网页请求拦截，记录Referer
             */
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // WebView calls this off the main thread. It only records the Referer header and
                // returns the default response, so loading is unchanged.
                val url: Uri? = request?.url
                val requestHeaders: Map<String, String>? = request?.requestHeaders
                requestHeaders?.forEach { (t, u) ->
                    LogUtils.d("hththt","url->${url}","t->${t}","u->${u}")
                }
                if (requestHeaders?.containsKey("Referer") == true){
                    nowReferer = requestHeaders["Referer"].toString()
                }
                return super.shouldInterceptRequest(view, request)
            }
        };

        mBinding.webView.loadUrl(url)
    }

    /**
     * FLAG_FULLSCREEN is the mask, so only that bit is set or cleared. Other window flags stay as
     * they are.
     */
    fun setStatusBarVisibility(visible: Boolean) {
        val flag = if (visible) 0 else WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * 只有与打开地址同一域名的页面才能调用 zhishi 接口
     */
    private fun bindBridge(pageUrl: String?) {
        if (Uri.parse(pageUrl ?: "").host == Uri.parse(url).host) mBinding.webView.addJavascriptInterface(mji, "zhishi")
        else mBinding.webView.removeJavascriptInterface("zhishi")
    }

    private fun isSameUrl(s: String): Boolean {
        return if (url.startsWith("https")){
            url == s
        }else s == url.replace("http","https")

    }

    override fun initData() {

    }

    override fun initObserve() {
        // Each emitted value is quoted by JSONObject.quote into a valid JavaScript string literal.
        // For example, a"b becomes "a\"b" before being passed to the page's getFileResultBack.
        lifecycleScope.launchWhenCreated {
            viewModel.mInputFile.collect(){
                LogUtils.d("hththt","${it}")
                mBinding.webView.loadUrl("javascript:getFileResultBack(${JSONObject.quote(it)})")
            }
        }
    }


    override fun initListener() {}

    /**
     * Answers any pending file input with null so the page is not left waiting after the screen
     * closes.
     */
    override fun onDestroy() {
        super.onDestroy();
        if (uploadMessage != null) {
            uploadMessage?.onReceiveValue(null)
        }
        uploadMessage = null;
    }

    /**
     * Sets a white status bar with dark text and icons.
     */
    fun setUnKnowlegeView() {
        //设置白色状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.WHITE
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR //黑字、黑图标
    }

    /**
     * Empty. Within this class, status bar changes come only from setStatusBarVisibility and
     * setUnKnowlegeView.
     */
    override fun setStatusBar() {}

    /**
     * Tells the page's chooser result apart from the bridge's PICTAKEPHOTO result in
     * onActivityResult.
     */
    private val REQUEST_FILE_CHOOSER = 1002

    /**
     * Offers a document picker with the camera as an extra choice. The camera writes to a provider
     * Uri for cutImgPath and returns no data Uri, so onActivityResult checks that file instead.
     */
    fun openFileChooser() {

        // 系统相机
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        inputImageHelper.cutImgPath = MyFileUtils.getTempImageStorageDirectory() + System.currentTimeMillis() + ".png"
        val imageUri = inputImageHelper.getUriForProvider(mContext as Activity, inputImageHelper.cutImgPath)
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        // 文件
        val i = Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");

        // 选择
        val chooser = Intent.createChooser(i, "选择文件");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Intent?>(captureIntent))
        startActivityForResult(chooser, REQUEST_FILE_CHOOSER);
    }

    /**
     * The chooser branch answers uploadMessage and clears it. The PICTAKEPHOTO branch serves the
     * bridge's camera callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_FILE_CHOOSER && uploadMessage != null) {
            var uris: Array<Uri>? = null
            if (resultCode == RESULT_OK) {
                // A picked document arrives as data.data. Without it, the result is taken to be
                // the camera photo at cutImgPath.
                if (data?.data != null) {
                    data.data?.let {
                        uris = arrayOf(it)
                    }
                } else {
                    val file = File(inputImageHelper.cutImgPath)
                    if (file.exists()) {
                        var fileUri: Uri
                        if (Build.VERSION.SDK_INT >= 24) {
                            fileUri = FileProvider.getUriForFile(
                                mContext as Context,
                                mContext.packageName + ".fileprovider",
                                file
                            );
                        } else {
                            fileUri = Uri.fromFile(file);
                        }
                        uris = arrayOf(fileUri)
                    } else {
                        ToastUtils.showShort("图片不存在！")
                    }
                }
            }
            // A cancel or a missing photo leaves uris null, and the page receives null.
            if (uploadMessage != null) {
                uploadMessage?.onReceiveValue(uris);
            }
            uploadMessage = null;
            return;
        } else if (requestCode == InputImageHelper.PICTAKEPHOTO) {
            val file = File(inputImageHelper.cutImgPath)
            if (!file.exists()) {
                ToastUtils.showShort("图片不存在！")
                return
            }
            // Recompresses the photo at quality 90 into a new timestamped file in the temp image
            // directory, then uploads that file.
            val compressBmpToFile = BitmapFileUtil.compressBmpToFile(
                90,
                file.absolutePath,
                MyFileUtils.getTempImageStorageDirectory() + System.currentTimeMillis() + ".png"
            )
            LogUtils.d("hththt","file->${compressBmpToFile}")
            viewModel.inputFile(arrayListOf(compressBmpToFile))
        }
    }


    override fun onBackPressed() {
        // Back press walks the WebView history before closing the screen.
        finishActivity()
    }
    private fun finishActivity() {
        if (mBinding.webView.canGoBack()) {
            // Re-binds the bridge for the entry being returned to before going back, so same-host
            // checks match the page that is about to show.
            mBinding.webView.copyBackForwardList().run { bindBridge(getItemAtIndex(currentIndex - 1)?.url) }
            mBinding.webView.goBack()
        } else {
            finish()
        }
    }

    private val mMyFileUtils: MyFileUtils by lazy { MyFileUtils() }

    /**
     * 阿里支付宝
     */
    private val SDK_PAY_FLAG = 1
    /**
     * Built at construction on the main thread, so handleMessage runs there and can show toasts.
     * Any resultStatus other than "9000", including a user cancel, shows the failure toast.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    val result = msg.obj as Map<String?, String?>
                    val payResult: AliPayResult = AliPayResult(result as Map<String, String>)
                    val resultInfo = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        ToastUtils.showShort("支付成功！")
                    } else {
                        ToastUtils.showShort("支付失败！")
                    }
                }
            }
        }
    }
}
