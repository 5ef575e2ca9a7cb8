package com.weldemex.module_core.bean

/**
 * 删除录音任务请求体
 */
data class RecordTaskDeleteRequest(
    val task_id: String = ""
)
