/*
 * Holds one hot-tag record whose fields are all non-null, with ids, times and hits kept as strings
 * and ishot as a Boolean.
 */
package com.weldemex.module_core.bean

data class HotTagData(
    val createdTime: String,
    val hits: String,
    val id: String,
    val ishot: Boolean,
    val keyword: String,
    val targetId: String,
    val targetType: String,
    val updatedTime: String
)
