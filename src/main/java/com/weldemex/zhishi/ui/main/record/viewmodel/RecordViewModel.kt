/*
 * Starts and stops a realtime task through the home repository and reports each outcome as a
 * one-shot shared flow event. It also keeps the current task and its title. Starting records the
 * title first. On success it stores the returned task and emits it. A failure whose code means a
 * purchase is required emits membershipRequired instead. Stopping clears the stored task on
 * success and emits the result, while any failure becomes an error message event. Both requests
 * show loading while they run.
 */
package com.weldemex.zhishi.ui.main.record.viewmodel

import androidx.lifecycle.MutableLiveData
import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_common.network.ExceptionHandle
import com.weldemex.module_core.bean.RealtimeTaskStartData
import com.weldemex.module_core.bean.RealtimeTaskStartRequest
import com.weldemex.module_core.bean.RealtimeTaskStopData
import com.weldemex.module_core.bean.RealtimeTaskStopRequest
import com.weldemex.module_core.http.InjectorUtil
import com.weldemex.module_core.http.repository.HomeRepository
import com.weldemex.zhishi.helper.MemberCenterHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch

class RecordViewModel : BaseViewModel() {

    private val homeRepository: HomeRepository by lazy {
        InjectorUtil.getHomeRepository()
    }

    /**
     * Starts false and is handed out as the mutable LiveData itself, so callers and observers
     * share one instance.
     */
    private val isStartRecord = MutableLiveData(false)

    fun isStartRecord() = isStartRecord

    var currentRealtimeTaskTitle: String = ""
        private set

    var currentRealtimeTask: RealtimeTaskStartData? = null
        private set

    /**
     * These flows have no replay and no buffer, so an event emitted while nothing is collecting is
     * dropped.
     */
    private val _realtimeTask = MutableSharedFlow<RealtimeTaskStartData>()
    val realtimeTask: SharedFlow<RealtimeTaskStartData> = _realtimeTask

    private val _membershipRequired = MutableSharedFlow<Unit>()
    val membershipRequired: SharedFlow<Unit> = _membershipRequired

    private val _realtimeTaskStopped = MutableSharedFlow<RealtimeTaskStopData>()
    val realtimeTaskStopped: SharedFlow<RealtimeTaskStopData> = _realtimeTaskStopped

    private val _realtimeTaskStopError = MutableSharedFlow<String>()
    val realtimeTaskStopError: SharedFlow<String> = _realtimeTaskStopError

    fun startRealtimeTask(request: RealtimeTaskStartRequest) {
        // Set before the request is sent, so it holds the requested title even if starting fails,
        // and a null title becomes an empty string.
        currentRealtimeTaskTitle = request.title.orEmpty()
        launch {
            homeRepository.startRealtimeTask(request)
                .asSuccess()
                .bindLoading(this@RecordViewModel, true)
                .catch { e ->
                    val exception = ExceptionHandle.handleException(e)
                    if (MemberCenterHelper.isPurchaseRequired(exception.code)) {
                        _membershipRequired.emit(Unit)
                    } else {
                        // Any other error leaves the flow and propagates to the launching
                        // coroutine, and no start event is emitted.
                        throw e
                    }
                }
                .collect {
                    currentRealtimeTask = it
                    _realtimeTask.emit(it)
                }
        }
    }

    fun stopRealtimeTask(request: RealtimeTaskStopRequest) {
        launch {
            homeRepository.stopRealtimeTask(request)
                .asSuccess()
                .bindLoading(this@RecordViewModel, true)
                .catch { e ->
                    val message = ExceptionHandle.handleException(e).errMsg.takeIf { it.isNotBlank() }
                        ?: "结束录音失败，请稍后重试"
                    _realtimeTaskStopError.emit(message)
                }
                .collect {
                    // Cleared only after a successful stop, so after a failed stop the previous
                    // task is still held.
                    currentRealtimeTask = null
                    _realtimeTaskStopped.emit(it)
                }
        }
    }
}
