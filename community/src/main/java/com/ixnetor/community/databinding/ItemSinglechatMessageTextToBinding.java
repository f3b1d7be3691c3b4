/*
 * Binds one text-message row of a single chat to a SingleTextMessage, a position and a
 * SingleChatMessageAdapterViewModel through a mark-and-rebind cycle. Setters record a dirty bit
 * and request a rebind, and executeBindings updates only the views whose bits are set. The avatar
 * is fed from two sources: ChatByCustomerBindingAdapter uses the message, and loadImage uses the
 * view model's FriendFace. The message is also handed to the included common layout. Avatar
 * clicks, text clicks, long clicks and link clicks go to the view model with the current message
 * and position, and mDirtyFlags, guarded by synchronizing on this, is the state shared between
 * setters and binding passes.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnLinkClickListener;
import android.databinding.generated.callback.OnLongClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.ui.bindingadapter.ChatByCustomerBindingAdapter;
import com.ixnetor.community.ui.bindingadapter.LinkTextViewBindingAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;
import com.ixnetor.community.ui.widget.LinkTextView;

/**
 * Callback source ids: 1 (avatar click) and 2 (text click) reach _internalCallbackOnClick, 3
 * reaches the long-click handler and 4 reaches the link handler.
 */
public class ItemSinglechatMessageTextToBinding extends ViewDataBinding implements OnClickListener.Listener, OnLinkClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root at 0, the avatar at 1, the text at 2 and the included common
        // binding at 3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"layout_singlechat_message_common"},
                new int[]{3},
                new int[]{R.layout.layout_singlechat_message_common});
        // Every captured view here is found by tag, so no id table is needed.
        sViewsWithIds = null;
    }

    @Nullable
    public final LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final YzImageView ivUserhead;
    @NonNull
    public final LinkTextView tvMessageContent;
    /**
     * The bits are 0x1 for the included binding, 0x2 for message, 0x4 for position, 0x8 for view
     * model and 0x10 for a full rebind. The -1L start value is overwritten by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private SingleTextMessage mMessage;
    @Nullable
    private int mPosition;
    @Nullable
    private SingleChatMessageAdapterViewModel mViewModel;
    @Nullable
    private final View.OnClickListener mCallback49;
    @Nullable
    private final LinkTextView.OnLinkClickListener mCallback52;
    @Nullable
    private final View.OnClickListener mCallback50;
    @Nullable
    private final View.OnLongClickListener mCallback51;

    public ItemSinglechatMessageTextToBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which is the included common binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.common = (LayoutSinglechatMessageCommonBinding) bindings[3];
        setContainedBinding(this.common);
        this.ivUserhead = (YzImageView) bindings[1];
        // Each captured view's binding tag is cleared after lookup.
        this.ivUserhead.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessageContent = (LinkTextView) bindings[2];
        this.tvMessageContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 1);
        mCallback52 = new OnLinkClickListener(this, 4);
        mCallback50 = new OnClickListener(this, 2);
        mCallback51 = new OnLongClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites older bits with 0x10, which every mask in executeBindings includes, so
            // the next pass refreshes everything, the included layout too.
            mDirtyFlags = 0x10L;
        }
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in either this binding or the included one counts.
        if (common.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown variable ids return false without touching any state.
        if (18 == variableId) {
            setMessage((SingleTextMessage) variable);
        } else if (25 == variableId) {
            // Casting to Integer and unboxing means a null value throws NullPointerException here.
            setPosition((Integer) variable);
        } else if (35 == variableId) {
            setViewModel((SingleChatMessageAdapterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(@Nullable SingleTextMessage Message) {
        this.mMessage = Message;
        synchronized (this) {
            // 0x2 joins with 0x10 to form the 0x12 message mask used in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setPosition(int position) {
        this.mPosition = position;
        synchronized (this) {
            // No binding branch tests 0x4, because position is read only inside the callbacks when
            // an event arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setViewModel(@Nullable SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCommon((LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCommon(LayoutSinglechatMessageCommonBinding Common, int fieldId) {
        // Only field id 0 of the included binding marks 0x1 and reports the change as handled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so setter calls made during this pass leave their
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SingleTextMessage message = mMessage;
        java.lang.String messageContent = null;
        int position = mPosition;
        java.lang.String viewModelFriendFace = null;
        SingleChatMessageAdapterViewModel viewModel = mViewModel;


        // A null message leaves messageContent null, and that null is still passed to the text
        // adapter and the included layout.
        if ((dirtyFlags & 0x12L) != 0) {

            if (message != null) {
                // read message.content
                messageContent = message.content;
            }
        }
        // A null view model leaves viewModelFriendFace null.
        if ((dirtyFlags & 0x18L) != 0) {


            if (viewModel != null) {
                // read viewModel.FriendFace
                viewModelFriendFace = viewModel.FriendFace();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {

            common.setMessage(message);
            // Both this call and loadImage below write to ivUserhead. On a full pass both run and
            // loadImage runs last. A message-only change (0x2) runs just this call, and a
            // view-model-only change (0x8) runs just loadImage.
            ChatByCustomerBindingAdapter.setCustomerFace(this.ivUserhead, message);
            LinkTextViewBindingAdapter.setLinkTextAndExpression(this.tvMessageContent, messageContent, 0);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelFriendFace);
        }
        // The final callbacks are attached only on the full pass, since they never change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivUserhead.setOnClickListener(mCallback49);
            this.tvMessageContent.setOnClickListener(mCallback50);
            this.tvMessageContent.setOnLongClickListener(mCallback51);
            LinkTextViewBindingAdapter.setOnLinkClickListener(this.tvMessageContent, mCallback52);
        }
        // Runs after common.setMessage above, so the included layout binds this pass's message.
        executeBindingsOn(common);
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Avatar clicks (1) and text clicks (2) both call onItemClick with the fields read
            // into locals. With no view model the click is dropped.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // message
                SingleTextMessage message = mMessage;
                // viewModel
                SingleChatMessageAdapterViewModel viewModel = mViewModel;
                // position
                int position = mPosition;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // message
                SingleTextMessage message = mMessage;
                // viewModel
                SingleChatMessageAdapterViewModel viewModel = mViewModel;
                // position
                int position = mPosition;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick1(int sourceId, android.view.View callbackArg_0, java.lang.String callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // position
        int position = mPosition;


        // The link listener's String goes to onLinkClick with the current position, and the
        // message is not passed. sourceId is not tested.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onLinkClick(callbackArg_0, callbackArg_1, position);
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // message
        SingleTextMessage message = mMessage;
        // viewModel
        SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // position
        int position = mPosition;
        // viewModel.onLongClick(callbackArg_0, message, position)
        boolean viewModelOnLongClickCallbackArg0MessagePosition = false;


        // With no view model the result stays false, so the long click is reported as not
        // consumed.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelOnLongClickCallbackArg0MessagePosition = viewModel.onLongClick(callbackArg_0, message, position);
        }
        return viewModelOnLongClickCallbackArg0MessagePosition;
    }
    @NonNull
    public static ItemSinglechatMessageTextToBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with the item_singlechat_message_text_to layout tag. Any
        // other tag, or none, throws RuntimeException before a binding is built.
        if (!"layout/item_singlechat_message_text_to_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSinglechatMessageTextToBinding(bindingComponent, view);
    }
}
