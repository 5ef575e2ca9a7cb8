/*
 * Wraps a nullable list of lessons, so null and empty can differ.
 */
package com.weldemex.module_core.bean

data class CourseLessonDetailBean(
        val lessons : List<LessonBean>?
)
