/*
 * Calls back() on the fragment when the captured text is null or empty; otherwise it only returns
 * Unit.
 */
package com.meta.box.ui.realname

import kotlin.jvm.internal.Lambda

class BackIfEmptyAction(
    private val text: String?,
    private val fragment: RealNameFragment
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val text = this.text
        if (text == null || text.length == 0) {
            fragment.back()
        }
        return Unit
    }
}
