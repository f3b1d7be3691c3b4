/*
 * Shows one tab of the user's game list. The pageType argument selects either the paged list of
 * played games or the history list, which is fetched without paging. The ViewModel is scoped to
 * the parent fragment, so the tabs share edit mode, selection and loaded data. loadFirstData
 * starts a fetch and subscribes the LiveData that feed notifyAdapter and MyGameAdapter. Adapter
 * callbacks send taps to selection, the detail page, a delete popup or startGame, which picks a
 * GameLaunch implementation. Edit mode, selection and load-more are wired only on the non-history
 * page.
 */
package com.meta.box.ui.mygame

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.meta.box.data.model.MyGameItem
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.databinding.FragmentMyGamePageBinding
import com.meta.box.databinding.PopupWindowMyGameMenuBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.dialog.SimpleDialogFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import com.meta.analytics.Analytics
import com.meta.box.data.interactor.GameLaunch
import com.meta.box.data.interactor.LaunchGameInteractor
import com.meta.box.data.base.LoadResult
import com.meta.box.data.base.LoadStatus
import com.meta.box.data.base.LoadType2
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.function.metaverse.MetaVerseInteractor
import com.meta.box.function.router.EventTracker
import com.meta.box.ui.callback.DeleteGameListener
import com.meta.box.ui.callback.EmptyCallback
import com.meta.box.util.property.arguments
import com.meta.box.util.extension.dp
import com.meta.box.util.extension.setOnSingleClickListener
import com.meta.box.util.extension.toast
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyGamePageFragment : BaseFragment() {

    companion object {
        const val PAGE_TYPE_DOWNLOADED = 1
        const val PAGE_TYPE_HISTORY = 2

        /**
         * Stores the page type in the bundle under "pageType"; the pageType delegate falls back to
         * PAGE_TYPE_DOWNLOADED when no value is given.
         */
        fun newInstance(pageType: Int): MyGamePageFragment {
            val fragment = MyGamePageFragment()
            fragment.arguments = bundleOf("pageType" to pageType)
            return fragment
        }
    }

    private val pageBinding by LifecycleViewBindingProperty {
        FragmentMyGamePageBinding.inflate(viewBindingLayoutInflater())
    }

    override fun getBinding(): FragmentMyGamePageBinding = pageBinding
    /**
     * Owned by the parent fragment, so this page must be attached as a child fragment
     * (requireParentFragment throws otherwise), and sibling pages see the same ViewModel state.
     */
    val viewModel by viewModel<MyGameViewModel>(owner = { ViewModelOwner.from(requireParentFragment()) })
    /**
     * Created lazily on the fragment, not the view, so the same adapter survives view recreation;
     * onDestroyView detaches its load-more listener for that reason.
     */
    private val adapter by lazy { MyGameAdapter(Glide.with(this)) }
    private val launchGameInteractor by inject<LaunchGameInteractor>()
    private val metaVerseInteractor by inject<MetaVerseInteractor>()
    private val pageType by arguments(PAGE_TYPE_DOWNLOADED)
    /**
     * Guards startGame against overlapping launches from repeated taps while game info is being
     * fetched.
     */
    private var isClickPlay = false

    /**
     * Every navigation and launch tags the game with category 4301 and the game id as a string.
     */
    private fun generateResId(item: MyGameItem): ResIdBean {
        return ResIdBean().setCategoryID(4301).setGameId(item.gameId.toString())
    }

    override fun getFragmentName(): String {
        val type = pageType
        // Any page type other than PAGE_TYPE_DOWNLOADED gets the history label.
        return if (type == PAGE_TYPE_DOWNLOADED) {
            "我的游戏-最近玩过"
        } else {
            "我的游戏-历史玩过"
        }
    }

    override fun init() {
        // Cleared on every init so a flag left over from an earlier view cannot block play.
        isClickPlay = false
        binding.swipeRefreshLayout.setOnRefreshListener {
            refresh()
        }

        // Load-more is turned on only for the non-history page; the history page never registers a
        // load-more listener.
        adapter.loadMoreModule.isEnableLoadMore = !isHistoryGamePage()
        if (adapter.loadMoreModule.isEnableLoadMore) {
            adapter.loadMoreModule.apply {
                setOnLoadMoreListener { viewModel.loadMorePlayedGames() }
                isEnableLoadMore = true
            }
        }
        binding.recyclerView.adapter = adapter

        adapter.run {
            setClickItem { item ->
                if (!isHistoryGamePage() && viewModel.editModeLiveData.value == true) {
                    viewModel.setSelectMyGame(item, !item.selected)
                } else {
                    goGameDetail(item)
                }
            }

            setClickMore { view, myGameItem ->
                showMoreMenu(view, myGameItem)
            }

            setClickPlay { item ->
                if (item.inMyGame && item.entity.loadPercent >= 1f) {
                    startGame(item)
                } else {
                    goGameDetail(item)
                }
            }

            if (!isHistoryGamePage()) {
                setClickSelect { item ->
                    val select = !item.selected
                    viewModel.setSelectMyGame(item, select)
                    if (select) {
                        Analytics.AnalyticsEventRecorder.event(AnalyticsEvents.MY_GAME_SELECT)
                            .put("gameid", item.gameId)
                            .put("packagename", item.packageName)
                            .put("playedduration", item.entity.duration)
                            .send()
                    } else {
                        Analytics.AnalyticsEventRecorder.event(AnalyticsEvents.MY_GAME_DESELECT)
                            .put("gameid", item.gameId)
                            .put("packagename", item.packageName)
                            .put("playedduration", item.entity.duration)
                            .send()
                    }
                }

                setLongClickItem { item ->
                    if (viewModel.editModeLiveData.value != true) {
                        viewModel.setEditMode(true)
                        Analytics.AnalyticsEventRecorder.event(AnalyticsEvents.MY_GAME_EDIT_MODE_ENTER)
                            .put("fromedittype", 2)
                            .send()
                    }
                    viewModel.setSelectMyGame(item, true)
                }
            }
        }
    }

    private fun showMoreMenu(view: View, item: MyGameItem) {
        // A new popup is built on every tap at a fixed 125×73 dp. The transparent background and
        // focusable flag let it take focus above the list.
        val popupWindow = PopupWindow(requireContext()).apply {
            width = 125.dp
            height = 73.dp
        }
        val menuBinding = PopupWindowMyGameMenuBinding.inflate(
            layoutInflater,
            null, false
        )
        popupWindow.contentView = menuBinding.root
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isFocusable = true

        // The whole popup root acts as the single delete action. It logs the click, dismisses the
        // popup, then opens a confirmation dialog. DeleteGameListener handles the confirm button,
        // and the cancel button is a no-op callback.
        menuBinding.root.setOnSingleClickListener {
            Analytics.AnalyticsEventRecorder.event(AnalyticsEvents.MY_GAME_DELETE_MENU_CLICK)
                .put("gameid", item.gameId)
                .put("packagename", item.packageName)
                .put("playedduration", item.entity.duration)
                .send()
            popupWindow.dismiss()
            SimpleDialogFragment.Builder(this@MyGamePageFragment).apply {
                setTitle("要删除这些游戏吗？", true)
                setContent("如果该游戏是单机游戏删除后无法找回数据，若进行了充值其充值数据也无法找回。", true)
                setLeftButton("取消", true, false)
                setRightButton("确认删除", true, true)
                setOnRightClick(DeleteGameListener(this@MyGamePageFragment, item))
                setOnLeftClick(EmptyCallback)
                show(null)
                Analytics.AnalyticsEventRecorder.event(AnalyticsEvents.MY_GAME_DELETE_DIALOG_SHOW)
                    .send()
            }
        }

        // Anchored under the more button and shifted 70 dp left and 5 dp up, so the menu sits
        // beside and slightly over the anchor.
        popupWindow.showAsDropDown(view, (-70).dp, (-5).dp)
        Analytics.AnalyticsEventRecorder.event(AnalyticsEvents.MY_GAME_MORE_MENU_SHOW)
            .put("gameid", item.gameId)
            .put("packagename", item.packageName)
            .put("playedduration", item.entity.duration)
            .send()
    }

    private fun refresh() {
        if (isHistoryGamePage()) {
            // 历史游戏不需要分页加载
            viewModel.fetchHistoryGames()
        } else {
            // The played-games fetch restarts paging; further pages come from loadMorePlayedGames.
            viewModel.fetchPlayedGames()
        }
    }

    /**
     * Observers are registered only for the LiveData that matches this page type. The history tab
     * therefore ignores played-games results, edit mode, selection and duration updates.
     */
    override fun loadFirstData() {
        refresh()
        viewModel.run {
            downloadGameProgress.observe(this@MyGamePageFragment) { pair ->
                adapter.updateProgress(pair.gameId, pair.entity.loadPercent)
            }
            deleteGameLiveData.observe(this@MyGamePageFragment) {
                adapter.deleteGames(it)
            }
            if (isHistoryGamePage()) {
                historyGameLiveData.observe(this@MyGamePageFragment) { result ->
                    notifyAdapter(result)
                }
            } else {
                playedGameLiveData.observe(this@MyGamePageFragment) { result ->
                    notifyAdapter(result)
                }
                editModeLiveData.observe(this@MyGamePageFragment) { isEdit ->
                    adapter.editMode = isEdit
                }
                selectedList.observe(this@MyGamePageFragment) {
                    adapter.checkAllSelected()
                }
                durationUpdateLiveData.observe(this@MyGamePageFragment) {
                    // Null duration updates are skipped.
                    it ?: return@observe
                    adapter.updateDuration(it)
                }
            }
        }
    }

    private fun notifyAdapter(loadResult: LoadResult<MyGameItem>) {
        // The refresh spinner is stopped for every result type and status before the result is
        // applied.
        binding.swipeRefreshLayout.isRefreshing = false
        when (loadResult.type) {
            LoadType2.REFRESH -> {
                // Guarded because the history page never enabled load-more.
                if (adapter.loadMoreModule.isEnableLoadMore) {
                    adapter.loadMoreModule.loadMoreComplete()
                }
                when (loadResult.status) {
                    LoadStatus.SUCCEED -> {
                        showContent()
                        // A refresh replaces the whole list with a fresh ArrayList copy of data,
                        // so the adapter holds its own mutable list.
                        adapter.setNewInstance(ArrayList(loadResult.data))
                    }
                    LoadStatus.FAILED -> {
                        // The error state is shown only when nothing is on screen; the failure
                        // message is toasted either way.
                        if (adapter.data.isEmpty()) {
                            showError()
                        }
                        toast(loadResult.message)
                    }
                    LoadStatus.EMPTY -> {
                        // Only shows the placeholder views; the adapter's current items are left
                        // as they are.
                        showEmpty()
                    }
                }
            }
            LoadType2.LOAD_MORE -> {
                when (loadResult.status) {
                    LoadStatus.SUCCEED -> {
                        // Load-more appends extra, which holds the new page, rather than data.
                        adapter.addData(loadResult.extra)
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                    LoadStatus.FAILED -> {
                        adapter.loadMoreModule.loadMoreFail()
                    }
                    LoadStatus.EMPTY -> {
                        // An empty page marks the end so no further load-more requests fire.
                        adapter.loadMoreModule.loadMoreEnd()
                    }
                }
            }
            LoadType2.LOAD_PRE -> {
                if (loadResult.status == LoadStatus.SUCCEED) {
                    // Prepends extra at position 0; failed or empty prepends change nothing in the
                    // list.
                    adapter.addData(0, loadResult.extra)
                }
            }
        }
    }

    private fun startGame(item: MyGameItem) {
        // lifecycleScope runs on the main dispatcher, so a second tap sees the flag set by the
        // first tap's coroutine and returns early.
        if (isClickPlay) return

        lifecycleScope.launch {
            isClickPlay = true
            val metaApp = viewModel.getGameInfo(item)
            // Without game info the app cannot be launched, so the user is sent to the detail page
            // and the guard is released.
            if (metaApp == null) {
                goGameDetail(item)
                isClickPlay = false
                return@launch
            }
            // If the install environment check fails, the detail page opens instead of launching.
            if (getGameLaunch(metaApp).checkEnvironment(
                    requireContext(), metaApp.packageName, metaApp.installEnvStatus
                )
            ) {
                toast(R.string.launching_game)
                getGameLaunch(metaApp).launch(
                    requireContext(),
                    metaApp.packageName,
                    metaApp.id,
                    metaApp.installEnvStatus,
                    generateResId(item)
                ) {
                    // Supplies the entity already fetched above as the lambda's result, so the
                    // launcher needs no second lookup.
                    metaApp
                }
            } else {
                goGameDetail(item)
            }
            // Released after the launch call returns, allowing the next play tap.
            isClickPlay = false
        }
    }

    /**
     * 跳转到游戏详情页面
     */
    private fun goGameDetail(item: MyGameItem) {
        // Passes the list item's id, package, URLs and name together with the same resId used for
        // launches.
        EventTracker.toGameDetail(
            fragment = this,
            gameId = item.gameId,
            resIdBean = generateResId(item),
            packageName = item.packageName,
            cdnUrl = item.cdnUrl,
            iconUrl = item.iconUrl,
            title = item.name,
        )
    }

    private fun getGameLaunch(metaApp: MetaAppInfoEntity): GameLaunch {
        // MetaVerse games are started through MetaVerseInteractor; all other games go through
        // LaunchGameInteractor.
        return if (metaVerseInteractor.isMetaVerse(metaApp)) {
            metaVerseInteractor
        } else {
            launchGameInteractor
        }
    }

    /**
     * 是否是历史游戏
     */
    private fun isHistoryGamePage(): Boolean = pageType == PAGE_TYPE_HISTORY

    private fun showContent() {
        // Hides the empty-state image and text that showEmpty turns on.
        binding.ivEmpty.isVisible = false
        binding.tvEmpty.isVisible = false
    }

    private fun showEmpty() {
        binding.ivEmpty.isVisible = true
        binding.tvEmpty.isVisible = true
    }

    private fun showError() {
    }

    override fun onDestroyView() {
        // Detaches and disables load-more before the view goes away, because the adapter outlives
        // the view. The next init re-enables it.
        adapter.loadMoreModule.setOnLoadMoreListener(null)
        adapter.loadMoreModule.isEnableLoadMore = false
        super.onDestroyView()
    }
}
