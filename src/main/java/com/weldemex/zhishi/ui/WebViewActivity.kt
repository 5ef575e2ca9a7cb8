/*
 * Hosts a full-screen WebView that loads the URL from the launching intent's "url" extra. It shows
 * the "title" extra in the header and uses its "isShouldChange" flag to decide which navigations
 * the WebView follows itself. initView reads these extras and configures the WebView settings. It
 * then installs ProgressChromeClient, which reads the layout back through binding, and a
 * WebViewClient that keeps every navigation inside this WebView. The companion object builds
 * launch intents with the same three keys.
 */
package com.weldemex.zhishi.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.DownloadListener
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.blankj.utilcode.util.LogUtils
import com.weldemex.module_common.base.BaseActivity
import com.weldemex.zhishi.databinding.ActivityWebViewBinding

class WebViewActivity : BaseActivity<ActivityWebViewBinding>() {

    private val currProgress = -1

    private var isShouldChange: Boolean = true

    // 供ProgressChromeClient访问页面布局
    internal val binding: ActivityWebViewBinding
        get() = mBinding

    override fun initView(savedInstanceState: Bundle?) {
        // A missing intent or a missing extra both fall back to true.
        isShouldChange = intent?.getBooleanExtra("isShouldChange", true) ?: true
        mBinding.layoutTitle.tvTitle.text = intent.getStringExtra("title")
        url = intent.getStringExtra("url")?:""

        LogUtils.d("hththt", "url->$url")

        mBinding.layoutTitle.ivBack.setOnClickListener {
            finish()
        }

        val settings = mBinding.webView.settings

        // Appends a fixed suffix to the WebView's default user-agent string instead of replacing
        // it.
        settings.userAgentString =
            "${settings.userAgentString}#cc/android/zhi10-app#"

        //设置支持javascript脚本
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.javaScriptEnabled = true
        settings.allowFileAccess = true
        mBinding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        settings.renderPriority = WebSettings.RenderPriority.HIGH
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setAppCacheEnabled(true)
        settings.domStorageEnabled = true
        settings.loadsImagesAutomatically = true
        settings.mediaPlaybackRequiresUserGesture = false

        // Downloads go to whichever app handles an ACTION_VIEW intent for the download URL; the
        // MIME type, length and other arguments are ignored. Here startActivity resolves to
        // Activity.startActivity(Intent), not the companion helper.
        mBinding.webView.setDownloadListener(DownloadListener { s, s1, s2, s3, l ->
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(s)
                )
            )
        })

        // Must run after the binding is ready, because the client's constructor reads the progress
        // bar from it.
        mBinding.webView.webChromeClient = ProgressChromeClient(this)

        mBinding.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String) {
                super.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, s: String): Boolean {

                LogUtils.d("hththt", "isShouldChange->${isShouldChange}", "s->${s}", "isSameUrl(s)->${isSameUrl(s)}")

                // 始终返回true，跳转不交给系统浏览器处理
                if (s.startsWith("http") || (isShouldChange && !isLocalOrScriptUrl(s))){
                    mBinding.webView.loadUrl(s)
                    return true
                }
                return true
            }

        }

        mBinding.webView.loadUrl(url)
    }

    private fun isLocalOrScriptUrl(s: String): Boolean {
        // A string with no scheme, such as a relative path, counts as not local.
        val scheme = Uri.parse(s).scheme ?: return false
        return scheme.equals("file", ignoreCase = true) ||
            scheme.equals("javascript", ignoreCase = true) ||
            scheme.equals("content", ignoreCase = true)
    }

    private fun isSameUrl(s: String) = if (!url.startsWith("https")) {
        url.replace("http", "https") == s
    }else {
        url == s
    }


    override fun initData() {
    }

    override fun initListener() {
    }

    override fun onDestroy() {
        mBinding.webView.removeJavascriptInterface("android")
        // Detaching the chrome client drops its link to this activity before the WebView is
        // destroyed and super.onDestroy runs.
        mBinding.webView.setWebChromeClient(null)
        mBinding.webView.removeAllViews()
        mBinding.webView.destroy()
        super.onDestroy()
    }

    private var url = ""


    companion object{
        fun startActivity(
            context: Context, title: String, url: String, isShouldChange: Boolean = true
        ){
            val intent = Intent(context, WebViewActivity::class.java)
            intent.run {
                putExtra("title",title)
                putExtra("url",url)
                putExtra("isShouldChange",isShouldChange)
            }
            context.startActivity(intent)
        }
        /**
         * Puts no "isShouldChange" extra, so initView falls back to true.
         */
        fun getIntent(context: Context, title: String, url: String): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.run {
                putExtra("title", title)
                putExtra("url", url)
            }
            return intent
        }
    }

}
