/*
 * Shows a feed of curated game cards with a header strip of recently played games,
 * pull-to-refresh, paging, and two floating buttons: back-to-top and my-games. Everything comes
 * from ChoiceHomeViewModel LiveData observed in initData. Each card list first goes through
 * filterLocation, then its load type decides what the adapter and loading view do. onResume pushes
 * the current location permission to the view model, and a change in that value triggers a reload.
 * init must run initView before initData, because the observers use the lateinit choiceHomeAdapter
 * created in initRecyclerView.
 */
package com.meta.box.ui.editorschoice.choice

import androidx.core.content.PermissionChecker
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.meta.analytics.Analytics
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.data.model.choice.ChoiceCardInfo
import com.meta.box.data.model.event.LoginStatusEvent
import com.meta.box.databinding.FragmentChoiceHomeBinding
import com.meta.box.databinding.ViewChoiceGameRecentlyPlayedBinding
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.router.EventTracker
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.editorschoice.choice.adapter.ChoiceGamePlayedAdapter
import com.meta.box.ui.editorschoice.choice.adapter.ChoiceHomeAdapter
import com.meta.box.ui.editorschoice.more.EditorsChoiceMoreFragmentArgs
import com.meta.box.util.NetworkMonitor
import com.meta.box.util.extension.gone
import com.meta.box.util.extension.onClick
import com.meta.box.util.extension.onItemChildClick
import com.meta.box.util.extension.onItemClick
import com.meta.box.util.extension.setVisibleAnimated
import com.meta.box.util.extension.toast
import com.meta.box.util.extension.visible
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ChoiceHomeFragment : BaseFragment() {

    /**
     * Injected by Koin; it outlives the view, so observers are bound to viewLifecycleOwner and
     * re-registered per view.
     */
    private val viewModel: ChoiceHomeViewModel by viewModel()
    /**
     * Lazy and view-independent, so the same instance survives view recreation; onDestroyView only
     * detaches it from the header RecyclerView.
     */
    private val playedAdapter: ChoiceGamePlayedAdapter by lazy { ChoiceGamePlayedAdapter() }
    private lateinit var choiceHomeAdapter: ChoiceHomeAdapter
    /**
     * Last permission value seen by the observer. Starting at false means a first emission of true
     * triggers a refresh, while a first false does not.
     */
    private var previousLocalPermissionValue = false

    /**
     * Header binding created in setupHeaderView; the played-games observer reads it to toggle the
     * header content.
     */
    var recentlyPlayedBinding: ViewChoiceGameRecentlyPlayedBinding? = null

    override fun getFragmentName(): String = "精选-推荐列表页面"

    private val choiceHomeBinding: FragmentChoiceHomeBinding by LifecycleViewBindingProperty {
        FragmentChoiceHomeBinding.inflate(viewBindingLayoutInflater())
    }

    override fun getBinding(): FragmentChoiceHomeBinding = choiceHomeBinding

    override fun init() {
        initView()
        initData()
    }

    fun initData() {
        viewModel.cardListLiveData.observe(viewLifecycleOwner) {
            val state = it.first
            val cardList = it.second
            // The spinner is cleared for every state, including failures.
            binding.refreshLayout.isRefreshing = false
            // Works on a mutable copy, so removing the nearby card does not touch the emitted
            // list.
            val gameCardSet = filterLocation(cardList.toMutableList())
            when (state.loadType) {
                LoadType.Refresh -> {
                    binding.loadingView.gone()
                    // submitData gets false here and in the End branch, and true only in the
                    // LoadMore branch.
                    choiceHomeAdapter.submitData(gameCardSet, false)
                    choiceHomeAdapter.loadMoreModule.loadMoreComplete()
                }
                LoadType.End -> {
                    // End with nothing to show gives a full-page empty view. Otherwise the data is
                    // submitted and load-more is marked finished, so no further page is requested.
                    if (gameCardSet.isNullOrEmpty()) {
                        binding.loadingView.visible()
                        binding.loadingView.showEmpty(getString(R.string.no_data))
                    } else {
                        binding.loadingView.gone()
                        choiceHomeAdapter.submitData(gameCardSet, false)
                        choiceHomeAdapter.loadMoreModule.loadMoreEnd()
                    }
                }
                LoadType.LoadMore -> {
                    binding.loadingView.gone()
                    choiceHomeAdapter.submitData(gameCardSet, true)
                }
                LoadType.Fail -> {
                    // Online with no cards shown gives a full-page error; online with cards
                    // already shown keeps them and marks only the load-more footer failed.
                    // Offline, the net-error view is shown even if cards exist.
                    if (NetworkMonitor.isNetworkAvailable()) {
                        if (choiceHomeAdapter.data.isEmpty()) {
                            binding.loadingView.visible()
                            binding.loadingView.showError()
                        } else {
                            binding.loadingView.gone()
                            choiceHomeAdapter.loadMoreModule.loadMoreFail()
                        }
                    } else {
                        binding.loadingView.visible()
                        binding.loadingView.showNetError()
                        choiceHomeAdapter.loadMoreModule.loadMoreFail()
                    }
                }
            }
        }
        viewModel.playedGameLiveDataEntity.observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch {
                playedAdapter.submitData(it as MutableList<MyGameInfoEntity>?)
                // A null or empty list hides the header content, so the strip takes no space when
                // nothing has been played.
                val isEmpty = it == null || it.isEmpty()
                recentlyPlayedBinding?.run {
                    clPlayedGames?.visible(!isEmpty)
                }
            }
        }
        viewModel.gameDownloadLiveData.observe(viewLifecycleOwner) {
            val pos = it.first
            val progress = it.second
            playedAdapter.apply {
                // Passing the progress as a payload lets the adapter update only the row at pos
                // instead of rebinding it fully.
                notifyItemChanged(pos, progress)
            }
        }
        viewModel.localPermissionLiveData.observe(viewLifecycleOwner) {
            // Only a change in permission reloads; repeated identical values from each onResume
            // are ignored.
            if (it != previousLocalPermissionValue) {
                viewModel.refreshData()
            }
            previousLocalPermissionValue = it
        }
    }

    // 无定位权限时移除附近卡片
    private fun filterLocation(cardList: MutableList<ChoiceCardInfo>): MutableList<ChoiceCardInfo> {
        if (hasLocationPermission()) {
            // When permission is granted, this event is sent on every card list emission, and the
            // list is returned untouched.
            Analytics.track(AnalyticsEvents.CHOICE_HAS_LOCATION_PERMISSION).send()
        } else {
            // Matches by id 73 or by the localized nearby card title, and removes at most one
            // card: the last match. Example: ids [10, 73, 20] without permission become [10, 20].
            var isNeedRemovePos = -1
            cardList.forEach { gameCard ->
                if (gameCard.cardId == 73 || gameCard.cardName == getString(R.string.choice_play_nearby)) {
                    isNeedRemovePos = cardList.indexOf(gameCard)
                }
            }
            if (isNeedRemovePos >= 0) {
                cardList.removeAt(isNeedRemovePos)
            }
        }
        return cardList
    }

    private fun hasLocationPermission(): Boolean {
        // requireActivity throws if the fragment is not attached; callers run from observers and
        // onResume, when it is.
        val activity = requireActivity()
        val permissions = arrayOf(
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
        )
        // 所有权限均已授予才返回 true
        return permissions.all {
            PermissionChecker.checkSelfPermission(activity, it) == PermissionChecker.PERMISSION_GRANTED
        }
    }

    private fun checkShowFloatButton(recyclerView: RecyclerView) {
        val headerLayoutCount = choiceHomeAdapter.headerLayoutCount
        // The cast relies on the LinearLayoutManager set in initRecyclerView.
        val firstVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val limitVisible = firstVisiblePosition + 1 // lm索引从0开始
        Timber.d("firstVisible:$limitVisible headCont:$headerLayoutCount")

        // Example with one header: first visible 0 gives 1, not above 1, so the buttons hide;
        // first visible 1 gives 2, so they show. The buttons appear once the header has scrolled
        // past the top.
        if (limitVisible > headerLayoutCount) {
            showHelperButton()
        } else {
            hideHelperButton()
        }
    }

    fun initView() {
        initRecyclerView()

        // Retry reloads both the card feed and the played-games header.
        binding.loadingView.setOnClickRetry {
            viewModel.refreshData()
            refreshMyGames()
        }

        binding.loadingView.setNetErrorClickRetry {
            // Still offline means only a toast; nothing is requested.
            if (!NetworkMonitor.isNetworkAvailable()) {
                toast(R.string.net_unavailable)
            } else {
                viewModel.refreshData()
                refreshMyGames()
            }
        }

        binding.refreshLayout.isRefreshing = false
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshData()
            // Cards are always re-requested, so their failure path can show the net-error view.
            // Played games are only re-requested when online.
            if (NetworkMonitor.isNetworkAvailable()) refreshMyGames()
        }
        binding.btnBackTop.onClick {
            Analytics.track(AnalyticsEvents.CHOICE_BACK_TOP_CLICK)
                .send()
            // Scrolling to 0 brings the header back, which in turn hides the buttons via
            // checkShowFloatButton.
            binding.recyclerView.smoothScrollToPosition(0)
        }
        binding.btnMyGame.onClick {
            Analytics.track(AnalyticsEvents.CHOICE_MY_GAME_CLICK)
                .send()
            findNavController().navigate(R.id.my_game)
        }
    }

    /**
     * Initial load of both data sources; results arrive through the observers set up in initData.
     */
    override fun loadFirstData() {
        viewModel.refreshData()
        refreshMyGames()
    }

    fun refreshMyGames() {
        viewModel.getPlayedGames()
    }

    private fun initRecyclerView() {
        // The callback gets the card and the index of the tapped game inside it. The tracked
        // position is 1-based, and category 5700 tags taps from this feed.
        choiceHomeAdapter = ChoiceHomeAdapter(Glide.with(requireContext())) { view, gameCard, gamePos ->
            val pos = gamePos + 1
            // A null gameList or a missing entry simply skips navigation.
            val game = gameCard.gameList?.get(gamePos)
            game?.let {
                val gameIdStr = it.id.toString()
                val resId = ResIdBean().setGameId(gameIdStr).setCategoryId(5700).setPosition(pos)
                EventTracker.toGameDetail(
                    this@ChoiceHomeFragment,
                    it.id,
                    resId,
                    it.packageName,
                    params = hashMapOf("source" to "推荐页面", "area" to 1)
                )
            }
        }
        // Only views registered here reach onItemChildClick, so the "more" link must stay in this
        // list.
        choiceHomeAdapter.addChildClickViewIds(R.id.tv_card_more)
        choiceHomeAdapter.onItemChildClick { adapter, view, position ->
            val gameCard = adapter.data[position] as ChoiceCardInfo
            val cardId = gameCard.cardId
            val cardName = gameCard.cardName
            val cardType = gameCard.cardType
            when (view.id) {
                R.id.tv_card_more -> {
                    findNavController().navigate(
                        R.id.editors_choice_more,
                        EditorsChoiceMoreFragmentArgs(cardId.toString(), cardName).toBundle()
                    )
                    Analytics.track(AnalyticsEvents.CHOICE_CARD_MORE_CLICK)
                        .params(mapOf("card_id" to cardId, "card_name" to cardName, "card_type" to cardType))
                        .send()
                }
            }
        }

        // Paging results come back through cardListLiveData as LoadMore, End or Fail.
        choiceHomeAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadMore() }
        choiceHomeAdapter.loadMoreModule.isEnableLoadMore = true
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                    setDrawable(it.resources.getDrawable(R.drawable.divider_transparent_8))
                }
            )
            // The header is added before the adapter is attached to the RecyclerView.
            setupHeaderView()
            it.adapter = choiceHomeAdapter

            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    checkShowFloatButton(recyclerView)
                }
            })
        }
    }

    private fun setupHeaderView() {
        // Inflated outside the fragment binding and kept in a field so the observer can toggle the
        // header later.
        recentlyPlayedBinding = ViewChoiceGameRecentlyPlayedBinding.inflate(layoutInflater)
        recentlyPlayedBinding?.let {
            choiceHomeAdapter.addHeaderView(it.root)
            it.rvRecentlyPlayed.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            it.rvRecentlyPlayed.adapter = playedAdapter
            it.rvRecentlyPlayed.setHasFixedSize(true)
        }
        playedAdapter.onItemClick { adapter, view, position ->
            val game = playedAdapter.getItem(position) as MyGameInfoEntity
            val gameName = game.name ?: ""
            val attachParams = hashMapOf("game_name" to gameName)
            val gameId = game.gameId.toString()
            val resId = ResIdBean().setGameId(gameId).setCategoryId(5900).setPosition(position.plus(1))
            EventTracker.toGameDetail(
                this@ChoiceHomeFragment,
                game.gameId,
                resId,
                game.packageName ?: "",
                cdnUrl = game.cdnUrl,
                iconUrl = game.iconUrl,
                title = game.name,
                params = attachParams
            )
        }
        recentlyPlayedBinding?.run {
            // The header's icon opens the same my-games screen as the floating button.
            ivRecentlyPlay?.onClick {
                findNavController().navigate(R.id.my_game)
            }
        }
    }

    private fun showHelperButton() {
        // Launched on the view lifecycle scope, so it is dropped if the view is destroyed before
        // it runs.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            if (hasPlayedGame()) {
                binding.btnMyGame.apply {
                    // The early return skips re-running the show animation on every scroll
                    // callback while the button is already visible.
                    if (isVisible) {
                        return@apply
                    }
                    setVisibleAnimated(true, true)
                }
            }
            binding.btnBackTop.apply {
                if (isVisible) {
                    return@apply
                }
                setVisibleAnimated(true, true)
            }
        }
    }

    private fun hideHelperButton() {
        // The my-games button is only touched when played games exist, which mirrors the show
        // path.
        if (hasPlayedGame()) {
            binding.btnMyGame.apply {
                if (isGone) {
                    return@apply
                }
                setVisibleAnimated(false, true)
            }
        }
        binding.btnBackTop.apply {
            if (isGone) {
                return@apply
            }
            setVisibleAnimated(false, true)
        }
    }

    private fun hasPlayedGame(): Boolean {
        // Reads the adapter's current items rather than the LiveData, so it reflects what the
        // header shows.
        return !playedAdapter.data.isNullOrEmpty()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so permission changes made in system settings reach the observer
        // in initData.
        viewModel.setLocalPermissionValue(hasLocationPermission())
    }

    override fun onDestroyView() {
        // Detaching adapters before the view goes away stops the RecyclerViews from holding on to
        // adapters that outlive the view.
        binding.recyclerView.adapter = null
        recentlyPlayedBinding?.rvRecentlyPlayed?.adapter = null
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(loginStatusEvent: LoginStatusEvent) {
        if (loginStatusEvent == LoginStatusEvent.LOGIN_SUCCESS || loginStatusEvent == LoginStatusEvent.LOGOUT_SUCCESS) {
            refreshMyGames()
        }
    }
}
