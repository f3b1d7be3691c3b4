package com.meta.box.data.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Youths mode: [limitStatus] is true while it is on (as CommentService stores it). */
class YouthsLimitInteractor(private val commentService: CommentService) {

    private val _limitStatus = MutableLiveData(commentService.youthsStatus.cache())
    @JvmField
    val limitStatus: LiveData<Boolean> = _limitStatus

    /** What the home screen watches to offer the youths-mode notice (the mode's state). */
    val limitLiveData: LiveData<Boolean> get() = limitStatus

    /** Youths mode's limit screen covers the app while the mode is on. */
    fun isLimitShowing(): Boolean = limitStatus.value == true

    /** Turns youths mode on or off (stored, and told to the watchers). */
    fun setLimitStatus(open: Boolean) {
        commentService.youthsStatus.save(open)
        _limitStatus.value = open
    }
}
