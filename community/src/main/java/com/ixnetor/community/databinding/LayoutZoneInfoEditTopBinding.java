/*
 * Connects a click on the root row to setHeaderPhoto on the fragment stored as this binding's
 * variable. The constructor maps the row and its image view, builds a single callback with source
 * id 1 and queues a pass. executeBindings sets that callback on the row only when the
 * full-invalidate bit is present. setFragment records the fragment without reinstalling the
 * listener, since the callback reads the field each time a click arrives.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class LayoutZoneInfoEditTopBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // yivHead at slot 1 is located by this id. The row at slot 0 is located by its tag and is
        // the only view whose tag is reset.
        sViewsWithIds.put(R.id.yiv_head, 1);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rlUserHead;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView yivHead;
    // variables
    @Nullable
    private com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment mFragment;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback131;

    public LayoutZoneInfoEditTopBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rlUserHead = (android.widget.RelativeLayout) bindings[0];
        this.rlUserHead.setTag(null);
        this.yivHead = (com.ixnetor.common.ui.widget.YzImageView) bindings[1];
        setRootTag(root);
        // listeners
        mCallback131 = new OnClickListener(this, 1);
        // Puts the flags at 0x2 so the first pass installs mCallback131 on the row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts variable id 12 only. Every other id returns false.
        if (12 == variableId) {
            setFragment((com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 is outside the 0x2 mask used in executeBindings, so this rebind does not
            // touch the row's listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The locked read-and-clear keeps a bit set concurrently by a setter from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment fragment = mFragment;

        // For example, setFragment alone leaves the flags at 0x1, and 0x1 & 0x2 = 0, so only a
        // full invalidate re-applies the listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rlUserHead.setOnClickListener(mCallback131);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // The local copy means the null test and the call use the same fragment. Without a
        // fragment the click has no effect.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.setHeaderPhoto();
        }
    }

    @NonNull
    public static LayoutZoneInfoEditTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the root's tag is absent or belongs to another layout.
        if (!"layout/layout_zone_info_edit_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutZoneInfoEditTopBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
