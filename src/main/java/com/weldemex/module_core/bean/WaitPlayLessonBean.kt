/*
 * Holds a lesson together with an Int position; both fields can be reassigned.
 */
package com.weldemex.module_core.bean

data class WaitPlayLessonBean(
    var lesson: LessonBean,
    var pos: Int
)
