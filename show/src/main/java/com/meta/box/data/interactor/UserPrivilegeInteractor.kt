package com.meta.box.data.interactor

import androidx.lifecycle.MutableLiveData
import com.meta.box.data.model.privilege.UserAllPrivilegeInfo
import com.meta.box.data.model.privilege.UserPrivilegeInfo

/**
 * The member (ad-free) privileges of the signed-in user and the coin balance, as the mine screen
 * shows them. The fetches ask the member service, which this build does not hold yet (no
 * MetaRepository member calls): until it does they leave the values as they are.
 */
class UserPrivilegeInteractor {

    val userPrivilegeLiveData = MutableLiveData<UserPrivilegeInfo?>()
    val userAllPrivilegeLiveData = MutableLiveData<UserAllPrivilegeInfo?>()
    val lockMemberEntranceLiveData = MutableLiveData<Boolean>()
    val userBalanceLiveData = MutableLiveData<String?>()

    suspend fun fetchUserPrivilege() {}

    suspend fun fetchAllPrivilege() {}

    suspend fun fetchUserBalance() {}
}
