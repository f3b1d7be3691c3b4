/*
 * Drives the add-friend screen's QR code flows: it makes sure the user's own QR code URL is cached
 * in account storage, and routes a scanned QR result either to a user lookup or to a room join.
 * Results go out through three LifecycleCallback fields rather than LiveData, each fired with
 * dispatchOnMainThread. The constructor starts a silent fetch with dispatch false, so later calls
 * with dispatch true usually find the URL already cached. The room path chains two coroutines: the
 * share lookup collects results, and a separate coroutine checks each one for a room id before
 * reporting.
 */
package com.meta.box.ui.im.friendadd

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.data.MetaRepository
import app.data.source.repository.interactor.QrCodeHandler
import com.meta.box.data.kv.MetaKV
import app.mgs.data.source.repository.provider.MgsRepositoryProvider
import com.meta.biz.mgs.data.model.MgsGameShareResult
import com.meta.biz.mgs.data.model.data
import com.meta.box.data.base.DataResult
import com.meta.box.util.extension.LifecycleCallback
import com.meta.box.util.extension.dispatchOnMainThread
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class AddFriendViewModel(
    private val metaRepository: MetaRepository,
    private val metaKV: MetaKV,
) : ViewModel(), KoinComponent {
    /**
     * Resolved from Koin only when the first scan result is handled, not when the view model is
     * built.
     */
    private val qrCodeInteractor by lazy {
        get<QrCodeHandler>()
    }

    val qrCodeCallback = LifecycleCallback<(success: Boolean) -> Unit>()

    val uuidParseCallback = LifecycleCallback<(uuid: DataResult<String>) -> Unit>()

    val joinRoomCallback = LifecycleCallback<(share: DataResult<MgsGameShareResult>) -> Unit>()


    /**
     * Listeners are notified only when dispatch is true, which keeps the prefetch started in init
     * silent.
     */
    private fun dispatchCallback(success: Boolean, dispatch: Boolean) {
        if (dispatch) {
            qrCodeCallback.dispatchOnMainThread { invoke(success) }
        }
    }

    /**
     * A cached non-blank URL skips the network call and reports success. Otherwise each value the
     * fetch flow emits is stored when it is non-blank and then reported, so a null or blank URL is
     * reported as failure and leaves the cache unchanged.
     */
    fun getQrCodeUrl(dispatch: Boolean) = viewModelScope.launch {
        val qrCodeUrl = metaKV.accountKV().qrCodeUrl
        if (!qrCodeUrl.isNullOrBlank()) {
            dispatchCallback(true, dispatch)
            return@launch
        }
        metaRepository.fetchQrCodeUrl().collect {
            val url = it.data
            if (!url.isNullOrBlank()) {
                metaKV.accountKV().qrCodeUrl = url
            }
            dispatchCallback(!url.isNullOrBlank(), dispatch)
        }
    }

    /**
     * Nothing is parsed here: a non-blank string is passed on unchanged as the ok value, and a
     * null or blank one becomes an error result.
     */
    fun getUUID(qrCodeUrl: String?) = viewModelScope.launch {
        if (qrCodeUrl.isNullOrBlank()) {
            uuidParseCallback.dispatchOnMainThread { invoke(DataResult.error("未找到该用户！")) }
        } else {
            uuidParseCallback.dispatchOnMainThread { invoke(DataResult.ok(qrCodeUrl)) }
        }
    }

    /**
     * getParams returns a pair whose first value is the QR type and whose second is its payload.
     * Any type other than the two handled here is dropped without firing a callback.
     */
    fun dispatchQRCodeFunc(resultString: String) {
        val params = qrCodeInteractor.getParams(resultString)
        when (params.first) {
            // 扫描好友二维码
            "home_page" -> {
                getUUID(params.second)
            }

            // 扫描房间二维码
            "room" -> {
                val shareId = params.second
                getMgsRoomByShareId(shareId)
            }
        }
    }

    /**
     * A null or blank share id fails at once. Otherwise each share result the flow emits is passed
     * to joinRoomByRoomInfo.
     */
    private fun getMgsRoomByShareId(shareId: String?) = viewModelScope.launch {
        if (shareId.isNullOrBlank()) {
            joinRoomCallback.dispatchOnMainThread {
                invoke(DataResult.error("房间信息不存在！"))
            }
            return@launch
        }
        MgsRepositoryProvider.getRepository().getShareResultByShareId(shareId).collect {
            joinRoomByRoomInfo(it.data)
        }
    }

    /**
     * Success needs a non-blank roomIdFromCp. A null share, null content or blank id all give the
     * same error result.
     */
    private fun joinRoomByRoomInfo(mgsShare: MgsGameShareResult?) = viewModelScope.launch {
        val roomId = mgsShare?.content?.roomIdFromCp
        if (roomId.isNullOrBlank()) {
            joinRoomCallback.dispatchOnMainThread {
                invoke(DataResult.error("未找到该房间！"))
            }
            return@launch
        }
        joinRoomCallback.dispatchOnMainThread {
            invoke(DataResult.ok(mgsShare))
        }
    }

    init {
        getQrCodeUrl(false)
    }
}
