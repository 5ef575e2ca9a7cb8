/*
 * Bundles Int start and limit, a nullable String total and a nullable Message list.
 */
package com.weldemex.module_core.bean

data class MessageBean(
    val start: Int,
    val total: String?,
    val limit: Int,
    val notifications: List<Message>?
)
