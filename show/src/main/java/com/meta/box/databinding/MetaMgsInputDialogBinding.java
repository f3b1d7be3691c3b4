/*
 * Gives typed access to a LinearLayout-rooted layout with an EditText and a TextView. Both inflate
 * methods end in bind, which resolves the two children by id and wraps them with the root, or
 * throws a NullPointerException naming the missing id. Callers read the views through the public
 * fields and the root through getRoot.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class MetaMgsInputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMgsMessage;

  @NonNull
  public final TextView tvSendMessage;

  private MetaMgsInputDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMgsMessage, @NonNull TextView tvSendMessage) {
    this.rootView = rootView;
    this.etMgsMessage = etMgsMessage;
    this.tvSendMessage = tvSendMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetaMgsInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetaMgsInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than parent, so
    // bind gets the right view. parent only supplies layout params here, and addView attaches the
    // root afterwards when asked.
    View root = inflater.inflate(R.layout.meta_mgs_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetaMgsInputDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // The EditText is looked up first, so if both children are missing, the error names
      // et_mgs_message.
      id = R.id.et_mgs_message;
      EditText etMgsMessage = rootView.findViewById(id);
      if (etMgsMessage == null) {
        break missingId;
      }

      id = R.id.tv_send_message;
      TextView tvSendMessage = rootView.findViewById(id);
      if (tvSendMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new MetaMgsInputDialogBinding((LinearLayout) rootView, etMgsMessage, tvSendMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
