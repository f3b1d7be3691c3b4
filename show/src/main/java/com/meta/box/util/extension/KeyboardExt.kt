package com.meta.box.util.extension

import android.view.View
import com.common.ext.ViewExtKt

/** Focuses the view and opens the soft keyboard for it. */
fun View.showKeyboard() = ViewExtKt.showKeyboard(this)
