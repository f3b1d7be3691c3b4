package shared.app.main.util.span

import android.content.res.Resources
import android.graphics.Paint
import android.text.style.LineHeightSpan

/** Makes the line it covers [heightDp] dp tall: a thin gap between two parts of a text. */
class TagSpan(private val heightDp: Int) : LineHeightSpan {

    override fun chooseHeight(text: CharSequence?, start: Int, end: Int, spanstartv: Int, lineHeight: Int, fm: Paint.FontMetricsInt) {
        val height = (heightDp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        fm.top = 0
        fm.ascent = 0
        fm.descent = height
        fm.bottom = height
    }
}
