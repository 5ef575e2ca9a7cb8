/*
 * Turns an action string plus one parameter into a page jump through PageJumpUtil; params is a
 * course ID, a category ID or a web URL, depending on the action.
 */
package com.weldemex.module_core.helper

import com.weldemex.module_common.utils.PageJumpUtil

/**
 *  类描述：公共跳转
 */
object ActionJumpHelper {

    private const val ACTION_NONE = "none"

    private const val ACTION_COURSE = "course"

    private const val ACTION_CATEGORY = "category"

    private const val ACTION_WEBVIEW = "webview"

    const val ACTION_LIVE_BACK = "liveback"

    /**
     * 目前的跳转分类 none：无跳转 course：课程 category：分类列表
     * params ：跳转所需要的参数 如对应课程，分类的ID
     */
    fun doActionJump(action: String, params: String, sort: String = "") {
        // Any action not listed below, like none, opens nothing; sort is only used for category.
        when (action) {
            ACTION_NONE -> {

            }
            ACTION_COURSE -> {
                PageJumpUtil.goTo("/main/course_detail", mapOf("COURSE_ID" to params))
            }
            ACTION_CATEGORY -> {
                PageJumpUtil.goTo("/main/classify", mapOf("CATEGORY_ID" to params,"CATEGORY_SORT" to sort))
            }
            ACTION_WEBVIEW -> {
                // The page title is always passed empty; params holds the URL to load.
                PageJumpUtil.goTo("/main/web_view", mapOf("title" to "", "url" to params))
            }
            ACTION_LIVE_BACK -> {
                PageJumpUtil.goTo("/main/live_list")
            }
        }
    }

}
