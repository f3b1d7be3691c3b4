/*
 * Binds item_mgs_message, whose root view is itself the only bound view, a TextView. bind does no
 * id lookup: it checks the root for null, casts it and stores it in both fields, and the inflate
 * overloads create the view and delegate to bind.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class ItemMgsMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMgsContent;

  private ItemMgsMessageBinding(@NonNull TextView rootView, @NonNull TextView tvMgsContent) {
    this.rootView = rootView;
    this.tvMgsContent = tvMgsContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMgsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated TextView has no container-built layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMgsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mgs_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMgsMessageBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message "rootView" instead of
    // failing later during the cast. With a non-null root, the only remaining failure is a
    // ClassCastException when the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvMgsContent and rootView end up as the same object, so text set through either field
    // changes the single view.
    TextView tvMgsContent = (TextView) rootView;

    return new ItemMgsMessageBinding((TextView) rootView, tvMgsContent);
  }
}
