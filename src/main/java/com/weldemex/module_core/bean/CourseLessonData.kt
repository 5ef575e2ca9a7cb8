/*
 * Wraps one lesson, which may be null.
 */
package com.weldemex.module_core.bean

data class CourseLessonData(
    val lesson: LessonBean?
)
