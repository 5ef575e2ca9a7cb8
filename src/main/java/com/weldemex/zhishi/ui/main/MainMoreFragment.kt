/*
 * Shows a fixed H5 page in the home web container; getUrl() rebuilds the URL on every call with
 * the current session token, so reloads after login or logout carry the new token.
 */
package com.weldemex.zhishi.ui.main

import android.webkit.WebView
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.zhishi.databinding.FragmentMainMoreBinding
import com.weldemex.zhishi.ui.web.WebViewViewModel

class MainMoreFragment : BaseHomeWebFragment<WebViewViewModel, FragmentMainMoreBinding>(){

    override fun getUrl(): String {
        return "https://www.lawapp.example//h5/#/pages/agent/index?token=${
            UserUtils.getInstance().getSaToken()}&channel=zsw"
    }

    override fun getWebView(): WebView {
        return mBinding.webView
    }

    override val TAG: String
        get() = "MainMoreFragmentTAG"
}
