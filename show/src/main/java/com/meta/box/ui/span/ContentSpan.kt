package com.meta.box.ui.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.meta.box.ui.view.FolderTextView

/** The folding text's own words: drawn as plain text; a tap on them does nothing. */
class ContentSpan(private val view: FolderTextView) : ClickableSpan() {
    override fun onClick(widget: View) {}

    override fun updateDrawState(ds: TextPaint) {
        ds.color = view.currentTextColor
        ds.isUnderlineText = false
    }
}
