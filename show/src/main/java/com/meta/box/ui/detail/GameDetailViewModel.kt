/*
 * Loads a game's detail data and publishes it, plus ratings and related recommendations, through
 * LiveData for the detail page. getGameDetailInfo first shows the locally stored entry, then
 * refreshes from a CDN URL or by game id. Every result passes through updateGameInfoOrSendError,
 * which sets either the game data or the error flag. A successful CDN load can ask once for a
 * newer CDN URL, reload from it and save it through the repository. needUpdate decides whether an
 * update is needed, by version code for system-installed packages or by APK hash for virtual ones.
 */
package com.meta.box.ui.detail

import timber.log.Timber

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.base.data.AppRepository
import com.meta.box.data.interactor.DownloadInteractor
import app.core.common.util.PackageUtils
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.game.RatingResult
import com.meta.box.data.model.recommend.RelatedRecommendGameApiResult
import core.client.MetaCore
import core.export.direct.ApkParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

class GameDetailViewModel(
    private val metaRepository: AppRepository
) : ViewModel() {

    /**
     * Koin's inject() is lazy, so the interactor is resolved from the global context only on first
     * use.
     */
    private val downloadInteractor: DownloadInteractor by GlobalContext.get().inject()

    private val _gameDataLiveData = MutableLiveData<MetaAppInfoEntity>()
    val gameDataLiveData: LiveData<MetaAppInfoEntity> = _gameDataLiveData

    private val _gameDataErrorLiveData = MutableLiveData<Boolean>()
    val gameDataErrorLiveData: LiveData<Boolean> = _gameDataErrorLiveData

    private val _relatedRecommendGameLiveData =
        MutableLiveData<DataResult<RelatedRecommendGameApiResult>>()
    val relatedRecommendGameLiveData: LiveData<DataResult<RelatedRecommendGameApiResult>> =
        _relatedRecommendGameLiveData

    private val _ratingLiveData = MutableLiveData<RatingResult>()
    val ratingLiveData: LiveData<RatingResult> = _ratingLiveData

    // 更新详情页游戏数据或发送错误
    private fun updateGameInfoOrSendError(data: MetaAppInfoEntity?) {
        // 加载游戏信息失败，则发送失败状态，展示无网络页面
        if (data == null || data.id == 0L) {
            // A null entity or id 0 counts as failure, and only the error flag is set, so any
            // earlier good data stays in gameDataLiveData. Setting value needs the main thread,
            // which the callers' viewModelScope.launch without a dispatcher provides.
            _gameDataErrorLiveData.value = true
            return
        }
        // 加载游戏信息成功，刷新页面
        _gameDataLiveData.value = data
        // 刷新错误状态
        _gameDataErrorLiveData.value = false
    }

    /**
     * Runs on IO as fire-and-forget, and the caller does not wait for the write.
     */
    private fun updateMetaAppCdnUrl(id: Long, cdnUrl: String) = viewModelScope.launch(Dispatchers.IO) {
        metaRepository.updateMetaAppCdnUrl(id, cdnUrl)
    }

    // 获取游戏的进入次数
    fun getGameDetailEnteredTimes(packageName: String): Long {
        // Runs synchronously on the caller's thread.
        return metaRepository.getEnteredTimes(packageName)
    }

    // 加载游戏信息
    fun getGameDetailInfo(
        cdnUrl: String?, gameId: Long, jumpType: Int, entrance: Int, enterFrom: Int, commentId: String? = null
    ) = viewModelScope.launch {
        // The local copy fills the page before the network answers. If its data is null, the error
        // flag goes true until a later result clears it.
        val localMetaAppDetail = metaRepository.getMetaAppInfo(gameId)
        if (localMetaAppDetail != null) {
            updateGameInfoOrSendError(localMetaAppDetail.data)
        }
        // 有cdnUrl 用 cdnUrl, 没有就用 gamID 去加载新游戏信息
        when {
            // A CDN URL takes precedence, and true allows one follow-up lookup of a newer URL.
            // With an empty URL and gameId <= 0, only the local entry is shown.
            !cdnUrl.isNullOrEmpty() -> getInfoFromCdnUrl(cdnUrl, true)
            gameId > 0 -> getInfoByGameId(gameId)
        }
    }

    fun getRating(gameId: Long) = viewModelScope.launch {
        metaRepository.getRating(gameId).collect {
            // Emissions without data are skipped, so the last rating stays visible.
            it.data?.let { rating -> _ratingLiveData.value = rating }
        }
    }

    // 加载那一批推荐游戏
    fun getRelatedRecommendGameList(
        gameId: Long,
        pkg: String?,
        employ: Int,
        level: Int,
        count: Int,
        tabId: String? = null
    ) = viewModelScope.launch {
        metaRepository.getRelatedRecommendGameList(
            gameId, pkg, employ, level, count, tabId
        ).collect {
            // Every emission is forwarded unchanged, including failed results.
            _relatedRecommendGameLiveData.value = it
        }
    }

    private suspend fun getInfoByGameId(id: Long) {
        updateGameInfoOrSendError(metaRepository.getGameInfoById(id)?.data)
    }

    private suspend fun getInfoFromCdnUrl(cdnUrl: String, shouldUpdateNewCdnUrl: Boolean) {
        metaRepository.getGameInfoByCdnUrl(cdnUrl).collect {
            // Each emission updates the page, so a failed emission with null data raises the error
            // flag.
            updateGameInfoOrSendError(it.data)

            val metaAppInfo = it.data
            // The nested call passes false, so a chain makes at most one extra CDN lookup.
            if (shouldUpdateNewCdnUrl && it.isSuccess && metaAppInfo != null) {
                getNewCdnUrl(metaAppInfo, cdnUrl)
            }
        }
    }

    private suspend fun getNewCdnUrl(metaAppInfo: MetaAppInfoEntity, oldCdnUrl: String) {
        metaRepository.getGameNewCdnUrl(metaAppInfo.id).collect {
            // return@collect skips only this emission, and collection continues.
            if (!it.isSuccess) return@collect

            val newCdnUrl = it.data
            // An empty URL or one equal to the old URL would reload the same data, so it is
            // skipped.
            if (newCdnUrl.isNullOrEmpty() || newCdnUrl == oldCdnUrl) return@collect

            // Suspends until the nested flow completes, so the new URL is saved only after that
            // reload finishes.
            getInfoFromCdnUrl(newCdnUrl, false)
            updateMetaAppCdnUrl(metaAppInfo.id, newCdnUrl)
        }
    }

    // 是否需要更新
    suspend fun needUpdate(context: Context, metaAppDetail: MetaAppInfoEntity): Boolean {
        // 强制更新或者选更
        if (!(metaAppDetail.isSelectUpdate() || metaAppDetail.isMandatoryUpdate())) {
            // Only entities marked for a selectable or mandatory update go on to the install
            // checks.
            Timber.tag("game-detail").d("update no update")
            return false
        }

        if (metaAppDetail.packageName.isEmpty()) {
            Timber.tag("game-detail").d("update pkg is empty")
            return false
        }

        return withContext(Dispatchers.IO) {
            // 是否安装官包，如果已经安装官包，检查版本号决定是否需要更新
            val isInstallSystem = metaAppDetail.isInstallSystem()
            // The system-install check runs first, and when it applies the virtual check is never
            // reached.
            if (isInstallSystem && PackageUtils.isInstalled(context, metaAppDetail.packageName)) {
                val targetVersionCode = metaAppDetail.appVersionCode
                val installedVersionCode =
                    PackageUtils.getVersionCode(context, metaAppDetail.packageName)
                // For example, target 120 and installed 115 give true, while a target of 0 always
                // gives false.
                val needUpdate = targetVersionCode > 0 && targetVersionCode > installedVersionCode
                Timber.tag("game-detail").d(
                    "update install system, needUpdate:%s, target:%s, installed:%s",
                    needUpdate,
                    targetVersionCode,
                    installedVersionCode
                )
                return@withContext needUpdate
            }

            // 是否安装虚拟包，如果已经安装虚拟包，检查 apk 哈希决定是否需要更新
            if (metaAppDetail.isVirtual() && MetaCore.get().isAppInstalled(metaAppDetail.packageName)) {
                val connectDirSha1 = ApkParser.getApkHash(metaAppDetail.packageName)
                val connectDirSha1Ca = metaAppDetail.centralDirectorySHA1
                // An update is needed only when the installed hash matches neither expected hash.
                // For example, installed X, target Y and ca X give false.
                val needUpdate = connectDirSha1 != connectDirSha1Ca &&
                                   connectDirSha1 != metaAppDetail.caCentralDirectorySHA1
                Timber.tag("game-detail").d(
                    "update install va, needUpdate:%s, installed:%s, target:%s, targetCa:%s",
                    needUpdate,
                    connectDirSha1,
                    connectDirSha1Ca,
                    metaAppDetail.caCentralDirectorySHA1
                )
                return@withContext needUpdate
            }

            // If the package is installed in neither form, no update is reported.
            return@withContext false
        }
    }

    // 启动游戏的时候，把进度条设置为1
    fun updateMyGameInfoWhenLaunchGame(metaAppDetail: MetaAppInfoEntity) = viewModelScope.launch(Dispatchers.IO) {
        // Sets both the stored game record and the download record to progress 1, one after the
        // other on IO.
        metaRepository.updateMyGameInfo(metaAppDetail, progress = 1f)
        downloadInteractor.setDownloadProgress(metaAppDetail.packageName, progress = 1f)
    }
}
