/*
 * Mutable process-wide flags, all false until code assigns them.
 */
package com.weldemex.module_core.constants

/**
 * In-memory copies of the settings stored under the AsShareConstant keys.
 */
object Constant {
    var RECOMMEND_TYPE = false
    var MSG_SOUND = false
    var MSG_VIBRATE = false
}
