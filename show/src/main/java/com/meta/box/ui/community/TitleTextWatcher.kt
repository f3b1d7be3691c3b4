package com.meta.box.ui.community

import android.text.Editable
import android.text.TextWatcher

/** The publish button looks active only while the title holds text. */
class TitleTextWatcher(private val fragment: PublishFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.binding.layoutPublish.alpha = if (s.isNullOrBlank()) 0.5f else 1f
    }
}
