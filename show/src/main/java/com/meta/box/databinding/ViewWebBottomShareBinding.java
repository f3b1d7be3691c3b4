/*
 * Binds a bottom bar layout of two text views to typed fields so callers avoid repeated
 * findViewById lookups. Each inflate overload inflates the layout and hands the root to bind,
 * which checks both children and builds the binding. getRoot returns that root.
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

import com.telriro.show.R;

public final class ViewWebBottomShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvWebShare;
    @NonNull
    public final TextView tvWebSkip;

    private ViewWebBottomShareBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWebShare, @NonNull TextView tvWebSkip) {
        this.rootView = rootView;
        this.tvWebShare = tvWebShare;
        this.tvWebSkip = tvWebSkip;
    }

    @NonNull
    public static ViewWebBottomShareBinding bind(@NonNull View view) {
        // i holds the ID being looked up, so the exception names the first child that is missing.
        // When both children are present, the root must be a LinearLayout or the cast fails.
        int i = R.id.tv_web_share;
        TextView tvWebShare = (TextView) view.findViewById(R.id.tv_web_share);
        if (tvWebShare != null) {
            i = R.id.tv_web_skip;
            TextView tvWebSkip = (TextView) view.findViewById(R.id.tv_web_skip);
            if (tvWebSkip != null) {
                return new ViewWebBottomShareBinding((LinearLayout) view, tvWebShare, tvWebSkip);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewWebBottomShareBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attach, so the caller must add getRoot to a view tree
        // itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewWebBottomShareBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches here. The view is added by hand only when attachToParent is
        // true, which then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.view_web_bottom_share, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
