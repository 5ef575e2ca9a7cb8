/*
 * Shows the AI platform's H5 home page in the home web fragment, with the current login token and
 * channel zsw in the query.
 */
package com.weldemex.zhishi.ui.main

import android.webkit.WebView
import com.weldemex.module_common.BuildConfig
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.zhishi.databinding.FragmentMainVipBinding
import com.weldemex.zhishi.ui.web.WebViewViewModel

/** The AI tab: the AI platform's web page with the user's token. */
class MainVipFragment : BaseHomeWebFragment<WebViewViewModel, FragmentMainVipBinding>() {
    companion object {
        /**
         * The URL is rebuilt on each call, so it always carries the current token.
         * RecordSummaryAiHelper appends further &-parameters to it.
         */
        fun url(): String = BuildConfig.AI_HOST_URL + "h5/#/?token=${UserUtils.getInstance().getSaToken()}&channel=zsw"
    }

    override fun getUrl(): String = url()

    override fun getWebView(): WebView = mBinding.webView

    override val TAG: String
        get() = "MainVipFragmentTAG"
}
