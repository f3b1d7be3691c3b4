/*
 * Backs a parental-control screen: it builds fixed option lists for a daily top-up limit and a
 * daily play-time limit, tracks which option is checked, and passes repository calls for opening,
 * updating, querying and checking the password of the parental mode into LiveData. Each repository
 * call runs in viewModelScope and returns its Job, so it is cancelled when the ViewModel is
 * cleared. The selection methods work on the lists set by loadChargeItems and loadTimeItems, so
 * those must run first; before that, selecting does nothing.
 */
package com.meta.box.ui.parental

import timber.log.Timber

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.data.MetaRepository
import com.meta.box.data.interactor.AccountInteractor
import com.meta.box.data.model.parental.GameManageItem
import com.meta.box.data.model.parental.ParentModelParams
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ParentalViewModel(
    private val metaRepository: MetaRepository,
    private val accountInteractor: AccountInteractor
) : ViewModel() {
    /**
     * Becomes true only when the update succeeded and its data is true.
     */
    private val _updateLiveData = MutableLiveData<Boolean>()
    private val _gameLimitLiveData = MutableLiveData<ParentModelParams>()
    /**
     * Holds a success flag and a message: an empty message on success, the repository's message on
     * failure.
     */
    private val _checkPasswordLiveData = MutableLiveData<Pair<Boolean, String>>()

    private val _chargeItems = MutableLiveData<List<GameManageItem>>()

    private val _timeItems = MutableLiveData<List<GameManageItem>>()

    fun loadChargeItems() {
        val items = mutableListOf<GameManageItem>()
        // Going by the labels, payLimit is the amount times 100, so 10 becomes 1000. 0 forbids
        // top-ups and -1 means no limit.
        items.add(GameManageItem("不可充值", payLimit = 0))
        items.add(GameManageItem("单日充值不超过10元", payLimit = 1000))
        items.add(GameManageItem("单日充值不超过50元", payLimit = 5000))
        items.add(GameManageItem("不限制金额", payLimit = -1))
        _chargeItems.value = items
    }

    fun loadTimeItems() {
        val items = mutableListOf<GameManageItem>()
        //每天可以玩30分钟 , 每日可玩1小时， 无限时
        items.add(GameManageItem("每日可玩30分钟", playTimeLimit = 1800))
        items.add(GameManageItem("每日可玩1小时", playTimeLimit = 3600))
        items.add(GameManageItem("不限时长", playTimeLimit = -1))
        _timeItems.value = items
    }

    val updateLiveData: LiveData<Boolean>
        get() = _updateLiveData
    val gameLimitLiveData: LiveData<ParentModelParams>
        get() = _gameLimitLiveData
    val checkPasswordLiveData: LiveData<Pair<Boolean, String>>
        get() = _checkPasswordLiveData

    val chargeItems: LiveData<List<GameManageItem>>
        get() = _chargeItems
    val timeItems: LiveData<List<GameManageItem>>
        get() = _timeItems


    fun open(params: ParentModelParams) = viewModelScope.launch {
        metaRepository.openParentalModel(params)
    }

    fun updateParentalModel(params: ParentModelParams) = viewModelScope.launch {
        val result = metaRepository.updateParentalModel(params)
        // A successful result whose data is false or null still counts as a failure.
        if (result.isSuccess && result.data == true) {
            Timber.d("MANAGE_TEST 更新成功")
            _updateLiveData.value = true
        } else {
            Timber.d("MANAGE_TEST 更新失败")
            _updateLiveData.value = false
        }
    }

    fun selectChargeItem(item: GameManageItem) {
        chargeItems.value?.forEach {
            // Matches by payLimit, so only options with the chosen limit stay checked. An item
            // with a limit not in the list unchecks every option.
            it.isChecked = it.payLimit == item.payLimit
        }
        // Sets the same list again so observers fire after the in-place change. Without this, the
        // new checked state would not reach the UI.
        _chargeItems.value = chargeItems.value
    }

    fun selectTimeItem(item: GameManageItem) {
        timeItems.value?.forEach {
            it.isChecked = it.playTimeLimit == item.playTimeLimit
        }
        _timeItems.value = timeItems.value
    }


    fun queryParentalModel() = viewModelScope.launch {
        // Every emission replaces the limits, and a failed or empty emission clears them to null.
        metaRepository.queryParentalModelFlow().collect { result ->
            if (result.isSuccess && result.data != null) {
                _gameLimitLiveData.value =
                    ParentModelParams(
                        payLimit = result.data!!.payLimit,
                        playTimeLimit = result.data!!.playTimeLimit
                    )
                Timber.d("MANAGE_TEST 查询成功 ${result.data}")
            } else {
                _gameLimitLiveData.value = null
                Timber.d("MANAGE_TEST 查询失败 ${result.data}")
            }
        }
    }

    fun checkParentalModelPswd(password: String) = viewModelScope.launch {
        val params = ParentModelParams(passwd = password)
        metaRepository.checkParentalModelPassword(params).collect { result ->
            if (result.isSuccess && result.data == true) {
                _checkPasswordLiveData.value = Pair(true, "")
                Timber.d("MANAGE_TEST 校验成功 ${result.data}")
            } else {
                _checkPasswordLiveData.value = Pair(false, result.message)
                Timber.d("MANAGE_TEST 校验失败 ${result.data}")
            }
        }
    }

}
