/*
 * Wraps the fragment_conversation_list layout, whose root is a WrapNestedScrollableHost, and
 * exposes a SwipeRefreshLayout, a RecyclerView and three ConstraintLayout panels for connection
 * status, empty and error states with their images and texts. The inflate overloads create the
 * view tree and hand it to bind. bind resolves the ten children by ID in the order they are
 * declared. It builds the binding only when none is missing and otherwise throws with the name of
 * the first absent ID.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.WrapNestedScrollableHost;
import com.telriro.show.R;

public final class FragmentConversationListBinding implements ViewBinding {
  @NonNull
  private final WrapNestedScrollableHost rootView;

  /**
   * The empty and error panels each pair an ImageView with a TextView, so each panel's four IDs
   * must all exist in the layout for bind to succeed.
   */
  @NonNull
  public final ImageView ivEmptyTipImg;

  @NonNull
  public final ImageView ivErrorTipImg;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvConversationList;

  /**
   * Declared as AppCompatTextView, so the view with this ID must be that class or a subclass, not
   * a plain TextView.
   */
  @NonNull
  public final AppCompatTextView tvConnectionStatus;

  @NonNull
  public final TextView tvEmptyTipText;

  @NonNull
  public final TextView tvErrorTipText;

  @NonNull
  public final ConstraintLayout vConnectionStatusLayout;

  @NonNull
  public final ConstraintLayout vEmptyLayout;

  @NonNull
  public final ConstraintLayout vErrorLayout;

  private FragmentConversationListBinding(@NonNull WrapNestedScrollableHost rootView,
      @NonNull ImageView ivEmptyTipImg, @NonNull ImageView ivErrorTipImg,
      @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView rvConversationList,
      @NonNull AppCompatTextView tvConnectionStatus, @NonNull TextView tvEmptyTipText,
      @NonNull TextView tvErrorTipText, @NonNull ConstraintLayout vConnectionStatusLayout,
      @NonNull ConstraintLayout vEmptyLayout, @NonNull ConstraintLayout vErrorLayout) {
    this.rootView = rootView;
    this.ivEmptyTipImg = ivEmptyTipImg;
    this.ivErrorTipImg = ivErrorTipImg;
    this.refresh = refresh;
    this.rvConversationList = rvConversationList;
    this.tvConnectionStatus = tvConnectionStatus;
    this.tvEmptyTipText = tvEmptyTipText;
    this.tvErrorTipText = tvErrorTipText;
    this.vConnectionStatusLayout = vConnectionStatusLayout;
    this.vEmptyLayout = vEmptyLayout;
    this.vErrorLayout = vErrorLayout;
  }

  @Override
  @NonNull
  public WrapNestedScrollableHost getRoot() {
    // The root's type is fixed by this return type; bind casts the given view to it.
    return rootView;
  }

  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching, so the returned
    // root is detached and its layout_ attributes are not applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.fragment_conversation_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return FragmentConversationListBinding.bind(root);
  }

  @NonNull
  public static FragmentConversationListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.iv_empty_tip_img;
      ImageView ivEmptyTipImg = rootView.findViewById(id);
      if (ivEmptyTipImg == null) {
        break missingId;
      }

      id = R.id.iv_error_tip_img;
      ImageView ivErrorTipImg = rootView.findViewById(id);
      if (ivErrorTipImg == null) {
        break missingId;
      }

      id = R.id.refresh;
      // The lookup type comes from the local variable; a view with this ID that is not a
      // SwipeRefreshLayout fails with ClassCastException at this assignment.
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_conversation_list;
      RecyclerView rvConversationList = rootView.findViewById(id);
      if (rvConversationList == null) {
        break missingId;
      }

      id = R.id.tv_connection_status;
      AppCompatTextView tvConnectionStatus = rootView.findViewById(id);
      if (tvConnectionStatus == null) {
        break missingId;
      }

      id = R.id.tv_empty_tip_text;
      TextView tvEmptyTipText = rootView.findViewById(id);
      if (tvEmptyTipText == null) {
        break missingId;
      }

      id = R.id.tv_error_tip_text;
      TextView tvErrorTipText = rootView.findViewById(id);
      if (tvErrorTipText == null) {
        break missingId;
      }

      id = R.id.v_connection_status_layout;
      ConstraintLayout vConnectionStatusLayout = rootView.findViewById(id);
      if (vConnectionStatusLayout == null) {
        break missingId;
      }

      id = R.id.v_empty_layout;
      ConstraintLayout vEmptyLayout = rootView.findViewById(id);
      if (vEmptyLayout == null) {
        break missingId;
      }

      id = R.id.v_error_layout;
      ConstraintLayout vErrorLayout = rootView.findViewById(id);
      if (vErrorLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a WrapNestedScrollableHost, even after
      // all ten lookups succeeded.
      return new FragmentConversationListBinding((WrapNestedScrollableHost) rootView,
          ivEmptyTipImg, ivErrorTipImg, refresh, rvConversationList, tvConnectionStatus,
          tvEmptyTipText, tvErrorTipText, vConnectionStatusLayout, vEmptyLayout, vErrorLayout);
    }
    // Worked case: if refresh is found but rv_conversation_list is not, the break leaves id set to
    // rv_conversation_list, and its package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
