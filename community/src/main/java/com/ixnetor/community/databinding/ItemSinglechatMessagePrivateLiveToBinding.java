/*
 * Fills a chat row from a SinglePrivateLiveMessage: title text, content text and image, plus an
 * included common message layout, all under a clickable RelativeLayout. The view model, message
 * and position setters mark bits in mDirtyFlags and request a rebind. executeBindings applies only
 * the changes those bits select. On a click, the handler reads the fields as they stand and calls
 * the view model's onItemClick.
 */
package com.ixnetor.community.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.bindingadapter.PrivateLiveNoticeBindingAdapter;

public class ItemSinglechatMessagePrivateLiveToBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    /**
     * Declares the common message layout as an include under root slot 0, mapped to index 4 of 5.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_singlechat_message_common"},
            new int[] {4},
            new int[] {R.layout.layout_singlechat_message_common});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    public final com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common;
    /**
     * Slot 1; receives message.title.
     */
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView yztvTitle;
    /**
     * Slot 0, the root, whose click listener is set on a full bind.
     */
    @NonNull
    public final android.widget.RelativeLayout rlPrivate;
    /**
     * Slot 2; receives message.content.
     */
    @NonNull
    private final com.ixnetor.common.ui.widget.YzTextView mboundView2;
    /**
     * Slot 3; loadPrivateMessage draws it from the message object.
     */
    @NonNull
    private final com.ixnetor.common.ui.widget.YzImageView mboundView3;
    // variables
    @Nullable
    private com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel mViewModel;
    /**
     * Shared by executeBindings and the click handler; null empties both texts.
     */
    @Nullable
    private com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage mMessage;
    @Nullable
    private int mPosition;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback168;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemSinglechatMessagePrivateLiveToBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Walks the tagged views under root into five slots, with the include built at index 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.common = (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[4];
        // Links the included binding to this one as a contained binding.
        setContainedBinding(this.common);
        this.mboundView2 = (com.ixnetor.common.ui.widget.YzTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ixnetor.common.ui.widget.YzImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.rlPrivate = (android.widget.RelativeLayout) bindings[0];
        this.rlPrivate.setTag(null);
        this.yztvTitle = (com.ixnetor.common.ui.widget.YzTextView) bindings[1];
        this.yztvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback168 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x10, which both checks in executeBindings
                // accept, so one pass redraws everything.
                mDirtyFlags = 0x10L;
        }
        // Also forces a full pass of the included layout.
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if local bits remain or the include still has some.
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
        boolean variableSet = true;
        if (35 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel) variable);
        }
        else if (18 == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage) variable);
        }
        else if (25 == variableId) {
            // A null Integer cannot unbox to int and throws here.
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks 0x8, which no rebind branch reads; the view model matters only when the root
            // is clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // For example, flags 0x2 give 0x2 & 0x12 = 0x2, so the texts, the image and the
            // include update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // 0x4 misses both 0x12 and 0x10, so no view changes; the new value is picked up at
            // click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observes only local field 0, the included binding; other ids report false.
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common, int fieldId) {
        // Field 0 of the include sets 0x1, which only makes hasPendingBindings report true until
        // the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags atomically, so a bit that a setter sets while views are
        // updating is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageTitle = null;
        com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage content = mMessage;
        java.lang.String messageContent = null;
        int position = mPosition;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x12L) != 0) {



                // A null message leaves messageTitle and messageContent null, and those nulls are
                // written to the text views.
                if (content != null) {
                    // read message.title
                    messageTitle = content.title;
                    // read message.content
                    messageContent = content.content;
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The include receives the same message and binds its own views from it.
            this.common.setMessage(content);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, messageContent);
            PrivateLiveNoticeBindingAdapter.loadPrivateMessage(this.mboundView3, content);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yztvTitle, messageTitle);
        }
        // True only after invalidateAll, so the listener is not re-set on every message update.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rlPrivate.setOnClickListener(mCallback168);
        }
        // Runs the include's pending bindings in the same pass.
        executeBindingsOn(common);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onItemClick(view, message, position)
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModelJavaLangObjectNull1 = null;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage message = mMessage;
        // viewModel.onItemClick(view, message, position)
        viewModelJavaLangObjectNull1 = viewModel;



        // The view model, message and position are taken when the click happens; a null view model
        // skips the call.
        viewModelJavaLangObjectNull = (viewModelJavaLangObjectNull1) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onItemClick(callbackArg_0, message, position);
        }
    }
    @NonNull
    public static ItemSinglechatMessagePrivateLiveToBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly this layout's tag, including a null tag, by
        // throwing RuntimeException.
        if (!"layout/item_singlechat_message_private_live_to_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSinglechatMessagePrivateLiveToBinding(bindingComponent, view);
    }
}
