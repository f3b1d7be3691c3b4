/*
 * Gives typed access to the views of the dialog_virtual_simple2 layout: a FrameLayout root holding
 * two button-like text views, content and title text views, a close icon and a state icon. inflate
 * creates the layout and passes its root to bind. bind resolves all six children and builds the
 * holder only when none is missing.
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

public final class DialogVirtualSimple2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView btnBottom;
    @NonNull
    public final TextView btnTop;
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivState;
    @NonNull
    public final TextView title;

    private DialogVirtualSimple2Binding(@NonNull FrameLayout rootView, @NonNull TextView btnBottom, @NonNull TextView btnTop, @NonNull TextView content, @NonNull ImageView ivClose, @NonNull ImageView ivState, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnBottom = btnBottom;
        this.btnTop = btnTop;
        this.content = content;
        this.ivClose = ivClose;
        this.ivState = ivState;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Four ids come from the app's R class, but content and title are resolved through the
     * separately named R class written out in full, so the layout must use those exact id values.
     * On a failed lookup the message is still built from view's resources and names whichever
     * child id was last assigned.
     */
    @NonNull
    public static DialogVirtualSimple2Binding bind(@NonNull View view) {
        int id = R.id.btnBottom;
        TextView btnBottom = view.findViewById(R.id.btnBottom);
        if (btnBottom != null) {
            id = R.id.btnTop;
            TextView btnTop = view.findViewById(R.id.btnTop);
            if (btnTop != null) {
                id = com.kwad.sdk.R.id.content;
                TextView content = view.findViewById(com.kwad.sdk.R.id.content);
                if (content != null) {
                    id = R.id.ivClose;
                    ImageView ivClose = view.findViewById(R.id.ivClose);
                    if (ivClose != null) {
                        id = R.id.ivState;
                        ImageView ivState = view.findViewById(R.id.ivState);
                        if (ivState != null) {
                            id = com.kwad.sdk.R.id.title;
                            TextView title = view.findViewById(com.kwad.sdk.R.id.title);
                            if (title != null) {
                                // Because the cast happens here, a non-FrameLayout root passes
                                // every lookup and then fails with a ClassCastException rather
                                // than the missing-view exception.
                                return new DialogVirtualSimple2Binding((FrameLayout) view, btnBottom, btnTop, content, ivClose, ivState, title);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogVirtualSimple2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVirtualSimple2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // viewGroup only lends layout parameters during inflation. Attaching happens below, and
        // only when attachToRoot is true.
        View infalte = inflater.inflate(R.layout.dialog_virtual_simple2, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(infalte);
        }
        return bind(infalte);
    }
}
