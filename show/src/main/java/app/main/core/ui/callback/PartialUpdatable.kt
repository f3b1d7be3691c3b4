package app.main.core.ui.callback

import com.meta.box.data.model.video.VideoItem

/** A video page that takes a changed item in place (the payloads say what changed) and reports its own viewing. */
interface PartialUpdatable {
    fun onPartialUpdate(item: VideoItem, payloads: List<Any>)

    fun onSendAnalytics()
}
