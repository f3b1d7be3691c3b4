/*
 * Shows a splash ad in its own activity and closes the activity once the ad flow ends. init pushes
 * the ad container below the status bar, hands the container and a HotSplashAdCallback to
 * SplashAdLoader, then launches splashAdBlock on the main dispatcher. It runs on creation and
 * again on each new intent. The companion's navigateToMain is the exit path: toMainDone lets it
 * finish the activity at most once, and onResume finishes the activity if the flag was already
 * set.
 */
package com.meta.box.ui.splash

import timber.log.Timber

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.meta.box.ad.splash.SplashAdLoader
import com.meta.box.databinding.FragmentSplashBinding
import com.meta.box.ui.base.BaseSplashActivity
import com.meta.box.util.StatusBarUtil
import com.meta.box.util.property.LifecycleViewBindingProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HotSplashActivity : BaseSplashActivity() {

    companion object {

        @JvmStatic
        fun navigateToMain(activity: HotSplashActivity) {
            if (!activity.toMainDone) {
                Timber.d("isToMain: " + activity.toMainDone, *arrayOf<Any>())
                activity.toMainDone = true
                activity.finish()
            }
        }
    }

    private var toMainDone = false

    override val binding: FragmentSplashBinding by LifecycleViewBindingProperty {
        FragmentSplashBinding.inflate(bindingInflater())
    }

    private var splashShown = false

    fun init() {
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        // Falls back to 24dp when the status bar height cannot be read
        val defaultHeight = (resources.displayMetrics.density * 24.0f + 0.5f).toInt()
        val statusBarHeight = runCatching {
            val res = resources
            val identifier = res.getIdentifier("status_bar_height", "dimen", "android")
            if (identifier > 0) res.getDimensionPixelSize(identifier) else defaultHeight
        }.getOrDefault(defaultHeight)
        (binding.flContainer.layoutParams as ConstraintLayout.LayoutParams).topMargin = statusBarHeight
        SplashAdLoader.show(this, binding.flContainer, true, HotSplashAdCallback(this))
        lifecycleScope.launch(Dispatchers.Main, block = splashAdBlock(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears any ad views left in the container when the activity is torn down.
        binding.flContainer.removeAllViews()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        init()
    }

    override fun onResume() {
        super.onResume()
        if (toMainDone) {
            finish()
        }
    }
}
