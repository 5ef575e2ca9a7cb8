package com.weldemex.zhishi.ui.gpt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.weldemex.module_common.base.BaseActivity
import com.weldemex.module_common.extend.setOnClickFastListener
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.zhishi.R
import com.weldemex.zhishi.databinding.ActivityGptBinding

@Route(path = "/main/gpt")
class GptActivity : BaseActivity<ActivityGptBinding>() {

    companion object {
        /**
         * The token is concatenated straight onto the end of this string, so it must keep ending
         * with "token=".
         */
        const val URL = "https://assistant.example/chat?host=https://www.learning.example&token="
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, GptActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewTitle.run {
            tvTitle.text = "智拾GPT"
            ivBack.setImageResource(R.mipmap.ic_cha_black)
        }
        setOnClickFastListener(mBinding.viewTitle.ivBack) {
            finish()
        }

        //UA信息
        mBinding.webview.settings.run {
            // Appends to the WebView's default user agent instead of replacing it.
            userAgentString = userAgentString + " zhi10app-v7.0"
        }
        mBinding.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url1: String?): Boolean {
                // Returning false for a null URL hands the load back to the WebView.
                if (url1 == null) return false

                try {
                    // 会员页链接交给原生主页面处理，其余链接在当前 WebView 中打开
                    if (url1 == "zhi10://page/vip") {
                        PageJumpUtil.goTo(
                            "/main/main_main",
                            mutableMapOf(
                                "page" to 1,
                            )
                        )
                        return true
                    }
                } catch (e: Exception) {
                    // If routing throws, the link is still consumed and nothing is loaded.
                    return true
                }
                // Loading the URL here and returning true keeps navigation inside this WebView.
                view.loadUrl(url1)
                return true
            }
        }
    }

    /**
     * Overriding with an empty body replaces the base class status bar handling.
     */
    override fun setStatusBar() {
        //不需要设置沉浸式
    }

    override fun initListener() {


    }

    override fun initData() {
        mBinding.webview.loadUrl(
            URL + UserUtils.getInstance().token
        )
    }
}
