/*
 * Frame layout that survives failures while restoring its children's saved state. Any Exception
 * thrown by the default restore is caught and sent to the crash reporter's custom log under the
 * "StateLoss" tag. The view keeps whatever state was restored before the throw.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

import com.umeng.umcrash.UMCrash;

public class AllowStateLossFrameLayout extends FrameLayout {
    public AllowStateLossFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Bits of defaultsMask select the default value for the attribute set (2) and the style attribute (4).
    public AllowStateLossFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        // For example, a mask of 6 drops both, passing a null attribute set and a zero style
        // attribute.
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void dispatchRestoreInstanceState(SparseArray<Parcelable> sparseArray) {
        try {
            super.dispatchRestoreInstanceState(sparseArray);
        } catch (Exception exc) {
            UMCrash.generateCustomLog(new IllegalStateException("State restore failed " + this, exc), "StateLoss");
        }
    }
}
