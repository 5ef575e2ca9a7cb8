/*
 * Lazily builds one process-wide Retrofit and creates service implementations from it. Every
 * service shares the same OkHttp client, converters and call adapter, so changes here affect all
 * requests.
 */
package com.weldemex.module_core.http

import com.weldemex.module_common.BuildConfig
import com.weldemex.module_common.network.FlowCallAdapterFactory
import com.weldemex.module_common.network.RawConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's one Retrofit: HOST_URL (or the server named by the system property `zhishi.server`),
 * the routing and header interceptors, raw String bodies before Gson, services returning Flow.
 */
class RetrofitUtils private constructor() {
    companion object {
        @Volatile
        private var instance: RetrofitUtils? = null

        /**
         * Double-checked locking: the volatile field makes the first check lock-free, and the
         * second check, under the lock, stops two threads from building two instances.
         */
        fun getInstance(): RetrofitUtils =
            instance ?: synchronized(this) { instance ?: RetrofitUtils().also { instance = it } }
    }

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("zhishi.server") ?: BuildConfig.HOST_URL)
        .client(OkHttpClient.Builder().addInterceptor(MoreBaseUrlInterceptor()).addInterceptor(HeaderInterceptor()).build())
        .addConverterFactory(RawConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(FlowCallAdapterFactory.create())
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
