/*
 * Maps the nine required children of the dialog_pre_download_notice layout onto fields, four typed
 * as TextView and five as plain View, under a ConstraintLayout root. Callers either inflate, which
 * builds the tree and hands its root to bind, or call bind on a tree they already have. bind
 * checks each id in turn and fails fast on the first absent one. Once the binding is built it
 * never looks views up again, so its fields stay tied to that one inflated tree.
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

public final class DialogPreDownloadNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final TextView btnThink;

  /**
   * Typed only as View, so this field exposes the base View operations, with no text or image
   * methods unless cast.
   */
  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewIcon;

  @NonNull
  public final View viewTop;

  private DialogPreDownloadNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOpen, @NonNull TextView btnThink, @NonNull View lineHorizontal,
      @NonNull TextView tvHint, @NonNull TextView tvNotice, @NonNull View vDivider,
      @NonNull View viewBottom, @NonNull View viewIcon, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.btnThink = btnThink;
    this.lineHorizontal = lineHorizontal;
    this.tvHint = tvHint;
    this.tvNotice = tvNotice;
    this.vDivider = vDivider;
    this.viewBottom = viewBottom;
    this.viewIcon = viewIcon;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreDownloadNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must place getRoot() wherever it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreDownloadNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root instead of parent, which is what bind expects;
    // parent, if given, still shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_pre_download_notice, parent, false);
    if (attachToParent) {
      // Passing true here requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreDownloadNoticeBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept so the exception can name it.
    int id;
    missingId: {
      // Lookups follow field order, so when several views are absent, the one that comes first in
      // this sequence is reported.
      id = R.id.btnOpen;
      TextView btnOpen = rootView.findViewById(id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btnThink;
      TextView btnThink = rootView.findViewById(id);
      if (btnThink == null) {
        break missingId;
      }

      id = R.id.line_horizontal;
      View lineHorizontal = rootView.findViewById(id);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewIcon;
      View viewIcon = rootView.findViewById(id);
      if (viewIcon == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // At this point all nine views were found; rootView must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new DialogPreDownloadNoticeBinding((ConstraintLayout) rootView, btnOpen, btnThink,
          lineHorizontal, tvHint, tvNotice, vDivider, viewBottom, viewIcon, viewTop);
    }
    // Example: if only view_bottom were absent, the six lookups before it pass, id ends as
    // R.id.view_bottom, and the message carries its package:id/view_bottom name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
