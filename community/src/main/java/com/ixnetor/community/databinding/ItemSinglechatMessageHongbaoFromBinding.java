/*
 * Binds one incoming single-chat message item. A message object drives the visibility and content
 * of a record view and an animated text view, and is also passed down to an included common-layout
 * binding. Each setter stores its variable, sets a bit in a shared dirty mask under the object
 * lock and requests a rebind; executeBindings later snapshots and clears that mask and recomputes
 * only the views whose bits are set. Messages of type 1 or 2 show the record view, and any other
 * type shows the text view instead. Clicks on the record view go through one callback to the view
 * model, together with the current message and position.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixnetor.community.R;

public class ItemSinglechatMessageHongbaoFromBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Describes the single included layout: the root at index 0 contains the common layout, whose
     * binding lands in slot 3 of the four-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_singlechat_message_common"},
            new int[] {3},
            new int[] {R.layout.layout_singlechat_message_common});
        // No views are looked up by id, so every bound view comes from the tagged layout slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final com.ixnetor.community.ui.widget.HongBaoMessageRecordView hongbaoView;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final com.ixnetor.common.ui.widget.YzTextView tvAniContent;
    @Nullable
    public final com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common;
    // variables
    @Nullable
    private com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage mMessage;
    @Nullable
    private int mPosition;
    @Nullable
    private com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemSinglechatMessageHongbaoFromBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 reserves one observed local field, id 0, which onFieldChange maps to the
        // included common binding.
        super(bindingComponent, root, 1);
        // Slots are 0 for the root layout, 1 for the record view, 2 for the text view and 3 for
        // the included binding, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.common = (com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) bindings[3];
        setContainedBinding(this.common);
        this.hongbaoView = (com.ixnetor.community.ui.widget.HongBaoMessageRecordView) bindings[1];
        this.hongbaoView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAniContent = (com.ixnetor.common.ui.widget.YzTextView) bindings[2];
        this.tvAniContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback99 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x10 alone is enough because both the update
                // mask 0x12 and the listener check 0x10 include it.
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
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
        // Pending work in the included binding also counts, so the answer covers both layouts.
        if (common.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than 18, 25 or 35, which tells the caller the variable does
     * not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (18 == variableId) {
                setMessage((com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage) variable);
            }
            else if (25 == variableId) {
                // A null value here fails when it is unboxed to int.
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

    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x2 is one of the two bits in mask 0x12, so a new message recomputes every
            // message-derived view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Position (bit 0x4) and view model (bit 0x8) are read only by the click handler, so their
     * bits trigger no view update in executeBindings.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel vm) {
        this.mViewModel = vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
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
    /**
     * Only field id 0 marks bit 0x1 and returns true to report the change as relevant; other field
     * ids are ignored. Bit 0x1 is not tested in executeBindings, where the included binding
     * refreshes itself through executeBindingsOn.
     */
    private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding CommonBinding, int fieldId) {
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
        // The snapshot and clear happen under the lock, so a setter running at the same time sets
        // its bit on the fresh mask and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int messagestate = 0;
        java.lang.String messagenickname = null;
        java.lang.String messagecontent = null;
        int messagetype = 0;
        boolean messagefromMe = false;
        boolean messagenicknameEmpty = false;
        boolean messagetypeCOMMON = false;
        boolean messagetypeNotCOMMON = false;
        boolean messageTypeCOMMAND = false;
        boolean messageTypeNotCOMMAND = false;
        android.text.SpannableString messagecontentColored = null;
        java.lang.CharSequence tvAniContentText = null;
        int hongbaoViewVisibility = 0;
        int tvAniContentVisibility = 0;
        // Fields are copied to locals once, so the whole pass uses one consistent set of values.
        com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage message = mMessage;
        int position = mPosition;
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;

        // With a null message the defaults stay in place: type 0, null nickname and content, state
        // 0, and not from me.
        if ((dirtyFlags & 0x12L) != 0) {

                // read message
                if (message != null) {
                    // read message.state
                    messagestate = message.state;
                    // read message.nickname
                    messagenickname = message.nickname;
                    // read message.content
                    messagecontent = message.content;
                    // read message.type
                    messagetype = message.type;
                    // read message.isFromMe()
                    messagefromMe = message.isFromMe();
                }
                // read com.ixtevo.utils.StringUtils.isEmpty(message.nickname)
                messagenicknameEmpty = com.ixtevo.utils.StringUtils.isEmpty(messagenickname);
                // read message.type == 1
                messagetypeCOMMON = (messagetype) == (1);
                // read message.type != 1
                messagetypeNotCOMMON = (messagetype) != (1);
            // Bits 0x20 to 0x4000 are set only in the local copy, and they select which derived
            // values below are computed in this pass.
            if((dirtyFlags & 0x12L) != 0) {
                if(messagenicknameEmpty) {
                        dirtyFlags |= 0x1000L;
                    }
                else {
                        dirtyFlags |= 0x800L;
                    }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(messagetypeCOMMON) {
                        dirtyFlags |= 0x100L;
                    }
                else {
                        dirtyFlags |= 0x80L;
                    }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(messagetypeNotCOMMON) {
                        dirtyFlags |= 0x40L;
                    }
                else {
                        dirtyFlags |= 0x20L;
                    }
            }
        }

        // The colored text is built only when the nickname is not empty, because otherwise the
        // plain content is shown.
        if ((dirtyFlags & 0x800L) != 0) {
                // read com.ixtevo.utils.StringUtils.processColor(message.content,com.ixnetor.community.util.ColorUtils.getHongbaoColor(1),new String[]{message.nickname})
                messagecontentColored = com.ixtevo.utils.StringUtils.processColor(messagecontent, com.ixnetor.community.util.ColorUtils.getHongbaoColor(1), new String[]{messagenickname});
        }

        // Both 0x40 and 0x80 are set exactly when the type is not 1, so the type-2 checks run only
        // then; for type 1 their default of false is never read.
        if ((dirtyFlags & 0x40L) != 0) {
                // read (message.type) != (2)
                messageTypeNotCOMMAND = (messagetype) != (2);
        }

        if ((dirtyFlags & 0x80L) != 0) {
                // read (message.type) == (2)
                messageTypeCOMMAND = (messagetype) == (2);
        }

        // Worked cases: type 1 shows the record view and hides the text. Type 2 does the same
        // through the type-2 check. Type 3 hides the record view and shows the text. A null
        // message gives type 0, so the text view is shown.
        if ((dirtyFlags & 0x12L) != 0) {
                // read (message.type != 1) && (message.type != 2)
                boolean tvAniContentShown = messagetypeNotCOMMON ? messageTypeNotCOMMAND : false;
                // read (message.type == 1) || (message.type == 2)
                boolean hongbaoViewShown = messagetypeCOMMON ? true : messageTypeCOMMAND;
                // read com.ixtevo.utils.StringUtils.isEmpty(message.nickname) ? message.content : com.ixtevo.utils.StringUtils.processColor(message.content,com.ixnetor.community.util.ColorUtils.getHongbaoColor(1),new String[]{message.nickname})
                tvAniContentText = ((messagenicknameEmpty) ? (messagecontent) : (messagecontentColored));
            if((dirtyFlags & 0x12L) != 0) {
                if(tvAniContentShown) {
                        dirtyFlags |= 0x4000L;
                    }
                else {
                        dirtyFlags |= 0x2000L;
                    }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(hongbaoViewShown) {
                        dirtyFlags |= 0x400L;
                    }
                else {
                        dirtyFlags |= 0x200L;
                    }
            }
            // Hidden views use GONE, so they take no space in the RelativeLayout.
            tvAniContentVisibility = ((tvAniContentShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            hongbaoViewVisibility = ((hongbaoViewShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // All message-dependent views, including the included binding's message, update together
        // whenever bit 0x2 or 0x10 is set.
        if ((dirtyFlags & 0x12L) != 0) {
            this.common.setMessage(message);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.hongbaoView, hongbaoViewVisibility);
            // The record view receives the raw type, content, state and sender flag rather than
            // the message object.
            com.ixnetor.community.ui.bindingadapter.HongBaoMessageRecordViewBindingAdapter.setMessage(this.hongbaoView, messagetype, messagecontent, messagestate, messagefromMe);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAniContent, tvAniContentText);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.tvAniContent, tvAniContentVisibility);
        }
        // The listener is attached only on a full invalidation. It reads its values at click time,
        // so later variable changes need no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {
            this.hongbaoView.setOnClickListener(mCallback99);
        }
        // Runs any pending bindings of the included layout after this layout's values are set,
        // including the message it was just given.
        executeBindingsOn(common);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel viewModel = mViewModel;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage message = mMessage;

        // sourceId is not checked because only one callback, id 1, exists. A click with no view
        // model set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // Passes the values current at click time, not those of the last bind pass.
            viewModel.onItemClick(callbackArg_0, message, position);
        }
    }

    @NonNull
    public static ItemSinglechatMessageHongbaoFromBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // inject bindings
        android.databinding.DataBindingComponent component = bindingComponent;
        // Only a root view carrying the expected layout tag is accepted; any other tag, including
        // null, throws.
        if(!"layout/item_singlechat_message_hongbao_from_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.ixnetor.community.databinding.ItemSinglechatMessageHongbaoFromBinding(component, view);
    }
}
