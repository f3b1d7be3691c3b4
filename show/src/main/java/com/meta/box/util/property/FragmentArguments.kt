package com.meta.box.util.property

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** A fragment argument read under the property's name, [default] when the arguments lack it. */
@Suppress("UNCHECKED_CAST")
fun <T> arguments(default: T): ReadOnlyProperty<Fragment, T> = ReadOnlyProperty { fragment, property ->
    (fragment.arguments?.get(property.name) ?: default) as T
}
