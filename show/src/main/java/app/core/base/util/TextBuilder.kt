package app.core.base.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Builds a styled text piece by piece: [append] a piece, then style that last piece ([color]). */
class TextBuilder {
    @JvmField val text = SpannableStringBuilder()
    private var start = 0

    fun append(piece: CharSequence): TextBuilder {
        start = text.length
        text.append(piece)
        return this
    }

    /** Colours the piece appended last. */
    fun color(color: Int): TextBuilder {
        text.setSpan(ForegroundColorSpan(color), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
