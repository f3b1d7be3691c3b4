/*
 * Shows a download-progress card for an advertised app and starts that app once its download
 * completes. When the network is connected, the constructor inflates and binds the card. If the ad
 * gate is enabled, it also registers the controller as a download listener and lifecycle observer
 * and may start a one-time video ad preload. Whenever it is connected, it increments two counters
 * in preferences. Download callbacks are filtered by package name and drive the progress bar;
 * onSucceed sets downloadFinished, plays a shake animation and calls launchGame, whose launching
 * flag keeps one launch at a time. destroy, run on ON_DESTROY, drops the binding and unregisters
 * the listener, and every view access is null-safe, so later callbacks leave the view alone.
 */
package com.meta.box.function.ad.download

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.meta.analytics.Analytics
import app.base.main.data.interactor.GameLauncher
import com.meta.box.data.interactor.CommentService
import com.meta.box.data.interactor.DownloadInteractor
import com.meta.box.databinding.ViewDownloadAdBinding
import app.base.main.function.ad.AdGate
import app.base.main.function.ad.download.LoadGameClickListener
import app.base.main.function.ad.download.PreloadCallback
import com.meta.box.function.analytics.AnalyticsHelper
import app.base.main.preload.AdPreloader
import app.base.main.preload.PreloadPosAd
import app.base.main.preload.video.VideoPreloader
import com.meta.box.util.NetworkMonitor
import com.meta.box.util.extension.clickDebounce
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.meta.android.jerry.JerryApi
import com.meta.android.jerry.manager.IAgentJerry
import com.meta.android.jerry.protocol.LoadConfig
import com.meta.box.BuildConfig
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.ui.view.CircleProgressBar
import com.telriro.show.R
import me.drakeet.support.toast.ToastCompat
import org.koin.core.context.GlobalContext
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The activity is held through a WeakReference, so this controller does not keep it reachable;
 * lifecycleOwner supplies both the destroy hook and the coroutine scope that launchGame uses.
 */
class DownloadAdController(
    val activityRef: WeakReference<AppCompatActivity>?,
    val lifecycleOwner: LifecycleOwner,
    val appInfo: MetaAppInfoEntity,
    val resIdBean: ResIdBean
) : LifecycleObserver, DownloadInteractor.DownloadListener {

    /**
     * Null until init binds the inflated card, and null again after destroy; every use goes
     * through ?. so callbacks arriving outside that window change nothing.
     */
    var binding: ViewDownloadAdBinding? = null
    /**
     * True while a launch is in progress; launchGame refuses to start another launch until this is
     * reset.
     */
    var launching = false
    /**
     * Set only by onSucceed and required by launchGame, so a tap before the download completes
     * does nothing.
     */
    var downloadFinished = false
    var timestamp = 0L

    /**
     * Resolved from Koin's global container on first access, which happens when init registers the
     * listener or destroy removes it.
     */
    val adManager: DownloadInteractor by lazy {
        GlobalContext.get().get<DownloadInteractor>()
    }
    /**
     * Used here only for its preference storage, which holds the two show counters.
     */
    val preferencesLazy: CommentService by lazy {
        GlobalContext.get().get<CommentService>()
    }
    val gameLauncherLazy: GameLauncher by lazy {
        GlobalContext.get().get<GameLauncher>()
    }

    init {
        // Offline, nothing is shown, registered or counted; the show event is sent before the ad
        // gate is checked.
        if (NetworkMonitor.isConnected()) {
            Analytics.event(AnalyticsHelper.downloadAdShow).send()

            if (AdGate.isEnabled()) {
                // The observer is added before the activity is checked, so destroy still runs on
                // ON_DESTROY even when no card gets bound.
                lifecycleOwner.lifecycle.addObserver(this)
                // The do-while(false) block exists for its breaks: a missing activity, an earlier
                // video preload or a completed setup all leave the block, so the throw at its end
                // is reached only when one of the nested view lookups returns null.
                do {
                    val activity = activityRef?.get() ?: break

                    val rootView =
                        activity.layoutInflater.inflate(R.layout.view_download_ad, null, false)
                    // id of the view that is checked next, reported if it is missing
                    var missingId = R.id.cpbLoadGameLoading
                    // missingId is updated before each lookup, so the exception names the first
                    // absent view; if tvLoadGameLoading is missing, for example, the message
                    // carries that id's resource name.
                    val cpbLoadGameLoading =
                        rootView.findViewById<CircleProgressBar?>(R.id.cpbLoadGameLoading)
                    if (cpbLoadGameLoading != null) {
                        missingId = R.id.mivLoadGameLogo
                        val mivLoadGameLogo = rootView.findViewById<ImageView?>(R.id.mivLoadGameLogo)
                        if (mivLoadGameLogo != null) {
                            missingId = R.id.tvLoadGameLoading
                            val tvLoadGameLoading =
                                rootView.findViewById<TextView?>(R.id.tvLoadGameLoading)
                            if (tvLoadGameLoading != null) {
                                missingId = R.id.tvLoadGameName
                                val tvLoadGameName =
                                    rootView.findViewById<TextView?>(R.id.tvLoadGameName)
                                if (tvLoadGameName != null) {
                                    missingId = R.id.tvPlayGame
                                    val tvPlayGame = rootView.findViewById<TextView?>(R.id.tvPlayGame)
                                    if (tvPlayGame != null) {
                                        binding = ViewDownloadAdBinding.bind(rootView)
                                        tvLoadGameName.text = appInfo.appName
                                        // Converts 16dp to pixels and rounds to the nearest pixel;
                                        // at density 2.75 this gives 16 * 2.75 + 0.5 = 44.5,
                                        // truncated to 44.
                                        val cornerRadius =
                                            (activity.applicationContext.resources.displayMetrics.density * 16.0f + 0.5f).toInt()
                                        Glide.with(rootView)
                                            .load(appInfo.iconUrl)
                                            .placeholder(R.drawable.placeholder_corner_16)
                                            .error(R.drawable.placeholder_corner_16)
                                            .transform(RoundedCorners(cornerRadius))
                                            .into(mivLoadGameLogo)
                                        // The bar stays in Loading until onProgress, onIntercept,
                                        // onFailed or onSucceed changes it.
                                        cpbLoadGameLoading.status = CircleProgressBar.Status.Loading
                                        val loadGameClickListener = LoadGameClickListener(this, activity)
                                        // The whole card is the tap target; onSucceed later
                                        // replaces this listener with one that calls launchGame.
                                        rootView.clickDebounce { loadGameClickListener(it) }
                                        // From here on, download events reach the callbacks below
                                        // and are filtered by isSameApp.
                                        adManager.addDownloadListener(this)
                                        Analytics.event(AnalyticsHelper.downloadAdLoad).send()
                                        val gamePkg = BuildConfig.APPLICATION_ID
                                        val preloadCallback = PreloadCallback(this)
                                        val preloadPosAd = PreloadPosAd(AdPreloader)
                                        // the video ad is only requested once
                                        if (VideoPreloader.loaded) break
                                        VideoPreloader.loaded = true
                                        val videoPreloader = VideoPreloader(
                                            activity,
                                            2,
                                            gamePkg,
                                            preloadCallback,
                                            preloadPosAd
                                        )
                                        val jerry: IAgentJerry = JerryApi.get()
                                        // The preloader object acts as the load callback, and its
                                        // pos selects the ad position; 8000L is passed through as
                                        // given.
                                        jerry.videoAdManger.load(
                                            LoadConfig.Builder().setPos(videoPreloader.pos).build(),
                                            videoPreloader,
                                            8000L
                                        )
                                        // This is the success exit, which skips the throw below.
                                        break
                                    }
                                }
                            }
                        }
                    }
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            rootView.resources.getResourceName(missingId)
                        )
                    )
                } while (false)
            }

            // Runs on every connected construction, even when the ad gate is off or the activity
            // is gone; both counters default to 0, so the first show stores 1 in each.
            preferencesLazy.preferences().apply {
                val totalCount = storage.getInt("key_download_ad_total_count", 0) + 1
                storage.putInt("key_download_ad_total_count", totalCount)
                val lastCount = storage.getInt("key_download_ad_last_count", 0) + 1
                storage.putInt("key_download_ad_last_count", lastCount)
            }
        }
    }

    override fun onIntercept(infoEntity: MetaAppInfoEntity, type: Int) {
        if (isSameApp(infoEntity)) {
            // Pause only changes the bar; downloadFinished is left as it was.
            binding?.cpbLoadGameLoading?.status = CircleProgressBar.Status.Pause
        }
    }

    override fun onSucceed(infoEntity: MetaAppInfoEntity, apkFile: File, type: Int) {
        if (isSameApp(infoEntity)) {
            // This must be set before launchGame is called below, because launchGame returns at
            // once while downloadFinished is false.
            downloadFinished = true
            binding?.cpbLoadGameLoading?.status = CircleProgressBar.Status.Finish
            binding?.cpbLoadGameLoading?.progress = 100
            binding?.tvLoadGameLoading?.setText(R.string.game_download_finish)
            // Replaces the earlier click listener, so later taps retry the launch through the same
            // guard.
            binding?.root?.clickDebounce {
                launchGame()
            }
            binding?.root?.also {
                // Over the 3-second run, each keyframe step lasts 0.3 s: the card grows to 1.1 at
                // 0.3 s, then alternates between 0.9 and 1.0 while rotating between -10 and +10
                // degrees, and it ends at scale 1 with no rotation.
                ObjectAnimator.ofPropertyValuesHolder(
                    it,
                    PropertyValuesHolder.ofKeyframe(
                        View.SCALE_X,
                        Keyframe.ofFloat(0f, 1.0f),
                        Keyframe.ofFloat(0.1f, 1.1f),
                        Keyframe.ofFloat(0.2f, 1.0f),
                        Keyframe.ofFloat(0.3f, 0.9f),
                        Keyframe.ofFloat(0.4f, 1.0f),
                        Keyframe.ofFloat(0.5f, 0.9f),
                        Keyframe.ofFloat(0.6f, 1.0f),
                        Keyframe.ofFloat(0.7f, 0.9f),
                        Keyframe.ofFloat(0.8f, 1.0f),
                        Keyframe.ofFloat(0.9f, 0.9f),
                        Keyframe.ofFloat(1f, 1.0f)
                    ),
                    PropertyValuesHolder.ofKeyframe(
                        View.SCALE_Y,
                        Keyframe.ofFloat(0f, 1.0f),
                        Keyframe.ofFloat(0.1f, 1.1f),
                        Keyframe.ofFloat(0.2f, 1.0f),
                        Keyframe.ofFloat(0.3f, 0.9f),
                        Keyframe.ofFloat(0.4f, 1.0f),
                        Keyframe.ofFloat(0.5f, 0.9f),
                        Keyframe.ofFloat(0.6f, 1.0f),
                        Keyframe.ofFloat(0.7f, 0.9f),
                        Keyframe.ofFloat(0.8f, 1.0f),
                        Keyframe.ofFloat(0.9f, 0.9f),
                        Keyframe.ofFloat(1f, 1.0f)
                    ),
                    PropertyValuesHolder.ofKeyframe(
                        View.ROTATION,
                        Keyframe.ofFloat(0f, 0f),
                        Keyframe.ofFloat(0.1f, -10f),
                        Keyframe.ofFloat(0.2f, 10f),
                        Keyframe.ofFloat(0.3f, -10f),
                        Keyframe.ofFloat(0.4f, 10f),
                        Keyframe.ofFloat(0.5f, -10f),
                        Keyframe.ofFloat(0.6f, 10f),
                        Keyframe.ofFloat(0.7f, -10f),
                        Keyframe.ofFloat(0.8f, 10f),
                        Keyframe.ofFloat(0.9f, -10f),
                        Keyframe.ofFloat(1f, 0f)
                    )
                ).apply {
                    duration = 3 * 1000L
                    start()
                }
            }

            // The first launch attempt happens right away, without waiting for a tap.
            launchGame()
        }
    }

    override fun onFailed(infoEntity: MetaAppInfoEntity, errorCode: Long, type: Int) {
        if (isSameApp(infoEntity)) {
            // Only the bar's status changes; nothing in this class retries the download.
            binding?.cpbLoadGameLoading?.status = CircleProgressBar.Status.Error
        }
    }

    override fun onProgress(infoEntity: MetaAppInfoEntity, progress: Float, type: Int) {
        if (isSameApp(infoEntity)) {
            binding?.cpbLoadGameLoading?.status = CircleProgressBar.Status.Loading
            // progress arrives as a fraction; 0.457 becomes 45.7 and toInt truncates it to 45
            // percent.
            binding?.cpbLoadGameLoading?.progress = (progress * 100).toInt()
        }
    }

    /**
     * Drops the binding and stops listening to the download manager when the owner is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // Clearing this makes any later launchGame call a no-op.
        downloadFinished = false
        binding = null
        adManager.removeDownloadListener(this)
    }

    /**
     * Events are matched by package name alone.
     */
    fun isSameApp(entity: MetaAppInfoEntity): Boolean {
        return (entity.packageName == this.appInfo.packageName)
    }

    fun launchGame() {
        if (!launching && downloadFinished) {
            launching = true

            activityRef?.get()?.also { activity ->
                lifecycleOwner.lifecycleScope.launch {
                    // startGame suspends inside the lifecycle scope, and its result is used as a
                    // success flag.
                    val resId = gameLauncherLazy.startGame(
                        activity,
                        appInfo.packageName,
                        appInfo.id,
                        appInfo.installEnvStatus,
                        resIdBean
                    )
                    // The follow-up runs in a new Main scope that is not tied to the lifecycle, so
                    // the toast or delay and the reset of launching still happen if the owner is
                    // destroyed meanwhile.
                    CoroutineScope(Job() + Dispatchers.Main).launch {
                        if (!resId) {
                            // On failure launching is cleared at once, so the next tap can try
                            // again.
                            ToastCompat.makeText(
                                activity,
                                activity.resources.getText(R.string.launching_game_failed),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // After a successful start, launching stays true for 3 s, so taps in
                            // that window do not start the game again.
                            delay(3000L)
                        }
                        launching = false
                    }
                }
            }
        }
    }
}
