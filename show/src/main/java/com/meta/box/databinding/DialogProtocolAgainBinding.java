/*
 * Binds the dialog_protocol_again layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, to four TextView fields. inflate always inflates detached and then attaches
 * only on request, so bind receives the layout root. bind finds the children by id and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class DialogProtocolAgainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCheckProtocol;

  @NonNull
  public final TextView tvNope;

  @NonNull
  public final TextView tvTitle;

  private DialogProtocolAgainBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgree,
      @NonNull TextView tvCheckProtocol, @NonNull TextView tvNope, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvCheckProtocol = tvCheckProtocol;
    this.tvNope = tvNope;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static DialogProtocolAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProtocolAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root rather than parent, so bind gets
    // the layout root.
    View root = inflater.inflate(R.layout.dialog_protocol_again, parent, false);
    if (attachToParent) {
      // Only valid when parent is non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtocolAgainBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept so the exception can name it.
    int id;
    missingId: {
      // findViewById searches the whole tree under rootView, so the text views may sit at any
      // depth.
      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_check_protocol;
      TextView tvCheckProtocol = rootView.findViewById(id);
      if (tvCheckProtocol == null) {
        break missingId;
      }

      id = R.id.tv_nope;
      TextView tvNope = rootView.findViewById(id);
      if (tvNope == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four fields are non-null here; rootView must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new DialogProtocolAgainBinding((LinearLayout) rootView, tvAgree, tvCheckProtocol,
          tvNope, tvTitle);
    }
    // Example: with tv_agree and tv_check_protocol present but tv_nope absent, id is R.id.tv_nope
    // and the message ends in its package:id/tv_nope name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
