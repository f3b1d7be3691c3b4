package com.meta.box.data.interactor

import com.meta.box.data.MetaRepository
import kotlinx.coroutines.Dispatchers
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

    /** The lists an edge re-ranking is for. */
    enum class Scene { Home, Detail }

    /** Told the new order of a list's last page: (items kept before it, its packages in order). */
    interface Listener {
        fun rerank(pair: Pair<Int, List<String>>)
    }

    private val listeners = HashMap<Scene, Listener>()
    private val checkIds = HashMap<Scene, Int>()

    fun setListener(scene: Scene, listener: Listener?) {
        if (listener == null) listeners.remove(scene) else listeners[scene] = listener
    }

    /** A new page of the scene's list arrived: a re-ranking asked for an earlier page is stale. */
    fun updateCheckId(scene: Scene) {
        checkIds[scene] = (checkIds[scene] ?: 0) + 1
    }

    /**
     * Asks for the re-ranking of the scene's last page ([packages], after [preRequestIndex] kept
     * items). The on-device ranking model is not in this build, so the page keeps the server's
     * order; the listener hears it unless a newer page came meanwhile.
     */
    fun reportEdgeReq(scene: Scene, edgeRecInfo: String, packages: List<String>, preRequestIndex: Int, reqId: String) {
        val checkId = checkIds[scene]
        val order = ArrayList(packages)
        GlobalScope.launch(Dispatchers.Main) {
            if (checkIds[scene] == checkId) listeners[scene]?.rerank(preRequestIndex to order)
        }
    }
}
