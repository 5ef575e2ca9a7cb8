/*
 * Adapts the jigou response shape to IBaseResponse: success means state equals "success" exactly
 * (case-sensitive), code() is always 0 and error() is always empty.
 */
package com.weldemex.module_core.http

import com.weldemex.module_common.base.IBaseResponse

data class JigouResult<T>(
    val state: String,
    val message: String,
    val data: T
) : IBaseResponse<T> {
    override fun code(): Int {
        return 0
    }

    override fun error(): String {
        return ""
    }

    override fun msg(): String {
        return message
    }

    override fun data(): T {
        return data
    }

    override fun isSuccess(): Boolean {
        return state == "success"
    }
}
