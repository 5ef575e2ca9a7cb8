/*
 * Describes one node of a category tree whose sub-categories sit in the nullable childs list.
 */
package com.weldemex.module_core.bean

/**
 * Only selected can change after construction.
 */
data class CourseCategory(
    val id: String,
    val code: String,
    val name: String,
    val icon: String,
    val path: String,
    val weight: String,
    val groupId: String,
    val description: String,
    val depth: String,
    val childs: List<CourseCategory>?,
    var selected: Boolean = false,
    val isVipCategory: Int
)
