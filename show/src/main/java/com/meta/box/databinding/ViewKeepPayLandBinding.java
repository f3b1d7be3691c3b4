/*
 * Binds the landscape keep-pay layout, a LinearLayout root with a close image and a text view, to
 * typed fields. Both inflate overloads build the view tree and end in bind, while bind alone wraps
 * a tree inflated elsewhere; bind looks up each child by ID and throws as soon as one is absent.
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
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class ViewKeepPayLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView tvKeepPay;

  private ViewKeepPayLandBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelButton,
      @NonNull TextView tvKeepPay) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.tvKeepPay = tvKeepPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeepPayLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeepPayLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from parent without adding it; the explicit addView below attaches it, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_keep_pay_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeepPayLandBinding bind(@NonNull View rootView) {
    // Keeps the ID being resolved so the error below names whichever lookup failed.
    int id;
    missingId: {
      id = R.id.cancel_button;
      ImageView cancelButton = (ImageView) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_keep_pay;
      TextView tvKeepPay = (TextView) rootView.findViewById(id);
      if (tvKeepPay == null) {
        break missingId;
      }

      return new ViewKeepPayLandBinding((LinearLayout) rootView, cancelButton, tvKeepPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
