package com.meta.box.ui.im.friendlist

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.meta.box.biz.friend.model.FriendInfo
import com.meta.box.data.model.event.FriendListUpdateEvent
import com.meta.box.data.interactor.FriendInteractor
import com.meta.box.databinding.AdapterFriendListHeaderBinding
import com.meta.box.databinding.FragmentFriendListBinding
import com.meta.box.databinding.ViewFriendListEmptyBinding
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.friend.conversation.ConversationFragmentArgs
import com.meta.box.util.extension.itemClick
import com.telriro.show.R
import com.meta.box.util.property.LifecycleViewBindingProperty
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

/**
 * 好友列表: the friends as the friend service last reported them ([FriendListUpdateEvent], sticky),
 * each with its remark or name and what it is doing; an empty view while there are none. A friend
 * opens the chat with them; the header above them, with the count of unseen friend requests, opens
 * the request list.
 */
class FriendListFragment : BaseFragment() {

    private val friendListBinding: FragmentFriendListBinding by LifecycleViewBindingProperty {
        FragmentFriendListBinding.inflate(viewBindingLayoutInflater())
    }

    private lateinit var adapter: FriendListAdapter
    private val friendInteractor: FriendInteractor by inject()

    override fun getBinding(): FragmentFriendListBinding = friendListBinding

    override fun getFragmentName(): String = "好友列表"

    override fun init() {
        adapter = FriendListAdapter(Glide.with(this))
        adapter.setEmptyView(ViewFriendListEmptyBinding.inflate(layoutInflater).root)
        adapter.headerWithEmptyEnable = true
        val header = AdapterFriendListHeaderBinding.inflate(layoutInflater)
        adapter.addHeaderView(header.root)
        header.clContent.setOnClickListener { findNavController().navigate(R.id.friendRequestList) }
        friendInteractor.friendRequestUnreadCount.observe(viewLifecycleOwner) {
            header.tvAddFriendRequestCount.text = (it ?: 0).toString()
            header.tvAddFriendRequestCount.visibility = if ((it ?: 0) > 0) android.view.View.VISIBLE else android.view.View.GONE
        }
        friendListBinding.rvFriendList.layoutManager = LinearLayoutManager(requireContext())
        friendListBinding.rvFriendList.adapter = adapter
        friendListBinding.slRefreshLayout.setOnRefreshListener { loadFirstData() }
        adapter.itemClick { _, _, position ->
            val friend = adapter.getItemOrNull(position) ?: return@itemClick
            findNavController().navigate(R.id.conversation_fragment,
                ConversationFragmentArgs(friend.uuid, friend.remark?.takeIf { it.isNotBlank() } ?: friend.name).toBundle())
        }
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        friendListBinding.rvFriendList.adapter = null
        super.onDestroyView()
    }

    override fun loadFirstData() {
        showFriends(EventBus.getDefault().getStickyEvent(FriendListUpdateEvent::class.java)?.newFriendList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FriendListUpdateEvent) {
        showFriends(event.newFriendList)
    }

    private fun showFriends(friends: List<FriendInfo>?) {
        friendListBinding.slRefreshLayout.isRefreshing = false
        adapter.submitData(viewLifecycleOwner.lifecycle, friends.orEmpty().toMutableList(), true)
    }
}
