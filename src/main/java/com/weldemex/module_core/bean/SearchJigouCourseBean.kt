/*
 * Carries search results as a total, a state string and a nullable data list.
 */
package com.weldemex.module_core.bean

data class SearchJigouCourseBean(
    val total: Int,
    val state: String,
    val data: List<JigouInfoCompulsoryCourse>?
)
