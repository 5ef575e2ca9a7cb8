/*
 * Holds one lesson record as a Serializable data class. Most fields are nullable strings, and a
 * few are var so callers can update playback, study and selection state after construction; a
 * companion object adds three Int level codes.
 */
package com.weldemex.module_core.bean

import java.io.Serializable

/**
 * Equality, hashCode and copy cover every constructor property, including the mutable ones, so
 * changing isCheck or downLoadStatus changes equals results and the hash. Java serialization
 * succeeds only if the PlayAuthBean held in playAuth is serializable too.
 */
data class LessonBean(
        val aliyunMediaId: String?,
        val chapterId: String?,
        val content: String?,
        val copyId: String?,
        val courseId: String?,
        val createdTime: String?,
        val doTimes: String?,
        val endTime: String?,
        val exerciseId: String?,
        val finishedPercentage: String?,
        val free: Int,
        val frontHidden: String?,
        val giveCredit: String?,
        val homeworkId: String?,
        val id: Int,
        val itemType: String?,
        val learnedNum: String?,
        val length: String?,
        val liveProvider: String?,
        val materialNum: String?,
        val mediaId: String?,
        val mediaName: String?,
        val mediaSource: String,
        var mediaUri: String,
        val memberNum: String?,
        val number: String?,
        val parentId: String,
        val playback_type: String,
        val quizNum: String,
        var remainderTime: Double,
        val replayStatus: String,
        val seq: String,
        val startTime: String,
        val status: String,
        val storageType: String,
        val summary: String,
        val testMode: String,
        val testStartTime: String,
        val title: String,
        val vid: String,
        val playAuth: PlayAuthBean,
        val type: String,
        val updatedTime: String,
        val userId: String,
        val viewedNum: String,
        val mediaStorage: String,
        val watchTime: String?,
        var studyStatus: String?,
        var isCheck: Boolean = false,
        var isJoin: Boolean = false,
        var downLoadStatus : Int = 0
) : Serializable {

    // Being const, these values are inlined wherever they are used.
    companion object {
        const val UNIT = 0
        const val CHAPTER = 1
        const val LESSON = 2
    }

}
