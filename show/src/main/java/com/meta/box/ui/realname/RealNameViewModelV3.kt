/*
 * Decides at game launch whether to show a real-name prompt, and sends the display data to a
 * caller-supplied Handler after a delay. checkRealName reads the account's bitter and sweet flags.
 * It falls back to isLock, which looks the game up remotely and reads a remote switch. It then
 * fetches the remaining play time, builds a RealNameDisplayBean and may add skin VIP data to it.
 * The companion isOnLine flag is written by isLock and shared by all instances. The other public
 * methods fetch share-card help, real-name config and real-name details, and deliver each result
 * on the main thread through a callback.
 */
package com.meta.box.ui.realname

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Handler
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.data.MetaRepository
import com.meta.box.data.interactor.AccountInteractor
import com.meta.box.data.kv.MetaKV
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.function.session.GameSessionHelper
import com.meta.config.RemoteConfig
import com.meta.analytics.Analytics
import com.meta.box.data.model.realname.RealNameAutoInfo
import com.meta.box.data.model.realname.RealNameConfig
import com.meta.box.data.model.realname.RealNameDisplayBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import timber.log.Timber

class RealNameViewModelV3(
    val metaRepository: MetaRepository,
    val accountInteractor: AccountInteractor
) : ViewModel() {

    companion object {
        /**
         * Set from the game info's online field each time isLock gets a successful result with
         * data. Otherwise it keeps its earlier value, which starts as false.
         */
        var isOnLine: Boolean = false
    }

    /**
     * Lazy, so the bind check runs once, on first use in getDefaultDisplayBean, and its result is
     * cached for the ViewModel's lifetime.
     */
    private val mIsBindIdCard = lazy { accountInteractor.isBindIdCard() }

    private val metaKV by lazy { GlobalContext.get().get<MetaKV>() }

    private fun getBanPkgList(pkgList: String?): List<String> {
        pkgList?.let {
            if (pkgList.isEmpty()) return arrayListOf()
            if (!pkgList.contains(",")) return arrayListOf()
            return pkgList.split(",")
        }
        return arrayListOf()
    }

    private suspend fun handleSkinVip(
        displayBean: RealNameDisplayBean?,
        gameId: String
    ) {
        if (displayBean == null) return
        // gameId is parsed with toLong, so a non-numeric id throws NumberFormatException here and
        // in the other repository calls.
        val skinVipDataResult = metaRepository.getRealNameSkinVip(gameId.toLong())
        if (skinVipDataResult.isSuccess) {
            // Only a successful result with non-null data replaces the bean's skinVip, and the
            // game id is then copied onto that skinVip object.
            skinVipDataResult.data?.let { skinVip ->
                displayBean.skinVip = skinVip
                displayBean.skinVip.gameId = gameId
                Timber.d("real-name 4. 会员权益; $skinVip")
            }
        }
    }

    /**
     * Used when the remaining-time request fails. A user who already has an ID card bound gets
     * null, which suppresses the prompt and sends the no-popup event. Any other user gets a
     * default bean from obtain().
     */
    private fun getDefaultDisplayBean(): RealNameDisplayBean? {
        return if (mIsBindIdCard.value) {
            null
        } else {
            RealNameDisplayBean.obtain()
        }
    }

    private fun installBanPkgList(pkgList: List<String>?): List<String> {
        val banPkgList = arrayListOf<String>()
        pkgList?.let { list ->
            if (list.isEmpty()) return emptyList()
            GameSessionHelper.application.let { context ->
                list.forEach { pkg ->
                    val pkgInfo: PackageInfo? = try {
                        context.packageManager.getPackageInfo(pkg, 0)
                    } catch (e: PackageManager.NameNotFoundException) {
                        null
                    }
                    if (pkgInfo != null) {
                        banPkgList.add(pkg)
                    }
                }
                return banPkgList
            }
            return emptyList()
        }
        return emptyList()
    }

    private suspend fun isLock(gamePkg: String, gameId: String): Boolean {
        Timber.d("real-name 1. 请求游戏类型")
        // Defaults to locked, so a failed request or null data keeps the game locked without
        // reading either remote switch.
        var isLock = true
        val gameInfoResult = metaRepository.getComplianceGameInfo(gameId.toLong(), gamePkg)
        if (gameInfoResult.isSuccess) {
            gameInfoResult.data?.apply {
                isOnLine = online
                // Online and offline games read separate remote switches, both defaulting to
                // false, so a successful lookup with no configured switch unlocks the game.
                if (online) {
                    // 网游锁区
                    isLock = RemoteConfig.get("online_game_compliance_configure", false)
                    Timber.d("real-name 2. 网游锁区 isLock = $isLock")
                } else {
                    // 单机锁区
                    isLock = RemoteConfig.get("single_game_compliance_configure", false)
                    Timber.d("real-name 2. 单机锁区 isLock = $isLock")
                }
            }
        }

        // The limit event records the final decision as "true" or "false" on every call, including
        // when the request failed.
        val pairs = arrayOf("limit" to isLock.toString())
        val builder = Analytics.track(AnalyticsEvents.EVENT_REAL_NAME_LIMIT)
        pairs.forEach { (key, value) -> builder.put(key, value) }
        builder.send()
        return isLock
    }

    private fun isSweet(): Boolean {
        // The value stored in the account KV is used only when the live config yields null for
        // sweet.
        val sweet = accountInteractor.bitterSweetListConfigLiveData.value?.sweet
            ?: accountInteractor.metaKV.account().sweet
        // When the remote sweet_configure switch is true, the sweet exemption is turned off even
        // for sweet accounts.
        return sweet && !RemoteConfig.get("sweet_configure", false)
    }

    fun checkRealName(
        handler: Handler,
        gamePkg: String,
        gameId: String
    ) {
        viewModelScope.launch {
            val bitter = accountInteractor.bitterSweetListConfigLiveData.value?.bitter
                ?: accountInteractor.metaKV.account().bitter
            val sweet = isSweet()
            Timber.d("real-name lock-result bitter = $bitter, sweet = $sweet")
            if (bitter) {
                Analytics.track(AnalyticsEvents.EVENT_REAL_NAME_BITTER).send()
            } else if (sweet) {
                Analytics.track(AnalyticsEvents.EVENT_REAL_NAME_SWEET).send()
            }
            // Bitter forces a lock, otherwise sweet skips it, otherwise the network lookup
            // decides. For example, bitter=true and sweet=true gives a lock, and only the bitter
            // event is sent.
            val isLock = if (bitter) true else if (sweet) false else isLock(gamePkg, gameId)
            var reason: RealNameDisplayBean? = null
            // Delay before the bean is posted. It stays 0 when the game is unlocked or the lock
            // result has no data.
            var interval = 0L
            if (isLock) {
                // 实名认证锁区
                val lockResult = metaRepository.getRealNameSurplusGameTime(gameId.toLong(), gamePkg)
                Timber.d("real-name 3. lock-result = $lockResult")
                // Built from the result data even when that data is null, as long as the request
                // succeeded.
                reason = if (lockResult.isSuccess) {
                    RealNameDisplayBean.obtain(lockResult.data)
                } else {
                    getDefaultDisplayBean()
                }
                // 可以显示实名弹窗
                lockResult.data?.let { realNameDetail ->
                    if (realNameDetail.popup == "realname_popup") {
                        // 处理会员权益
                        handleSkinVip(reason, gameId)
                    }
                    // Passed to sendMessageDelayed as milliseconds. For example, 60000 posts the
                    // bean after one minute.
                    interval = realNameDetail.surplusGameTime
                }
            }
            // Sent when there is no bean (unlocked, or a bound user after a failed request) or
            // when the bean's type is "no_popup". A no_popup bean is still posted below.
            if (reason == null || reason?.type == "no_popup") {
                val params = mapOf(
                    "gameid" to gameId.toLong(),
                    "packagename" to gamePkg
                )
                val builder = Analytics.track(AnalyticsEvents.EVENT_REAL_NAME_NO_POPUP)
                params.forEach { (key, value) -> builder.put(key, value) }
                builder.send()
            }
            reason?.let {
                // Any pending message 4 is removed before sending, so repeated checks leave only
                // the latest bean queued. The newly obtained message is not yet in the queue, so
                // it survives removeMessages.
                handler.obtainMessage(4, it).apply {
                    handler.removeMessages(4)
                    handler.sendMessageDelayed(this, interval)
                }
            }
        }
    }

    fun createShareCard(
        pkg: String?,
        shareChannel: String,
        source: String,
        callBack: ShareView.CallBack
    ): Job {
        // The package name is left out when pkg is null. Each emission of the flow is handled on
        // the main thread, and only non-null data reaches the callback. The returned Job lets the
        // caller cancel the collection.
        return viewModelScope.launch {
            val params = hashMapOf<String, String>()
                .apply {
                    if (pkg != null) {
                        put("gamePackageName", pkg)
                    }
                    put("shareChannel", shareChannel)
                    put("source", source)
                }
            metaRepository.getIdentifyParentHelp(params).collect {
                withContext(Dispatchers.Main) {
                    Timber.d("parent-help data=$it")
                    it.data?.let { help ->
                        callBack.onParentHelp(shareChannel, help)
                    }
                }
            }
        }
    }

    fun getRealNameConfig(
        callBack: (RealNameConfig?) -> Unit
    ): Job {
        // Runs in GlobalScope rather than viewModelScope. Every emitted result, including one with
        // null data, is passed to callBack on the main thread.
        return GlobalScope.launch {
            metaRepository.fetchRealNameConfig().collect {
                withContext(Dispatchers.Main) {
                    callBack.invoke(it.data)
                }
            }
        }
    }

    fun getRealNameDetail(
        callBack: (RealNameAutoInfo?) -> Unit
    ): Job {
        // A single suspend call whose data, which may be null, is handed to callBack on the main
        // thread.
        return GlobalScope.launch {
            val detailResult = metaRepository.fetchRealNameInfo()
            withContext(Dispatchers.Main) {
                callBack.invoke(detailResult.data)
            }
        }
    }

}
