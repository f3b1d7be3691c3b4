/*
 * Holds typed references to the post-registration screen's views. The constructor collects the
 * root ConstraintLayout and eight id-tagged children in one pass and exposes the children as
 * public fields. The binding has no variables or observed fields, so its dirty flags track a
 * single invalidation bit and executeBindings updates no view. bind guards construction with a
 * check on the root's layout tag.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentAfterRegisterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots for mapBindings. Slots 1 to 8 follow the order here and slot 0 is
        // the root, which is why the constructor asks for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_after_register_skip, 1);
        sViewsWithIds.put(R.id.tv_after_register_congratulation, 2);
        sViewsWithIds.put(R.id.tv_after_register_nickname_avatar, 3);
        sViewsWithIds.put(R.id.img_after_register_avatar, 4);
        sViewsWithIds.put(R.id.tv_after_register_avatar, 5);
        sViewsWithIds.put(R.id.et_after_register_nickname, 6);
        sViewsWithIds.put(R.id.line_after_register_nickname, 7);
        sViewsWithIds.put(R.id.tv_after_register_next, 8);
    }
    // views
    @NonNull
    public final com.ixnetor.community.ui.widget.YzLengthLimitEditText etAfterRegisterNickname;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView imgAfterRegisterAvatar;
    @NonNull
    public final android.widget.ImageView lineAfterRegisterNickname;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvAfterRegisterAvatar;
    @NonNull
    public final android.widget.TextView tvAfterRegisterCongratulation;
    @NonNull
    public final android.widget.TextView tvAfterRegisterNext;
    @NonNull
    public final android.widget.TextView tvAfterRegisterNicknameAvatar;
    @NonNull
    public final android.widget.TextView tvAfterRegisterSkip;
    /**
     * -1 sets every bit, so the binding is pending from creation; invalidateAll then narrows the
     * flags to 0x1.
     */
    private long mDirtyFlags = -1;
    public FragmentAfterRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count must exceed the highest index used, 8. Each cast below assumes the view
        // in that slot has the declared type, and throws ClassCastException here if it does not.
        final Object[] bindings = mapBindings(bindingComponent, root, 9
                , sIncludes, sViewsWithIds);
        this.etAfterRegisterNickname = (com.ixnetor.community.ui.widget.YzLengthLimitEditText) bindings[6];
        this.imgAfterRegisterAvatar = (com.ixnetor.common.ui.widget.YzImageView) bindings[4];
        this.lineAfterRegisterNickname = (android.widget.ImageView) bindings[7];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's layout tag after collection; setRootTag then associates this binding
        // with the root.
        this.mboundView0.setTag(null);
        this.tvAfterRegisterAvatar = (android.widget.TextView) bindings[5];
        this.tvAfterRegisterCongratulation = (android.widget.TextView) bindings[2];
        this.tvAfterRegisterNext = (android.widget.TextView) bindings[8];
        this.tvAfterRegisterNicknameAvatar = (android.widget.TextView) bindings[3];
        this.tvAfterRegisterSkip = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single bit this binding uses, so assignment is enough where other
                // bindings would OR.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // True between an invalidateAll and the next executeBindings, and false once the flags are
        // zeroed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set and the value is discarded, since the layout has no
        // variables to hold.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observable field is ever registered with this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags under the lock keeps a concurrent invalidateAll from being lost; the
        // copied flags drive nothing, since no view is bound to data.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentAfterRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails here with its actual tag in the message.
        if (!"layout/fragment_after_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAfterRegisterBinding(bindingComponent, view);
    }
}
