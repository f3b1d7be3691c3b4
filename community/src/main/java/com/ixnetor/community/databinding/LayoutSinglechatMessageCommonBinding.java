/*
 * Binds the shared part of a single-chat message row, a time label, to a BaseMessage. setMessage
 * or invalidateAll sets a dirty bit and requests a rebind. executeBindings then shows the label
 * only when message.timeState equals 1 and hands the whole message to
 * ChatTimeMessageBindingAdapter.setTimeItem. Nothing is observed, so a change inside a message
 * that is already set shows up only after setMessage or invalidateAll is called again.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.entity.biz.im.BaseMessage;

public class LayoutSinglechatMessageCommonBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final YzTextView tvTime;
    // variables
    @Nullable
    private BaseMessage mMessage;
    /**
     * Bits: 0x1 means the message was replaced and 0x2 means a full invalidation; mask 0x3 in
     * executeBindings covers both.
     */
    private long mDirtyFlags = -1;


    public LayoutSinglechatMessageCommonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots, which is why onFieldChange has no cases and returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.tvTime = ((YzTextView) bindings[1]);
        // Both the root and the time label have their binding tags cleared after mapping.
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 18 is accepted, and setMessage announces the same id through
        // notifyPropertyChanged.
        if (18 == variableId) {
            setMessage((BaseMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(@Nullable BaseMessage Message) {
        this.mMessage = Message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared under the lock, a setMessage call made during binding
            // sets a fresh bit for another pass.
            mDirtyFlags = 0;
        }
        int messageGetTimeStateInt = 0;
        int messageGetTimeStateInt1Int8 = 0;
        com.ixnetor.community.entity.biz.im.BaseMessage message = mMessage;
        boolean messageGetTimeStateInt1 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // Worked case: a timeState of 1 gives View.VISIBLE. A timeState of 0 or 2, or a
                // null message (where timeState stays 0), gives View.GONE.
                if (message != null) {
                    // read message.timeState
                    messageGetTimeStateInt = message.timeState;
                }


                // read message.timeState == 1
                messageGetTimeStateInt1 = (messageGetTimeStateInt) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(messageGetTimeStateInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read message.timeState == 1 ? android.view.View.VISIBLE : android.view.View.GONE
                messageGetTimeStateInt1Int8 = messageGetTimeStateInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is applied before setTimeItem. setTimeItem is called even when message is
            // null, in which case it receives null.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.tvTime, messageGetTimeStateInt1Int8);
            com.ixnetor.community.ui.bindingadapter.ChatTimeMessageBindingAdapter.setTimeItem(this.tvTime, message);
        }
    }
    @NonNull
    public static LayoutSinglechatMessageCommonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different root tag throws, so no binding is built for the wrong layout.
        if (!"layout/layout_singlechat_message_common_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutSinglechatMessageCommonBinding(bindingComponent, view);
    }

}
