/*
 * Shows a vertical pager of game detail pages, seeded with the game from the navigation arguments
 * and extended by the view model's refresh and load-more results. Selecting a page updates the
 * download and update buttons, may trigger load-more, sends slide, show and play-time analytics,
 * and moves video playback to that page. Download callbacks record a per-game state code for games
 * in the view model's gameSet, but pass progress only to the base-class dispatchers for the game
 * currently shown. Time on a page is measured from resumeTime, which onResume and each page change
 * reset. args, the video controller and the adapter are lateinit and assigned in onCreate, so
 * anything that reads them depends on onCreate having run.
 */
package com.meta.box.ui.detail.inout

import com.meta.box.function.analytics.ResIdManager
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.meta.box.util.extension.clickWithTrigger
import com.meta.box.util.extension.toast
import com.meta.box.util.extension.visible
import com.meta.box.data.interactor.DownloadInteractor
import com.meta.box.data.base.ListState
import com.meta.box.data.base.LoadType
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.function.analytics.resid.ResIdAnalyticsHelper
import com.meta.box.util.NetworkMonitor
import com.meta.analytics.Analytics
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.meta.box.data.model.game.GameDetailArg
import com.meta.box.data.model.game.GameVideoInfoRec
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.video.PlayableWrapper
import com.meta.box.databinding.FragmentGameDetailInOutBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.ui.detail.ImgPreDialogFragment
import com.meta.box.ui.detail.RelevantInfoFragmentArgs
import com.meta.box.ui.detail.base.BaseGameDetailFragment
import com.meta.box.ui.feedback.FeedbackFragmentArgs
import com.meta.box.ui.view.DownloadProgressButton
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import java.io.File
import java.util.LinkedHashMap
import timber.log.Timber as Logger
import org.koin.androidx.viewmodel.ext.android.viewModel

class GameDetailInOutFragment : BaseGameDetailFragment() {

    /**
     * The binding is inflated on first access and handed to the base class through getBinding.
     */
    private val inOutBinding: FragmentGameDetailInOutBinding by LifecycleViewBindingProperty {
        FragmentGameDetailInOutBinding.inflate(viewBindingLayoutInflater())
    }

    override fun getBinding(): FragmentGameDetailInOutBinding = inOutBinding

    private val viewModel: GameDetailInOutViewModule by viewModel()

    private lateinit var args: GameDetailArg

    private lateinit var videoPlayerController: GameCoverVideoPlayerController

    override fun getFragmentName(): String = "GameDetailMainFragment"

    override fun getBtnContain(): ConstraintLayout = binding.bottomBtnContainer

    override fun getBtnDownload(): DownloadProgressButton = binding.dpnGameDetailStartGame

    override fun getBtnUpdate(): DownloadProgressButton = binding.dpnGameDetailUpdateGame

    /**
     * Reads the adapter item at the pager's current index; getGameInfoByPosition falls back to the
     * argument game when that index is outside the loaded data.
     */
    override val currentGameInfo: MetaAppInfoEntity
        get() = getGameInfoByPosition(binding.pager2.currentItem)

    override fun getGameDetailEnteredTimes(packageName: String) =
        viewModel.getGameDetailEnteredTimes(packageName)

    /**
     * Only packageName and fromGameId reach the view model; version code, page type and
     * association type are not used here.
     */
    override fun getGameDetailInfo(
        packageName: String?,
        fromGameId: Long,
        gameVersionCode: Int,
        pageType: Int,
        associationType: Int
    ) {
        viewModel.getGameDetailInfo(packageName, fromGameId)
    }

    /**
     * The first page reports the navigation resid as it is, or a new empty bean if none was given.
     * Later pages build a new bean from it and overwrite category, game, spec, request id and
     * package, with a 1-based position: currentItem 2 gives position 3.
     */
    override val resid: ResIdBean
        get() {
            return if (binding.pager2.currentItem == 0) {
                args.resid ?: ResIdBean()
            } else {
                val info = currentGameInfo
                val bean = args.resid?.let { ResIdBean(it) } ?: ResIdBean()
                bean.categoryId = 3307
                bean.gameId = info.id.toString()
                bean.position = binding.pager2.currentItem + 1
                bean.isSpec = info.isSpec
                bean.setReqId(info.reqId)
                bean.packageName = info.packageName
                bean
            }
        }

    /**
     * The argument game is added first, so page 0 has content before the refresh result arrives.
     */
    override fun loadFirstData() {
        adapter.addData(args.gameInfo)
        viewModel.refreshData(args.id, args.packageName, 0, 0L)
    }

    override suspend fun needUpdate(): Boolean {
        return viewModel.needUpdate(requireContext(), currentGameInfo)
    }

    private lateinit var adapter: GameDetailInOutAdapter

    override fun init() {
        initView()
        initData()
    }

    /**
     * The controller receives function references, so it looks up the active video view and
     * configures the player only when it needs them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = GameDetailInOutFragmentArgs.fromBundle(requireArguments()).gameDetailArg
        videoPlayerController =
            GameCoverVideoPlayerController(viewModel, this, ::getActiveVideoItem, ::configPlayerView)
        adapter = GameDetailInOutAdapter(videoPlayerController)
        // The enter-detail event is sent once for each fragment creation.
        sendEnterGameDetailAnalytic()
    }

    override fun onPause() {
        super.onPause()
        // Reports the time since the last resume or page change for the page at curPosition.
        // getDuration also restarts the clock.
        sendTime(getDuration())
    }

    override fun onResume() {
        super.onResume()
        // Restarts the clock so time spent paused is not counted on the next report.
        resumeTime = System.currentTimeMillis()
    }

    private fun initData() {
        // loadComplete is a suspend function, so it is launched in the view lifecycle scope. The
        // pre-download checks run directly, and only for a Refresh whose list has a first item.
        viewModel.gameDetailLiveData.observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                loadComplete(it)
            }
            if (it.first.loadType == LoadType.Refresh) {
                val info = it.second?.firstOrNull()
                if (info != null) {
                    preDownloadGameIfNeed(info)
                    autoDownloadMgsGameIfNeed(info)
                }
            }
        }
        downloadInteractor.callbacks.observe(viewLifecycleOwner, downloadGameCallback)
    }

    /**
     * The page hint follows whether the list is non-empty, even for states that are already
     * handled. The handled flag stops the same state from being applied twice when LiveData
     * delivers it again, for example to a new view observer.
     */
    private suspend fun loadComplete(pair: Pair<ListState, List<MetaAppInfoEntity>?>) {
        val state = pair.first
        val apps = pair.second
        changePageHintView(!apps.isNullOrEmpty())
        if (state.handled) {
            return
        }
        state.handled = true
        // the states the view model sets
        when (state.loadType) {
            LoadType.Refresh -> {
                adapter.submitData(apps?.toMutableList())
            }
            LoadType.Fail -> {
                // When connected, the server message is shown; otherwise the generic no-network
                // string is shown.
                if (NetworkMonitor.isConnected()) {
                    toast(state.message)
                } else {
                    toast(R.string.net_unavailable)
                }
            }
            LoadType.LoadMore -> {
                adapter.submitData(apps?.toMutableList())
            }
            LoadType.End -> {
                // This branch passes true to submitData and also resets load-more, unlike the
                // refresh and load-more branches.
                adapter.submitData(apps?.toMutableList(), true)
                adapter.resetLoadMore()
            }
            else -> {}
        }
    }

    /**
     * Shows or hides the direction arrow and the status text together.
     */
    private fun changePageHintView(add: Boolean) {
        binding.ivPageDirection.visible(add)
        binding.tvPageStatus.visible(add)
    }

    /**
     * The page whose analytics were last sent. sendTime charges elapsed time to this page, not to
     * the pager's current item.
     */
    private var curPosition = 0

    private fun getGameInfoByPosition(position: Int): MetaAppInfoEntity {
        // Any index outside the data, such as 0 while the list is still empty, returns the
        // argument game instead of failing.
        return if (position >= adapter.data.size || position < 0) {
            args.gameInfo
        } else {
            adapter.getItem(position) as MetaAppInfoEntity
        }
    }

    private fun initView() {
        initPager()
        binding.dpnGameDetailStartGame.clickWithTrigger {
            clickStartGame()
        }
        binding.dpnGameDetailUpdateGame.clickWithTrigger {
            clickUpdateGame()
        }
        binding.ibBack.clickWithTrigger {
            Analytics.kind(AnalyticsEvents.detailBackClick).send()
            navigateUp()
        }
        // The video controller handles the click first. If it returns false, an image preview
        // opens over every non-video item with a URL, starting at the clicked item's URL.
        adapter.setCoverClickListener { adapter, position ->
            val info = adapter.getItem(position)
            // 是否是视频
            if (!videoPlayerController.onCoverClicked(currentGameInfo, info)) {
                // Example: items [video, A, B with null url, C] give sources [A, C]. Clicking C
                // starts the preview at index 1. If the clicked URL is not among the sources, the
                // index is -1 and nothing opens.
                val sources = adapter.data.filter {
                    it !is GameVideoInfoRec && !it.url.isNullOrEmpty()
                }.map { it.url!! }.toTypedArray()
                val start = sources.indexOf(info.url)
                if (start != -1) {
                    ImgPreDialogFragment.show(
                        requireActivity(),
                        sources,
                        start
                    )
                }
            }
        }
    }

    /**
     * Starts at construction time; onResume and getDuration move it forward.
     */
    private var resumeTime = System.currentTimeMillis()

    /**
     * Repeated selection of the same page is ignored. sendTime runs before curPosition changes, so
     * the elapsed time goes to the page being left. The slide and show events use currentGameInfo,
     * which is the newly selected page.
     */
    private fun sendAnalytics(position: Int) {
        if (position == curPosition) {
            return
        }
        sendTime(getDuration())
        val info = currentGameInfo
        val map = ResIdAnalyticsHelper.createParams(resid, false)
        map["first_packagename"] = args.packageName
        map["gpackagename"] = info.packageName
        val event = Analytics.kind(AnalyticsEvents.detailSlide)
        event.put(map)
        event.send()
        // 上屏上报
        sendItemShowAnalyticsEvent()
        curPosition = position
    }

    /**
     * The game is taken from curPosition, so calling this after curPosition has changed would
     * attribute time to the wrong page.
     */
    private fun sendTime(playtime: Long) {
        val info = getGameInfoByPosition(curPosition)
        val event = Analytics.kind(AnalyticsEvents.detailPlayTime)
        event.put(
            mapOf(
                "playtime" to playtime,
                "packagename" to info.packageName,
                "reqId" to info.reqId,
                "first_packagename" to args.packageName
            )
        )
        event.send()
    }

    /**
     * Returns the milliseconds since resumeTime and moves resumeTime to now, so each interval is
     * counted only once.
     */
    private fun getDuration(): Long {
        val curTime = System.currentTimeMillis()
        val duration = curTime - resumeTime
        resumeTime = curTime
        return duration
    }

    private fun initPager() {
        binding.pager2.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.pager2.adapter = adapter
        // Keeps up to three pages on each side of the current one bound to views.
        binding.pager2.offscreenPageLimit = 3
        DetailPageTransformer.attachTo(binding.pager2)
        adapter.addChildClickViewIds(R.id.tv_feedback_game_question, R.id.tv_relevant)
        // Child clicks open feedback or related info for the game on the clicked page, not
        // necessarily the current one.
        adapter.setOnItemChildClickListener { _, view, position ->
            val info = adapter.getItem(position) as MetaAppInfoEntity
            when (view.id) {
                R.id.tv_feedback_game_question -> {
                    findNavController().navigate(
                        R.id.feedback,
                        FeedbackFragmentArgs(
                            null,
                            info.id.toString(),
                            info.displayName
                        ).toBundle()
                    )
                }
                R.id.tv_relevant -> {
                    val arg = RelevantInfoFragmentArgs(
                        info.appVersionName,
                        info.manufacturer ?: "来自互联网",
                        info.id
                    ).toBundle()
                    findNavController().navigate(
                        R.id.relevantInfoFragment,
                        arg
                    )
                }
            }
        }
        binding.pager2.registerOnPageChangeCallback(object : SimplePageChangeCallback() {
            override fun onDirectionChange(direction: Int) {
                // Direction 1 shows the idle pull-up hint; any other direction shows the moving
                // hint.
                changeDire(direction == 1)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The buttons are refreshed before analytics so they reflect the newly selected
                // game.
                updateDownloadBtn(currentGameInfo)
                updateUpdateBtn(currentGameInfo)
                // Asks for more once the page is within the last two items. With 10 items,
                // load-more is requested on positions 8 and 9.
                if (position > adapter.data.size - 3) {
                    viewModel.loadMore(args.id, args.packageName)
                }
                sendAnalytics(position)
                // Moves playback to the player container of the newly active page.
                videoPlayerController.setActivePlayerContainer()
            }

            override fun onScrollPercentage(percentage: Float) {
                // Midway through a swipe (40% to 60%), the hint is switched to the moving state.
                if (percentage in 0.4..0.6) {
                    changeDire(false)
                }
            }
        })
    }

    private fun changeDire(pullUp: Boolean) {
        if (pullUp) {
            binding.tvPageStatus.setTextColor(resources.getColor(R.color.color_FF7211))
            binding.tvPageStatus.setText(R.string.detail_pull_text_idle)
            binding.ivPageDirection.setImageResource(R.drawable.detail_page_push)
        } else {
            binding.tvPageStatus.setTextColor(resources.getColor(R.color.color_080D2D_50))
            binding.tvPageStatus.setText(R.string.detail_pull_text_move)
            binding.ivPageDirection.setImageResource(R.drawable.detail_page_pull)
        }
    }

    /**
     * State codes are 1 for progress, 2 for intercept, 3 for success and 6 for failure. They are
     * stored only for ids in gameSet. Progress, intercept and failure reach the UI only for the
     * current page's game. Success is dispatched for any game in the set, but only while the
     * fragment is added and resumed.
     */
    private val downloadGameCallback = object : DownloadInteractor.DownloadListener {
        override fun onProgress(
            infoEntity: MetaAppInfoEntity,
            progress: Float,
            type: Int
        ) {
            Logger.d("onProgress %s %s", infoEntity.displayName, progress)
            saveGameDownloadState(infoEntity.id, 1)
            if (currentGameInfo.id == infoEntity.id) {
                dispatchDownloadProgress(
                    infoEntity,
                    type,
                    progress
                )
            }
        }

        override fun onIntercept(infoEntity: MetaAppInfoEntity, reason: Int) {
            Logger.d("onIntercept %s", infoEntity.displayName)
            saveGameDownloadState(infoEntity.id, 2)
            if (currentGameInfo.id == infoEntity.id) {
                dispatchDownloadIntercept(reason)
            }
        }

        override fun onSucceed(infoEntity: MetaAppInfoEntity, apkFile: File, type: Int) {
            Logger.d("onSucceed %s", infoEntity.displayName)
            saveGameDownloadState(infoEntity.id, 3)
            if (viewModel.gameSet.contains(infoEntity.id)) {
                if (isAdded && isResumed) {
                    dispatchDownloadSucceed(type, infoEntity, apkFile)
                }
            }
        }

        override fun onFailed(infoEntity: MetaAppInfoEntity, status: Long, reason: Int) {
            Logger.e("onFailed %s %s %s", reason, status, infoEntity.displayName)
            saveGameDownloadState(infoEntity.id, 6)
            if (currentGameInfo.id == infoEntity.id) {
                dispatchDownloadFailed(status, reason)
            }
        }
    }

    /**
     * The base class gets this same listener for its own download handling.
     */
    override fun getVerseDownloadCallback(): DownloadInteractor.DownloadListener {
        return downloadGameCallback
    }

    /**
     * Returns null when the current page has no video player view, so the controller has nothing
     * to play.
     */
    private fun getActiveVideoItem(): PlayableWrapper? {
        val playerContainer = adapter.getActiveVideoPlayerView(binding.pager2.currentItem)
        return playerContainer?.let {
            PlayableWrapper(it, currentGameInfo)
        }
    }

    /**
     * Stretches the video to fill the player view, ignoring its aspect ratio.
     */
    private fun configPlayerView(player: SimpleExoPlayer, playerView: StyledPlayerView) {
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
    }

    /**
     * Returns true only when the id was in the view model's gameSet and the state was stored in
     * downloadBtnState.
     */
    private fun saveGameDownloadState(id: Long, state: Int): Boolean {
        if (viewModel.gameSet.contains(id)) {
            downloadBtnState[id] = state
            return true
        }
        return false
    }

    /**
     * LinkedHashMap keeps the keys in insertion order. resid parameters are added last, so any key
     * they share with the earlier entries replaces it.
     */
    private fun sendItemShowAnalyticsEvent() {
        val reportParams = LinkedHashMap<String, Any?>()
        currentGameInfo.let { gameInfo ->
            reportParams["libra"] = "0"               // 实验方案,这里留的字段,始终为0
            reportParams["reqId"] = gameInfo.reqId
            reportParams["reqCount"] = "1"
            // When the recommendation toggle is off, isSpec is reported as 7 instead of the game's
            // own value.
            reportParams["isSpec"] = if (!metaKV.setting.recommendToggle) {
                7
            } else {
                gameInfo.isSpec
            }
            // 逻辑上算游戏上屏展示
            reportParams["showTime"] = System.currentTimeMillis()
            reportParams["gameId"] = gameInfo.id
            reportParams["gPackageName"] = gameInfo.packageName
            reportParams.putAll(ResIdAnalyticsHelper.createParams(resid, false))
        }
        val event = Analytics.kind(AnalyticsEvents.detailItemShow)
        event.put(reportParams)
        event.send()
    }

    /**
     * Both package fields come from args.packageName. The game id is sent only for search-ad
     * entries, and 0 otherwise. resid parameters added later replace any keys they share with
     * these.
     */
    private fun sendEnterGameDetailAnalytic() {
        val gPackageName = args.packageName
        val packageName = args.packageName
        val enteredTimes: Long = getGameDetailEnteredTimes(args.packageName)
        val gameid = if (isFromSearchAd) args.id else 0L
        val params: MutableMap<String, Any?> = hashMapOf(
            "gPkgName" to gPackageName,
            "packageName" to packageName,
            "enteredTimes" to enteredTimes,
            "gameid" to gameid,
        )
        params.putAll(ResIdAnalyticsHelper.createParams(args.resid, false))
        ResIdManager.sendEvent(AnalyticsEvents.enterGameDetail, params, args.packageName, args.resid)
    }

    /**
     * The base class updates first, then the view model records the launch.
     */
    override fun updateMyGameInfoWhenLaunchGame(gameInfo: MetaAppInfoEntity) {
        super.updateMyGameInfoWhenLaunchGame(gameInfo)
        viewModel.updateMyGameInfoWhenLaunchGame(gameInfo)
    }
}
