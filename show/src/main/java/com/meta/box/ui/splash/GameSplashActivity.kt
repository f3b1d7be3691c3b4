/*
 * Shows a splash ad for placement 7 before launching a game whose package and ids come from the
 * intent extras as GameSplashActivityArgs. onCreate, and onNewIntent after it, run init, which
 * reports the splash event, makes the status bar transparent and calls showSplashAd. The ad
 * callbacks, an optional relive fallback ad and a timeout coroutine all set adShown and call
 * gotoGame. gotoGame passes only while adShown is true and then clears it. It launches the game
 * through MetaCore, reports it and finishes the activity. onDestroy empties the ad container and
 * clears metaKV.splashCache.
 */
package com.meta.box.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.meta.android.jerry.JerryApi
import com.meta.android.jerry.protocol.LoadConfig
import com.meta.box.BuildConfig
import com.meta.box.ad.SplashAdManager
import com.meta.box.ad.relive.ReliveAdHelper
import com.meta.box.ad.relive.model.ReliveAdConfigInfo
import com.meta.box.ad.relive.splash.ReliveSplashAd
import com.meta.box.ad.splash.SplashAdCallback
import com.meta.box.ad.statistics.SplashStatistics
import com.meta.box.data.kv.MetaKV
import com.meta.box.databinding.FragmentSplashBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.game.crash.GameCrashManager
import com.meta.box.function.analytics.ResIdManager
import com.meta.box.function.launch.GameStartTracker
import com.meta.box.ui.base.BaseActivity
import com.meta.box.util.StatusBarUtil
import com.meta.box.util.extension.sendSplashEvent
import com.meta.box.util.property.LifecycleViewBindingProperty
import core.client.MActivityManager
import core.client.MetaCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import timber.log.Timber

class GameSplashActivity : BaseActivity() {

    /**
     * args stays null until extras are parsed, and every read uses a safe call with fallbacks: an
     * empty package name and a fresh ResIdBean.
     */
    private var args: GameSplashActivityArgs? = null

    /**
     * MetaKV is fetched from Koin's global context on first use, not injected at construction.
     */
    private val metaKV: MetaKV by lazy { GlobalContext.get().get<MetaKV>() }

    /**
     * 当前开屏广告是否展示过了
     */
    var adShown = false

    /**
     * 开屏广告超时时间（在规定时间内没有收到广告回调则直接进入游戏）
     */
    var timeOut: Long = 3000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without extras there is no game to launch. The activity finishes before init, so no ad
        // is requested.
        if (intent == null || intent.extras == null) {
            finish()
            return
        }
        args = GameSplashActivityArgs.fromBundle(intent.extras!!)
        Timber.d(
            "game_splash_GameSplashActivity_开启开屏广告_游戏%s %s",
            args?.gamePkgName, metaKV.splashCache.value()
        )
        init()
    }

    override fun onDestroy() {
        // The ad views are detached from the container before the splash cache is cleared and the
        // activity is torn down.
        binding.flContainer.removeAllViews()
        metaKV.splashCache.clear()
        super.onDestroy()
    }

    /**
     * args is re-read here when the new intent has extras, so the game launched is the one it
     * requests.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // If the new intent has no extras, the previous args are kept. init still runs, so another
        // splash event is sent and another ad is requested.
        intent?.extras?.let { args = GameSplashActivityArgs.fromBundle(it) }
        init()
    }

    private fun init() {
        // 上报开屏统计
        SplashStatistics.event.sendSplashEvent(7, BuildConfig.APPLICATION_ID, source = "hot")
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        showSplashAd()
    }

    @get:JvmName("splashBinding")
    val binding: FragmentSplashBinding by LifecycleViewBindingProperty {
        FragmentSplashBinding.inflate(viewBindingLayoutInflater())
    }

    // BaseActivity is Java: its getBinding() is overridden as a function
    override fun getBinding(): FragmentSplashBinding = binding

    private fun gotoGame() {
        // adShown works as a gate here. Each caller sets it to true just before calling, and the
        // first call that passes sets it back to false, so a call made while it is false only logs
        // and returns.
        if (!adShown) {
            Timber.d("game_splash_gotoGame_repeat")
            return
        }
        adShown = false
        GameStartTracker.markStart()
        val core = MetaCore.get()
        val pkgName = args?.gamePkgName ?: ""
        // Whether the package is active is read before the launch and passed to
        // ResIdManager.report.
        val isApkInstalled = core.isAppActive(pkgName)
        core.getLaunchIntent(pkgName, 0).apply {
            MActivityManager.get().startActivity(this, 0)
        }
        ResIdManager.report(pkgName, isApkInstalled, args?.resIdBean ?: ResIdBean())
        // gameId 不是数字时会抛出 NumberFormatException
        args?.gameId?.toLong()
        GameCrashManager.recordGame(pkgName)
        finish()
    }

    private fun showSplashAd() {
        // The fallback is 24 dp converted to pixels and rounded. For example, density 2.75 gives
        // 24 * 2.75 + 0.5 = 66.5, which becomes 66.
        val defaultHeight = resources.displayMetrics.let {
            (24 * it.density + 0.5f).toInt()
        }
        // defaultHeight is the runCatching receiver, so `this` in the else branch is
        // defaultHeight. A missing resource id or a thrown exception also yields that default.
        val statusBarHeight = defaultHeight.runCatching {
            val resId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resId > 0) {
                resources.getDimensionPixelSize(resId)
            } else {
                this
            }
        }.getOrDefault(defaultHeight)

        (binding.flContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The top margin pushes the ad container below the transparent status bar.
            topMargin = statusBarHeight
        }

        // The same placement id 7 is used for the readiness check, the preload and ReliveAdHelper.
        // timeOut goes to the ad manager and also to the watchdog below.
        SplashAdManager.show(
            7, this, binding.flContainer, object : SplashAdCallback {
                override fun onShow() {
                    adShown = true
                    // If no ad is ready for placement 7, the next splash ad is preloaded after
                    // this one is shown.
                    if (!JerryApi.get().multiSplashAdManager.isAdReady(7)) {
                        JerryApi.get().multiSplashAdManager.preload(
                            LoadConfig.Builder(7).build()
                        )
                    }
                }

                override fun onShowClick() {
                    // A click only marks the ad as shown. The game starts on close, skip or error.
                    adShown = true
                }

                override fun onShowClose() {
                    adShown = true
                    gotoGame()
                }

                override fun onShowError(code: Int, message: String) {
                    adShown = true
                    Timber.d("game_splash_gotoGame_onShowError$code,$message")
                    if (!JerryApi.get().multiSplashAdManager.isAdReady(7)) {
                        JerryApi.get().multiSplashAdManager.preload(
                            LoadConfig.Builder(7).build()
                        )
                    }
                    // On error, a relive ad is shown only when the helper reports placement 7
                    // available and has current config info. Otherwise the game starts at once.
                    if (ReliveAdHelper.isAvailable(7)) {
                        val info = ReliveAdHelper.currentInfo()
                        if (info != null) {
                            showReliveSplash(info)
                        } else {
                            gotoGame()
                        }
                    } else {
                        gotoGame()
                    }
                }

                override fun onShowSkip() {
                    adShown = true
                    gotoGame()
                }
            },
            timeOut
        )
        // The watchdog waits timeOut ms, which is 3000 by default. If no callback has set adShown
        // by then, it sets the flag itself and goes to the game.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(timeOut)
            if (!adShown) {
                Timber.d("game_splash_gotoGame_delay")
                adShown = true
                gotoGame()
            }
        }
    }

    /**
     * 开屏广告展示失败时的复活兜底广告
     */
    private fun showReliveSplash(info: ReliveAdConfigInfo) {
        // Same status-bar height calculation as in showSplashAd, so the relive ad sits at the same
        // offset.
        val defaultHeight = resources.displayMetrics.let {
            (24 * it.density + 0.5f).toInt()
        }
        val statusBarHeight = defaultHeight.runCatching {
            val resId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resId > 0) {
                resources.getDimensionPixelSize(resId)
            } else {
                this
            }
        }.getOrDefault(defaultHeight)

        (binding.flContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = statusBarHeight
        }

        // Every relive callback except onAdShow moves on to the game, including a click.
        ReliveAdHelper.show(
            this,
            binding.flContainer,
            7,
            info,
            object : ReliveSplashAd.ReliveAdListener {
                override fun onAdShow() {
                    adShown = true
                }

                override fun onAdClicked() {
                    adShown = true
                    gotoGame()
                }

                override fun onAdShowError(code: Int, message: String) {
                    adShown = true
                    gotoGame()
                }

                override fun onAdSkip() {
                    adShown = true
                    gotoGame()
                }

                override fun onAdTimeOver() {
                    adShown = true
                    gotoGame()
                }
            })
    }
}
