/*
 * A click callback that accepts any View and does nothing.
 */
package com.meta.box.ui.home

import android.view.View

object EmptyClickListener : Function1<View, Unit> {
    override fun invoke(view: View) {
    }
}
