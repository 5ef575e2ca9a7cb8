/*
 * Room row for one lesson download by one user, recording where its media lives, its download
 * status and progress, and the course it belongs to. Status values come from the DownLoadStatus
 * constants, which the DAO compares by number.
 */
package com.weldemex.module_core.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlin.annotation.AnnotationRetention

@Entity(
    tableName = "lesson_entity",
    indices = [Index(value = ["lessonId"], name = "indexLessonid")]
)
data class LessonEntity(
    @PrimaryKey(autoGenerate = true)
    var uid: Int,
    var lessonId: Int,
    var userId: String,
    var joinTime: Long,
    var mediaUri: String,
    var mediaSource: String,
    var mediaStorage: String,
    var vid: String,
    var playAuth: String,
    var downLoadStatus: Int,
    var downLoadProgress: Int,
    var size: Long,
    var lessonName: String,
    var seq: String,
    var courseId: String,
    var courseName: String,
    var storageType: String,
    var courseImg: String
) {
    /**
     * Declared outside the primary constructor, so it is left out of equals, hashCode, copy and
     * toString.
     */
    var isCheck: Boolean = false

    @Retention(AnnotationRetention.SOURCE)
    annotation class DownLoadStatus {
        companion object {
            const val WAIT = 0
            const val SUCCESS = 1
            const val STOP = 2
            const val ERROR = 3
        }
    }
}
