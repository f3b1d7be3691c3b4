package app.core.main.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Marks the searched words in a text. */
object HighlightUtil {
    private const val HIGHLIGHT_COLOR = 0xFFFF7210.toInt()

    /**
     * [text] with each occurrence of [keyword] (in any case) coloured; the text as given when
     * either is empty.
     */
    @JvmStatic
    fun highlight(text: String?, keyword: String?): CharSequence? {
        if (text.isNullOrEmpty() || keyword.isNullOrEmpty()) return text
        val result = SpannableString(text)
        var start = text.indexOf(keyword, ignoreCase = true)
        while (start >= 0) {
            val end = start + keyword.length
            result.setSpan(ForegroundColorSpan(HIGHLIGHT_COLOR), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = text.indexOf(keyword, end, ignoreCase = true)
        }
        return result
    }
}
