/*
 * Compound view pairing a game icon with its name, inflated from a merge layout into this
 * ConstraintLayout. Every constructor runs init, which reads the icon size, name padding and text
 * size from the layout's attributes. Callers then load images into the view returned by getIcon
 * and set the text through setName.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meta.box.util.extension.CoroutineUtils;

import com.meta.box.R;
import com.meta.box.databinding.MergeGameIconNameLayoutBinding;

public final class GameIconNameLayout extends ConstraintLayout {
    /**
     * Set by init in every constructor, so it is non-null once construction returns.
     */
    private MergeGameIconNameLayoutBinding binding;

    public GameIconNameLayout(Context context) {
        super(context);
        init(context, null);
    }

    public GameIconNameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    private final void init(Context context, AttributeSet attributeSet) {
        this.binding = MergeGameIconNameLayoutBinding.inflate(LayoutInflater.from(context), this);
        // Without an attribute set, as with the one-argument constructor, the merge layout's own
        // sizes stay in place.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.GameIconNameLayout);
            // Text size comes from attribute index 2 and defaults to 12sp in pixels plus 0.5. It
            // stays a float, so at a scaled density of 2 the default is 24.5 px.
            float dimension = obtainStyledAttributes.getDimension(2, (context.getResources().getDisplayMetrics().scaledDensity * 12.0f) + 0.5f);
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Icon size comes from attribute index 0 and defaults to 50dp. The int cast truncates,
            // so at density 2 the 100.5 default becomes 100 px.
            int iconSize = (int) obtainStyledAttributes.getDimension(0, (50.0f * displayMetrics.density) + 0.5f);
            // Horizontal padding for the name comes from attribute index 1 and defaults to 5dp,
            // which is 10 px at density 2 after truncation.
            int namePadding = (int) obtainStyledAttributes.getDimension(1, (context.getResources().getDisplayMetrics().density * 5.0f) + 0.5f);
            ImageView ivIcon = this.binding.ivIcon;
            CoroutineUtils.setViewSize(ivIcon, iconSize);
            TextView tvName = this.binding.tvName;
            int paddingTop = tvName.getPaddingTop();
            // Only the left and right padding change; the top and bottom padding keep the layout's
            // values.
            tvName.setPadding(namePadding, paddingTop, namePadding, this.binding.tvName.getPaddingBottom());
            // Pixels, since the dimension has already been converted.
            this.binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
            // Recycled only after every attribute has been read.
            obtainStyledAttributes.recycle();
        }
    }

    public final ImageView getIcon() {
        ImageView ivIcon = this.binding.ivIcon;
        return ivIcon;
    }

    public final void setName(String str) {
        TextView tvName = this.binding.tvName;
        if (str == null) {
            str = "";
        }
        tvName.setText(str);
    }

    public GameIconNameLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet);
    }

    public GameIconNameLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        init(context, attributeSet);
    }
}
