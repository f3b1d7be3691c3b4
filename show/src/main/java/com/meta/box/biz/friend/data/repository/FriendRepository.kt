package com.meta.box.biz.friend.data.repository

import com.meta.box.biz.friend.model.DataResult
import com.meta.box.biz.friend.model.FriendInfo
import com.meta.box.biz.friend.model.FriendRequestInfo
import com.meta.box.biz.friend.model.PagingDataResult
import com.meta.box.data.MetaRepository

/** The friend calls of the game-centre API. */
class FriendRepository(private val metaRepository: MetaRepository) {

    suspend fun getFriendList(): DataResult<List<FriendInfo>> = DataResult.of(metaRepository.getFriendList())

    suspend fun getFriendInfo(uuid: String): DataResult<FriendInfo> = DataResult.of(metaRepository.fetchFriendInfo(uuid))

    suspend fun addFriend(params: Map<String, Any?>): DataResult<Boolean> = DataResult.of(metaRepository.applyFriend(params))

    suspend fun getFriendRequestList(pageNum: Int, pageSize: Int): DataResult<PagingDataResult<FriendRequestInfo>> =
        DataResult.of(metaRepository.getFriendRequestList(pageNum, pageSize))

    suspend fun getFriendRequestUnreadCount(): DataResult<Int> = DataResult.of(metaRepository.getFriendRequestUnreadCount())

    suspend fun markFriendRequestsRead(): DataResult<Boolean> = DataResult.of(metaRepository.markFriendRequestsRead())

    suspend fun answerRequest(uuid: String, agree: Boolean): DataResult<Boolean> = DataResult.of(metaRepository.answerFriendRequest(uuid, agree))

    suspend fun deleteFriend(uuid: String): DataResult<Boolean> = DataResult.of(metaRepository.deleteFriend(uuid))

    suspend fun setFriendRemark(uuid: String, remark: String?): DataResult<Boolean> = DataResult.of(metaRepository.setFriendRemark(uuid, remark))
}
