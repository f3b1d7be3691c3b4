package com.meta.box.data.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.meta.box.data.MetaRepository
import com.meta.box.data.base.DataResult
import com.meta.box.data.base.LoginFailedState
import com.meta.box.data.base.LoginLoadingState
import com.meta.box.data.base.LoginState
import com.meta.box.data.base.LoginSuccessState
import com.meta.box.data.kv.MetaKV
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.realname.BitterSweetListConfig
import com.meta.box.util.NetworkMonitor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.context.GlobalContext

/**
 * The signed-in account: the current [MetaUserInfo] (kept in [MetaKV] so it survives a restart)
 * as live data, and the questions the screens ask about it.
 * A guest account counts as logged in but not as a "real" login.
 */
class AccountInteractor @JvmOverloads constructor(
    @JvmField val metaKV: MetaKV,
    repository: MetaRepository? = null
) {

    /** The server API; Koin's when none is given. */
    private val metaRepository: MetaRepository by lazy { repository ?: GlobalContext.get().get() }

    private val gson = Gson()
    private val _accountLiveData = MutableLiveData<MetaUserInfo?>(readStored())

    /** The account; the other names are the same live data under the names screens use. */
    @JvmField val accountLiveData: LiveData<MetaUserInfo?> = _accountLiveData
    @JvmField val userInfo: LiveData<MetaUserInfo?> = _accountLiveData
    @JvmField val userInfoLiveData: LiveData<MetaUserInfo?> = _accountLiveData
    @JvmField val metaUserInfo: LiveData<MetaUserInfo?> = _accountLiveData
    @JvmField val userInfoFlow: LiveData<MetaUserInfo?> = _accountLiveData

    /** The real-name list switches last loaded; null until loaded. */
    @JvmField val bitterSweetListConfigLiveData = MutableLiveData<BitterSweetListConfig?>()

    val userId: String get() = _accountLiveData.value?.uuid ?: ""

    private fun readStored(): MetaUserInfo? =
        metaKV.accountKV().kv.getString(KEY_USER_INFO, null)?.let { gson.fromJson(it, MetaUserInfo::class.java) }

    /** Stores [info] as the signed-in account and tells the observers. */
    fun saveUserInfo(info: MetaUserInfo) {
        metaKV.accountKV().kv.putString(KEY_USER_INFO, gson.toJson(info))
        info.uuid?.let { metaKV.accountKV().setUserId(it) }
        _accountLiveData.postValue(info)
    }

    /** Forgets the signed-in account on this device. */
    fun clearLocalUserInfo() {
        metaKV.accountKV().kv.removeValueForKey(KEY_USER_INFO)
        metaKV.accountKV().setUserId("")
        _accountLiveData.postValue(null)
    }

    /**
     * Signs out on this device. [jumpWhenGuestLogin] asks for a guest sign-in afterwards; this
     * build has no guest sign-in, so the account is simply forgotten.
     */
    fun logout(jumpWhenGuestLogin: Boolean): Flow<LoginState> = flow {
        emit(LoginLoadingState)
        clearLocalUserInfo()
        emit(LoginSuccessState(null))
    }

    // ---- sign-in (show-screens) ----

    fun loginByAccount(account: String, password: String): Flow<LoginState> =
        loginFlow { metaRepository.loginByAccount(account, password) }

    fun registerByAccount(account: String, password: String): Flow<LoginState> =
        loginFlow { metaRepository.registerByAccount(account, password) }

    fun loginByPhone(phone: String, code: String): Flow<LoginState> =
        loginFlow { metaRepository.loginByPhone(phone, code) }

    fun loginByQQ(accessToken: String, openId: String): Flow<LoginState> =
        loginFlow { metaRepository.loginByQQ(accessToken, openId) }

    fun loginByWechat(code: String): Flow<LoginState> =
        loginFlow { metaRepository.loginByWechat(code) }

    /** Loading, then the account the server answered (stored as the signed-in one) or its refusal. */
    private fun loginFlow(call: suspend () -> DataResult<MetaUserInfo>): Flow<LoginState> = flow {
        emit(LoginLoadingState)
        val result = call()
        val info = result.data
        if (result.isSuccess && info != null) {
            saveUserInfo(info)
            emit(LoginSuccessState(info))
        } else {
            emit(LoginFailedState(result.message))
        }
    }

    // ---- account settings (show account settings) ----

    fun bindPhone(phone: String, code: String): Flow<DataResult<MetaUserInfo>> =
        accountFlow { metaRepository.bindPhone(phone, code) }

    fun changePhone(phone: String, code: String): Flow<DataResult<MetaUserInfo>> =
        accountFlow { metaRepository.changePhone(phone, code) }

    fun phoneUnBind(): Flow<DataResult<MetaUserInfo>> = accountFlow { metaRepository.unbind("phone") }

    fun qqUnBind(): Flow<DataResult<MetaUserInfo>> = accountFlow { metaRepository.unbind("qq") }

    fun wxUnBind(): Flow<DataResult<MetaUserInfo>> = accountFlow { metaRepository.unbind("wechat") }

    fun qqBind(accessToken: String, openId: String): Flow<DataResult<MetaUserInfo>> =
        accountFlow { metaRepository.bindQQ(accessToken, openId) }

    fun wxBind(code: String): Flow<DataResult<MetaUserInfo>> = accountFlow { metaRepository.bindWechat(code) }

    /** Gives the account an account number and password; the account the server answers becomes the signed-in one. */
    fun setPassword(account: String, password: String): Flow<LoginState> =
        loginFlow { metaRepository.setPassword(account, password) }

    /** Changes the account's password; data true when the old one matched. */
    fun changePassword(account: String, oldPassword: String, newPassword: String): Flow<DataResult<Boolean?>> = flow {
        emit(metaRepository.changePassword(account, oldPassword, newPassword))
    }

    /** The server's answer; the account it gives back is stored as the signed-in one. */
    private fun accountFlow(call: suspend () -> DataResult<MetaUserInfo>): Flow<DataResult<MetaUserInfo>> = flow {
        val result = call()
        result.data?.takeIf { result.isSuccess }?.let { saveUserInfo(it) }
        emit(result)
    }

    fun isLogin(): Boolean = !_accountLiveData.value?.uuid.isNullOrEmpty()

    fun isLoggedIn(): Boolean = isLogin()

    fun isRealLogin(): Boolean = isLogin() && _accountLiveData.value?.isGuest == false

    fun isBindIdCard(): Boolean = _accountLiveData.value?.bindIdCard == true

    fun isRealName(): Boolean = isBindIdCard()

    /** An account number is 6 to 20 letters or digits. */
    fun isAccountNumberValid(number: String?): Boolean = number != null && ACCOUNT_NUMBER.matches(number)

    fun isAccountNumberEnable(number: String?): Boolean = isAccountNumberValid(number)

    /** A password is 6 to 16 characters without blanks. */
    fun isAccountPasswordValid(password: String?): Boolean = password != null && PASSWORD.matches(password)

    fun isAccountPasswordEnable(password: String?): Boolean = isAccountPasswordValid(password)

    companion object {
        private const val KEY_USER_INFO = "user_info"
        private val ACCOUNT_NUMBER = Regex("[A-Za-z0-9]{6,20}")
        private val PASSWORD = Regex("\\S{6,16}")

        fun isNetworkConnected(): Boolean = NetworkMonitor.isNetworkAvailable()

        fun isLogin(): Boolean = NetworkMonitor.AuthState.isLoggedIn()
    }
}
