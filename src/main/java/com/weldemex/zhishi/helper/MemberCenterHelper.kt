/*
 * Decides when an AI platform reply means the user must buy a membership, and opens the membership
 * page in the in-app web view. A user who is not logged in is sent to the login route instead.
 */
package com.weldemex.zhishi.helper

import android.content.Context
import com.weldemex.module_common.BuildConfig
import com.weldemex.module_common.utils.PageJumpUtil
import com.weldemex.module_core.utils.UserUtils
import com.weldemex.zhishi.ui.web.WebViewActivity

/** The membership purchase page, and the AI platform's answer that asks for it. */
object MemberCenterHelper {
    /** Code the AI platform answers when the user's plan doesn't cover the request ("payment required"). */
    const val PURCHASE_REQUIRED_CODE = 402

    /**
     * This is true only for 402. Every other code, including other 4xx errors, is left to the
     * caller.
     */
    fun isPurchaseRequired(code: Int): Boolean = code == PURCHASE_REQUIRED_CODE

    fun open(context: Context) {
        // The page URL carries the login token. Without a login, the login route opens and the
        // membership page does not.
        if (!UserUtils.getInstance().isLogin()) {
            PageJumpUtil.goTo("/module_login/login")
            return
        }
        // The token and channel=zsw go in the query after the hash route, so the H5 router
        // receives them.
        WebViewActivity.startActivity(context, "会员中心",
            BuildConfig.AI_HOST_URL + "h5/#/pages/member/index?token=${UserUtils.getInstance().getSaToken()}&channel=zsw")
    }
}
