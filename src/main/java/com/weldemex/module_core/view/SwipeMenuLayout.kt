/*
 * Lays the content child at full width and the menu children in a row just past its right edge. It
 * reveals the menus by scrolling the whole group left as the finger drags. onInterceptTouchEvent
 * claims a horizontal drag past the touch slop, onTouchEvent follows the finger, and on release
 * the row animates fully open or shut. The companion's viewCache is shared by every instance and
 * holds the one open row, so a touch on another row closes it.
 */
package com.weldemex.module_core.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

/**
 * A list row whose first child is the content and whose other children are menus hidden at its
 * right, revealed by swiping left. At most one row stays open.
 */
class SwipeMenuLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {
    companion object {
        /**
         * Set only by smoothExpand; cleared when that row closes or leaves the window.
         */
        private var viewCache: SwipeMenuLayout? = null

        /** The row that is open now, if any. */
        @JvmStatic
        fun getViewCache(): SwipeMenuLayout? = viewCache
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var menuWidth = 0
    private var downX = 0f
    private var lastX = 0f
    private var dragging = false
    private var animator: ValueAnimator? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        menuWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Menus get an unspecified width so each takes its natural size instead of sharing the
            // row's width.
            val widthSpec = if (i == 0) widthMeasureSpec else MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            measureChild(child, widthSpec, heightMeasureSpec)
            // menuWidth is the sum of the menu widths, e.g. 80 + 120 = 200, and caps how far the
            // row may scroll.
            if (i > 0) menuWidth += child.measuredWidth
            height = maxOf(height, child.measuredHeight)
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.layout(left, 0, left + child.measuredWidth, measuredHeight)
            left += child.measuredWidth
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
                dragging = false
                // A new touch on any other row shuts the open one first.
                if (viewCache != null && viewCache != this) viewCache?.smoothClose()
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) dragging = true
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                parent.requestDisallowInterceptTouchEvent(true)
                // Dragging left makes lastX − x positive and opens further: a 30px move from
                // scrollX 50 gives 80, clamped to 0..menuWidth.
                scrollTo((scrollX + (lastX - ev.x)).toInt().coerceIn(0, menuWidth), 0)
                lastX = ev.x
            }
            // Release past half decides the end state: with menuWidth 200, scrollX 101 opens fully
            // and 100 closes.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (scrollX > menuWidth / 2) smoothExpand() else smoothClose()
        }
        return true
    }

    fun smoothExpand() {
        viewCache = this
        animateTo(menuWidth)
    }

    fun smoothClose() {
        if (viewCache == this) viewCache = null
        animateTo(0)
    }

    private fun animateTo(x: Int) {
        // Any running slide is cancelled so only one animator drives scrollX; the new one starts
        // from wherever the row is now.
        animator?.cancel()
        animator = ValueAnimator.ofInt(scrollX, x).apply {
            addUpdateListener { scrollTo(it.animatedValue as Int, 0) }
            duration = 200
            start()
        }
    }

    override fun onDetachedFromWindow() {
        if (viewCache == this) viewCache = null
        super.onDetachedFromWindow()
    }
}
