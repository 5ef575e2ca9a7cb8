/*
 * Shows the details of one live session. The course id comes from the launching intent and is sent
 * to the view model, and each emission of its flow fills in the access badges, status block, heat,
 * title, cover and an HTML description in a WebView. The join button's action depends on the
 * watch-auth type plus the user's login and VIP state, and it opens a web page carrying the
 * session id and the user token. The activity keeps the latest session in the view model for
 * sharing, and the countdown started for upcoming sessions is released in onDestroy.
 */
package com.weldemex.zhishi.ui.live

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import android.util.Base64
import android.view.Gravity
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import coil.load
import com.blankj.utilcode.util.SizeUtils
import com.weldemex.module_common.base.BaseVMActivity
import com.weldemex.module_common.extend.hide
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.extend.show
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.bean.LiveBean
import com.weldemex.module_core.utils.MyAppUtils
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.module_core.view.dialog.ShareDialog
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ActivityLiveDetailsBinding
import com.weldemex.zhishi.ui.live.viewmodel.LiveDetailsViewModel
import com.weldemex.zhishi.ui.web.WebViewActivity
import com.weldemex.zhishi.view.dialog.OpenVipDialog
import com.gyf.immersionbar.ImmersionBar
import androidx.lifecycle.lifecycleScope

/**
 * Registered with ARouter under this path, so it can be opened by path as well as through
 * getIntent.
 */
@Route(path = "/main/live_detail")
class LiveDetailsActivity : BaseVMActivity<LiveDetailsViewModel, ActivityLiveDetailsBinding>() {

    companion object {
        fun getIntent(context: Context, id: String) =
            Intent(context, LiveDetailsActivity::class.java).apply {
                // The key must match the one initData reads; the id travels as a String.
                putExtra("COURSE_ID", id)
            }
    }

    override fun setStatusBar() {
        ImmersionBar.with(this).init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.webView.isHorizontalScrollBarEnabled = false//水平不显示
        mBinding.webView.isVerticalScrollBarEnabled = false //垂直不显示
        mBinding.webView.settings.javaScriptEnabled = true //很多网页使用JavaScript进行交互
        mBinding.webView.settings.domStorageEnabled = true //开启缓存API 如果页面使用了DOM Srorage 那么你就必须开启它的缓存
        mBinding.webView.settings.useWideViewPort = true        //适配手机屏幕
        mBinding.webView.settings.loadWithOverviewMode = true   //适配手机屏幕
        mBinding.webView.settings.useWideViewPort = true        //适配手机屏幕
        // Lets audio or video in the description start without a tap.
        mBinding.webView.settings.mediaPlaybackRequiresUserGesture = false
        mBinding.webView.settings.blockNetworkImage = false
        mBinding.webView.settings.useWideViewPort = true
        mBinding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // Keeps link navigation inside this WebView and rescales images after each page finishes
        // loading.
        mBinding.webView.webViewClient = ArticleWebViewClient()//使用自定义WebViewClient
        // Lets pages loaded over HTTPS also pull HTTP resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //android 5.0以上默认不支持Mixed Content
            mBinding.webView.settings.mixedContentMode =
                WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
    }

    override fun initListener() {
        mBinding.ivBack.setOnClickFastListener {
            finish()
        }
        mBinding.ivShare.setOnClickFastListener {
            // data stays null until the first emission stores it, so the share tap does nothing
            // before the details arrive.
            viewModel.data?.let {
                ShareDialog(this, true, it.id, it.title, it.largePicture).show()
            }
        }
    }

    override fun initData() {
        val id = intent.getStringExtra("COURSE_ID")
        // Without an id no request is made and the screen closes at once.
        if (id != null) viewModel.getLiveDetail(id)
        else finish()
    }

    override fun initObserve() {
        lifecycleScope.launchWhenCreated {
            viewModel.mLiveData.collect {
                // Kept on the view model so the share button can read id, title and picture later.
                viewModel.data = it.zlive
                // A null profile skips every view update below, but the description is still
                // loaded into the WebView.
                it.zLiveProfile?.let { zLiveProfile ->
                    when (zLiveProfile.watchauth?.type) {
                        "vip" -> {
                            mBinding.tvFree.hide()
                            mBinding.tvVip.show()
                            // The cast requires the button's parent to be a FrameLayout. This
                            // branch sets a 39dp height with 20dp side margins, which the other
                            // branches do not reset.
                            val params = mBinding.tvJoin.layoutParams as FrameLayout.LayoutParams
                            params.height = SizeUtils.dp2px(39f)
                            val margin = SizeUtils.dp2px(20f)
                            params.setMargins(margin, 0, margin, 0)
                            mBinding.tvJoin.layoutParams = params
                            mBinding.tvJoin.setBackgroundResource(R.drawable.bg_live_join_vip)
                        }
                        "user" -> {
                            mBinding.tvFree.show()
                            mBinding.tvVip.hide()
                            mBinding.tvJoin.setBackgroundResource(R.color.color_3F8EFF)
                        }
                        "visitor" -> {
                            mBinding.tvFree.show()
                            mBinding.tvVip.hide()
                            mBinding.tvJoin.setBackgroundResource(R.color.color_3F8EFF)
                        }
                    }
                    // Re-binds the join action on every emission, so it always matches the latest
                    // access type.
                    setJoinClick(zLiveProfile.watchauth!!.type, it)
                    // Only "playing" and "prepare" are told apart, and every other state shows the
                    // ended look with a replay label.
                    when (zLiveProfile.state!!.state) {
                        "playing" -> {
                            mBinding.tvStatus.text = "直播中"
                            mBinding.llTime.hide()
                            mBinding.llPrepare.show()
                            mBinding.ivLive.show()
                            mBinding.llStatus.setBackgroundColor(Color.parseColor("#F95355"))
                            mBinding.tvStatus.setTextColor(Color.WHITE)
                            mBinding.tvJoin.text = "进入直播间"
                        }
                        "prepare" -> {
                            mBinding.llTime.show()
                            mBinding.llPrepare.hide()
                            mBinding.tvJoin.text = "进入直播间"
                            mBinding.countdownView.setLlGravity(Gravity.BOTTOM)
                            // The duration is the start time from getTimeLive in epoch
                            // milliseconds minus now. For example, a start 90,000 ms after the
                            // current time runs a 90-second countdown.
                            mBinding.countdownView.startCountDown(
                                MyAppUtils.getTimeLive(zLiveProfile.state!!.startTime).toLong() - System.currentTimeMillis()) {
                            }
                        }
                        else -> {
                            mBinding.tvStatus.text = "直播结束"
                            mBinding.llTime.hide()
                            mBinding.ivLive.hide()
                            mBinding.llPrepare.show()
                            mBinding.llStatus.setBackgroundColor(Color.parseColor("#F1F3F4"))
                            mBinding.tvStatus.setTextColor(Color.parseColor("#A7A7A7"))
                            mBinding.tvJoin.text = "直播回看"
                        }
                    }

                    mBinding.tvNum.text = "热度:${zLiveProfile.hotnum}"
                    mBinding.tvTitle.text = zLiveProfile.title
                    mBinding.ivCover.load(it.zlive.largePicture)
                }
                // The description HTML is Base64-encoded so loadData receives it without needing
                // characters such as '#' or '%' escaped. NO_PADDING only drops the trailing '='
                // characters.
                mBinding.webView.loadData(
                    Base64.encodeToString(it.zlive.about.toByteArray(), Base64.NO_PADDING),
                    "text/html",
                    "base64"
                )
            }
        }
    }

    /**
     * Opens the auto-login page with the user's token as a query parameter and a goto path ending
     * in the session id. Uri.encode keeps any special characters in the id from breaking the path
     * or the query.
     */
    private fun startLive(activity: LiveDetailsActivity, bean: LiveBean) {
        WebViewActivity.startActivity(
            activity,
            "直播",
            "https://www.live-portal.example/mapi_v2/Mobile/autoLogin?goto=/zlive/${Uri.encode(bean.zlive.id.toString())}&token=${UserUtils.instance.getToken()}"
        )
    }

    /**
     * For "vip", a logged-out user goes to login, a logged-in non-VIP user sees the VIP dialog,
     * and only VIPs enter. "user" requires only login, and "visitor" always enters. Any other type
     * makes the tap do nothing.
     */
    fun setJoinClick(type: String, live: LiveBean) {
        mBinding.tvJoin.setOnClickFastListener {
            when (type) {
                "vip" -> {
                    if (UserUtils.instance.isLogin()) {
                        if (UserUtils.instance.isVip()) {
                            startLive(this, live)
                        } else {
                            OpenVipDialog(this).show()
                        }
                    } else {
                        PageJumpUtil.goToLogin()
                    }
                }
                "user" -> {
                    if (UserUtils.instance.isLogin()) {
                        startLive(this, live)
                    } else {
                        PageJumpUtil.goToLogin()
                    }
                }
                "visitor" -> {
                    startLive(this, live)
                }
            }
        }
    }

    override fun finishRefreshAndLoad() {
        mBinding.loading.llLoading.hide()
    }

    inner class ArticleWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Runs after each load and caps every img at the page width with auto height, so wide
            // images scale down instead of forcing sideways scrolling.
            mBinding.webView.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName('img'); " + "for(var i=0;i<objs.length;i++) " + " {" + "var img = objs[i]; " + "      img.style.maxWidth = '100%'; img.style.height = 'auto';  " + "}" + "})()");//强制放缩
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Loading the URL here and returning true keeps every clicked link inside this WebView
            // instead of handing it to another app.
            view.loadUrl(url)
            return true
        }
    }

    override fun onDestroy() {
        // Frees the countdown view started for the "prepare" state before the base class runs its
        // own teardown.
        mBinding.countdownView.release()
        super.onDestroy()
    }
}
