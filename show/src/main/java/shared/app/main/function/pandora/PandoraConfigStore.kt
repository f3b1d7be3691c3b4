package shared.app.main.function.pandora

import com.tencent.mmkv.MMKV

/** The toggle values the developer screen keeps on this device, and its on/off switch. */
object PandoraConfigStore {
    private const val TOGGLE_STATUS = "pandora_toggle_developer_enable"

    private val kv: MMKV get() = MMKV.mmkvWithID("pandora_developer")

    fun getToggleStatus(): Boolean = kv.decodeBool(TOGGLE_STATUS, false)

    fun setToggleStatus(enabled: Boolean) {
        kv.encode(TOGGLE_STATUS, enabled)
    }

    /** The value kept for [key]; [defValue] when none is. */
    fun getValue(key: String, defValue: String): String? = kv.decodeString(key, defValue)

    fun putValue(key: String, value: String) {
        kv.encode(key, value)
    }
}
