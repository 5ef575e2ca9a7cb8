/*
 * Fills its two rows with white text at construction. getDefaultSetting isn't overridden, so the
 * index stays -1 and no row is highlighted.
 */
package com.weldemex.module_core.view

import android.content.Context
import android.util.AttributeSet

/**
 * Share target chooser: 0 WeChat chat, 1 WeChat moments.
 */
class ZSShareSettingView(context: Context, attrs: AttributeSet?) : ZSSettingView(context, attrs) {
    init {
        setDefaultColor("#ffffff")
        setList(listOf("微信好友", "朋友圈"))
    }
}
