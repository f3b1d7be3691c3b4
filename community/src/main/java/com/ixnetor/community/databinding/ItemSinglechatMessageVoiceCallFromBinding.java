/*
 * Fills one single-chat voice-call list row from a SingleCallVoiceMessage, a
 * SingleChatMessageAdapterViewModel and an int position. The setters store a value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the mask and updates only the
 * views tied to the set bits. The row sets two texts from the message, gives the whole message to
 * a read-state adapter and to the embedded common layout, and loads the MineFace avatar. Bubble
 * click and long-click are forwarded to the view model with the current message and position.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnLongClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVoiceMessage;
import com.ixnetor.community.ui.bindingadapter.ChatCallMessageBindingAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;

public class ItemSinglechatMessageVoiceCallFromBinding extends ViewDataBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight binding slots: the root (slot 0) includes the common layout at slot 6, and
        // iv_voice is found by its id into slot 7.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_singlechat_message_common"}, new int[]{6}, new int[]{R.layout.layout_singlechat_message_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_voice, 7);
    }

    // views
    @NonNull
    public final RelativeLayout bubbleVoice;
    @Nullable
    public final LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final YzImageView ivUserhead;
    @NonNull
    public final YzImageView ivVoice;
    @NonNull
    public final RelativeLayout rlPrivate;
    @NonNull
    public final YzTextView tvCallEndState;
    @NonNull
    public final YzTextView tvCallEndTime;
    @NonNull
    public final YzTextView tvMessageRead;

    @Nullable
    private final android.view.View.OnClickListener mCallback203;

    @Nullable
    private final android.view.View.OnLongClickListener mCallback204;

    private SingleCallVoiceMessage mMessage;
    private SingleChatMessageAdapterViewModel mViewModel;
    private int mPosition;
    /**
     * Bits: 0x1 common changed, 0x2 message, 0x4 position, 0x8 viewModel, 0x10 full rebind. All
     * access is under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ItemSinglechatMessageVoiceCallFromBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field is reserved, used by the common binding as local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bubbleVoice = (RelativeLayout) bindings[2];
        this.bubbleVoice.setTag(null);
        this.common = (LayoutSinglechatMessageCommonBinding) bindings[6];
        // Links common as a child so its property changes arrive at onFieldChange.
        setContainedBinding(this.common);
        this.ivUserhead = (YzImageView) bindings[1];
        this.ivUserhead.setTag(null);
        this.ivVoice = (YzImageView) bindings[7];
        this.rlPrivate = (RelativeLayout) bindings[0];
        this.rlPrivate.setTag(null);
        this.tvCallEndState = (YzTextView) bindings[3];
        this.tvCallEndState.setTag(null);
        this.tvCallEndTime = (YzTextView) bindings[4];
        this.tvCallEndTime.setTag(null);
        this.tvMessageRead = (YzTextView) bindings[5];
        this.tvMessageRead.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback203 = new OnClickListener(this, 1);
        // The listeners exist once and are attached only during a full rebind.
        mCallback204 = new OnLongClickListener(this, 2);
        // Sets 0x10 so the first pass sets listeners and every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits, which is harmless because 0x10 is included in every
            // mask tested below.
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
        // Unbound changes inside the included layout also count as pending.
        if (common.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 18, 25 and 35 route to the three setters. An unknown id returns false, and a null
        // Integer for 25 throws on unboxing.
        if (18 == variableId) {
            setMessage((SingleCallVoiceMessage) variable);
        }
        else if (25 == variableId) {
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

    /**
     * Marks 0x2; the texts, the read state and the common layout refresh on the next
     * executeBindings.
     */
    public void setMessage(@Nullable SingleCallVoiceMessage Message) {
        this.mMessage = Message;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives no view update, so a new position only reaches the click handlers.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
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
            case 0 :
                return onChangeCommon((LayoutSinglechatMessageCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommon(LayoutSinglechatMessageCommonBinding Common, int fieldId) {
        // Only field id 0 sets 0x1. No mask here tests 0x1; the child refreshes through
        // executeBindingsOn.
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
        // The copy-and-clear is atomic under the lock, so bits set by a setter during binding
        // survive for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageLength = null;
        SingleCallVoiceMessage message = mMessage;
        int position = mPosition;
        java.lang.String messageContext = null;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        java.lang.String viewModelMineFace = null;

        // Runs on a message change or a full rebind. A null message leaves both strings null.
        if ((dirtyFlags & 0x12L) != 0) {



                if (message != null) {
                    // read message.length
                    messageLength = message.length;
                    // read message.context
                    messageContext = message.context;
                }
        }
        // Runs on a view model change or a full rebind. A null view model leaves the avatar url
        // null.
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.MineFace()
                    viewModelMineFace = viewModel.MineFace();
                }
        }
        // Listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.bubbleVoice.setOnClickListener(mCallback203);
            this.bubbleVoice.setOnLongClickListener(mCallback204);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.common.setMessage(message);
            TextViewBindingAdapter.setText(this.tvCallEndState, messageContext);
            TextViewBindingAdapter.setText(this.tvCallEndTime, messageLength);
            // The adapter receives the message object itself, null included, and not a field read
            // from it.
            com.ixnetor.community.ui.bindingadapter.ChatCallMessageBindingAdapter.setCallMessageIsRead(this.tvMessageRead, message);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelMineFace);
        }
        // Runs the child's bindings after common.setMessage, so it shows the new message in this
        // same pass.
        executeBindingsOn(common);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // data holder
        int position = mPosition;
        // event binding
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // variable
        com.ixnetor.community.entity.biz.im.singlechat.SingleCallVoiceMessage message = mMessage;
        // is viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The values are read when the click happens. With no view model the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);

        if (viewModelJavaLangObjectNull) {


            viewModel.onItemClick(callbackArg_0, message, position);
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // data holder
        int position = mPosition;
        // event binding
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // variable
        com.ixnetor.community.entity.biz.im.singlechat.SingleCallVoiceMessage message = mMessage;
        // is viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onLongClick(callbackArg_0, message, position)
        boolean viewModelOnLongClickCallbackArg_0MessagePosition = false;


        // With no view model this returns false and the long click is not consumed.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelOnLongClickCallbackArg_0MessagePosition = viewModel.onLongClick(callbackArg_0, message, position);
        }
        return viewModelOnLongClickCallbackArg_0MessagePosition;
    }
    @NonNull
    public static ItemSinglechatMessageVoiceCallFromBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view whose tag is not this layout's tag, null included, makes bind throw a
        // RuntimeException.
        if (!"layout/item_singlechat_message_voice_call_from_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSinglechatMessageVoiceCallFromBinding(bindingComponent, view);
    }
}
