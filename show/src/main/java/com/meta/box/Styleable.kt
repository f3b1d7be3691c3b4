package com.meta.box

import com.telriro.show.R

/** The attribute arrays the app's custom views read their XML attributes with. */
object Styleable {
    @JvmField val TITLE_BAR_LAYOUT: IntArray = R.styleable.TitleBarLayout
}
