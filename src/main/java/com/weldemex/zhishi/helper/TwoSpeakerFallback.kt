/*
 * Labels transcript items as speaker 1 or 2. A Session carries the current speaker and the
 * previous end time between calls, so items must be fed in time order, and reset is needed before
 * starting an unrelated sequence. Items whose own id is accepted pass through unchanged. Every
 * other item is returned as a copy with the inferred id and hasSpeakerId set to false, which keeps
 * inferred labels distinguishable.
 */
package com.weldemex.zhishi.helper

import com.weldemex.zhishi.helper.AliSpeechRecognizer.TranscribeItem
import kotlin.math.max

/**
 * 双人口播降级策略。
 *
 * 条目已带有效的 speaker_id（1 或 2）时直接采用；否则按上一句结束到本句开始的
 * 停顿判断，超过阈值就在 A/B 之间切换。
 *
 * [Session] 是增量式状态机：逐句调用 [Session.assign]。
 */
object TwoSpeakerFallback {
    /** 表示停顿到当前句的间隔（ms），超过该阈值就切换 A/B。 */
    const val SPEAKER_SWITCH_GAP_MS = 2000L

    /** 用同一个 Session 按顺序为全部条目分配说话人。 */
    fun assignAll(items: List<TranscribeItem>): List<TranscribeItem> =
        Session().let { session -> items.map(session::assign) }

    class Session {
        private var hasPreviousItem = false
        private var currentSpeakerId = 1
        private var previousEndTimeMs = 0L

        fun assign(item: TranscribeItem): TranscribeItem {
            val normalized = item
            // Only ids 1 and 2 are trusted, so an item flagged with speakerId 3 falls through to
            // the gap rule.
            if (normalized.hasSpeakerId && normalized.speakerId in 1..2) {
                updateState(normalized, normalized.speakerId)
                return normalized
            }
            // The first item never switches, so an unlabeled sequence starts as speaker 1.
            if (hasPreviousItem && shouldSwitchSpeaker(normalized.startTimeMs)) {
                currentSpeakerId = if (currentSpeakerId == 1) 2 else 1
            }
            updateState(normalized, currentSpeakerId)
            return normalized.copy(
                speakerId = currentSpeakerId,
                hasSpeakerId = false,
            )
        }

        /** 清空停顿/说话人状态。 */
        fun reset() {
            hasPreviousItem = false
            currentSpeakerId = 1
            previousEndTimeMs = 0L
        }

        private fun shouldSwitchSpeaker(startTimeMs: Long): Boolean {
            // A zero start time or zero previous end time disables switching. For example, with a
            // previous end of 5000 and a start of 7500, the gap is 2500 and the speaker switches;
            // a gap of exactly 2000 does not.
            return startTimeMs > 0L &&
                previousEndTimeMs > 0L &&
                startTimeMs - previousEndTimeMs > SPEAKER_SWITCH_GAP_MS
        }

        private fun updateState(item: TranscribeItem, assignedSpeakerId: Int) {
            if (assignedSpeakerId in 1..2) {
                currentSpeakerId = assignedSpeakerId
            }
            // A missing or negative end time falls back to the start time, so the next gap is
            // measured from the latest known point.
            previousEndTimeMs = max(
                item.startTimeMs,
                max(item.endTimeMs, 0L),
            )
            hasPreviousItem = true
        }
    }
}
