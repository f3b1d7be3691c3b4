/*
 * Holds references to the 12 views of a layout showing a balance, help, exchange, transfer and
 * service entries under a title bar. It binds no variables and no listeners. The constructor fills
 * the fields from mapBindings and calls invalidateAll. executeBindings only clears the pending
 * flag, so the views are used directly by whatever code owns this binding.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class FragmentExchangeGoldFireflyLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView bgGoldFireflyBottom;
    @NonNull
    public final YzImageView imgBg;
    @NonNull
    public final ImageView imgGoldFirefly;
    @NonNull
    public final YzImageView imgHelp;
    /**
     * Only bit 1 is used, and it is set by invalidateAll. The initial -1 is replaced in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final YzTextView tvExchange;
    @NonNull
    public final YzTextView tvGoldFirefly;
    @NonNull
    public final TextView tvGoldFireflyTitle;
    @NonNull
    public final YzTextView tvService;
    @NonNull
    public final YzTextView tvTransfer;
    @NonNull
    public final YZTitleBar yzTitleBar;

    public FragmentExchangeGoldFireflyLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 receives the root through its tag, and slots 1 to 11 are found by the ids in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.bgGoldFireflyBottom = (ImageView) bindings[8];
        this.imgBg = (YzImageView) bindings[7];
        this.imgGoldFirefly = (ImageView) bindings[2];
        this.imgHelp = (YzImageView) bindings[5];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root carries a binding tag here, so it is the only view whose tag is cleared.
        this.rootLayout.setTag(null);
        this.rlTop = (RelativeLayout) bindings[6];
        this.tvExchange = (YzTextView) bindings[9];
        this.tvGoldFirefly = (YzTextView) bindings[3];
        this.tvGoldFireflyTitle = (TextView) bindings[4];
        this.tvService = (YzTextView) bindings[11];
        this.tvTransfer = (YzTextView) bindings[10];
        this.yzTitleBar = (YZTitleBar) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static FragmentExchangeGoldFireflyLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including none, throws, so this binding cannot attach to a different
        // layout's root.
        if ("layout/fragment_exchange_gold_firefly_layout_0".equals(view.getTag())) {
            return new FragmentExchangeGoldFireflyLayoutBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag makes hasPendingBindings return true until the next executeBindings
            // runs.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything, because the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask is the whole pass: there are no expressions or listeners to apply.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

    }

    static {
        sIncludes = null;
        // Each id maps to the slot the constructor casts from. For example, R.id.yzTitleBar maps
        // to 1, which is read as the YZTitleBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yzTitleBar, 1);
        sViewsWithIds.put(R.id.img_gold_firefly, 2);
        sViewsWithIds.put(R.id.tv_gold_firefly, 3);
        sViewsWithIds.put(R.id.tv_gold_firefly_title, 4);
        sViewsWithIds.put(R.id.img_help, 5);
        sViewsWithIds.put(R.id.rl_top, 6);
        sViewsWithIds.put(R.id.img_bg, 7);
        sViewsWithIds.put(R.id.bg_gold_firefly_bottom, 8);
        sViewsWithIds.put(R.id.tv_exchange, 9);
        sViewsWithIds.put(R.id.tv_transfer, 10);
        sViewsWithIds.put(R.id.tv_service, 11);
    }
}
