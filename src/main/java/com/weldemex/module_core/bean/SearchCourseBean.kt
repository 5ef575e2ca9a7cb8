/*
 * Carries one page of course search results, where courses may be null.
 */
package com.weldemex.module_core.bean

import java.util.ArrayList

data class SearchCourseBean(
    val limit: String,
    val offset: String,
    val total: Int,
    val courses: ArrayList<CourseData>?
)
