/*
 * Reads and writes the play-mode index through AsShardPreUtils, so the panel opens on the saved
 * choice.
 */
package com.weldemex.module_core.view

import android.content.Context
import android.util.AttributeSet
import com.weldemex.module_common.utils.AsShardPreUtils

/**
 * Play mode chooser (index 0 next lesson, 1 repeat the lesson, 2 loop the list), saved as AS_PLAY_LOOP.
 */
class ZSLoopSettingView(context: Context, attrs: AttributeSet?) : ZSSettingView(context, attrs) {
    companion object {
        val LOOP_ARRAY: List<String> = listOf("自动续播", "单集循环", "列表循环")
    }

    /**
     * Gives 0 when nothing has been saved yet.
     */
    override fun getDefaultSetting(): Int = AsShardPreUtils.getInstant().getIntPreferenceByParamName("AS_PLAY_LOOP", 0)

    override fun itemClickListener(position: Int) {
        // Saved before the highlight moves, so a later setList reads the same index back.
        AsShardPreUtils.getInstant().setIntPreference("AS_PLAY_LOOP", position)
        setItemSelectedIndex(position)
    }
}
