package com.meta.box.data.model.feedback

import d.j.a.a.f1.a

/**
 * The localMedia and onlineUrl fields are var, so an attachment can be updated in place; onlineUrl
 * stays null until set.
 */
data class FeedbackAttachment(
    var localMedia: a,
    var onlineUrl: String? = null,
)
