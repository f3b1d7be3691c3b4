/*
 * Keeps the views of one gift chat row in step with four variables: a SingleGiftMessage, a list
 * position, a SingleChatMessageAdapterViewModel and an adapter reference. Each setter stores its
 * value, ORs a bit into mDirtyFlags under the object lock, and asks for a rebind. executeBindings
 * later snapshots and clears those bits, then refreshes only the views whose masks match. The
 * message drives the gift name, the gift image, the resend icon's visibility and the included
 * common layout, while the view model's MineFace() supplies the avatar. Clicks on the avatar,
 * resend icon and bubble, and long clicks on the bubble, go to the view model with the current
 * message and position.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

/**
 * Implements both listener interfaces so the four listener objects built in the constructor can
 * call back into _internalCallbackOnClick and _internalCallbackOnLongClick with their numeric
 * source ID.
 */
public class ItemSinglechatMessageGiftFromBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots in all: slot 0 is the root, and the root includes
        // layout_singlechat_message_common, whose binding is placed in slot 6.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {6},
            new int[] {com.ixnetor.community.R.layout.layout_singlechat_message_common});
        // send_gift_tips is located by its view ID rather than by a binding tag and goes to slot
        // 7; no expression is bound to it below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.send_gift_tips, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout chatGiftMessage;
    @Nullable
    public final com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView giftFaceIcon;
    @NonNull
    public final android.widget.ImageView ivResendIcon;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView ivUserhead;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView sendGiftTips;
    @NonNull
    public final android.widget.TextView tvFriendName;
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
    private final android.view.View.OnClickListener mCallback118;
    @Nullable
    private final android.view.View.OnClickListener mCallback119;
    @Nullable
    private final android.view.View.OnClickListener mCallback120;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback121;

    /**
     * The 1 passed to super reserves one observed local field, ID 0, which is the included common
     * binding; its changes arrive through onFieldChange.
     */
    public ItemSinglechatMessageGiftFromBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the root once and fills the slots by binding tag, include index and
        // view ID, as declared in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.chatGiftMessage = (android.widget.RelativeLayout) bindings[3];
        // Marker tags are cleared once a view has been captured; sendGiftTips keeps its tag
        // because it was found by ID.
        this.chatGiftMessage.setTag(null);
        this.common = (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[6];
        // Registers the included binding as a child of this one; its own bindings are flushed by
        // executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.common);
        this.giftFaceIcon = (com.ixnetor.common.ui.widget.YzImageView) bindings[5];
        this.giftFaceIcon.setTag(null);
        this.ivResendIcon = (android.widget.ImageView) bindings[2];
        this.ivResendIcon.setTag(null);
        this.ivUserhead = (com.ixnetor.common.ui.widget.YzImageView) bindings[1];
        this.ivUserhead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendGiftTips = (android.widget.TextView) bindings[7];
        this.tvFriendName = (android.widget.TextView) bindings[4];
        this.tvFriendName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback118 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Source IDs that the callback methods switch on: 1 is attached to ivUserhead, 2 to
        // ivResendIcon, 3 to clicks on chatGiftMessage and 4 to its long clicks.
        mCallback119 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback120 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback121 = new android.databinding.generated.callback.OnLongClickListener(this, 4);
        // Leaves mDirtyFlags at 0x20, so the first executeBindings attaches the listeners and
        // fills every bound view.
        invalidateAll();
    }

    /**
     * Assigns 0x20 rather than ORing it. That bit lies in every mask executeBindings tests (0x22,
     * 0x30, 0x20), so it alone forces every block to run, and earlier bits are not needed.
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
     * Reports true while this binding holds unprocessed bits or the included common binding has
     * pending work of its own.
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
     * Routes by numeric ID: 18 to setMessage, 2 to setAdapter, 25 to setPosition and 35 to
     * setViewModel. Any other ID changes nothing and returns false.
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
            // The Integer is unboxed into the int parameter of setPosition.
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
     * Bit 0x2 marks the message. Example: from flags 0 a call leaves 0x2, so mask 0x22 matches and
     * the gift name, gift image, resend icon and common layout refresh. Masks 0x30 and 0x20 miss,
     * so the avatar and listeners are left alone.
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
     * Only stores the reference; unlike the other setters it sets no dirty bit and requests no
     * rebind.
     */
    public void setAdapter(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    /**
     * Bit 0x8 is in none of the masks executeBindings tests, so a new position refreshes no view.
     * It matters only to the callbacks, which read mPosition when the click happens.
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
     * Bit 0x10 falls in mask 0x30, so a new view model reloads only the avatar, from MineFace().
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
     * Local field 0 is the included common binding reserved through super; any other ID reports no
     * change.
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
     * Only field ID 0 of the included binding counts. It sets bit 0x1, which no block in
     * executeBindings tests, so it marks this binding as pending without refreshing any of this
     * row's own views.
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
     * Copies and zeroes mDirtyFlags inside the lock, so setters called during the pass set fresh
     * bits for the next one. It then reads the variables into locals, computes every value and
     * applies each block whose mask hits the copy.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int messageSendStateInt1ViewVISIBLEViewGONE = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int messageSendState = 0;
        java.lang.String viewModelMineFace = null;
        com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage message = mMessage;
        java.lang.String messageGiftname = null;
        int position = mPosition;
        java.lang.String messageGiftface = null;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        boolean messageSendStateInt1 = false;

        // Mask 0x22 means a message change or a full invalidate. A null message leaves sendState
        // at 0 and the gift name and face null.
        if ((dirtyFlags & 0x22L) != 0) {



                if (message != null) {
                    // read message.sendState
                    messageSendState = message.sendState;
                    // read message.giftname
                    messageGiftname = message.giftname;
                    // read message.giftface
                    messageGiftface = message.giftface;
                }


                // read message.sendState == 1
                messageSendStateInt1 = (messageSendState) == (1);
            // Example: sendState 1 sets 0x80 in the local copy and yields VISIBLE for the resend
            // icon. Any other state, or a null message, sets 0x40 and yields GONE.
            if((dirtyFlags & 0x22L) != 0) {
                if(messageSendStateInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read message.sendState == 1 ? View.VISIBLE : View.GONE
                messageSendStateInt1ViewVISIBLEViewGONE = ((messageSendStateInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x30 means a view-model change or a full invalidate; with a null view model the
        // avatar value stays null.
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.MineFace()
                    viewModelMineFace = viewModel.MineFace();
                }
        }
        // Listeners are attached only on a full invalidate, because the listener objects are fixed
        // at construction.
        if ((dirtyFlags & 0x20L) != 0) {

            this.chatGiftMessage.setOnClickListener(mCallback120);
            this.chatGiftMessage.setOnLongClickListener(mCallback121);
            this.ivResendIcon.setOnClickListener(mCallback119);
            this.ivUserhead.setOnClickListener(mCallback118);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The included layout receives the same message object; its views update when
            // executeBindingsOn runs below.
            this.common.setMessage(message);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.giftFaceIcon, messageGiftface);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.ivResendIcon, messageSendStateInt1ViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFriendName, messageGiftname);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelMineFace);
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



        // Message, position and view model are read at click time, so the latest values set before
        // the click are passed on. IDs 1, 2 and 3 all call the same onItemClick, so the receiver
        // can tell the avatar, resend icon and bubble apart only by the view argument. A null view
        // model makes the click do nothing.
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
            case 3: {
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
     * Returns the view model's answer as the handled flag of the long click; with no view model it
     * returns false, so the long click is not consumed.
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
     * Accepts only a root whose tag equals the layout marker string; any other view, including one
     * with no tag, throws a RuntimeException before a binding is built.
     */
    @NonNull
    public static ItemSinglechatMessageGiftFromBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_singlechat_message_gift_from_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSinglechatMessageGiftFromBinding(bindingComponent, view);
    }

}
