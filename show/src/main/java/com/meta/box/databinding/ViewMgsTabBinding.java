/*
 * Binds the two views of the view_mgs_tab layout after inflating it straight into a required
 * parent, so the binding's root is that parent. bind finds meta_mgs_tab_room and then tv_room, and
 * throws a NullPointerException naming the first absent id.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class ViewMgsTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout metaMgsTabRoom;

  @NonNull
  public final TextView tvRoom;

  private ViewMgsTabBinding(@NonNull View rootView, @NonNull LinearLayout metaMgsTabRoom,
      @NonNull TextView tvRoom) {
    this.rootView = rootView;
    this.metaMgsTabRoom = metaMgsTabRoom;
    this.tvRoom = tvRoom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMgsTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit null check makes a missing parent fail with the message parent before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_mgs_tab, parent);
    // Lookups run against the whole parent, so an existing view in parent with the same id may be
    // matched before the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static ViewMgsTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.meta_mgs_tab_room;
      LinearLayout metaMgsTabRoom = rootView.findViewById(id);
      if (metaMgsTabRoom == null) {
        break missingId;
      }

      id = R.id.tv_room;
      TextView tvRoom = rootView.findViewById(id);
      if (tvRoom == null) {
        break missingId;
      }

      return new ViewMgsTabBinding(rootView, metaMgsTabRoom, tvRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
