/*
 * Binds one outgoing voice-message row of a single chat to its views. The message, position and
 * view model are stored by setters, and each setter sets a bit in a shared dirty mask and requests
 * a rebind. executeBindings later reads and clears that mask, then updates only the views tied to
 * the changed inputs. The included common layout gets the same message and is rebound in the same
 * pass. Clicks and long-clicks come back through numbered listener objects and are forwarded to
 * the view model with the message and position read at that moment.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implementing both listener interfaces lets this one instance receive events from all three
 * callback objects, which are told apart by the source id they were built with.
 */
public class ItemSinglechatMessageVoiceToBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // Sized for the 8 binding slots; setIncludes records that the root in slot 0 holds one
        // included layout, which is placed in slot 7.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {7},
            new int[] {com.ixnetor.community.R.layout.layout_singlechat_message_common});
        // No view is reached by id alone, so every mapped view comes from its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView animationVoice;
    @NonNull
    public final android.widget.RelativeLayout bubble;
    @Nullable
    public final com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView ivUserhead;
    @NonNull
    public final android.widget.ImageView ivVoicePlay;
    /**
     * This view is private because it is used only to toggle visibility from the message's click
     * state.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    public final android.widget.RelativeLayout rlPrivate;
    @NonNull
    public final android.widget.TextView tvLength;
    // variables
    @Nullable
    private com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage mMessage;
    @Nullable
    private com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel mViewModel;
    /**
     * Primitive int, so it can never actually hold null despite the annotation.
     */
    @Nullable
    private int mPosition;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemSinglechatMessageVoiceToBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields, which is the included common binding,
        // handled as local field 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Fills 8 slots from root by tag; the slot numbers used below must match the layout's
        // tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.animationVoice = (android.widget.ImageView) bindings[3];
        this.animationVoice.setTag(null);
        this.bubble = (android.widget.RelativeLayout) bindings[2];
        this.bubble.setTag(null);
        this.common = (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[7];
        // Registers common as a child of this binding, so its bindings are run from
        // executeBindings through executeBindingsOn.
        setContainedBinding(this.common);
        this.ivUserhead = (com.ixnetor.common.ui.widget.YzImageView) bindings[1];
        this.ivUserhead.setTag(null);
        this.ivVoicePlay = (android.widget.ImageView) bindings[4];
        this.ivVoicePlay.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.rlPrivate = (android.widget.RelativeLayout) bindings[0];
        this.rlPrivate.setTag(null);
        this.tvLength = (android.widget.TextView) bindings[5];
        this.tvLength.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new android.databinding.generated.callback.OnLongClickListener(this, 3);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x10 alone already covers everything:
                // every mask tested in executeBindings contains it. For example, 0x10 & 0x12 and
                // 0x10 & 0x18 are both nonzero, so every block runs.
                mDirtyFlags = 0x10L;
        }
        // Also invalidates the child so the included layout is fully rebound too.
        common.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is either this binding's own bits or anything still pending in common.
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
        // An unrecognised id returns false, so the caller can tell the variable does not belong to
        // this layout.
        boolean variableSet = true;
        if (18 == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage) variable);
        }
        else if (25 == variableId) {
            // The value is cast to Integer and then unboxed to int, so a null value for id 25
            // throws NullPointerException.
            setPosition((Integer) variable);
        }
        else if (35 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x2 matches mask 0x12 but not 0x18, so the next pass refreshes the message views
            // and common but not the avatar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        // Several setter calls made before the pass runs are merged, because their bits accumulate
        // in the mask.
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x4 is in none of the masks tested by executeBindings, so setting only the
            // position updates no view. The new value takes effect at the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 matches only mask 0x18, which reloads the avatar image.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included common binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(LayoutSinglechatMessageCommonBinding Common, int fieldId) {
        // Only field id 0 from the child sets bit 0x1 and returns true to request a rebind; other
        // field ids are ignored.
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
        synchronized(this) {
            // The mask is snapshotted and cleared under the lock, so bits set by a setter after
            // this point are kept for the next pass instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageResidualDuration = null;
        com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage message = mMessage;
        int position = mPosition;
        java.lang.String viewModelFriendFace = null;
        int messageIsClick = 0;
        int messageIsClickInt0ViewVISIBLEViewGONE = 0;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        boolean messageIsClickInt0 = false;

        // 0x12 covers a new message (0x2) or a full invalidation (0x10).
        if ((dirtyFlags & 0x12L) != 0) {
            // With a null message the duration stays null and isClick stays 0, so tvLength gets
            // null text and mboundView6 is shown.
            if (message != null) {
                // read message.residualDuration
                messageResidualDuration = message.getResidualDuration();
                // read message.isClick
                messageIsClick = message.isClick;
            }


            // read message.isClick == 0
            messageIsClickInt0 = (messageIsClick) == (0);
            if((dirtyFlags & 0x12L) != 0) {
                if(messageIsClickInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read message.isClick == 0 ? View.VISIBLE : View.GONE
            messageIsClickInt0ViewVISIBLEViewGONE = ((messageIsClickInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x18 covers a new view model (0x8) or a full invalidation; with a null view model the
        // face URL stays null.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.FriendFace()
                    viewModelFriendFace = viewModel.FriendFace();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {

            // animationVoice and ivVoicePlay get the same adapter call with the same message.
            com.ixnetor.community.ui.bindingadapter.ChatVoiceBindingAdapter.playingVoiceAnimationUi(this.animationVoice, message);
            com.ixnetor.community.ui.bindingadapter.ChatVoiceBindingAdapter.setwidthContainer(this.bubble, message);
            // Passing the message into common marks the child dirty; it is bound by
            // executeBindingsOn at the end of this pass.
            this.common.setMessage(message);
            com.ixnetor.community.ui.bindingadapter.ChatVoiceBindingAdapter.playingVoiceAnimationUi(this.ivVoicePlay, message);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView6, messageIsClickInt0ViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLength, messageResidualDuration);
        }
        // Listeners are attached only on a full invalidation, because the callbacks read the
        // current fields at click time and need no rebinding.
        if ((dirtyFlags & 0x10L) != 0) {

            this.bubble.setOnClickListener(mCallback4);
            this.bubble.setOnLongClickListener(mCallback5);
            this.ivUserhead.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The avatar comes from the view model's FriendFace, not from the message.
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelFriendFace);
        }
        // Runs the child's pending bindings in this same pass, so common shows the message set
        // above.
        executeBindingsOn(common);
    }
    // Listener Stub Implementations
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
 
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage message = mMessage;
        // position
        int position = mPosition;
        // viewModel.onLongClick(callbackArg_0, message, position)
        boolean viewModelOnLongClickCallbackArg0MessagePosition = false;


        // With a null view model this returns false, so the long click is not consumed.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelOnLongClickCallbackArg0MessagePosition = viewModel.onLongClick(callbackArg_0, message, position);
        }
        return viewModelOnLongClickCallbackArg0MessagePosition;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the avatar listener and 2 is the bubble listener. Both call onItemClick with
        // the same arguments, so the receiver can tell them apart only by the passed view. Any
        // other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
                // position
                int position = mPosition;
                // message
                com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage message = mMessage;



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
                // viewModel
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
                // position
                int position = mPosition;
                // message
                com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage message = mMessage;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
        }
    }
    @NonNull
    public static ItemSinglechatMessageVoiceToBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException reports the tag that
        // was found.
        if (!"layout/item_singlechat_message_voice_to_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSinglechatMessageVoiceToBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): common
        flag 1 (0x2L): message
        flag 2 (0x4L): position
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): message.isClick
        flag 6 (0x40L): message.isClick
    flag mapping end*/
}
