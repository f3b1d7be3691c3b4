/*
 * Wraps the fragment_chat_setting layout, rooted in a ConstraintLayout, in typed references to its
 * avatar, friend name, title bar, loading view, setting rows and content group. inflate loads the
 * layout and passes the root to bind, which finds the eleven views under it one after another and
 * creates the instance only when none is missing; a caller can also bind a tree it inflated
 * itself.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.SettingLineView;
import com.meta.box.ui.view.TitleBarLayout;
import com.telriro.show.R;

public final class FragmentChatSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group holds no children; it applies its visibility and elevation to the
   * views it references, so toggling it shows or hides all of them together.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final LoadingView lv;

  @NonNull
  public final SettingLineView slClearMessage;

  @NonNull
  public final SettingLineView slDeleteFriend;

  @NonNull
  public final SettingLineView slMessageTop;

  @NonNull
  public final SettingLineView slNoDisturb;

  @NonNull
  public final SettingLineView slRemarks;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final AppCompatTextView tvFriendName;

  /**
   * Declared as a plain View, so any view type with this ID satisfies bind.
   */
  @NonNull
  public final View viewAvatarBg;

  private FragmentChatSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupContent, @NonNull ShapeableImageView ivAvatar, @NonNull LoadingView lv,
      @NonNull SettingLineView slClearMessage, @NonNull SettingLineView slDeleteFriend,
      @NonNull SettingLineView slMessageTop, @NonNull SettingLineView slNoDisturb,
      @NonNull SettingLineView slRemarks, @NonNull TitleBarLayout titleBar,
      @NonNull AppCompatTextView tvFriendName, @NonNull View viewAvatarBg) {
    this.rootView = rootView;
    this.groupContent = groupContent;
    this.ivAvatar = ivAvatar;
    this.lv = lv;
    this.slClearMessage = slClearMessage;
    this.slDeleteFriend = slDeleteFriend;
    this.slMessageTop = slMessageTop;
    this.slNoDisturb = slNoDisturb;
    this.slRemarks = slRemarks;
    this.titleBar = titleBar;
    this.tvFriendName = tvFriendName;
    this.viewAvatarBg = viewAvatarBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no layout params until the view is added
   * to a container.
   */
  @NonNull
  public static FragmentChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is what bind receives and casts
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_chat_setting, parent, false);
    // True with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks past the return to the throw, with id still set to the ID that
    // failed; finding all eleven returns from inside the block.
    missingId: {
      id = R.id.groupContent;
      Group groupContent = rootView.findViewById(id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.lv;
      LoadingView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.slClearMessage;
      SettingLineView slClearMessage = rootView.findViewById(id);
      if (slClearMessage == null) {
        break missingId;
      }

      id = R.id.slDeleteFriend;
      SettingLineView slDeleteFriend = rootView.findViewById(id);
      if (slDeleteFriend == null) {
        break missingId;
      }

      id = R.id.slMessageTop;
      SettingLineView slMessageTop = rootView.findViewById(id);
      if (slMessageTop == null) {
        break missingId;
      }

      id = R.id.slNoDisturb;
      SettingLineView slNoDisturb = rootView.findViewById(id);
      if (slNoDisturb == null) {
        break missingId;
      }

      id = R.id.slRemarks;
      SettingLineView slRemarks = rootView.findViewById(id);
      if (slRemarks == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvFriendName;
      AppCompatTextView tvFriendName = rootView.findViewById(id);
      if (tvFriendName == null) {
        break missingId;
      }

      id = R.id.viewAvatarBg;
      View viewAvatarBg = rootView.findViewById(id);
      if (viewAvatarBg == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException after all lookups pass.
      return new FragmentChatSettingBinding((ConstraintLayout) rootView, groupContent, ivAvatar, lv,
          slClearMessage, slDeleteFriend, slMessageTop, slNoDisturb, slRemarks, titleBar,
          tvFriendName, viewAvatarBg);
    }
    // For example, with no slNoDisturb view the six views found before it are discarded and the
    // message ends in id/slNoDisturb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
