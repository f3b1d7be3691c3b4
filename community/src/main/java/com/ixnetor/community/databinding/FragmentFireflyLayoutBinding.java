/*
 * Collects the 16 views of a screen with balance counts, withdraw and exchange entries, and a
 * title bar into public fields. It binds no variables and attaches no listeners. The constructor
 * takes the views from mapBindings, clears the root's binding tag and marks everything dirty.
 * executeBindings then only resets that flag, so the owner reads and updates the views through the
 * fields.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class FragmentFireflyLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView bgCherry;
    @NonNull
    public final FrameLayout enableWithdraw;
    @NonNull
    public final TextView exchangeBaoshi;
    @NonNull
    public final TextView fireflyCount;
    /**
     * Kept as a plain View, like lineCherryWithdraw, so any view type at that id can be cast
     * without error.
     */
    @NonNull
    public final View groupWithdrawCherry;
    @NonNull
    public final ImageView imgCherry;
    @NonNull
    public final ImageView imgYinghuo;
    @NonNull
    public final View lineCherryWithdraw;
    /**
     * Only bit 1 has meaning. The constructor's invalidateAll replaces the initial -1 with 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout totalFirelfy;
    @NonNull
    public final TextView tvCherryTips;
    @NonNull
    public final YzTextView tvCount;
    @NonNull
    public final YzTextView tvTotalCherry;
    @NonNull
    public final TextView withdrawCash;
    @NonNull
    public final TextView withdrawFirefly;
    @NonNull
    public final YZTitleBar yzTitleBar;

    public FragmentFireflyLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 16 covers the root in slot 0 and the 15 ids registered in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.bgCherry = (ImageView) bindings[12];
        this.enableWithdraw = (FrameLayout) bindings[11];
        this.exchangeBaoshi = (TextView) bindings[15];
        this.fireflyCount = (TextView) bindings[8];
        this.groupWithdrawCherry = (View) bindings[5];
        this.imgCherry = (ImageView) bindings[2];
        this.imgYinghuo = (ImageView) bindings[10];
        this.lineCherryWithdraw = (View) bindings[6];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root is the only view located by its tag, so it is the only one whose tag is
        // cleared.
        this.rootLayout.setTag(null);
        this.totalFirelfy = (FrameLayout) bindings[9];
        this.tvCherryTips = (TextView) bindings[4];
        this.tvCount = (YzTextView) bindings[13];
        this.tvTotalCherry = (YzTextView) bindings[7];
        this.withdrawCash = (TextView) bindings[14];
        this.withdrawFirefly = (TextView) bindings[3];
        this.yzTitleBar = (YZTitleBar) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static FragmentFireflyLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other tag causes a RuntimeException
        // naming the tag that was found.
        if ("layout/fragment_firefly_layout_0".equals(view.getTag())) {
            return new FragmentFireflyLayoutBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag and schedules a pass, so hasPendingBindings stays true until
            // that pass runs.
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
        // Accepts every variable id without storing the value, because nothing in this layout
        // reads variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is read and cleared inside one lock, but no view is updated, since there is
        // nothing bound.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

    }

    static {
        sIncludes = null;
        // The slot numbers here must stay in step with the constructor's casts. For example,
        // R.id.enable_withdraw maps to 11, which is cast to FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yz_title_bar, 1);
        sViewsWithIds.put(R.id.img_cherry, 2);
        sViewsWithIds.put(R.id.withdraw_firefly, 3);
        sViewsWithIds.put(R.id.tv_cherry_tips, 4);
        sViewsWithIds.put(R.id.group_withdraw_cherry, 5);
        sViewsWithIds.put(R.id.line_cherry_withdraw, 6);
        sViewsWithIds.put(R.id.tv_total_cherry, 7);
        sViewsWithIds.put(R.id.firefly_count, 8);
        sViewsWithIds.put(R.id.total_firelfy, 9);
        sViewsWithIds.put(R.id.img_yinghuo, 10);
        sViewsWithIds.put(R.id.enable_withdraw, 11);
        sViewsWithIds.put(R.id.bg_cherry, 12);
        sViewsWithIds.put(R.id.tv_count, 13);
        sViewsWithIds.put(R.id.withdraw_cash, 14);
        sViewsWithIds.put(R.id.exchange_baoshi, 15);
    }
}
