/*
 * Binds one grid item that shows an anchor's avatar and nickname from a RecommendEntity. setAnchor
 * stores the entity, sets dirty bit 0x1 and requests a rebind. executeBindings then reads the
 * nickname and face URL, passes the URL through UiTool.getSrcPic and pushes both values into the
 * image view and the text view. The position variable is stored but never read while binding.
 * There are no included bindings, so only this object's flags decide whether work is pending.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.util.UiTool;

public class ItemAnchorReconmmendGridviewViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. Slots 1 and 2 are bound by tag, and slots 3 and 4 by the
        // id table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 3);
        sViewsWithIds.put(R.id.select_btn, 4);
    }

    @NonNull
    public final YzImageView avatarIv;
    @NonNull
    public final YzImageView selectBtn;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final YzTextView mboundView2;
    /**
     * Bit 0x1 marks a new anchor and bit 0x4 marks a full invalidation. No code in this class sets
     * bit 0x2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private Integer mPosition;
    @Nullable
    private HomePageRoomDataBean.RecommendEntity mAnchor;

    public ItemAnchorReconmmendGridviewViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.avatarIv = (YzImageView) bindings[1];
        this.avatarIv.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (YzTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.selectBtn = (YzImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Id 4 routes to setAnchor and id 25 to setPosition. Any other id returns false so the
        // caller knows it was not handled. A value of the wrong type throws ClassCastException at
        // the cast.
        if (4 == variableId) {
            setAnchor((HomePageRoomDataBean.RecommendEntity) variable);
        } else if (25 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAnchor(@Nullable HomePageRoomDataBean.RecommendEntity Anchor) {
        this.mAnchor = Anchor;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 4 that setVariable accepts for the anchor, telling observers of this
        // binding that the anchor changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Stores the value only. It sets no dirty bit, sends no notification and requests no rebind,
     * and executeBindings never reads it.
     */
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and clears the flags under the lock, so an anchor set during this pass
        // marks a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomePageRoomDataBean.RecommendEntity anchor = mAnchor;
        String anchorNickname = null;
        String avatarUrl = null;

        // Mask 0x5 combines the anchor bit 0x1 and the invalidation bit 0x4, so either a new
        // anchor or invalidateAll refreshes both views. For example, the 0x4 left by the
        // constructor passes this test on the first pass.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null anchor both values stay null, so the text is set to null and
                // getSrcPic receives null.
                if (anchor != null) {
                    // read anchor.nickname
                    anchorNickname = anchor.getNickname();
                    // read anchor.face
                    avatarUrl = anchor.getFace();
                }
            avatarUrl = UiTool.getSrcPic(avatarUrl);
        }
        // Uses the same mask as above, so the views are updated exactly when the values were just
        // computed.
        if ((dirtyFlags & 0x5L) != 0) {

            YzImageViewBindingAdapter.loadImage(this.avatarIv, avatarUrl);
            TextViewBindingAdapter.setText(this.mboundView2, anchorNickname);
        }
    }
    @NonNull
    public static ItemAnchorReconmmendGridviewViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check ensures the view came from this item layout before the constructor casts
        // its slots.
        if (!"layout/item_anchor_reconmmend_gridview_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAnchorReconmmendGridviewViewBinding(bindingComponent, view);
    }

}
