/*
 * Draws nine evenly spaced bars whose heights rotate by one position on every tick, so the pattern
 * looks like a moving wave. `startCountDown` posts a Runnable on the view's own queue; the
 * Runnable bumps `step`, invalidates and reposts itself every 150 ms until `stopCountDown` removes
 * it. `running` keeps a second start from adding a second loop.
 */
package com.weldemex.zhishi.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.weldemex.zhishi.R

/**
 * The wave bars shown while a lesson plays as audio: they move every 150 ms between startCountDown and stopCountDown.
 */
class AudioWaveView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.color_4DA3FF) }
    private var step = 0
    private var running = false
    private val tick = object : Runnable {
        override fun run() {
            step++
            invalidate()
            postDelayed(this, 150)
        }
    }

    fun startCountDown() {
        if (running) return
        running = true
        post(tick)
    }

    fun stopCountDown() {
        running = false
        removeCallbacks(tick)
    }

    override fun onDraw(canvas: Canvas) {
        val bars = 9
        // The width is cut into 18 equal slots, and bar `i` fills slot `2i`, so the gaps are as
        // wide as the bars.
        val w = width / (bars * 2f)
        for (i in 0 until bars) {
            // The height fraction is 0.3 + 0.7 × ((i + step) % 9) / 8. At step 0, bar 0 is 0.3 of
            // the height and bar 8 is full height. At step 1, bar 8 wraps to 0.3, so the tallest
            // bar shifts left by one each tick.
            val h = height * (0.3f + 0.7f * (((i + step) % bars) / (bars - 1f)))
            canvas.drawRect(w * (2 * i), (height - h) / 2, w * (2 * i + 1), (height + h) / 2, paint)
        }
    }
}
