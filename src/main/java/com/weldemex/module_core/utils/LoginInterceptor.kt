/*
 * Blocks navigation to three mine-module pages when the user isn't logged in. The router calls
 * init with a context and then calls process for each navigation, and each path ends in exactly
 * one onContinue or onInterrupt.
 */
package com.weldemex.module_core.utils

import android.content.Context

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.weldemex.module_common.utils.PageJumpUtil

@Interceptor(priority = 8, name = "登录拦截器")
class LoginInterceptor : IInterceptor {
    var mContext: Context? = null
    override fun init(context: Context) {
        mContext = context
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        when(postcard.path){
            // 这些页面需要登录，未登录时跳转登录页
            "/module_mine/coupon","/module_mine/collect","/module_mine/organization"->{
                if (UserUtils.instance.isLogin()){
                    callback.onContinue(postcard)
                }else{
                    // The login route starts first; then the original navigation is interrupted
                    // with no exception.
                    PageJumpUtil.goTo("/module_login/login")
                    callback.onInterrupt(null)
                }
                // Returning here stops a protected path from also reaching the final onContinue.
                return
            }

        }
        callback.onContinue(postcard)
    }
}
