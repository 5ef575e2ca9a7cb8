/*
 * Shows the introduction tab of a live session. It reads the LiveBean from the LIVE_DATA argument
 * and fills in the title, the subtitle and the formatted start time. It then renders the session's
 * about HTML in a WebView by passing it to loadData as Base64. ArticleWebViewClient keeps link
 * clicks inside the same WebView. After each page finishes, it injects a script that limits every
 * image to full width with auto height.
 */
package com.weldemex.zhishi.ui.live.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.LayoutRes
import com.blankj.utilcode.util.TimeUtils
import com.weldemex.module_common.base.BaseFragment
import com.weldemex.module_core.bean.LiveBean
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.FragmentIntroduceBinding

@SuppressLint("SetJavaScriptEnabled")
class IntroduceFragment : BaseFragment<FragmentIntroduceBinding>() {

    @LayoutRes
    private val layoutId: Int = R.layout.fragment_introduce

    override fun getLayoutId() = layoutId

    override fun initView(savedInstanceState: Bundle?) {
        // Throws if the arguments are missing or the value is not a LiveBean.
        val liveBean = requireArguments().getSerializable("LIVE_DATA") as LiveBean
        mBinding.tvTitle.text = liveBean.zlive.title
        mBinding.tvOpenTime.text = liveBean.zlive.subtitle
        // zLiveProfile must not be null here. startTime is in seconds: 60 becomes 60000 ms,
        // formatted as yyyy-MM-dd HH:mm, with a start label appended.
        mBinding.tvTime.text = TimeUtils.millis2String(liveBean.zLiveProfile!!.startTime.toLong() * 1000, "yyyy-MM-dd HH:mm")+"开始"
        mBinding.webView.isHorizontalScrollBarEnabled = false
        mBinding.webView.isVerticalScrollBarEnabled = false
        mBinding.webView.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            useWideViewPort = true
            mediaPlaybackRequiresUserGesture = false
            blockNetworkImage = false
            useWideViewPort = true
            javaScriptCanOpenWindowsAutomatically = true
        }
        mBinding.webView.webViewClient = ArticleWebViewClient()
        // mixedContentMode only exists from Lollipop on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBinding.webView.settings.mixedContentMode =
                WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        // The HTML is encoded to UTF-8 bytes, then Base64, so that characters such as # and % in
        // the markup reach loadData without being read as URL syntax.
        mBinding.webView.loadData(
            Base64.encodeToString(liveBean.zlive.about.encodeToByteArray(), Base64.NO_PADDING),
            "text/html", "base64"
        )
    }

    inner class ArticleWebViewClient : WebViewClient() {
        /**
         * Returning true after loadUrl makes this WebView open the link itself instead of handing
         * it to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        /**
         * Runs after every page, including pages reached through links, so the image resizing is
         * applied each time.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            //添加js代码，重新设置webview图片的宽和高
            mBinding.webView.loadUrl("javascript:(function(){"
                    + "var objs = document.getElementsByTagName('img'); "
                    + "for(var i=0;i<objs.length;i++)  " + "{"
                    + "var img = objs[i];       "
                    + "img.style.maxWidth = '100%'; img.style.height = 'auto';  " + "}" + "})()")
        }
    }
}
