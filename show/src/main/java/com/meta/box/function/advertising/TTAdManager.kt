package com.meta.box.function.advertising

import com.meta.box.data.interactor.CommentService
import org.koin.core.context.GlobalContext

/** The splash-ad side of the app: its counters live in CommentService.ttAdKV. */
object TTAdManager {

    @JvmStatic
    fun getKV(): CommentService = GlobalContext.get().get()
}
