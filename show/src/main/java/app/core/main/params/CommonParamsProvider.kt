package app.core.main.params

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.meta.box.data.entity.UserStatus
import com.meta.box.data.interactor.AccountInteractor
import com.meta.box.data.kv.MetaKV
import com.meta.box.util.NetworkMonitor
import java.util.UUID

/**
 * The device and app values every request carries (HttpInit's common params). The fixed values are
 * read once; the ids and states are read on each call. The ids kept across starts live in [MetaKV].
 * Values that only an outside SDK knows (OAID, Shumei, TalkingData, Pandora) are empty here: those
 * SDKs are not part of this build.
 */
class CommonParamsProvider(
    private val context: Context,
    private val metaKV: MetaKV,
    private val accountInteractor: AccountInteractor,
) {
    @Suppress("DEPRECATION")
    private val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

    @JvmField val selfPackageName: String = context.packageName
    @JvmField val appVersionName: String = packageInfo.versionName ?: ""
    @Suppress("DEPRECATION")
    @JvmField val appVersionCode: Int = packageInfo.versionCode
    @JvmField val realApkVersionName: String = appVersionName
    @JvmField val realApkVersionCode: Int = appVersionCode
    /** This build records no build time. */
    @JvmField val buildTime: String = ""
    @JvmField val channelId: String = ""
    @JvmField val apkChannelId: String = channelId
    @JvmField val deviceName: String = Build.DEVICE ?: ""
    @JvmField val deviceBrand: String = Build.BRAND ?: ""
    @JvmField val deviceManufacturer: String = Build.MANUFACTURER ?: ""
    @JvmField val deviceModel: String = Build.MODEL ?: ""
    @JvmField val systemVersion: String = Build.VERSION.RELEASE ?: ""
    @JvmField val systemVersionCode: Int = Build.VERSION.SDK_INT
    @JvmField val deviceTime: String = System.currentTimeMillis().toString()
    @JvmField val iosAndroid: String = "android"
    @JvmField val linuxKernelVersion: String = System.getProperty("os.version") ?: ""

    /** Apps may not read the IMEI since Android 10. */
    val imei: String get() = ""
    val androidId: String get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    val installationId: String get() = storedId(KEY_INSTALLATION_ID)
    val onlyId: String get() = storedId(KEY_ONLY_ID)
    val uuid: String? get() = accountInteractor.userId
    /** This run of the program: new at each start. */
    @JvmField val sessionId: String = UUID.randomUUID().toString()
    val userStatus: String
        get() = (if (accountInteractor.isLogin()) UserStatus.LOGIN_SUCCESS else UserStatus.LOGOUT_SUCCESS).name
    val networkType: String
        get() = when {
            NetworkMonitor.isWifiConnected() -> "wifi"
            NetworkMonitor.isNetworkAvailable() -> "mobile"
            else -> "none"
        }
    val kernelVersion: String get() = linuxKernelVersion
    val oaId: String get() = ""
    val smid: String get() = ""
    val tdId: String? get() = null
    val pandoraAbGroup: String get() = ""
    val pandoraNewAbGroup: String get() = ""
    val pandoraSwitchAbGroup: String get() = ""
    val pandoraSwitchNewAbGroup: String get() = ""

    /** The signed-in account's id (in-game reports). */
    fun getUid(): String? = uuid
    fun getVersion(): String = appVersionName
    /** The games' SDK id: the games' SDK is not part of this build. */
    val sdkId: String get() = ""

    /** A random id made on the first read and kept from then on. */
    private fun storedId(key: String): String {
        val kv = metaKV.defaultKV()
        return kv.decodeString(key) ?: UUID.randomUUID().toString().also { kv.encode(key, it) }
    }

    private companion object {
        const val KEY_INSTALLATION_ID = "common_params_installation_id"
        const val KEY_ONLY_ID = "common_params_only_id"
    }
}
