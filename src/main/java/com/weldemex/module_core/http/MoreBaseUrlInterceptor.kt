/*
 * Rewrites the scheme, host and port of a request from its first baseUrl header value (jigou,
 * online, gpt or ai). Path, query and fragment come from the original URL. Any other value, or no
 * baseUrl header, passes the request through unchanged.
 */
package com.weldemex.module_core.http

import android.util.Log
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 多baseUrl切换
 */
class MoreBaseUrlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val oldUrl = originalRequest.url

        val request = originalRequest.newBuilder()
        //获取用户操作行为对应接口的baseurl地址
        val reqest = originalRequest.headers("baseUrl")
        val response: Response
        if (reqest.size > 0) {
            if(reqest.get(0)=="jigou"){
                // When the zhishi.server system property is set, it overrides the target in every
                // branch, not only jigou. The literal fallback applies only while the property is
                // unset. A malformed value makes toHttpUrlOrNull return null, and the !! then
                // throws.
                val url = (System.getProperty("zhishi.server") ?: "https://training.example/").toHttpUrlOrNull()!!
                // Example: a request on port 8443 of another host keeps its path and query but
                // takes the fallback's https scheme, its host and port 443, the https default that
                // HttpUrl fills in.
                val newUrl: HttpUrl = oldUrl.newBuilder()
                    .scheme(url.scheme)
                    .host(url.host)
                    .port(url.port)
                    .build()
                 // The builder copies the original headers, so the baseUrl marker is still sent.
                 val requestUrl = request.url(newUrl).build()
                // Logs each rewritten jigou request at error level under tag hththt.
                Log.e("hththt",requestUrl.toString())
                response = chain.proceed(requestUrl)
            } else if(reqest.get(0)=="online") {
                val url = (System.getProperty("zhishi.server") ?: "https://www.onlinelearning.example/").toHttpUrlOrNull()!!
                val newUrl: HttpUrl = oldUrl.newBuilder()
                    .scheme(url.scheme)
                    .host(url.host)
                    .port(url.port)
                    .build()
                val requestUrl = request.url(newUrl).build()
                response = chain.proceed(requestUrl)
            }  else if(reqest.get(0)=="gpt") {
                val url = (System.getProperty("zhishi.server") ?: "https://gpt.lawservice.example/").toHttpUrlOrNull()!!
                val newUrl: HttpUrl = oldUrl.newBuilder()
                    .scheme(url.scheme)
                    .host(url.host)
                    .port(url.port)
                    .build()
                val requestBuilder = request.url(newUrl).build()
                response = chain.proceed(requestBuilder)
            } else if(reqest.get(0)=="ai") {
                val url = (System.getProperty("zhishi.server") ?: "https://www.aiservice.example/").toHttpUrlOrNull()!!
                val newUrl: HttpUrl = oldUrl.newBuilder()
                    .scheme(url.scheme)
                    .host(url.host)
                    .port(url.port)
                    .build()
                val requestBuilder = request.url(newUrl).build()
                response = chain.proceed(requestBuilder)
            } else{
                //沿用原始request
                response = chain.proceed(originalRequest)
            }
        } else{
            //沿用原始request
            response = chain.proceed(originalRequest)
        }
        return response
    }
}
