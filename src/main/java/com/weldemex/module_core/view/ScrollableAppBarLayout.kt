/*
 * Exposes AppBarLayout.setExpanded with expanded fixed to true, so callers only choose whether the
 * change animates.
 */
package com.weldemex.module_core.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

/**
 * App bar that screens can open fully again from code.
 */
class ScrollableAppBarLayout(context: Context, attrs: AttributeSet?) : AppBarLayout(context, attrs) {
    fun expandToolbar(animate: Boolean) = setExpanded(true, animate)
}
