/*
 * Fades a registered view in as this scroll view moves down, turning the scroll offset into an
 * alpha from 0 to 1. Full opacity is reached at 500 pixels, or, once a height reference view is
 * set, at a distance recomputed on each measure.
 */
package com.weldemex.zhishi.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

/**
 * 渐变ScrollView
 */
class FadingScrollView : ScrollView {

    private var fadingView: View? = null
    private var fadingHeightView: View? = null
    private var oldY = 0

    /**
     * 当达到该像素值时，view的透明度会变成1
     */
    private var fadingHeight = 500

    constructor(context: Context?) : super(context) {}

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * 设置渐变view
     */
    fun setFadingView(view: View?){
        fadingView = view
    }

    /**
     * 设置高度基准
     */
    fun setFadingHeightView(v: View?){
        fadingHeightView = v
    }

    @SuppressLint("Override")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec:Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (fadingHeightView != null) {
            // fadingView must also be set by then, since it is dereferenced with !!; heights 600
            // and 100 give 500.
            fadingHeight = fadingHeightView!!.measuredHeight - fadingView!!.measuredHeight
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        //t改变的值
        val y = t

        val f:Float =
            when {
                // With fadingHeight 500, an offset of 800 gives alpha 1, 250 gives 0.5 and 20
                // gives 0, so small scrolls near the top leave the view transparent.
                y > fadingHeight -> fadingHeight.toFloat()
                y <= 30 -> 0f
                else -> y.toFloat()
            }

        val fading = f/fadingHeight

        updateActionBarAlpha(fading)
    }

    fun updateActionBarAlpha(alpha: Float) {
        try {
            // The exception thrown for an unset fadingView is printed and swallowed, so scrolling
            // goes on without a fading view.
            setActionBarAlpha(alpha)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @Throws(Exception::class)
    fun setActionBarAlpha(alpha: Float) {
        if(fadingView == null) throw Exception("fadingView is null...")
        fadingView?.alpha = alpha
    }
}
