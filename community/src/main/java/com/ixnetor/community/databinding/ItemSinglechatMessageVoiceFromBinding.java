/*
 * Binds one voice-message row: it keeps a voice message, a list position and a view model, and
 * pushes the duration text, several visibility states, the voice animation, the bubble width and
 * an avatar into the views. Each setter stores a value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings takes a snapshot of those bits, updates only the views tied to them,
 * then binds the included common layout with the same message. Clicks on the avatar, the bubble
 * and the resend icon, and a long click on the bubble, all go to the view model with the current
 * message and position.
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
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.ui.bindingadapter.ChatVoiceBindingAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;

/**
 * Implements both listener interfaces so the four wrappers built in the constructor can call back
 * here with their source ids.
 */
public class ItemSinglechatMessageVoiceFromBinding extends ViewDataBinding implements OnClickListener.Listener, OnLongClickListener.Listener {
    /**
     * Describes the included common layout: it sits under the root view at index 0 and fills slot
     * 8 of the ten-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps iv_voice_play to slot 9 for lookup by id; it has no binding expression, so its tag is
     * not cleared.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending work as bits: 0x1 common binding changed, 0x2 message, 0x4 position, 0x8 view model,
     * 0x10 full refresh. Setters and executeBindings touch it under synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private SingleVoiceMessage mMessage;
    /**
     * Read only by the click callbacks, so it feeds no view during a binding pass.
     */
    @Nullable
    private int mPosition;
    @Nullable
    private SingleChatMessageAdapterViewModel mViewModel;
    @NonNull
    public final ImageView animationVoice;
    @NonNull
    public final RelativeLayout bubble;
    @NonNull
    public final RelativeLayout bubbleNone;
    @Nullable
    public final LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final ImageView ivResendIcon;
    @NonNull
    public final YzImageView ivUserhead;
    @NonNull
    public final ImageView ivVoicePlay;
    @NonNull
    public final YzImageView progressBar;
    @NonNull
    public final RelativeLayout rlPrivate;
    @NonNull
    public final TextView tvLength;
    /**
     * Source ids of the four wrappers: 1 is the avatar click, 2 the bubble click, 3 the bubble
     * long click and 4 the resend icon click. The id selects the case in _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback25;
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnLongClickListener mCallback24;
    @Nullable
    private final View.OnClickListener mCallback22;

    static {
        // Ten slots: 0 to 7 are views with binding expressions (root, avatar, both bubbles,
        // animation, length, resend, progress), 8 is the include and 9 is the play icon.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_singlechat_message_common"}, new int[]{8}, new int[]{R.layout.layout_singlechat_message_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_voice_play, 9);
    }

    /**
     * mapBindings fills the ten slots in one walk of root; each view with a binding expression
     * then has its tag cleared. The third super argument reserves the single observed slot that
     * onFieldChange handles as localFieldId 0.
     */
    public ItemSinglechatMessageVoiceFromBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 1);
        // Starts with every bit set; invalidateAll below reduces this to the full-refresh bit 0x10
        // before the first pass.
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 10, ItemSinglechatMessageVoiceFromBinding.sIncludes, ItemSinglechatMessageVoiceFromBinding.sViewsWithIds);
        this.animationVoice = (ImageView) bindings[4];
        this.animationVoice.setTag((Object) null);
        this.bubble = (RelativeLayout) bindings[3];
        this.bubble.setTag((Object) null);
        this.bubbleNone = (RelativeLayout) bindings[2];
        this.bubbleNone.setTag((Object) null);
        this.common = (LayoutSinglechatMessageCommonBinding) bindings[8];
        this.setContainedBinding(this.common);
        this.ivResendIcon = (ImageView) bindings[6];
        this.ivResendIcon.setTag((Object) null);
        this.ivUserhead = (YzImageView) bindings[1];
        this.ivUserhead.setTag((Object) null);
        this.ivVoicePlay = (ImageView) bindings[9];
        this.progressBar = (YzImageView) bindings[7];
        this.progressBar.setTag((Object) null);
        this.rlPrivate = (RelativeLayout) bindings[0];
        this.rlPrivate.setTag((Object) null);
        this.tvLength = (TextView) bindings[5];
        this.tvLength.setTag((Object) null);
        this.setRootTag(root);
        this.mCallback25 = new OnClickListener(this, 4);
        this.mCallback23 = new OnClickListener(this, 2);
        this.mCallback24 = new OnLongClickListener(this, 3);
        this.mCallback22 = new OnClickListener(this, 1);
        // Schedules the first pass, which sets all views and attaches all four listeners.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask executeBindings tests (0x12, 0x18, 0x10), so it forces
            // every branch; the included binding is invalidated as well so it redraws in the same
            // pass.
            this.mDirtyFlags = 16L;
        }
        this.common.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding has any dirty bit; only when it has none does the included
        // binding's state decide.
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
        // Ids 18, 25 and 35 select message, position and view model; any other id returns false.
        // The casts throw when the value has the wrong type, and a null with id 25 fails on
        // unboxing.
        if (18 == variableId) {
            this.setMessage((SingleVoiceMessage) variable);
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
     * Stores the message, then sets bit 0x2 under the lock, so the pass that sees the bit also
     * sees the new message.
     */
    public void setMessage(@Nullable final SingleVoiceMessage message) {
        this.mMessage = message;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is not tested by any mask in executeBindings, so a new position changes no view and
     * matters only when a callback fires.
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
        // Snapshot and clear under the lock, so changes made during this pass set fresh bits and
        // schedule another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String messageGetResidualDuration = null;
        int messageIsRealViewVISIBLEViewGONE = 0;
        int messageSendStateInt1ViewVISIBLEViewGONE = 0;
        int messageSendState = 0;
        int messageSendStateInt4ViewVISIBLEViewGONE = 0;
        String viewModelMineFace = null;
        final SingleVoiceMessage mMessage = this.mMessage;
        final int mPosition = this.mPosition;
        boolean messageIsReal = false;
        int messageIsRealViewGONEViewVISIBLE = 0;
        final SingleChatMessageAdapterViewModel mViewModel = this.mViewModel;
        // Bit 0x2 or 0x10: derive every state that depends on the message. A null message gives
        // isReal false and sendState 0, which shows only bubbleNone and hides the bubble, the
        // duration, the resend icon and the progress view.
        if ((0x12L & dirtyFlags) != 0x0L) {
            if (mMessage != null) {
                messageGetResidualDuration = mMessage.getResidualDuration();
                messageSendState = mMessage.sendState;
                messageIsReal = mMessage.isReal;
            }
            if ((0x12L & dirtyFlags) != 0x0L) {
                if (messageIsReal) {
                    dirtyFlags = (dirtyFlags | 0x40L | 0x1000L);
                } else {
                    dirtyFlags = (dirtyFlags | 0x20L | 0x800L);
                }
            }
            // sendState shows at most one status view: 1 shows the resend icon, 4 shows the
            // progress view, and any other value, for example 2, hides both.
            final boolean messageSendStateInt1 = messageSendState == 1;
            final boolean messageSendStateInt4 = messageSendState == 4;
            // isReal true shows bubble and tvLength and hides bubbleNone; false does the reverse,
            // so exactly one of the two bubbles is visible after a message pass.
            if (messageIsReal) {
                messageIsRealViewVISIBLEViewGONE = 0;
            } else {
                messageIsRealViewVISIBLEViewGONE = 8;
            }
            if (messageIsReal) {
                messageIsRealViewGONEViewVISIBLE = 8;
            } else {
                messageIsRealViewGONEViewVISIBLE = 0;
            }
            if ((0x12L & dirtyFlags) != 0x0L) {
                if (messageSendStateInt1) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((0x12L & dirtyFlags) != 0x0L) {
                if (messageSendStateInt4) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if (messageSendStateInt1) {
                messageSendStateInt1ViewVISIBLEViewGONE = 0;
            } else {
                messageSendStateInt1ViewVISIBLEViewGONE = 8;
            }
            if (messageSendStateInt4) {
                messageSendStateInt4ViewVISIBLEViewGONE = 0;
            } else {
                messageSendStateInt4ViewVISIBLEViewGONE = 8;
            }
        }
        // Bit 0x8 or 0x10: the avatar comes from MineFace(); a null view model leaves it null and
        // loadImage receives null.
        if ((0x18L & dirtyFlags) != 0x0L && mViewModel != null) {
            viewModelMineFace = mViewModel.MineFace();
        }
        if ((0x12L & dirtyFlags) != 0x0L) {
            // The voice adapters receive the whole message, which may be null, rather than a
            // derived value, so they run again on every message or full-refresh pass.
            ChatVoiceBindingAdapter.playingVoiceAnimationUi(this.animationVoice, mMessage);
            ViewBindingAdapter.setVisibility(this.bubble, messageIsRealViewVISIBLEViewGONE);
            ChatVoiceBindingAdapter.setwidthContainer(this.bubble, mMessage);
            ViewBindingAdapter.setVisibility(this.bubbleNone, messageIsRealViewGONEViewVISIBLE);
            this.common.setMessage(mMessage);
            ViewBindingAdapter.setVisibility(this.ivResendIcon, messageSendStateInt1ViewVISIBLEViewGONE);
            ViewBindingAdapter.setVisibility(this.progressBar, messageSendStateInt4ViewVISIBLEViewGONE);
            // setAnimation runs after the progress view's visibility has been set in the same
            // pass.
            ChatVoiceBindingAdapter.setAnimation(this.progressBar, mMessage);
            TextViewBindingAdapter.setText(this.tvLength, messageGetResidualDuration);
            // tvLength gets both the remaining-duration text and a visibility that follows isReal,
            // matching the bubble beside it.
            ViewBindingAdapter.setVisibility(this.tvLength, messageIsRealViewVISIBLEViewGONE);
        }
        // The four wrappers never change and read the fields only when fired, so they are attached
        // on a full refresh alone.
        if ((0x10L & dirtyFlags) != 0x0L) {
            this.bubble.setOnClickListener(this.mCallback23);
            this.bubble.setOnLongClickListener(this.mCallback24);
            this.ivResendIcon.setOnClickListener(this.mCallback25);
            this.ivUserhead.setOnClickListener(this.mCallback22);
        }
        if ((0x18L & dirtyFlags) != 0x0L) {
            YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelMineFace);
        }
        // Binds the included layout after it has received the message above, so both parts of the
        // row agree.
        executeBindingsOn(this.common);
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // Every click source calls the same onItemClick with the view that was clicked, so the
        // view model can tell the avatar, bubble and resend icon apart only by that view. With a
        // null view model, or a source id other than 1, 2 or 4, nothing happens.
        switch (sourceId) {
            case 1: {
                final int mPosition = this.mPosition;
                final SingleChatMessageAdapterViewModel mViewModel = this.mViewModel;
                final SingleVoiceMessage mMessage = this.mMessage;
                boolean viewModelJavaLangObjectNull = false;
                if (mViewModel != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {
                    mViewModel.onItemClick(callbackArg_0, mMessage, mPosition);
                    return;
                }
                break;
            }
            case 2: {
                final int mPosition = this.mPosition;
                final SingleChatMessageAdapterViewModel mViewModel = this.mViewModel;
                final SingleVoiceMessage mMessage = this.mMessage;
                boolean viewModelJavaLangObjectNull = false;
                if (mViewModel != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {
                    mViewModel.onItemClick(callbackArg_0, mMessage, mPosition);
                    return;
                }
                break;
            }
            case 4: {
                final int mPosition = this.mPosition;
                final SingleChatMessageAdapterViewModel mViewModel = this.mViewModel;
                final SingleVoiceMessage mMessage = this.mMessage;
                boolean viewModelJavaLangObjectNull = false;
                if (mViewModel != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {
                    mViewModel.onItemClick(callbackArg_0, mMessage, mPosition);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final boolean _internalCallbackOnLongClick(final int sourceId, final View callbackArg_0) {
        final int mPosition = this.mPosition;
        final SingleChatMessageAdapterViewModel mViewModel = this.mViewModel;
        final SingleVoiceMessage mMessage = this.mMessage;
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
    public static ItemSinglechatMessageVoiceFromBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/item_singlechat_message_voice_from_0".equals(view.getTag())) {
            return new ItemSinglechatMessageVoiceFromBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
