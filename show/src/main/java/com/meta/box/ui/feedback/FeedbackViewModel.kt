/*
 * Keeps the state of a feedback form in LiveData: a fixed list of feedback types, the chosen type,
 * the attached media, the submit outcome and feedback group info. The UI loads the type list
 * before selecting, because selectItem only marks items already in that list. submitFeedback first
 * uploads the compressed paths of the current attachments on the IO dispatcher. It then builds a
 * FeedbackRequest from device, account and form values and publishes the repository's result.
 * getFeedbackGroupInfo collects a repository flow into its own LiveData.
 */
package com.meta.box.ui.feedback

import timber.log.Timber

import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.data.MetaRepository
import com.meta.box.data.interactor.AccountInteractor
import app.core.main.params.CommonParamsProvider as DeviceInteractor
import com.meta.box.data.interactor.UploadFileInteractor
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.FeedbackGroupInfo
import com.meta.box.data.model.feedback.FeedbackAttachment
import com.meta.box.data.model.feedback.FeedbackRequest
import com.meta.box.data.model.feedback.FeedbackTypeItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedbackViewModel(internal val uploadFileInteractor: UploadFileInteractor, private val deviceInteractor: DeviceInteractor, private val accountInteractor: AccountInteractor, private val metaRepository: MetaRepository) : ViewModel() {

    private val _feedbackItems = MutableLiveData<List<FeedbackTypeItem>>()
    val feedbackItems: LiveData<List<FeedbackTypeItem>> = _feedbackItems

    private val _selectedItemLiveData = MutableLiveData<FeedbackTypeItem>()
    val selectedFeedbackTypeItem: LiveData<FeedbackTypeItem> = _selectedItemLiveData

    private val _attachments = MutableLiveData<List<FeedbackAttachment>>()
    val attachments: LiveData<List<FeedbackAttachment>> = _attachments

    private val _feedbackSubmitResult = MutableLiveData<DataResult<Any>>()
    val feedbackSubmitResult: LiveData<DataResult<Any>> = _feedbackSubmitResult

    internal val _feedbackGroupInfo = MutableLiveData<FeedbackGroupInfo>()
    val feedbackGroupInfo: LiveData<FeedbackGroupInfo> = _feedbackGroupInfo

    fun loadFeedbackItems() {
    // New item objects are created on every call, so this list replaces whatever list observers
    // held before, including its checked marks.
    val total = mutableListOf<FeedbackTypeItem>().apply {
        add(FeedbackTypeItem("游戏不好玩"))
        add(FeedbackTypeItem("游戏玩不了"))
        add(FeedbackTypeItem("广告太多"))
        add(FeedbackTypeItem("同类游戏太多"))
        add(FeedbackTypeItem("充值有问题", false, false, true))
        add(FeedbackTypeItem("游戏不是中文"))
        add(FeedbackTypeItem("游戏版本低"))
        add(FeedbackTypeItem("含色情暴力内容"))
        add(FeedbackTypeItem("加载页面卡死"))
        add(FeedbackTypeItem("微信/QQ无法登录"))
        add(FeedbackTypeItem("闪退/停止运行"))
        add(FeedbackTypeItem("无法联系游戏客服"))
        add(FeedbackTypeItem("含赌博内容"))
        // shows the description, which it requires
        add(FeedbackTypeItem("APP建议", isDescCanEmpty = false))
        add(FeedbackTypeItem("其他"))
    }
    _feedbackItems.value = total
    }

    fun selectItem(item: FeedbackTypeItem) {
        // Checks the item equal to the argument and clears all others, so with [A, B, C] and B,
        // only B ends checked. With no loaded list nothing is marked, but the selection is still
        // published.
        feedbackItems.value?.forEach {
            it.isChecked = it == item
        }
        // The items were changed in place, so setting the same list again is what notifies
        // observers of the new checked flags.
        _feedbackItems.value = _feedbackItems.value
        _selectedItemLiveData.value = item
    }

    fun loadAttachments() {
        // Resets attachments to an empty list instead of leaving them null.
        val new = mutableListOf<FeedbackAttachment>()
        _attachments.value = new
    }

    fun onAttachmentSelected(attachments: List<FeedbackAttachment>) {
        _attachments.value = attachments
    }

    fun deleteAttachment(attachment: FeedbackAttachment) {
        // A null list is treated as empty, and the copy gives observers a new instance. remove
        // drops only the first equal entry and leaves the list unchanged if none matches.
        val old = attachments.value
        val new = mutableListOf<FeedbackAttachment>()
        if (old != null) {
            new.addAll(old)
        }
        new.remove(attachment)
        _attachments.value = new
    }

    fun submitFeedback(context: Context, type: String, desc: String, contact: String, favorState: String?, gameId: Long? = null, packageName: String? = null) = viewModelScope.launch {
        // LOADING is published before the upload starts, so observers can show progress while
        // files are sent.
        _feedbackSubmitResult.value = DataResult(DataResult.Status.LOADING, null, null, null, false)
        var filePaths: List<String>? = null
        try {
            withContext(Dispatchers.IO) {
                // With no attachment list, upload receives null rather than an empty list.
                filePaths = uploadFileInteractor.upload(context, attachments.value?.map { it.localMedia.compressPath }, null)
                Timber.d("jdoe uploaded files %s", filePaths)
            }
        } catch (e: Exception) {
            // Any upload failure ends the submit with an error that carries the exception message,
            // and no request is posted.
            _feedbackSubmitResult.value = DataResult.Companion.createError(e.message, null, null)
            return@launch
        }
        // A null favorState is sent as "1", the user uuid is null when no user info is loaded, and
        // the single type is wrapped in a one-element list.
        val request = FeedbackRequest(
            deviceInteractor.appVersionCode,
            deviceInteractor.deviceName,
            Build.DEVICE,
            Build.VERSION.RELEASE,
            gameId,
            packageName,
            favorState ?: "1",
            deviceInteractor.onlyId,
            accountInteractor.userInfo.value?.uuid,
            listOf(type),
            desc,
            contact,
            filePaths
        )
        // The repository result replaces the LOADING value and becomes the final outcome for
        // observers.
        _feedbackSubmitResult.value = metaRepository.postFeedback(request)
    }

    /**
     * Each call launches another collector, and every emission overwrites the group info value.
     */
    fun getFeedbackGroupInfo() = viewModelScope.launch {
        metaRepository.getFeedbackGroupInfo().collect {
            _feedbackGroupInfo.value = it.data
        }
    }
}
