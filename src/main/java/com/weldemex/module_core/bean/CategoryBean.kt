/*
 * Wraps a non-null list of CourseCategory entries, so readers need no null check.
 */
package com.weldemex.module_core.bean

data class CategoryBean(
        val categories: List<CourseCategory>
)
