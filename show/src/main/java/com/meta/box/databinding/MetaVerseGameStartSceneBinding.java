/*
 * Gives typed access to a ConstraintLayout-rooted layout with a ProgressBar and two TextViews.
 * Callers inflate through either inflate method, or pass an existing view to bind. Every path
 * reaches bind, which resolves the three children by id and creates the binding, or throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class MetaVerseGameStartSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbStartLoading;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind after all three lookups returned views, so each public field holds a
   * non-null view.
   */
  private MetaVerseGameStartSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbStartLoading, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pbStartLoading = pbStartLoading;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetaVerseGameStartSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetaVerseGameStartSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root is what bind receives. parent only
    // contributes layout params unless attachToParent asks for addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.meta_verse_game_start_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetaVerseGameStartSceneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in the order pb_start_loading, tv_desc, tv_title, and the first null ends the
      // block. For example, with tv_desc and tv_title both absent, the error names only tv_desc.
      id = R.id.pb_start_loading;
      ProgressBar pbStartLoading = rootView.findViewById(id);
      if (pbStartLoading == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MetaVerseGameStartSceneBinding((ConstraintLayout) rootView, pbStartLoading, tvDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
