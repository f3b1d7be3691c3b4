package com.meta.box.core.settings

import com.meta.box.data.interactor.CommentService
import org.koin.core.context.GlobalContext

/**
 * The recommendation settings the user chose in the settings screen: with personalised
 * recommendation off the home list is one fixed page, so it loads no more pages.
 */
class RecommendSettings private constructor(private val commentService: CommentService) {

    inner class Recommend {
        fun isLoadMoreEnabled(): Boolean = commentService.recommendState.isOn()
    }

    fun recommend() = Recommend()

    companion object {
        fun get() = RecommendSettings(GlobalContext.get().get())
    }
}
