/*
 * Keeps the speed choice in VideoUtils as an index into RATE_ARRAY, and the panel opens on that
 * saved index.
 */
package com.weldemex.module_core.view

import android.content.Context
import android.util.AttributeSet
import com.weldemex.module_core.utils.VideoUtils

/**
 * Play speed chooser: the choice is saved as the default speed (VideoUtils.getDefaultRateSetting).
 */
open class ZSRateSettingView(context: Context, attrs: AttributeSet?) : ZSSettingView(context, attrs) {
    companion object {
        /**
         * Exposed as a plain static field for Java callers.
         */
        @JvmField
        val RATE_ARRAY: List<String> = listOf("0.75", "1.0", "1.25", "1.5", "2.0")
    }

    override fun getDefaultSetting(): Int = VideoUtils.getDefaultRateSetting(context)

    override fun itemClickListener(position: Int) {
        // position is an index into RATE_ARRAY, e.g. 3 for "1.5".
        VideoUtils.setDefaultRateSetting(position)
        setItemSelectedIndex(position)
    }
}
