/*
 * Gives typed access to a RelativeLayout-rooted layout holding a MaxHeightRecyclerView. The root
 * is exposed twice: through getRoot and as the metaMgsRlMessage field. Both inflate paths end in
 * bind, where only the recycler view needs a lookup.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.MaxHeightRecyclerView;
import com.telriro.show.R;

public final class MetaMgsViewMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout metaMgsRlMessage;

  @NonNull
  public final MaxHeightRecyclerView ryMgsMessage;

  private MetaMgsViewMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout metaMgsRlMessage, @NonNull MaxHeightRecyclerView ryMgsMessage) {
    this.rootView = rootView;
    this.metaMgsRlMessage = metaMgsRlMessage;
    this.ryMgsMessage = ryMgsMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetaMgsViewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetaMgsViewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned and bound. The root is added
    // to parent afterwards only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.meta_mgs_view_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetaMgsViewMessageBinding bind(@NonNull View rootView) {
    // The root itself serves as metaMgsRlMessage; the recycler view must be found inside it.
    RelativeLayout metaMgsRlMessage = (RelativeLayout) rootView;

    // A non-RelativeLayout root fails at the cast above with ClassCastException before this lookup
    // runs. Past that point, the only possible error names ry_mgs_message.
    int id;
    missingId: {
      id = R.id.ry_mgs_message;
      MaxHeightRecyclerView ryMgsMessage = rootView.findViewById(id);
      if (ryMgsMessage == null) {
        break missingId;
      }

      return new MetaMgsViewMessageBinding((RelativeLayout) rootView, metaMgsRlMessage,
          ryMgsMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
