/*
 * Renders an outgoing red-packet (hongbao) chat item from a SingleHongBaoMessage: it picks which
 * of two views to show, hongbaoView or the tvAniContent text line, from the message type, and
 * forwards click events to the view model. Setters and invalidateAll record dirty bits and request
 * a rebind, and executeBindings later takes and clears those bits under the lock to decide what to
 * refresh. The included common layout is bound to the same message and is rebound on every pass.
 * Clicks read mMessage, mPosition and mViewModel at click time, so those fields need no rebind to
 * affect clicks.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixtevo.utils.StringUtils;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage;
import com.ixnetor.community.ui.bindingadapter.HongBaoMessageRecordViewBindingAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;
import com.ixnetor.community.ui.widget.HongBaoMessageRecordView;
import com.ixnetor.community.util.ColorUtils;

public class ItemSinglechatMessageHongbaoToBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The common layout is included under root index 0 and its binding is placed in slot 3 of
        // the mapped bindings array.
        sIncludes.setIncludes(0, new String[]{"layout_singlechat_message_common"}, new int[]{3}, new int[]{R.layout
                .layout_singlechat_message_common});
        sViewsWithIds = null;
    }

    @Nullable
    public final LayoutSinglechatMessageCommonBinding common;
    @NonNull
    public final HongBaoMessageRecordView hongbaoView;
    @NonNull
    public final RelativeLayout rlPrivate;
    @NonNull
    public final YzTextView tvAniContent;
    private final View.OnClickListener mCallback53;
    /**
     * Starts at -1 (all bits set), and invalidateAll then resets it to 0x10. 0x1 means common
     * changed, 0x2 message, 0x4 position, 0x8 view model and 0x10 full invalidation.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private SingleHongBaoMessage mMessage;
    @Nullable
    private int mPosition;
    @Nullable
    private SingleChatMessageAdapterViewModel mViewModel;

    public ItemSinglechatMessageHongbaoToBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 declares one observed local field, the included common binding with local id 0,
        // which onFieldChange routes to onChangeCommon.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.common = (LayoutSinglechatMessageCommonBinding) bindings[3];
        setContainedBinding(this.common);
        this.hongbaoView = (HongBaoMessageRecordView) bindings[1];
        // Clearing the tags that mapBindings used to locate these views leaves them free for other
        // uses.
        this.hongbaoView.setTag(null);
        this.rlPrivate = (RelativeLayout) bindings[0];
        this.rlPrivate.setTag(null);
        this.tvAniContent = (YzTextView) bindings[2];
        this.tvAniContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback53 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The included binding must be invalidated too, otherwise executeBindingsOn(common) could
        // skip its first bind.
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
        // A pending rebind in the included layout also counts, so callers waiting for bindings to
        // settle include it.
        if (common.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            setMessage((SingleHongBaoMessage) variable);
        } else if (25 == variableId) {
            setPosition((Integer) variable);
        } else if (35 == variableId) {
            setViewModel((SingleChatMessageAdapterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(@Nullable SingleHongBaoMessage Message) {
        this.mMessage = Message;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        // Position only sets bit 0x4, which executeBindings never tests, so this rebind refreshes
        // no views here; the new value is only read when a click arrives.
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
            case 0:
                return onChangeCommon((LayoutSinglechatMessageCommonBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCommon(LayoutSinglechatMessageCommonBinding common, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 is outside the 0x12 mask, so this rebind touches no view in this item;
                // only executeBindingsOn(common) does work.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean nicknameEmpty = false;
        int messageState = 0;
        SpannableString messageContentHongbao = null;
        int hongbaoViewVisibility = 0;
        String messageNickname = null;
        boolean messageNotCommand = false;
        CharSequence aniContentText = null;
        SingleHongBaoMessage message = mMessage;
        String messageContent = null;
        boolean messageIsCommon = false;
        int tvAniContentVisibility = 0;
        int position = mPosition;
        int messageType = 0;
        boolean messageNotCommon = false;
        SingleChatMessageAdapterViewModel viewModel = mViewModel;
        boolean messageIsCommand = false;

        // 0x12 means the message changed or everything was invalidated, and every view update
        // below depends on that mask.
        if ((dirtyFlags & 0x12L) != 0) {
            if (message != null) {
                messageState = message.state;
                messageNickname = message.nickname;
                messageContent = message.content;
                messageType = message.type;
            }
            nicknameEmpty = StringUtils.isEmpty(messageNickname);
            // type 1: common hongbao
            messageIsCommon = (messageType == 1);
            messageNotCommon = (messageType != 1);
            // The bits set from here on go only into the local dirtyFlags copy; they only decide
            // which derived values get computed later in this same pass.
            if ((dirtyFlags & 0x12L) != 0) {
                if (nicknameEmpty) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (messageIsCommon) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (messageNotCommon) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // The coloured spannable is built only when the nickname is non-empty, because the empty
        // case shows the raw content instead.
        if ((dirtyFlags & 0x800L) != 0) {
            // highlight the nickname inside the content
            messageContentHongbao = StringUtils.processColor(messageContent, ColorUtils.getHongbaoColor(1),
                    new String[]{messageNickname});
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // type 2: command hongbao
            messageNotCommand = (messageType != 2);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            messageIsCommand = (messageType == 2);
        }
        // Worked cases: type 1 shows hongbaoView and hides the text, type 2 does the same via
        // messageIsCommand, and type 3 hides hongbaoView and shows the text. Exactly one of the
        // two views is visible for any type.
        if ((dirtyFlags & 0x12L) != 0) {
            // the text line is shown for types other than common and command
            boolean showAniContent = (messageNotCommon) ? messageNotCommand : false;
            // the hongbao view is shown for common and command types
            boolean showHongbaoView = (messageIsCommon) ? true : messageIsCommand;
            aniContentText = nicknameEmpty ? messageContent : messageContentHongbao;
            if ((dirtyFlags & 0x12L) != 0) {
                if (showAniContent) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (showHongbaoView) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            tvAniContentVisibility = (showAniContent) ? View.VISIBLE : View.GONE;
            hongbaoViewVisibility = (showHongbaoView) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.common.setMessage(message);
            ViewBindingAdapter.setVisibility(this.hongbaoView, hongbaoViewVisibility);
            // The last argument, false, is passed to the record view adapter the same way on every
            // pass.
            HongBaoMessageRecordViewBindingAdapter.setMessage(this.hongbaoView, messageType, messageContent, messageState, false);
            TextViewBindingAdapter.setText(this.tvAniContent, aniContentText);
            ViewBindingAdapter.setVisibility(this.tvAniContent, tvAniContentVisibility);
        }
        // The click listener is attached only on full invalidation, which is in practice once
        // after construction, since later setters never set 0x10.
        if ((dirtyFlags & 0x10L) != 0) {
            this.hongbaoView.setOnClickListener(mCallback53);
        }
        // Runs on every pass so changes in the common layout get applied even when this item's own
        // bits are clear.
        executeBindingsOn(common);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // message
        SingleHongBaoMessage message = mMessage;
        // position
        int position = mPosition;


        // With no view model a click does nothing; sourceId is not checked because this class
        // creates only one callback (id 1).
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onItemClick(callbackArg_0, message, position);
        }
    }

    @NonNull
    public static ItemSinglechatMessageHongbaoToBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {

        // The root must carry this layout's tag, so a view inflated from another layout fails fast
        // instead of being cast wrongly in mapBindings.
        if (!"layout/item_singlechat_message_hongbao_to_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSinglechatMessageHongbaoToBinding(component, view);
    }
}
