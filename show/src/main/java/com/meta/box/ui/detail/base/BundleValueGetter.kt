/*
 * Reads a value for a key from a possibly null Bundle, falling back to the stored default. The
 * target type is fixed to Long, so the when always takes the getLong branch, and the result is
 * returned only when it is a Long; otherwise the default is returned.
 */
package com.meta.box.ui.detail.base

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

class BundleValueGetter(defaultValue: Any?) :
    (Bundle?, String) -> Any? {
    private val defaultValue: Any? = defaultValue
    override fun invoke(bundle: Bundle?, key: String): Any? {
        // With no bundle there is nothing to read, so the key is ignored and the default comes
        // back unchanged.
        if (bundle == null) return defaultValue
        // The value read from the bundle is always a Long
        val type: Class<*> = Long::class.javaObjectType
        with(type) {
            val value: Any? = when (this) {
                Int::class.javaObjectType -> {
                    bundle.getInt(key, defaultValue as? Int ?: 0)
                }

                Boolean::class.javaObjectType -> {
                    bundle.getBoolean(key, defaultValue as? Boolean ?: false)
                }

                Float::class.javaObjectType -> {
                    bundle.getFloat(key, defaultValue as? Float ?: 0f)
                }

                Long::class.javaObjectType -> {
                    // A default that is not a Long becomes 0L here. For example, with default "x"
                    // and a missing key, getLong yields 0L, which passes the Long check below, so
                    // the caller gets 0L and not "x".
                    bundle.getLong(key, defaultValue as? Long ?: 0L)
                }

                Double::class.javaObjectType -> {
                    bundle.getDouble(key, defaultValue as? Double ?: 0.0)
                }

                String::class.javaObjectType -> {
                    bundle.getString(key, defaultValue as? String)
                }

                else -> {
                    val interfaces = this.interfaces
                    if (interfaces.contains(Parcelable::class.java)) {
                        return bundle.getParcelable<Parcelable>(key) ?: defaultValue
                    } else if (interfaces.contains(Serializable::class.java)) {
                        bundle.getSerializable(key)
                    } else {
                        throw IllegalStateException("暂不支持此类型$this")
                    }
                }
            }
            return value as? Long ?: defaultValue
        }
    }
}
