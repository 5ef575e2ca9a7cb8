/*
 * Adds fixed client headers to every outgoing request, then adds token headers chosen by marker
 * headers that the API interfaces declare. The payHead "pay" marker is checked before baseUrl
 * "jigou" and "ai", and anything else gets the default set. Marker headers stay on the request for
 * later interceptors.
 */
package com.weldemex.module_core.http

import com.blankj.utilcode.util.AppUtils
import com.weldemex.module_core.utils.UserUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 添加头部的拦截器
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request =  original.newBuilder()
                .addHeader("channel", "APP")
                .addHeader("os", "Android")
                .addHeader("version", AppUtils.getAppVersionName())
                .addHeader("versionCode", AppUtils.getAppVersionCode().toString())

        // Only index 0 of each list is compared, and an empty list falls through to the next
        // branch.
        val payHeader = original.headers("payHead")
        val reqest = original.headers("baseUrl")
        var newRequest: Request
        if(payHeader.isNotEmpty()&&payHeader[0]=="pay"){
            newRequest = request.addHeader("auth-token", UserUtils.getInstance().token)
                .addHeader("Accept","application/vnd.zhi10.v1+json")
                .build()
        }else if(reqest.isNotEmpty()&&reqest[0]=="jigou"){
            newRequest = request.addHeader("token", UserUtils.getInstance().token)
                .addHeader("auth-token", UserUtils.getInstance().token)
                .build()
        }else if(reqest.isNotEmpty()&&reqest[0]=="ai"){
            // The ai branch sends saToken instead of token and sends no Accept header.
            newRequest = request.addHeader("Token", UserUtils.getInstance().saToken)
                .addHeader("Domain", "www.aiservice.example")
                .build()
        }else{
            // Unmatched markers, including baseUrl "online" or "gpt", land here with both token
            // headers plus Accept and method-override.
            newRequest = request.addHeader("auth-token", UserUtils.getInstance().token)
                .addHeader("token", UserUtils.getInstance().token)
                .addHeader("Accept","application/vnd.zhi10.v1+json")
                .addHeader("X-HTTP-Method-Override", "PUT")
                .build()
        }
        return chain.proceed(newRequest)
    }
}
