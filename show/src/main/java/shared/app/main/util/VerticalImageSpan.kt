package shared.app.main.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An image in text, centred on the text line, with [marginLeft] / [marginRight] pixels of space
 * beside it; [verticalAlignment] is ImageSpan's (2 = ALIGN_CENTER).
 */
class VerticalImageSpan(
    drawable: Drawable,
    private val marginLeft: Int,
    private val marginRight: Int,
    verticalAlignment: Int
) : ImageSpan(drawable, verticalAlignment) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        marginLeft + drawable.bounds.width() + marginRight

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        canvas.save()
        canvas.translate(x + marginLeft, (top + bottom - d.bounds.height()) / 2f)
        d.draw(canvas)
        canvas.restore()
    }
}
