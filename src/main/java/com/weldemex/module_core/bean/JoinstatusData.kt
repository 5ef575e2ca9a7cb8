/*
 * Holds a user's join record for one course, every field as a String.
 */
package com.weldemex.module_core.bean

data class JoinstatusData(
    val courseId: String,
    val deadline: String,
    val id: String,
    val isLearned: String,
    val joinedType: String,
    val userId: String
)
