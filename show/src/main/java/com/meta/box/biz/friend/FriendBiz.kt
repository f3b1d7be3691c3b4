package com.meta.box.biz.friend

import com.meta.box.biz.friend.data.repository.FriendRepository
import com.meta.box.biz.friend.model.DataResult
import com.meta.box.biz.friend.model.FriendInfo
import com.meta.box.biz.friend.model.FriendRequestInfo
import com.meta.box.biz.friend.model.PagingDataResult
import org.koin.core.context.GlobalContext
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The friend service: the friend calls of the game-centre API ([repository]) and the screens that
 * watch one friend ([observeFriend]), told each time a loaded friend list brings that friend.
 */
object FriendBiz {

    val repository: FriendRepository by lazy { FriendRepository(GlobalContext.get().get()) }

    private val observers = HashMap<String, CopyOnWriteArrayList<suspend (FriendInfo) -> Unit>>()

    /** The friend list; each watched friend in it goes to its observers. */
    suspend fun getFriendList(): DataResult<List<FriendInfo>> {
        val result = repository.getFriendList()
        result.data?.forEach { friend ->
            synchronized(observers) { observers[friend.uuid]?.toList() }?.forEach { it(friend) }
        }
        return result
    }

    suspend fun requestFriendList(pageNum: Int, pageSize: Int): DataResult<PagingDataResult<FriendRequestInfo>> =
        repository.getFriendRequestList(pageNum, pageSize)

    suspend fun agreeRequest(uuid: String): DataResult<Boolean> = repository.answerRequest(uuid, true)

    suspend fun disagreeRequest(uuid: String): DataResult<Boolean> = repository.answerRequest(uuid, false)

    suspend fun deleteFriend(uuid: String): DataResult<Boolean> = repository.deleteFriend(uuid)

    suspend fun setFriendRemark(uuid: String, remark: String?): DataResult<Boolean> = repository.setFriendRemark(uuid, remark)

    /** [observer] is told [uuid]'s friend info each time a loaded friend list brings it; [tag] is not used. */
    fun observeFriend(uuid: String, tag: Any?, observer: suspend (FriendInfo) -> Unit) {
        synchronized(observers) { observers.getOrPut(uuid) { CopyOnWriteArrayList() }.addIfAbsent(observer) }
    }

    fun unObserveFriend(uuid: String, observer: suspend (FriendInfo) -> Unit) {
        synchronized(observers) { observers[uuid]?.remove(observer) }
    }
}
