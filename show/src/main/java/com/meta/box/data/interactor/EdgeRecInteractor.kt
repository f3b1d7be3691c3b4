package com.meta.box.data.interactor

import com.meta.box.data.MetaRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The edge recommendation (边界推荐): after the account changes the server is asked to prepare
 * the recommendations of the home / game-detail edges for that user.
 */
class EdgeRecInteractor(private val metaRepository: MetaRepository) {

    fun runAsync(uuid: String) {
        GlobalScope.launch {
            metaRepository.requestEdgeRec(uuid)
        }
    }
}
