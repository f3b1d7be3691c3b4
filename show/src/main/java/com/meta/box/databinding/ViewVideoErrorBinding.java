/*
 * Binds the view_video_error layout, whose views are inflated straight into a caller-supplied
 * parent: a retry text, a ConstraintLayout Group, a tip icon, a tip text and a background view.
 * inflate requires the parent, inflates into it and binds against it, so rootView is that parent.
 * bind finds the five children in a fixed order and throws NullPointerException naming the first
 * missing id. Because the views are children of the parent, the caller's container owns them and
 * the binding only holds references.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

import java.util.Objects;

public final class ViewVideoErrorBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Typed as TextView, so any TextView subclass with the btRetry id, a Button included,
     * satisfies the lookup.
     */
    @NonNull
    public final TextView btRetry;

    /**
     * A ConstraintLayout Group applies its visibility and elevation to the views it references, so
     * callers can show or hide those views together.
     */
    @NonNull
    public final Group groupTips;

    @NonNull
    public final AppCompatImageView iconTips;

    @NonNull
    public final AppCompatTextView tvTips;

    @NonNull
    public final View viewErrorBg;

    private ViewVideoErrorBinding(@NonNull View rootView, @NonNull TextView btRetry, @NonNull Group groupTips,
            @NonNull AppCompatImageView iconTips, @NonNull AppCompatTextView tvTips, @NonNull View viewErrorBg) {
        this.rootView = rootView;
        this.btRetry = btRetry;
        this.groupTips = groupTips;
        this.iconTips = iconTips;
        this.tvTips = tvTips;
        this.viewErrorBg = viewErrorBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVideoErrorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails early with the message parent, since this layout can only be inflated into an
        // existing container.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate with a non-null root attaches the new views to parent, so no
        // addView step follows.
        inflater.inflate(R.layout.view_video_error, parent);
        // Binding searches the whole parent; if it already holds views with these ids, the first
        // match in child order is bound, so inflating twice into one parent binds the earlier
        // views.
        return bind(parent);
    }

    @NonNull
    public static ViewVideoErrorBinding bind(@NonNull View rootView) {
        // On a missing view, leave the block and report the id last looked up.
        int id;
        // Trace: if btRetry, groupTips and iconTips are found but tvTips is missing, id still
        // holds R.id.tvTips at the break and the message names tvTips.
        missingId: {
            id = R.id.btRetry;
            TextView btRetry = rootView.findViewById(id);
            if (btRetry != null) {
                id = R.id.groupTips;
                Group groupTips = rootView.findViewById(id);
                if (groupTips != null) {
                    id = R.id.iconTips;
                    AppCompatImageView iconTips = rootView.findViewById(id);
                    if (iconTips != null) {
                        id = R.id.tvTips;
                        AppCompatTextView tvTips = rootView.findViewById(id);
                        if (tvTips != null) {
                            id = R.id.viewErrorBg;
                            View viewErrorBg = rootView.findViewById(id);
                            if (viewErrorBg != null) {
                                // rootView is passed without a cast, so bind accepts any View that
                                // contains the five ids.
                                return new ViewVideoErrorBinding(rootView, btRetry, groupTips, iconTips, tvTips, viewErrorBg);
                            } else
                                break missingId;
                        } else
                            break missingId;
                    } else
                        break missingId;
                } else
                    break missingId;
            } else
                break missingId;
        }
        // Reached only through a break; the resource name of the failed id forms the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
