/*
 * Inflates one layout resource and keeps typed references to its FrameLayout root and three child
 * views: an ImageView, a GameLoadingView and a TextView. Both inflate overloads end in bind, the
 * only caller of the private constructor, so every instance holds four non-null references. bind
 * looks the children up by id in a fixed order and throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.GameLoadingView;
import com.telriro.show.R;

public final class AdapterChoicePlayedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final GameLoadingView loading;

  @NonNull
  public final TextView tvGameName;

  private AdapterChoicePlayedBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
      @NonNull GameLoadingView loading, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.iv = iv;
    this.loading = loading;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChoicePlayedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChoicePlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so passing parent only lets the inflater build layout
    // params for the root; attaching, when asked, is done by the addView below.
    View root = inflater.inflate(R.layout.adapter_choice_played, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call on null throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChoicePlayedBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.loading;
      GameLoadingView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a FrameLayout.
      return new AdapterChoicePlayedBinding((FrameLayout) rootView, iv, loading, tvGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if iv and loading are found but tv_game_name is not, id still holds the
    // tv_game_name id and the message ends with its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
