package com.meta.box.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of video_comment_send_layout (CommentEditFragment looks its views up itself). */
public final class VideoCommentSendLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final LinearLayout sendComment;
    @NonNull
    public final TextView sendCommentButton;
    @NonNull
    public final EditText sendCommentEdit;

    public VideoCommentSendLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout sendComment,
                                         @NonNull TextView sendCommentButton, @NonNull EditText sendCommentEdit) {
        this.rootView = rootView;
        this.sendComment = sendComment;
        this.sendCommentButton = sendCommentButton;
        this.sendCommentEdit = sendCommentEdit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
