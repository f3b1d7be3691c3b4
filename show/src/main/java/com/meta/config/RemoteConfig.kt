package com.meta.config

import com.tencent.mmkv.MMKV

/**
 * Switches and numbers set from the server. A value the server has not sent reads as the
 * default the caller gives.
 */
object RemoteConfig {

    // read on each call: MMKV hands out the store of the app's current start
    private val kv: MMKV get() = MMKV.mmkvWithID("remote_config")

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T {
        if (!kv.containsKey(key)) return default
        return when (default) {
            is Boolean -> kv.decodeBool(key, default) as T
            is Int -> kv.decodeInt(key, default) as T
            is Long -> kv.decodeLong(key, default) as T
            is Float -> kv.decodeFloat(key, default) as T
            is String -> kv.decodeString(key, default) as T
            else -> default
        }
    }
}
