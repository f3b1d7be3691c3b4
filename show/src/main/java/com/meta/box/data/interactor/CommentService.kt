package com.meta.box.data.interactor

import androidx.lifecycle.MutableLiveData
import com.meta.box.data.kv.KvSection
import com.tencent.mmkv.MMKV
import java.util.Calendar

/**
 * App-wide switches and counters kept in MMKV: splash-ad counters, the once-a-day check,
 * first-launch flags, the recommendation switches, youths mode and the download-ad counters.
 */
class CommentService(private val mmkv: MMKV) {

    constructor() : this(MMKV.mmkvWithID("comment_service"))

    val ttAdKV = TTAdKV(mmkv)
    val commonKV = CommonKV(mmkv)
    val appKv = KvSection(mmkv, "app_")
    val recommendKV = RecommendKV(mmkv)
    val recommendState = RecommendState(mmkv)
    val youthsStatus = YouthsStatus(mmkv)

    /** The chat configuration last loaded; null until one is set. */
    val config = MutableLiveData<String?>()

    private val download = Preferences(mmkv)

    fun preferences() = download

    class TTAdKV(mmkv: MMKV) : KvSection(mmkv, "") {
        /** True until the first splash has been shown (the splash then clears it). */
        fun isFirstSplash(): Boolean = kv.getBoolean("key_splash_times", true)
        fun getTodayShowedTimes(): Int = kv.getInt("key_tt_a_d_today_showed_times", 0)
    }

    class CommonKV(mmkv: MMKV) : KvSection(mmkv, "common_") {
        /** True on the first read of each calendar day; that read records the day. */
        val isNewDay: Boolean
            get() {
                val c = Calendar.getInstance()
                val today = c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR)
                if (kv.getInt(key("last_day"), 0) == today) return false
                kv.putInt(key("last_day"), today)
                return true
            }
    }

    class RecommendKV(mmkv: MMKV) : KvSection(mmkv, "recommend_") {
        fun isSpecEnabled(): Boolean = kv.getBoolean(key("spec_enabled"), false)
        fun setSpecEnabled(enabled: Boolean) { kv.putBoolean(key("spec_enabled"), enabled) }
    }

    /** The personal-recommendation switch of the account settings; on by default. */
    class RecommendState(mmkv: MMKV) : KvSection(mmkv, "") {
        fun isOn(): Boolean = kv.getBoolean("key_setting_recommend_toggle", true)
        fun setOn(on: Boolean) { kv.putBoolean("key_setting_recommend_toggle", on) }
    }

    class YouthsStatus(mmkv: MMKV) : KvSection(mmkv, "youths_") {
        /** Whether youths mode is on, as last stored. */
        fun cache(): Boolean = kv.getBoolean(key("open"), false)
        fun save(open: Boolean) { kv.putBoolean(key("open"), open) }
        /** The four-digit password that turns youths mode off (show-screens). */
        fun password(): String = kv.getString(key("password"), "") ?: ""
        fun savePassword(password: String) { kv.putString(key("password"), password) }
    }

    class Preferences(mmkv: MMKV) : KvSection(mmkv, "") {
        @JvmField val storage: MMKV = mmkv
    }
}
