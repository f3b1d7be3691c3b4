package com.meta.box.data.model.event

import com.ly123.tes.mgs.metacloud.model.Message

/** How far an image message being sent has got (0-100). */
class OnReceiveMessageProgressEvent {
    var message: Message? = null
    var progress: Int = 0
}
