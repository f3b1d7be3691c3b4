/*
 * Gives typed access to the root LinearLayout and fourteen TextViews of one layout, found once at
 * construction by resource ID. The static table gives each ID a slot from 1 to 14. mapBindings
 * fills a 15-element array with the root in slot 0, and the constructor casts each slot into its
 * field. There are no variables or observed fields, so the rebind cycle only clears a single dirty
 * bit. bind() wraps an existing view after checking its tag.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.community.R;

public class FragmentGashTypeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers follow the order of the IDs in this table, not the order of the fields.
        // Each cast in the constructor must use the slot listed here; for example, tvAlipay reads
        // slot 7 and tvTwXyk reads slot 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_point_card, 1);
        sViewsWithIds.put(R.id.tv_gash_account, 2);
        sViewsWithIds.put(R.id.tv_gash_atm, 3);
        sViewsWithIds.put(R.id.tv_smart_pay, 4);
        sViewsWithIds.put(R.id.tv_zgst, 5);
        sViewsWithIds.put(R.id.tv_union, 6);
        sViewsWithIds.put(R.id.tv_alipay, 7);
        sViewsWithIds.put(R.id.tv_zhdx_mobile, 8);
        sViewsWithIds.put(R.id.tv_zhdx_hinet, 9);
        sViewsWithIds.put(R.id.tv_zhdx_tel, 10);
        sViewsWithIds.put(R.id.tv_cydx, 11);
        sViewsWithIds.put(R.id.tv_twdgd, 12);
        sViewsWithIds.put(R.id.tv_ytdx, 13);
        sViewsWithIds.put(R.id.tv_tw_xyk, 14);
    }

    /**
     * Starts at -1 so a binding is pending from creation. Access is synchronized on this.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvAlipay;
    @NonNull
    public final TextView tvCydx;
    @NonNull
    public final TextView tvGashAccount;
    @NonNull
    public final TextView tvGashAtm;
    @NonNull
    public final TextView tvPointCard;
    @NonNull
    public final TextView tvSmartPay;
    @NonNull
    public final TextView tvTwXyk;
    @NonNull
    public final TextView tvTwdgd;
    @NonNull
    public final TextView tvUnion;
    @NonNull
    public final TextView tvYtdx;
    @NonNull
    public final TextView tvZgst;
    @NonNull
    public final TextView tvZhdxHinet;
    @NonNull
    public final TextView tvZhdxMobile;
    @NonNull
    public final TextView tvZhdxTel;

    public FragmentGashTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 15 is the highest slot, 14, plus one for the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapBindings has read it. setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        this.tvAlipay = (TextView) bindings[7];
        this.tvCydx = (TextView) bindings[11];
        this.tvGashAccount = (TextView) bindings[2];
        this.tvGashAtm = (TextView) bindings[3];
        this.tvPointCard = (TextView) bindings[1];
        this.tvSmartPay = (TextView) bindings[4];
        this.tvTwXyk = (TextView) bindings[14];
        this.tvTwdgd = (TextView) bindings[12];
        this.tvUnion = (TextView) bindings[6];
        this.tvYtdx = (TextView) bindings[13];
        this.tvZgst = (TextView) bindings[5];
        this.tvZhdxHinet = (TextView) bindings[9];
        this.tvZhdxMobile = (TextView) bindings[8];
        this.tvZhdxTel = (TextView) bindings[10];
        setRootTag(root);
        // Leaves 0x1 set and requests a rebind, so hasPendingBindings is true until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist for this layout, yet true is returned for every id and nothing is
        // stored.
        switch (variableId) {
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset under the lock. Resetting is the only work, since
            // nothing is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentGashTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A mismatched or null tag throws, with the tag included in the message.
        if (!"layout/fragment_gash_type_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new FragmentGashTypeBinding(bindingComponent, view);
    }
}
