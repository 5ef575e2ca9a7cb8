package com.weldemex.module_core.bean

import com.google.gson.annotations.SerializedName

// 课程章节MP4获取返回结果
data class CourseMp4DownloadData(
    @SerializedName("PlayURL") val playURL: String
)
