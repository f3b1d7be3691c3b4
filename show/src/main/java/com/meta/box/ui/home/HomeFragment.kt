/*
 * Runs the home screen: a collapsing app bar with a search box and rotating search suggestions, a
 * horizontal strip of recently played games, and a two- or three-column recommendation grid with
 * paging and video autoplay. init wires the views first and then the LiveData observers, while
 * loadFirstData sends the first requests. Results come back through gamesLiveData into
 * loadComplete, which fills the adapter and sets the load-more state. Dialogs for deep-linked or
 * history games, pre-download notices and youth limits are coordinated through MetaKV flags,
 * isShowedYouths and the "youthsLimit" fragment result, and are checked again on every resume.
 * EventBus events trigger reloads from onCreate until onDestroy.
 */
package com.meta.box.ui.home

import timber.log.Timber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.PermissionChecker
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.appbar.AppBarLayout
import com.meta.analytics.Analytics.AnalyticsEventRecorder
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.function.analytics.resid.ResIdAnalyticsHelper
import com.meta.box.util.extension.hide
import com.meta.box.util.extension.setItemClickListener
import com.meta.box.util.extension.setOnClickCommon
import com.meta.box.util.extension.showToast
import com.meta.box.util.extension.toggleVisible
import com.meta.box.core.home.HomeLayoutConfig
import com.meta.box.ui.listener.InviteClickListener
import com.meta.box.core.home.appbar.AppBarStateListener
import com.meta.box.data.interactor.AccountInteractor
import com.meta.box.data.interactor.DownloadInteractor
import com.meta.box.data.interactor.EdgeRecInteractor
import com.meta.box.data.interactor.UpdateInteractor
import com.meta.box.data.interactor.YouthsLimitInteractor
import com.meta.box.data.interactor.CommentService
import com.meta.box.data.kv.MetaKV
import com.meta.box.data.base.paging.LoadResult
import com.meta.box.data.base.LoadType
import com.meta.box.core.parental.ParentalChecker
import com.meta.box.core.permission.Permission
import com.meta.box.core.permission.request.PermissionRequest
import com.meta.box.core.protocol.ProtocolChecker
import com.meta.box.core.router.CustomerServiceRouter
import com.meta.box.function.router.EventTracker
import com.meta.box.core.router.H5Navigator
import com.meta.box.core.router.SearchRouter
import com.meta.box.core.settings.RecommendSettings
import com.meta.box.core.util.DeepLinkHolder
import com.meta.box.util.NetworkMonitor
import com.meta.box.core.util.TimeFormatter
import com.meta.box.data.model.event.DeepLinkNewIntentEvent
import com.meta.box.data.model.event.LoginStatusEvent
import com.meta.box.data.model.event.RecommendToggleEvent
import com.meta.box.data.model.game.SuperGameInfo
import com.meta.box.data.model.kefu.CustomerServiceSource
import com.meta.box.data.model.recommend.RecommendGameInfo
import com.meta.box.data.model.search.SearchAdInfo
import com.meta.box.databinding.AdapterHomeTwoRowStyleBinding
import com.meta.box.databinding.FragmentHomeBinding
import com.meta.box.databinding.HeaderLocationPermissionBinding
import com.meta.box.databinding.ItemSearchMarqueeBinding
import com.meta.box.function.analytics.observer.HomeAnalyticsObserver
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.base.BaseVBViewHolder
import com.meta.box.ui.home.adapter.ThreeRowHomeAdapter
import com.meta.box.ui.home.adapter.TwoRowHomeAdapter
import com.meta.box.ui.mygame.MyGameViewModel
import com.meta.box.ui.parental.ParentalModelFragmentArgs
import com.meta.box.ui.predownload.PreDownloadNoticeDialog
import com.meta.box.ui.protocol.LocationDialogFragment
import com.meta.box.ui.realname.RealNameFragmentArgs
import com.meta.box.ui.search.SearchFragmentArgs
import com.meta.box.ui.supergame.SuperRecommendGameDialog
import com.meta.box.ui.videofeed.BridgedVideoFragmentArgs
import com.meta.box.ui.youthslimit.YouthsLimitDialog
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext

class HomeFragment : BaseFragment() {

    /**
     * Persistent key-value store that holds the deep-link, location, youth-limit, invite, account
     * and pre-download flags read throughout this fragment.
     */
    private val metaKV: MetaKV by inject()
    private val commentService: CommentService by inject()


    private val viewModel: HomeViewModel by viewModel()

    /**
     * Created on first access and scoped to the fragment, so it outlives each view. Creating it
     * also inflates the location header and runs checkLocation, which is why it needs a context
     * and an activity at that moment. The row count decides the adapter type, and the
     * TwoRowHomeAdapter checks elsewhere depend on this choice.
     */
    private val homeAdapter by lazy {
        val manager = Glide.with(this)
        (if (HomeLayoutConfig.rowCount == 2) {
            TwoRowHomeAdapter(manager)
        } else {
            ThreeRowHomeAdapter(manager)
        }).apply {
            addTopCornerHeader()
        }
    }

    private val playedAdapter by lazy {
        GamePlayedAdapter()
    }

    /**
     * Set to true only when the youth-limit dialog actually showed. While true, the super-game and
     * pre-download dialogs wait for the "youthsLimit" fragment result instead of opening at once.
     */
    var isShowedYouths = false

    /**
     * Highest adapter position reported shown so far, starting at -1 so the first shown item
     * always replaces it. It only ever grows, and lastGameId holds the id of that item for refresh
     * requests.
     */
    private var lastGamePosition = -1
    private var lastGameId = 0L
    /**
     * Kept on the fragment rather than the view, so the collapsed state can be restored when the
     * view is recreated in initAppBar.
     */
    private var appBarState = AppBarStateListener.AppBarStateValue.IDLE

    /**
     * Kept as a field so the invite popup observer stays referenced after the observer callback
     * returns. It is also added to the view lifecycle.
     */
    private var inviteUserObserver: InviteUserSuccessObserver? = null

    private val topHeaderBinding: HeaderLocationPermissionBinding by lazy {
        getTopHeader()
    }

    /**
     * Once a deep-link super-game dialog has shown, this makes later initData calls skip
     * registering the superGameLiveData observer. That way recreated views don't show it again.
     */
    private var previousShowDeepLinkFlag = false
    /**
     * Holds the last info object shown on resume. The identity comparison in
     * showSuperGameOrPreDownloadDialog uses it to stop the same object, redelivered by LiveData on
     * re-observe, from opening the dialog twice.
     */
    private var shownSuperGameInfo: SuperGameInfo? = null
    /**
     * Attaches the location header as the adapter header. Clipping is turned off so its children
     * can draw past the header bounds. The header's visibility is then decided once, here.
     */
    private fun com.meta.box.ui.home.adapter.BaseHomeAdapter<*>.addTopCornerHeader() {
        val headerBinding = topHeaderBinding
        setHeaderView(headerBinding.root)
        headerLayout?.clipChildren = false
        headerLayout?.clipToPadding = false
        checkLocation()
    }

    /**
     * Because && binds tighter than ||, this reads as (pre-download flag and a non-zero deep-link
     * game id) or a history-game link or a positive super-game id. Any one of the three allows the
     * dialog.
     */
    private fun canShowSuperGameDialog(): Boolean {
        return metaKV.deepLinkKV().isPreDownload() && DeepLinkHolder.getGameId() != 0L ||
                metaKV.deepLinkKV().isHistoryGameLink() || metaKV.deepLinkKV().getSuperGameId() > 0
    }

    /**
     * Shows the header row only when a location permission is missing and the row is still hidden,
     * so repeat calls don't record the show event twice. The row's click always opens the location
     * dialog.
     */
    private fun checkLocation() {
        if (!hasLocationPermission() && topHeaderBinding.llLocation.isVisible.not()) {
            topHeaderBinding.llLocation.toggleVisible()
            AnalyticsEventRecorder.track(AnalyticsEvents.LOCATION_PERMISSION_SHOW).send()
            topHeaderBinding.llLocation.setOnClickCommon {
                AnalyticsEventRecorder.track(AnalyticsEvents.LOCATION_PERMISSION_CLICK).send()
                LocationDialogFragment().show(childFragmentManager, "location")
            }
            metaKV.locationKV().apply {
                // Throttles the automatic prompt to once every two days. Example: with a stored
                // time of 0, the difference is far above 172,800,000 ms, so the prompt runs and
                // the time is updated before asking. A second call within two days skips it.
                val last = kv.getLong("request_location_time", 0L)
                if (System.currentTimeMillis() - last > TimeUnit.DAYS.toMillis(2)) {
                    metaKV.locationKV().updateRequestTime()
                    // Depending on the toggle, shows either the in-app explanation dialog or the
                    // system permission request. A grant from the system request hides the header
                    // row right away.
                    if (PandoraToggle.isTotalLegal()) {
                        LocationDialogFragment().show(childFragmentManager, "location")
                    } else {
                        PermissionRequest(requireActivity()).apply {
                            permissions(Permission.COARSE_LOCATION, Permission.FINE_LOCATION)
                            granted {
                                topHeaderBinding.llLocation.hide()
                            }
                        }.request()
                    }
                }
            }
        }
    }


    /**
     * Called on every resume, so the header row disappears after the user grants permission
     * elsewhere, for example through the location dialog or the system settings.
     */
    private fun checkNeedGoneLocation(){
        if (hasLocationPermission()) topHeaderBinding.llLocation.hide()
    }


    private fun getTopHeader(): HeaderLocationPermissionBinding {
        return HeaderLocationPermissionBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Returns [duration, currentPosition] of the player inside the given item view. Index 0 is the
     * total and index 1 is the current position. A null view, a missing player view, a null player
     * or any exception from the lookup gives 0 for both.
     */
    private fun getVideoTime(view: View?): LongArray {
        val time = LongArray(2)
        val player: Player? =
            runCatching {
                view?.findViewById<StyledPlayerView>(R.id.playerView)?.player
            }.getOrNull()
        val total = player?.duration ?: 0L
        val current = player?.currentPosition ?: 0L
        time[0] = total
        time[1] = current
        return time
    }

    /**
     * Reports a video-hide analytics event, with playback times, for every video item currently on
     * screen. It is called before a click leaves the list.
     */
    private fun handleScreenVisibleVideoItem() {
        val layoutManager = binding.rv.layoutManager as LinearLayoutManager
        var firstPosition = layoutManager.findFirstVisibleItemPosition()
        // Only the last position has the header count subtracted. The position passed to
        // findViewByPosition adds the header count back, to map the item index to an adapter
        // position.
        val lastPosition = layoutManager.findLastVisibleItemPosition() - homeAdapter.headerLayoutCount
        Timber.d("KIND_TEST click first=$firstPosition last=$lastPosition")
        // Guards the do-while below. Its exit test compares with != before incrementing, so a
        // start past the end would never meet lastPosition.
        if (firstPosition > lastPosition) return
        do {
            val item = homeAdapter.getItemOrNull(firstPosition) ?: break
            if (item.isVideo) {
                val render =
                    layoutManager.findViewByPosition(homeAdapter.headerLayoutCount + firstPosition)
                getVideoTime(render).also {
                    val total = it[0]
                    val current = it[1]
                    Timber.d("KIND_TEST ${item.getDisplayName()} total=$total$current")
                    analyticsObserve?.onRecommendVideoItemHide(item, total, current)
                }
            }
        } while (firstPosition++ != lastPosition)
    }

    private val myGameViewModel: MyGameViewModel by viewModel()

    private val updateInteractor by inject<UpdateInteractor>()

    private val youthslimitInteractor by inject<YouthsLimitInteractor>()

    private val edgeRecIterator by inject<EdgeRecInteractor>()

    /**
     * Resolved through the global Koin context rather than the fragment's scope, unlike the other
     * injected interactors.
     */
    private val downloadInteractor: DownloadInteractor by GlobalContext.get().inject()

    private val accountInteractor by inject<AccountInteractor>()

    private var analyticsObserve: HomeAnalyticsObserver? = null

    /**
     * Records each app bar state change. The top bar background is fully opaque only when the bar
     * is collapsed; every other state makes it transparent.
     */
    private val appBarStateChangeListener = object : AppBarStateListener() {
        override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateListener.AppBarStateValue) {
            appBarState = state
            if (appBarState == AppBarStateListener.AppBarStateValue.COLLAPSED) {
                binding.viewTopBarBg.alpha = 1f
            } else {
                binding.viewTopBarBg.alpha = 0f
            }
        }
    }

    /**
     * Both coarse and fine location must be granted. Having only one of them counts as missing, so
     * the header row and the prompt can still appear.
     */
    private fun hasLocationPermission(): Boolean {
        val activity = requireActivity()
        val permissions = arrayOf(
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
        )
        return permissions.all {
            PermissionChecker.checkSelfPermission(activity, it) == PermissionChecker.PERMISSION_GRANTED
        }
    }

    private fun initAppBar() {
        // Starts with scrolling off, so the toolbar stays fixed until the played-games observer
        // finds at least one game and turns scrolling on.
        switchCollapsingStatus(false)
        // Converts 35 dp to pixels, rounding half up. Example: density 3.0 gives 105.5, which
        // truncates to 105 px. Density 2.75 gives 96.75, which becomes 96 px.
        binding.collapsingToolbarLayout.minimumHeight =
            requireContext().resources.displayMetrics.let {
                (it.density * 35f + 0.5f).toInt()
            }

        binding.collapsingToolbarLayout.layoutParams

        binding.appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener)
        // appBarState survives view destruction, so a view recreated after the bar was collapsed
        // starts collapsed with an opaque background instead of snapping open.
        if (appBarState == AppBarStateListener.AppBarStateValue.COLLAPSED) {
            binding.appBarLayout.setExpanded(false)
            binding.viewTopBarBg.alpha = 1f
        } else {
            binding.viewTopBarBg.alpha = 0f
        }
        binding.viewSearchBg.setOnClickCommon {
            // While suggestions rotate, the tap opens search with the suggestion that is currently
            // on screen. Its child index in the flipper is used as the index into the suggestion
            // list. Without suggestions, the plain search route is used.
            if (binding.flipper.isVisible) {

                val searchItem =
                    viewModel.recommendSearchLiveData.value?.get(binding.flipper.indexOfChild(binding.flipper.currentView));

                searchItem?.let {
                    findNavController().navigate(R.id.search, SearchFragmentArgs(it).toBundle(), null)
                }

            } else {
                SearchRouter.toSearch(this)
            }

            // 点击按钮跳转搜索页
            AnalyticsEventRecorder.track(AnalyticsEvents.HOME_SEARCH_CLICK).send()
        }
        // INVISIBLE rather than GONE keeps the search area's space in the layout while hiding the
        // box, its icon and its hint together.
        ProtocolChecker.isSearchHidden().let {
            val visibility = if (it) View.INVISIBLE else View.VISIBLE
            binding.viewSearchBg.visibility = visibility
            binding.ivHomeSearch.visibility = visibility
            binding.tvHomeSearchHint.visibility = visibility
        }

    }

    private fun initData() {
        // loadComplete is suspending, so each emission is wrapped in a coroutine on the view
        // lifecycle. The pull-to-refresh spinner stops for every result, including failures.
        viewModel.gamesLiveData.observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                binding.refresh.isRefreshing = false
                loadComplete(it)
            }
        }

        // Played games are submitted to the strip, which is shown and the toolbar made collapsible
        // only when the list is non-empty. A null or empty list hides the strip and fixes the
        // toolbar.
        viewModel.playedGameLiveDataEntity.observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch {
                playedAdapter.submitData(it, true)
                val hide = it.isNullOrEmpty()
                // 没有游戏时，设置固定 Offset
                switchCollapsingStatus(!hide)
                binding.clPlayedGames.toggleVisible(!hide)
            }
        }

        // Each emission is a (position, progress) pair. The progress is passed as a change
        // payload, so only that strip item is rebound.
        viewModel.gameDownloadLiveData.observe(viewLifecycleOwner) {
            val (position, progress) = it
            playedAdapter.notifyItemChanged(position, progress)
        }
        updateInteractor.updateInfoLiveData.observe(viewLifecycleOwner) {
            // The companion flag limits the update dialog to one showing per process, across
            // fragment instances and view recreations.
            if (UpdateDialogFragment.isShowedUpdate.not()) {
                UpdateDialogFragment.isShowedUpdate = true
                UpdateDialogFragment.show(this, it ?: return@observe)
            }
        }

        youthslimitInteractor.limitLiveData.observe(viewLifecycleOwner) {
            // The stored key is the prefix plus today's date from TimeFormatter. A missing or
            // false value for today lets the dialog show, and the returned result is kept in
            // isShowedYouths.
            val youthsKV = metaKV.youthsLimitKV()
            val flag = TimeFormatter.currentDay()
            val resulT = youthsKV.kv.getBoolean(youthsKV.keyPrefix + flag, false)
            if (!resulT) {
                isShowedYouths = YouthsLimitDialog.Companion.showFromFragment(this)
            }
        }

        viewModel.inviteSuccessLiveData.observe(viewLifecycleOwner) { info ->
            val inviteKV = metaKV.inviteKV()
            Timber.e("HOME_VIEW_MODEL_TEST 弹窗 info=$info ${inviteKV.kv.getBoolean(inviteKV.shownKey, false)}")
            // Null info means there is nothing to show. A stored shown flag means the popup was
            // already shown once and is not offered again.
            if (info == null) return@observe
            val shownKV = metaKV.inviteKV()
            if (shownKV.kv.getBoolean(shownKV.shownKey, false)) return@observe
            // The observer gets the activity through a weak reference and is bound to the view
            // lifecycle, so it doesn't keep a destroyed activity or view alive. Its click opens
            // the invite link in a web page without a title bar.
            inviteUserObserver =
                InviteUserSuccessObserver(
                    WeakReference(requireActivity() as AppCompatActivity),
                    viewLifecycleOwner, metaKV
                ).apply {
                    val inviteUserObserver = this
                    setViewListener(object : InviteClickListener() {
                        override fun onClick() {
                            Timber.d("InviteUserSuccessObserver onClick")
                            AnalyticsEventRecorder.track(AnalyticsEvents.INVITE_SUCCESS_POPUP_CLICK).send()
                            H5Navigator.toWeb(
                                this@HomeFragment,
                                url = info.link,
                                showTitle = false
                            )
                        }
                    })
                    viewLifecycleOwner.lifecycle.addObserver(inviteUserObserver)
                }
        }

        // An empty list leaves the static hint in place. A non-empty list swaps the hint for the
        // flipper and rebuilds its pages.
        viewModel.recommendSearchLiveData.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                binding.flipper.toggleVisible()
                binding.tvHomeSearchHint.toggleVisible(false)
                initViewFlipperView(it)
            }
        }

        // Skips registering the observer after a deep-link dialog has already shown in this
        // fragment instance.
        if (previousShowDeepLinkFlag) return
        viewModel.superGameLiveData.observe(viewLifecycleOwner) { info ->
            if (canShowSuperGameDialog()) {
                //通过 deeplink 跳转显示 dialog 同时清除 deeplink 标识
                showSuperGameDialog(info)
                metaKV.deepLinkKV().setHistoryGameLink(false)
                metaKV.deepLinkKV().setSuperGameId(-1L)
                previousShowDeepLinkFlag = true
            }
        }

    }

    /**
     * The general retry and the network-error retry pass different refresh types (0 and 1) to the
     * view model.
     */
    private fun initLoadingView() {
        binding.lv.setOnClickRetry {
            refresh(0)
        }
        binding.lv.setNetErrorClickRetry {
            refresh(1)
        }
    }

    private fun initPlayedGame() {
        binding.rvRecentlyPlayed.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvRecentlyPlayed.adapter = playedAdapter
        binding.rvRecentlyPlayed.setHasFixedSize(true)
        playedAdapter.setItemClickListener { _, _, position ->
            val item = playedAdapter.getItem(position)
            // Falls back to an empty ResIdBean when there is no analytics observer. The package
            // name is added to the event parameters, and the same bean goes to the detail page.
            val bean = analyticsObserve?.getPlayedResIdBean(item, position) ?: ResIdBean()
            val map = ResIdAnalyticsHelper.toParams(bean, false)
            map["gpackagename"] = item.packageName.toString()
            AnalyticsEventRecorder.track(AnalyticsEvents.PLAYED_GAME_CLICK).apply {
                params(map)
            }.send()
            EventTracker.toGameDetail(
                this,
                item.gameId,
                resIdBean = bean,
                packageName = item.packageName ?: "",
                cdnUrl = item.cdnUrl,
                title = item.name,
                iconUrl = item.iconUrl,
            )
        }
        binding.ivRecentlyPlay.setOnClickCommon {
            onRecentlyPlayClick()
        }

        binding.ivHomeDownload.setOnClickCommon {
            onDownloadClick()
        }
        binding.ivHomeScan.setOnClickCommon {
            onScanClick()
        }
    }

    private fun onRecentlyPlayClick() {
        myGameViewModel.fetchPlayedGames()
        // Each shortcut builds a HomeClickHandler with its own index and the tapped view. Recently
        // played also refreshes the played-games data first.
        HomeClickHandler(0, this).invoke(binding.ivRecentlyPlay)
    }

    private fun onDownloadClick() {
        HomeClickHandler(1, this).invoke(binding.ivHomeDownload)
    }

    private fun onScanClick() {
        HomeClickHandler(2, this).invoke(binding.ivHomeScan)
    }

    private fun initRealNameView() {
        binding.tvToRealName.setOnClickCommon {
            findNavController().navigate(
                R.id.realName,
                RealNameFragmentArgs(null, 4, -1, true).toBundle(),
                null
            )
        }
    }

    private fun initRecommendRv() {
        homeAdapter.setOnItemClickListener { _, view, position ->
            val item = homeAdapter.getItem(position) as RecommendGameInfo
            if (homeAdapter is TwoRowHomeAdapter) {
                handleScreenVisibleVideoItem()
            }
            // A video item in the two-row layout opens the video page. It starts from the inline
            // player's current position and uses a fixed category id in its ResIdBean. Every other
            // item opens game detail, with pre-download set when preInstall is 1.
            if (homeAdapter is TwoRowHomeAdapter && item.isVideo) {
                val resIdBean = ResIdBean().apply {
                    categoryId = 5602
                    gameId = item.id.toString()
                    packageName = item.packageName
                }
                val videoTime = getVideoTime(view)
                val total = videoTime[0]
                val current = videoTime[1]
                Timber.d("KIND_TEST click name=${item.getDisplayName()} position=$position total=$total$current")
                analyticsObserve?.onRecommendVideoItemClick(item, total, current)

                val videoItem = viewModel.buildVideoItem(item, current)
                findNavController().navigate(
                    R.id.bridged_video_fragment,
                    BridgedVideoFragmentArgs(arrayOf(videoItem), resIdBean).toBundle()
                )
            } else {
                EventTracker.toGameDetail(
                    this,
                    gameId = item.id,
                    resIdBean = analyticsObserve?.getRecommendResIdBean(
                        item,
                        position
                    ) ?: ResIdBean(),
                    packageName = item.packageName,
                    cdnUrl = item.cdnUrl,
                    iconUrl = item.iconUrl,
                    title = item.getDisplayName(),
                    recordSearch = true,
                    preDownload = item.preInstall == 1
                )
            }

            // Click analytics and pre-download hiding run after either navigation. The hide
            // applies only to the two-row adapter, for the clicked game.
            analyticsObserve?.onRecommendListItemClick(
                item,
                position,
                viewModel.reqCount,
                viewModel.libra
            )
            (homeAdapter as? TwoRowHomeAdapter)?.hideGamePreDownloadIfNeed(
                item.id,
                item.packageName
            )
        }
        binding.rv.run {
            // GridLayoutManager extends LinearLayoutManager, so the LinearLayoutManager casts in
            // the scroll listener and in handleScreenVisibleVideoItem hold for both layouts.
            layoutManager = when (HomeLayoutConfig.rowCount) {
                2 -> {
                    GridLayoutManager(requireContext(), 2)
                }
                else -> {
                    GridLayoutManager(requireContext(), 3)
                }
            }
        }
        binding.rv.adapter = homeAdapter
        binding.refresh.setOnRefreshListener {
            onRefreshRecommend()
        }
        // Autoplay applies to the two-row layout only. Completely visible positions define the
        // range whose videos may play.
        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                if (homeAdapter is TwoRowHomeAdapter) {
                    val firstVisiblePosition =
                        (binding.rv.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    var lastVisiblePosition =
                        (binding.rv.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                    // Covers both NO_POSITION (-1) and position 0, where the first fully visible
                    // row is the header, so no range is set or played.
                    if (firstVisiblePosition <= 0) {
                        return
                    }
                    val headerCount = homeAdapter.headerLayoutCount
                    // Clamps the last position to the data size so that, after subtracting
                    // headers, it does not point past the last item.
                    if (lastVisiblePosition > homeAdapter.data.size) {
                        lastVisiblePosition = homeAdapter.data.size
                    }

                    (homeAdapter as TwoRowHomeAdapter).setCompletelyVisibleRange(
                        firstVisiblePosition,
                        lastVisiblePosition
                    )

                    // Converts adapter positions to item indexes. Example: with one header and
                    // completely visible positions 3 to 6, items 2 to 5 are checked.
                    val firstGamePosition = firstVisiblePosition - headerCount
                    val firstGameItem = homeAdapter.getItemOrNull(firstGamePosition)
                    val lastGamePosition = lastVisiblePosition - headerCount
                    val lastGameItem = homeAdapter.getItemOrNull(lastGamePosition)

                    Timber.d("VIDEO_AUTO_PLAY first=$firstVisiblePosition ${firstGameItem?.getDisplayName()} last=$lastVisiblePosition ${lastGameItem?.getDisplayName()}")
                    // Videos are checked only when scrolling stops. Any other state just marks the
                    // adapter as scrolling. Items with no bound holder, or a holder of another
                    // binding type, are skipped.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        (homeAdapter as TwoRowHomeAdapter).setViewScrolling(false)
                        for (index in firstGamePosition..lastGamePosition) {
                            val item = homeAdapter.getItemOrNull(index) ?: continue
                            if (item.isVideo) {
                                val holder =
                                    (binding.rv.findViewHolderForAdapterPosition(
                                        index + headerCount
                                    ) ?: continue) as? BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>
                                    ?: continue
                                (homeAdapter as TwoRowHomeAdapter).checkPlayVideo(holder)
                            }
                        }

                    } else {
                        (homeAdapter as TwoRowHomeAdapter).setViewScrolling(true)
                    }
                }
            }
        })
        // Load-more setup comes last because it reads settings and toggles that can change later;
        // RecommendToggleEvent calls it again.
        setRecommendLoadMore()
    }

    /**
     * A pull refresh always reloads recommendations. Played games reload only when the network
     * reports as available.
     */
    private fun onRefreshRecommend() {
        AnalyticsEventRecorder.track(AnalyticsEvents.HOME_REFRESH).send()
        refresh(1)
        if (NetworkMonitor.isNetworkAvailable()) {
            refreshMyGames(1)
        }
    }

    private fun initTopView() {
        binding.viewTopBarBg.setOnClickCommon { }
        binding.llHomeFeedback.setOnClickCommon { // 点击客服反馈
            AnalyticsEventRecorder.track(AnalyticsEvents.HOME_FEEDBACK_CLICK).send()
            // With parental mode on, the feedback button goes to the parental page instead of
            // customer service.
            if (ParentalChecker.isParentalModeOn()) {
                findNavController().navigate(
                    R.id.parentalModelHome,
                    ParentalModelFragmentArgs("").toBundle(),
                    null
                )
            } else {
                CustomerServiceRouter.open(
                    requireActivity(),
                    source = CustomerServiceSource.Normal,
                    packageName = ""
                )
            }
        }
    }

    /**
     * Views must be set up before initData, because the observers registered there write to these
     * views and adapters.
     */
    private fun initView() {
        initTopView()
        initPlayedGame()
        initAppBar()
        initRecommendRv()
        initLoadingView()
        setHideListener()
        setShowListener()
        initRealNameView()
    }

    private fun initViewFlipperView(data: List<SearchAdInfo>) {
        // Rebuilds the flipper from the new list on every emission, so old suggestions never mix
        // with new ones and child indexes line up with list indexes for the search click.
        if (binding.flipper.childCount > 0) {
            binding.flipper.removeAllViews()
        }
        data.forEach {
            val itemBinding = ItemSearchMarqueeBinding.inflate(LayoutInflater.from(context))
            itemBinding.gameName.text = it.getShadeTips()
            binding.flipper.addView(itemBinding.root)
        }
        // flips once it holds the words (started with none, it would flip an empty flipper)
        binding.flipper.startFlipping()

    }

    private fun loadDeepLinkSuperGame() {
        viewModel.getSuperGameInfo(metaKV.deepLinkKV().getSuperGameId())

    }

    /**
     * Earlier observers are removed before a new one is added, so repeated deep-link events don't
     * stack observers on the same LiveData.
     */
    private fun loadHistoryGame() {
        myGameViewModel.fetchHistoryGames()
        myGameViewModel.historyGameLiveData.removeObservers(this)
        myGameViewModel.historyGameLiveData.observe(this) {
            // With no history, a fixed game id is requested. Otherwise the first history entry is
            // used, but only while the history-link flag is still set.
            if (it.data.size == 0) {
                viewModel.getSuperGameInfo(77793L)
            } else {
                val historyData = it.data[0]
                if (metaKV.deepLinkKV().isHistoryGameLink()) {
                    viewModel.getSuperGameInfo(historyData.gameId)
                }

            }
        }
    }

    private suspend fun loadComplete(result: Pair<LoadResult, MutableList<RecommendGameInfo>>) {
        val (loadResult, data) = result
        // LiveData redelivers its last value to a new observer, for example after view recreation.
        // The consumed flag makes each result apply to the adapter only once.
        if (loadResult.isConsumed) return
        loadResult.isConsumed = true

        when (loadResult.status) {
            // LoadMore appends and ends the paging spinner. A non-empty message is shown as a
            // toast.
            LoadType.LoadMore -> {
                homeAdapter.submitData(data)
                homeAdapter.loadMoreModule.loadMoreComplete()
                if (!loadResult.message.isNullOrEmpty()) {
                    showToast(loadResult.message)
                }
            }
            // Failure shows the generic error with the server message when the network is up, and
            // the offline error otherwise. In both cases load-more is marked as failed.
            LoadType.Fail -> {
                if (NetworkMonitor.isNetworkAvailable()) {
                    binding.lv.showError()
                    showToast(loadResult.message)
                } else {
                    binding.lv.showNetError()
                    showToast(R.string.net_unavailable)
                }
                homeAdapter.loadMoreModule.loadMoreFail()
            }
            // End hides loading, appends the last page and disables further load-more.
            LoadType.End -> {
                binding.lv.hide()
                binding.refresh.isRefreshing = false
                homeAdapter.submitData(data)
                homeAdapter.loadMoreModule.loadMoreEnd()
            }
            // Refresh replaces the whole list, resets load-more and signals analytics that a new
            // list begins.
            LoadType.Refresh -> {
                binding.lv.hide()
                binding.refresh.isRefreshing = false
                analyticsObserve?.onRefreshRecommendList()
                homeAdapter.submitData(data, true)
                homeAdapter.resetLoadMore()
            }
            LoadType.Update -> {
                homeAdapter.submitData(data)
            }
            else -> {}
        }
    }

    /**
     * Sends the id of the furthest item shown so far with the requested type. Before any item has
     * been shown, that id is 0.
     */
    fun refresh(type: Int) {
        viewModel.refreshData(type, lastGameId)
    }

    fun refreshMyGames(type: Int) {
        viewModel.getPlayedGames(type)
    }

    private fun setHideListener() {
        // Called as items leave view. Video items in the two-row layout first report playback
        // times read straight from the item's player, with zeros when no player is found.
        homeAdapter.setItemHideListener { item, itemView, position ->
            if (homeAdapter is TwoRowHomeAdapter && item.isVideo) {
                val player: Player? =
                    runCatching {
                        itemView.findViewById<StyledPlayerView>(R.id.playerView)?.player
                    }.getOrNull()
                val current = player?.currentPosition ?: 0L
                val total = player?.duration ?: 0L
                Timber.d("TMJ_TEST hide name=${item.getDisplayName()} position=$position total=$total$current")
                analyticsObserve?.onRecommendVideoItemHide(item, total, current)
            }
            analyticsObserve?.onRecommendListItemHide(position, item)
        }
    }

    private fun setRecommendLoadMore() {
        // Paging is on or off according to the recommendation settings. The preload threshold
        // comes from one of two toggles, picked by whether the account user type is 0.
        homeAdapter.loadMoreModule.isEnableLoadMore =
            RecommendSettings.get().recommend().isLoadMoreEnabled()
        val preLoadOld = metaKV.accountKV().getUserType()
        val actualPreLoadNum = if (preLoadOld == 0) {
            PandoraToggle.getPreLoadNumOld()
        } else {
            PandoraToggle.getPreLoadNumNew()
        }
        // Values of 1 or less leave the adapter's default preload number unchanged.
        if (actualPreLoadNum > 1) {
            homeAdapter.loadMoreModule.preLoadNumber = actualPreLoadNum
        }
        // With paging disabled the listener is null. Otherwise load-more is skipped while a pull
        // refresh is running, so a refresh and a next page are never requested at the same time.
        homeAdapter.loadMoreModule.setOnLoadMoreListener(
            when {
                !RecommendSettings.get().recommend().isLoadMoreEnabled() -> null
                else -> {
                    object : OnLoadMoreListener {
                        override fun onLoadMore() {
                            if (!binding.refresh.isRefreshing) {
                                viewModel.loadMore()
                            }
                        }
                    }
                }
            }
        )
    }

    private fun setShowListener() {
        homeAdapter.setItemShowListener { t, position ->
            if (lastGamePosition < position) {
                lastGamePosition = position
                lastGameId = t.id
            }
            analyticsObserve?.onRecommendListItemShow(
                position,
                t,
                viewModel.reqCount,
                viewModel.libra
            )
        }
        playedAdapter.setItemShowListener { game, position ->
            analyticsObserve?.onPlayedListItemShow(game, position)
        }
    }

    private fun showPreDownloadGameDialog() {
        val fm = requireActivity().supportFragmentManager
        // If the youth dialog showed, the pre-download notice waits for the activity-level
        // "youthsLimit" result. Either way it opens only if the fragment is resumed when the
        // coroutine runs.
        if (isShowedYouths) {
            fm.setFragmentResultListener("youthsLimit", viewLifecycleOwner) { _, _ ->
                viewLifecycleOwner.lifecycleScope.launch {
                    if (isResumed) {
                        PreDownloadNoticeDialog.showIfNeed(this@HomeFragment)
                    }
                }
            }
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                if (isResumed) {
                    PreDownloadNoticeDialog.showIfNeed(this@HomeFragment)
                }
            }
        }
    }

    /**
     * Same youth-dialog ordering as for pre-download. The super-game dialog comes first, then the
     * pre-download notice is checked.
     */
    private fun showSuperGameDialog(info: SuperGameInfo) {
        val fm = requireActivity().supportFragmentManager
        if (isShowedYouths) {
            fm.setFragmentResultListener("youthsLimit", viewLifecycleOwner) { _, _ ->
                if (isResumed) {
                    SuperRecommendGameDialog.show(this, info)
                    viewLifecycleOwner.lifecycleScope.launch {
                        PreDownloadNoticeDialog.showIfNeed(this@HomeFragment)
                    }
                }
            }
        } else {
            if (isResumed) {
                SuperRecommendGameDialog.show(this, info)
                viewLifecycleOwner.lifecycleScope.launch {
                    PreDownloadNoticeDialog.showIfNeed(this@HomeFragment)
                }
            }
        }
    }

    /**
     * Called on each resume. Without the pre-download flag, it re-registers on superGameLiveData
     * with the fragment lifecycle. The redelivered value is skipped if it is the same object
     * already shown or if the fragment is not resumed.
     */
    private fun showSuperGameOrPreDownloadDialog() {
        if (metaKV.deepLinkKV().isPreDownload().not()) {
            viewModel.superGameLiveData.removeObservers(this)
            viewModel.superGameLiveData.observe(this) {
                if (it === shownSuperGameInfo || !isResumed) return@observe
                shownSuperGameInfo = it
                showSuperGameDialog(it)
            }
        } else {
            showPreDownloadGameDialog()
        }
    }

    /**
     * With games present, the collapsing toolbar scrolls away, returns on any downward scroll and
     * snaps to fully open or fully closed. Without games it only keeps the exit-until-collapsed
     * flag.
     */
    private fun switchCollapsingStatus(show: Boolean) {
        (binding.collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
            if (show) {
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            } else {
                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            }
    }

    override fun init() {
        initView()
        initData()
    }

    /**
     * Dark status bar icons are used while the youth-limit dialog is showing.
     */
    override fun isStatusBarTextDark(): Boolean {
        // 青少年弹窗需要黑色图标
        return youthslimitInteractor.isLimitShowing()
    }

    override fun loadFirstData() {
        refresh(0)
        refreshMyGames(0)
        // Deep-link sources are checked in a fixed order: a plain deep-link game id when not in
        // pre-download, then a history link, then a stored super-game id. Only the first match
        // loads.
        if (metaKV.deepLinkKV().isPreDownload().not() && DeepLinkHolder.getGameId() != 0L) {
            val gameId = DeepLinkHolder.getGameId()
            viewModel.getSuperGameInfo(gameId)

        } else if (metaKV.deepLinkKV().isHistoryGameLink()) {
            loadHistoryGame()
        } else if (metaKV.deepLinkKV().getSuperGameId() > 0) {
            loadDeepLinkSuperGame()
        }
        // The invite popup and the search suggestions are requested only when their toggles allow.
        // Their results arrive through the observers set up in initData.
        if (PandoraToggle.isInviteUserFunc() && !ProtocolChecker.isInviteDisabled()) {
            viewModel.inviteUserSuccessPopUp()
        }
        if (PandoraToggle.getSearchAdToggle()) {
            viewModel.getRecommendSearchList()
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(loginStatusEvent: LoginStatusEvent) {
        // Login or logout reloads played games. The edge request runs with the current user id if
        // either the home or the detail edge toggle is on.
        if (loginStatusEvent == LoginStatusEvent.LOGIN_SUCCESS || loginStatusEvent == LoginStatusEvent.LOGOUT_SUCCESS) {
            refreshMyGames(0)
            // 登录成功或退出登录成功后，边界请求
            if (PandoraToggle.controlHomeEdgeRec() || PandoraToggle.controlDetailEdgeRec()) {
                edgeRecIterator.runAsync(metaKV.accountKV().getUserId())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here pairs with unregistration in onDestroy, so events reach this fragment
        // even while it has no view. The handlers therefore must not assume a binding exists.
        EventBus.getDefault().register(this)
        analyticsObserve = HomeAnalyticsObserver(this, commentService)
        // Pre-download callbacks are observed with the fragment lifecycle, and only when
        // pre-download is enabled and the layout is two-row. The callback either shows the entry
        // for the app, force-hides it after a jump, or hides it for that game if needed.
        if (PandoraToggle.isPreDownload() != 0 && homeAdapter is TwoRowHomeAdapter) {
            downloadInteractor.preDownloadCallback().observe(this) { metaApp, canPreDownload, hasJump ->
                if (canPreDownload) {
                    (homeAdapter as TwoRowHomeAdapter).showGamePreDownload(metaApp)
                } else if (hasJump) {
                    (homeAdapter as TwoRowHomeAdapter).hideGamePreDownloadForce()
                } else {
                    (homeAdapter as TwoRowHomeAdapter).hideGamePreDownloadIfNeed(
                        metaApp.id,
                        metaApp.packageName
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // The adapters outlive the view, so the load-more callback is dropped, paging is settled
        // and both RecyclerViews release their adapters before the view goes away.
        homeAdapter.loadMoreModule.setOnLoadMoreListener(null)
        homeAdapter.loadMoreModule.loadMoreComplete()
        binding.appBarLayout.removeOnOffsetChangedListener(appBarStateChangeListener)
        binding.rv.adapter = null
        binding.rvRecentlyPlayed.adapter = null
        super.onDestroyView()
    }

    override fun getFragmentName(): String {
        return ""
    }

    override fun onResume() {
        super.onResume()
        // With parental mode on, dialogs wait for the lock check and are skipped while locked.
        // isResumed is checked again because the callback may arrive later.
        if (ParentalChecker.isParentalModeOn()) {
            ParentalChecker.checkLocked(this) {
                if (it) return@checkLocked
                if (isResumed) {
                    showSuperGameOrPreDownloadDialog()
                }
            }
        } else if (isResumed) {
            showSuperGameOrPreDownloadDialog()
        }

        checkNeedGoneLocation()

        val curTime = System.currentTimeMillis()
        // A pre-download notice recorded within the last 3000 ms is shown on this resume.
        if (curTime - metaKV.preDownloadKV().getNoticeTime() <= 3000) {
            viewLifecycleOwner.lifecycleScope.launch {
                if (isResumed) {
                    PreDownloadNoticeDialog.showIfNeed(this@HomeFragment)
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(toggleEvent: RecommendToggleEvent) {
        // The event can arrive with no view, so scrolling happens only when the binding is
        // available. The reload and the load-more setup always run.
        if (isBindingAvailable()) {
            binding.rv.scrollToPosition(0)
        }
        refresh(0)
        setRecommendLoadMore()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(deepLinkNewIntentEvent: DeepLinkNewIntentEvent) {
        // A new deep-link intent repeats the history or super-game check from loadFirstData,
        // leaving out the plain game-id branch.
        if (metaKV.deepLinkKV().isHistoryGameLink()) {
            loadHistoryGame()
        } else if (metaKV.deepLinkKV().getSuperGameId() > 0) {
            loadDeepLinkSuperGame()
        }
    }

    /**
     * The JvmName stops the property getter from clashing with the overriding getBinding()
     * function on the JVM. The binding is tied to the view lifecycle through the delegate.
     */
    @get:JvmName("homeBinding")
    val binding: FragmentHomeBinding by LifecycleViewBindingProperty {
        FragmentHomeBinding.inflate(layoutInflater)
    }

    override fun getBinding(): FragmentHomeBinding = binding

}
