/*
 * Captures the views of the real-name approval layout, a title bar, a progress image and several
 * text views, so callers can use them directly through public fields. The layout binds no
 * variables or expressions. Construction marks a full rebind, and executeBindings only clears the
 * flag. bind checks the root view's tag before building an instance.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentRealNameApproveAlipayBinding extends ViewDataBinding {
@SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot, 1 to 9, in the array that mapBindings fills. Slot 0
        // holds the root LinearLayout, which stays private.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.yz_title_bar, 1);
        sViewsWithIds.put(R.id.yziv_approve_progress, 2);
        sViewsWithIds.put(R.id.yztv_submit_info, 3);
        sViewsWithIds.put(R.id.yztv_second_step, 4);
        sViewsWithIds.put(R.id.yztv_user_name, 5);
        sViewsWithIds.put(R.id.yztv_user_idnumber, 6);
        sViewsWithIds.put(R.id.yztv_withdraw_phone_number, 7);
        sViewsWithIds.put(R.id.btn_live_alipay_approve, 8);
        sViewsWithIds.put(R.id.yztv_not_alipay_approve, 9);
    }
    /**
     * Begins at -1 so a binding is reported pending from the start. invalidateAll later replaces
     * this with 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView btnLiveAlipayApprove;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView yzivApproveProgress;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView yztvNotAlipayApprove;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView yztvSecondStep;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView yztvSubmitInfo;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView yztvUserIdnumber;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView yztvUserName;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView yztvWithdrawPhoneNumber;

    public FragmentRealNameApproveAlipayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots, indexes 0 to 9. A slot whose view has a different type than its field's cast
        // throws ClassCastException during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnLiveAlipayApprove = (com.ixnetor.common.ui.widget.YzTextView) bindings[8];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root has its tag reset here.
        this.rootLayout.setTag(null);
        this.yzTitleBar = (com.ixnetor.community.ui.widget.YZTitleBar) bindings[1];
        this.yzivApproveProgress = (com.ixnetor.common.ui.widget.YzImageView) bindings[2];
        this.yztvNotAlipayApprove = (com.ixnetor.common.ui.widget.YzTextView) bindings[9];
        this.yztvSecondStep = (com.ixnetor.common.ui.widget.YzTextView) bindings[4];
        this.yztvSubmitInfo = (com.ixnetor.common.ui.widget.YzTextView) bindings[3];
        this.yztvUserIdnumber = (com.ixnetor.common.ui.widget.YzTextView) bindings[6];
        this.yztvUserName = (com.ixnetor.common.ui.widget.YzTextView) bindings[5];
        this.yztvWithdrawPhoneNumber = (com.ixnetor.common.ui.widget.YzTextView) bindings[7];
        setRootTag(root);
        // Queues the first bind. With nothing to write, that pass just empties mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x1 outright. In this class any nonzero value simply means a pass is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Returns true for any id and stores nothing, since this class keeps no variable
            // fields.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (super gets 0), so change callbacks never request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flags under the same lock the other methods use. No view is written after
            // that.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentRealNameApproveAlipayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag test guards against binding a view inflated from another layout. A null tag also
        // fails, since equals on null returns false.
        if (!"layout/fragment_real_name_approve_alipay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRealNameApproveAlipayBinding(bindingComponent, view);
    }

}
