/*
 * Binds the dialog_parental_model_login layout to typed fields so callers can reach its children
 * without looking them up again. Both inflate overloads end in bind, which looks up each required
 * child by id in a fixed order and hands them all to the private constructor. If any child is
 * absent, bind aborts with a NullPointerException naming that child's id. The root must be a
 * ConstraintLayout because bind casts it, and the finished binding only holds the references it
 * was given.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import meta.core.R;

public final class DialogParentalModelLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTop;

  private DialogParentalModelLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull LinearLayout llPhone, @NonNull TextView tvLeft,
      @NonNull TextView tvPhone, @NonNull TextView tvRight, @NonNull TextView tvTitle,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.icon = icon;
    this.llPhone = llPhone;
    this.tvLeft = tvLeft;
    this.tvPhone = tvPhone;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParentalModelLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not turned into layout params
    // until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParentalModelLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the inflated root itself, not the parent,
    // while still letting parent build its layout params; attaching is done by hand below so bind
    // always receives the layout root.
    View root = inflater.inflate(com.telriro.show.R.layout.dialog_parental_model_login, parent, false);
    if (attachToParent) {
      // Reaching this with attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParentalModelLoginBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept so the exception can name it.
    int id;
    missingId: {
      // This id comes from meta.core.R, while the layout and the other ids come from
      // com.telriro.show.R. Both must resolve to the id used in the inflated layout, or the lookup
      // fails.
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = com.telriro.show.R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = com.telriro.show.R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = com.telriro.show.R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = com.telriro.show.R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = com.telriro.show.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.telriro.show.R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Every lookup above returned a view, so all fields are non-null; a root that is not a
      // ConstraintLayout makes this cast throw ClassCastException.
      return new DialogParentalModelLoginBinding((ConstraintLayout) rootView, icon, llPhone, tvLeft,
          tvPhone, tvRight, tvTitle, viewTop);
    }
    // id still holds the first id whose lookup failed, and getResourceName turns it into a
    // package:type/entry string; for example, a missing ll_phone yields a message ending in
    // id/ll_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
