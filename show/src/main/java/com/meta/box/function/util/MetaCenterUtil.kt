package com.meta.box.function.util

/** Whether this app is the meta-center edition, which updates through its host and not itself. */
object MetaCenterUtil {

    /** This program is the show edition, not the meta-center one. */
    @JvmStatic
    fun isMetaCenter(): Boolean = false
}
