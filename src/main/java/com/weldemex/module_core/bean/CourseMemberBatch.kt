/*
 * Describes the batch referenced by a course member response. Every field is a non-null string
 * except description, which is typed Any and so has no fixed type.
 */
package com.weldemex.module_core.bean

data class CourseMemberBatch(
    val createdTime: String,
    val deadline: String,
    val description: Any,
    val digits: String,
    val fullDiscountPrice: String,
    val generatedNum: String,
    val id: String,
    val money: String,
    val name: String,
    val prefix: String,
    val rate: String,
    val showInCourse: String,
    val targetId: String,
    val targetType: String,
    val templateId: String,
    val token: String,
    val type: String,
    val usedNum: String
)
