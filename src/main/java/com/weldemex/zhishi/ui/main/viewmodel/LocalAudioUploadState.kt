/*
 * Models a local audio upload as exactly one of four states: idle, uploading, success carrying the
 * started offline task, or error carrying a message.
 */
package com.weldemex.zhishi.ui.main.viewmodel

import com.weldemex.module_core.bean.OfflineTaskStartData

sealed interface LocalAudioUploadState {
    object Idle : LocalAudioUploadState
    object Uploading : LocalAudioUploadState
    data class Success(val task: OfflineTaskStartData) : LocalAudioUploadState
    data class Error(val message: String) : LocalAudioUploadState
}
