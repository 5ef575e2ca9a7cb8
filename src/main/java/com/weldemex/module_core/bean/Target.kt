/*
 * Pairs a target id and type with nullable ViplevelData and CourseData.
 */
package com.weldemex.module_core.bean

data class Target(val id: Int, val type: String, val viplevel: ViplevelData?, val course: CourseData?)
