package com.meta.box.ui.community

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.meta.box.data.MetaRepository
import com.meta.box.data.base.DataResult

/** Sends the comments CommentEditFragment writes. */
class CommentViewModel(private val repository: MetaRepository) : ViewModel() {

    /** Posts [comment] and hands the server's answer to [result]. */
    suspend fun sendComment(comment: JsonObject, result: MutableLiveData<DataResult<Any>>) {
        result.value = repository.addComment(comment)
    }
}
