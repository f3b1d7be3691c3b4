/*
 * Binds one voice-call chat row: it holds the row's views, keeps a message, a list position and a
 * view model, and pushes the message text, one icon's visibility and an avatar into the views.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later reads and clears those bits and updates only the views tied to the bits that were set. The
 * included common layout gets the same message and is bound at the end of each pass. A click or
 * long click on the voice bubble goes to the view model together with the message and position
 * stored at that moment.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVoiceMessage;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;

/**
 * Implements both listener interfaces so the OnClickListener and OnLongClickListener wrappers
 * built in the constructor can call back into _internalCallbackOnClick and
 * _internalCallbackOnLongClick.
 */
public class ItemSinglechatMessageVoiceCallToBinding extends ViewDataBinding implements OnClickListener.Listener, OnLongClickListener.Listener {
    /**
     * Describes the single included layout: it sits under the root view at index 0 and fills slot
     * 6 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps iv_voice to slot 7 so mapBindings finds it by id; it has no binding expression, so the
     * constructor leaves its tag alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending work as bits: 0x1 common binding changed, 0x2 message, 0x4 position, 0x8 view model,
     * 0x10 full refresh; setters and executeBindings touch it under synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * Read only by the click callbacks, so it feeds no view during a binding pass.
     */
    @Nullable
    private int mPosition;
    @Nullable
    private SingleCallVoiceMessage mMessage;
    @Nullable
    private SingleChatMessageAdapterViewModel mViewModel;
    @NonNull
    public final RelativeLayout bubbleVoice;
    @Nullable
    public final LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final YzImageView ivUserhead;
    @NonNull
    public final ImageView ivVoice;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    public final RelativeLayout rlPrivate;
    @NonNull
    public final TextView tvCallEndState;
    @NonNull
    public final TextView tvCallEndTime;
    /**
     * Click wrapper with source id 1 and long-click wrapper with source id 2; both are attached to
     * bubbleVoice on a full-refresh pass.
     */
    @Nullable
    private final View.OnClickListener mCallback132;
    @Nullable
    private final View.OnLongClickListener mCallback133;

    static {
        // Eight slots: 0 to 5 are views with binding expressions, 6 is the included common layout
        // and 7 is the id-only voice icon.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_singlechat_message_common"}, new int[]{6}, new int[]{R.layout.layout_singlechat_message_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_voice, 7);
    }

    /**
     * mapBindings walks root once and fills the eight slots; each view that carries a binding
     * expression then has its tag cleared. The third super argument reserves the one observed slot
     * that onFieldChange sees as localFieldId 0.
     */
    public ItemSinglechatMessageVoiceCallToBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 1);
        // Starts with every bit set; invalidateAll at the end narrows this to the full-refresh bit
        // 0x10 before the first pass.
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 8, ItemSinglechatMessageVoiceCallToBinding.sIncludes, ItemSinglechatMessageVoiceCallToBinding.sViewsWithIds);
        this.bubbleVoice = (RelativeLayout) bindings[2];
        this.bubbleVoice.setTag((Object) null);
        this.common = (LayoutSinglechatMessageCommonBinding) bindings[6];
        this.setContainedBinding(this.common);
        this.ivUserhead = (YzImageView) bindings[1];
        this.ivUserhead.setTag((Object) null);
        this.ivVoice = (ImageView) bindings[7];
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.rlPrivate = (RelativeLayout) bindings[0];
        this.rlPrivate.setTag((Object) null);
        this.tvCallEndState = (TextView) bindings[3];
        this.tvCallEndState.setTag((Object) null);
        this.tvCallEndTime = (TextView) bindings[4];
        this.tvCallEndTime.setTag((Object) null);
        this.setRootTag(root);
        this.mCallback132 = new OnClickListener(this, 1);
        this.mCallback133 = new OnLongClickListener(this, 2);
        // Schedules the first pass, which sets every view, attaches the listeners and binds the
        // included layout.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 alone drives every branch of executeBindings, since each mask it tests
            // (0x12, 0x18, 0x10) contains it; the included binding is invalidated too so it
            // redraws in the same pass.
            this.mDirtyFlags = 16L;
        }
        this.common.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while this binding has any dirty bit; only when it has none does it defer
        // to the included common binding.
        boolean pending = true;
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return pending;
            }
        }
        if (!this.common.hasPendingBindings()) {
            pending = false;
        }
        return pending;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Variable ids map to setters: 18 message, 25 position, 35 view model. Any other id
        // returns false and changes nothing. A null value with id 25 fails when it is unboxed to
        // int.
        if (18 == variableId) {
            this.setMessage((SingleCallVoiceMessage) variable);
        } else if (25 == variableId) {
            this.setPosition((Integer) variable);
        } else if (35 == variableId) {
            this.setViewModel((SingleChatMessageAdapterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the message before setting bit 0x2, so the pass that sees the bit reads the new
     * message; notifyPropertyChanged(18) then informs observers of that variable.
     */
    public void setMessage(@Nullable final SingleCallVoiceMessage message) {
        this.mMessage = message;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Sets bit 0x4, which no mask in executeBindings tests, so a new position changes no view and
     * only reaches the callbacks through mPosition.
     */
    public void setPosition(final int position) {
        this.mPosition = position;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setViewModel(@Nullable final SingleChatMessageAdapterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean onChangeCommon = false;
        switch (localFieldId) {
            case 0: {
                onChangeCommon = this.onChangeCommon((LayoutSinglechatMessageCommonBinding) object, fieldId);
            }
        }
        return onChangeCommon;
    }

    private boolean onChangeCommon(final LayoutSinglechatMessageCommonBinding object, final int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot of the bits and clears them under the lock, so a setter that runs
            // during this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int messageIsClickInt0ViewVISIBLEViewGONE = 0;
        String messageLength = null;
        final SingleCallVoiceMessage mMessage = this.mMessage;
        final int mPosition = this.mPosition;
        String viewModelFriendFace = null;
        String messageContext = null;
        final SingleChatMessageAdapterViewModel mViewModel = this.mViewModel;
        int messageIsClick = 0;
        // Bit 0x2 or 0x10: read length, context and click state from the message. With a null
        // message they stay null, null and 0.
        if ((0x12L & dirtyFlags) != 0x0L) {
            if (mMessage != null) {
                messageLength = mMessage.length;
                messageContext = mMessage.context;
                messageIsClick = mMessage.isClick;
            }
            // isClick 0 gives 0 (View.VISIBLE) for mboundView5, and any other value, for example
            // 1, gives 8 (View.GONE); a null message therefore shows the icon.
            final boolean messageIsClickInt0 = messageIsClick == 0;
            if ((0x12L & dirtyFlags) != 0x0L) {
                if (messageIsClickInt0) {
                    dirtyFlags = (dirtyFlags | 0x40L);
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if (messageIsClickInt0) {
                messageIsClickInt0ViewVISIBLEViewGONE = 0;
            } else {
                messageIsClickInt0ViewVISIBLEViewGONE = 8;
            }
        }
        // Bit 0x8 or 0x10: fetch the avatar from FriendFace(); with a null view model it stays
        // null and loadImage receives null.
        if ((0x18L & dirtyFlags) != 0x0L && mViewModel != null) {
            viewModelFriendFace = mViewModel.FriendFace();
        }
        // The listener wrappers never change during the binding's life and read the fields only
        // when fired, so attaching them on a full refresh is enough.
        if ((0x10L & dirtyFlags) != 0x0L) {
            this.bubbleVoice.setOnClickListener(this.mCallback132);
            this.bubbleVoice.setOnLongClickListener(this.mCallback133);
        }
        if ((0x12L & dirtyFlags) != 0x0L) {
            this.common.setMessage(mMessage);
            ViewBindingAdapter.setVisibility(this.mboundView5, messageIsClickInt0ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvCallEndState, messageContext);
            TextViewBindingAdapter.setText(this.tvCallEndTime, messageLength);
        }
        if ((0x18L & dirtyFlags) != 0x0L) {
            YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelFriendFace);
        }
        // Binds the included layout last, after common.setMessage above, so both parts of the row
        // show the same message in one pass.
        executeBindingsOn(this.common);
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        final int mPosition = this.mPosition;
        final SingleChatMessageAdapterViewModel mViewModel = this.mViewModel;
        final SingleCallVoiceMessage mMessage = this.mMessage;
        boolean viewModelJavaLangObjectNull = false;
        if (mViewModel != null) {
            viewModelJavaLangObjectNull = true;
        }
        if (viewModelJavaLangObjectNull) {
            mViewModel.onItemClick(callbackArg_0, mMessage, mPosition);
        }
    }

    @Override
    public final boolean _internalCallbackOnLongClick(final int sourceId, final View callbackArg_0) {
        final int mPosition = this.mPosition;
        final SingleChatMessageAdapterViewModel mViewModel = this.mViewModel;
        final SingleCallVoiceMessage mMessage = this.mMessage;
        boolean viewModelJavaLangObjectNull = false;
        if (mViewModel != null) {
            viewModelJavaLangObjectNull = true;
        }
        boolean handled = false;
        if (viewModelJavaLangObjectNull) {
            handled = mViewModel.onLongClick(callbackArg_0, mMessage, mPosition);
        }
        return handled;
    }

    @NonNull
    public static ItemSinglechatMessageVoiceCallToBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/item_singlechat_message_voice_call_to_0".equals(view.getTag())) {
            return new ItemSinglechatMessageVoiceCallToBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
