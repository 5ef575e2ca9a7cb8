/*
 * Carries a page of live search results, with integer limit, offset and total.
 */
package com.weldemex.module_core.bean

data class SearchLiveBean(
    val limit: Int,
    val offset: Int,
    val total: Int,
    val zlives: List<MainHomeAdLive>
)
