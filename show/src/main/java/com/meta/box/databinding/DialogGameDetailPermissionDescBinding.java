/*
 * Binds the dialog_game_detail_permission_desc layout to one typed field per required view, with a
 * LinearLayout as root. inflate creates the view tree and hands it to bind. bind checks the four
 * ids in order (title_bar, tv_developer, tv_private_protocol, tv_version) and builds the instance
 * only when all are present.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.TitleBarLayout;
import com.telriro.show.R;

public final class DialogGameDetailPermissionDescBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBarLayout titleBar;

    @NonNull
    public final TextView tvDeveloper;

    @NonNull
    public final TextView tvPrivateProtocol;

    @NonNull
    public final TextView tvVersion;

    /**
     * Private, so bind is the only way in and every field it sets is known to be non-null.
     */
    private DialogGameDetailPermissionDescBinding(@NonNull LinearLayout rootView, @NonNull TitleBarLayout titleBar, @NonNull TextView tvDeveloper, @NonNull TextView tvPrivateProtocol, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvDeveloper = tvDeveloper;
        this.tvPrivateProtocol = tvPrivateProtocol;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGameDetailPermissionDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params during inflation but is not attached by the inflater;
     * attachToParent controls a separate addView, which needs a non-null parent.
     */
    @NonNull
    public static DialogGameDetailPermissionDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_game_detail_permission_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGameDetailPermissionDescBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.title_bar;
            // findViewById casts its result to the assigned type, so a view with this id that is
            // not a TitleBarLayout throws ClassCastException instead of breaking out.
            TitleBarLayout titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_developer;
            TextView tvDeveloper = rootView.findViewById(id);
            if (tvDeveloper == null) {
                break missingId;
            }

            id = R.id.tv_private_protocol;
            TextView tvPrivateProtocol = rootView.findViewById(id);
            if (tvPrivateProtocol == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            // Reached only when none of the four lookups broke out; the root must be a
            // LinearLayout for the cast to succeed.
            return new DialogGameDetailPermissionDescBinding((LinearLayout) rootView, titleBar,
                    tvDeveloper, tvPrivateProtocol, tvVersion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
