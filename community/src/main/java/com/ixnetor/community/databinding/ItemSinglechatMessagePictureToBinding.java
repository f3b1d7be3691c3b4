/*
 * Binds one picture message row in a single chat list to its message, adapter, position and view
 * model and to an included common message layout, without any send-state views. Each setter stores
 * a value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * the bits and updates only the views whose inputs changed. The user head is set from the message
 * and also loaded from the view model's FriendFace URL, and the picture view is updated from the
 * message together with the adapter. Taps and the long press are sent to the view model with the
 * current message and position.
 */
package com.ixnetor.community.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnLongClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemSinglechatMessagePictureToBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four-slot bindings array with the common layout included at index 0; its binding lands
        // in slot 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {3},
            new int[] {com.ixnetor.community.R.layout.layout_singlechat_message_common});
        sViewsWithIds = null;
    }
    @Nullable
    public final com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView ivUserhead;
    /**
     * -1 keeps the binding dirty until invalidateAll sets the value to 0x20; the flag mapping
     * below names each bit.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final com.ixnetor.community.ui.widget.ChatPictureImageView picImageView;
    @Nullable
    private com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter mAdapter;
    @Nullable
    private com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage mMessage;
    @Nullable
    private int mPosition;
    @Nullable
    private com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel mViewModel;

    public ItemSinglechatMessagePictureToBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field: slot 0, the common binding, which onFieldChange handles.
        super(bindingComponent, root, 1);
        // Slots: 0 root, 1 user head, 2 picture, 3 common binding; setTag(null) clears each
        // binding tag once the view has been found.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.common = (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[3];
        setContainedBinding(this.common);
        this.ivUserhead = (com.ixnetor.common.ui.widget.YzImageView) bindings[1];
        this.ivUserhead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.picImageView = (com.ixnetor.community.ui.widget.ChatPictureImageView) bindings[2];
        this.picImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback89 = new OnLongClickListener(this, 3);
        mCallback87 = new OnClickListener(this, 1);
        mCallback90 = new OnClickListener(this, 4);
        mCallback88 = new OnClickListener(this, 2);
        // Runs after the listeners exist, so the first pass can attach them under bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is inside every mask tested in executeBindings, so this one bit
                // refreshes all views.
                mDirtyFlags = 0x20L;
        }
        // Resets the included layout too, so its views rebind on the next pass.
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
        // Ids map to setters: 18 message, 2 adapter, 25 position, 35 view model; any other id
        // returns false. A null position throws when it is unboxed.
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
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter Adapter) {
        // The adapter affects only the picture view, through mask 0x26 in executeBindings.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        // No update branch tests bit 0x8; position is read by the callbacks when they fire.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel ViewModel) {
        // Bit 0x10 falls inside mask 0x30, so a new view model reloads the head image.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the common binding, is observed; other slots return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding Common, int fieldId) {
        // Field id 0 sets bit 0x1, which no update branch tests but which keeps hasPendingBindings
        // true until the next pass.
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
        java.lang.String viewModelFriendFace = null;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter adapter = mAdapter;
        int position = mPosition;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;

        // Mask 0x30 means the view model changed or a full refresh is due; a null view model
        // leaves the URL null.
        if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.FriendFace()
                    viewModelFriendFace = viewModel.FriendFace();
                }
        }
        // On a full refresh both head updates run: setCustomerFace from the message comes first,
        // and the FriendFace loadImage follows in the next branch.
        if ((dirtyFlags & 0x22L) != 0) {
                this.common.setMessage(message);
                com.ixnetor.community.ui.bindingadapter.ChatByCustomerBindingAdapter.setCustomerFace(this.ivUserhead, message);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelFriendFace);
        }
        // Listeners are attached once, on a full refresh, because the callbacks read the fields
        // only when they fire.
        if ((dirtyFlags & 0x20L) != 0) {
                this.ivUserhead.setOnClickListener(mCallback87);
                this.picImageView.setOnClickListener(mCallback88);
                this.picImageView.setOnLongClickListener(mCallback89);
                com.ixnetor.community.ui.bindingadapter.ChatPictureImageViewBindingAdapter.setOnFailedClickListener(this.picImageView, mCallback90);
        }
        // 0x26 covers message (0x2), adapter (0x4) and full refresh (0x20). For example,
        // setAdapter alone leaves 0x4, which no other mask matches, so this update is the only one
        // that runs, and it uses the current message.
        if ((dirtyFlags & 0x26L) != 0) {
                com.ixnetor.community.ui.bindingadapter.ChatPictureImageViewBindingAdapter.update(this.picImageView, message, adapter);
        }
        // Runs the common layout's pending updates after this row's own updates.
        executeBindingsOn(common);
    }
    // Listener Stub Implementations
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is ignored because 3 is the only long-press source; with no view model the
        // method returns false, so the press is not consumed.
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
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each click source reads the current message, position and view model and calls
        // onItemClick only if the view model is non-null; the clicked View tells the sources
        // apart.
        switch(sourceId) {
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
     * Created once in the constructor and reused on every rebind.
     */
    @Nullable
    private final View.OnLongClickListener mCallback89;
    @Nullable
    private final View.OnClickListener mCallback87;
    @Nullable
    private final View.OnClickListener mCallback90;
    @Nullable
    private final View.OnClickListener mCallback88;
    /* flag mapping
        flag 0 (0x1L): common
        flag 1 (0x2L): message
        flag 2 (0x4L): adapter
        flag 3 (0x8L): position
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    @NonNull
    public static com.ixnetor.community.databinding.ItemSinglechatMessagePictureToBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // Throws when the view's root tag does not name this layout.
        if (!"layout/item_singlechat_message_picture_to_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.ixnetor.community.databinding.ItemSinglechatMessagePictureToBinding(component, view);
    }
}
