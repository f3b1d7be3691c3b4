/*
 * Inflates a title bar holding a back button, a title and a divider into this frame. It checks
 * that all three views exist, binds them, and then applies a title and divider visibility from XML
 * attributes. Every other method reads through the binding set in the constructor, so each one
 * relies on construction having succeeded. Back clicks take either a plain OnClickListener or a
 * Kotlin function wrapped in a FunctionOnClickListener.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.ext.ViewExtKt;
import com.meta.box.Styleable;
import com.meta.box.databinding.ViewTitleBarBinding;
import com.meta.box.ui.listener.FunctionOnClickListener;
import com.telriro.show.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TitleBarLayout extends FrameLayout {
    public ViewTitleBarBinding binding;

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflated with attachToRoot false and then added explicitly, so the layout's root becomes
        // the single child of this frame.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_title_bar, this, false);
        addView(view);
        // Each required view is looked up in turn; the id of the first missing one is reported below.
        int missingId = R.id.ib_back;
        ImageButton backButton = view.findViewById(R.id.ib_back);
        if (backButton != null) {
            missingId = R.id.tv_title;
            TextView title = view.findViewById(R.id.tv_title);
            if (title != null) {
                missingId = R.id.view_title_divider;
                View divider = view.findViewById(R.id.view_title_divider);
                if (divider != null) {
                    ViewTitleBarBinding binding = ViewTitleBarBinding.bind(view);
                    this.binding = binding;
                    // Without attributes the title and divider keep whatever the inflated layout
                    // gives them.
                    if (attrs != null) {
                        TypedArray array = context.obtainStyledAttributes(attrs, Styleable.TITLE_BAR_LAYOUT);
                        setTitle(array.getString(1));
                        // Index 1 is the title, which is null when unset, and index 0 is the
                        // divider flag, which defaults to true so the divider shows unless turned
                        // off.
                        setDividerVisibility(array.getBoolean(0, true));
                        array.recycle();
                    }
                    return;
                }
            }
        }
        // For example, if ib_back is found but tv_title is not, missingId holds tv_title's id, and
        // the exception message names that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private final void setDividerVisibility(boolean visible) {
        View divider = binding.viewTitleDivider;
        ViewExtKt.visibleOrGone(divider, visible);
    }

    private final void setTitle(String title) {
        TextView titleView = binding.tvTitle;
        titleView.setText(title);
    }

    /**
     * setTitle is private, so callers change the title's text or style through this view.
     */
    public final TextView getTitleView() {
        TextView titleView = binding.tvTitle;
        return titleView;
    }

    public final void setOnBackClickedListener(Function1<? super View, Unit> listener) {
        binding.ibBack.setOnClickListener(new FunctionOnClickListener(listener));
    }

    public final void setOnBackClickedListener(View.OnClickListener listener) {
        binding.ibBack.setOnClickListener(listener);
    }
}
