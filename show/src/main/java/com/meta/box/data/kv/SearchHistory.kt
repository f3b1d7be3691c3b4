package com.meta.box.data.kv

import com.tencent.mmkv.MMKV

/**
 * The words searched on this device, the oldest first, as the search screen reads and changes them;
 * [preferences] writes the changed set back under its key, keeping the order.
 */
class SearchHistory(val preferences: Preferences) {
    val history: MutableSet<String>? = preferences.getStringSet(KEY)

    class Preferences(private val kv: MMKV) {
        fun getStringSet(key: String): MutableSet<String> =
            LinkedHashSet(kv.decodeString(key)?.split('\n')?.filter { it.isNotEmpty() } ?: emptyList())

        fun putStringSet(key: String, values: Set<String>?) {
            kv.encode(key, values?.joinToString("\n") ?: "")
        }
    }

    companion object {
        const val KEY = "key_search_history"
    }
}
