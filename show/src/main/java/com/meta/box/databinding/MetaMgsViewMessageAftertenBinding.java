/*
 * Gives typed access to a RelativeLayout-rooted layout holding a LinearLayout and a
 * MaxHeightRecyclerView. Inflation goes through inflate and ends in bind, or a caller passes an
 * already inflated view straight to bind. bind resolves both children by id and builds the
 * binding, throwing a NullPointerException that names the first id it cannot find.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.MaxHeightRecyclerView;
import com.telriro.show.R;

public final class MetaMgsViewMessageAftertenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout metaMgsLlMessageAfter;

  @NonNull
  public final MaxHeightRecyclerView ryMgsMessage;

  /**
   * Only bind calls this, and only after both lookups have succeeded, so neither public field is
   * ever null.
   */
  private MetaMgsViewMessageAftertenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout metaMgsLlMessageAfter,
      @NonNull MaxHeightRecyclerView ryMgsMessage) {
    this.rootView = rootView;
    this.metaMgsLlMessageAfter = metaMgsLlMessageAfter;
    this.ryMgsMessage = ryMgsMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetaMgsViewMessageAftertenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetaMgsViewMessageAftertenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but attachToRoot is false, so the inflated root comes back and
    // is passed to bind. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.meta_mgs_view_message_afterten, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetaMgsViewMessageAftertenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // The LinearLayout is looked up first, and a missing view ends the block at once. Of the two
      // ids, only the first absent one is reported.
      id = R.id.meta_mgs_ll_message_after;
      LinearLayout metaMgsLlMessageAfter = rootView.findViewById(id);
      if (metaMgsLlMessageAfter == null) {
        break missingId;
      }

      id = R.id.ry_mgs_message;
      MaxHeightRecyclerView ryMgsMessage = rootView.findViewById(id);
      if (ryMgsMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind is not a RelativeLayout.
      return new MetaMgsViewMessageAftertenBinding((RelativeLayout) rootView, metaMgsLlMessageAfter,
          ryMgsMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
