/*
 * Inflates one layout resource and keeps typed references to its ConstraintLayout root and one
 * TextView. Both inflate overloads inflate without attaching, optionally add the root to the
 * parent, and pass it to bind, which finds the TextView by id and throws a NullPointerException
 * naming that id if the layout lacks it.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class AdapterDeveloperDialogSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSelectItem;

  private AdapterDeveloperDialogSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSelectItem) {
    this.rootView = rootView;
    this.tvSelectItem = tvSelectItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDeveloperDialogSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDeveloperDialogSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent only supplies layout params for the root, and the addView
    // below attaches when asked.
    View root = inflater.inflate(R.layout.adapter_developer_dialog_select_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDeveloperDialogSelectItemBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    missingId: {
      id = R.id.tvSelectItem;
      TextView tvSelectItem = rootView.findViewById(id);
      if (tvSelectItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new AdapterDeveloperDialogSelectItemBinding((ConstraintLayout) rootView, tvSelectItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of tvSelectItem, the only id this method can
    // report.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
