package core.app.main.util.property

import androidx.fragment.app.Fragment
import app.core.ui.util.delegate.LazyValueProvider
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A fragment property read from its arguments, under the property's name (the fragment form of ObservableValueDelegate). */
class ArgumentProperty<T>(private val provider: LazyValueProvider<T>) : ReadOnlyProperty<Fragment, T> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        provider.provide(thisRef.arguments, property.name)
}
