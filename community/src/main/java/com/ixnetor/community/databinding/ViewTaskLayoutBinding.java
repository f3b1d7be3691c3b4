/*
 * Binds the views of the task layout to typed fields and keeps a dirty-flag word that drives
 * rebinding. The constructor has mapBindings walk the root view and fill an array of views by
 * slot, using the id-to-slot table. It copies each slot into a final field, tags the root and
 * calls invalidateAll, which sets a flag bit and requests a rebind. executeBindings later takes
 * and clears the flags under the instance lock, and hasPendingBindings reports whether any bit is
 * still set. The static bind checks the root's layout tag before it constructs anything, and
 * setVariable routes one variable id into a stored TaskNumView.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.myinfo.view.TaskNumView;
import com.ixnetor.community.ui.widget.TaskProgressView;

public class ViewTaskLayoutBinding extends ViewDataBinding {

    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its slot in the array that mapBindings returns; slot 0 is the
     * root, so the ids here start at slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final YzImageView btnGiftBg;
    @NonNull
    public final YzImageView btnGiftTask;
    @NonNull
    public final LinearLayout llTaskNumContainer;
    @Nullable
    private TaskNumView mTaskNumView;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TaskProgressView taskProgress;
    @NonNull
    public final YzTextView taskTitle;
    @NonNull
    public final YzTextView tvTaskTips;

    /**
     * Starts at -1L with all 64 bits set, and the constructor replaces it through invalidateAll;
     * every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.task_title, 1);
        sViewsWithIds.put(R.id.ll_task_num_container, 2);
        sViewsWithIds.put(R.id.task_progress, 3);
        sViewsWithIds.put(R.id.tv_task_tips, 4);
        sViewsWithIds.put(R.id.btn_gift_bg, 5);
        sViewsWithIds.put(R.id.btn_gift_task, 6);
    }
    public ViewTaskLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 7 covers slots 0 to 6, the root plus the six ids in the table; a new view id
        // needs a table entry, a larger count and its own cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnGiftBg = (YzImageView) bindings[5];
        this.btnGiftTask = (YzImageView) bindings[6];
        this.llTaskNumContainer = (LinearLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag, which held the layout marker that bind checks.
        this.mboundView0.setTag(null);
        this.taskProgress = (TaskProgressView) bindings[3];
        this.taskTitle = (YzTextView) bindings[1];
        this.tvTaskTips = (YzTextView) bindings[4];
        // Stores this binding on the root view so a later lookup for the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set; executeBindings tests no bit, so the value matters only
                // because it is nonzero for hasPendingBindings.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run later rather than running it now.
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
        // Only id 30 is accepted; any other id returns false and leaves mTaskNumView unchanged,
        // and a non-TaskNumView value under id 30 fails the cast with ClassCastException.
        if (30 == variableId) {
            setTaskNumView((TaskNumView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTaskNumView(@Nullable TaskNumView TaskNumView) {
        // Stores the reference only: it sets no dirty bit and requests no rebind.
        this.mTaskNumView = TaskNumView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields passed to the superclass, there is no observed field that could
        // report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under one lock, so an invalidateAll on another
            // thread lands either before the read or as a fresh bit after the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewTaskLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal copes with a missing tag: a view with a null tag fails the
        // check, and the message ends in "null".
        if (!"layout/view_task_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new ViewTaskLayoutBinding(bindingComponent, view);
    }
}
