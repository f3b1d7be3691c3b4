package com.meta.box.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The "back" chip of the main screen: its icon and text are children laid out in a row. */
class ScrollBackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
