/*
 * Binds the gemstone purchase layout, which has no variables and includes a pay_type_layout whose
 * binding is exposed as payType. The dirty state and the pending-binding check are combined with
 * payType's, so invalidating or executing this binding also invalidates or executes the included
 * one. The other views are exposed as fields for callers to use directly.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class FragmentBuyGemstoneBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(8);
        // The include sits in container index 1 under the name pay_type_layout, fills binding slot
        // 3, and uses R.layout.pay_type_layout.
        sIncludes.setIncludes(1, new String[]{"pay_type_layout"}, new int[]{3}, new int[]{R.layout.pay_type_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_safe_shield, 2);
        sViewsWithIds.put(R.id.yzTitleBar, 4);
        sViewsWithIds.put(R.id.tv_my_diamond_count, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.ll_exchange, 7);
    }

    @NonNull
    public final LinearLayout llExchange;
    @Nullable
    public final View llSafeShield;
    @Nullable
    public final PayTypeLayoutBinding payType;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    private long mDirtyFlags = -1;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final YzTextView tvMyDiamondCount;
    @NonNull
    public final YZTitleBar yzTitleBar;

    public FragmentBuyGemstoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The one observable local field is the included payType binding, watched as field 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.llExchange = (LinearLayout) bindings[7];
        this.llSafeShield = (View) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.payType = (PayTypeLayoutBinding) bindings[3];
        // Registers payType as contained, so its changes arrive here through onFieldChange as
        // local field 0.
        setContainedBinding(this.payType);
        this.recyclerView = (RecyclerView) bindings[6];
        this.tvMyDiamondCount = (YzTextView) bindings[5];
        this.yzTitleBar = (YZTitleBar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind. Bit 1 marks a change reported by payType.
            this.mDirtyFlags = 2;
        }
        // Invalidating cascades to the included binding, so both are rebound together.
        this.payType.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included one has pending work.
        return this.payType.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are stored. Every id reports as set, and the value is not kept.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePayType((PayTypeLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePayType(PayTypeLayoutBinding PayType, int fieldId) {
        // Only fieldId 0, a change of the whole included binding, marks this one dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs any pending bindings of the included layout, the only work this binding does.
        executeBindingsOn(this.payType);
    }

    @NonNull
    public static FragmentBuyGemstoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. Otherwise a RuntimeException is thrown.
        if ("layout/fragment_buy_gemstone_0".equals(view.getTag())) {
            return new FragmentBuyGemstoneBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }
}
