/*
 * Binds the item_recommanded_anchor_view layout to typed view fields and carries no data
 * variables, so its binding pass only clears the dirty state. The constructor resolves eight child
 * views by id and the root FrameLayout through mapBindings, and bind() accepts only a view whose
 * tag marks it as the root of this layout.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;

public class ItemRecommandedAnchorViewBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final YzTextView addressTv;
    @NonNull
    public final YzTextView ageTv;
    @NonNull
    public final YzTextView anchorName;
    @NonNull
    public final YzImageView anchorViewCoverFace;
    @NonNull
    public final YzImageView clickIcon;
    @NonNull
    public final YzImageView levelIcon;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final YzTextView nextAnchor;
    @NonNull
    public final YzTextView sexTv;
    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.anchor_view_cover_face, 1);
        sViewsWithIds.put(R.id.anchor_name, 2);
        sViewsWithIds.put(R.id.level_icon, 3);
        sViewsWithIds.put(R.id.sex_tv, 4);
        sViewsWithIds.put(R.id.age_tv, 5);
        sViewsWithIds.put(R.id.address_tv, 6);
        sViewsWithIds.put(R.id.click_icon, 7);
        sViewsWithIds.put(R.id.next_anchor, 8);
    }

    public ItemRecommandedAnchorViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus the eight ids listed above, and each field below is cast
        // from the slot its id was mapped to.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.addressTv = (YzTextView) bindings[6];
        this.ageTv = (YzTextView) bindings[5];
        this.anchorName = (YzTextView) bindings[2];
        this.anchorViewCoverFace = (YzImageView) bindings[1];
        this.clickIcon = (YzImageView) bindings[7];
        this.levelIcon = (YzImageView) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's layout tag is no longer needed once the views are mapped, so it is cleared,
        // and setRootTag then links the root back to this binding.
        this.mboundView0.setTag(null);
        this.nextAnchor = (YzTextView) bindings[8];
        this.sexTv = (YzTextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses, and it stands for a full rebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing anything, since no view here takes a bound value.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reads and resets the flags under the lock; with no bound expressions there is
            // nothing else to apply.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemRecommandedAnchorViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is set on the root of item_recommanded_anchor_view; any other view makes this
        // throw instead of casting the wrong children.
        if ("layout/item_recommanded_anchor_view_0".equals(view.getTag())) {
            return new ItemRecommandedAnchorViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
