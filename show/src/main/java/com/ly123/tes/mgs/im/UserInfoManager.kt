package com.ly123.tes.mgs.im

import com.ly123.tes.mgs.metacloud.model.UserInfo
import java.util.concurrent.ConcurrentHashMap

/** The users the IM screens have looked up, by user id, so each is fetched once. */
object UserInfoManager {

    private val users = ConcurrentHashMap<String, UserInfo>()

    fun getUserInfo(userId: String?): UserInfo? = userId?.let { users[it] }

    operator fun plusAssign(userInfo: UserInfo) {
        val id = userInfo.userId ?: return
        users[id] = userInfo
    }
}
