/*
 * Gives typed access to the views of the dialog_youths_limit_notice layout: a ConstraintLayout
 * root with three text views, two image views and three plain views. The inflate overloads create
 * that layout and pass its root to bind. bind checks all eight children by id and constructs the
 * holder only when every one is found.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class DialogYouthsLimitNoticeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View bottomSpace;
    /**
     * An ImageView even though its name starts with tv; bind looks it up as one.
     */
    @NonNull
    public final ImageView tvAdvice;
    @NonNull
    public final TextView tvEnter;
    @NonNull
    public final TextView tvKnow;
    @NonNull
    public final TextView tvNotice;
    @NonNull
    public final View viewBg;
    @NonNull
    public final View viewSpace;
    @NonNull
    public final ImageView viewTop;

    private DialogYouthsLimitNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomSpace, @NonNull ImageView tvAdvice, @NonNull TextView tvEnter, @NonNull TextView tvKnow, @NonNull TextView tvNotice, @NonNull View viewBg, @NonNull View viewSpace, @NonNull ImageView viewTop) {
        this.rootView = rootView;
        this.bottomSpace = bottomSpace;
        this.tvAdvice = tvAdvice;
        this.tvEnter = tvEnter;
        this.tvKnow = tvKnow;
        this.tvNotice = tvNotice;
        this.viewBg = viewBg;
        this.viewSpace = viewSpace;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Eight lookups are nested in field order, each preceded by updating id. A missing tvKnow, for
     * example, leaves the first three found, skips tvNotice through view_top, and throws with
     * tvKnow's resource name. Ids mix camelCase names such as tvAdvice and viewSpace with
     * snake_case ones such as view_bg and view_top.
     */
    @NonNull
    public static DialogYouthsLimitNoticeBinding bind(@NonNull View view) {
        int id = R.id.bottomSpace;
        View bottomSpace = view.findViewById(R.id.bottomSpace);
        if (bottomSpace != null) {
            id = R.id.tvAdvice;
            ImageView tvAdvice = view.findViewById(R.id.tvAdvice);
            if (tvAdvice != null) {
                id = R.id.tvEnter;
                TextView tvEnter = view.findViewById(R.id.tvEnter);
                if (tvEnter != null) {
                    id = R.id.tvKnow;
                    TextView tvKnow = view.findViewById(R.id.tvKnow);
                    if (tvKnow != null) {
                        id = R.id.tvNotice;
                        TextView tvNotice = view.findViewById(R.id.tvNotice);
                        if (tvNotice != null) {
                            id = R.id.view_bg;
                            View viewBg = view.findViewById(R.id.view_bg);
                            if (viewBg != null) {
                                id = R.id.viewSpace;
                                View viewSpace = view.findViewById(R.id.viewSpace);
                                if (viewSpace != null) {
                                    id = R.id.view_top;
                                    ImageView viewTop = view.findViewById(R.id.view_top);
                                    if (viewTop != null) {
                                        // The root cast comes last, after all eight children are
                                        // confirmed, so a wrong root type surfaces as a
                                        // ClassCastException, not the missing-view exception.
                                        return new DialogYouthsLimitNoticeBinding((ConstraintLayout) view, bottomSpace, tvAdvice, tvEnter, tvKnow, tvNotice, viewBg, viewSpace, viewTop);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogYouthsLimitNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent without attaching, so the root is returned standalone with no
        // parent-supplied layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogYouthsLimitNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // attachToRoot is handled by addView below, so bind always receives the layout root
        // instead of viewGroup.
        View infalte = inflater.inflate(R.layout.dialog_youths_limit_notice, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(infalte);
        }
        return bind(infalte);
    }
}
