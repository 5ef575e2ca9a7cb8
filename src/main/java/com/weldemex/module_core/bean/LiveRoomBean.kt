package com.weldemex.module_core.bean

/**
 * @Description: 直播详情（单个）
 */
data class LiveRoomBean(
    val course: MainHomeAdLive,
    val member: Member,
    val user: UserBean,
    val url: String,
    val couponTemplates: String?,
    val watchSetting: WatchSetting
)
