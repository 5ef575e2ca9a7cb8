/*
 * Holds the ApiService client, created lazily on first access of mService, and a shared instance
 * built with double-checked locking; subclasses may override mService.
 */
package com.weldemex.module_core.http

/**
 * 全局网络请求基类
 */
open class BaseRepository {
    /**
     * 获取网络请求WebApi
     */
    open val mService: ApiService by lazy {
        RetrofitUtils.getInstance().create(ApiService::class.java)
    }

    companion object {

        @Volatile
        private var instance: BaseRepository? = null

        fun getInstance(): BaseRepository {
            return instance ?: synchronized(this) {
                instance ?: BaseRepository().also { instance = it }
            }
        }
    }
}
