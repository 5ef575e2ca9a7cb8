package com.weldemex.zhishi.helper

import android.content.Context
import com.weldemex.module_common.utils.PageJumpUtil

/**
 * The member centre: the VIP page of the main screen.
 */
object MemberCenterHelper {
    fun open(context: Context) {
        PageJumpUtil.goTo("/main/main_main", mutableMapOf<String, Any>("page" to 1))
    }
}
