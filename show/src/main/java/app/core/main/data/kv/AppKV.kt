package app.core.main.data.kv

import com.meta.box.data.kv.GameIdStore
import com.meta.box.data.kv.KvSection
import com.meta.box.data.kv.MetaKV
import com.meta.box.data.kv.StoreKV
import com.tencent.mmkv.MMKV
import org.koin.core.context.GlobalContext

/**
 * Key-value store of the game side: youths mode, the real-name state of the last game, the
 * scanned ID card and the per-game records.
 */
class AppKV(private val mmkv: MMKV) {

    constructor() : this(MMKV.mmkvWithID("app_kv"))

    private val youthKV = YouthKV(mmkv)
    private val storeKV = StoreKV(mmkv)

    val realNameKV = RealNameKV(mmkv)
    /** The per-game records: the app's own ([MetaKV]'s), where a game's launch keeps its origin. */
    val gameIdStore: GameIdStore get() = GlobalContext.get().get<MetaKV>().gameIdStore()

    fun youth() = youthKV
    fun store() = storeKV

    class YouthKV(mmkv: MMKV) : KvSection(mmkv, "youth_") {
        var isOpen: Boolean
            get() = kv.getBoolean(key("open"), false)
            set(value) { kv.putBoolean(key("open"), value) }
    }
}

/** The real-name state: `real_name_last_game` holds the package of the last game checked. */
class RealNameKV(mmkv: MMKV) : KvSection(mmkv, "real_name_")
