/*
 * Wraps an inflated dialog_nps tree, a ConstraintLayout root with ten child views, one of which is
 * a NumScoreView. The two inflate overloads create the tree and always pass its root to bind. bind
 * finds each child by id in a fixed order and builds the binding only when all ten are present. If
 * any is absent, it throws a NullPointerException that names the first missing id, so callers
 * never get a binding with a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.NumScoreView;
import com.telriro.show.R;

public final class DialogNpsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clNPSDialog;
    @NonNull
    public final FrameLayout flNPSScoreConfirm;
    @NonNull
    public final ImageView ivNPClose;
    /**
     * This field is typed with the app's own NumScoreView class, so the view under nsvNPSScore
     * must be that class or a subclass, or the cast in bind fails.
     */
    @NonNull
    public final NumScoreView nsvNPSScore;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvNPSScoreConfirm;
    @NonNull
    public final TextView tvNPSScoreContent;
    @NonNull
    public final TextView tvNPSScoreNo;
    @NonNull
    public final TextView tvNPSScoreTitle;
    @NonNull
    public final TextView tvNPSScoreYes;
    /**
     * This field is typed as a plain View, so bind does not cast the view it finds under
     * vNPSScoreHead.
     */
    @NonNull
    public final View vNPSScoreHead;

    private DialogNpsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clNPSDialog, @NonNull FrameLayout flNPSScoreConfirm, @NonNull ImageView ivNPClose, @NonNull NumScoreView nsvNPSScore, @NonNull TextView tvNPSScoreConfirm, @NonNull TextView tvNPSScoreContent, @NonNull TextView tvNPSScoreNo, @NonNull TextView tvNPSScoreTitle, @NonNull TextView tvNPSScoreYes, @NonNull View vNPSScoreHead) {
        this.rootView = rootView;
        this.clNPSDialog = clNPSDialog;
        this.flNPSScoreConfirm = flNPSScoreConfirm;
        this.ivNPClose = ivNPClose;
        this.nsvNPSScore = nsvNPSScore;
        this.tvNPSScoreConfirm = tvNPSScoreConfirm;
        this.tvNPSScoreContent = tvNPSScoreContent;
        this.tvNPSScoreNo = tvNPSScoreNo;
        this.tvNPSScoreTitle = tvNPSScoreTitle;
        this.tvNPSScoreYes = tvNPSScoreYes;
        this.vNPSScoreHead = vNPSScoreHead;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // This returns the root as ConstraintLayout, the type that bind casts it to.
        return this.rootView;
    }

    @NonNull
    public static DialogNpsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater applies no LayoutParams to the root element's layout
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater builds LayoutParams of the parent's type, while
        // attach stays false so the returned view is the layout root rather than the parent.
        View root = inflater.inflate(R.layout.dialog_nps, parent, false);
        if (attachToParent) {
            // This is reached only when attachToParent is true, and then parent must be non-null,
            // otherwise this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNpsBinding bind(@NonNull View rootView) {
        // id of the view currently being looked up, reported if it is missing
        int missingId = R.id.clNPSDialog;
        // findViewById searches the root and all its descendants; a view of the wrong class under
        // an id fails its cast with ClassCastException, not the missing-view error.
        ConstraintLayout clNPSDialog = (ConstraintLayout) rootView.findViewById(R.id.clNPSDialog);
        if (clNPSDialog != null) {
            missingId = R.id.flNPSScoreConfirm;
            FrameLayout flNPSScoreConfirm = (FrameLayout) rootView.findViewById(R.id.flNPSScoreConfirm);
            if (flNPSScoreConfirm != null) {
                missingId = R.id.ivNPClose;
                ImageView ivNPClose = (ImageView) rootView.findViewById(R.id.ivNPClose);
                if (ivNPClose != null) {
                    missingId = R.id.nsvNPSScore;
                    // This cast succeeds only if the layout declares this id with NumScoreView or
                    // a subclass of it.
                    NumScoreView nsvNPSScore = (NumScoreView) rootView.findViewById(R.id.nsvNPSScore);
                    if (nsvNPSScore != null) {
                        missingId = R.id.tvNPSScoreConfirm;
                        TextView tvNPSScoreConfirm = (TextView) rootView.findViewById(R.id.tvNPSScoreConfirm);
                        if (tvNPSScoreConfirm != null) {
                            missingId = R.id.tvNPSScoreContent;
                            TextView tvNPSScoreContent = (TextView) rootView.findViewById(R.id.tvNPSScoreContent);
                            if (tvNPSScoreContent != null) {
                                missingId = R.id.tvNPSScoreNo;
                                TextView tvNPSScoreNo = (TextView) rootView.findViewById(R.id.tvNPSScoreNo);
                                if (tvNPSScoreNo != null) {
                                    missingId = R.id.tvNPSScoreTitle;
                                    TextView tvNPSScoreTitle = (TextView) rootView.findViewById(R.id.tvNPSScoreTitle);
                                    if (tvNPSScoreTitle != null) {
                                        missingId = R.id.tvNPSScoreYes;
                                        TextView tvNPSScoreYes = (TextView) rootView.findViewById(R.id.tvNPSScoreYes);
                                        if (tvNPSScoreYes != null) {
                                            missingId = R.id.vNPSScoreHead;
                                            View vNPSScoreHead = rootView.findViewById(R.id.vNPSScoreHead);
                                            if (vNPSScoreHead != null) {
                                                // The root is cast to ConstraintLayout only after
                                                // all ten lookups succeed.
                                                return new DialogNpsBinding((ConstraintLayout) rootView, clNPSDialog, flNPSScoreConfirm, ivNPClose, nsvNPSScore, tvNPSScoreConfirm, tvNPSScoreContent, tvNPSScoreNo, tvNPSScoreTitle, tvNPSScoreYes, vNPSScoreHead);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. For example, if ivNPClose is missing, the first
        // two checks pass, missingId becomes R.id.ivNPClose, control falls out of the nested ifs,
        // and the exception message ends with that id's package:type/entry name.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
