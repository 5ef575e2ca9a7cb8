/*
 * Serializable pairing of a title and categoryId with a non-null list of CourseData.
 */
package com.weldemex.module_core.bean

import java.io.Serializable

data class CategoryCourse(
        val categoryId: String,
        val courseData: List<CourseData>,
        val title: String
):Serializable
