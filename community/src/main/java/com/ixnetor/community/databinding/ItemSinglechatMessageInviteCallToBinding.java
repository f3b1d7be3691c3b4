/*
 * Renders an outgoing invite-call chat message by passing the message and a BaseView to
 * ChatInviteCallMessageBindingAdapter, which fills tvMessageContent. setBaseView and setMessage
 * mark dirty bits and request a rebind, and executeBindings clears the bits and reapplies the
 * adapter when either changed. Position and view model are stored but never read during binding,
 * and there is no click handling.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleInviteCallMessage;
import com.ixnetor.community.ui.bindingadapter.ChatInviteCallMessageBindingAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;

/**
 *  邀请通话单聊消息
 *
 */
public class ItemSinglechatMessageInviteCallToBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_text_bg has no binding expression, so it is found by id and placed in slot 2 rather
        // than by tag.
        sViewsWithIds.put(R.id.tv_text_bg, 2);
    }

    @NonNull
    public final TextView tvMessageContent;
    @NonNull
    public final RelativeLayout tvTextBg;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1;
    @Nullable
    private BaseView mBaseView;
    @Nullable
    private SingleInviteCallMessage mMessage;
    @Nullable
    private int mPosition;
    @Nullable
    private SingleChatMessageAdapterViewModel mViewModel;

    public ItemSinglechatMessageInviteCallToBinding(@NonNull DataBindingComponent bindingComponent,
                                                    @NonNull View root) {
        // Zero observed fields, so onFieldChange never has anything to route and always returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessageContent = (TextView) bindings[1];
        this.tvMessageContent.setTag(null);
        // Unlike the other views its tag is left as is, because it was located by id and no tag
        // was used.
        this.tvTextBg = (RelativeLayout) bindings[2];
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 marks a full rebind; together with 0x1 (baseView) and 0x2 (message) it makes up
            // the 0x13 mask checked in executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setBaseView((BaseView) variable);
        } else if (18 == variableId) {
            setMessage((SingleInviteCallMessage) variable);
        } else if (25 == variableId) {
            setPosition((Integer) variable);
        } else if (35 == variableId) {
            setViewModel((SingleChatMessageAdapterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBaseView(@Nullable BaseView BaseView) {
        this.mBaseView = BaseView;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setMessage(@Nullable SingleInviteCallMessage Message) {
        this.mMessage = Message;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setPosition(int Position) {
        // Only the field is stored, with no dirty bit or rebind, because executeBindings does not
        // read position; the same holds for setViewModel.
        this.mPosition = Position;
    }

    public void setViewModel(@Nullable SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseView baseView = mBaseView;
        SingleInviteCallMessage message = mMessage;

        // The adapter gets called when the view, the message, or both changed, and on full
        // invalidation. A null message or view is passed through unchanged, and its handling is up
        // to the adapter.
        if ((dirtyFlags & 0x13L) != 0) {
            ChatInviteCallMessageBindingAdapter.setInviteCallMessage(this.tvMessageContent, message, baseView);
        }
    }

    @NonNull
    public static ItemSinglechatMessageInviteCallToBinding bind(@NonNull View view,
                                                                @Nullable DataBindingComponent component) {

        // A root view without this layout's tag is rejected with a RuntimeException before any
        // view lookup or cast happens.
        if (!"layout/item_singlechat_message_invite_call_to_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSinglechatMessageInviteCallToBinding(component, view);
    }
}
