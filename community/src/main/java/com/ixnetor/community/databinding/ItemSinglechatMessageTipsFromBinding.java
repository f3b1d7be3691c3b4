/*
 * Binds a single-chat tips item: a root RelativeLayout holding a message TextView and a background
 * RelativeLayout. The base-view and message setters store their value, set a bit in a shared dirty
 * mask and request a rebind. executeBindings later takes and clears that mask under the object's
 * lock. When the message, base-view or full-rebind bit is set, it passes the TextView, message and
 * base view to ChatTipsMessageBindingAdapter.setDeletFriendTips.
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
import com.ixnetor.community.entity.biz.im.singlechat.SingleTipsMessage;
import com.ixnetor.community.ui.bindingadapter.ChatTipsMessageBindingAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapterViewModel;

public class ItemSinglechatMessageTipsFromBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // tv_text_bg has an id but no binding expression, so it is registered here and lands in slot 2
    // of the mapped array.
    sViewsWithIds.put(R.id.tv_text_bg, 2);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  public final TextView tvMessageContent;
  @NonNull
  public final RelativeLayout tvTextBg;
  // variables
  @Nullable
  private BaseView mBaseView;
  @Nullable
  private SingleTipsMessage mMessage;
  @Nullable
  private int mPosition;
  @Nullable
  private SingleChatMessageAdapterViewModel mViewModel;
  /**
   * Starts with every bit set; the constructor's call to invalidateAll then replaces it with 0x10.
   */
  private long mDirtyFlags = -1L;

  public ItemSinglechatMessageTipsFromBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Three slots: 0 is the root, 1 is the message text and 2 is the background.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Bound views have their tags cleared after mapping; setRootTag then attaches this binding to
    // the root.
    this.mboundView0.setTag(null);
    this.tvMessageContent = (TextView) bindings[1];
    this.tvMessageContent.setTag(null);
    this.tvTextBg = (RelativeLayout) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of the 0x13 mask tested in executeBindings, so the next pass reapplies the
        // tips text even if no variable changed.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 5, 18, 25 and 35 select base view, message, position and view model; any other id
    // returns false. For id 25 the value must be a non-null Integer, or unboxing throws
    // NullPointerException.
    if (5 == variableId) {
      setBaseView((BaseView) variable);
    }
    else if (18 == variableId) {
      setMessage((SingleTipsMessage) variable);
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

  public void setBaseView(@Nullable BaseView BaseView) {
    this.mBaseView = BaseView;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  public void setMessage(@Nullable SingleTipsMessage Message) {
    this.mMessage = Message;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  /**
   * Only stores the value; no dirty bit is set, no rebind is requested and executeBindings does
   * not read it.
   */
  public void setPosition(int Position) {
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
    // The mask is swapped under the lock so bits that setters add during this pass go into a fresh
    // mask and survive for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final BaseView baseView = mBaseView;
    final SingleTipsMessage message = mMessage;
    // 0x13 is 0x10, 0x2 and 0x1 combined. Example: after only setMessage the mask is 0x2, and 0x2
    // & 0x13 = 0x2, so the adapter runs; a null message is passed through as is.
    if ((dirtyFlags & 0x13L) != 0) {
        ChatTipsMessageBindingAdapter.setDeletFriendTips(this.tvMessageContent, message, baseView);
    }
  }
  @NonNull
  public static ItemSinglechatMessageTipsFromBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Inflation leaves this layout tag on the root; any other tag means the view belongs to a
    // different layout, and the exception reports the tag found.
    if (!"layout/item_singlechat_message_tips_from_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemSinglechatMessageTipsFromBinding(bindingComponent, view);
  }
}
