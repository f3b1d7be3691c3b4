/*
 * Binds a SinglePrivateLiveMessage into a row made of a root RelativeLayout, an image, a title
 * text, a content text and an included common message layout. The setters store a value, OR a bit
 * into mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and
 * pushes the message into the views and the included binding. A click on the root forwards the
 * current view model, message and position to onItemClick.
 */
package com.ixnetor.community.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.bindingadapter.PrivateLiveNoticeBindingAdapter;

public class ItemSinglechatMessagePrivateLiveFromBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    /**
     * One include at root slot 0: the common message layout lands in bindings index 4 of the 5
     * slots that the constructor maps.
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
        // Null because every view is reached through the mapped slots, none through an id lookup.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    public final com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common;
    /**
     * Slot 2, which shows message.title.
     */
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView yztvTitle;
    @NonNull
    public final android.widget.RelativeLayout rlPrivate;
    /**
     * Slot 1, filled by PrivateLiveNoticeBindingAdapter.loadPrivateMessage with the whole message.
     */
    @NonNull
    private final com.ixnetor.common.ui.widget.YzImageView mboundView1;
    /**
     * Slot 3, which shows message.content.
     */
    @NonNull
    private final com.ixnetor.common.ui.widget.YzTextView mboundView3;
    // variables
    @Nullable
    private com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel mViewModel;
    @Nullable
    private com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage mMessage;
    /**
     * Read only by the click handler, so changing the position alone updates no view.
     */
    @Nullable
    private int mPosition;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback91;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemSinglechatMessagePrivateLiveFromBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; the included binding is local field 0,
        // which onFieldChange handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.common = (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[4];
        setContainedBinding(this.common);
        this.mboundView1 = (com.ixnetor.common.ui.widget.YzImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.ixnetor.common.ui.widget.YzTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rlPrivate = (android.widget.RelativeLayout) bindings[0];
        this.rlPrivate.setTag(null);
        this.yztvTitle = (com.ixnetor.common.ui.widget.YzTextView) bindings[2];
        this.yztvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback91 = new OnClickListener(this, 1);
        // Schedules the first full bind; the 0x10 bit set by invalidateAll is what attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x10 alone falls in both masks that
                // executeBindings tests (0x12 and 0x10), so every view and the listener get
                // refreshed.
                mDirtyFlags = 0x10L;
        }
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
        boolean variableSet = true;
        // Unknown ids return false; an object of the wrong type fails on the cast.
        if (35 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel) variable);
        }
        else if (18 == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage) variable);
        }
        else if (25 == variableId) {
            // Unboxes the Integer, so a null variable throws NullPointerException here.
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
            // 0x8 is in no mask that executeBindings tests, so a new view model redraws nothing
            // and is used only on click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // 0x2 & 0x12 = 0x2, so the next pass rebinds the title, content, image and common
            // layout.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // 0x4 & 0x12 = 0 and 0x4 & 0x10 = 0, so only the click handler sees the new position.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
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
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common, int fieldId) {
        // Bit 0x1 is tested by no branch of executeBindings; it only keeps hasPendingBindings true
        // until the next pass zeroes the flags.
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
        // Copies and zeroes the flags under the lock, so a setter that runs during this pass
        // leaves its bit for the following pass.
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



                // With a null message both strings stay null, so both text views get null text and
                // the image adapter receives null.
                if (content != null) {
                    // read message.title
                    messageTitle = content.title;
                    // read message.content
                    messageContent = content.content;
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.common.setMessage(content);
            PrivateLiveNoticeBindingAdapter.loadPrivateMessage(this.mboundView1, content);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, messageContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yztvTitle, messageTitle);
        }
        // Only a full invalidation carries 0x10, so the listener is attached then and not on every
        // message change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rlPrivate.setOnClickListener(mCallback91);
        }
        // Lets the included binding carry out its own pending work within this pass.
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



        // The values are read at click time, not at bind time; with no view model set, the click
        // does nothing. sourceId is never checked.
        viewModelJavaLangObjectNull = (viewModelJavaLangObjectNull1) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onItemClick(callbackArg_0, message, position);
        }
    }
    @NonNull
    public static ItemSinglechatMessagePrivateLiveFromBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal this layout's tag string exactly; a different or null tag throws
        // RuntimeException naming the tag.
        if (!"layout/item_singlechat_message_private_live_from_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSinglechatMessagePrivateLiveFromBinding(bindingComponent, view);
    }
}
