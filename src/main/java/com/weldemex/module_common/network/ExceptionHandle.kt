package com.weldemex.module_common.network

import android.net.ParseException
import com.google.gson.JsonParseException
import com.weldemex.module_common.base.IBaseResponse
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * Error carried to the UI: a business or HTTP code and a message fit to show.
 */
class ResponseThrowable(val code: Int, val errMsg: String, cause: Throwable? = null) :
    Exception(errMsg, cause) {

    /** A response the server marked as failed; its msg (or error) becomes the message. */
    constructor(response: IBaseResponse<*>) : this(
        response.code(),
        response.msg().takeUnless { it.isNullOrBlank() } ?: response.error().orEmpty()
    )
}

/**
 * Turns any failure of a request into a [ResponseThrowable].
 */
object ExceptionHandle {
    const val UNKNOWN = 1000
    const val PARSE_ERROR = 1001
    const val NETWORK_ERROR = 1002
    const val SSL_ERROR = 1005
    const val TIMEOUT_ERROR = 1006
    const val UNKNOWN_HOST = 1007

    /**
     * A [ResponseThrowable] passes through unchanged; an HTTP error keeps its status code and
     * takes the "message" of a JSON error body when there is one.
     */
    fun handleException(e: Throwable): ResponseThrowable = when (e) {
        is ResponseThrowable -> e
        is HttpException -> ResponseThrowable(e.code(), errorBodyMessage(e) ?: "网络错误(${e.code()})", e)
        is JsonParseException, is JSONException, is ParseException ->
            ResponseThrowable(PARSE_ERROR, "解析错误", e)
        is ConnectException -> ResponseThrowable(NETWORK_ERROR, "连接失败，请检查网络", e)
        is SSLException -> ResponseThrowable(SSL_ERROR, "证书验证失败", e)
        is SocketTimeoutException -> ResponseThrowable(TIMEOUT_ERROR, "连接超时", e)
        is UnknownHostException -> ResponseThrowable(UNKNOWN_HOST, "网络不可用", e)
        else -> ResponseThrowable(UNKNOWN, e.message ?: "未知错误", e)
    }

    private fun errorBodyMessage(e: HttpException): String? = try {
        e.response()?.errorBody()?.string()?.let { JSONObject(it).optString("message") }
            ?.takeIf { it.isNotBlank() }
    } catch (ignored: Exception) {
        null
    }
}
