/*
 * Holds a course list that may be null, so readers must handle its absence, plus integer total and
 * offset values.
 */
package com.weldemex.module_core.bean

data class JigouCourseBean(
    val courses: List<JigouInfoCompulsoryCourse>?,
    val total: Int,
    val offset: Int
)
