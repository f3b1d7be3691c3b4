package app.shared.core.util.config

import timber.log.Timber
import java.lang.reflect.Modifier

/**
 * The app's build settings (`com.meta.box.BuildConfig`), read and changed by field name for the
 * developer build-config screen. A changed value holds in this process; a constant (a final field)
 * cannot be changed.
 */
object BuildConfigHelper {
    private const val BUILD_CONFIG = "com.meta.box.BuildConfig"

    var buildConfigClazz: Class<*> = Class.forName(BUILD_CONFIG)
        private set

    /** Looks the class up again (the settings as they stand now). */
    fun refresh() {
        buildConfigClazz = Class.forName(BUILD_CONFIG)
    }

    /** The field's value; null when it is null or there is no such field. */
    fun getValue(name: String): Any? = try {
        buildConfigClazz.getField(name).get(null)
    } catch (e: NoSuchFieldException) {
        null
    }

    fun setValue(name: String, value: Any?) {
        try {
            val field = buildConfigClazz.getField(name)
            if (Modifier.isFinal(field.modifiers)) {
                Timber.w("BuildConfig.%s is a constant, not changed", name)
                return
            }
            field.set(null, value)
        } catch (e: ReflectiveOperationException) {
            Timber.e(e, "BuildConfig.%s not set", name)
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "BuildConfig.%s not set", name)
        }
    }
}
