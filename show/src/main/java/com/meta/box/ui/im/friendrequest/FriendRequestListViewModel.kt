/*
 * Backs a friend-request list screen. It loads pages of requests through PagingLoader, which
 * publishes a DiffUtil result with the new list and a load state to LiveData. Agree and disagree
 * actions each report their outcome through a lifecycle-bound callback. getRequestData gives
 * PagingLoader a one-shot flow per load, turning FriendBiz results into DataResult of
 * PagingApiResult. Agree and disagree each dispatch Start, call FriendBiz, then dispatch either a
 * success state carrying item and position or Failed with a message.
 */
package com.meta.box.ui.im.friendrequest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import com.meta.box.data.MetaRepository
import com.meta.box.data.interactor.FriendInteractor
import com.meta.box.data.base.LoadState
import app.box.data.repository.paging.PagingLoader
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.biz.friend.FriendBiz
import com.meta.box.biz.friend.model.FriendRequestInfo
import com.meta.box.data.base.DataResult
import com.meta.box.data.base.PagingApiResult
import com.meta.box.util.extension.LifecycleCallback
import com.meta.box.util.extension.dispatchOnMainThread
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow

class FriendRequestListViewModel(
    private val metaRepository: MetaRepository,
    internal val friendInteractor: FriendInteractor
) : ViewModel() {

    private companion object {
        const val PAGE_SIZE = 50
        const val INIT_PAGE_NUM = 1
    }

    /**
     * Listeners get every RequestState; dispatchState delivers it on the main thread, because the
     * actions run inside viewModelScope coroutines.
     */
    val requestStateCallback = LifecycleCallback<((RequestState) -> Unit)>()

    private val _requestLiveData = MutableLiveData<Pair<DiffUtil.DiffResult, List<FriendRequestInfo>>>()
    private val _pagingStateLiveData = MutableLiveData<LoadState>()

    val pagingStateLiveData: LiveData<LoadState> get() = _pagingStateLiveData
    val requestLiveData: LiveData<Pair<DiffUtil.DiffResult, List<FriendRequestInfo>>> get() = _requestLiveData
    /**
     * PagingLoader writes both private LiveData fields directly, and FriendRequestDiffCallback
     * decides how old and new rows are matched.
     */
    private val pagingDataHelper = PagingLoader<FriendRequestInfo>(
        _requestLiveData, _pagingStateLiveData, diffCalculator = FriendRequestDiffCallback()
    )

    /**
     * The value PagingLoader passes into the lambda is forwarded as the first argument to
     * requestFriendList, together with PAGE_SIZE.
     */
    fun getRequestData(refresh: Boolean) = viewModelScope.launch {
        // 获取当前页的数据
        pagingDataHelper.load(refresh){ it->
            flow<DataResult<PagingApiResult<FriendRequestInfo>>> {
                val friendList = FriendBiz.requestFriendList(it, PAGE_SIZE)
                // On success, the paging fields are copied one by one and the last field is set to
                // an empty string. On failure, the exception message becomes the failure text,
                // falling back to an empty string when it is absent.
                val result = if (friendList.isSuccess) {
                    val data = friendList.requireData()
                    val success = DataResult.success(
                        PagingApiResult(
                            data.dataList,
                            data.first,
                            data.end,
                            data.pageNum,
                            data.pageSize,
                            data.total,
                            ""
                        )
                    )
                    success
                } else {
                    DataResult.failure(friendList.exception?.message ?: "")
                }
                // Each load emits exactly one result, either success or failure.
                emit(result)
            }
        }
    }

    internal fun dispatchState(state: RequestState) {
        requestStateCallback.dispatchOnMainThread { invoke(state) }
    }

    /**
     * 同意添加好友
     */
    fun agreeFriendRequest(item: FriendRequestInfo, position: Int) = viewModelScope.launch {
        //同意好友请求 上报
        AnalyticsEvents.send(
            AnalyticsEvents.AGREE_FRIEND_REQUEST,
            "gamepkg" to (item.gamePackageName ?: ""),
            "source" to "friend_apply_list",
            "version" to 2
        )
        // Listeners receive Start before the FriendBiz call and exactly one outcome state after
        // it.
        dispatchState(RequestState.Start)
        val friendList = FriendBiz.agreeRequest(item.uuid)
        // Success needs both isSuccess and data equal to true, so a successful call returning
        // false or null is reported as Failed. Only the agree path refreshes the friend list.
        val state = if (friendList.isSuccess && friendList.data == true) {
            friendInteractor.refreshFriendList()
            // Agree is a single enum instance, so its position and item hold whatever the latest
            // agree call set.
            RequestState.Agree.apply {
                this.position = position
                this.item = item
            }
        } else {
            // Here message may be null, while the disagree path falls back to an empty string.
            RequestState.Failed.apply { message = friendList.exception?.message }
        }
        dispatchState(state)
    }

    fun disAgreeFriendRequest(item: FriendRequestInfo, position: Int) = viewModelScope.launch {
        //拒绝好友请求 上报
        AnalyticsEvents.send(
            AnalyticsEvents.DISAGREE_FRIEND_REQUEST,
            "gamepkg" to (item.gamePackageName ?: ""),
            "source" to "friend_apply_list",
            "version" to 2
        )
        dispatchState(RequestState.Start)
        val friendList = FriendBiz.disagreeRequest(item.uuid)
        val state = if (friendList.isSuccess && friendList.data == true) {
            RequestState.Disagree.apply {
                this.position = position
                this.item = item
            }
        } else {
            RequestState.Failed.apply { message = friendList.exception?.message ?: "" }
        }
        dispatchState(state)
    }

    /**
     * 清空好友请求未读
     */
    fun markAllFriendRequestsAsRead() = viewModelScope.launch {
        friendInteractor.markAllRead()
    }

    /**
     * Both checks use full equality, so a request whose fields change counts as a different item.
     * DiffUtil then reports it as a removal plus an insertion, not as a change.
     */
    class FriendRequestDiffCallback : DiffUtil.ItemCallback<FriendRequestInfo>() {
        override fun areItemsTheSame(
            oldItem: FriendRequestInfo,
            newItem: FriendRequestInfo
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: FriendRequestInfo,
            newItem: FriendRequestInfo
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * The fields belong to each constant, so every dispatch of the same constant shares one set of
     * values. Values not set by a call keep what earlier calls left.
     */
    enum class RequestState {
        Start,
        Failed,
        Agree,
        Disagree;

        var position = 0
        var item: FriendRequestInfo? = null
        var message: String? = ""
    }
}
