/*
 * Keeps one shared instance, created through double-checked locking, which builds a Retrofit
 * service on first use. It passes a RequestBody built by the caller straight to the filter-rows
 * call, so the caller sets the encoding and content type.
 */
package com.weldemex.module_core.http.repository

import com.weldemex.module_core.http.BaseRepository
import com.weldemex.module_core.http.OnlineApiService
import com.weldemex.module_core.http.RetrofitUtils

import okhttp3.RequestBody

class OnlineRepository : BaseRepository() {

    companion object {
        @Volatile
        private var instance: OnlineRepository? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: OnlineRepository().also { instance = it }
            }
    }

    private val mOnlineApiService by lazy {
        RetrofitUtils.getInstance().create(OnlineApiService::class.java)
    }

    fun getFilterRows(route: RequestBody) = mOnlineApiService.getFilterRows(route)

}
