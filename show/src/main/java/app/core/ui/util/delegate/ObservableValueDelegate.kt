package app.core.ui.util.delegate

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** An activity property read once from the start extras, under the property's name. */
class ObservableValueDelegate<T>(private val provider: LazyValueProvider<T>) : ReadOnlyProperty<Activity, T> {

    private var read = false
    private var value: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        if (!read) {
            value = provider.provide(thisRef.intent?.extras, property.name)
            read = true
        }
        return value as T
    }
}
