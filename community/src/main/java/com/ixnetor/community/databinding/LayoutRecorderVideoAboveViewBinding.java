/*
 * Holds typed references to the views of a video recorder overlay: flash toggle, time counter,
 * caption text, bottom bar, and the cancel, record and camera-switch controls. The layout has no
 * variables and no observables. Its rebind cycle only clears mDirtyFlags and never updates a view,
 * so callers drive the views directly through the public fields.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.hyphenate.easeui.widget.MyChronometer;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;

public class LayoutRecorderVideoAboveViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flash_toggle, 1);
        sViewsWithIds.put(R.id.time_counter, 2);
        sViewsWithIds.put(R.id.video_text, 3);
        sViewsWithIds.put(R.id.bottm_layout, 4);
        sViewsWithIds.put(R.id.cancel_recorder, 5);
        sViewsWithIds.put(R.id.start_recorder_btn, 6);
        sViewsWithIds.put(R.id.switch_camera, 7);
    }

    // views
    @NonNull
    public final RelativeLayout bottmLayout;
    @NonNull
    public final YzTextView cancelRecorder;
    @NonNull
    public final YzImageView flashToggle;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final YzImageView startRecorderBtn;
    @NonNull
    public final YzImageView switchCamera;
    @NonNull
    public final MyChronometer timeCounter;
    @NonNull
    public final YzTextView videoText;
    private long mDirtyFlags = -1;


    public LayoutRecorderVideoAboveViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, since nothing in this layout is data-bound.
        super(bindingComponent, root, 0);
        // Eight entries are mapped: the root at index 0 plus the seven ids in sViewsWithIds at
        // indexes 1 through 7. Only the root's tag is cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bottmLayout = ((RelativeLayout) bindings[4]);
        this.cancelRecorder = ((YzTextView) bindings[5]);
        this.flashToggle = ((YzImageView) bindings[1]);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.startRecorderBtn = ((YzImageView) bindings[6]);
        this.switchCamera = ((YzImageView) bindings[7]);
        this.timeCounter = ((MyChronometer) bindings[2]);
        this.videoText = ((YzTextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding ever sets. The next executeBindings clears it,
            // after which hasPendingBindings returns false.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Reports every variable id as accepted while storing nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // unused
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock, as in the other bindings, though no flag
        // leads to any view update here.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static LayoutRecorderVideoAboveViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout tag string; a null or different tag throws a
        // RuntimeException that includes the tag in its message.
        if (!"layout/layout_recorder_video_above_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutRecorderVideoAboveViewBinding(bindingComponent, view);
    }

}
