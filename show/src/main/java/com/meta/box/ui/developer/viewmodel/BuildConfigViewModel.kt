/*
 * Backs a developer screen that lists build config field names and offers a base URL switch whose
 * selection clears the local user info. It also installs apk files, from a local folder or a
 * picked Uri, as downloaded games. An apk goes through loadApk(Uri), which copies it into
 * localApkDir, then loadApk(File), which reads the package and copies it to the game's download
 * file. Next, generateMetaAppInfo saves or reuses the app info in one Room transaction. Finally
 * the download is marked complete and the game is saved to the user's list.
 */
package com.meta.box.ui.developer.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction
import com.meta.box.data.interactor.AccountInteractor
import com.meta.box.data.interactor.DownloadInteractor
import app.shared.core.ui.developer.model.BuildConfigItem
import app.shared.core.util.config.BuildConfigHelper
import com.meta.box.data.local.AppDatabase
import com.meta.box.data.model.ApkInfo
import com.meta.box.data.model.game.MetaAppInfoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import timber.log.Timber
import java.io.File

class BuildConfigViewModel(private val db: AppDatabase) : ViewModel() {

    val accountInteractor: AccountInteractor by lazy { GlobalContext.get().get<AccountInteractor>() }

    private val context: Context by lazy { GlobalContext.get().get<Context>() }

    private val _buildConfigLivedata = MutableLiveData<List<String>>()
    val buildConfigLivedata: LiveData<List<String>> = _buildConfigLivedata

    private val _buildConfigSelectLivedata = MutableLiveData<List<BuildConfigItem>>()
    val buildConfigSelectLivedata: LiveData<List<BuildConfigItem>> = _buildConfigSelectLivedata

    fun requestBuildConfigData() {
        viewModelScope.launch {
            BuildConfigHelper.refresh()
            // fields returns only the class's public fields, inherited ones included, and only
            // their names are posted.
            val fieldList = BuildConfigHelper.buildConfigClazz.fields.map { it.name }
            _buildConfigLivedata.postValue(fieldList)
        }
    }

    fun requestBuildConfigSelectData() {
        viewModelScope.launch {
            // This is the one selectable item, and choosing any of its URLs runs the callback from
            // clearUserInfo.
            val domain = BuildConfigItem(
                "BASE_URL", "切换域名会清除本地用户信息",
                listOf(
                    "https://api.app.example/",
                    "http://pre-api.app.example/",
                    "http://dev-api.app.example/",
                    "http://test1010-api.app.example/"
                ),
                clearUserInfo()
            )

            val selectList = listOf(domain)
            _buildConfigSelectLivedata.postValue(selectList)
        }
    }

    /**
     * The returned callback ignores the chosen value. Each call starts its own clearing coroutine
     * in viewModelScope, so that coroutine is cancelled if the ViewModel is cleared first.
     */
    private fun clearUserInfo(): (value: String) -> Unit {
        return {
            viewModelScope.launch {
                accountInteractor.clearLocalUserInfo()
            }
        }
    }

    suspend fun generateMetaAppInfo(apkInfo: ApkInfo): MetaAppInfoEntity =
        db.withTransaction {
            val metaAppDao = db.appDao()
            var metaAppInfo = metaAppDao.findByPackageAndType(
                apkInfo.packageName,
                "VIRTUAL"
            )
            // An entry already installed as VIRTUAL for this package is returned untouched, so a
            // repeated load keeps its id, path and icon.
            if (metaAppInfo != null) {
                Timber.d("loadSdcardApk had installed")
                return@withTransaction metaAppInfo
            }
            metaAppInfo = MetaAppInfoEntity(
                packageName = apkInfo.packageName,
                displayName = apkInfo.appName,
                appVersionName = apkInfo.versionName,
                appVersionCode = apkInfo.versionCode,
                fileSize = apkInfo.fileSize,
                installEnvStatus = "VIRTUAL",
                briefIntro = "警告警告！！！！！这个是本地安装的"
            )
            val myGameDao = db.metaMyGameDao()
            val maxId = myGameDao.queryMaxId()
            val minId = myGameDao.queryMinId()
            Timber.d("loadSdcardApk minId:$minId, maxId:$maxId")
            // The new id sits below every id in the my-game table: with minId -3 it becomes -4,
            // and with minId 5 or an empty table it is -1. maxId is only logged.
            metaAppInfo.id = if (minId != null && minId < 0) minId - 1 else -1
            // This package always gets a fixed id
            if (apkInfo.packageName == "com.meta.game.yongchuangpre.meta") {
                metaAppInfo.id = 335801
            }
            // loadApk(File) has already pointed localPath at the game's download file, so this
            // path and the icon folder below follow that file.
            metaAppInfo.diskApkPath = apkInfo.localPath

            val file = File(File(apkInfo.localPath).parent, "${apkInfo.appName}-${apkInfo.versionName}-${apkInfo.packageName}.webp")
            val fos = file.outputStream()
            val icon = apkInfo.icon
            if (icon is BitmapDrawable) {
                // The icon is written as WEBP at quality 100 next to the apk, in a file named from
                // the app name, version name and package. A drawable without a bitmap is drawn
                // into one first.
                icon.bitmap.compress(Bitmap.CompressFormat.WEBP, 100, fos)
            } else {
                icon.toBitmap().compress(Bitmap.CompressFormat.WEBP, 100, fos)
            }

            var absolutePath = file.absolutePath
            if (!absolutePath.contains('/')) {
                absolutePath = "/$absolutePath"
            }
            // The path is stored as a file: URL, with a leading slash added if it had none.
            metaAppInfo.iconUrl = "file:$absolutePath"

            Timber.d("loadSdcardApk id:${metaAppInfo.id}, icon:${metaAppInfo.iconUrl}")
            metaAppDao.upsert(metaAppInfo)
            metaAppInfo
        }

    /**
     * The local apk list: the apks in [localApkDir] (put there on the device, or picked on the
     * screen), each loaded with [loadApk]; one loaded before is kept as it is.
     */
    fun loadLocalApk() {
        viewModelScope.launch(Dispatchers.IO) {
            val downloadManager = GlobalContext.get().get<DownloadInteractor>()
            // listFiles returns null when the folder does not exist, and then nothing is loaded.
            localApkDir().listFiles { file -> file.name.endsWith(".apk") }?.forEach { loadApk(it, downloadManager) }
        }
    }

    /** Where the local apks are kept: the app's folder on the device's storage. */
    fun localApkDir(): File = File(context.getExternalFilesDir(null), "apk")

    /** Copies the apk at [uri] into [localApkDir] and loads it; null when it is no apk. */
    suspend fun loadApk(uri: Uri, downloadManager: DownloadInteractor): MetaAppInfoEntity? {
        // mkdirs creates the folder on first use, and each copy is named by the current time in
        // milliseconds.
        val file = File(localApkDir().apply { mkdirs() }, "local-${System.currentTimeMillis()}.apk")
        // A Uri that cannot be opened yields null before any file is written.
        val input = context.contentResolver.openInputStream(uri) ?: return null
        input.use { file.outputStream().use { out -> it.copyTo(out) } }
        // When the copy turns out not to be an apk, it is deleted and null is returned.
        return loadApk(file, downloadManager) ?: null.also { file.delete() }
    }

    /**
     * Reads the apk's package, name, version and icon, gives the game its info
     * ([generateMetaAppInfo]) and puts it among the user's games as downloaded: the apk is the
     * game's download file (its info's path). Null when the file is no apk.
     */
    suspend fun loadApk(file: File, downloadManager: DownloadInteractor): MetaAppInfoEntity? {
        val pm = context.packageManager
        val packageInfo = pm.getPackageArchiveInfo(file.absolutePath, 0)
        val appInfo = packageInfo?.applicationInfo
        if (appInfo == null) {
            Timber.e("loadSdcardApk, not an apk: %s", file)
            return null
        }
        // Both source paths point at the archive so the package manager can load the label and
        // icon from an apk that is not installed.
        appInfo.sourceDir = file.absolutePath
        appInfo.publicSourceDir = file.absolutePath
        val apkInfo = ApkInfo(
            packageInfo.packageName, pm.getApplicationLabel(appInfo).toString(), packageInfo.versionName ?: "",
            PackageInfoCompat.getLongVersionCode(packageInfo), pm.getApplicationIcon(appInfo), file.length(), file.absolutePath
        )
        val gameFile = downloadManager.getDownloadFile(apkInfo.packageName)
        gameFile.parentFile?.mkdirs()
        // The apk is copied to the game's download file, replacing any older one, before its info
        // is generated from that path.
        file.copyTo(gameFile, overwrite = true)
        apkInfo.localPath = gameFile.absolutePath
        val metaAppInfo = generateMetaAppInfo(apkInfo)
        // Progress 1F marks the download as finished, which happens only after the info has been
        // stored.
        downloadManager.setDownloadProgress(apkInfo.packageName, 1F)
        downloadManager.saveMyGame(metaAppInfo)
        return metaAppInfo
    }
}
