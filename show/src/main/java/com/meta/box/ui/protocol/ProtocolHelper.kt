package com.meta.box.ui.protocol

import com.meta.box.data.kv.MetaKV
import org.koin.core.context.GlobalContext

/** Whether the user agreed to the user agreement and privacy policy (kept in MetaKV). */
object ProtocolHelper {

    private const val KEY_PROTOCOL_AGREED = "key_protocol_agreed"

    private val kv get() = GlobalContext.get().get<MetaKV>().defaultKV()

    @JvmStatic
    fun needShowProtocol(): Boolean = !kv.getBoolean(KEY_PROTOCOL_AGREED, false)

    @JvmStatic
    fun agree() {
        kv.putBoolean(KEY_PROTOCOL_AGREED, true)
    }
}
