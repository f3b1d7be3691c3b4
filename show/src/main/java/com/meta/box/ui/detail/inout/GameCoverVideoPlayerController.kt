/*
 * Keeps one muted, looping ExoPlayer and one StyledPlayerView per view lifecycle of the owner
 * fragment, and moves that view into whichever cover container the caller reports as active. The
 * init block attaches the lifecycle observer to each new view lifecycle: ON_CREATE builds the
 * player and view, ON_RESUME and ON_PAUSE start and stop playback, and ON_DESTROY saves the URL
 * and position, then releases everything. setActivePlayerContainer asks the
 * activeContainerRetriever callback for the active wrapper, reparents the view and plays, but only
 * on Wi-Fi unless the user tapped. exoPlayer is lateinit, so the public methods must run only
 * after ON_CREATE.
 */
package com.meta.box.ui.detail.inout

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.meta.box.data.model.game.GameCoverInfo
import com.meta.box.data.model.game.GameVideoInfoRec
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.video.PlayableVideoState
import com.meta.box.data.model.video.PlayableWrapper
import com.meta.box.data.model.video.PlayerContainer
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.ui.videofeed.BridgedVideoFragmentArgs
import com.telriro.show.R
import com.meta.analytics.Analytics
import app.main.core.data.interactor.VideoCacheInteractor
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.util.NetworkMonitor
import com.meta.box.util.extension.visible
import org.koin.core.context.GlobalContext
import timber.log.Timber

/**
 * 一个单例的PlayerView，播放器根据控制在不同Container之间相互转移
 */
class GameCoverVideoPlayerController(
    private val vm: GameDetailInOutViewModule,
    private val owner: Fragment,
    private val activeContainerRetriever: () -> PlayableWrapper?,
    private val onPlayerAttached: ((SimpleExoPlayer, StyledPlayerView) -> Unit)?,
) : Player.Listener {

    companion object {
        private const val TAG = "GameCoverVideoPlayerController"
    }

    /**
     * Resolved lazily from the Koin global context; only its mediaSourceFactory is used, when the
     * player is built at ON_CREATE.
     */
    private val videoCacheInteractor: VideoCacheInteractor by GlobalContext.get().inject()

    /**
     * Held by the controller, not the view, so a position saved at ON_DESTROY carries over to the
     * next view lifecycle; playIfWifiConnected uses it once and then clears it.
     */
    private var savedPlayerState: PlayableVideoState? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main thread every 100 ms from ON_CREATE until ON_DESTROY. It hides the active
     * cover image only once the position is past 0, so the still image stays up until playback has
     * actually advanced.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            val activeWrapper = activeWrapper
            if (activeWrapper != null) {
                val position = exoPlayer.currentPosition
                if (position > 0) {
                    activeWrapper.playerContainer.ivCover.visible(false)
                }
            }
            // Reposts itself every time, so the loop ends only through removeCallbacks at
            // ON_DESTROY.
            mainHandler.postDelayed(this, 100)
        }
    }

    private val lifecycleObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    // A fresh player for each view lifecycle; REPEAT_MODE_ALL with volume 0 makes
                    // the cover video a silent endless loop.
                    exoPlayer = SimpleExoPlayer.Builder(owner.requireContext())
                        .setMediaSourceFactory(videoCacheInteractor.mediaSourceFactory)
                        .build()

                    exoPlayer.addListener(this@GameCoverVideoPlayerController)
                    exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
                    exoPlayer.volume = 0f

                    // Inflated without a parent; it only appears on screen once
                    // setActivePlayerContainer adds it to a container.
                    playerView = owner.layoutInflater.inflate(R.layout.view_styled_player, null, false) as StyledPlayerView
                    playerView.player = exoPlayer

                    mainHandler.post(progressRunnable)

                    onPlayerAttached?.invoke(exoPlayer, playerView)
                }
                Lifecycle.Event.ON_RESUME -> {
                    // Passes false, so returning to the screen auto-plays only on Wi-Fi.
                    playIfWifiConnected(false)
                }
                Lifecycle.Event.ON_PAUSE -> {
                    pauseIfNeeded()
                }
                Lifecycle.Event.ON_DESTROY -> {
                    // Detaches from this dying lifecycle; the init observer adds it again to the
                    // next view lifecycle owner.
                    source.lifecycle.removeObserver(this)

                    // The position is captured here, before release() below, while the player can
                    // still report it.
                    val activeWrapper = activeWrapper
                    if (activeWrapper != null) {
                        val videoUrl = activeWrapper.playerContainer.playableSource.videoUrl
                        if (!videoUrl.isNullOrEmpty()) {
                            val position = exoPlayer.currentPosition
                            savedPlayerState = PlayableVideoState(videoUrl, position)
                            Timber.d("mira $TAG#savePlayerStates videoUrl:%s position:%s", videoUrl, exoPlayer.currentPosition)
                        }
                    }

                    // The runnable reads exoPlayer.currentPosition, so it is stopped before the
                    // player is released.
                    mainHandler.removeCallbacks(progressRunnable)
                    playerView.player = null
                    exoPlayer.removeListener(this@GameCoverVideoPlayerController)
                    exoPlayer.release()
                    // Cleared so that, after the view is recreated, the first wrapper the
                    // retriever returns differs from null and is attached instead of being skipped
                    // as unchanged.
                    this@GameCoverVideoPlayerController.activeWrapper = null
                }
                else -> {}
            }
        }
    }

    /**
     * Reading this before the first ON_CREATE throws UninitializedPropertyAccessException.
     */
    lateinit var exoPlayer: SimpleExoPlayer
    private lateinit var playerView: StyledPlayerView
    var activeWrapper: PlayableWrapper? = null
        private set

    init {
        // Observed with the fragment as owner, so each new view lifecycle owner emitted by the
        // fragment gets the observer.
        owner.viewLifecycleOwnerLiveData.observe(owner, Observer {
            it.lifecycle.addObserver(lifecycleObserver)
        })
    }

    /** A card's cover pager turned to another cover: the player follows the cover shown. */
    fun onCoverPageSelected() = setActivePlayerContainer()

    /**
     * 根据调用方提供的[activeContainerRetriever]回调
     * 判断当前是否需要执行选中游戏的切换
     */
    fun setActivePlayerContainer() {
        // Compared with ==, so returning the same wrapper is a no-op: no reparenting and no
        // playback restart.
        val newActiveWrapper = activeContainerRetriever()
        if (newActiveWrapper == activeWrapper) {
            return
        }

        Timber.d("mira $TAG#setActivePlayerContainer old:%s new:%s", activeWrapper, newActiveWrapper)

        // The container being left goes back to its idle look: cover shown, play button hidden.
        activeWrapper?.let {
            val container = it.playerContainer
            container.ivCover.visible(true)
            container.ivPlayBtn.visible(false)
        }
        activeWrapper = newActiveWrapper

        val newContainer: PlayerContainer? = newActiveWrapper?.playerContainer

        val oldParent = playerView.parent
        val oldParentGroup = (oldParent as? ViewGroup)

        if (newContainer != null) {
            // removeViewInLayout skips the layout request on the old parent, since the view is
            // re-added at once.
            oldParentGroup?.removeViewInLayout(playerView)
            newContainer.vContainer.run {
                // Index 0 makes the player the first child, drawn beneath any siblings; -1 is
                // MATCH_PARENT in both dimensions.
                addView(playerView, 0, ViewGroup.LayoutParams(-1, -1))
            }
        } else {
            oldParentGroup?.removeView(playerView)
        }

        if (newActiveWrapper == null) {
            // With no active container, the playlist is emptied from index 0 onward so nothing
            // keeps buffering.
            exoPlayer.removeMediaItems(0, Int.MAX_VALUE)
        } else {
            playIfWifiConnected(false)
        }
    }

    /**
     * Only writes playWhenReady when it is true, leaving an already paused player untouched.
     */
    private fun pauseIfNeeded() {
        Timber.d("GameCoverVideoPlayerController pauseIfNeeded：%s", exoPlayer.playWhenReady)
        if (exoPlayer.playWhenReady) {
            exoPlayer.playWhenReady = false
        }
    }

    /**
     * clickPlay true means a user tap and skips the Wi-Fi check. Otherwise, off Wi-Fi the play
     * button is shown and the media is cleared instead of playing.
     */
    private fun playIfWifiConnected(clickPlay: Boolean) {
        Timber.d("GameCoverVideoPlayerController playIfWifiConnected：%s", exoPlayer.playWhenReady)
        val wrapper = activeWrapper ?: return
        val container = wrapper.playerContainer

        val connected = clickPlay || NetworkMonitor.isWifiConnected()
        if (!connected) {
            container.ivPlayBtn.visible(true)
            exoPlayer.removeMediaItems(0, Int.MAX_VALUE)
            return
        }

        container.ivPlayBtn.visible(false)

        // A null URL becomes an empty string.
        val mediaItem = MediaItem.fromUri(container.playableSource.videoUrl ?: "")
        if (activeWrapper != null) {
            savedPlayerState?.let {
                val uri = MediaItem.fromUri(it.videoUrl)
                // Restores only when the saved URL matches this container's URL. For example, if
                // "v.mp4" was saved at 12000 ms and "v.mp4" becomes active again, it seeks to
                // 12000. The early return skips the play analytics event for this restore.
                if (uri == mediaItem) {
                    exoPlayer.setMediaItem(uri)
                    exoPlayer.seekTo(it.position)
                    exoPlayer.prepare()
                    exoPlayer.playWhenReady = true
                    savedPlayerState = null
                    Timber.d("mira $TAG#restorePlayerStates videoUrl:%s position:%s", it.videoUrl, it.position)
                    return
                }
            }
        }

        // The media is replaced only when it differs, so resuming the same video keeps its
        // position instead of restarting it.
        if (exoPlayer.currentMediaItem != mediaItem) {
            exoPlayer.setMediaItem(mediaItem)
            exoPlayer.prepare()
        }

        exoPlayer.playWhenReady = true

        // Sent on every call that reaches this point, including each ON_RESUME on Wi-Fi.
        Analytics.send(
            AnalyticsEvents.GAME_COVER_VIDEO_PLAY,
            "gameId" to wrapper.gameInfo.id,
        )
    }

    /**
     * Keeps the play button in sync with the player: it is visible exactly while playback is not
     * requested.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        activeWrapper?.playerContainer?.ivPlayBtn?.visible(!playWhenReady)
    }

    /**
     * 返回true表示点击的是视频封面并已处理
     */
    fun onCoverClicked(
        gameInfo: MetaAppInfoEntity,
        coverItem: GameCoverInfo,
    ): Boolean {
        // Returning false for covers that aren't GameVideoInfoRec lets the caller handle them.
        if (coverItem !is GameVideoInfoRec) {
            return false
        }
        Analytics.send(
            AnalyticsEvents.GAME_COVER_VIDEO_CLICK,
            "gameId" to gameInfo.id,
        )

        // When this toggle is on, a tap opens the video feed with this single item and never
        // touches the inline player.
        if (PandoraToggle.isDetailClickToVideoFeed()) {
            val resId = ResIdBean().also {
                it.categoryID = 5601
                it.gameId = "${gameInfo.id}"
                it.packageName = gameInfo.packageName
            }
            val videoItem = vm.buildVideoItem(coverItem, gameInfo)
            val args = BridgedVideoFragmentArgs(arrayOf(videoItem), resId)
            owner.findNavController().navigate(R.id.bridged_video_fragment, args.toBundle())
            return true
        }

        // Otherwise a tap toggles playback; starting playback passes true, so it plays even off
        // Wi-Fi.
        if (exoPlayer.playWhenReady) {
            pauseIfNeeded()
        } else {
            playIfWifiConnected(true)
        }
        return true
    }

}
