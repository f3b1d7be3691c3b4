/*
 * Binds one transfer-message row of a single chat. It fills the amount and the recipient nickname
 * from a SingleTransferMessage, loads the avatar from the view model's FriendFace and hands the
 * message to an included common layout binding. Each setter stores a variable, raises a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. Clicks on the avatar and the bubble, and long clicks on the
 * bubble, come back into this class through numbered callback objects, which pass them on with the
 * current message and position to the view model when one is set.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;

public class ItemSinglechatMessageTransferToBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots in all. Slot 0, the root, contains one include, the common layout,
        // and that layout's binding lands in slot 5.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {5},
            new int[] {com.ixnetor.community.R.layout.layout_singlechat_message_common});
        // Views found by id rather than by binding tag take the last two slots, 6 and 7. They
        // receive no data but are still exposed as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnetor.community.R.id.icon_gold_firfly, 6);
        sViewsWithIds.put(com.ixnetor.community.R.id.tips_transfer, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout chatTransferMessage;
    @Nullable
    public final com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView iconGoldFirfly;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView ivUserhead;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView tipsTransfer;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView transferNum;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView transferUserNickname;
    // variables
    @Nullable
    private SingleChatMessageAdapter mAdapter;
    /**
     * Only the click callbacks read this, and they read it when the event happens. executeBindings
     * pushes it into no view.
     */
    @Nullable
    private int mPosition;
    @Nullable
    private SingleChatMessageAdapterViewModel mViewModel;
    @Nullable
    private SingleTransferMessage mMessage;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * The 1 passed to super is the number of observed local fields, here only the included binding
     * with local id 0 handled in onFieldChange. mapBindings walks the view tree once and returns
     * the 8-slot array whose indices match sIncludes and sViewsWithIds.
     */
    public ItemSinglechatMessageTransferToBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.chatTransferMessage = (android.widget.RelativeLayout) bindings[2];
        // Clears the lookup tag once the view has been found. The views in slots 6 and 7, found by
        // id, keep theirs.
        this.chatTransferMessage.setTag(null);
        this.common = (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[5];
        // Registers the included binding as a child of this one, so its changes are reported
        // through onFieldChange.
        setContainedBinding(this.common);
        this.iconGoldFirfly = (com.ixnetor.common.ui.widget.YzImageView) bindings[6];
        this.ivUserhead = (com.ixnetor.common.ui.widget.YzImageView) bindings[1];
        this.ivUserhead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tipsTransfer = (com.ixnetor.common.ui.widget.YzTextView) bindings[7];
        this.transferNum = (com.ixnetor.common.ui.widget.YzTextView) bindings[3];
        this.transferNum.setTag(null);
        this.transferUserNickname = (com.ixnetor.common.ui.widget.YzTextView) bindings[4];
        this.transferUserNickname.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new android.databinding.generated.callback.OnLongClickListener(this, 3);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings attaches the listeners and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is the full-refresh bit and is part of every mask
                // in executeBindings, so every branch runs on the next pass.
                mDirtyFlags = 0x20L;
        }
        // The included layout keeps its own flags, so it must be invalidated as well or its views
        // would keep stale data.
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due. Otherwise the answer depends on the included
            // binding alone.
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
        // Ids 18, 2, 25 and 35 are the variables this row accepts. Any other id leaves the state
        // untouched and returns false.
        boolean variableSet = true;
            if (18 == variableId) {
                setMessage((SingleTransferMessage) variable);
            }
            else if (2 == variableId) {
                setAdapter((SingleChatMessageAdapter) variable);
            }
            else if (25 == variableId) {
                // Unboxes the Integer, so passing null for id 25 throws NullPointerException.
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

    public void setMessage(@Nullable SingleTransferMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // 0x2 is the message bit. Together with 0x20 it forms the 0x22 mask that refreshes
            // both texts and the common layout.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setAdapter(@Nullable SingleChatMessageAdapter Adapter) {
        // Only stores the adapter: no dirty bit is raised and no rebind is requested, so this
        // setter alone changes no view.
        this.mAdapter = Adapter;
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No branch of executeBindings tests 0x8, so a new position redraws nothing. The
            // callbacks pick up mPosition when a click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setViewModel(@Nullable SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is the view-model bit. Paired with 0x20 it makes the 0x30 mask that reloads the
            // avatar.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included common binding, the only field this binding observes.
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
                    // Raising 0x1 and returning true tells the base class the change counts. No
                    // branch of executeBindings tests 0x1 itself, and the child is rebound through
                    // executeBindingsOn on every pass anyway.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under one lock. A setter that runs during the pass then
        // raises fresh bits for the next pass instead of having them wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageTransferNum = null;
        java.lang.String viewModelFriendFace = null;
        com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage message = mMessage;
        int position = mPosition;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        java.lang.String messageToNickname = null;

        // Example: after setMessage alone the flags are 0x2. Since 0x2 & 0x22 is non-zero, the
        // texts are read. Since 0x2 & 0x30 and 0x2 & 0x20 are zero, the avatar is not reloaded and
        // the listeners are not reattached.
        if ((dirtyFlags & 0x22L) != 0) {



                // A null message leaves both strings null, so both text views are cleared rather
                // than keeping their old values.
                if (message != null) {
                    // read message.transferNum
                    messageTransferNum = message.transferNum;
                    // read message.toNickname
                    messageToNickname = message.toNickname;
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {



                // A null view model leaves the face value null, and loadImage receives that null.
                if (viewModel != null) {
                    // read viewModel.FriendFace()
                    viewModelFriendFace = viewModel.FriendFace();
                }
        }
        // The listeners carry no data, so they are attached only on a full refresh, such as the
        // first pass after construction.
        if ((dirtyFlags & 0x20L) != 0) {

            this.chatTransferMessage.setOnClickListener(mCallback4);
            this.chatTransferMessage.setOnLongClickListener(mCallback5);
            this.ivUserhead.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The common layout receives the same message object, null included. Its own views are
            // updated by executeBindingsOn below.
            this.common.setMessage(message);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.transferNum, messageTransferNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.transferUserNickname, messageToNickname);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelFriendFace);
        }
        // Runs the included binding's pending work after this one's on every pass, whatever bits
        // were set.
        executeBindingsOn(common);
    }
    // Listener Stub Implementations
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage message = mMessage;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model, the long click reports not handled by returning false. Otherwise the
        // view model's return value decides whether the event is consumed.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            return viewModel.onLongClick(callbackArg_0, message, position);
        }
        return false;
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the avatar and source 2 the bubble. Both pass the same arguments to
        // onItemClick, so the handler can tell them apart only by the view it receives.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // position
                int position = mPosition;
                // viewModel
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
                // message
                com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage message = mMessage;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // position
                int position = mPosition;
                // viewModel
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
                // message
                com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage message = mMessage;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
        }
    }
    @NonNull
    public static ItemSinglechatMessageTransferToBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, or one with no tag, makes this
        // throw RuntimeException.
        if (!"layout/item_singlechat_message_transfer_to_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSinglechatMessageTransferToBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): common
        flag 1 (0x2L): message
        flag 3 (0x8L): position
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
