/*
 * Binds one picture message row in a single chat list to four variables (message, adapter,
 * position and view model) and to an included common message layout. Each setter stores a value,
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the lock and updates only the views whose inputs changed. The message's sendState
 * decides whether the resend icon and the progress image show, and the view model's MineFace
 * supplies the user head image. Taps and the long press on the row's views are all sent to the
 * view model with the message and position current at that moment.
 */
package com.ixnetor.community.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnLongClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemSinglechatMessagePictureFromBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener, OnLongClickListener.Listener {

    /**
     * Describes the one included layout: the common message layout sits inside the root (index 0),
     * and its binding lands in slot 5 of the six-slot array that mapBindings fills.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {5},
            new int[] {com.ixnetor.community.R.layout.layout_singlechat_message_common});
        sViewsWithIds = null;
    }
    @Nullable
    public final com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final android.widget.ImageView ivResendIcon;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView ivUserhead;
    /**
     * Starting at -1 sets every bit, so the object counts as dirty until the constructor's
     * invalidateAll replaces the value with 0x20; the flag mapping at the end of the class names
     * each bit.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final com.ixnetor.community.ui.widget.ChatPictureImageView picImageView;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView progressBar;
    @Nullable
    private com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter mAdapter;
    @Nullable
    private com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage mMessage;
    @Nullable
    private int mPosition;
    @Nullable
    private com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel mViewModel;

    public ItemSinglechatMessagePictureFromBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed fields; the only one is slot 0, the common binding,
        // which onFieldChange handles.
        super(bindingComponent, root, 1);
        // Slot numbers below follow the six-slot layout: 0 root, 1 user head, 2 picture, 3 resend
        // icon, 4 progress image, 5 common binding; setTag(null) clears each view's binding tag
        // once it has been found.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.common = (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[5];
        setContainedBinding(this.common);
        this.ivResendIcon = (android.widget.ImageView) bindings[3];
        this.ivResendIcon.setTag(null);
        this.ivUserhead = (com.ixnetor.common.ui.widget.YzImageView) bindings[1];
        this.ivUserhead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.picImageView = (com.ixnetor.community.ui.widget.ChatPictureImageView) bindings[2];
        this.picImageView.setTag(null);
        this.progressBar = (com.ixnetor.common.ui.widget.YzImageView) bindings[4];
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback188 = new OnClickListener(this, 2);
        mCallback189 = new OnLongClickListener(this, 3);
        mCallback187 = new OnClickListener(this, 1);
        mCallback191 = new OnClickListener(this, 5);
        mCallback190 = new OnClickListener(this, 4);
        // Must run after the listeners are created, because the first executeBindings pass
        // attaches them when bit 0x20 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, yet every mask tested in executeBindings (0x22, 0x30,
                // 0x20) contains it, so this one bit refreshes every view.
                mDirtyFlags = 0x20L;
        }
        // The included binding is reset as well, so its own views rebind on the next pass.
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
        // Pending work in the included layout also counts as pending for this row.
        if (common.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps variable ids to setters: 18 message, 2 adapter, 25 position, 35 view model; any
        // other id returns false so the caller knows it was not taken. Unboxing a null position
        // with (int) throws NullPointerException.
        boolean variableSet = true;
        if (18 == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage) variable);
        }
        else if (2 == variableId) {
            setAdapter((com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter) variable);
        }
        else if (25 == variableId) {
            setPosition((int) variable);
        }
        else if (35 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage Message) {
        // The field is written before the bit is set, so a pass that sees bit 0x2 also reads the
        // new message.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter Adapter) {
        // Only stores the adapter; no bit is set, no rebind is requested, and executeBindings in
        // this class never reads mAdapter.
        this.mAdapter = Adapter;
    }
    public void setPosition(int Position) {
        // Bit 0x8 is not tested by any update branch; position reaches the view model only through
        // the callbacks, which read mPosition when they fire.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        // Bit 0x10 falls inside mask 0x30, so a new view model reloads the user head image.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the included common binding; any other slot returns false, which means no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding Common, int fieldId) {
        // Only field id 0 of the common binding sets bit 0x1. No branch in executeBindings tests
        // that bit, but a nonzero flag still makes hasPendingBindings return true.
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
        // Flags are copied and cleared under the lock, so a setter that runs during this pass
        // marks bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage message = mMessage;
        java.lang.String viewModelMineFace = null;
        int messageSendStateInt1ViewVISIBLEViewGONE = 0;
        int messageSendState = 0;
        int messageSendStateInt4ViewVISIBLEViewGONE = 0;
        int position = mPosition;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        boolean messageSendStateInt1 = false;
        boolean messageSendStateInt4 = false;

        // Mask 0x22 means the message changed or a full refresh is due. A null message leaves
        // sendState at 0, which hides both the resend icon and the progress image. For example,
        // sendState 1 shows the resend icon and hides the progress image, sendState 4 does the
        // reverse, and any other value hides both.
        if ((dirtyFlags & 0x22L) != 0) {

                if (message != null) {
                    // read message.sendState
                    messageSendState = message.sendState;
                }


                // read message.sendState == 1
                messageSendStateInt1 = (messageSendState) == (1);
                // read message.sendState == 4
                messageSendStateInt4 = (messageSendState) == (4);
            // These bits record which side of each visibility choice was taken; nothing later in
            // this pass tests them.
            if((dirtyFlags & 0x22L) != 0) {
                if(messageSendStateInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x22L) != 0) {
                if(messageSendStateInt4) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read message.sendState == 1 ? View.VISIBLE : View.GONE
                messageSendStateInt1ViewVISIBLEViewGONE = ((messageSendStateInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read message.sendState == 4 ? View.VISIBLE : View.GONE
                messageSendStateInt4ViewVISIBLEViewGONE = ((messageSendStateInt4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x30 means the view model changed or a full refresh is due; with a null view model
        // the face URL stays null when it is passed to loadImage.
        if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.MineFace()
                    viewModelMineFace = viewModel.MineFace();
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The common layout receives the same message; its views update later in
            // executeBindingsOn.
            this.common.setMessage(message);
            // read message.sendState == 1 ? View.VISIBLE : View.GONE
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.ivResendIcon, messageSendStateInt1ViewVISIBLEViewGONE);
                // The picture view gets the message and a null third argument.
                com.ixnetor.community.ui.bindingadapter.ChatPictureImageViewBindingAdapter.update(this.picImageView, message, null);
            // read message.sendState == 4 ? View.VISIBLE : View.GONE
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.progressBar, messageSendStateInt4ViewVISIBLEViewGONE);
                com.ixnetor.community.ui.bindingadapter.ChatPictureImageViewBindingAdapter.setAnimation(this.progressBar, message);
        }
        // Listeners are attached only on a full refresh, because the callbacks read the current
        // fields when they fire and never need rebinding.
        if ((dirtyFlags & 0x20L) != 0) {
                this.ivResendIcon.setOnClickListener(mCallback191);
                this.ivUserhead.setOnClickListener(mCallback187);
                this.picImageView.setOnClickListener(mCallback188);
                this.picImageView.setOnLongClickListener(mCallback189);
                com.ixnetor.community.ui.bindingadapter.ChatPictureImageViewBindingAdapter.setOnFailedClickListener(this.picImageView, mCallback190);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelMineFace);
        }
        // Runs the included binding's pending updates after this row's own updates.
        executeBindingsOn(common);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every click source does the same thing: it reads the current message, position and view
        // model and, only when the view model is non-null, calls onItemClick. The clicked View is
        // passed along, which is the only way the view model can tell the sources apart.
        switch(sourceId) {
            case 2: {
                com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage message = mMessage;
                int position = mPosition;
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
            case 1: {
                com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage message = mMessage;
                int position = mPosition;
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
            case 5: {
                com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage message = mMessage;
                int position = mPosition;
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
            case 4: {
                com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage message = mMessage;
                int position = mPosition;
                com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onItemClick(callbackArg_0, message, position);
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked because source 3 is the only long press. With no view model the
     * method returns false, which reports the press as not consumed.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage message = mMessage;
        int position = mPosition;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        boolean viewModelOnLongClickCallbackArg0MessagePosition = false;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModelOnLongClickCallbackArg0MessagePosition = viewModel.onLongClick(callbackArg_0, message, position);
        }
        return viewModelOnLongClickCallbackArg0MessagePosition;
    }
    /**
     * Listener instances are created once in the constructor and reused on every rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback188;
    @Nullable
    private final View.OnLongClickListener mCallback189;
    @Nullable
    private final View.OnClickListener mCallback187;
    @Nullable
    private final View.OnClickListener mCallback191;
    @Nullable
    private final View.OnClickListener mCallback190;
    /* flag mapping
        flag 0 (0x1L): common
        flag 1 (0x2L): message
        flag 3 (0x8L): position
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): message.sendState == 1 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): message.sendState == 1 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): message.sendState == 4 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): message.sendState == 4 ? View.VISIBLE : View.GONE
    flag mapping end*/
    @NonNull
    public static com.ixnetor.community.databinding.ItemSinglechatMessagePictureFromBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // Rejects a view whose root tag does not name this layout, throwing with the tag that was
        // found.
        if (!"layout/item_singlechat_message_picture_from_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.ixnetor.community.databinding.ItemSinglechatMessagePictureFromBinding(component, view);
    }
}
