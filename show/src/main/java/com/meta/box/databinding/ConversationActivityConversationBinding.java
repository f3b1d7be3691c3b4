package com.meta.box.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of conversation_activity_conversation (ConversationActivity: its title bar and the
 * rong_content container of the chat fragment). ConversationActivity.BindingInflater inflates and checks them.
 */
public final class ConversationActivityConversationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgChatBack;

  @NonNull
  public final ImageView imgChatMore;

  @NonNull
  public final RelativeLayout rlChatTitle;

  @NonNull
  public final FrameLayout rongContent;

  @NonNull
  public final TextView tvChatName;

  @NonNull
  public final TextView tvChatTitle;

  public ConversationActivityConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgChatBack, @NonNull ImageView imgChatMore,
      @NonNull RelativeLayout rlChatTitle, @NonNull FrameLayout rongContent,
      @NonNull TextView tvChatName, @NonNull TextView tvChatTitle) {
    this.rootView = rootView;
    this.imgChatBack = imgChatBack;
    this.imgChatMore = imgChatMore;
    this.rlChatTitle = rlChatTitle;
    this.rongContent = rongContent;
    this.tvChatName = tvChatName;
    this.tvChatTitle = tvChatTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
