/*
 * Gives typed access to the views of the dialog_virtual_simple layout: a FrameLayout root with
 * left and right text buttons, content and title text, a state icon and two plain View lines. The
 * inflate overloads produce the layout and feed its root to bind. bind finds all seven children by
 * id and returns a holder only when each is present, so the fields can be used without null
 * checks.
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

import com.telriro.show.R;

public final class DialogVirtualSimpleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView btnLeft;
    @NonNull
    public final TextView btnRight;
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView ivState;
    /**
     * Typed as a plain View, so bind accepts any view type with this id.
     */
    @NonNull
    public final View lineHorizontal;
    @NonNull
    public final TextView title;
    @NonNull
    public final View vDivider;

    private DialogVirtualSimpleBinding(@NonNull FrameLayout rootView, @NonNull TextView btnLeft, @NonNull TextView btnRight, @NonNull TextView content, @NonNull ImageView ivState, @NonNull View lineHorizontal, @NonNull TextView title, @NonNull View vDivider) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.content = content;
        this.ivState = ivState;
        this.lineHorizontal = lineHorizontal;
        this.title = title;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Seven nested lookups each set id first, so a null at any depth ends the chain with id naming
     * that child. For instance, if line_horizontal is missing, btnLeft through ivState were found,
     * title and v_divider are skipped, and the message names line_horizontal. content and title
     * use ids from the separately named R class, unlike the rest.
     */
    @NonNull
    public static DialogVirtualSimpleBinding bind(@NonNull View view) {
        int id = R.id.btnLeft;
        TextView btnLeft = view.findViewById(R.id.btnLeft);
        if (btnLeft != null) {
            id = R.id.btnRight;
            TextView btnRight = view.findViewById(R.id.btnRight);
            if (btnRight != null) {
                id = com.kwad.sdk.R.id.content;
                TextView content = view.findViewById(com.kwad.sdk.R.id.content);
                if (content != null) {
                    id = R.id.ivState;
                    ImageView ivState = view.findViewById(R.id.ivState);
                    if (ivState != null) {
                        id = R.id.line_horizontal;
                        View lineHorizontal = view.findViewById(R.id.line_horizontal);
                        if (lineHorizontal != null) {
                            id = com.kwad.sdk.R.id.title;
                            TextView title = view.findViewById(com.kwad.sdk.R.id.title);
                            if (title != null) {
                                id = R.id.v_divider;
                                View vDivider = view.findViewById(R.id.v_divider);
                                if (vDivider != null) {
                                    return new DialogVirtualSimpleBinding((FrameLayout) view, btnLeft, btnRight, content, ivState, lineHorizontal, title, vDivider);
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
    public static DialogVirtualSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVirtualSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The tree is inflated unattached and added to viewGroup only on request, so the view
        // handed to bind is always this layout's root.
        View infalte = inflater.inflate(R.layout.dialog_virtual_simple, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(infalte);
        }
        return bind(infalte);
    }
}
