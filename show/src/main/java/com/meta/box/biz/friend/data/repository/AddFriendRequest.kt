package com.meta.box.biz.friend.data.repository

import com.meta.box.biz.friend.data.request.RequestExecutor
import com.meta.box.biz.friend.model.DataResult

/** The friend request [params] (friendId, gamePackageName, reason) as one call of [repository]. */
class AddFriendRequest(
    private val repository: FriendRepository,
    private val params: Map<String, Any?>
) : RequestExecutor.Request<Boolean> {

    override suspend fun execute(): DataResult<Boolean> = repository.addFriend(params)
}
