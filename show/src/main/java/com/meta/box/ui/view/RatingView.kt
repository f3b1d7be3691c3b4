package com.meta.box.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A game's score as five marks, as many filled (orange) as [rating] says, out of 5. */
class RatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var rating: Float = 0f
        set(value) {
            field = value.coerceIn(0f, 5f)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        val radius = minOf(height / 2f, width / 10f)
        for (i in 0 until 5) {
            paint.color = if (i + 0.5f <= rating) Color.rgb(0xFF, 0x8A, 0x00) else Color.rgb(0xCC, 0xCC, 0xCC)
            canvas.drawCircle(radius + i * radius * 2, height / 2f, radius * 0.8f, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (10 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size * 5, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }
}
