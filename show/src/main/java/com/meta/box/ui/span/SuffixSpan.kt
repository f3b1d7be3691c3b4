package com.meta.box.ui.span

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.meta.box.ui.view.FolderTextView

/**
 * The folding text's "collapse"/"expand" hint: a tap folds the whole text, the next unfolds it
 * again (the view starts with the whole text shown).
 */
class SuffixSpan(private val view: FolderTextView) : ClickableSpan() {
    private var wholeShown = true

    override fun onClick(widget: View) {
        view.setFold(wholeShown)
        wholeShown = !wholeShown
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.parseColor("#FF5000")
        ds.isUnderlineText = false
    }
}
