package com.weldemex.module_common.extend

import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.base.IBaseResponse
import com.weldemex.module_common.network.ExceptionHandle
import com.weldemex.module_common.network.ResponseThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Emits the data of a successful response; a failed one is thrown as [ResponseThrowable].
 */
fun <T> Flow<IBaseResponse<T>>.asSuccess(): Flow<T> =
    map { if (it.isSuccess) it.data() else throw ResponseThrowable(it) }

/**
 * Like [asSuccess] but emits the whole response, for callers that read its status and message.
 */
fun <T> Flow<IBaseResponse<T>>.asSuccessForResult(): Flow<IBaseResponse<T>> =
    onEach { if (!it.isSuccess) throw ResponseThrowable(it) }

/**
 * Shows the loading dialog with [message] while the flow runs (when [showLoading]); on completion,
 * success or error, dismisses it and ends the screen's refresh/load-more.
 */
fun <T> Flow<T>.bindLoading(
    viewModel: BaseViewModel,
    showLoading: Boolean = true,
    message: String = "加载中..."
): Flow<T> = onStart {
    if (showLoading) viewModel.defUI.showDialog.postValue(message)
}.onCompletion {
    if (showLoading) viewModel.defUI.dismissDialog.postValue(Unit)
    viewModel.defUI.dismissRefreshAndLoad.postValue(Unit)
}

/**
 * Catches a failure upstream and hands it to [action] as a [ResponseThrowable].
 */
fun <T> Flow<T>.netCache(action: (ResponseThrowable) -> Unit): Flow<T> =
    catch { action(ExceptionHandle.handleException(it)) }
