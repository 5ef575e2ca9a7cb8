package com.weldemex.module_common.utils

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

/**
 * Debounces clicks per view.
 */
object AntiShakeUtils {
    private const val INTERVAL = 500L
    private val lastClicks = WeakHashMap<View, Long>()

    /** True when [view] was last clicked less than 500 ms ago; otherwise records this click. */
    @JvmStatic
    fun isInvalidClick(view: View): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClicks[view]
        if (last != null && now - last < INTERVAL) return true
        lastClicks[view] = now
        return false
    }
}
