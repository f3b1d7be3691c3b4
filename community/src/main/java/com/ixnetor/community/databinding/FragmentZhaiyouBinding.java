/*
 * Exposes the views of the fragment_zhaiyou layout as final fields: a title bar, three
 * ConstraintLayout groups with their ImageView and TextView, and a friends list view. The static
 * id table and the size passed to mapBindings decide which array slot each field is cast from. No
 * variables or observed fields exist, so the only state is the dirty flags: invalidateAll sets one
 * bit and requests a rebind, and executeBindings only clears it.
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
import android.widget.TextView;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.PullToRefreshSticktyExpandableView;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class FragmentZhaiyouBinding extends ViewDataBinding {

    /**
     * No included layouts, so no nested binding objects are built.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 11 go to these ids in this order; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_zhai_you, 1);
        sViewsWithIds.put(R.id.cl_add_friend, 2);
        sViewsWithIds.put(R.id.img_add_friend, 3);
        sViewsWithIds.put(R.id.tv_add_friend, 4);
        sViewsWithIds.put(R.id.cl_add_friend_apply, 5);
        sViewsWithIds.put(R.id.img_add_friend_apply, 6);
        sViewsWithIds.put(R.id.tv_add_friend_apply, 7);
        sViewsWithIds.put(R.id.cl_address_book, 8);
        sViewsWithIds.put(R.id.img_address_book, 9);
        sViewsWithIds.put(R.id.tv_address_book, 10);
        sViewsWithIds.put(R.id.lv_friends, 11);
    }

    // views
    @NonNull
    public final ConstraintLayout clAddFriend;
    @NonNull
    public final ConstraintLayout clAddFriendApply;
    @NonNull
    public final ConstraintLayout clAddressBook;
    @NonNull
    public final ImageView imgAddFriend;
    @NonNull
    public final ImageView imgAddFriendApply;
    @NonNull
    public final ImageView imgAddressBook;
    @NonNull
    public final PullToRefreshSticktyExpandableView lvFriends;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final YZTitleBar titleZhaiYou;
    @NonNull
    public final TextView tvAddFriend;
    @NonNull
    public final TextView tvAddFriendApply;
    @NonNull
    public final TextView tvAddressBook;
    /**
     * -1 marks everything pending before the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1;

    public FragmentZhaiyouBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 covers root slot 0 and the eleven mapped ids up to index 11; a smaller count would
        // make the highest casts fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.clAddFriend = (ConstraintLayout) bindings[2];
        this.clAddFriendApply = (ConstraintLayout) bindings[5];
        this.clAddressBook = (ConstraintLayout) bindings[8];
        this.imgAddFriend = (ImageView) bindings[3];
        this.imgAddFriendApply = (ImageView) bindings[6];
        this.imgAddressBook = (ImageView) bindings[9];
        this.lvFriends = (PullToRefreshSticktyExpandableView) bindings[11];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the root's plain tag removes the layout marker that bind checked; setRootTag
        // below then links the view to this binding.
        this.mboundView0.setTag(null);
        this.titleZhaiYou = (YZTitleBar) bindings[1];
        this.tvAddFriend = (TextView) bindings[4];
        this.tvAddFriendApply = (TextView) bindings[7];
        this.tvAddressBook = (TextView) bindings[10];
        setRootTag(root);
        // Sets the single dirty bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings to a later pass rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a requested rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared: the value is ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed inside one lock so a concurrent invalidate is kept for
            // the next pass; nothing else runs because no expression binds a view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static FragmentZhaiyouBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException naming the found tag unless the view carries this layout's tag
        // string.
        if (!"layout/fragment_zhaiyou_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentZhaiyouBinding(bindingComponent, view);
    }
}
