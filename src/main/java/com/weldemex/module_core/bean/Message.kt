/*
 * Holds one notification record whose fields are all Strings, with only targetId and targetType
 * nullable.
 */
package com.weldemex.module_core.bean

data class Message(
    val id: String,
    val userId: String,
    val type: String,
    val batchId: String,
    val createdTime: String,
    val isRead: String,
    val message: String,
    val targetId: String?,
    val targetType: String?
)
