/*
 * Holds typed references to the views of the dew layout: a ConstraintLayout root with a title bar,
 * two RelativeLayouts, a line image, an exchange image, two text views and a RecyclerView. It
 * declares no variables and no listeners, so a binding pass only clears the dirty flag. Callers
 * read the public fields and drive the views directly.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class FragmentDewLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // All eight child views are found by id, filling slots 1 to 8 of a nine-slot array whose
        // slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yzTitleBar, 1);
        sViewsWithIds.put(R.id.gole_firefly, 2);
        sViewsWithIds.put(R.id.exchage_firefly, 3);
        sViewsWithIds.put(R.id.line_dew, 4);
        sViewsWithIds.put(R.id.rl_top, 5);
        sViewsWithIds.put(R.id.img_exchange, 6);
        sViewsWithIds.put(R.id.tv_dew_account, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }

    @NonNull
    public final YzTextView exchageFirefly;
    @NonNull
    public final RelativeLayout goleFirefly;
    @NonNull
    public final YzImageView imgExchange;
    @NonNull
    public final ImageView lineDew;
    /**
     * Only bit 0x1 is used; starting at -1 keeps the binding pending until the first pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final YzTextView tvDewAccount;
    @NonNull
    public final YZTitleBar yzTitleBar;

    public FragmentDewLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent , root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.exchageFirefly = (YzTextView) bindings[3];
        this.goleFirefly = (RelativeLayout) bindings[2];
        this.imgExchange = (YzImageView) bindings[6];
        this.lineDew = (ImageView) bindings[4];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root has its tag cleared; the children located by id keep theirs.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[8];
        this.rlTop = (RelativeLayout) bindings[5];
        this.tvDewAccount = (YzTextView) bindings[7];
        this.yzTitleBar = (YZTitleBar) bindings[1];
        setRootTag(root);
        // Requests a pass that has nothing to bind but resets the flags, after which
        // hasPendingBindings reports false.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (it passes 0 to the superclass), so there
        // is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is the whole pass; with no expressions there is
        // nothing to apply afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentDewLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's binding tag, including a null tag, raises
        // RuntimeException rather than producing a binding.
        if (!"layout/fragment_dew_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDewLayoutBinding(bindingComponent, view);
    }
}
