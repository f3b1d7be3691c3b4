/*
 * Shows a vertical list of recommended games for one shelf and lets the user switch to one of
 * them. Arguments set in getInstance are read in onCreate, and loadFirstData asks
 * RecommendGameViewModel for the first page when a shelf id exists. Each pair of list state and
 * games emitted by listGameAndStatus goes to loadComplete, which picks between the loading view's
 * states and the adapter's load-more footer. Tapping a row's detail button sends an analytics
 * event, then either hands the game to GameLaunchTracker or switches to it through
 * LaunchGameInteractor, and finishes the host activity in both cases.
 */
package com.meta.box.ui.gameassistant.recommend

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.meta.analytics.Analytics
import com.meta.box.data.base.ListState
import com.meta.box.data.base.LoadType
import com.meta.box.data.interactor.LaunchGameInteractor
import com.meta.box.data.model.game.GameInfo
import com.meta.box.databinding.FragmentRecommendGameBinding
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.launch.GameLaunchTracker
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.NetworkMonitor
import com.meta.box.util.extension.gone
import com.meta.box.util.extension.setOnChildItemClickListener
import com.meta.box.util.extension.visible
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import kotlinx.coroutines.launch
import me.drakeet.support.toast.ToastCompat
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecommendGameFragment : BaseFragment() {
    companion object {
        private const val EXTRA_KEY_GAME_ID = "EXTRA_KEY_GAME_ID"
        private const val EXTRA_KEY_GAME_PACKAGE_NAME = "EXTRA_KEY_GAME_PACKAGE_NAME"
        private const val EXTRA_KEY_SHELF_ID = "EXTRA_KEY_SHELF_ID"

        /**
         * This is the only place the arguments are written. onCreate reads them back, falling back
         * to an empty string or 0 for any missing key.
         */
        fun getInstance(gamePackageName: String, shelfId: String, gameId: Long) = RecommendGameFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_KEY_GAME_PACKAGE_NAME, gamePackageName)
                putString(EXTRA_KEY_SHELF_ID, shelfId)
                putLong(EXTRA_KEY_GAME_ID, gameId)
            }
        }
    }

    /**
     * getBinding hands this delegated binding to the base class.
     */
    private val recommendGameBinding: FragmentRecommendGameBinding by LifecycleViewBindingProperty {
        FragmentRecommendGameBinding.inflate(viewBindingLayoutInflater())
    }

    override fun getBinding(): FragmentRecommendGameBinding = recommendGameBinding
    /**
     * Package name and shelf id start empty until onCreate copies them from the arguments. An
     * empty shelf id blocks the first load.
     */
    private var mGamePackageName = ""
    private var mShelfId = ""
    private val viewModel by viewModel<RecommendGameViewModel>()
    /**
     * Id of the game the assistant was opened for. It goes into analytics and launch tracking, not
     * into loading.
     */
    private var mGameId = 0L
    private val launchGameInteractor by inject<LaunchGameInteractor>()
    private val mAdapter by lazy { RecommendGameAdapter() }

    /**
     * Chooses the UI for a load result. For example, a Fail with network available and an empty
     * adapter shows the full-screen error. The same Fail with rows already shown hides that view
     * and marks only the load-more footer as failed, so the list stays visible.
     */
    private suspend fun loadComplete(status: Pair<ListState, MutableList<GameInfo>>) {
        val state = status.first.loadType
        val list = status.second
        when (state) {
            // This call omits the true flag that the Refresh and End branches pass, then completes
            // the footer so the next scroll can request another page.
            LoadType.LoadMore -> {
                binding.loadingView.gone()
                mAdapter.submitData(list)
                mAdapter.loadMoreModule.loadMoreComplete()
            }
            LoadType.Fail -> {
                // Without network, the net-error state is shown whatever the adapter holds. Its
                // retry reloads from the first page.
                if (NetworkMonitor.isNetworkAvailable()) {
                    if (mAdapter.data.isEmpty()) {
                        binding.loadingView.visible()
                        binding.loadingView.showError()
                    } else {
                        binding.loadingView.gone()
                        mAdapter.loadMoreModule.loadMoreFail()
                    }
                } else {
                    binding.loadingView.showNetError()
                }
            }
            LoadType.End -> {
                // A null or empty final list shows the empty message. Otherwise the list is
                // submitted with the flag set and the footer is ended.
                if (list.isNullOrEmpty()) {
                    binding.loadingView.visible()
                    binding.loadingView.showEmpty(getString(R.string.no_data))
                } else {
                    binding.loadingView.gone()
                    mAdapter.submitData(list, true)
                    mAdapter.loadMoreModule.loadMoreEnd(false)
                }
            }
            // Refresh submits with the flag set and resets the load-more state, so paging restarts
            // after retry or the first load.
            LoadType.Refresh -> {
                binding.loadingView.gone()
                mAdapter.submitData(list, true)
                mAdapter.resetLoadMore()
            }
            else -> {}
        }
    }

    private fun initData() {
        // loadComplete is a suspend function, so each emission runs in a coroutine tied to the
        // view lifecycle rather than the fragment's.
        viewModel.listGameAndStatus.observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                loadComplete(it)
            }
        }
    }

    private fun initView() {
        // Both retry handlers call loadData with the same shelf and package, not loadMore.
        binding.loadingView.setOnClickRetry {
            viewModel.loadData(mShelfId, mGamePackageName)
        }
        binding.loadingView.setNetErrorClickRetry {
            viewModel.loadData(mShelfId, mGamePackageName)
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }
        mAdapter.loadMoreModule.run {
            isEnableLoadMore = true
            isAutoLoadMore = true
            // Load-more does not trigger automatically when the first page does not fill the
            // screen.
            isEnableLoadMoreIfNotFullPage = false
            setOnLoadMoreListener {
                viewModel.loadMore()
            }
        }
        // Only the detail button is registered. The listener still checks the view id and the
        // bounds before indexing into the data.
        mAdapter.addChildClickViewIds(R.id.tv_game_detail)
        mAdapter.setOnChildItemClickListener { adapter, view, position ->
            if (position >= 0 && position < adapter.data.size && view.id == R.id.tv_game_detail) {
                val map = mapOf(
                    "gameid" to mGameId,
                    "recommend_gameid" to (mAdapter.data[position] as GameInfo).id
                )
                // The event pairs the current game id with the id of the clicked recommendation.
                Analytics.send(AnalyticsEvents.gameDetailClick, map)
                jumpToGameDetail(adapter.data[position] as GameInfo, position)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With null arguments, the fields keep their empty and zero defaults.
        arguments?.let {
            mGamePackageName = it.getString(EXTRA_KEY_GAME_PACKAGE_NAME, "")
            mShelfId = it.getString(EXTRA_KEY_SHELF_ID, "")
            mGameId = it.getLong(EXTRA_KEY_GAME_ID)
        }
    }

    override fun init() {
        initView()
        initData()
    }

    override fun loadFirstData() {
        // An empty shelf id skips loading entirely, leaving the list unfilled.
        if (mShelfId.isNotEmpty()) {
            viewModel.loadData(mShelfId, mGamePackageName)
        }
    }

    override fun getFragmentName(): String = "悬浮球游戏助手推荐好游戏页面"

    // Hides the first child of the activity's content view
    private fun hideContentView() {
        // A missing activity or content view returns without doing anything.
        activity?.let {
            val content = it.findViewById<ViewGroup>(android.R.id.content) ?: return
            if (content.childCount > 0) {
                content.getChildAt(0).visible(false)
            }
        }
    }

    /**
     * The launch runs in the view lifecycle scope because getInstallEvnStatus is called inside a
     * coroutine. requireContext inside it assumes the fragment is still attached.
     */
    private fun jumpToGameDetail(it: GameInfo, position: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            val gameId = it.id
            val resId = ResIdBean()
            resId.gameId = gameId.toString()
            // A fixed category id is recorded with every launch from this list.
            resId.categoryId = 5788
            val reqId = it.reqId
            if (!reqId.isNullOrEmpty()) {
                resId.setReqId(reqId)
            }
            // Position is reported one-based, so the first row is sent as 1.
            resId.position = position + 1

            val envStatus = viewModel.getInstallEvnStatus(gameId)
            // A null or empty environment status, or a failed environment check, sends the game to
            // GameLaunchTracker. Only a status that passes checkEnvironment switches directly with
            // launchGame.
            if (envStatus.isNullOrEmpty() || !launchGameInteractor.checkEnvironment(
                    requireContext(),
                    it.packageName,
                    envStatus
                )
            ) {
                GameLaunchTracker.track(
                    requireContext(),
                    gameId,
                    it.packageName,
                    it.displayName,
                    it.iconUrl,
                    it.cdnUrl,
                    resId,
                    mGameId,
                    mGamePackageName,
                    "VIRTUAL",
                    false
                )
            } else {
                ToastCompat.makeText(requireContext(), "正在切换游戏，请稍后", Toast.LENGTH_SHORT).show()
                // The content view is hidden before launchGame is called.
                hideContentView()
                launchGameInteractor.launchGame(
                    requireContext(),
                    it.packageName,
                    gameId,
                    envStatus,
                    resId
                )
            }
            // The host activity finishes after either branch, once the launch or tracking call
            // returns.
            activity?.finish()
        }
    }
}
