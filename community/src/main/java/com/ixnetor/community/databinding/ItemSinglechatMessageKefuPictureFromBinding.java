/*
 * Binds one picture message row: an avatar view, a picture view and an included common message
 * layout, filled from a message, a position and a view model. Each setter stores its value, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits,
 * then updates only the views whose inputs changed. Both click paths on the picture view lead to
 * _internalCallbackOnClick, which reads the view model, message and position as they are at click
 * time.
 */
package com.ixnetor.community.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter;
import com.ixnetor.community.ui.bindingadapter.ChatPictureImageViewBindingAdapter;

public class ItemSinglechatMessageKefuPictureFromBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The root, index 0, includes the common message layout, whose binding lands in slot 3 of a
    // 4-slot bindings array.
    sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"layout_singlechat_message_common"},
        new int[] {3},
        new int[] {com.ixnetor.community.R.layout.layout_singlechat_message_common});
    sViewsWithIds = null;
  }
  // views
  @Nullable
  public final com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common;
  @NonNull
  public final com.ixnetor.common.ui.widget.YzImageView ivUserhead;
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  public final com.ixnetor.community.ui.widget.ChatPictureImageView picImageView;
  // variables
  @Nullable
  private com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapter mAdapter;
  @Nullable
  private com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage mMessage;
  /**
   * No view shows the position; only the click handlers pass it on to onItemClick.
   */
  @Nullable
  private int mPosition;
  @Nullable
  private com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel mViewModel;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback35;
  @Nullable
  private final android.view.View.OnClickListener mCallback34;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * The parent is told there is one observable local field. mapBindings splits the root by binding
   * tags into slot 0 root, 1 avatar, 2 picture and 3 common.
   */
  public ItemSinglechatMessageKefuPictureFromBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    super(bindingComponent, root, 1);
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
    mCallback35 = new OnClickListener(this, 2);
    mCallback34 = new OnClickListener(this, 1);
    // This call must come after the listeners exist, because the first executeBindings attaches
    // them under bit 0x20.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit meanings: 0x1 included layout changed, 0x2 message, 0x8 position, 0x10 view model,
        // 0x20 full rebind. This assignment replaces the all-ones start value with 0x20 alone.
        mDirtyFlags = 0x20L;
    }
    // The included layout is invalidated too, so a full rebind also refreshes it.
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
    // Pending work in the included layout also counts as pending here.
    if (common.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 18, 2, 25 and 35 route to the message, adapter, position and view model setters. Any
    // other id returns false, so the caller can tell the variable is not this layout's.
    if (18 == variableId) {
      setMessage((com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage) variable);
    }
    else if (2 == variableId) {
      setAdapter((com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapter) variable);
    }
    else if (25 == variableId) {
      // This unboxes the value, so a null Integer throws NullPointerException.
      setPosition((Integer) variable);
    }
    else if (35 == variableId) {
      setViewModel((com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x2 makes the next pass push the message into both the common layout and the picture view.
   */
  public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage Message) {
    this.mMessage = Message;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  /**
   * Only stores the reference, with no dirty bit, property notification or rebind request.
   */
  public void setAdapter(@Nullable com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapter Adapter) {
    this.mAdapter = Adapter;
  }
  /**
   * No branch of executeBindings tests bit 0x8, so the new position takes effect at the next
   * click.
   */
  public void setPosition(int Position) {
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }
  /**
   * Bit 0x10 falls under mask 0x30, so a new view model reloads the avatar from its MineFace()
   * value.
   */
  public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included common binding; every other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1. executeBindingsOn(common) runs on every
    // pass regardless.
    if (fieldId == com.ixnetor.community.BR._all) {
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
    // The flags are read and cleared under the lock. A setter called during this pass then sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage message = mMessage;
    java.lang.String viewModelMineFace = null;
    int position = mPosition;
    com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel viewModel = mViewModel;

    // Mask 0x30 means the view model changed or a full rebind is due. With a null view model,
    // viewModelMineFace stays null and loadImage receives null.
    if ((dirtyFlags & 0x30L) != 0) {

        if (viewModel != null) {
          // read viewModel.MineFace()
          viewModelMineFace = viewModel.MineFace();
        }
    }
    // Mask 0x22 means the message changed or a full rebind is due. Example: after the first pass,
    // setMessage leaves the flags at 0x2. Then 0x2 & 0x22 = 2 runs this block, while 0x2 & 0x30 =
    // 0 and 0x2 & 0x20 = 0 skip the avatar and the listeners.
    if ((dirtyFlags & 0x22L) != 0) {

        this.common.setMessage(message);
        // read ChatPictureImageViewBindingAdapter.update(picImageView, message, null)
        ChatPictureImageViewBindingAdapter.update(this.picImageView, message, (com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter) null);
    }
    if ((dirtyFlags & 0x30L) != 0) {

        YzImageViewBindingAdapter.loadImage(this.ivUserhead, viewModelMineFace);
    }
    // Only a full rebind attaches the listeners. They are fixed objects, so attaching them once
    // per invalidateAll is enough.
    if ((dirtyFlags & 0x20L) != 0) {

        this.picImageView.setOnClickListener(mCallback34);
        ChatPictureImageViewBindingAdapter.setOnFailedClickListener(this.picImageView, mCallback35);
    }
    // Runs the included layout's pending bindings after its message was set above.
    executeBindingsOn(common);
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Both source ids make the same call. The fields are copied to locals, so the null check and
    // the call use the same view model reference.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel viewModel = mViewModel;
        // viewModel.onItemClick(callbackArg_0, message, position)
        boolean viewModelInstanceJavaLangObjectNull = false;
        // position
        int position = mPosition;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage message = mMessage;



        viewModelInstanceJavaLangObjectNull = (viewModel) != (null);
        // With a null view model, the click does nothing.
        if (viewModelInstanceJavaLangObjectNull) {




            viewModel.onItemClick(callbackArg_0, message, position);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel viewModel = mViewModel;
        // viewModel.onItemClick(callbackArg_0, message, position)
        boolean viewModelInstanceJavaLangObjectNull = false;
        // position
        int position = mPosition;
        // message
        com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage message = mMessage;



        viewModelInstanceJavaLangObjectNull = (viewModel) != (null);
        if (viewModelInstanceJavaLangObjectNull) {




            viewModel.onItemClick(callbackArg_0, message, position);
        }
        break;
      }
    }
  }
  @NonNull
  public static ItemSinglechatMessageKefuPictureFromBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry this exact layout tag. Any other tag, including null, throws
    // RuntimeException.
    if (!"layout/item_singlechat_message_kefu_picture_from_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemSinglechatMessageKefuPictureFromBinding(bindingComponent, view);
  }
}
