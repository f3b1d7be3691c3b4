/*
 * Holds typed references to the views of a layout and hands one click listener to five of them:
 * the room button and four bottom items. The constructor maps the view tree into an array once,
 * keeps the views as fields and queues a first binding pass. setOnClickListener stores the
 * listener, marks a dirty bit and asks for a rebind. executeBindings then reads and clears the
 * bits under the object lock and applies the listener. bind is the entry point for an existing
 * root view whose tag names this layout.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class LayoutSlidingContentBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 6 to 8 of the bindings array are filled by looking up these ids. Slots 0 to 5 come
        // from the views' own tags, which is why only those six views get setTag(null) in the
        // constructor.
        sViewsWithIds.put(R.id.fl_fragment_container, 6);
        sViewsWithIds.put(R.id.face_page_bottom_layout, 7);
        sViewsWithIds.put(R.id.layout_bottom_container, 8);
    }
    // views
    @NonNull
    public final android.widget.ImageView btnRoom;
    @NonNull
    public final com.ixnetor.community.ui.widget.MainFragmentBottomView facePageBottomLayout;
    @NonNull
    public final android.widget.FrameLayout flFragmentContainer;
    @NonNull
    public final android.widget.LinearLayout layoutBottomContainer;
    @NonNull
    public final com.ixnetor.community.ui.widget.HomePageBottomItemView liveItem;
    @NonNull
    public final com.ixnetor.community.ui.widget.HomePageBottomItemView messageItem;
    @NonNull
    public final com.ixnetor.community.ui.widget.HomePageBottomItemView mineItem;
    @NonNull
    public final android.widget.RelativeLayout rlMainRoot;
    @NonNull
    public final com.ixnetor.community.ui.widget.HomePageBottomItemView singleliveItem;
    // variables
    @Nullable
    private android.view.View.OnClickListener mOnClickListener;

    public LayoutSlidingContentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 is the size of the bindings array, one slot for each index from 0 to 8 used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnRoom = (android.widget.ImageView) bindings[5];
        this.btnRoom.setTag(null);
        this.facePageBottomLayout = (com.ixnetor.community.ui.widget.MainFragmentBottomView) bindings[7];
        this.flFragmentContainer = (android.widget.FrameLayout) bindings[6];
        this.layoutBottomContainer = (android.widget.LinearLayout) bindings[8];
        this.liveItem = (com.ixnetor.community.ui.widget.HomePageBottomItemView) bindings[1];
        this.liveItem.setTag(null);
        this.messageItem = (com.ixnetor.community.ui.widget.HomePageBottomItemView) bindings[3];
        this.messageItem.setTag(null);
        this.mineItem = (com.ixnetor.community.ui.widget.HomePageBottomItemView) bindings[4];
        this.mineItem.setTag(null);
        this.rlMainRoot = (android.widget.RelativeLayout) bindings[0];
        this.rlMainRoot.setTag(null);
        this.singleliveItem = (com.ixnetor.community.ui.widget.HomePageBottomItemView) bindings[2];
        this.singleliveItem.setTag(null);
        // Attaches this binding to the root view so that the root can be traced back to this
        // instance.
        setRootTag(root);
        // Replaces the all-ones start value of the flags with 0x2 and queues the first pass. That
        // pass sets the listener on all five views even if setOnClickListener is never called, in
        // which case they get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. That is harmless because every mask that
                // executeBindings tests includes 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidate until executeBindings has cleared every
            // bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 21 is accepted. Any other id leaves the binding untouched and returns false,
        // telling the caller the variable does not belong to this layout.
        if (21 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 21 that setVariable accepts, then queues a pass that will see bit 0x1.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0 to super), so nothing is
        // ever reported as changed here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step. A setter that runs during the
            // rest of this pass sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so all five views get the same listener even if the field is
        // reassigned during the pass.
        android.view.View.OnClickListener mOnClickListener = this.mOnClickListener;

        // Either bit triggers this block. For example, after setOnClickListener(l) the flags are
        // 0x1, and 0x1 & 0x3 = 0x1, so each of the five views receives l.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnRoom.setOnClickListener(mOnClickListener);
            this.liveItem.setOnClickListener(mOnClickListener);
            this.messageItem.setOnClickListener(mOnClickListener);
            this.mineItem.setOnClickListener(mOnClickListener);
            this.singleliveItem.setOnClickListener(mOnClickListener);
        }
    }

    @NonNull
    public static LayoutSlidingContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag also fails the equals test, so a view without a tag throws too, with
        // "null" in the message.
        if (!"layout/layout_sliding_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutSlidingContentBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mOnClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
