/*
 * Shows a vertically paged video feed in which a single ExoPlayer, owned here and backed by the
 * cache interactor's media source factory, is handed to whichever child video page resumes. The
 * view model supplies the list, the paging state and the saved playback state; the fragment
 * mirrors them into the ViewPager2 adapter, the loading ball, the error tip and video pre-caching.
 * A page-change callback slides the shared player view along with the page being dragged, reports
 * next/previous analytics and advances the view model's highest seen position. Playback,
 * keep-screen-on and the fallback download-success handler are switched on in onResume only while
 * the youth-limit overlay is not showing, and off in onPause. The player's position is saved into
 * the view model before release in onDestroyView and reapplied when the player is rebuilt.
 */
package com.meta.box.ui.videofeed

import timber.log.Timber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.main.core.data.interactor.VideoCacheInteractor
import com.meta.box.data.interactor.YouthsLimitInteractor
import app.core.main.data.kv.AppKV
import com.meta.box.data.base.LoadState
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.function.analytics.resid.ResIdAnalyticsHelper
import app.main.core.ui.callback.GameDownloadSuccessHandler
import app.main.core.ui.callback.PartialUpdatable
import com.meta.analytics.Analytics
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.video.PlayableVideoState
import com.meta.box.data.model.video.VideoItem
import com.meta.box.databinding.FragmentVideoFeedBinding
import com.meta.box.databinding.StubYouthsLimitLayoutBinding
import com.meta.box.databinding.ViewVideoErrorBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.extension.gone
import com.meta.box.util.extension.setOnDebouncedClickListener
import com.meta.box.util.extension.setVisible
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import com.umeng.umcrash.UMCrash
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.max

class VideoFeedFragment : BaseFragment(), VideoListAdapter.InstantiateCallback,
    GameDownloadSuccessHandler {

    companion object {
        private const val KEY_ARG_SOURCE = "source"
        private const val KEY_ARG_PRELOAD_VIDEOS = "preloadVideos"
    }

    private val vm: VideoFeedViewModel by viewModel()
    private val gameDownloadViewModel: GameDownloadViewModel by viewModel()

    /**
     * Lazy and bound to viewLifecycleOwner, so it must first be touched after the view exists;
     * initView and the observers in initData are its first users.
     */
    private val pagingStateHelper by lazy { VideoPagingStateHelper(viewLifecycleOwner) }
    /**
     * One listener instance is given to both the adapter and the load-more view, so either one
     * asks the view model for the next page without refreshing.
     */
    private val loadMoreCallback by lazy { getLoadMoreListener() }

    @get:JvmName("feedBinding")
    val binding: FragmentVideoFeedBinding by LifecycleViewBindingProperty {
        FragmentVideoFeedBinding.inflate(viewBindingLayoutInflater())
    }

    override fun getBinding(): FragmentVideoFeedBinding = binding

    private val youthslimitInteractor: YouthsLimitInteractor by inject()
    private val metaKV: AppKV by inject()
    private val videoCacheInteractor: VideoCacheInteractor by inject()

    /**
     * Nullable because it is created in initView; observers use it with ?. and skip their work
     * while it is absent.
     */
    private var adapter: VideoListAdapter? = null
    private lateinit var exoPlayer: ExoPlayer

    private var tipBinding: ViewVideoErrorBinding? = null

    /**
     * initPlayer must run before initView, because initView hands the lateinit exoPlayer to the
     * player view and would throw if it were still unset.
     */
    override fun init() {
        initPlayer()
        initView()
        initListeners()
        initData()
    }

    override fun loadFirstData() {
        refreshFeedVideosWithLoading(0)
    }

    private fun refreshFeedVideosWithLoading(delayMilliseconds: Int) {
        binding.smallBallView.start()
        binding.smallBallView.setVisible()
        vm.getFeedVideos(isRefresh = true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The source is assigned only when the argument is non-null, so the view model keeps its
        // own value otherwise.
        arguments?.let {
            VideoFeedFragmentArgs.fromBundle(it).let { args ->
                vm.preloadVideos = args.preloadVideos?.asList()
                args.source?.let { source ->
                    vm.source = source
                }
            }
        }
    }

    private fun initData() {
        // The pair holds a diff result and the new list; items are replaced before the diff is
        // dispatched, so the adapter already has the new list when it is notified.
        vm.videoLiveData.observe(viewLifecycleOwner) {
            adapter?.let { adapter ->
                adapter.items = it.second ?: arrayListOf()
                it.first.dispatchUpdatesTo(adapter)
            }
        }

        vm.pagingStateLiveData.observe(viewLifecycleOwner) { loadState ->
            tipBinding?.groupTips?.setVisible(false)
            if (loadState == LoadState.RefreshError) {
                if (adapter?.itemCount == 0) {
                    getTipBinding()
                    tipBinding?.groupTips?.setVisible(!metaKV.youth().isOpen)
                }
            }
            pagingStateHelper.updateState(loadState)

            // The full-screen loading ball is stopped on any state other than RefreshStart,
            // whether the load succeeded or failed.
            if (loadState != LoadState.RefreshStart && binding.smallBallView.isVisible) {
                binding.smallBallView.setVisible(false)
                binding.smallBallView.end()
            }

            if (loadState == LoadState.RefreshComplete || loadState == LoadState.RefreshToEnd) {
                adapter?.basePosition = vm.adapterBasePosition
            }

            if (loadState == LoadState.RefreshError || loadState == LoadState.LoadMoreError) {
                Analytics.send(
                    AnalyticsEvents.videoFeedLoadFailed,
                    "reason" to if (loadState == LoadState.RefreshError) "refresh" else "more"
                )
            }
        }

        vm.pagingStateWithDataLiveData.observe(viewLifecycleOwner) {
            val loadState = it.first
            val videos = it.second

            // A refresh replaces the list, so pending caching of the old list is cancelled; a
            // load-more below only appends. A missing URL is passed as an empty string rather than
            // dropped, so the list keeps one entry per video.
            if (loadState == LoadState.RefreshComplete
                || loadState == LoadState.RefreshToEnd
            ) {
                Timber.d("jdoe 准备缓存 %d 条数据，并且取消之前的任务", videos.size)
                videoCacheInteractor.cacheVideos(videos.map { it.video.url ?: "" }, cancelPrevious = true)
            }

            if (loadState == LoadState.LoadMoreComplete
                || loadState == LoadState.LoadMoreToEnd
            ) {
                Timber.d("jdoe 准备缓存 %d 条数据", videos.size)
                videoCacheInteractor.cacheVideos(videos.map { it.video.url ?: "" }, cancelPrevious = false)
            }
        }

        youthslimitInteractor.limitLiveData.observe(viewLifecycleOwner) {
            updateYouthsLimitViewStatus(it)
        }
    }

    private fun initListeners() {

        binding.swipeRefreshLayout.setOnRefreshListener {
            vm.getFeedVideos(isRefresh = true)
        }

    }

    /**
     * Repeat-one loops the current video until the user pages away.
     */
    private fun initPlayer() {
        exoPlayer = SimpleExoPlayer.Builder(requireContext())
            .setMediaSourceFactory(videoCacheInteractor.mediaSourceFactory)
            .build()
            .apply {
                repeatMode = Player.REPEAT_MODE_ONE
            }
        restorePlayerState()
    }

    private fun initView() {
        binding.spvPlayer.player = exoPlayer
        // One page is kept on each side, so neighbouring VideoFragments exist before they are
        // swiped in.
        binding.vpVideoList.offscreenPageLimit = 1
        // Built from the list and base position the view model still holds, so a recreated view
        // shows the earlier feed before any new load finishes.
        adapter = VideoListAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            vm.videoLiveData.value?.second,
            vm.adapterBasePosition,
            this
        )
        adapter?.setOnLoadmoreListener(loadMoreCallback)
        binding.videoLoadMore.setOnLoadmoreListener(loadMoreCallback)
        binding.vpVideoList.adapter = adapter
        binding.vpVideoList.registerOnPageChangeCallback(pagerCallBack)
        pagingStateHelper.bind(binding.swipeRefreshLayout, binding.videoLoadMore, adapter)
    }

    private fun getLoadMoreListener(): OnLoadMoreListener {
        return OnLoadMoreListener {
            vm.getFeedVideos(isRefresh = false)
        }
    }

    override fun getFragmentName(): String {
        return "视频tab页面"
    }

    /**
     * The currently visible page sends its analytics on pause, just as a page does when it is
     * swiped away.
     */
    override fun onPause() {
        super.onPause()
        setKeepScreenOn(false)
        exoPlayer.pause()
        gameDownloadViewModel.setFallbackGameDownloadSuccessHandler(null)
        dispatchVideoAnalytic(binding.vpVideoList.currentItem)
    }

    override fun onResume() {
        super.onResume()
        // While the youth-limit overlay shows, resuming leaves playback paused and registers no
        // download-success handler.
        if (!youthslimitInteractor.isLimitShowing()) {
            gameDownloadViewModel.setFallbackGameDownloadSuccessHandler(this)

            setKeepScreenOn(true)
            exoPlayer.play()
        }
    }

    /**
     * The page index at which the last scroll came to rest (offset 0); onPageScrolled uses it to
     * tell a forward drag from a backward one.
     */
    private var currentPosition = 0

    private val pagerCallBack = object : ViewPager2.OnPageChangeCallback() {

        // Moves the shared player view along with the page being dragged
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // Out-of-range positions, such as while the list is empty, snap the player view back
            // to its resting place.
            if (position >= 0 && position < (adapter?.itemCount ?: 0)) {
                when (positionOffset) {
                    0f -> {
                        binding.spvPlayer.translationY = 0f
                        currentPosition = position
                    }
                    else -> {
                        // Forward drag: ViewPager2 reports the resting page with a growing offset,
                        // so with a 1000 px player view and offset 0.25 the view moves to -250 and
                        // slides up with its page.
                        if (currentPosition == position) {
                            binding.spvPlayer.translationY =
                                -binding.spvPlayer.height * 1f * positionOffset
                        } else {
                            binding.spvPlayer.translationY =
                                (1 - positionOffset) * (binding.spvPlayer.height * 1f)
                        }
                    }
                }
            } else {
                binding.spvPlayer.translationY = 0f
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (position >= 0 && position < (adapter?.itemCount ?: 0)) {
                onPagerPageSelected(position)
            }
        }
    }

    private fun onPagerPageSelected(position: Int) {
        // Runs when the stored position is below zero but not -1, or not less than the item count;
        // it logs a custom crash report with all related counters and resets to -1, so no
        // direction event or analytics is sent for that position.
        if (vm.lastShowPosition != -1 && vm.lastShowPosition < 0 || vm.lastShowPosition >= (adapter?.itemCount ?: 0)) {
            UMCrash.generateCustomLog(
                RuntimeException(
                    String.format(
                        "vm.lastShowPosition:%s vm.basePosition:%s vm.adapterBasePosition:%s vm.dataSize:%s  vm.adapterItemCount:%s vm.adapterItemDataCount:%s position:%d",
                        vm.lastShowPosition,
                        vm.basePosition,
                        vm.adapterBasePosition,
                        vm.videoLiveData.value?.second?.size,
                        adapter?.itemCount,
                        adapter?.items?.size,
                        position
                    )
                ),
                "VideoFeed"
            )
            vm.lastShowPosition = -1
        }

        // -1 means no page has been shown yet, so the first selection sends neither next nor
        // previous.
        if (vm.lastShowPosition != -1) {
            when {
                vm.lastShowPosition < position -> {
                    Analytics.send(AnalyticsEvents.videoFeedNext)
                }
                vm.lastShowPosition > position -> {
                    Analytics.send(AnalyticsEvents.videoFeedPrevious)
                }
            }
        }

        Timber.e(
            "jdoe onpage position changed before %d %d %d",
            vm.lastShowPosition, position, vm.basePosition
        )

        // Reselecting the same page changes nothing. basePosition only grows: with basePosition 5,
        // an adapter base of 10 and position 2 it becomes 12; then the page being left sends its
        // analytics.
        if (vm.lastShowPosition != position) {
            vm.basePosition = max(
                vm.basePosition,
                position + (adapter?.basePosition ?: 0)
            )
            dispatchVideoAnalytic(vm.lastShowPosition)
        }

        vm.lastShowPosition = position

        Timber.e(
            "jdoe onpage position changed after %d %d %d",
            vm.lastShowPosition, position, vm.basePosition
        )
    }

    /**
     * Looks up the child fragment at the position and sends its analytics only if it is a
     * PartialUpdatable; -1 or a missing fragment sends nothing.
     */
    private fun dispatchVideoAnalytic(position: Int) {
        if (position == -1) {
            return
        }

        adapter?.getFragment(position)
            ?.let {
                return@let (it as? PartialUpdatable)
            }?.onSendAnalytics()
    }

    override fun onDestroyView() {
        // The adapter, callbacks and views are detached before super.onDestroyView; the player is
        // released only after that, once no view refers to it.
        binding.vpVideoList.adapter = null
        adapter?.setOnLoadmoreListener(null)
        binding.videoLoadMore.destroy()
        binding.smallBallView.end()
        binding.spvPlayer.player = null
        tipBinding = null
        binding.vpVideoList.unregisterOnPageChangeCallback(pagerCallBack)
        super.onDestroyView()

        releasePlayer()
    }

    private fun releasePlayer() {
        // The position is saved before release, while the player can still report it, so
        // restorePlayerState can resume the same video from there.
        savePlayerState()
        exoPlayer.release()
    }

    private fun restorePlayerState() {
        vm.activeVideoPlayState?.let { videoState ->
            exoPlayer.setMediaItem(MediaItem.fromUri(videoState.videoUrl))
            exoPlayer.prepare()
            // A negative saved position is raised to 0, so the seek never goes before the start.
            exoPlayer.seekTo(0L.coerceAtLeast(videoState.position))
        }
    }

    private fun savePlayerState() {
        vm.activeVideoPlayState?.apply {
            position = exoPlayer.currentPosition
        }
    }

    /**
     * The error tip is inflated at most once into the root view and kept until onDestroyView
     * clears it; the retry button repeats the refresh steps of refreshFeedVideosWithLoading and
     * hides the tip.
     */
    private fun getTipBinding() {
        if (tipBinding == null) {
            tipBinding = ViewVideoErrorBinding.inflate(LayoutInflater.from(context), binding.root).also {

                Glide.with(this)
                    .load("https://cdn.assets.example/1626075917156_801.png")
                    .into(it.iconTips)

                it.btRetry.setOnDebouncedClickListener {
                    binding.smallBallView.start()
                    binding.smallBallView.setVisible()
                    vm.getFeedVideos(isRefresh = true)
                    tipBinding?.groupTips?.setVisible(false)
                }
            }
        }
    }

    private fun setKeepScreenOn(isKeep: Boolean) {
        val window = requireActivity().window
        if (isKeep)
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Each page fragment the adapter creates gets its own observer, which takes over the shared
     * player whenever that page resumes.
     */
    override fun onVideoFragmentInstantiated(
        videoFragment: VideoFragment,
        position: Int,
        item: VideoItem
    ) {
        videoFragment.lifecycle.addObserver(
            VideoFragmentLifecycleObserver(
                videoFragment,
                position,
                item
            )
        )
    }

    /**
     * A false value changes nothing here; once the overlay is inflated it stays. When it shows,
     * the error tip is hidden so the two do not overlap.
     */
    private fun updateYouthsLimitViewStatus(isOn: Boolean) {
        if (isOn) {
            // A ViewStub can be inflated only once; on a later true the overlay is already there.
            binding.vsYouthsLimit.takeIf { it.parent != null }
                ?.inflate()
                ?.let {
                    StubYouthsLimitLayoutBinding.bind(it)
                }?.apply {
                    // An empty click listener consumes taps on the overlay background, so they do
                    // not reach the feed underneath.
                    viewBg.setOnClickListener { }
                    btnSwitchLimit.setOnDebouncedClickListener {
                        findNavController().navigate(R.id.youths_toggle_fragment)
                    }
                }

            tipBinding?.groupTips?.gone()
        }
    }

    /**
     * Inner so that it reaches the fragment's player, adapter, view model and cache interactor;
     * position and item are those given when the page was created.
     */
    inner class VideoFragmentLifecycleObserver(
        val videoFragment: VideoFragment,
        val position: Int,
        val item: VideoItem
    ) : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResumed() {
            if (youthslimitInteractor.isLimitShowing())
                return

            // Attaching here, rather than in onPageSelected, ties the player to whichever page
            // actually resumes.
            videoFragment.attachPlayer(exoPlayer)

            // The saved play state starts at 0 and only gets a real position when savePlayerState
            // runs. Without an adapter the page still gets the player but no state is saved and no
            // pre-caching happens.
            val dataSet = adapter?.items ?: return

            vm.activeVideoPlayState = PlayableVideoState(item.video.url ?: "", 0)

            // Pre-cache the next video in the list
            viewLifecycleOwner.lifecycleScope.launch {
                // The list seen when the page resumed is used; on the last item nothing is
                // pre-cached, and a next item without a URL is skipped.
                if (position + 1 < dataSet.size) {
                    val nextVideoUrl = dataSet[position + 1].video.url ?: return@launch
                    videoCacheInteractor.cacheVideo(nextVideoUrl, isHighPriority = true)
                }
            }
        }
    }

    override fun handle(appInfoEntity: MetaAppInfoEntity): Boolean {
        val resId: ResIdBean? =
            gameDownloadViewModel.getDownloadResId(appInfoEntity.packageName)

        Timber.e(
            "VideoFeed AppDownloadSuccess Handled by default handler: %s %s",
            appInfoEntity.packageName,
            resId
        )

        // The download's own resource id wins; the feed source from the arguments is used only
        // when none is recorded for that package.
        val resIdBean = resId ?: vm.source
        val args = GameDownloadSuccessTipDialogArgs(
            gameInfo = appInfoEntity,
            resId = resIdBean
        ).toBundle()
        findNavController().navigate(R.id.dialog_video_feed_download_success_tip, args)

        Analytics.send(
            AnalyticsEvents.videoFeedDownloadSuccessTip,
            ResIdAnalyticsHelper.getParams(resIdBean, false)
        )
        // Returns true in every case, after opening the success dialog and sending the tip event.
        return true
    }
}
