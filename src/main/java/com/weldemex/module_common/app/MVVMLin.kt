package com.weldemex.module_common.app

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.weldemex.module_common.network.ExceptionHandle
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine exception handlers for network work.
 */
object MVVMLin {
    private const val TAG = "MVVMLin"

    /** Logs the error and toasts its message. */
    val netException = CoroutineExceptionHandler { _, e ->
        val error = ExceptionHandle.handleException(e)
        LogUtils.e(TAG, error.code, error.errMsg, e)
        if (error.errMsg.isNotBlank()) ToastUtils.showShort(error.errMsg)
    }

    /** Logs the error only. */
    val noToastNet = CoroutineExceptionHandler { _, e ->
        val error = ExceptionHandle.handleException(e)
        LogUtils.e(TAG, error.code, error.errMsg, e)
    }
}
