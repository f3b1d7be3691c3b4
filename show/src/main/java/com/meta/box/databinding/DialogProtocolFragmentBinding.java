/*
 * Binds the dialog_protocol_fragment layout, a ConstraintLayout root holding a ScrollView, a
 * LinearLayout, four TextViews and a plain View. inflate creates the tree detached, attaches it
 * only on request, and passes the root to bind. bind resolves each id in order and builds the
 * binding only when all seven views are found. A missing id stops the lookups and is reported by
 * resource name in a NullPointerException.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class DialogProtocolFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ll;

  /**
   * The layout must declare scroll_layout as a ScrollView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNope;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private DialogProtocolFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ll,
      @NonNull ScrollView scrollLayout, @NonNull TextView tvAgree, @NonNull TextView tvContent,
      @NonNull TextView tvNope, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ll = ll;
    this.scrollLayout = scrollLayout;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvNope = tvNope;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProtocolFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProtocolFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root rather than parent, and parent, when given, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_protocol_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtocolFragmentBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept so the exception can name it.
    int id;
    missingId: {
      id = R.id.ll;
      // The generic findViewById casts to the variable's type on assignment, so a view with this
      // id but a different class throws ClassCastException here, not the NullPointerException
      // below.
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      ScrollView scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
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

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // All seven lookups have succeeded; rootView must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new DialogProtocolFragmentBinding((ConstraintLayout) rootView, ll, scrollLayout,
          tvAgree, tvContent, tvNope, tvTitle, vLine);
    }
    // Example: if every view but v_line is present, the six earlier checks pass, id is
    // R.id.v_line, and the message ends in its package:id/v_line name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
