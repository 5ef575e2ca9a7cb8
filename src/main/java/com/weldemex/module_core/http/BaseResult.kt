/*
 * Adapts a response with message, error and detail fields to IBaseResponse; code() always returns
 * 0 and isSuccess() always returns true, whatever the payload holds.
 */
package com.weldemex.module_core.http

import com.weldemex.module_common.base.IBaseResponse

data class BaseResult<T>(
    val message: String,
    val error: String,
    val detail: T
) : IBaseResponse<T> {
    override fun code(): Int {
        return 0
    }

    override fun error(): String {
        return error
    }

    override fun msg(): String {
        return message
    }

    override fun data(): T {
        return detail
    }

    override fun isSuccess(): Boolean {
        return true
    }

}
