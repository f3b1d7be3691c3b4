package com.meta.box.data.interactor

import com.meta.box.data.MetaRepository
import com.meta.box.data.model.MetaSimpleUserEntity

/** What the IM screens need beyond the IM service itself: the users they show. */
class ImInteractor(private val metaRepository: MetaRepository) {

    /** The user's nickname and avatar from the server; null when they cannot be had. */
    suspend fun getSimpleUser(uuid: String): MetaSimpleUserEntity? {
        val result = metaRepository.getSimpleUser(uuid)
        return if (result.isSuccess) result.data else null
    }
}
