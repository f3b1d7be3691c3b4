/*
 * Binds a single-chat notice row with one text view, whose content comes from
 * ChatNoticeMessageBindingAdapter.setDefriendNotice given the message, friend and base view. The
 * setters for those three set dirty bits 1, 2 and 4 and request a rebind. executeBindings clears
 * the bits and reapplies the text when any of them, or the all bit 32, is set. Position and view
 * model are only stored.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.sflin.csstextview.CSSTextView;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.im.singlechat.SingleNoticeMessage;
import com.ixnetor.community.ui.bindingadapter.ChatNoticeMessageBindingAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;

public class ItemSinglechatMessageBlackBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because both views are found through tags in the layout, not by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private BaseView mBaseView;
    @Nullable
    private Friend mFriend;
    @Nullable
    private SingleNoticeMessage mMessage;
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private int mPosition;
    @Nullable
    private SingleChatMessageAdapterViewModel mViewModel;
    @NonNull
    public final CSSTextView tvContent;
    /**
     * Bits: 1 baseView, 2 friend, 4 message, 32 full rebind; it starts at -1 so a pass is pending
     * from the start.
     */
    private long mDirtyFlags = -1;

    public ItemSinglechatMessageBlackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root FrameLayout at 0 and the text view at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent = (CSSTextView) bindings[1];
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setBaseView((BaseView) variable);
        } else if (13 == variableId) {
            setFriend((Friend) variable);
        } else if (18 == variableId) {
            setMessage((SingleNoticeMessage) variable);
        } else if (25 == variableId) {
            // The value is unboxed, so id 25 needs a non-null Integer.
            setPosition(((Integer) variable).intValue());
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
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setFriend(@Nullable Friend Friend) {
        this.mFriend = Friend;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * As with the other two setters, the field is written before the bit so the rebind pass reads
     * the new message.
     */
    public void setMessage(@Nullable SingleNoticeMessage Message) {
        this.mMessage = Message;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Sets no dirty bit and requests no rebind, since executeBindings does not read position or
     * view model; calling this alone leaves the text unchanged.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
    }

    public void setViewModel(@Nullable SingleChatMessageAdapterViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseView baseView = this.mBaseView;
        Friend friend = this.mFriend;
        SingleNoticeMessage message = this.mMessage;
        // 39 is 32|4|2|1, so any change of base view, friend or message, or a full rebind,
        // re-renders the notice with all three current values even if only one changed; nulls are
        // passed on to the adapter.
        if ((dirtyFlags & 39) != 0) {
            ChatNoticeMessageBindingAdapter.setDefriendNotice(this.tvContent, message, friend, baseView);
        }
    }

    @NonNull
    public static ItemSinglechatMessageBlackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view not tagged as the root of item_singlechat_message_black by throwing with
        // the tag it found.
        if ("layout/item_singlechat_message_black_0".equals(view.getTag())) {
            return new ItemSinglechatMessageBlackBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
