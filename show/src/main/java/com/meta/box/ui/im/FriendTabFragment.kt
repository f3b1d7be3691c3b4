package com.meta.box.ui.im

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.ly123.tes.mgs.metacloud.IUnreadMessageCountChangedListener
import com.ly123.tes.mgs.metacloud.MetaCloud
import com.meta.box.data.interactor.AccountInteractor
import com.meta.box.data.interactor.FriendInteractor
import com.meta.box.data.model.LoginSource
import com.meta.box.databinding.FragmentFriendTabBinding
import com.meta.box.databinding.StubFriendTabLayoutBinding
import com.meta.box.databinding.StubFriendUnloginLayoutBinding
import com.meta.box.databinding.ViewFriendTabBinding
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.login.LoginFragmentArgs
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The friends tab: signed out, the sign-in prompt; signed in, the conversation list and the friend
 * list as two pages ([FriendTabViewModel]), each tab with its unread count (messages, friend
 * requests), and the add-friend button, which opens AddFriendFragment.
 */
class FriendTabFragment : BaseFragment() {

    private val friendTabBinding: FragmentFriendTabBinding by LifecycleViewBindingProperty {
        FragmentFriendTabBinding.inflate(viewBindingLayoutInflater())
    }

    private val accountInteractor: AccountInteractor by inject()
    private val friendInteractor: FriendInteractor by inject()
    private lateinit var viewModel: FriendTabViewModel
    private var tabBinding: StubFriendTabLayoutBinding? = null
    private var unloginBinding: StubFriendUnloginLayoutBinding? = null

    /** All conversations' unread messages, as the IM service counts them. */
    private val unreadCount = MutableLiveData(0)
    private val unreadListener = IUnreadMessageCountChangedListener { unreadCount.postValue(it.toInt()) }

    override fun getBinding(): FragmentFriendTabBinding = friendTabBinding

    override fun getFragmentName(): String = "好友"

    override fun init() {
        viewModel = ViewModelProvider(this).get(FriendTabViewModel::class.java)
        tabBinding = null
        unloginBinding = null
        MetaCloud.INSTANCE.registerUnreadMessageCountChangedListener(unreadListener)
        accountInteractor.accountLiveData.observe(viewLifecycleOwner) { showState(!it?.uuid.isNullOrEmpty()) }
    }

    override fun onDestroyView() {
        MetaCloud.INSTANCE.unregisterUnreadMessageCountChangedListener(unreadListener)
        super.onDestroyView()
    }

    override fun loadFirstData() {
    }

    override fun onResume() {
        super.onResume()
        if (accountInteractor.isLoggedIn()) refresh()
    }

    private fun refresh() {
        MetaCloud.INSTANCE.getUnReadCount { unreadCount.postValue(it) }
        viewLifecycleOwner.lifecycleScope.launch { friendInteractor.refreshFriendList() }
    }

    private fun showState(loggedIn: Boolean) {
        if (loggedIn) {
            unloginBinding?.root?.visibility = View.GONE
            val tabs = tabBinding ?: StubFriendTabLayoutBinding.bind(friendTabBinding.vsFriendTab.inflate()).also {
                tabBinding = it
                initTabs(it)
            }
            tabs.root.visibility = View.VISIBLE
            refresh()
        } else {
            tabBinding?.root?.visibility = View.GONE
            val unlogin = unloginBinding ?: StubFriendUnloginLayoutBinding.bind(friendTabBinding.vsUnloginState.inflate()).also {
                unloginBinding = it
                it.tvLogin.setOnClickListener {
                    findNavController().navigate(R.id.login, LoginFragmentArgs(source = LoginSource.FRIEND).toBundle())
                }
            }
            unlogin.root.visibility = View.VISIBLE
        }
    }

    private fun initTabs(tabs: StubFriendTabLayoutBinding) {
        val titles = listOf(getString(R.string.friend_tab_conversation), getString(R.string.friend_tab_friend))
        tabs.viewPager.offscreenPageLimit = 1
        tabs.ivAddFriend.setOnClickListener { findNavController().navigate(R.id.addFriend) }
        viewModel.friendTabItems.observe(viewLifecycleOwner) { creators ->
            tabs.viewPager.adapter = FriendTabStateAdapter(creators, childFragmentManager, viewLifecycleOwner.lifecycle)
            TabLayoutMediator(tabs.tabLayout, tabs.viewPager) { tab, position ->
                val tabView = ViewFriendTabBinding.inflate(layoutInflater)
                tabView.tabTextView.text = titles[position]
                val count = if (position == 0) unreadCount else friendInteractor.friendRequestUnreadCount
                count.observe(viewLifecycleOwner) {
                    tabView.tvUnReadCount.text = (it ?: 0).toString()
                    tabView.tvUnReadCount.visibility = if ((it ?: 0) > 0) View.VISIBLE else View.GONE
                }
                tab.customView = tabView.root
            }.attach()
        }
        viewModel.selectItemLiveData.observe(viewLifecycleOwner) { tabs.viewPager.setCurrentItem(it, false) }
        tabs.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.setSelectedItemPosition(position)
            }
        })
        viewModel.configFragments()
    }
}
