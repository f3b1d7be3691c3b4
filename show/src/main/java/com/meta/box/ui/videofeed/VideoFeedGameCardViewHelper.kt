/*
 * Drives a game info card laid over a video page. initView fills the card from GameInfo, wires its
 * click listeners, and registers this helper as an observer of the view lifecycle and of download
 * state. Each resume schedules a delayed fade-in unless the card is already showing or has been
 * closed. The flags isShowing, isClosedByUser and isUserDragging are shared between the lifecycle
 * callbacks, the progress-bar drag callbacks and the listeners, and they decide whether the card
 * may appear. destroyView drops the binding, so later callbacks reach the views only through
 * null-safe calls and do nothing.
 */
package com.meta.box.ui.videofeed

import com.meta.analytics.Analytics
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.core.main.function.launch.LaunchHelper
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.function.analytics.resid.ResIdAnalyticsHelper
import com.bumptech.glide.Glide
import com.meta.box.data.model.GameDownloadStatus
import com.meta.box.data.model.video.GameInfo
import com.meta.box.data.model.video.VideoItem
import com.meta.box.databinding.FragmentVideoBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.util.extension.setOnThrottledClickListener
import com.meta.box.util.extension.visible
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class VideoFeedGameCardViewHelper(
    private val owner: VideoFragment,
    private val videoItem: VideoItem,
    private val videoPosition: Int,
    private val gameInfo: GameInfo,
    private val vm: VideoFeedViewModel,
    private val gameDownloadViewModel: GameDownloadViewModel,
    private val gameLaunchHelper: LaunchHelper
) : LifecycleEventObserver {

    private val viewLifecycleOwner get() = owner.viewLifecycleOwner
    private val viewLifecycleScope get() = viewLifecycleOwner.lifecycleScope

    /**
     * Null before initView and after destroyView; every view access goes through ?. so late
     * animation or lifecycle callbacks are ignored.
     */
    private var binding: FragmentVideoBinding? = null

    /**
     * Once set by the close button or by a download of this game, onStateChanged no longer
     * schedules the card for this helper.
     */
    private var isClosedByUser = false
    private var isShowing = false
    /**
     * True only while a progress-bar drag has hidden a showing card, so the drag end knows to
     * restore it.
     */
    private var isUserDragging = false

    /**
     * Holds only the latest pending delayed show; show cancels the previous job before replacing
     * it, so delays never stack.
     */
    private var showDelayJob: Job? = null

    private fun abortCardShowJob() {
        showDelayJob?.cancel()
    }

    /**
     * With animate, fades alpha to 0 over 350 ms and then calls itself without animation to hide
     * the view and update the state.
     */
    private fun hide(animate: Boolean = true) {
        if (animate) {
            binding?.vCardGameInfo?.animate()
                ?.alpha(0f)
                ?.setDuration(350)
                ?.withEndAction {
                    hide(false)
                }
                ?.start()
        } else {
            binding?.vCardGameInfo?.visible(false)
            onCardViewVisibilityChanged(false)
        }
    }

    private fun initListeners() = binding?.apply {
        ivCardClose.setOnThrottledClickListener {//关闭游戏卡片
            isClosedByUser = true
            // Same res-id bean as the show event, tagged with pkgName, which is empty when the
            // item has no game.
            val bean = vm.getVideoFeedResIdBean(videoItem, videoPosition)
            bean.setExtras(mapOf(Pair("pkgName", videoItem.game?.pkg ?: "")))
            val params = ResIdAnalyticsHelper.toParams(bean, false)
            Analytics.track(AnalyticsEvents.videoFeedGameCardClose).apply {
                addParams(params)
                send()
            }
            hide()
        }

        dpnCardStartGame.setOnClickListener { //点击游戏卡片上的开始游戏按钮
            // If shouldOpenDetail returns true, the detail page opens instead of the game
            // starting.
            viewLifecycleScope.launchWhenCreated {    //启动协程执行异步方法
                val game = videoItem.game ?: return@launchWhenCreated
                if (gameLaunchHelper.shouldOpenDetail(owner.requireContext(), game.toMetaAppInfoEntity())) {
                    //返回 true 时跳转到游戏详情页
                    owner.toGameDetail(2)
                    return@launchWhenCreated
                }
                //获取资源id
                val bean = ResIdBean(vm.getVideoFeedResIdBean(videoItem, videoPosition))
                val params = mapOf(
                    Pair("click_source", 2),
                    Pair("pkgName", game.pkg)
                )
                bean.setExtras(params)
                gameLaunchHelper.startGame(bean) //调用启动游戏
            }
        }

        vCardGameInfo.setOnThrottledClickListener {//点击游戏卡片
            owner.toGameDetail(2)
        }
    }

    private fun initObservers() {
        viewLifecycleOwner.lifecycle.addObserver(this)
        //如果下载状态标志位发生改变,且下载游戏 id 等同于该游戏卡片的id,且再下载过程
        gameDownloadViewModel.downloadStateLiveData.observe(viewLifecycleOwner) { state ->
            if (state.id == gameInfo.id && state.status == GameDownloadStatus.STATE_DOWNLOADING) {
                abortCardShowJob()
                isClosedByUser = true   //用户主动关闭标志
            }
        }
    }

    private fun onCardViewVisibilityChanged(visible: Boolean) {
        isShowing = visible
        Timber.d("onCardViewVisibilityChanged %s", visible)
        // Background info is visible only when the card is hidden and no drag is in progress;
        // hiding without a drag shows it again.
        binding?.backgroundInfoIds?.visible(!(visible || isUserDragging))
    }

    /**
     * Cancels any pending show, then launches a child job that waits delayTimeMills before
     * showing; a 3-second toggle value arrives here as 3000.
     */
    private fun show(
        animate: Boolean = true,
        delayTimeMills: Long = 0L,
        onAppear: (() -> Unit)? = null
    ) = viewLifecycleScope.launchWhenCreated {
        abortCardShowJob()  //中断当前任务
        showDelayJob = launch {
            delay(delayTimeMills)   //协程挂起
            showImmediately(animate, onAppear)
        }
    }

    private fun showImmediately(
        animate: Boolean = true,
        onAppear: (() -> Unit)? = null
    ) = binding?.apply {
        // Sets alpha to 0 before making the view visible, so the fade starts transparent;
        // isShowing and onAppear update only when the fade ends.
        if (animate) {
            vCardGameInfo.alpha = 0f
            vCardGameInfo.visible(true)
            vCardGameInfo.animate()
                .alpha(1f)
                .setDuration(350)
                .withEndAction {
                    onCardViewVisibilityChanged(true)
                    onAppear?.invoke()
                }
                .start()
        } else {
            vCardGameInfo.visible(true)
            onCardViewVisibilityChanged(true)
            onAppear?.invoke()
        }
    }

    fun destroyView() {
        binding = null
    }

    fun initView(binding: FragmentVideoBinding) {
        this.binding = binding

        Glide.with(owner)
            .load(gameInfo.iconUrl)
            .into(binding.ivCardGameIcon)
        binding.tvCardGameName.text = gameInfo.displayName
        // Stars get half the rating, so a rating of 8 gives 4 stars, while the count text shows
        // the raw value.
        binding.vCardRatting.rating = (gameInfo.rating / 2).toFloat()
        binding.tvCardRattingCount.text = gameInfo.rating.toString()
        // Converts bytes to megabytes with one decimal: 5242880 becomes "5.0M".
        binding.tvGameDetailInfo.text = "%.1fM".format(gameInfo.fileSize / 1024f / 1024f)

        // The first two tags fill the two tag views, and a missing second tag hides its view; a
        // null or empty list hides the container.
        gameInfo.tags?.takeIf { it.isNotEmpty() }?.let { tagList ->
            binding.vTagContainer.visible(true)
            listOf(
                Pair(binding.tvCardGameTag1, tagList.getOrNull(0)),
                Pair(binding.tvCardGameTag2, tagList.getOrNull(1)),
            ).forEach {
                it.first.text = it.second?.tag
                it.first.visible(it.second != null)
            }
        } ?: binding.vTagContainer.visible(false)

        // When the view is recreated while the card was showing, restores it without animation.
        if (isShowing) {
            showImmediately(animate = false)
        }
        initListeners()
        initObservers()
    }

    /**
     * Returns true when the drag hid the card, and false when no card was showing.
     */
    fun onProgressBarStartTrackingTouch(): Boolean {
        if (isShowing) {
            isUserDragging = true
            hide(animate = false)
            return true
        }
        return false
    }

    /**
     * Restores the card only if the drag start hid it.
     */
    fun onProgressBarStopTrackingTouch(): Boolean {
        if (isUserDragging) {
            isUserDragging = false
            showImmediately(animate = false)
            return true
        }
        return false
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {   //如果事件处于 onResume 状态
            val showGameCardDelayTimeSecond =
                PandoraToggle.INSTANCE.videoFeedGameCardAppearDelay
            // A negative toggle value turns the card off; onAppear sends the show event after the
            // fade-in finishes.
            if (!isShowing && !isClosedByUser && showGameCardDelayTimeSecond >= 0) {
                show(true, showGameCardDelayTimeSecond * 1000L) {
                    val bean = vm.getVideoFeedResIdBean(videoItem, videoPosition)
                    bean.setExtras(
                        mapOf(
                            Pair(
                                "pkgName",
                                videoItem.game?.pkg ?: ""
                            )
                        )
                    )
                    val param = ResIdAnalyticsHelper.toParams(bean, false)
                    Analytics.track(AnalyticsEvents.videoFeedGameCardShow).apply {
                        addParams(param)
                        send()
                    }
                }
            }
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            // A pending show is dropped on pause and rescheduled with the full delay on the next
            // resume.
            abortCardShowJob()
        }
    }
}
