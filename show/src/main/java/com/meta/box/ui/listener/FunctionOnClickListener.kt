package com.meta.box.ui.listener

import android.view.View

/** A click listener that hands the clicked view to a function. */
class FunctionOnClickListener(private val listener: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        listener(v)
    }
}
