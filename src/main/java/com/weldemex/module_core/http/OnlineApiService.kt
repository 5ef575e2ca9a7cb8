/*
 * Declares one Retrofit POST whose raw JSON RequestBody is sent with the baseUrl:online marker,
 * which MoreBaseUrlInterceptor uses to route it, and returns a Flow.
 */
package com.weldemex.module_core.http

import com.weldemex.module_core.bean.FilterRowsBean
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 在线学习平台相关的服务
 */
interface OnlineApiService {
    @POST("api/v2/open/worksheet/getFilterRows")
    @Headers("baseUrl:online","Content-type:application/json;charset=UTF-8")
    fun getFilterRows(@Body route: RequestBody): Flow<FilterRowsBean>
}
