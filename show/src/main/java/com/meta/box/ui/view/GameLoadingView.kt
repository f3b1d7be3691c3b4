package com.meta.box.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Download progress over a game icon: the part still to load is covered by a dark pie that
 * shrinks clockwise as [setProgress] (0..100) grows.
 */
class GameLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x99000000.toInt() }
    private val oval = RectF()
    private var progress = 0

    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    fun getProgress(): Int = progress

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = maxOf(width, height) * 1.5f
        oval.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        val start = -90f + 360f * progress / 100
        canvas.save()
        canvas.clipRect(0, 0, width, height)
        canvas.drawArc(oval, start, 360f * (100 - progress) / 100, true, paint)
        canvas.restore()
    }
}
