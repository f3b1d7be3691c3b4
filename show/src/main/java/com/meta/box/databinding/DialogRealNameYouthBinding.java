/*
 * Binds the dialog_real_name_youth layout: either inflate overload builds the view tree and passes
 * its root to bind, which looks up all eight child views by id and stores them in public final
 * fields alongside the root. The private constructor leaves bind as the only way to obtain an
 * instance, so every instance holds non-null references to each child. A missing child stops
 * binding with an exception instead of yielding a partly filled object.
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

public final class DialogRealNameYouthBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView btnLeft;
    @NonNull
    public final TextView btnRight;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView desc;
    @NonNull
    public final ImageView ivState;
    @NonNull
    public final View lineHorizontal;
    @NonNull
    public final TextView title;
    @NonNull
    public final View vDivider;

    private DialogRealNameYouthBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLeft, @NonNull TextView btnRight, @NonNull TextView content, @NonNull TextView desc, @NonNull ImageView ivState, @NonNull View lineHorizontal, @NonNull TextView title, @NonNull View vDivider) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.content = content;
        this.desc = desc;
        this.ivState = ivState;
        this.lineHorizontal = lineHorizontal;
        this.title = title;
        this.vDivider = vDivider;
    }

    @NonNull
    public static DialogRealNameYouthBinding bind(@NonNull View rootView) {
        // i is reassigned just before each lookup, so on the first null result control drops out
        // of the nested ifs and the throw reports that id. For example, with btnLeft and btnRight
        // present but content absent, the message names R.id.content and no later ids are looked
        // up.
        int i = R.id.btnLeft;
        TextView btnLeft = (TextView) rootView.findViewById(R.id.btnLeft);
        if (btnLeft != null) {
            i = R.id.btnRight;
            TextView btnRight = (TextView) rootView.findViewById(R.id.btnRight);
            if (btnRight != null) {
                i = R.id.content;
                TextView content = (TextView) rootView.findViewById(R.id.content);
                if (content != null) {
                    i = R.id.desc;
                    TextView desc = (TextView) rootView.findViewById(R.id.desc);
                    if (desc != null) {
                        i = R.id.ivState;
                        ImageView ivState = (ImageView) rootView.findViewById(R.id.ivState);
                        if (ivState != null) {
                            i = R.id.line_horizontal;
                            View lineHorizontal = rootView.findViewById(R.id.line_horizontal);
                            if (lineHorizontal != null) {
                                i = R.id.title;
                                TextView title = (TextView) rootView.findViewById(R.id.title);
                                if (title != null) {
                                    i = R.id.v_divider;
                                    View vDivider = rootView.findViewById(R.id.v_divider);
                                    if (vDivider != null) {
                                        // The root cast fails with ClassCastException unless the
                                        // view given to bind is a ConstraintLayout.
                                        return new DialogRealNameYouthBinding((ConstraintLayout) rootView, btnLeft, btnRight, content, desc, ivState, lineHorizontal, title, vDivider);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogRealNameYouthBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no layout params for the root, so the layout_
        // attributes on the root in the XML are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRealNameYouthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup view, boolean attachToParent) {
        // Attaching is never left to the inflater, so it returns the inflated layout root rather
        // than the parent. The parent only supplies layout params, and a true attachToParent with
        // a null parent throws NullPointerException at addView.
        View inflate = inflater.inflate(R.layout.dialog_real_name_youth, view, false);
        if (attachToParent) {
            view.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
