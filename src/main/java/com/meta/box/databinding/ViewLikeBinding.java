/*
 * Binds the like layout's CircleView, DotsView and icon ImageView to typed fields. inflate adds
 * the layout's children straight into the caller's container and binds against that container, so
 * getRoot returns the parent passed in rather than a new view.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.likeview.CircleView;
import com.meta.box.ui.view.likeview.DotsView;
import com.telriro.show.R;

import java.util.Objects;

public final class ViewLikeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleView circle;

  @NonNull
  public final DotsView dots;

  @NonNull
  public final ImageView icon;

  private ViewLikeBinding(@NonNull View rootView, @NonNull CircleView circle,
      @NonNull DotsView dots, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.circle = circle;
    this.dots = dots;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLikeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before
    // inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_like, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLikeBinding bind(@NonNull View rootView) {
    // Holds the ID being resolved so the message below names the first missing view.
    int id;
    missingId: {
      id = R.id.circle;
      CircleView circle = (CircleView) rootView.findViewById(id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.dots;
      DotsView dots = (DotsView) rootView.findViewById(id);
      if (dots == null) {
        break missingId;
      }

      // The icon ID comes from meta.core.R rather than the app's R class, so this lookup matches
      // the ID declared in that module's resources.
      id = meta.core.R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      return new ViewLikeBinding(rootView, circle, dots, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
