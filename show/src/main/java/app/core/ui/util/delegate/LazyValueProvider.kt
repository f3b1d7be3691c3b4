package app.core.ui.util.delegate

import android.os.Bundle

/** Reads one value of an activity's start extras; the key is the property's name. */
fun interface LazyValueProvider<T> {
    fun provide(extras: Bundle?, key: String): T
}
