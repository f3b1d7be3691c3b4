/*
 * Binds stub_youths_limit_layout: a ConstraintLayout root with a switch button text, two tip
 * texts, a background view, a Space and a top view. bind checks the six children in order,
 * recording each id in i before its lookup so the NullPointerException names the first missing
 * one. It then builds the binding around the root cast to ConstraintLayout. The inflate overloads
 * inflate detached, attach only when z is true and end in bind.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class StubYouthsLimitLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView btnSwitchLimit;
    @NonNull
    public final TextView tvYouthsTip1;
    @NonNull
    public final TextView tvYouthsTip2;
    @NonNull
    public final View viewBg;
    @NonNull
    public final Space viewSpace;
    @NonNull
    public final View viewTop;

    private StubYouthsLimitLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull View view, @NonNull Space space, @NonNull View view2) {
        this.rootView = constraintLayout;
        this.btnSwitchLimit = textView;
        this.tvYouthsTip1 = textView2;
        this.tvYouthsTip2 = textView3;
        this.viewBg = view;
        this.viewSpace = space;
        this.viewTop = view2;
    }

    @NonNull
    public static StubYouthsLimitLayoutBinding bind(@NonNull View view) {
        // Declared ahead because it is assigned inside the condition below.
        View viewBg;
        int i = R.id.btnSwitchLimit;
        TextView textView = (TextView) view.findViewById(i);
        if (textView != null) {
            i = R.id.tvYouthsTip1;
            TextView textView2 = (TextView) view.findViewById(i);
            if (textView2 != null) {
                i = R.id.tvYouthsTip2;
                TextView textView3 = (TextView) view.findViewById(i);
                // The assignment inside the call runs only when textView3 is non-null, since &&
                // short-circuits; a missing tvYouthsTip2 leaves i at tvYouthsTip2, while a missing
                // view_bg first sets i to view_bg, so the message names the right view in both
                // cases.
                if (textView3 != null && (viewBg = view.findViewById((i = R.id.view_bg))) != null) {
                    i = R.id.view_space;
                    Space space = (Space) view.findViewById(i);
                    if (space != null) {
                        i = R.id.viewTop;
                        View viewTop = view.findViewById(i);
                        if (viewTop != null) {
                            // Reached only when all six lookups succeed; a root that is not a
                            // ConstraintLayout throws ClassCastException here.
                            return new StubYouthsLimitLayoutBinding((ConstraintLayout) view, textView, textView2, textView3, viewBg, space, viewTop);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static StubYouthsLimitLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StubYouthsLimitLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout parameters here; whether the view is attached follows
        // from z.
        View inflate = layoutInflater.inflate(R.layout.stub_youths_limit_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
