package com.meta.box.function.pandora

import shared.app.main.function.pandora.PandoraConfigStore

/**
 * The toggle values kept on this device, read while the Pandora SDK is not ready: the values the
 * developer toggle screen saves ([PandoraConfigStore], as text), while its local switch is on.
 */
object PandoraConfig {

    @JvmField
    val store = Store()

    class Store {
        /** The value kept under [key], read as the type of [defValue]; [defValue] if none is. */
        @Suppress("UNCHECKED_CAST")
        fun <T> get(key: String, defValue: T): T {
            if (!PandoraConfigStore.getToggleStatus()) return defValue
            val text = PandoraConfigStore.getValue(key, "")
            if (text.isNullOrEmpty()) return defValue
            return when (defValue) {
                is Boolean -> text.toBoolean()
                is Int -> text.toIntOrNull() ?: defValue
                is Long -> text.toLongOrNull() ?: defValue
                is Float -> text.toFloatOrNull() ?: defValue
                is String -> text
                else -> defValue
            } as T
        }
    }
}
