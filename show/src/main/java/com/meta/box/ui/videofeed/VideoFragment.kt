package com.meta.box.ui.videofeed

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.box.core.data.interactor.GameDetailHelper
import app.core.main.function.launch.LaunchHelper
import app.main.core.ui.callback.PartialUpdatable
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.meta.analytics.Analytics
import com.meta.box.data.interactor.DownloadInteractor
import com.meta.box.data.interactor.LaunchGameInteractor
import com.meta.box.data.model.video.VideoItem
import com.meta.box.databinding.FragmentVideoBinding
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.function.analytics.resid.ResIdAnalyticsHelper
import com.meta.box.function.router.EventTracker
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.view.likeview.LikeView
import com.meta.box.util.extension.setOnThrottledClickListener
import com.meta.box.util.extension.visible
import com.meta.box.util.property.LifecycleViewBindingProperty
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One page of the video feed (VideoListAdapter makes one per video): the video's cover, text, like
 * count and game card over the feed's one player, which the feed hands to the page it shows
 * ([attachPlayer]). A tap pauses or resumes the video; a double tap or the like button likes it.
 */
class VideoFragment : BaseFragment(), PartialUpdatable {

    private val args: VideoFragmentArgs by navArgs()
    private val item: VideoItem get() = args.videoItem

    private val vm: VideoFeedViewModel by viewModel(owner = { ViewModelOwner.from(requireParentFragment()) })
    private val gameDownloadViewModel: GameDownloadViewModel by viewModel(owner = { ViewModelOwner.from(requireParentFragment()) })
    private val downloadInteractor: DownloadInteractor by inject()
    private val launchGameInteractor: LaunchGameInteractor by inject()
    private val gameDetailHelper: GameDetailHelper by inject()

    @get:JvmName("videoBinding")
    val binding: FragmentVideoBinding by LifecycleViewBindingProperty {
        FragmentVideoBinding.inflate(viewBindingLayoutInflater())
    }

    override fun getBinding(): FragmentVideoBinding = binding

    private var player: ExoPlayer? = null
    private var cardHelper: VideoFeedGameCardViewHelper? = null
    private var watchedMs = 0L

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            if (isBindingAvailable) binding.bufferingView.visible(state == Player.STATE_BUFFERING)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isBindingAvailable) binding.ivPlay.visible(!isPlaying && player?.playWhenReady == false)
        }

        override fun onRenderedFirstFrame() {
            if (isBindingAvailable) binding.ivCover.visible(false)
        }
    }

    override fun getFragmentName(): String = "视频页"

    override fun init() {
        binding.tvTitle.text = item.game?.displayName ?: item.authorName
        binding.tvDesc.text = item.description
        Glide.with(this).load(item.cover?.url).into(binding.ivCover)
        Glide.with(this).load(item.authorPotrait ?: item.game?.iconUrl).into(binding.ivAvatar)
        showLike(item)
        binding.ivPlay.visible(false)
        binding.bufferingView.visible(false)
        binding.likeBtn.setOnThrottledClickListener { like(item.isLike == 0) }
        binding.likeView.setOnSingleClickListener(object : LikeView.OnSingleClickListener {
            override fun onSingleClick() = togglePlay()
        })
        binding.likeView.setOnLoveCallbackListener(object : LikeView.OnLoveCallbackListener {
            override fun onLove() {
                if (item.isLike == 0) like(true)
            }
        })
        val game = item.game
        if (game == null) {
            binding.vCardGameInfo.visible(false)
        } else {
            binding.vCardGameInfo.visible(false)
            // a video that came without its game's download data (a home card's) gets it from the lookup
            vm.videoMetaInfoLiveData.observe(viewLifecycleOwner) { info ->
                if (info.id == game.id) {
                    game.apkUrl = info.apkUrl
                    game.na = info.na
                    game.installEnvStatus = info.installEnvStatus
                    game.centralDirectorySHA1 = info.centralDirectorySHA1
                    game.caCentralDirectorySHA1 = info.caCentralDirectorySHA1
                    game.regenerationMode = info.regenerationMode
                }
            }
            vm.checkVideoInfo(item)
            val helper = cardHelper ?: VideoFeedGameCardViewHelper(
                this, item, args.position, game, vm, gameDownloadViewModel,
                LaunchHelper(this, game, gameDownloadViewModel, downloadInteractor, launchGameInteractor, gameDetailHelper)
            ).also { cardHelper = it }
            helper.initView(binding)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // The progress bar follows the player while this page holds it.
            while (isActive) {
                val p = player
                if (p != null && p.duration > 0) {
                    binding.pbProgressBar.max = p.duration.toInt()
                    binding.pbProgressBar.progress = p.currentPosition.toInt()
                    watchedMs = maxOf(watchedMs, p.currentPosition)
                }
                delay(500)
            }
        }
    }

    override fun loadFirstData() {
    }

    /** This page is the one on screen: the feed's player plays its video. */
    fun attachPlayer(exoPlayer: ExoPlayer) {
        player?.removeListener(playerListener)
        player = exoPlayer
        exoPlayer.addListener(playerListener)
        val url = item.video.url ?: ""
        if (exoPlayer.currentMediaItem?.playbackProperties?.uri?.toString() != url) {
            exoPlayer.setMediaItem(MediaItem.fromUri(url), item.progress)
            exoPlayer.prepare()
        }
        exoPlayer.play()
    }

    private fun togglePlay() {
        val p = player ?: return
        p.playWhenReady = !p.playWhenReady
        binding.ivPlay.visible(!p.playWhenReady)
    }

    private fun like(like: Boolean) {
        vm.like(item, like)
    }

    private fun showLike(video: VideoItem) {
        binding.likeBtn.isLiked = video.isLike != 0
        binding.tvLikeCount.text = video.likeCnt.toString()
    }

    /** Opens the video's game's detail page ([clickSource]: 2, the game card). */
    fun toGameDetail(clickSource: Int) {
        val game = item.game ?: return
        val resIdBean = vm.getVideoFeedResIdBean(item, args.position)
        EventTracker.toGameDetail(
            this, game.id, resIdBean, game.pkg, item.cdnUrl, game.iconUrl, game.displayName,
            mapOf("click_source" to clickSource)
        )
    }

    override fun onPartialUpdate(item: VideoItem, payloads: List<Any>) {
        arguments = VideoFragmentArgs(item, args.position).toBundle()
        if (isBindingAvailable) showLike(item)
    }

    override fun onSendAnalytics() {
        val params = ResIdAnalyticsHelper.toParams(vm.getVideoFeedResIdBean(item, args.position), false)
        Analytics.track(AnalyticsEvents.videoFeedPlayTime).apply {
            addParams(params)
            put("playtime", watchedMs)
            send()
        }
    }

    override fun onDestroyView() {
        player?.removeListener(playerListener)
        player = null
        cardHelper?.destroyView()
        super.onDestroyView()
    }
}
