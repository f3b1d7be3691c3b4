package com.meta.box.ui.community;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The coroutine CommentEditFragment launches to send one comment through its view model. */
public final class SendCommentAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final CommentViewModel viewModel;
    private final JsonObject comment;
    private final MutableLiveData result;

    public SendCommentAction(CommentViewModel viewModel, JsonObject comment, MutableLiveData result, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.comment = comment;
        this.result = result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return viewModel.sendComment(comment, result, continuation);
    }
}
