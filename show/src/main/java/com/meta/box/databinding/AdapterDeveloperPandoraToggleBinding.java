/*
 * Inflates one layout resource and keeps typed references to its ConstraintLayout root, an
 * AppCompatEditText and five TextViews. Both inflate overloads inflate without attaching,
 * optionally add the root to the parent, then call bind, the only caller of the private
 * constructor. bind runs six lookups in a fixed order and throws a NullPointerException naming the
 * first missing id, so an instance exists only when all seven references are non-null.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class AdapterDeveloperPandoraToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etPandoraValue;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnlineValue;

  @NonNull
  public final TextView tvPandoraSelectValue;

  @NonNull
  public final TextView tvToggleKey;

  private AdapterDeveloperPandoraToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etPandoraValue, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvOnlineValue, @NonNull TextView tvPandoraSelectValue,
      @NonNull TextView tvToggleKey) {
    this.rootView = rootView;
    this.etPandoraValue = etPandoraValue;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvOnlineValue = tvOnlineValue;
    this.tvPandoraSelectValue = tvPandoraSelectValue;
    this.tvToggleKey = tvToggleKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDeveloperPandoraToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDeveloperPandoraToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent only supplies layout params for the root, and attaching is
    // done by the addView below.
    View root = inflater.inflate(R.layout.adapter_developer_pandora_toggle, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDeveloperPandoraToggleBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that was not found.
    int id;
    missingId: {
      // The order of these six lookups decides which id is reported; a layout missing both tvDesc
      // and tvToggleKey reports only tvDesc, because the block is left at the first null.
      id = R.id.etPandoraValue;
      AppCompatEditText etPandoraValue = rootView.findViewById(id);
      if (etPandoraValue == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOnlineValue;
      TextView tvOnlineValue = rootView.findViewById(id);
      if (tvOnlineValue == null) {
        break missingId;
      }

      id = R.id.tvPandoraSelectValue;
      TextView tvPandoraSelectValue = rootView.findViewById(id);
      if (tvPandoraSelectValue == null) {
        break missingId;
      }

      id = R.id.tvToggleKey;
      TextView tvToggleKey = rootView.findViewById(id);
      if (tvToggleKey == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new AdapterDeveloperPandoraToggleBinding((ConstraintLayout) rootView, etPandoraValue,
          tvDesc, tvName, tvOnlineValue, tvPandoraSelectValue, tvToggleKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the first four views exist but tvPandoraSelectValue does not, id holds that
    // view's id and the message ends with its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
