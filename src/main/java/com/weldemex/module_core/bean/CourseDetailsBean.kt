/*
 * Combines course data with course member data, either possibly null.
 */
package com.weldemex.module_core.bean

data class CourseDetailsBean(
    val course: CourseData?, // 课程信息
    val member: CourseMemberData? // 课程成员信息
)
