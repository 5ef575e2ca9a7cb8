/*
 * Wraps a nullable map of join status data keyed by string.
 */
package com.weldemex.module_core.bean

import java.util.HashMap

data class CourseJoinStatusBean(
    val joinstatus: HashMap<String, JoinstatusData>?
)
