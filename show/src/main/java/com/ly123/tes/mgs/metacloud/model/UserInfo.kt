package com.ly123.tes.mgs.metacloud.model

import android.net.Uri

/** A user as the IM screens show them: id, shown name and portrait, plus the remark set for them. */
class UserInfo(
    var userId: String?,
    var name: String?,
    var portraitUri: Uri?
) {
    var remark: String? = null
    var avatar: String? = null
}
