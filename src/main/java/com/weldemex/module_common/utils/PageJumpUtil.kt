/*
 * Builds ARouter navigations: goTo turns a map of values into typed postcard extras and navigates
 * either without an Activity or from one with a request code, while goToMain and goToLogin open
 * fixed routes.
 */
package com.weldemex.module_common.utils

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable

/**
 * 页面跳转工具
 */
object PageJumpUtil {

    /**
     * 跳转到指定页面
     * @param route 目标页面路由
     * @param bundle 携带的参数
     * @param context 跳转载体
     */
    fun goTo(route: String, bundle: Map<String, Any?>? = null, context: Activity? = null, requestCode: Int = 17) {
        val postcard = ARouter.getInstance().build(route)
        bundle?.run {
            for ((key, value) in this) {
                // Int, String, Boolean, Float and Double are matched before Serializable, which
                // they also implement; values matching no branch, null included, are left out.
                when (value) {
                    is Int -> postcard.withInt(key, value)
                    is String -> postcard.withString(key, value)
                    is Boolean -> postcard.withBoolean(key, value)
                    is Float -> postcard.withFloat(key, value)
                    is Double -> postcard.withDouble(key, value)
                    is Serializable -> postcard.withSerializable(key, value)
                }
            }
        }
        if (null == context) {
            postcard.navigation()
        } else {
            // requestCode, 17 by default, is used only on this path, where a result can come back
            // to context.
            postcard.navigation(context, requestCode)
        }
    }

    /**
     * 跳转主页
     */
    fun goToMain() {
        ARouter.getInstance().build("/main/main_main").navigation()
    }

    /**
     * 跳转至登录页
     */
    fun goToLogin() {
        ARouter.getInstance().build("/module_login/login")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation()
    }

}
