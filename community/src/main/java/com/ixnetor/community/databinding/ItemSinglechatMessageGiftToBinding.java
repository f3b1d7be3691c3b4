/*
 * Keeps the views of one gift chat row in step with a SingleGiftMessage, a list position, a
 * SingleChatMessageAdapterViewModel and an adapter reference. Setters record dirty bits under the
 * object lock and request a rebind; executeBindings snapshots and clears them, then refreshes only
 * the matching views. The message drives the gift name, the gift image and the included common
 * layout. The avatar comes from the view model's FriendFace(). Avatar clicks, bubble clicks and
 * bubble long clicks are handed to the view model with the message and position current at that
 * moment.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

/**
 * Implements both listener interfaces so the three listener objects made in the constructor can
 * call back into the two callback methods with their source ID.
 */
public class ItemSinglechatMessageGiftToBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: slot 0 is the root, which includes
        // layout_singlechat_message_common, whose binding goes in slot 5.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {5},
            new int[] {com.ixnetor.community.R.layout.layout_singlechat_message_common});
        // send_gift_tips is located by view ID and placed in slot 6; nothing is bound to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.send_gift_tips, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout chatGiftMessage;
    @Nullable
    public final com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView giftFaceIcon;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView ivUserhead;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView sendGiftTips;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView tvFriendName;
    // variables
    @Nullable
    private com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter mAdapter;
    @Nullable
    private com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage mMessage;
    @Nullable
    private int mPosition;
    @Nullable
    private com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel mViewModel;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback198;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback199;
    @Nullable
    private final android.view.View.OnClickListener mCallback197;

    /**
     * The 1 passed to super reserves observed local field 0 for the included common binding.
     */
    public ItemSinglechatMessageGiftToBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Fills the seven slots in one walk of the root, using binding tags, the include entry and
        // the view ID.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.chatGiftMessage = (android.widget.RelativeLayout) bindings[2];
        this.chatGiftMessage.setTag(null);
        this.common = (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[5];
        // Registers the included binding as a child; executeBindingsOn flushes it at the end of
        // every pass.
        setContainedBinding(this.common);
        this.giftFaceIcon = (com.ixnetor.common.ui.widget.YzImageView) bindings[4];
        this.giftFaceIcon.setTag(null);
        this.ivUserhead = (com.ixnetor.common.ui.widget.YzImageView) bindings[1];
        this.ivUserhead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Found by ID, so its tag is not cleared as the others are.
        this.sendGiftTips = (com.ixnetor.common.ui.widget.YzTextView) bindings[6];
        this.tvFriendName = (com.ixnetor.common.ui.widget.YzTextView) bindings[3];
        this.tvFriendName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback198 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback199 = new android.databinding.generated.callback.OnLongClickListener(this, 3);
        mCallback197 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets 0x20 so the first pass attaches listeners and fills every bound view.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20, which lies in each mask tested in executeBindings, so a full
     * pass follows; the common binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        common.invalidateAll();
        requestRebind();
    }

    /**
     * True while either this binding or the included common binding has work left.
     */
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

    /**
     * IDs 18, 2, 25 and 35 map to setMessage, setAdapter, setPosition and setViewModel; any other
     * ID returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage) variable);
        }
        else if (2 == variableId) {
            setAdapter((com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter) variable);
        }
        else if (25 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (35 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 falls only in mask 0x22. Example: flags 0x2 refresh the gift name, gift image and
     * common layout, but skip the avatar (0x30) and the listeners (0x20).
     */
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Only stores the reference; no dirty bit is set and no rebind is requested.
     */
    public void setAdapter(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    /**
     * Bit 0x8 matches no mask below, so no view changes; the position is read by the click
     * callbacks when they fire.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Bit 0x10 falls in mask 0x30, so only the avatar is reloaded, from FriendFace().
     */
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Local field 0 is the included common binding; other IDs report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field ID 0 sets bit 0x1. No block below tests that bit, so it only makes hasPendingBindings
     * report true until the next pass.
     */
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding Common, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and zeroes the flags inside the lock, then works from local copies. This row reads no
     * send state, so unlike the other gift row it has no resend icon to toggle.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage message = mMessage;
        java.lang.String messageGiftname = null;
        int position = mPosition;
        java.lang.String viewModelFriendFace = null;
        java.lang.String messageGiftface = null;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;

        // Runs on a message change or a full invalidate; a null message leaves the gift name and
        // face null.
        if ((dirtyFlags & 0x22L) != 0) {



                if (message != null) {
                    // read message.giftname
                    messageGiftname = message.giftname;
                    // read message.giftface
                    messageGiftface = message.giftface;
                }
        }
        // Runs on a view-model change or a full invalidate; a null view model leaves the avatar
        // value null.
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.FriendFace()
                    viewModelFriendFace = viewModel.FriendFace();
                }
        }
        // Listeners are fixed at construction, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x20L) != 0) {

            this.chatGiftMessage.setOnClickListener(mCallback198);
            this.chatGiftMessage.setOnLongClickListener(mCallback199);
            this.ivUserhead.setOnClickListener(mCallback197);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The included layout gets the same message; its views refresh in executeBindingsOn
            // below.
            this.common.setMessage(message);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.giftFaceIcon, messageGiftface);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFriendName, messageGiftname);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelFriendFace);
        }
        // batch finished
        executeBindingsOn(common);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // position
        int position = mPosition;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage message = mMessage;



        // Values are read when the click happens. IDs 1 (avatar) and 2 (bubble) both call
        // onItemClick and differ only in the view passed. Without a view model the click is
        // ignored.
        switch(sourceId) {
            case 1: {
                // viewModel.onItemClick(callbackArg_0, message, position)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
            case 2: {
                // viewModel.onItemClick(callbackArg_0, message, position)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
        }
    }
    /**
     * The long click is consumed only if the view model returns true; with a null view model it
     * returns false.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // position
        int position = mPosition;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // viewModel.onLongClick(callbackArg_0, message, position)
        boolean viewModelOnLongClickCallbackArg0MessagePosition = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage message = mMessage;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModelOnLongClickCallbackArg0MessagePosition = viewModel.onLongClick(callbackArg_0, message, position);
        }
        return viewModelOnLongClickCallbackArg0MessagePosition;
    }
    /**
     * Builds a binding only for a root tagged with this layout's marker string; any other tag, or
     * none, throws a RuntimeException.
     */
    @NonNull
    public static ItemSinglechatMessageGiftToBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_singlechat_message_gift_to_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSinglechatMessageGiftToBinding(bindingComponent, view);
    }

}
