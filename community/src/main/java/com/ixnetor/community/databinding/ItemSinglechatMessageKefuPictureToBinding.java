/*
 * Binds one picture message row: an avatar view, a picture view and an included common message
 * layout. Here the avatar comes from the message itself rather than from the view model. Each
 * setter stores its value, marks a bit in mDirtyFlags and requests a rebind. executeBindings takes
 * and clears the bits and refreshes only the views tied to them. The view model is read only when
 * the picture is clicked: both click listeners route through _internalCallbackOnClick to its
 * onItemClick.
 */
package com.ixnetor.community.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixnetor.community.ui.bindingadapter.ChatByCustomerBindingAdapter;
import com.ixnetor.community.ui.bindingadapter.ChatPictureImageViewBindingAdapter;

public class ItemSinglechatMessageKefuPictureToBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The root, index 0, includes the common message layout, whose binding fills slot 3 of a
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
  @Nullable
  private int mPosition;
  /**
   * Never read by executeBindings; only the click handlers use it.
   */
  @Nullable
  private com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapterViewModel mViewModel;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback174;
  @Nullable
  private final android.view.View.OnClickListener mCallback173;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * The parent is told there is one observable local field. mapBindings resolves slot 0 root, 1
   * avatar, 2 picture and 3 common from binding tags.
   */
  public ItemSinglechatMessageKefuPictureToBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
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
    mCallback174 = new OnClickListener(this, 2);
    mCallback173 = new OnClickListener(this, 1);
    // This call must come after the listeners are built, because the first executeBindings
    // attaches them under bit 0x20.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit meanings: 0x1 included layout changed, 0x2 message, 0x8 position, 0x10 view model,
        // 0x20 full rebind. This assignment drops the all-ones start value to 0x20.
        mDirtyFlags = 0x20L;
    }
    // Invalidates the included layout as well, so a full rebind refreshes it too.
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
    // Pending work in the included layout counts as pending here too.
    if (common.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 18, 2, 25 and 35 select the message, adapter, position and view model setters. Unknown
    // ids return false.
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
   * Bit 0x2 makes the next pass update the common layout, the avatar and the picture, since all
   * three come from the message.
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
   * Only stores the reference, with no dirty bit, notification or rebind.
   */
  public void setAdapter(@Nullable com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapter Adapter) {
    this.mAdapter = Adapter;
  }
  /**
   * No branch of executeBindings tests bit 0x8, so the position matters only at the next click.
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
   * No mask in executeBindings includes bit 0x10. A new view model is used from the next click
   * onward.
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
    // Local field 0 is the included common binding; other ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeCommon((com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCommon(com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding common, int fieldId) {
    // Only BR._all marks bit 0x1. The included layout is rebound through executeBindingsOn(common)
    // on every pass anyway.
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
    // The flags are taken and cleared under the lock, so bits set by a setter during this pass
    // survive for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage message = mMessage;




    // Mask 0x22 means the message changed or a full rebind is due. Example: setPosition alone
    // leaves the flags at 0x8. Then 0x8 & 0x22 = 0 and 0x8 & 0x20 = 0, so no view changes and only
    // the included layout is rebound.
    if ((dirtyFlags & 0x22L) != 0) {

        this.common.setMessage(message);
        // read ChatByCustomerBindingAdapter.setCustomerFace(ivUserhead, message)
        ChatByCustomerBindingAdapter.setCustomerFace(this.ivUserhead, message);
        // read ChatPictureImageViewBindingAdapter.update(picImageView, message, null)
        ChatPictureImageViewBindingAdapter.update(this.picImageView, message, (com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter) null);
    }
    // Only a full rebind attaches the listeners, since the same listener objects serve every later
    // pass.
    if ((dirtyFlags & 0x20L) != 0) {

        this.picImageView.setOnClickListener(mCallback173);
        ChatPictureImageViewBindingAdapter.setOnFailedClickListener(this.picImageView, mCallback174);
    }
    // Runs the included layout's pending bindings after its message was set above.
    executeBindingsOn(common);
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Both source ids make the same onItemClick call. The fields are copied to locals, so the null
    // check and the call see the same view model.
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
        // With a null view model, the click has no effect.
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
  public static ItemSinglechatMessageKefuPictureToBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The view must carry this exact layout tag. Any other tag, including null, throws
    // RuntimeException.
    if (!"layout/item_singlechat_message_kefu_picture_to_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemSinglechatMessageKefuPictureToBinding(bindingComponent, view);
  }
}
