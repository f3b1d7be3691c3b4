/*
 * Captures the views of the real-name info submission layout: a progress image, status texts, four
 * CenterEditText inputs, a verification-code row and a submit button. No variable or expression is
 * bound and no listener is attached to the inputs, so text typed into them reaches no field
 * through this class. The dirty-flag cycle runs only to clear the initial full-rebind mark. bind
 * verifies the root view's tag first.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentRealNameApproveSubmitInfoBinding extends ViewDataBinding {
@SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 12 give where each id's view sits in the mapBindings array. Slot 0 is the
        // private root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.yziv_approve_progress, 1);
        sViewsWithIds.put(R.id.yztv_submit_info, 2);
        sViewsWithIds.put(R.id.yztv_second_step, 3);
        sViewsWithIds.put(R.id.yzedit_user_name, 4);
        sViewsWithIds.put(R.id.yzedit_user_idnumber, 5);
        sViewsWithIds.put(R.id.yztv_withdraw_phone_number, 6);
        sViewsWithIds.put(R.id.yzedit_withdraw_phone_number, 7);
        sViewsWithIds.put(R.id.yztv_change_phoneNumber, 8);
        sViewsWithIds.put(R.id.linear_verification_code, 9);
        sViewsWithIds.put(R.id.yzedit_verification_code, 10);
        sViewsWithIds.put(R.id.yztv_get_verification_code, 11);
        sViewsWithIds.put(R.id.btn_live_approve_submit, 12);
    }
    /**
     * Initially -1 so hasPendingBindings returns true before construction finishes. The
     * constructor's invalidateAll then sets 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView btnLiveApproveSubmit;
    @NonNull
    public final android.widget.LinearLayout linearVerificationCode;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.ixnetor.community.ui.widget.CenterEditText yzeditUserIdnumber;
    @NonNull
    public final com.ixnetor.community.ui.widget.CenterEditText yzeditUserName;
    @NonNull
    public final com.ixnetor.community.ui.widget.CenterEditText yzeditVerificationCode;
    @NonNull
    public final com.ixnetor.community.ui.widget.CenterEditText yzeditWithdrawPhoneNumber;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView yzivApproveProgress;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView yztvChangePhoneNumber;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView yztvGetVerificationCode;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView yztvSecondStep;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView yztvSubmitInfo;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView yztvWithdrawPhoneNumber;

    public FragmentRealNameApproveSubmitInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots, indexes 0 to 12. The index in each cast must match sViewsWithIds, and a
        // type mismatch with the layout throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnLiveApproveSubmit = (com.ixnetor.common.ui.widget.YzTextView) bindings[12];
        this.linearVerificationCode = (android.widget.LinearLayout) bindings[9];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is reset to null once the root is captured.
        this.rootLayout.setTag(null);
        this.yzeditUserIdnumber = (com.ixnetor.community.ui.widget.CenterEditText) bindings[5];
        this.yzeditUserName = (com.ixnetor.community.ui.widget.CenterEditText) bindings[4];
        this.yzeditVerificationCode = (com.ixnetor.community.ui.widget.CenterEditText) bindings[10];
        this.yzeditWithdrawPhoneNumber = (com.ixnetor.community.ui.widget.CenterEditText) bindings[7];
        this.yzivApproveProgress = (com.ixnetor.common.ui.widget.YzImageView) bindings[1];
        this.yztvChangePhoneNumber = (com.ixnetor.common.ui.widget.YzTextView) bindings[8];
        this.yztvGetVerificationCode = (com.ixnetor.common.ui.widget.YzTextView) bindings[11];
        this.yztvSecondStep = (com.ixnetor.common.ui.widget.YzTextView) bindings[3];
        this.yztvSubmitInfo = (com.ixnetor.common.ui.widget.YzTextView) bindings[2];
        this.yztvWithdrawPhoneNumber = (com.ixnetor.common.ui.widget.YzTextView) bindings[6];
        setRootTag(root);
        // Requests the first bind, which only clears the pending flag because executeBindings
        // writes nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending, so assigning 0x1 is enough.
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
            // Every id is accepted and nothing is stored, so a caller sees success even though no
            // view changes.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, since super receives 0 fields, so this never asks for
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock leaves hasPendingBindings false once
            // the pass completes. There are no bound views to update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentRealNameApproveSubmitInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with another tag, or with no tag, throws a RuntimeException that reports the tag
        // found instead of returning a binding.
        if (!"layout/fragment_real_name_approve_submit_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRealNameApproveSubmitInfoBinding(bindingComponent, view);
    }

}
