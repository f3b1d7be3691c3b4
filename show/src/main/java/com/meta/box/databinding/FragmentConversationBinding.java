/*
 * Wraps the fragment_conversation layout, exposing its root LinearLayout and 17 child views, among
 * them list, extension, title, unread-count and friend-status views, as final fields. Callers get
 * an instance from one of the inflate overloads, which inflate the layout and delegate to bind, or
 * from bind directly on a view tree they already have. bind resolves every child by ID in a fixed
 * order and builds the binding only when all are present. On the first absent ID it throws a
 * NullPointerException naming that ID instead. Instances keep no other state; each field is
 * assigned once in the private constructor.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ly123.tes.mgs.im.panel.RongExtension;
import com.meta.box.ui.view.AutoRefreshListView;
import com.meta.box.ui.view.StatusBarPlaceHolderView;
import com.telriro.show.R;

public final class FragmentConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChatBack;

  @NonNull
  public final ImageView imgChatMore;

  /**
   * Declared as plain View, so the lookup succeeds for a view of any class carrying this ID.
   */
  @NonNull
  public final View imrongyunUserStatus;

  @NonNull
  public final StatusBarPlaceHolderView placeHolderView;

  @NonNull
  public final RelativeLayout rcContent;

  @NonNull
  public final RongExtension rcExtension;

  @NonNull
  public final AutoRefreshListView rcList;

  @NonNull
  public final ImageButton rcNewMessageCount;

  @NonNull
  public final TextView rcNewMessageNumber;

  @NonNull
  public final TextView rcUnreadMessageCount;

  @NonNull
  public final LinearLayout rcUnreadMessageLayout;

  @NonNull
  public final RelativeLayout rlChatTitle;

  @NonNull
  public final RelativeLayout rlFriendStatus;

  @NonNull
  public final RelativeLayout rongContent;

  @NonNull
  public final TextView tvChatName;

  @NonNull
  public final TextView tvChatTitle;

  @NonNull
  public final TextView tvFriendActiveStatus;

  private FragmentConversationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgChatBack, @NonNull ImageView imgChatMore,
      @NonNull View imrongyunUserStatus, @NonNull StatusBarPlaceHolderView placeHolderView,
      @NonNull RelativeLayout rcContent, @NonNull RongExtension rcExtension,
      @NonNull AutoRefreshListView rcList, @NonNull ImageButton rcNewMessageCount,
      @NonNull TextView rcNewMessageNumber, @NonNull TextView rcUnreadMessageCount,
      @NonNull LinearLayout rcUnreadMessageLayout, @NonNull RelativeLayout rlChatTitle,
      @NonNull RelativeLayout rlFriendStatus, @NonNull RelativeLayout rongContent,
      @NonNull TextView tvChatName, @NonNull TextView tvChatTitle,
      @NonNull TextView tvFriendActiveStatus) {
    this.rootView = rootView;
    this.imgChatBack = imgChatBack;
    this.imgChatMore = imgChatMore;
    this.imrongyunUserStatus = imrongyunUserStatus;
    this.placeHolderView = placeHolderView;
    this.rcContent = rcContent;
    this.rcExtension = rcExtension;
    this.rcList = rcList;
    this.rcNewMessageCount = rcNewMessageCount;
    this.rcNewMessageNumber = rcNewMessageNumber;
    this.rcUnreadMessageCount = rcUnreadMessageCount;
    this.rcUnreadMessageLayout = rcUnreadMessageLayout;
    this.rlChatTitle = rlChatTitle;
    this.rlFriendStatus = rlFriendStatus;
    this.rongContent = rongContent;
    this.tvChatName = tvChatName;
    this.tvChatTitle = tvChatTitle;
    this.tvFriendActiveStatus = tvFriendActiveStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, whether or not the caller attached it
    // to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes take effect only once the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; adding the view below only when asked keeps the two overloads
    // sharing one path into bind.
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    // Calls addView on parent, so passing attachToParent true with a null parent fails at this
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentConversationBinding.bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.img_chat_back;
      // findViewById checks rootView and all its descendants; its result is cast to the local's
      // type, so a view with this ID but another class gives a ClassCastException here, not a
      // null.
      ImageView imgChatBack = rootView.findViewById(id);
      if (imgChatBack == null) {
        break missingId;
      }

      id = R.id.img_chat_more;
      ImageView imgChatMore = rootView.findViewById(id);
      if (imgChatMore == null) {
        break missingId;
      }

      id = R.id.imrongyun_user_status;
      View imrongyunUserStatus = rootView.findViewById(id);
      if (imrongyunUserStatus == null) {
        break missingId;
      }

      id = R.id.placeHolderView;
      StatusBarPlaceHolderView placeHolderView = rootView.findViewById(id);
      if (placeHolderView == null) {
        break missingId;
      }

      id = R.id.rc_content;
      RelativeLayout rcContent = rootView.findViewById(id);
      if (rcContent == null) {
        break missingId;
      }

      id = R.id.rc_extension;
      RongExtension rcExtension = rootView.findViewById(id);
      if (rcExtension == null) {
        break missingId;
      }

      // The check order decides which ID is reported: if both rc_list and tv_chat_name are absent,
      // the break happens here with id set to rc_list, and tv_chat_name is never looked up.
      id = R.id.rc_list;
      AutoRefreshListView rcList = rootView.findViewById(id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rc_new_message_count;
      ImageButton rcNewMessageCount = rootView.findViewById(id);
      if (rcNewMessageCount == null) {
        break missingId;
      }

      id = R.id.rc_new_message_number;
      TextView rcNewMessageNumber = rootView.findViewById(id);
      if (rcNewMessageNumber == null) {
        break missingId;
      }

      id = R.id.rc_unread_message_count;
      TextView rcUnreadMessageCount = rootView.findViewById(id);
      if (rcUnreadMessageCount == null) {
        break missingId;
      }

      id = R.id.rc_unread_message_layout;
      LinearLayout rcUnreadMessageLayout = rootView.findViewById(id);
      if (rcUnreadMessageLayout == null) {
        break missingId;
      }

      id = R.id.rl_chat_title;
      RelativeLayout rlChatTitle = rootView.findViewById(id);
      if (rlChatTitle == null) {
        break missingId;
      }

      id = R.id.rl_friend_status;
      RelativeLayout rlFriendStatus = rootView.findViewById(id);
      if (rlFriendStatus == null) {
        break missingId;
      }

      id = R.id.rong_content;
      RelativeLayout rongContent = rootView.findViewById(id);
      if (rongContent == null) {
        break missingId;
      }

      id = R.id.tv_chat_name;
      TextView tvChatName = rootView.findViewById(id);
      if (tvChatName == null) {
        break missingId;
      }

      id = R.id.tv_chat_title;
      TextView tvChatTitle = rootView.findViewById(id);
      if (tvChatTitle == null) {
        break missingId;
      }

      id = R.id.tvFriendActiveStatus;
      TextView tvFriendActiveStatus = rootView.findViewById(id);
      if (tvFriendActiveStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout; another root class throws
      // ClassCastException even when every child was found.
      return new FragmentConversationBinding((LinearLayout) rootView, imgChatBack, imgChatMore,
          imrongyunUserStatus, placeHolderView, rcContent, rcExtension, rcList, rcNewMessageCount,
          rcNewMessageNumber, rcUnreadMessageCount, rcUnreadMessageLayout, rlChatTitle,
          rlFriendStatus, rongContent, tvChatName, tvChatTitle, tvFriendActiveStatus);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly one
    // view, the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
