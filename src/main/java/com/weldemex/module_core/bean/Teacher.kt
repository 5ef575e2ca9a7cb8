/*
 * Serializable record of a teacher's advisor id, nickname and two avatar strings.
 */
package com.weldemex.module_core.bean

import java.io.Serializable

data class Teacher(
    val advisorId: String,
    val avatar: String,
    val nickname: String,
    val smallAvatar: String
) : Serializable
