/*
 * Mutable pairing of a picked LocalMedia with an online URL that stays null until set.
 */
package com.meta.box.data.model.feedback

import com.luck.picture.lib.entity.LocalMedia

data class FeedbackAttachment(
    var localMedia: LocalMedia,
    var onlineUrl: String? = null,
)
