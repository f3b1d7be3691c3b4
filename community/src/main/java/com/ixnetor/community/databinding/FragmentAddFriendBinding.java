/*
 * Binds the add-friend screen's inflated view tree to typed fields. The constructor walks the root
 * once, picks out the root and eight id-tagged views, and stores the eight in public fields for
 * callers. The binding has no variables and no observed fields, so its dirty-flag cycle only sets
 * and clears one invalidation bit and never updates a view. Instances come from bind, which first
 * checks the root's layout tag.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentAddFriendBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so these ids take slots 1 to 8 and the array needs 9 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_parent, 1);
        sViewsWithIds.put(R.id.fl_group, 2);
        sViewsWithIds.put(R.id.yzTitleBar, 3);
        sViewsWithIds.put(R.id.paged_layout, 4);
        sViewsWithIds.put(R.id.tv_ixnetor_id, 5);
        sViewsWithIds.put(R.id.search_view, 6);
        sViewsWithIds.put(R.id.gv_share_view, 7);
        sViewsWithIds.put(R.id.popup_search_view, 8);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flGroup;
    @NonNull
    public final android.widget.GridView gvShareView;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout pagedLayout;
    @NonNull
    public final com.ixnetor.community.ui.widget.ContactSearchView popupSearchView;
    @NonNull
    public final android.widget.RelativeLayout rlParent;
    @NonNull
    public final android.widget.RelativeLayout searchView;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView tvIxnetorId;
    @NonNull
    public final com.ixnetor.community.ui.widget.YZTitleBar yzTitleBar;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1 and executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    public FragmentAddFriendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 9 must exceed the highest slot used below (8); a smaller count would leave later
        // slots out of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 9
                , sIncludes, sViewsWithIds);
        this.flGroup = (android.widget.FrameLayout) bindings[2];
        this.gvShareView = (android.widget.GridView) bindings[7];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that the bind check relied on; setRootTag below then ties this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.pagedLayout = (android.widget.RelativeLayout) bindings[4];
        this.popupSearchView = (com.ixnetor.community.ui.widget.ContactSearchView) bindings[8];
        this.rlParent = (android.widget.RelativeLayout) bindings[1];
        this.searchView = (android.widget.RelativeLayout) bindings[6];
        this.tvIxnetorId = (com.ixnetor.common.ui.widget.YzTextView) bindings[5];
        this.yzTitleBar = (com.ixnetor.community.ui.widget.YZTitleBar) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind; with no expressions, the rebind only
        // zeroes the flags.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between an invalidateAll and the next executeBindings, for example right after
            // construction when the flags equal 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted and discards the value, since the layout declares
        // no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock so that a concurrent invalidateAll is not
        // lost; the snapshot drives nothing here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentAddFriendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout fails here with its actual tag in the message, before any
        // cast in the constructor could fail.
        if (!"layout/fragment_add_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddFriendBinding(bindingComponent, view);
    }
}
