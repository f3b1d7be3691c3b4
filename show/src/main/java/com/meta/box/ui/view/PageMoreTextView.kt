package com.meta.box.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The in/out detail page's game description (the page sets its text only). */
class PageMoreTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
