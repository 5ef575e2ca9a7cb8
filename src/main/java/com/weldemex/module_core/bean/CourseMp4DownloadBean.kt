package com.weldemex.module_core.bean

// 课程章节MP4获取返回结果
data class CourseMp4DownloadBean(
    val data: CourseMp4DownloadData?
)
