/*
 * Holds day and start and end time strings plus a state, and can be Java-serialized because every
 * field is a String.
 */
package com.weldemex.module_core.bean

import java.io.Serializable

data class State(
    val days: String,
    val endTime: String,
    val dayLabel: String,
    val startTime: String,
    val state: String
) : Serializable
