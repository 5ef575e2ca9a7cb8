/*
 * Wraps ViewPager's touch handling so that an IllegalArgumentException thrown while intercepting
 * or handling an event is caught. The event is then reported as not consumed (false), and the app
 * does not crash.
 */
package com.weldemex.zhishi.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** ViewPager that ignores the pointer-index errors a nested zoom/scroll view can raise. */
class HackyViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        try { super.onInterceptTouchEvent(ev) } catch (e: IllegalArgumentException) { false }

    override fun onTouchEvent(ev: MotionEvent): Boolean =
        try { super.onTouchEvent(ev) } catch (e: IllegalArgumentException) { false }
}
