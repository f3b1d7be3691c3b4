package com.meta.box.util

import android.view.View

/** Enables (or disables) the view. */
fun View.setEnable(enable: Boolean = true) {
    isEnabled = enable
}
