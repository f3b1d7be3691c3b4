/*
 * Decides at splash time whether to show a splash ad or go straight to the main screen. showSplash
 * may route through the protocol dialog first. It resets the daily ad count on a new day and skips
 * the ad on the first splash. Otherwise it checks the interval, daily limit and remote switch
 * before handing the container to SplashAdLoader. Each route that skips the ad ends in
 * navigateToMainOnce, and StartupTimes receives the splash and main start timestamps along the
 * way.
 */
package com.meta.box.ui.splash

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.meta.box.ad.splash.SplashAdLoader
import com.meta.box.data.interactor.CommentService
import com.meta.box.databinding.FragmentSplashBinding
import com.meta.box.function.advertising.TTAdManager
import com.meta.box.function.startup.StartupTimes
import com.meta.box.ui.base.BaseAccountFragment
import com.meta.box.ui.protocol.ProtocolAgreeCallback
import com.meta.box.ui.protocol.ProtocolDialogFragment
import com.meta.box.ui.protocol.ProtocolHelper
import com.meta.box.ui.protocol.ProtocolNopeCallback
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.meta.config.RemoteConfig
import com.telriro.show.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

open class SplashFragment : BaseAccountFragment() {

    private var toMainDone = false

    private var splashShown = false

    private val splashViewModel by viewModel<SplashViewModel>()

    val splashConfig by inject<CommentService>()

    override val binding: FragmentSplashBinding by LifecycleViewBindingProperty {
        FragmentSplashBinding.inflate(bindingInflater())
    }

    override fun getPageName(): String? {
        return "开屏广告"
    }

    override fun onSplashFinished() {}

    /**
     * toMainDone keeps repeated calls to one navigation attempt; the flag is set only after
     * navigateToMain returns.
     */
    fun navigateToMainOnce() {
        if (!toMainDone) {
            Timber.d("isToMain: " + toMainDone)
            navigateToMain()
            toMainDone = true
        }
    }

    open fun navigateToMain() {
        // Keeps the first recorded main start time, so a later call leaves an earlier value in
        // place.
        if (StartupTimes.mainStartTime <= 0L) {
            StartupTimes.mainStartTime = System.currentTimeMillis()
        }
        // With no view, there is nothing to navigate from, so the call stops here.
        if (viewLifecycleOwnerLiveData.value == null) {
            return
        }

        // getBackStackEntry throws when main is not on the back stack, and runCatching turns that
        // into null. Then main is navigated to fresh; otherwise the stack is popped back to main,
        // keeping main itself.
        val navBackStackEntry = runCatching {
            findNavController().getBackStackEntry(R.id.main)
        }.getOrNull()
        if (navBackStackEntry == null) {
            findNavController().navigate(R.id.main, null, null)
        } else {
            findNavController().popBackStack(R.id.main, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume sets the start time; showSplash overwrites it unconditionally.
        if (!StartupTimes.isSplashStarted) {
            StartupTimes.splashStartTime = System.currentTimeMillis()
            StartupTimes.isSplashStarted = true
        }
    }

    override fun showSplash() {
        StartupTimes.splashStartTime = System.currentTimeMillis()
        if (ProtocolHelper.needShowProtocol()) {
            // Agree and disagree both run this same lambda, which launches agreeBlock; showSplash
            // returns without any ad check.
            val onProtocolHandled: () -> Unit = {
                lifecycleScope.launch(Dispatchers.Main, block = agreeBlock(this))
            }
            val agreeCallback = ProtocolAgreeCallback(this, onProtocolHandled)
            val disagreeCallback = ProtocolNopeCallback(this, onProtocolHandled)
            ProtocolDialogFragment.show(this, agreeCallback, disagreeCallback)
            return
        }

        val today = splashConfig.commonKV.isNewDay
        // 重置今日开屏广告展示次数
        if (today) {
            splashConfig.ttAdKV.kv.putInt("key_tt_a_d_today_showed_times", 0)
        }
        // On the first splash, key_splash_times is stored as false and the app goes to main
        // without an ad.
        if (splashConfig.ttAdKV.isFirstSplash()) {
            val ttAdKV = splashConfig.ttAdKV
            if (ttAdKV.isFirstSplash()) {
                ttAdKV.kv.putBoolean("key_splash_times", false)
            }
            navigateToMainOnce()
            return
        }

        // The ad is shown only after the configured interval and below the daily limit
        val showSplashAd = if (!TTAdManager.getKV().ttAdKV.isFirstSplash()) {
            // A missing timestamp reads as 0, so elapsed equals the current epoch time and the
            // interval check passes.
            val lastTime = TTAdManager.getKV().ttAdKV.kv.getLong("key_tt_a_d_last_time_stamp", 0L)
            val todayShowedTimes = TTAdManager.getKV().ttAdKV.getTodayShowedTimes()
            val elapsed = System.currentTimeMillis() - lastTime
            // The interval is in minutes, so the default 10 gives 600000 ms. If the ad was last
            // shown 15 minutes ago with 3 shown today, both gates pass and the remote switch,
            // default false, decides.
            if (elapsed > RemoteConfig.get("control_toutiao_splash_ad_interval", 10) * 60000
                && todayShowedTimes < RemoteConfig.get("control_toutiao_splash_ad_times", 5)
            ) {
                RemoteConfig.get("control_toutiao_splash_ad", false)
            } else {
                false
            }
        } else {
            false
        }
        if (showSplashAd) {
            Timber.d("showSplashAd")
            val context: Context = requireActivity()
            // Falls back to 24dp when the status bar height cannot be read
            val defaultHeight = (context.resources.displayMetrics.density * 24.0f + 0.5f).toInt()
            val statusBarHeight = runCatching {
                val res = context.resources
                val identifier = res.getIdentifier("status_bar_height", "dimen", "android")
                if (identifier > 0) res.getDimensionPixelSize(identifier) else defaultHeight
            }.getOrDefault(defaultHeight)
            (binding.flContainer.layoutParams as ConstraintLayout.LayoutParams).topMargin = statusBarHeight
            val activity: FragmentActivity = requireActivity()
            SplashAdLoader.show(activity, binding.flContainer, false, SplashAdCallback(this))
            // showAdBlock runs in the view lifecycle scope, so it is cancelled with the fragment's
            // view; this path returns without navigating itself.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main, block = showAdBlock(this))
            return
        }

        navigateToMainOnce()
    }
}
