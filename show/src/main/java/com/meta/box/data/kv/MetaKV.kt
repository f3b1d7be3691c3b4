package com.meta.box.data.kv

import com.meta.box.function.analytics.resid.ResIdBean
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.util.Calendar
import shared.base.app.data.kv.EnteredTimesToken

/**
 * The app's key-value store (MMKV). Each feature keeps its keys in its own section.
 */
class MetaKV(private val mmkv: MMKV) {

    constructor() : this(MMKV.mmkvWithID("meta_kv"))

    fun defaultKV(): MMKV = mmkv

    private val study = StudyKV(mmkv)
    private val preDownload = PreDownloadKV(mmkv)
    private val accountSection = AccountKV(mmkv)
    private val storeSection = StoreKV(mmkv)
    private val metaVerse = MetaVerseKV(mmkv)
    private val youthsLimit = YouthsLimitKV(mmkv)
    private val settingsSection = MetaKVSettings(mmkv)
    private val deepLink = DeepLinkKV(mmkv)
    private val location = LocationKV(mmkv)
    private val invite = InviteKV(mmkv)
    private val parentalModel = ParentalModelKV(mmkv)
    private val gameIds = GameIdStore(mmkv)
    private val function = FunctionKV(mmkv)
    private val kvData = MetaKvData(mmkv)

    val splashCache = SplashCache(mmkv)
    val setting = SettingKV(mmkv)
    val videoFeedConfig = VideoFeedConfigKV(mmkv)
    val gameDetailKv = GameDetailKV(mmkv)

    fun getStudyKV() = study
    fun getPreDownloadKV() = preDownload
    fun preDownloadKV() = preDownload
    fun accountKV() = accountSection
    fun account() = accountSection
    fun store() = storeSection
    fun metaVerseKv() = metaVerse
    fun metaVerseKV() = metaVerse
    fun youthsLimitKV() = youthsLimit
    fun settings() = settingsSection
    fun deepLinkKV() = deepLink
    fun locationKV() = location
    fun inviteKV() = invite
    fun parentalModelKV() = parentalModel
    fun getParentalModelKV() = parentalModel
    fun gameIdStore() = gameIds
    fun getGameResIdKV() = gameIds
    fun functionKV() = function
    fun getData() = kvData
}

class StudyKV(mmkv: MMKV) : KvSection(mmkv, "study_") {
    fun isStudyMode(): Boolean = kv.getBoolean(key("mode"), false)
    fun setStudyMode(on: Boolean) { kv.putBoolean(key("mode"), on) }
}

class PreDownloadKV(mmkv: MMKV) : KvSection(mmkv, "pre_download_") {
    fun isMobileNetworkAllowed(): Boolean = kv.getBoolean(key("mobile_network_allowed"), false)
    fun setMobileNetworkAllowed(allowed: Boolean) { kv.putBoolean(key("mobile_network_allowed"), allowed) }
    fun getNoticeTime(): Long = kv.getLong(key("notice_time"), 0L)
    fun setNoticeTime(time: Long) { kv.putLong(key("notice_time"), time) }
}

class AccountKV(mmkv: MMKV) : KvSection(mmkv, "account_") {
    var qrCodeUrl: String
        get() = kv.getString(key("qr_code_url"), "") ?: ""
        set(value) { kv.putString(key("qr_code_url"), value) }
    var sweet: Boolean
        get() = kv.getBoolean(key("sweet"), false)
        set(value) { kv.putBoolean(key("sweet"), value) }
    var bitter: Boolean
        get() = kv.getBoolean(key("bitter"), false)
        set(value) { kv.putBoolean(key("bitter"), value) }

    fun getUserType(): Int = kv.getInt(key("user_type"), 0)
    fun setUserType(type: Int) { kv.putInt(key("user_type"), type) }
    fun getUserId(): String = kv.getString(key("user_id"), "") ?: ""
    fun setUserId(uuid: String) { kv.putString(key("user_id"), uuid) }
}

class StoreKV(mmkv: MMKV) : KvSection(mmkv, "store_") {
    var preDownloadNoticeTime: Long
        get() = kv.getLong(key("pre_download_notice_time"), 0L)
        set(value) { kv.putLong(key("pre_download_notice_time"), value) }

    fun hasPreDownloadShown(): Boolean = preDownloadNoticeTime > 0L
    fun lastLaunchTime(): Long = kv.getLong(key("last_launch_time"), 0L)
    fun setLastLaunchTime(time: Long) { kv.putLong(key("last_launch_time"), time) }
    fun setIdCardInfo(info: Any?) { kv.putString(key("id_card_info"), if (info == null) null else Gson().toJson(info)) }
    fun getIdCardInfo(): String? = kv.getString(key("id_card_info"), null)
}

/** The splash image path kept for the next game start. */
class SplashCache(mmkv: MMKV) : KvSection(mmkv, "splash_cache_") {
    fun value(): String? = kv.getString(key("path"), null)
    fun save(path: String?) { kv.putString(key("path"), path) }
    fun clear() { kv.removeValueForKey(key("path")) }
}

class MetaVerseKV(mmkv: MMKV) : KvSection(mmkv, "meta_verse_") {
    var serviceName: String
        get() = kv.getString(key("service_name"), "") ?: ""
        set(value) { kv.putString(key("service_name"), value) }
    var serviceUrl: String
        get() = kv.getString(key("service_url"), "") ?: ""
        set(value) { kv.putString(key("service_url"), value) }
    var version: String
        get() = kv.getString(key("version"), "") ?: ""
        set(value) { kv.putString(key("version"), value) }

    fun getResourceUrl(): String = kv.getString(key("resource_url"), "") ?: ""
    fun setResourceUrl(url: String) { kv.putString(key("resource_url"), url) }
}

class SettingKV(mmkv: MMKV) : KvSection(mmkv, "") {
    /** Writes go straight to the store, under the keys the settings screen names. */
    val editor: MMKV get() = kv
    val recommendToggle: Boolean get() = kv.getBoolean("key_setting_recommend_toggle", true)
}

class YouthsLimitKV(mmkv: MMKV) : KvSection(mmkv, "youths_limit_") {
    fun isAgeLimit(): Boolean = kv.getBoolean(key("age_limit"), false)
    fun setAgeLimit(limit: Boolean) { kv.putBoolean(key("age_limit"), limit) }
}

class MetaKVSettings(mmkv: MMKV) : KvSection(mmkv, "settings_") {
    var launchCount: Long
        get() = kv.getLong(key("launch_count"), 0L)
        set(value) { kv.putLong(key("launch_count"), value) }
}

class DeepLinkKV(mmkv: MMKV) : KvSection(mmkv, "deep_link_") {
    fun isPreDownload(): Boolean = kv.getBoolean(key("pre_download"), false)
    fun setPreDownload(value: Boolean) { kv.putBoolean(key("pre_download"), value) }
    fun isHistoryGameLink(): Boolean = kv.getBoolean(key("history_game_link"), false)
    fun setHistoryGameLink(value: Boolean) { kv.putBoolean(key("history_game_link"), value) }
    fun getSuperGameId(): Long = kv.getLong(key("super_game_id"), -1L)
    fun setSuperGameId(id: Long) { kv.putLong(key("super_game_id"), id) }
}

class LocationKV(mmkv: MMKV) : KvSection(mmkv, "") {
    fun updateRequestTime() { kv.putLong("request_location_time", System.currentTimeMillis()) }
}

class InviteKV(mmkv: MMKV) : KvSection(mmkv, "invite_") {
    @JvmField val shownKey: String = key("success_dialog_shown")
}

class ParentalModelKV(mmkv: MMKV) : KvSection(mmkv, "parental_model_") {
    fun isParentalModelOpen(): Boolean = kv.getBoolean(key("open"), false)
    fun setParentalModelOpen(open: Boolean) { kv.putBoolean(key("open"), open) }
}

class VideoFeedConfigKV(mmkv: MMKV) : KvSection(mmkv, "video_feed_") {
    var isEnabled: Boolean
        get() = kv.getBoolean(key("enabled"), false)
        set(value) { kv.putBoolean(key("enabled"), value) }
}

class FunctionKV(mmkv: MMKV) : KvSection(mmkv, "function_") {
    fun putFunctionInviteFirstDialogShow(shown: Boolean) { kv.putBoolean(key("invite_first_dialog_show"), shown) }
    fun isFunctionInviteFirstDialogShow(): Boolean = kv.getBoolean(key("invite_first_dialog_show"), false)
}

class MetaKvData(mmkv: MMKV) : KvSection(mmkv, "data_") {
    var qrContent: String
        get() = kv.getString(key("qr_content"), "") ?: ""
        set(value) { kv.putString(key("qr_content"), value) }
}

/**
 * Per game (package name): where it was opened from ([ResIdBean]), how it was launched,
 * whether it is played for the first time, and the play time.
 */
class GameIdStore(mmkv: MMKV) : KvSection(mmkv, "game_id_") {
    /** Play-time counters, keyed by the callers. */
    @JvmField val durationKv: MMKV = mmkv
    /** First-play flags: `key_is_first_<package>`. */
    @JvmField val flagKv: MMKV = mmkv

    private val gson = Gson()

    fun saveResIdBean(packageName: String, bean: ResIdBean) {
        kv.putString(key("res_id_$packageName"), gson.toJson(bean))
    }

    fun getResIdBean(packageName: String): ResIdBean? =
        kv.getString(key("res_id_$packageName"), null)?.let { gson.fromJson(it, ResIdBean::class.java) }

    fun getResId(packageName: String): ResIdBean? = getResIdBean(packageName)

    fun saveSubResIdBean(packageName: String, bean: ResIdBean) {
        kv.putString(key("sub_res_id_$packageName"), gson.toJson(bean))
    }

    fun getSubResIdBean(packageName: String): ResIdBean? =
        kv.getString(key("sub_res_id_$packageName"), null)?.let { gson.fromJson(it, ResIdBean::class.java) }

    fun isFirstPlay(packageName: String): Boolean = flagKv.getBoolean("key_is_first_$packageName", true)

    fun isFirstLaunch(packageName: String): Boolean = isFirstPlay(packageName)

    fun saveLaunchType(packageName: String, type: String) { kv.putString(key("launch_type_$packageName"), type) }
    fun getLaunchType(packageName: String): String = kv.getString(key("launch_type_$packageName"), "") ?: ""

    fun saveLaunchRecordTime(packageName: String, time: Long) { kv.putLong(key("launch_record_time_$packageName"), time) }
    fun getLaunchRecordTime(packageName: String): Long = kv.getLong(key("launch_record_time_$packageName"), 0L)

    fun increasePlayGameCount() { kv.putLong(key("play_game_count"), getPlayGameCount() + 1) }
    fun getPlayGameCount(): Long = kv.getLong(key("play_game_count"), 0L)

    /** Today's total play time over all games, in ms; a new day starts again from 0. */
    fun totalDuration(): Long {
        val today = dayKey()
        return if (kv.getString(key("total_duration_day"), "") == today) kv.getLong(key("total_duration"), 0L) else 0L
    }

    fun addTotalDuration(duration: Long) {
        val total = totalDuration() + duration
        kv.putString(key("total_duration_day"), dayKey())
        kv.putLong(key("total_duration"), total)
    }

    private fun dayKey(): String {
        val c = Calendar.getInstance()
        return "${c.get(Calendar.YEAR)}-${c.get(Calendar.DAY_OF_YEAR)}"
    }
}

/** The game detail page's counts: how often each game's page was opened (a JSON map the page writes). */
class GameDetailKV(mmkv: MMKV) : KvSection(mmkv, "") {
    fun enteredTimes(packageName: String): Long {
        val json = kv.getString("key_entered_game_detail_times", null) ?: return 0L
        return runCatching { Gson().fromJson<HashMap<String, Long>>(json, EnteredTimesToken().type)[packageName] }.getOrNull() ?: 0L
    }

    var openTimes: Int
        get() = kv.getInt("key_game_detail_open_times", 0)
        set(value) { kv.putInt("key_game_detail_open_times", value) }

    var guideShowTimes: Int
        get() = kv.getInt("key_game_detail_guide_show_times", 0)
        set(value) { kv.putInt("key_game_detail_guide_show_times", value) }
}
