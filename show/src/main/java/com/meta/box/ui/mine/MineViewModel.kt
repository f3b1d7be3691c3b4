/*
 * Backs the "mine" screen: it mirrors account, update, privilege, balance and invite data from
 * interactors into its own LiveData and builds the ordered list of entries the screen shows. Every
 * observer is registered with observeForever in init and removed again in onCleared, so the
 * mirroring lasts exactly as long as the ViewModel. A change to either the account or the update
 * info rebuilds the whole entry list through refreshItems, while the privilege, balance and invite
 * values are copied through unchanged. refreshMemberInfo asks the privilege interactor to fetch,
 * and logout hands each emitted login state to the registered callbacks on the main thread.
 */
package com.meta.box.ui.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meta.box.data.interactor.UpdateInteractor
import com.meta.box.data.interactor.UserPrivilegeInteractor
import com.meta.box.data.interactor.InviteUserInteractor
import com.meta.box.data.interactor.AccountInteractor
import com.meta.box.data.base.LoginState
import com.meta.box.data.kv.MetaKV
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.function.util.MetaCenterUtil

import com.meta.box.data.model.AccountSettingActionItem
import com.meta.box.data.model.GraphNavItem
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.MineActionItem
import com.meta.box.data.model.SettingItem
import com.meta.box.data.model.UpdateActionItem
import com.meta.box.data.model.UpdateInfo
import com.meta.box.data.model.UserAgreement
import com.meta.box.data.model.YouthsLimitItem
import com.meta.box.data.model.inviteuser.InviteUserActivityInfo
import com.meta.box.data.model.privilege.UserAllPrivilegeInfo
import com.meta.box.data.model.privilege.UserPrivilegeInfo
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.util.extension.LifecycleCallback
import com.meta.box.util.extension.dispatchOnMainThread
import com.telriro.show.R

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MineViewModel(
    private val accountInteractor: AccountInteractor,
    private val updateInteractor: UpdateInteractor,
    private val metaKV: MetaKV,
    private val userPrivilegeInteractor: UserPrivilegeInteractor,
    private val inviteUserInteractor: InviteUserInteractor
) : ViewModel() {

    /**
     * Starts as an empty list, so an observer attached before the first refresh receives an empty
     * list rather than null.
     */
    private val _items = MutableLiveData<List<MineActionItem>>(mutableListOf())
    val items: LiveData<List<MineActionItem>>
        get() = _items

    private val _userPrivilege = MutableLiveData<UserPrivilegeInfo?>()
    val userPrivilege = _userPrivilege

    private val _userAllPrivilege = MutableLiveData<UserAllPrivilegeInfo?>()
    val userAllPrivilege = _userAllPrivilege

    private val _lockMemberEntranceLiveData = MutableLiveData<Boolean>()
    val lockMemberEntranceLiveData = _lockMemberEntranceLiveData

    private val _userBalanceLiveData = MutableLiveData<String?>()
    val userBalanceLiveData = _userBalanceLiveData

    /**
     * Receives every LoginState that logout collects; callbacks are invoked through
     * dispatchOnMainThread.
     */
    val logoutStateCallback = LifecycleCallback<((LoginState) -> Unit)>()

    val inviteUserActivityLiveData = MutableLiveData<InviteUserActivityInfo?>()

    /**
     * The observers are kept in fields so onCleared can remove the very same instances;
     * removeObserver with a newly created lambda would match nothing and the registration would
     * stay.
     */
    private val accountObserver: Observer<MetaUserInfo?>
    private val updateObserver: Observer<UpdateInfo?>
    private val userPrivilegeObserver: Observer<UserPrivilegeInfo?>
    private val userAllPrivilegeObserver: Observer<UserAllPrivilegeInfo?>
    private val lockMemberEntranceObserver: Observer<Boolean>
    private val userBalanceObserver: Observer<String?>
    private val inviteUserObserver: Observer<InviteUserActivityInfo?>

    init {
        // The emitted account value is ignored: refreshItems reads the login state and toggles
        // itself.
        accountObserver = Observer {
            refreshItems()
        }
        // observeForever has no lifecycle owner, so the interactor's LiveData holds this observer,
        // and through it the ViewModel, until removeObserver runs in onCleared.
        accountInteractor.accountLiveData.observeForever(accountObserver)

        updateObserver = Observer {
            refreshItems()
        }
        updateInteractor.updateInfoLiveData.observeForever(updateObserver)

        userPrivilegeObserver = Observer {
            _userPrivilege.value = it
        }
        userAllPrivilegeObserver = Observer {
            _userAllPrivilege.value = it
        }
        lockMemberEntranceObserver = Observer {
            _lockMemberEntranceLiveData.value = it
        }
        userBalanceObserver = Observer {
            _userBalanceLiveData.value = it
        }
        userPrivilegeInteractor.run {
            userPrivilegeLiveData.observeForever(userPrivilegeObserver)
            userAllPrivilegeLiveData.observeForever(userAllPrivilegeObserver)
            lockMemberEntranceLiveData.observeForever(lockMemberEntranceObserver)
            userBalanceLiveData.observeForever(userBalanceObserver)
        }

        inviteUserObserver = Observer {
            inviteUserActivityLiveData.value = it
        }
        inviteUserInteractor.inviteUserActivityLiveData.observeForever(inviteUserObserver)
    }

    /**
     * Removes every observer that init registered, pairing each field with the LiveData it was
     * added to.
     */
    override fun onCleared() {
        super.onCleared()
        accountInteractor.accountLiveData.removeObserver(accountObserver)
        updateInteractor.updateInfoLiveData.removeObserver(updateObserver)
        userPrivilegeInteractor.run {
            userPrivilegeLiveData.removeObserver(userPrivilegeObserver)
            userAllPrivilegeLiveData.removeObserver(userAllPrivilegeObserver)
            lockMemberEntranceLiveData.removeObserver(lockMemberEntranceObserver)
            userBalanceLiveData.removeObserver(userBalanceObserver)
        }
        inviteUserInteractor.inviteUserActivityLiveData.removeObserver(inviteUserObserver)
    }

    /**
     * Builds a fresh list on every call in a fixed order (account setting, youth limit, agreement,
     * about us, check update, settings), with the first two and check update added only under
     * their conditions; it assigns with value, so it must run on the main thread.
     */
    fun refreshItems() {
        val isMetaCenter = MetaCenterUtil.isMetaCenter()
        val list = mutableListOf<MineActionItem>()

        // 账号设置（游客模式不允许用户登录的情况下不展示）
        if (!PandoraToggle.INSTANCE.accountGuestShow || accountInteractor.isLoggedIn()) {
            // Added when the guest toggle is off or the user is logged in; for example, with the
            // toggle on and no login, this entry is left out.
            list.add(
                AccountSettingActionItem(
                    R.string.account_setting,
                    R.drawable.icon_set_up_account_setting_new,
                    AnalyticsEvents.EVENT_ACCOUNT_SETTING,
                )
            )
        }

        // 青少年限制
        if (metaKV.youthsLimitKV().isAgeLimit()) {
            // Present only while the stored youth settings report an age limit.
            list.add(
                YouthsLimitItem(
                    R.string.mine_youths_limits,
                    R.drawable.youths_limit_new
                ))
        }

        // 条款
        list.add(
            UserAgreement(
                R.string.user_agreement,
                R.drawable.icon_set_up_user_new,
                AnalyticsEvents.EVENT_USER_AGREEMENT,
                null
            )
        )

        //关于我们
        list.add(
                GraphNavItem(
                    R.string.about_us,
                    R.drawable.icon_set_up_about_us_new,
                    R.id.about_us_fragment,
                    null,
                    AnalyticsEvents.EVENT_ABOUT_US,
                    null
                )
            )

    //检查更新
    if (!isMetaCenter) {
        // Any non-null update info counts as a new version; for example, null info gives
        // isNewVersion false and checkStatus 2, while present info gives true and 1, which is sent
        // as the hasUpdate analytics value.
        val isNewVersion = null != updateInteractor.updateInfoLiveData.value
        // The same, possibly null, update info is passed to the item so the entry can carry it.
        val mapping = updateInteractor.updateInfoLiveData.value
        val checkStatus = if (!isNewVersion) 2 else 1
        list.add(
            UpdateActionItem(
                isNewVersion,
                mapping,
                R.string.check_update,
                R.drawable.icon_set_up_check_update_new,
                AnalyticsEvents.EVENT_CHECK_UPDATE,
                mapOf("hasUpdate" to checkStatus)
            )
        )
    }
        // 设置项
        list.add(
            SettingItem(R.string.mine_setting, R.drawable.icon_set_up_permissions_new, AnalyticsEvents.EVENT_SETTING)
        )

        // A single assignment, so observers receive one complete list rather than partial ones.
        _items.value = list
    }

    /**
     * Returns the launched Job; when the ad-remove toggle is off it returns before any fetch is
     * started.
     */
    fun refreshMemberInfo() = viewModelScope.launch {
        if (!PandoraToggle.INSTANCE.isAdRemoveStatus) return@launch

        // The privilege, all-privilege and balance fetches are started in this order inside one
        // coroutine.
        userPrivilegeInteractor.fetchUserPrivilege()
        userPrivilegeInteractor.fetchAllPrivilege()
        userPrivilegeInteractor.fetchUserBalance()
    }

    /**
     * 执行退出
     */
    fun logout() = viewModelScope.launch {
        // jumpWhenGuestLogin is false for this logout; each state the returned flow emits is
        // forwarded as collection proceeds, and collection ends with viewModelScope.
        accountInteractor.logout(
            jumpWhenGuestLogin = false
        ).collect {
            logoutStateCallback.dispatchOnMainThread {
                invoke(it)
            }
        }
    }

}
