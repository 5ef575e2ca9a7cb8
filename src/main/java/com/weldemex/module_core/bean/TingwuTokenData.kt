package com.weldemex.module_core.bean

import com.google.gson.annotations.SerializedName

/**
 * 听悟Token数据
 * 后端返回字段：app_key, token, meeting_join_url, task_id, task_key（蛇形命名）
 * 兼容：驼峰命名的 meetingJoinUrl / taskId / taskKey 等，通过 @SerializedName alternate 兼容
 */
data class TingwuTokenData(
    @SerializedName("app_key")
    val app_key: String = "",

    @SerializedName("token")
    val token: String = "",

    @SerializedName(value = "meeting_join_url", alternate = ["meetingJoinUrl", "MeetingJoinUrl"])
    val meeting_join_url: String = "",

    @SerializedName(value = "task_id", alternate = ["taskId", "TaskId"])
    val task_id: String = "",

    @SerializedName(value = "task_key", alternate = ["taskKey", "TaskKey"])
    val task_key: String = ""
)
