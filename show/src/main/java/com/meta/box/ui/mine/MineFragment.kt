package com.meta.box.ui.mine

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.meta.box.data.interactor.AccountInteractor
import com.meta.box.data.model.AccountSettingActionItem
import com.meta.box.data.model.GraphNavItem
import com.meta.box.data.model.LoginSource
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.MineActionItem
import com.meta.box.data.model.SettingItem
import com.meta.box.data.model.UserAgreement
import com.meta.box.data.model.UpdateActionItem
import com.meta.box.data.interactor.UpdateInteractor
import com.meta.box.ui.home.UpdateDialogFragment
import com.meta.box.util.extension.toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.meta.box.data.model.YouthsLimitItem
import com.meta.box.databinding.FragmentMineBinding
import com.meta.box.function.router.EventTracker
import com.meta.box.ui.base.BaseAccountFragment
import com.meta.box.ui.login.LoginFragmentArgs
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The Mine tab: the signed-in user (or the sign-in entry), the member and invite entries when
 * there are any, and the list of actions that [MineViewModel] builds.
 */
class MineFragment : BaseAccountFragment() {

    override val binding: FragmentMineBinding by LifecycleViewBindingProperty {
        FragmentMineBinding.inflate(bindingLayoutInflater())
    }

    private val viewModel: MineViewModel by viewModel()
    private val accountInteractor: AccountInteractor by inject()
    private val updateInteractor: UpdateInteractor by inject()
    private val adapter = MineActionListAdapter()

    override fun pageName(): String = "我的"

    override fun isRootPage() = true

    override fun initView() {
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> onItemClick(adapter.getItem(position)) }
        binding.flUserName.setOnClickListener {
            if (!accountInteractor.isLoggedIn()) navigate(R.id.login, LoginFragmentArgs(source = LoginSource.MINE_TOP).toBundle())
        }
        binding.ivUserAvatar.setOnClickListener {
            if (!accountInteractor.isLoggedIn()) navigate(R.id.login, LoginFragmentArgs(source = LoginSource.MINE_TOP).toBundle())
        }
    }

    override fun initObserver() {
        viewModel.items.observe(viewLifecycleOwner) { adapter.setList(it) }
        accountInteractor.accountLiveData.observe(viewLifecycleOwner) { showUser(it) }
        viewModel.userPrivilege.observe(viewLifecycleOwner) {
            binding.rlPrivilegeEntrance.isVisible = it != null
        }
        viewModel.lockMemberEntranceLiveData.observe(viewLifecycleOwner) {
            binding.rlUserPrivilegeToggle.isVisible = it == true
        }
        viewModel.userBalanceLiveData.observe(viewLifecycleOwner) {
            binding.llUserBalance.isVisible = it != null
            binding.tvUserBalance.text = it
        }
        viewModel.inviteUserActivityLiveData.observe(viewLifecycleOwner) {
            binding.rlInviteUserEntrance.isVisible = it != null
        }
    }

    override fun loadFirstData() {
        viewModel.refreshMemberInfo()
    }

    private fun showUser(info: MetaUserInfo?) {
        val loggedIn = !info?.uuid.isNullOrEmpty()
        binding.tvUsername.text = if (loggedIn) info?.nickname else getString(R.string.mine_not_login)
        binding.tvUserLogin.isVisible = !loggedIn
        binding.tv233number.isVisible = loggedIn && !info?.metaNumber.isNullOrEmpty()
        binding.tv233number.text = getString(R.string.mine_233_number, info?.metaNumber ?: "")
        if (loggedIn && !info?.avatar.isNullOrEmpty()) {
            Glide.with(this).load(info?.avatar).placeholder(R.drawable.bg_mine_avatar).into(binding.ivUserAvatar)
        } else {
            binding.ivUserAvatar.setImageResource(R.drawable.bg_mine_avatar)
        }
    }

    private fun onItemClick(item: MineActionItem) {
        item.event?.let { event ->
            EventTracker.track(event).apply { item.params?.let { putAll(it) } }.send()
        }
        when (item) {
            is GraphNavItem -> navigate(item.graphDestId, item.navData)
            is AccountSettingActionItem -> navigate(R.id.account_setting_fragment)
            is YouthsLimitItem -> navigate(R.id.youths_toggle_fragment)
            is SettingItem -> navigate(R.id.setting_fragment)
            is UserAgreement -> navigate(R.id.agreement)
            is UpdateActionItem -> checkUpdate()
            else -> {}
        }
    }

    /** Check update: the newer release in the update dialog, else a toast that this is the latest. */
    private fun checkUpdate() {
        viewLifecycleOwner.lifecycleScope.launch {
            val info = updateInteractor.checkUpdate()
            if (info == null) toast(R.string.update_is_latest) else UpdateDialogFragment.show(this@MineFragment, info)
        }
    }

    /** Opens [destId] when that screen is part of the nav graph; the others are not built yet. */
    private fun navigate(destId: Int, args: android.os.Bundle? = null) {
        val navController = findNavController()
        if (navController.graph.findNode(destId) != null) {
            navController.navigate(destId, args)
        }
    }
}
