package com.meta.box.function.pandora

import com.tencent.mmkv.MMKV

/** The toggle values kept on this device, read while the Pandora SDK is not ready. */
object PandoraConfig {

    @JvmField
    val store = Store()

    class Store {
        private val kv: MMKV by lazy { MMKV.mmkvWithID("pandora_config") }

        /** The value stored under [key], of the type of [defValue]; [defValue] if none is. */
        @Suppress("UNCHECKED_CAST")
        fun <T> get(key: String, defValue: T): T {
            if (!kv.containsKey(key)) return defValue
            return when (defValue) {
                is Boolean -> kv.decodeBool(key, defValue)
                is Int -> kv.decodeInt(key, defValue)
                is Long -> kv.decodeLong(key, defValue)
                is Float -> kv.decodeFloat(key, defValue)
                is String -> kv.decodeString(key, defValue)
                else -> defValue
            } as T
        }
    }
}
