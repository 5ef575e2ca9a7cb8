/*
 * Holds a nullable status map with string keys and values, plus the nullable id of the lesson
 * being learned.
 */
package com.weldemex.module_core.bean

data class CourseLearnStatusBean(
    val status: Map<String, String>?,
    val learnLessonId: String?
) {
    /**
     * Source retention means this annotation is discarded after compilation.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class LearnStatus {
        companion object {
            // 当前学习用户 未学习
            const val NONE = "none"

            // 当前学习用户 学习中
            const val LEARNING = "learning"

            // 当前学习用户 已学完
            const val FINISHED = "finished"
        }
    }
}
