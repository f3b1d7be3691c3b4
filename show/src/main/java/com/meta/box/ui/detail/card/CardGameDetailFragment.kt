/*
 * Shows a vertically paged stack of game detail cards that starts with the game passed in the
 * navigation arguments and grows as the view model refreshes and loads more. Results from
 * `gameDetailLiveData` go through `loadComplete` into the adapter, and `currentGameInfo` always
 * resolves to the card under the pager's current item. Download callbacks store a per-game button
 * state in `downloadBtnState` and update the on-screen buttons only for the visible card. Page
 * switches, pauses and entry send analytics, with viewing time measured by the self-resetting
 * `duration` getter. `onCreate` must build `args`, the video controller and the adapter before the
 * view code runs, because all three are `lateinit`.
 */
package com.meta.box.ui.detail.card

import timber.log.Timber

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.meta.analytics.Analytics
import com.meta.box.data.interactor.DownloadInteractor
import com.meta.box.data.base.ListState
import com.meta.box.data.base.LoadType
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.function.analytics.resid.ResIdAnalyticsHelper
import app.base.main.ui.detail.guide.GameGuideHelper
import com.meta.box.util.NetworkMonitor
import com.meta.box.util.extension.dp
import com.meta.box.util.extension.setOnClickCommon as setThrottledClick
import com.meta.box.util.extension.toast
import com.meta.box.data.model.game.GameDetailArg
import com.meta.box.data.model.game.GameVideoInfoRec
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.video.PlayableWrapper
import com.meta.box.databinding.FragmentCardGameDetailBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.ui.detail.ImgPreDialogFragment
import com.meta.box.ui.detail.base.BaseGameDetailFragment
import com.meta.box.ui.detail.inout.GameCoverVideoPlayerController
import com.meta.box.ui.detail.inout.SimplePageChangeCallback
import com.meta.box.ui.feedback.FeedbackFragmentArgs
import com.meta.box.ui.view.DownloadProgressButton
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class CardGameDetailFragment : BaseGameDetailFragment() {

    private val bindingDelegate = LifecycleViewBindingProperty<CardGameDetailFragment, FragmentCardGameDetailBinding> {
        FragmentCardGameDetailBinding.inflate(viewBindingLayoutInflater())
    }
    private val cardBinding: FragmentCardGameDetailBinding by bindingDelegate

    override fun getBinding(): FragmentCardGameDetailBinding = cardBinding

    private val viewModel: CardGameDetailViewModel by viewModel()

    private lateinit var videoPlayerController: GameCoverVideoPlayerController
    private lateinit var adapter: CardGameDetailAdapter

    private lateinit var guideHelper: GameGuideHelper

    private lateinit var args: GameDetailArg

    /**
     * Start of the current timing window. `onResume` resets it and each read of `duration` moves
     * it forward.
     */
    private var resumeTime = System.currentTimeMillis()
    /**
     * Index of the page last reported to analytics. `sendTime` reads it as the page being left, so
     * it is updated only after that report.
     */
    private var curPosition = 0

    // 获取当前视频的页面执行时间
    private val duration: Long
        get() {
            // Reading this property also restarts the window. If resumed at 1000 ms and read at
            // 4000 ms, it returns 3000 and the next window starts at 4000.
            val time = System.currentTimeMillis()
            val duration = time - resumeTime
            resumeTime = time
            return duration
        }

    /**
     * Falls back to the entry game for any index outside the adapter's data. For example, index 0
     * before any data has been added, or -1, both yield `args.gameInfo`.
     */
    private fun getGameInfoByPosition(position: Int): MetaAppInfoEntity {
        return if (position < adapter.data.size && position >= 0) {
            adapter.getItem(position)
        } else {
            args.gameInfo
        }
    }

    private fun getActiveVideoItem(): PlayableWrapper? {
        // Returns null when the adapter has no player view for the current page. The controller
        // receives this function in `onCreate` and calls it to find the active video.
        val view = adapter.getActiveVideoPlayerView(binding.pager2.currentItem) ?: return null
        return PlayableWrapper(view, currentGameInfo)
    }

    override fun init() {
        initView()
        initData()
        currentGameInfo
    }

    override fun loadFirstData() {
        // Adds the entry game as the first card right away, so page 0 has content before the
        // refresh result arrives.
        adapter.addData(args.gameInfo)
        viewModel.refreshData(args.id, args.packageName, 0, 0L, args.resid.type, args.resid.packageName)
        viewModel.incrementGameDetailOpenTimes()
    }

    override fun getFragmentName(): String = "GameDetailMainFragment"

    override val resid: ResIdBean
        get() {
            // Page 0 reports the incoming `args.resid` unchanged. Any later page gets a newly
            // constructed bean, so `args.resid` itself is never modified. On page index 2, for
            // example, `position` becomes 3.
            return if (binding.pager2.currentItem == 0) {
                args.resid
            } else {
                val gameInfo = currentGameInfo
                val resIdBean = args.resid
                val newResIdBean = if (resIdBean == null) ResIdBean() else ResIdBean(resIdBean)
                newResIdBean.type = 3307
                newResIdBean.gameId = gameInfo.id.toString()
                newResIdBean.position = binding.pager2.currentItem + 1
                newResIdBean.isSpec = gameInfo.isSpec
                newResIdBean.setReqId(gameInfo.reqId)
                newResIdBean.packageName = gameInfo.packageName
                newResIdBean
            }
        }

    override fun getGameDetailInfo(packageName: String?, id: Long, type: Int, source: Int, flag: Int) {
        // Only `packageName` and `id` reach the view model. `type`, `source` and `flag` are not
        // used here.
        viewModel.getGameDetailInfo(packageName, id)
    }

    override suspend fun needUpdate(): Boolean {
        return viewModel.needUpdate(requireContext(), currentGameInfo)
    }

    // start 游戏回调
    override fun updateMyGameInfoWhenLaunchGame(infoEntity: MetaAppInfoEntity) {
        super.updateMyGameInfoWhenLaunchGame(infoEntity)
        viewModel.updateMyGameInfoWhenLaunchGame(infoEntity)
    }

    private fun initData() {
        // The LiveData observer hands each result to `loadComplete` inside a lifecycle coroutine.
        // Separately, after a refresh, it runs the pre-download and MGS auto-download checks on
        // the first returned game only.
        viewModel.gameDetailLiveData.observe(viewLifecycleOwner) { result ->
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                loadComplete(result)
            }
            val type = result.first.loadType
            if (type == LoadType.Refresh) {
                if (!result.second.isNullOrEmpty()) {
                    val gameInfo = result.second?.getOrNull(0)
                    gameInfo?.let {
                        preDownloadGameIfNeed(it)
                        autoDownloadMgsGameIfNeed(it)
                    }
                }
            }
        }
        // Bound to the view lifecycle, so download events stop arriving once the view is
        // destroyed.
        downloadInteractor.callbacks.observe(viewLifecycleOwner, downloadGameCallback)
        viewModel.guideShowStateLiveData.observe(viewLifecycleOwner) {
            // When the guide should show, it is displayed unless it is already on screen. The view
            // model is then told it has been shown, even if it was already visible.
            if (it) {
                if (!guideHelper.isShowing()) {
                    guideHelper.showGuide()
                }
                viewModel.updateGuideIsShowing()
            }
        }
    }

    private suspend fun loadComplete(data: Pair<ListState, List<MetaAppInfoEntity>?>) {
        // `consumed` is set on the shared `ListState`, so a value the LiveData delivers again (for
        // example to a new observer) is skipped instead of being submitted twice.
        val (listState, result) = data
        // each load state is handled only once
        if (listState.consumed) return
        listState.consumed = true
        when (listState.loadType) {
            LoadType.Refresh -> adapter.submitData(result?.toMutableList())
            LoadType.Fail -> {
                // With a network connection the server's message is shown. Without one, a generic
                // "network unavailable" string is shown instead.
                if (NetworkMonitor.AuthState.isNetworkAvailable()) toast(listState.message)
                else toast(R.string.net_unavailable)
            }
            LoadType.LoadMore -> adapter.submitData(result?.toMutableList())
            LoadType.End -> {
                // The `true` flag and `resetLoadMore` apply only to the `End` state. `Refresh` and
                // `LoadMore` submit the list the same way, and any other load type is ignored.
                adapter.submitData(result?.toMutableList(), true)
                adapter.resetLoadMore()
            }
            else -> {}
        }
    }

    private fun initView() {
        // The pager and adapter are set up first. The guide helper gets a lambda, so it always
        // reads the card that is current at call time rather than the one current now.
        initPager()
        guideHelper = GameGuideHelper(viewLifecycleOwner, binding) { currentGameInfo }

        binding.run {
            dpnGameDetailStartGame.setThrottledClick { clickStartGame() }
            dpnGameDetailUpdateGame.setThrottledClick { clickUpdateGame() }
            ibBack.setThrottledClick {
                // Back presses are ignored while the guide bubble is showing.
                if (!guideHelper.isShowing()) {
                    Analytics.track(AnalyticsEvents.GAME_DETAIL_BACK_CLICK).send()
                    findNavController().navigateUp()
                }
            }
        }

        adapter.addChildClickViewIds(R.id.tv_relevant) // 相关游戏
        // `tv_relevant` opens the related-info dialog for the card that was clicked, identified by
        // its adapter position. Feedback instead uses the currently selected card.
        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            if (view.id == R.id.tv_relevant) {
                val gameInfo = baseAdapter.getItem(position) as MetaAppInfoEntity
                val builder = Analytics.track(AnalyticsEvents.CARD_GAME_RELEVANT_CLICK)
                builder.put("gameid", gameInfo.id)
                builder.send()
                findNavController().navigate(
                    R.id.dialog_card_relevant_info,
                    CardRelevantInfoDialogFragmentArgs(gameInfo).toBundle(),
                    null
                )
            } else if (view.id == R.id.tv_feedback_game_question) {
                val gameId = currentGameInfo.id
                val gameName = currentGameInfo.displayName
                findNavController().navigate(
                    R.id.feedback,
                    FeedbackFragmentArgs(null, gameId?.toString(), gameName).toBundle()
                )
            }
        }

        adapter.setCoverClickListener { coverAdapter, position ->
            val gameCoverInfo = coverAdapter.getItem(position)
            // The video controller gets the click first. If it handles the cover, no image preview
            // opens.
            val controllerConsumed =
                videoPlayerController.onCoverClicked(currentGameInfo, gameCoverInfo)
            if (controllerConsumed) {
                return@setCoverClickListener
            }
            // Only non-video covers with a non-empty URL can be previewed. For covers [video, a,
            // "", b], `imgUrls` is [a, b], and clicking b opens the preview at index 1. Clicking a
            // video or an empty cover gives -1, so nothing opens.
            val data = coverAdapter.data
                .filter { it !is GameVideoInfoRec && !it.url.isNullOrEmpty() }
                .map { it.url!! }
            val imgUrls = data.toTypedArray()
            val i = imgUrls.indexOf(gameCoverInfo.url)
            if (i != -1) {
                ImgPreDialogFragment.show(requireActivity(), imgUrls, i)
            }
        }
    }

    private fun initPager() {
        binding.pager2.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.pager2.adapter = adapter
        // Keeps two pages on each side of the current one attached.
        binding.pager2.offscreenPageLimit = 2
        CardTransformer.attach(binding.pager2)

        adapter.addChildClickViewIds(R.id.tv_feedback_game_question)
        adapter.setOnItemChildClickListener { _, view, _ ->
            if (view.id == R.id.tv_feedback_game_question) {
                val gameId = currentGameInfo.id
                val gameName = currentGameInfo.displayName
                findNavController().navigate(
                    R.id.feedback,
                    FeedbackFragmentArgs(null, gameId?.toString(), gameName).toBundle()
                )
            }
        }

        val pageChangeCallback: SimplePageChangeCallback = object : SimplePageChangeCallback() {
            // Holds the last scroll percentage reported, which `onPageSelected` uses to tell
            // whether the user actually swiped.
            private var previousScrollPercentage = 0F

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // At this point `curPosition` still holds the previous page, so this logs the page
                // being left.
                Timber.d("jdoe GameDownloading: %s state:%s", getGameInfoByPosition(curPosition).displayName, getBtnDownload().state)
                updateDownloadBtn(currentGameInfo)
                updateUpdateBtn(currentGameInfo)
                // 加载更多信息
                if (position > adapter.data.size - 3) viewModel.loadMore(args.id, args.packageName, args.resid.type, args.resid.packageName)
                sendAnalytics(position)
                videoPlayerController.setActivePlayerContainer()
                // Dismisses the guide only after a swipe of at least 10 percent. A selection that
                // did not follow such a swipe leaves the guide visible.
                if (previousScrollPercentage >= 0.1 && guideHelper.isShowing()) guideHelper.dismiss() // 只要用户开始滑动页面就先隐藏教学气泡
            }

            override fun onDirectionChange(direction: Int) {

            }

            override fun onScrollPercentage(percentage: Float) {
                previousScrollPercentage = percentage
            }
        }

        binding.pager2.registerOnPageChangeCallback(pageChangeCallback)
    }

    private fun sendAnalytics(curPosition: Int) {
        // Re-selecting the same index sends nothing. This includes the first selection of page 0,
        // since `curPosition` starts at 0.
        if (curPosition == this.curPosition) return
        // Reports time spent on the page being left and restarts the timer. This must run before
        // `curPosition` is updated on the last line.
        sendTime(duration)
        val params = ResIdAnalyticsHelper.ResIdParams.toMap(resid, false).apply {
            put("first_packagename", args.packageName)
            put("gpackagename", currentGameInfo.packageName)
        }
        val builder = Analytics.track(AnalyticsEvents.GAME_DETAIL_PAGE_SWITCH)
        builder.putAll(params)
        builder.send()
        sendItemShowAnalyticsEvent()
        this.curPosition = curPosition
    }

    // 进入游戏详情
    private fun sendEnterGameDetailAnalytic() {
        val map = hashMapOf<String, Any?>(
            "gPkgName" to args.packageName,
            "packageName" to args.packageName,
            "enteredTimes" to getGameDetailEnteredTimes(args.packageName),
            "gameid" to (if (isFromSearchAd) args.id else 0L)
        )
        map.putAll(ResIdAnalyticsHelper.ResIdParams.toMap(args.resid, false))
        val builder = Analytics.track(AnalyticsEvents.GAME_DETAIL_ENTER)
        builder.putAll(map)
        builder.send()
    }

    private fun sendItemShowAnalyticsEvent() {
        val currentGameInfo = currentGameInfo
        val params = mutableMapOf<String, Any?>(
            "libra" to "0",
            "reqId" to currentGameInfo.reqId,
            "reqCount" to "1",
            "isSpec" to (
                if (!metaKV.setting.recommendToggle)
                    7
                else
                    currentGameInfo.isSpec
                ),
            "showTime" to System.currentTimeMillis(),
            "gameId" to currentGameInfo.id,
            "gPackageName" to currentGameInfo.packageName
        )
        params.putAll(ResIdAnalyticsHelper.ResIdParams.toMap(resid, false))
        val builder = Analytics.track(AnalyticsEvents.GAME_DETAIL_ITEM_SHOW)
        builder.putAll(params)
        builder.send()
    }

    private fun sendTime(time: Long) {
        // Describes the page at `curPosition`, meaning the last page reported to analytics, not
        // necessarily the one now on screen.
        val gameInfo = getGameInfoByPosition(curPosition)
        val params = mapOf(
            "playtime" to time,
            "packagename" to gameInfo.packageName,
            "reqId" to gameInfo.reqId,
            "first_packagename" to args.packageName,
            "watched_timing" to ((if (videoPlayerController.activeWrapper != null) videoPlayerController.exoPlayer.currentPosition else null) ?: 0L),
            "total_timing" to ((if (videoPlayerController.activeWrapper != null) videoPlayerController.exoPlayer.duration else null) ?: 0L)
        )
        val builder = Analytics.track(AnalyticsEvents.GAME_DETAIL_PLAY_TIME)
        builder.putAll(params)
        builder.send()
    }

    override fun onPause() {
        super.onPause()
        // Closes the timing window on pause. Together with the reset in `onResume`, this keeps
        // background time out of `playtime`.
        sendTime(duration)
    }

    override fun onResume() {
        super.onResume()
        resumeTime = System.currentTimeMillis()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view callback, so `args`, the controller and the adapter exist by the
        // time `init` and `initPager` use them. The adapter needs the controller, so the
        // controller is created first.
        args = CardGameDetailFragmentArgs.fromBundle(requireArguments()).gameDetailArg
        videoPlayerController = GameCoverVideoPlayerController(viewModel, this, ::getActiveVideoItem, null)
        adapter = CardGameDetailAdapter(videoPlayerController)
        sendEnterGameDetailAnalytic()
    }

    private fun saveGameDownloadState(id: Long, state: Int): Boolean {
        // Records the state only for games the view model tracks in `gameSet`, and returns whether
        // it did.
        if (viewModel.gameSet.contains(id)) {
            downloadBtnState.put(id, state)
            return true
        }
        return false
    }

    private val downloadGameCallback: DownloadInteractor.DownloadListener = object : DownloadInteractor.DownloadListener {
        // Each callback records a fixed state code for the game, then updates the buttons only if
        // that game is the visible card. Events for other cards just update the stored state,
        // which is read when the user reaches them.
        override fun onFailed(infoEntity: MetaAppInfoEntity, code: Long, reason: Int) {
            Timber.d("onFailed %s %s %s", reason, code, infoEntity.displayName)
            saveGameDownloadState(infoEntity.id, 6)
            if (currentGameInfo.id != infoEntity.id) return
            dispatchDownloadFailed(code, reason)
        }

        override fun onIntercept(infoEntity: MetaAppInfoEntity, reason: Int) {
            Timber.d("onIntercept %s", infoEntity.displayName)
            saveGameDownloadState(infoEntity.id, 2)
            if (currentGameInfo.id != infoEntity.id) return
            dispatchDownloadIntercept(reason)
        }

        override fun onProgress(
            infoEntity: MetaAppInfoEntity,
            progress: Float,
            position: Int
        ) {
            Timber.d("onProgress %s %s", infoEntity.displayName, progress)
            saveGameDownloadState(infoEntity.id, 1)
            if (currentGameInfo.id != infoEntity.id) return
            dispatchDownloadProgress(infoEntity, position, progress)
        }

        override fun onSucceed(infoEntity: MetaAppInfoEntity, apkFile: File, position: Int) {
            Timber.d("onSucceed %s", infoEntity.displayName)
            saveGameDownloadState(infoEntity.id, 3)
            // Unlike the other callbacks, success is dispatched for any tracked game, not only the
            // visible one, but only while the fragment is added and resumed.
            if (!viewModel.gameSet.contains(infoEntity.id)) return
            // 检测fragment是否添加或可见
            if (!isAdded || !isResumed) return
            dispatchDownloadSucceed(position, infoEntity, apkFile)
        }
    }

    override fun getBtnDownload(): DownloadProgressButton = binding.dpnGameDetailStartGame

    override fun getBtnUpdate(): DownloadProgressButton = binding.dpnGameDetailUpdateGame

    override fun getGameDetailEnteredTimes(packageName: String) = viewModel.getGameDetailEnteredTimes(packageName)

    override val currentGameInfo: MetaAppInfoEntity
        get() = getGameInfoByPosition(binding.pager2.currentItem)

    /**
     * With `1`, only the update button shows, with 22 dp on both sides. With `2`, both buttons
     * show, with 16 dp margins and no right margin on the start button. Any other value shows only
     * the start button, with 22 dp on both sides.
     */
    override fun adjustButtonsLayout(buttons: Int) {
        val thirdBtnMargin = 22.dp
        val twoBtnMargin = 16.dp

        if (buttons == 1) {
            binding.flGameDetailUpdateGameWrapper.run {
                // Assigning `layoutParams` again, instead of only mutating the margins, makes the
                // view request a new layout so the changes take effect.
                layoutParams = layoutParams.apply {
                    this as ViewGroup.MarginLayoutParams
                    leftMargin = thirdBtnMargin
                    rightMargin = thirdBtnMargin
                }
                visibility = View.VISIBLE
            }
            binding.flGameDetailStartGameWrapper.run {
                visibility = View.GONE
            }
        } else if (buttons == 2) {
            binding.flGameDetailUpdateGameWrapper.run {
                layoutParams = layoutParams.apply {
                    this as ViewGroup.MarginLayoutParams
                    leftMargin = twoBtnMargin
                    rightMargin = twoBtnMargin
                }
            }
            binding.flGameDetailStartGameWrapper.run {
                layoutParams = layoutParams.apply {
                    this as ViewGroup.MarginLayoutParams
                    leftMargin = twoBtnMargin
                    rightMargin = 0
                }
            }
            binding.flGameDetailUpdateGameWrapper.run {
                visibility = View.VISIBLE
            }
            binding.flGameDetailStartGameWrapper.run {
                visibility = View.VISIBLE
            }
        } else {
            binding.flGameDetailUpdateGameWrapper.run {
                visibility = View.GONE
            }
            binding.flGameDetailStartGameWrapper.run {
                visibility = View.VISIBLE
            }
            binding.flGameDetailStartGameWrapper.run {
                layoutParams = layoutParams.apply {
                    this as ViewGroup.MarginLayoutParams
                    leftMargin = thirdBtnMargin
                    rightMargin = thirdBtnMargin
                }
            }
        }
    }

    /**
     * Returns the container that holds both bottom button wrappers.
     */
    override fun getBtnContain(): ConstraintLayout = binding.bottomBtnContainer
}
