package shared.app.main.ui.developer.model

import kotlin.reflect.KClass

/**
 * One toggle of the developer screen: its key, name and description, the value kept on this
 * device, the Pandora service's value, the values to pick from and the type its editor takes.
 */
class PandoraToggleItem(
    @JvmField val key: String,
    @JvmField val name: String,
    @JvmField val desc: String,
    @JvmField val value: String,
    @JvmField val onlineValue: String,
    @JvmField val selectArray: Array<String>?,
    @JvmField var type: KClass<*>?
)
