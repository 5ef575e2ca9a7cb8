/*
 * String keys under which the recommendation, message sound and vibrate settings are stored.
 */
package com.weldemex.module_core.constants

/**
 * Preference keys of the user's settings.
 */
object AsShareConstant {
    const val RECOMMEND_TYPE = "AS_RECOMMEND_TYPE"
    const val MSG_SOUND = "AS_MSG_SOUND"
    const val MSG_VIBRATE = "AS_MSG_VIBRATE"
}
