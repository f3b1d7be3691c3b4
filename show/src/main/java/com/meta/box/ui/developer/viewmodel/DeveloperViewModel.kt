/*
 * Unlocks a developer-mode flag and supplies the developer menu entries. checkDeveloperOpen stores
 * the flag in the default key-value store when the entered code matches. getToggleStatus reads the
 * same key back, and both results go out through developerToggleLivedata. requestListData pairs
 * labels with navigation destination ids and posts them through developerListLivedata.
 */
package com.meta.box.ui.developer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telriro.show.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.meta.box.data.kv.MetaKV
import shared.app.main.ui.developer.model.DevActionItem
import org.koin.core.context.GlobalContext

class DeveloperViewModel : ViewModel() {
    companion object {
        private const val META_APP_DEVELOPER_TOGGLE = "meta_app_developer_toggle"
    }

    /**
     * Resolved from the Koin global container on first use, so Koin must be started before any
     * method here touches the store.
     */
    private val mmkv: MetaKV by lazy { GlobalContext.get().get<MetaKV>() }
    private fun isOpenDeveloper(): Boolean {
        // Yields false until checkDeveloperOpen has stored true under this key.
        return mmkv.defaultKV().getBoolean(META_APP_DEVELOPER_TOGGLE,false)
    }
    private val actionList = mutableListOf<DevActionItem>()
    private val _developerToggleLivedata: MutableLiveData<Boolean> = MutableLiveData()
    val developerToggleLivedata: LiveData<Boolean> = _developerToggleLivedata


    private val _developerListLivedata: MutableLiveData<List<DevActionItem>> = MutableLiveData()
    val developerListLivedata: LiveData<List<DevActionItem>> = _developerListLivedata


    fun checkDeveloperOpen(input:String){
        // Only an exact match enables the flag; any other input, including an empty string, does
        // nothing.
        if(input=="869233"){
            // The store write and the post run in viewModelScope after 500 ms, so both are dropped
            // if the ViewModel is cleared before then.
            viewModelScope.launch {
                delay(500L)
                mmkv.defaultKV().putBoolean(META_APP_DEVELOPER_TOGGLE, true)
                _developerToggleLivedata.postValue(true)
            }
        }
    }

    fun getToggleStatus() {
        _developerToggleLivedata.postValue(isOpenDeveloper())
    }

    fun requestListData(){

        actionList.add(DevActionItem("BuildConfig配置", R.id.devBuildConfigFragment))
        actionList.add(DevActionItem("本地开关配置", R.id.devPandoraToggleFragment))
        actionList.add(DevActionItem("Demo Fragment",R.id.devDemoFragment))
        actionList.add(DevActionItem("清数据重启生效",R.id.devCleanRestartFragment))
        actionList.add(DevActionItem("MetaVerse",R.id.devMetaVerse))
        actionList.add(DevActionItem("打开埋点显示",R.id.devShowEvent))

        // Posts the shared actionList instance that the appends above just grew by six entries.
        _developerListLivedata.postValue(actionList)
    }

}
