/*
 * Drives the recording-task screen: it starts offline transcription tasks, uploads a local audio
 * file and turns it into a task, pages through the task list, and renames, deletes, loads,
 * re-summarizes and exports tasks through HomeRepository. Each operation runs in its own launched
 * coroutine and reports its result by emitting on a dedicated SharedFlow. The local upload instead
 * keeps its progress in a StateFlow that the UI resets with clearLocalAudioUploadState. Errors
 * that MemberCenterHelper marks as purchase-required are not treated as failures; they fire
 * membershipRequired instead. The page field is shared between getRecordTaskList calls and drives
 * paging.
 */
package com.weldemex.zhishi.ui.main.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.format.DateFormat
import com.blankj.utilcode.util.LogUtils
import com.weldemex.module_common.base.BaseViewModel
import com.weldemex.module_common.extend.asSuccess
import com.weldemex.module_common.extend.bindLoading
import com.weldemex.module_common.network.ExceptionHandle
import com.weldemex.module_core.bean.OfflineTaskStartData
import com.weldemex.module_core.bean.OfflineTaskStartRequest
import com.weldemex.module_core.bean.RecordTaskDeleteRequest
import com.weldemex.module_core.bean.RecordTaskDetailData
import com.weldemex.module_core.bean.RecordTaskExportData
import com.weldemex.module_core.bean.RecordTaskExportRequest
import com.weldemex.module_core.bean.RecordTaskIdData
import com.weldemex.module_core.bean.RecordTaskListData
import com.weldemex.module_core.bean.RecordTaskRetrySummaryRequest
import com.weldemex.module_core.bean.RecordTaskUpdateTitleRequest
import com.weldemex.module_core.bean.RecordingUploadSignRequest
import com.weldemex.module_core.http.InjectorUtil
import com.weldemex.module_core.http.repository.HomeRepository
import com.weldemex.module_core.utils.MyAppUtils
import com.weldemex.zhishi.helper.MemberCenterHelper
import com.weldemex.zhishi.helper.RecordingOssUploader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

class MainRecordViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "MainRecordViewModel"
    }

    /**
     * Resolved lazily on first use, so InjectorUtil is not touched until a request is made.
     */
    private val homeRepository: HomeRepository by lazy { InjectorUtil.homeRepository }

    /** 录音任务列表页码 */
    var page = 1

    /** 录音任务列表页大小 */
    var pageSize = 20

    /**
     * A MutableSharedFlow built with no arguments has no replay, so an emission made while no
     * collector is active is not delivered later.
     */
    private val _offlineTask = MutableSharedFlow<OfflineTaskStartData>()
    val offlineTask: SharedFlow<OfflineTaskStartData> = _offlineTask

    /** 最近一次创建的离线转写任务标题 */
    var currentOfflineTaskTitle: String = ""
        /**
         * Written only by startOfflineTask and uploadLocalAudio, which lets the UI read the title
         * of the task it has just received.
         */
        private set


    /** 需要会员时通知UI */
    private val _membershipRequired = MutableSharedFlow<Unit>()
    val membershipRequired: SharedFlow<Unit> = _membershipRequired

    /** 本地录音上传状态 */
    private val _localAudioUploadState =
        MutableStateFlow<LocalAudioUploadState>(LocalAudioUploadState.Idle)
    /**
     * Being a StateFlow, it keeps the latest state, so a collector that subscribes late still sees
     * an upload that is in progress or has finished.
     */
    val localAudioUploadState: StateFlow<LocalAudioUploadState> = _localAudioUploadState

    /** 创建一个离线录音任务 */
    fun startOfflineTask(request: OfflineTaskStartRequest) {
        // Set before the request is launched, so the title changes even when task creation fails;
        // a null title is stored as an empty string.
        currentOfflineTaskTitle = request.title.orEmpty()
        launch {
            homeRepository.startOfflineTask(request).asSuccess().bindLoading(
                viewModel = this@MainRecordViewModel,
                showLoading = true
            ).catch { e:  Throwable ->
                val errorInfo = ExceptionHandle.handleException(e)
                // Other errors are rethrown and leave the chain. A purchase-required error is
                // swallowed here, and the UI is told to show the membership prompt.
                if (!MemberCenterHelper.isPurchaseRequired(errorInfo.code)) {
                    throw e
                }
                _membershipRequired.emit(Unit)
            }.collect {
                // Only a successful start reaches this point, which is why offlineTask never
                // carries a failed result.
                _offlineTask.emit(it)
            }
        }
    }

    /**
     * Runs four steps in order: inspect the file, get a signed upload target, upload to it, then
     * create an offline task from the returned file_url. State moves from Uploading to Success,
     * Error or Idle.
     */
    fun uploadLocalAudio(context: Context, uri: Uri) {
        // A call made while an upload is running is ignored; Success and Error do not block a new
        // upload.
        if (_localAudioUploadState.value == LocalAudioUploadState.Uploading) return
        // The application context is used inside the coroutine so it does not hold on to the
        // caller's Activity.
        val appContext = context.applicationContext
        _localAudioUploadState.value = LocalAudioUploadState.Uploading

        launch {
            try {
                val inspectedAudio = RecordingOssUploader.inspect(appContext, uri)

                // first() takes the first emission. If that emission is null, error() throws, and
                // the catch below turns it into an Error state.
                val sign = homeRepository.signRecordingUpload(
                    RecordingUploadSignRequest(
                        file_name = inspectedAudio.fileName,
                        file_size = inspectedAudio.fileSize,
                        content_type = inspectedAudio.contentType,
                    )
                ).asSuccess().first() ?: error("获取音频上传地址失败")

                RecordingOssUploader.upload(appContext, inspectedAudio, sign)

                // The generated title is stored in currentOfflineTaskTitle before the task request
                // is made, so it matches the title sent to the server.
                currentOfflineTaskTitle = "未命名录音 ${DateFormat.format(
                    "yyyy/MM/dd HH:mm",
                    System.currentTimeMillis()
                )}"

                val task = homeRepository.startOfflineTask(
                    OfflineTaskStartRequest(
                        device_id = MyAppUtils.getDeviceSerial(),
                        file_url = sign.file_url,
                        title = currentOfflineTaskTitle,
                        duration_sec = inspectedAudio.durationSec
                    )
                ).asSuccess().first() ?: error("创建离线转写任务失败")

                // Uses the task returned by startOfflineTask; unlike startOfflineTask(), this path
                // does not emit on offlineTask.
                _localAudioUploadState.emit(LocalAudioUploadState.Success(task))
            } catch (ce: CancellationException) {
                // Cancellation is rethrown so that a cancelled coroutine is not reported as an
                // upload Error.
                throw ce
            } catch (e: Throwable) {
                LogUtils.e(TAG, "上传录音并创建离线转写任务失败", e)
                val errorInfo = ExceptionHandle.handleException(e)
                // The state goes back to Idle before membershipRequired fires, so the UI shows no
                // error while it prompts for membership.
                if (MemberCenterHelper.isPurchaseRequired(errorInfo.code)) {
                    _localAudioUploadState.emit(LocalAudioUploadState.Idle)
                    _membershipRequired.emit(Unit)
                } else {
                    // If the handled error has a blank message, the fixed retry hint is shown
                    // instead.
                    val message = errorInfo.errMsg.takeIf { it.isNotBlank() } ?: "上传录音失败，请稍后重试"
                    _localAudioUploadState.emit(LocalAudioUploadState.Error(message))
                }
            } finally {
                // The read grant on the URI is released whether the upload succeeded or failed.
                // Any exception from the release, for example when no grant was persisted, is
                // ignored.
                runCatching {
                    appContext.contentResolver.releasePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
            }
        }
    }

    /**
     * The UI calls this after it has handled Success or Error, so that a later collector does not
     * act on the same result again.
     */
    fun clearLocalAudioUploadState() {
        _localAudioUploadState.value = LocalAudioUploadState.Idle
    }

    private val _recordTaskList = MutableSharedFlow<RecordTaskListData>()
    val mRecordTaskList: SharedFlow<RecordTaskListData> = _recordTaskList


    /** 静默刷新得到的录音任务第一页 */
    private val _recordTaskFirstPage = MutableSharedFlow<RecordTaskListData>()
    val recordTaskFirstPage: SharedFlow<RecordTaskListData> = _recordTaskFirstPage


    /**
     * 录音任务列表
     * @param isRefresh 是否刷新
     * @param isLoading 是否显示loading
     */
    fun getRecordTaskList(isRefresh: Boolean = true, isLoading: Boolean = false) {
        launch {
            // The page counter is changed before the request; a failed load-more steps it back so
            // the same page is requested again, and a refresh always resets it to 1.
            if (isRefresh) {
                page = 1
            } else {
                page++
            }
            // Example: after page 2 has loaded, a load-more sets page to 3 and requests 3. If it
            // fails while page is still 3, page goes back to 2.
            val requestedPage = page
            homeRepository.getRecordTaskList(page, pageSize).asSuccess().bindLoading(
                viewModel = this@MainRecordViewModel,
                showLoading = isLoading
            ).catch { e: Throwable ->
                if (!isRefresh && page == requestedPage) {
                    // The rollback is skipped if another call changed page after this request
                    // started, so that call's newer value is kept.
                    page = requestedPage - 1
                }
                throw e
            }.collect {
                _recordTaskList.emit(it)
            }
        }
    }




    /** 不显示loading地刷新录音任务第一页 */
    fun refreshRecordTaskListFirstPage() {
        launch {
            // Always requests page 1 and never touches the page field, so load-more paging
            // continues from where it was. There is no catch, so failures propagate to launch.
            homeRepository.getRecordTaskList(1, pageSize).asSuccess().bindLoading(
                viewModel = this@MainRecordViewModel,
                showLoading = false
            ).collect {
                // Null results are skipped rather than emitted to the first-page flow.
                if (it != null) {
                    _recordTaskFirstPage.emit(it)
                }
            }
        }
    }

    private val _recordTaskUpdateTitle = MutableSharedFlow<RecordTaskIdData>()
    val mRecordTaskUpdateTitle: SharedFlow<RecordTaskIdData> = _recordTaskUpdateTitle



    /**
     * 更新录音任务标题
     * @param isLoading 是否显示loading
     */
    fun updateRecordTaskTitle(taskId: String, title: String, isLoading: Boolean = true) {
        launch {
            homeRepository.updateRecordTaskTitle(RecordTaskUpdateTitleRequest(taskId, title))
                .asSuccess().bindLoading(
                    viewModel = this@MainRecordViewModel,
                    showLoading = isLoading
                ).collect {
                    // Emits the response data from the server, not the request, so collectors
                    // receive what the server returned.
                    _recordTaskUpdateTitle.emit(it)
                }
        }
    }

    private val _recordTaskDelete = MutableSharedFlow<String>()
    val mRecordTaskDelete: SharedFlow<String> = _recordTaskDelete


    /**
     * 删除录音任务
     * @param isLoading 是否显示loading
     */
    fun deleteRecordTask(taskId: String, isLoading: Boolean = true) {
        launch {
            homeRepository.deleteRecordTask(RecordTaskDeleteRequest(taskId)).asSuccess()
                .bindLoading(
                    viewModel = this@MainRecordViewModel,
                    showLoading = isLoading
                ).collect {
                    // Emits the taskId that was passed in rather than the response, so the UI can
                    // remove that item from its list.
                    _recordTaskDelete.emit(taskId)
                }
        }
    }

    private val _recordTaskDetail = MutableSharedFlow<RecordTaskDetailData>()
    val mRecordTaskDetail: SharedFlow<RecordTaskDetailData> = _recordTaskDetail


    /**
     * 录音任务详情
     * @param isLoading 是否显示loading
     */
    fun getRecordTaskDetail(taskId: String, isLoading: Boolean = true) {
        launch {
            homeRepository.getRecordTaskDetail(taskId).asSuccess().bindLoading(
                viewModel = this@MainRecordViewModel,
                showLoading = isLoading
            ).collect {
                // Each call emits one detail. Collectors have to use the data to match it to a
                // task, because concurrent calls are not otherwise kept apart.
                _recordTaskDetail.emit(it)
            }
        }
    }

    private val _retryRecordTaskSummary = MutableSharedFlow<RetryRecordTaskSummaryState>()
    val retryRecordTaskSummary: SharedFlow<RetryRecordTaskSummaryState> = _retryRecordTaskSummary

    /** 手动重新触发录音任务总结，失败时先发出Error再抛出异常 */
    fun retryRecordTaskSummary(taskId: String) {
        // No bindLoading here, so no loading indicator is shown. The caller learns the outcome
        // only through retryRecordTaskSummary.
        launch {
            homeRepository.retryRecordTaskSummary(RecordTaskRetrySummaryRequest(taskId))
                .asSuccess()
                .catch {
                    // Error is emitted first so the UI can update, then the exception is rethrown
                    // to launch's handling.
                    _retryRecordTaskSummary.emit(RetryRecordTaskSummaryState.Error)
                    throw it
                }
                .collect {
                    _retryRecordTaskSummary.emit(RetryRecordTaskSummaryState.Success(it))
                }
        }
    }

    private val _recordTaskExport = MutableSharedFlow<RecordTaskExportData>()
    val recordTaskExport: SharedFlow<RecordTaskExportData> = _recordTaskExport


    /**
     * 导出录音任务文本
     */
    fun exportRecordTask(
        taskId: String,
        includeTranscript: Boolean,
        includeSummary: Boolean
    ) {
        launch {
            // The loading indicator is always shown with the export message, whatever the caller
            // wants.
            homeRepository.exportRecordTask(
                RecordTaskExportRequest(taskId, includeTranscript, includeSummary)
            ).asSuccess().bindLoading(
                viewModel = this@MainRecordViewModel,
                showLoading = true,
                message = "正在导出"
            ).collect {
                _recordTaskExport.emit(it)
            }
        }
    }


}
