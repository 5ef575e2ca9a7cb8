/*
 * Board with a background, titles, an introduction and a non-null list of courses; implements
 * Serializable.
 */
package com.weldemex.module_core.bean

import java.io.Serializable

data class BoardCourse(
    val background:String,
    val courseData:List<com.weldemex.module_core.bean.CourseData>,
    val introduction:String,
    val title:String,
    val topTitle:String
):Serializable
