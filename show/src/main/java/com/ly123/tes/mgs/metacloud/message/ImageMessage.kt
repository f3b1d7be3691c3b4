package com.ly123.tes.mgs.metacloud.message

import android.net.Uri
import com.ly123.tes.mgs.metacloud.model.MessageContent

/** An image message: the picture on this device ([localUri]) and where it was uploaded ([remoteUri]). */
data class ImageMessage(var localUri: Uri? = null, var remoteUri: Uri? = null) : MessageContent()
