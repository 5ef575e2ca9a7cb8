package com.weldemex.module_core.bean

/**
 * @Description: 直播历史（多个）
 */
data class LiveHistoryBean(
    val offset: String?,
    val limit: String?,
    val total: String?,
    val zlives: List<MainHomeAdLive>
)
