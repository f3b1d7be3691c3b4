/*
 * Binds one video-call message row of a single chat. It shows the message's context and length
 * texts, sets a read marker through a chat binding adapter, loads the avatar from the view model's
 * MineFace and passes the message to an included common layout binding. Each setter records a
 * variable, raises a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears
 * those bits and touches only the views whose inputs changed. Clicks and long clicks on the video
 * bubble go through two numbered callbacks into this class, which passes them on with the current
 * message and position to the view model if one is set.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;

public class ItemSinglechatMessageVideoCallFromBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all. The root in slot 0 includes the common layout, whose binding takes
        // slot 6.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {6},
            new int[] {com.ixnetor.community.R.layout.layout_singlechat_message_common});
        // The video icon is found by id and placed in slot 7. No data is bound to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnetor.community.R.id.iv_video, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout bubbleVideo;
    @Nullable
    public final com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView ivUserhead;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView ivVideo;
    @NonNull
    public final android.widget.RelativeLayout rlPrivate;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView tvCallEndState;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView tvCallEndTime;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView tvMessageRead;
    // variables
    @Nullable
    private int mPosition;
    @Nullable
    private SingleChatMessageAdapterViewModel mViewModel;
    @Nullable
    private com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage mMessage;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * super receives 1 for the single observed local field, the included binding. mapBindings
     * fills the 8 slots whose indices match sIncludes and sViewsWithIds.
     */
    public ItemSinglechatMessageVideoCallFromBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bubbleVideo = (android.widget.RelativeLayout) bindings[2];
        // Lookup tags are cleared on the views found by binding tag, but not on ivVideo, which was
        // found by id.
        this.bubbleVideo.setTag(null);
        this.common = (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[6];
        // Registers the included binding as a child, so its changes arrive through onFieldChange.
        setContainedBinding(this.common);
        this.ivUserhead = (com.ixnetor.common.ui.widget.YzImageView) bindings[1];
        this.ivUserhead.setTag(null);
        this.ivVideo = (com.ixnetor.common.ui.widget.YzImageView) bindings[7];
        this.rlPrivate = (android.widget.RelativeLayout) bindings[0];
        this.rlPrivate.setTag(null);
        this.tvCallEndState = (com.ixnetor.common.ui.widget.YzTextView) bindings[3];
        this.tvCallEndState.setTag(null);
        this.tvCallEndTime = (com.ixnetor.common.ui.widget.YzTextView) bindings[4];
        this.tvCallEndTime.setTag(null);
        this.tvMessageRead = (com.ixnetor.common.ui.widget.YzTextView) bindings[5];
        this.tvMessageRead.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback8 = new android.databinding.generated.callback.OnLongClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and is part of every mask in executeBindings, so
                // the next pass attaches the listeners and fills every view.
                mDirtyFlags = 0x10L;
        }
        // The common layout keeps separate flags, so it has to be invalidated on its own.
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (common.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts ids 18, 25 and 35 only. Any other id changes nothing and returns false.
        boolean variableSet = true;
            if (18 == variableId) {
                setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage) variable);
            }
            else if (25 == variableId) {
                // Unboxes the Integer, so a null value for id 25 throws NullPointerException.
                setPosition((Integer) variable);
            }
            else if (35 == variableId) {
                setViewModel((SingleChatMessageAdapterViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // 0x2 marks the message. With 0x10 it makes the 0x12 mask that refreshes the texts,
            // the read marker and the common layout.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No branch of executeBindings tests 0x4, so position matters only when a click reads
            // mPosition.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setViewModel(@Nullable SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 combines with 0x10 into the 0x18 mask that reloads the avatar.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding Common, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Raising 0x1 and returning true flags the change. No mask tests 0x1, and
                    // executeBindingsOn reruns the child on each pass regardless.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so bits raised by a setter during the pass
        // survive until the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageLength = null;
        java.lang.String viewModelMineFace = null;
        com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage message = mMessage;
        java.lang.String messageContext = null;
        int position = mPosition;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;

        // Example: after setViewModel alone the flags are 0x8. Since 0x8 & 0x12 is zero, the texts
        // and the read marker stay as they are. Since 0x8 & 0x18 is non-zero, only the avatar
        // reloads.
        if ((dirtyFlags & 0x12L) != 0) {



                // With no message both strings stay null, and the two text views are cleared.
                if (message != null) {
                    // read message.length
                    messageLength = message.length;
                    // read message.context
                    messageContext = message.context;
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.MineFace()
                    viewModelMineFace = viewModel.MineFace();
                }
        }
        // Only the bubble gets listeners, and only on a full refresh. The avatar here has no click
        // handler.
        if ((dirtyFlags & 0x10L) != 0) {

            this.bubbleVideo.setOnClickListener(mCallback7);
            this.bubbleVideo.setOnLongClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.common.setMessage(message);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCallEndState, messageContext);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCallEndTime, messageLength);
            // The read marker receives the whole message, null included, so that adapter decides
            // what a missing message shows.
            com.ixnetor.community.ui.bindingadapter.ChatCallMessageBindingAdapter.setCallMessageIsRead(this.tvMessageRead, message);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelMineFace);
        }
        // The included binding's pending work runs after this one's on every pass.
        executeBindingsOn(common);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage message = mMessage;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a view model the click is dropped silently.
        if (viewModelJavaLangObjectNull) {




            viewModel.onItemClick(callbackArg_0, message, position);
        }
    }
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage message = mMessage;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a view model the long click returns false and the event is left unconsumed.
        // Otherwise the view model's result decides.
        if (viewModelJavaLangObjectNull) {




            return viewModel.onLongClick(callbackArg_0, message, position);
        }
    return false;
    }
    @NonNull
    public static ItemSinglechatMessageVideoCallFromBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, or a missing tag, makes this
        // throw RuntimeException.
        if (!"layout/item_singlechat_message_video_call_from_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSinglechatMessageVideoCallFromBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): common
        flag 1 (0x2L): message
        flag 2 (0x4L): position
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
