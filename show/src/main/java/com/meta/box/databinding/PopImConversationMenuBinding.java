/*
 * Gives typed access to a ConstraintLayout-rooted layout with two TextViews, menuRemove and
 * menuTop. Both inflate methods end in bind, which finds the two views by id and builds the
 * binding, or throws a NullPointerException naming the missing id.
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

public final class PopImConversationMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView menuRemove;

  @NonNull
  public final TextView menuTop;

  /**
   * Private, so instances come only from bind, which guarantees both TextViews were found.
   */
  private PopImConversationMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView menuRemove, @NonNull TextView menuTop) {
    this.rootView = rootView;
    this.menuRemove = menuRemove;
    this.menuTop = menuTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopImConversationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopImConversationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's own root is returned and bound. addView attaches it
    // afterwards only when attachToParent is true, and fails if parent is null.
    View root = inflater.inflate(R.layout.pop_im_conversation_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopImConversationMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.menu_remove;
      TextView menuRemove = rootView.findViewById(id);
      if (menuRemove == null) {
        break missingId;
      }

      id = R.id.menu_top;
      TextView menuTop = rootView.findViewById(id);
      if (menuTop == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed to bind is not a ConstraintLayout. If both
      // TextViews were missing, the error above names menu_remove, the first lookup.
      return new PopImConversationMenuBinding((ConstraintLayout) rootView, menuRemove, menuTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
