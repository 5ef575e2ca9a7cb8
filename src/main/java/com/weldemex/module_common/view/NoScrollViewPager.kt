/*
 * Stops a ViewPager from swiping by refusing every touch event, so the page changes only when code
 * moves it.
 */
package com.weldemex.module_common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager that does not swipe; pages change only through setCurrentItem (e.g. a tab click).
 */
class NoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    /**
     * Never intercepting leaves touches to the views inside the pages.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false

    override fun onTouchEvent(ev: MotionEvent): Boolean = false
}
