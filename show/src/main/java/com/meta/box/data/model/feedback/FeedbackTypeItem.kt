/*
 * Feedback category option where isChecked is the only mutable field; the other flags stay fixed
 * once built.
 */
package com.meta.box.data.model.feedback

data class FeedbackTypeItem(
    val title: String,
    var isChecked: Boolean = false,
    val showFeedbackDetail: Boolean = true,
    val toCustomerServiceWhenCommitted: Boolean = false,
    val isDescCanEmpty: Boolean = true
)
