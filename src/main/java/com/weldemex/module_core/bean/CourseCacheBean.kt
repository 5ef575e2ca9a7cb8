/*
 * Pairs a course with its lesson list, both non-null.
 */
package com.weldemex.module_core.bean

data class CourseCacheBean(
    val course: CourseData,
    val lesson: List<LessonBean>
)
