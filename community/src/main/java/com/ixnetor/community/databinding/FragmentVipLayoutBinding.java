/*
 * Holds direct references to the views of the VIP layout. The constructor resolves seventeen slots
 * into public final fields: the ConstraintLayout root plus sixteen id-mapped children, among them
 * two RecyclerViews and six ViewZoneItem tiles. No variables or expressions are bound, so
 * executeBindings only clears the dirty mask, and setVariable accepts any id without storing it.
 * bind checks that a root view carries this layout's tag before wrapping it.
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
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.ViewZoneItem;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class FragmentVipLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot, from 1 to 16, with slot 0 reserved for the root. Adding
     * a view means adding an entry here and raising the count passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.yzTitleBar, 1);
        sViewsWithIds.put(R.id.deadline_title, 2);
        sViewsWithIds.put(R.id.tv_vip_time, 3);
        sViewsWithIds.put(R.id.img_help, 4);
        sViewsWithIds.put(R.id.rl_top, 5);
        sViewsWithIds.put(R.id.bg_vip, 6);
        sViewsWithIds.put(R.id.tv_title_vip, 7);
        sViewsWithIds.put(R.id.recycle_vip, 8);
        sViewsWithIds.put(R.id.tv_open_vip, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.item_vip1, 11);
        sViewsWithIds.put(R.id.item_vip2, 12);
        sViewsWithIds.put(R.id.item_vip3, 13);
        sViewsWithIds.put(R.id.item_vip4, 14);
        sViewsWithIds.put(R.id.item_vip5, 15);
        sViewsWithIds.put(R.id.item_vip6, 16);
    }

    @NonNull
    public final ImageView bgVip;
    @NonNull
    public final YzTextView deadlineTitle;
    @NonNull
    public final YzImageView imgHelp;
    @NonNull
    public final ViewZoneItem itemVip1;
    @NonNull
    public final ViewZoneItem itemVip2;
    @NonNull
    public final ViewZoneItem itemVip3;
    @NonNull
    public final ViewZoneItem itemVip4;
    @NonNull
    public final ViewZoneItem itemVip5;
    @NonNull
    public final ViewZoneItem itemVip6;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final RecyclerView recycleVip;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final TextView tvOpenVip;
    @NonNull
    public final TextView tvTitleVip;
    @NonNull
    public final YzTextView tvVipTime;
    @NonNull
    public final YZTitleBar yzTitleBar;

    /**
     * Nonzero means hasPendingBindings reports true. Only bit 0x1 is ever assigned, by
     * invalidateAll, so the all-ones start value does not outlive the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentVipLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seventeen slots cover indexes 0 to 16. Each cast below must match the view type declared
        // in the layout, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.bgVip = (ImageView) bindings[6];
        this.deadlineTitle = (YzTextView) bindings[2];
        this.imgHelp = (YzImageView) bindings[4];
        this.itemVip1 = (ViewZoneItem) bindings[11];
        this.itemVip2 = (ViewZoneItem) bindings[12];
        this.itemVip3 = (ViewZoneItem) bindings[13];
        this.itemVip4 = (ViewZoneItem) bindings[14];
        this.itemVip5 = (ViewZoneItem) bindings[15];
        this.itemVip6 = (ViewZoneItem) bindings[16];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapping, before setRootTag associates this binding
        // with the root.
        this.mboundView0.setTag(null);
        this.recycleVip = (RecyclerView) bindings[8];
        this.recyclerView = (RecyclerView) bindings[10];
        this.rlTop = (RelativeLayout) bindings[5];
        this.tvOpenVip = (TextView) bindings[9];
        this.tvTitleVip = (TextView) bindings[7];
        this.tvVipTime = (YzTextView) bindings[3];
        this.yzTitleBar = (YZTitleBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the mask is exactly 0x1 after every invalidation.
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
        // Returns true for every id and keeps nothing, because this binding declares no variable
        // fields and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and reset under the lock, and the copy is not used afterwards, so a
        // pass here only makes hasPendingBindings return false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentVipLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is wrapped; any other tag, including null, throws a
        // RuntimeException that names the tag it found.
        if (!"layout/fragment_vip_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVipLayoutBinding(bindingComponent, view);
    }
}
