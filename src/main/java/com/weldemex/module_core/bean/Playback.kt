/*
 * Holds one playback record as an immutable set of values, nearly all non-null strings; being
 * Serializable, a whole instance can be written out with Java object serialization.
 */
package com.weldemex.module_core.bean

import java.io.Serializable

/**
 * Only tags, mediaUri and pullUrlHigh may be null, and serializing throws if tags holds a
 * non-Serializable value. Counts and times are strings, so callers must parse them.
 */
data class Playback(
    val id: String,
    val courseId: String,
    val chapterId: String,
    val number: String,
    val seq: String,
    val free: String,
    val status: String,
    val title: String,
    val summary: String,
    val tags: Any?,
    val type: String,
    val content: String,
    val giveCredit: String,
    val requireCredit: String,
    val mediaId: String,
    val mediaSource: String,
    val mediaName: String,
    val mediaUri: String?,
    val homeworkId: String,
    val exerciseId: String,
    val length : String,
    val materialNum: String,
    val quizNum: String,
    val learnedNum: String,
    val viewedNum: String,
    val startTime: String,
    val endTime: String,
    val memberNum: String,
    val replayStatus: String,
    val maxOnlineNum: String,
    val liveProvider: String,
    val userId: String,
    val createdTime: String,
    val updatedTime: String,
    val copyId: String,
    val testMode: String,
    val testStartTime: String,
    val finishedPercentage: String,
    val pullUrl: String,
    val pushUrl: String,
    val liveType: String,
    val pullUrlHigh: String?,
    val aliyunMediaId: String,
    val playback_type: String,
    val frontHidden: String
) : Serializable
