/*
 * Wraps an AI-platform response as IBaseResponse: code, message and data pass straight through,
 * success means code == 200, error() always returns an empty string, and no override reads state.
 */
package com.weldemex.module_core.http

import com.weldemex.module_common.base.IBaseResponse

/**
 * AI 平台统一响应
 */
data class AiResult<T>(
    val code: Int,
    val state: String,
    val message: String,
    val data: T?
) : IBaseResponse<T> {

    override fun code(): Int {
        return code
    }

    override fun msg(): String {
        return message
    }

    override fun data(): T? {
        return data
    }

    override fun isSuccess(): Boolean = code == 200

    override fun error(): String {
        return ""
    }
}
