/*
 * Clips the drawn image to a rounded rectangle or a circle and strokes an optional border along
 * the same outline. Shape, radius, border width and colour are read once from the NiceImageView
 * attributes at construction. onDraw rebuilds the outline from the current size on every draw,
 * reusing one Path and one RectF.
 */
package com.weldemex.module_core.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.weldemex.module_core.R

/**
 * An image view drawn as a circle or with rounded corners, with an optional border.
 */
class NiceImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private val isCircle: Boolean
    private val cornerRadius: Float
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val path = Path()
    private val rect = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NiceImageView)
        isCircle = a.getBoolean(R.styleable.NiceImageView_is_circle, false)
        cornerRadius = a.getDimension(R.styleable.NiceImageView_corner_radius, 0f)
        borderPaint.strokeWidth = a.getDimension(R.styleable.NiceImageView_border_width, 0f)
        borderPaint.color = a.getColor(R.styleable.NiceImageView_border_color, 0xFFFFFFFF.toInt())
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // The stroke is centred on the path, so pulling the outline in by half its width keeps the
        // whole border inside the view; a 4px border gives an inset of 2.
        val inset = borderPaint.strokeWidth / 2
        rect.set(inset, inset, width - inset, height - inset)
        // For a circle the radius is half the shorter inset side: a 100×80 view with a 4px border
        // gives a 96×76 rect and a radius of 38.
        val radius = if (isCircle) minOf(rect.width(), rect.height()) / 2 else cornerRadius
        path.reset()
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
        // The border is drawn after restore so the clip doesn't cut off its outer half; a zero
        // stroke width would draw a one-pixel hairline, so it is skipped.
        if (borderPaint.strokeWidth > 0) canvas.drawPath(path, borderPaint)
    }
}
