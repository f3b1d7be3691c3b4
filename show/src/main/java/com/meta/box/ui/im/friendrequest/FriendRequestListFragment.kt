/*
 * Shows a paged list of incoming friend requests and lets the user accept or reject each one or
 * open the sender's profile dialog. Refresh, load-more, retry and row clicks are passed to the
 * view model. Three LiveData streams come back: list pages go into the adapter, request-state
 * events update a single row or show a toast, and paging states drive the loading view, the tips
 * view and the paging helper. Accepting a request marks its row and then opens a conversation with
 * the sender.
 */
package com.meta.box.ui.im.friendrequest

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.meta.box.biz.friend.model.FriendRequestInfo
import com.meta.box.data.base.LoadState
import com.meta.box.databinding.FragmentFriendRequestListBinding
import com.meta.box.databinding.ViewFriendEmptyBinding
import com.meta.box.util.NetworkMonitor as NetworkUtil
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.base.PagingStateHelper
import com.meta.box.ui.friend.conversation.ConversationFragmentArgs
import com.meta.box.ui.im.friendadd.UserInfoDialogArgs
import com.meta.box.util.extension.onItemChildClick
import com.meta.box.util.extension.clickWithTrigger
import com.meta.box.util.extension.toast
import com.meta.box.util.extension.visible
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class FriendRequestListFragment : BaseFragment() {

    private val viewModel by viewModel<FriendRequestListViewModel>()
    /**
     * Built lazily on first use in initView, so its load-more and click handlers are set up once
     * and the same adapter is reused.
     */
    private val adapter: FriendRequestListAdapter by lazy { getRequestAdapter() }
    /**
     * Lazy and tied to viewLifecycleOwner, so it must not be touched before the view exists;
     * initView is its first use.
     */
    private val pagingStateHelper: PagingStateHelper by lazy { PagingStateHelper(viewLifecycleOwner) }

    @get:JvmName("requestListBinding")
    private val binding: FragmentFriendRequestListBinding by LifecycleViewBindingProperty {
        FragmentFriendRequestListBinding.inflate(viewBindingLayoutInflater())
    }

    override fun getBinding(): FragmentFriendRequestListBinding = binding

    /**
     * Inflated once on first use and reused as the adapter's empty view on later empty or error
     * results.
     */
    private val bindingTips by lazy { getTipsBinding() }

    override fun getFragmentName(): String = "好友申请列表页面"

    /**
     * The order matters: views and the adapter must exist before listeners are set and LiveData is
     * observed.
     */
    override fun init() {
        initView()
        initListeners()
        initData()
    }

    private fun initView() {
        pagingStateHelper.bind(binding.slRefreshLayout, adapter.loadMoreModule)
        binding.titleBar.titleView.text = getString(R.string.friend_request_list)
        binding.titleBar.setOnBackClickedListener {
            findNavController().navigateUp()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    /**
     * Every first load is a refresh, and it also marks all requests as read.
     */
    override fun loadFirstData() {
        viewModel.getRequestData(refresh = true)
        viewModel.markAllFriendRequestsAsRead()
    }

    private fun getRequestAdapter(): FriendRequestListAdapter {
        val adapter = FriendRequestListAdapter(Glide.with(this))
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.getRequestData(refresh = false)
        }
        adapter.addChildClickViewIds(
            R.id.tvDisAgree,
            R.id.tvAgree,
            R.id.ivAvatar
        )
        // A tap does nothing when offline, when the row is not a FriendRequestInfo, or when its
        // uuid is blank. The position is passed along so the state callback can find the row
        // again.
        adapter.onItemChildClick bind@{ quickAdapter, view, position ->
            if (NetworkUtil.isConnected().not()) {
                toast(R.string.net_unavailable)
                return@bind
            }
            val info = quickAdapter.getItem(position) as? FriendRequestInfo
            if (info == null || info.uuid.isBlank()) {
                return@bind
            }
            when (view.id) {
                R.id.tvAgree -> {
                    viewModel.agreeFriendRequest(item = info, position = position)
                }
                R.id.tvDisAgree -> {
                    viewModel.disAgreeFriendRequest(item = info, position = position)
                }
                R.id.ivAvatar -> {
                    findNavController().navigate(R.id.dialog_user_info, UserInfoDialogArgs(info.uuid, true).toBundle())
                }
            }
        }
        return adapter
    }

    private fun initListeners() {
        binding.slRefreshLayout.setOnRefreshListener {
            viewModel.getRequestData(refresh = true)
        }
        binding.lv.setNetErrorClickRetry {
            if (NetworkUtil.isConnected()) {
                viewModel.getRequestData(refresh = true)
            } else {
                toast(R.string.net_unavailable)
            }
        }
    }

    private fun initData() {
        // 申请列表
        viewModel.requestLiveData.observe(viewLifecycleOwner) {
            // The first value is passed through as is. A null list becomes an empty list, so a
            // null page clears the rows.
            adapter.setDiffNewData(it.first, it.second?.toMutableList() ?: arrayListOf())
        }
        // 申请状态变更
        viewModel.requestStateCallback.observe(viewLifecycleOwner) {
            // Every state first calls lv.visible(false), so only Start leaves lv shown.
            binding.lv.visible(false)
            when (it) {
                FriendRequestListViewModel.RequestState.Start -> {
                    binding.lv.visible()
                }
                FriendRequestListViewModel.RequestState.Failed -> {
                    toast(it.message)
                }
                FriendRequestListViewModel.RequestState.Agree -> {
                    // The status codes match dealRequest: 1 means agreed and 2 means disagreed.
                    it.item?.let { item -> dealRequest(item, it.position, 1) }
                }
                FriendRequestListViewModel.RequestState.Disagree -> {
                    it.item?.let { item -> dealRequest(item, it.position, 2) }
                }
            }
        }

        // 分页状态变更
        viewModel.pagingStateLiveData.observe(viewLifecycleOwner) {
            // lv is reset before each paging state. States other than the three handled here only
            // reach pagingStateHelper.
            binding.lv.visible(false)
            when (it) {
                LoadState.RefreshStart -> {
                    dealLoadingView()
                }

                LoadState.RefreshEmptyResult -> {
                    dealTipsView()
                }

                LoadState.RefreshError -> {
                    dealTipsView(true)
                }
                else -> {

                }
            }
            pagingStateHelper.updateState(it)
        }
    }

    private fun dealLoadingView() {
        // When rows are already shown, a refresh keeps them on screen instead of showing lv.
        if (adapter.data.isNotEmpty()) {
            return
        }
        binding.lv.visible()
    }

    private fun dealTipsView(isNetError: Boolean = false) {
        // A refresh error while offline shows the network error in lv, even over rows already
        // listed.
        if (NetworkUtil.isConnected().not() && isNetError) {
            binding.lv.visible()
            binding.lv.showNetError()
            return
        }
        // When rows exist, an empty or failed refresh leaves them in place without showing tips.
        if (adapter.data.isNotEmpty()) {
            return
        }
        adapter.setEmptyView(bindingTips.root)
        bindingTips.tvNoFriendTipText.text =
            if (isNetError) getString(R.string.loading_failed_click_to_retry) else getString(R.string.no_request_friends)
        // The click retries only in the error case; in the empty case it has no effect.
        bindingTips.tvNoFriendTipText.clickWithTrigger {
            if (isNetError) {
                viewModel.getRequestData(refresh = true)
            }
        }
    }

    // status: 1 已同意, 2 已拒绝
    private fun dealRequest(request: FriendRequestInfo, position: Int, status: Int) {
        // A stale event can point past the end of the list. For example, position 3 with 3 rows
        // returns here.
        if (adapter.data.isEmpty() || position >= adapter.data.size) {
            return
        }
        val item = adapter.data[position]
        // The row at that position must still hold the same request, or the update is dropped.
        if (item.uuid != request.uuid) {
            return
        }
        // The row object is changed in place and then redrawn. Status 1 then goes on to the
        // conversation screen with the sender's uuid and name.
        item.status = status
        adapter.notifyItemChanged(position)
        // 同意之后调向会话界面
        if (status == 1) {
            findNavController().navigate(
                R.id.conversation_fragment, ConversationFragmentArgs(
                    request.uuid,
                    request.name
                ).toBundle()
            )
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter and its empty view before the view is destroyed, because the lazy
        // adapter and tips binding outlive the view.
        binding.recyclerView.adapter = null
        adapter.removeEmptyView()
        super.onDestroyView()
    }

    private fun getTipsBinding() = ViewFriendEmptyBinding.inflate(
        viewBindingLayoutInflater()
    )
}
