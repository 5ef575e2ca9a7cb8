/*
 * Shows resolution choices on top of the rate-setting view by giving each item a fixed width and
 * adding a pixel-height suffix to three known quality titles; a tapped position becomes the
 * selected index, which is also reported as the default.
 */
package com.weldemex.module_core.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.weldemex.module_common.extend.dp2px

/**
 * 分辨率选择设置
 */
class ZSResolutionSettingView(context: Context, attrs: AttributeSet?) :
    ZSRateSettingView(context, attrs) {

    companion object {

        @JvmStatic
        fun coverTitle(title: String): String {
            // Only an exact match of one of the three titles gets a suffix, so "高清" becomes
            // "高清720P", while any other title comes back unchanged.
            return when (title) {
                "标清" -> "$title" + "480P"
                "高清" -> "$title" + "720P"
                "超清" -> "$title" + "1080P"
                else -> title
            }
        }
    }

    override fun renderItem(textView: TextView, title: String) {
        textView.text = coverTitle(title)
        // The existing layout params are changed in place, so each item view must already have
        // layout params when it is rendered.
        textView.layoutParams.width = dp2px(100)
    }

    override fun itemClickListener(position: Int) {
        setItemSelectedIndex(position)
    }


    override fun getDefaultSetting(): Int {
        // The default is the current selection rather than a fixed index, so after a tap it
        // follows the tapped position.
        return mItemSelectedIndex
    }


}
