/*
 * Carries the optional type string as navigation arguments, written under the "type" key by
 * toBundle and read back by fromBundle.
 */
package com.meta.box.ui.youthslimit

import android.os.Bundle
import androidx.navigation.NavArgs

data class YouthsPasswordFragmentArgs(
    val type: String? = null
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("type", type)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = YouthsPasswordFragmentArgs(
            bundle.apply { classLoader = YouthsPasswordFragmentArgs::class.java.classLoader }
                .run { if (containsKey("type")) getString("type") else null }
        )
    }
}
