/*
 * Supplies the fragment's arguments Bundle on demand, throwing IllegalStateException when the
 * fragment has none.
 */
package com.meta.box.ui.realname

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ArgumentsProvider(
    private val fragment: Fragment
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
