package com.meta.box.data.kv

import com.tencent.mmkv.MMKV

/**
 * A group of keys in one MMKV file; every key of the group starts with [prefix].
 * Callers read the store as `kv`/`mmkv` and the prefix as `prefix`/`keyPrefix`.
 */
open class KvSection(@JvmField val mmkv: MMKV, @JvmField val prefix: String) {
    @JvmField val kv: MMKV = mmkv
    @JvmField val keyPrefix: String = prefix

    protected fun key(name: String) = prefix + name
}
