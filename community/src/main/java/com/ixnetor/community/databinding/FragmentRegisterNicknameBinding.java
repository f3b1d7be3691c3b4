/*
 * Holds typed references to the nickname-registration screen's seven id'd views and its root
 * layout, with no bound variables or expressions. The constructor fills the references from an
 * eight-slot array and then requests a full invalidation. The resulting executeBindings pass only
 * clears mDirtyFlags, after which hasPendingBindings reports false. bind checks the root's layout
 * tag before creating an instance.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class FragmentRegisterNicknameBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.yzTitleBar, 1);
      sViewsWithIds.put(R.id.yziv_avatar, 2);
      sViewsWithIds.put(R.id.yztv_nickname, 3);
      sViewsWithIds.put(R.id.et_nickname, 4);
      sViewsWithIds.put(R.id.yztv_gender_boy, 5);
      sViewsWithIds.put(R.id.yztv_gender_girl, 6);
      sViewsWithIds.put(R.id.tv_finish_register, 7);
  }
  // views
  @NonNull
  public final EditText etNickname;
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvFinishRegister;
  @NonNull
  public final YZTitleBar yzTitleBar;
  @NonNull
  public final YzImageView yzivAvatar;
  @NonNull
  public final YzTextView yztvGenderBoy;
  @NonNull
  public final YzTextView yztvGenderGirl;
  @NonNull
  public final YzTextView yztvNickname;
  // Properties
  private long mDirtyFlags = -1;

  public FragmentRegisterNicknameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Eight slots: slot 0 is the root LinearLayout, and slots 1 to 7 follow the sViewsWithIds
    // mapping above.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.etNickname = (EditText) bindings[4];
    this.rootView = (LinearLayout) bindings[0];
    this.rootView.setTag(null);
    this.tvFinishRegister = (TextView) bindings[7];
    this.yzTitleBar = (YZTitleBar) bindings[1];
    this.yzivAvatar = (YzImageView) bindings[2];
    this.yztvGenderBoy = (YzTextView) bindings[5];
    this.yztvGenderGirl = (YzTextView) bindings[6];
    this.yztvNickname = (YzTextView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Sets the single dirty bit this binding uses. That bit only marks a pass as pending,
            // since executeBindings binds no values.
            mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing anything, because this layout declares no variables.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the pending bits under the lock. No views are updated, so a pass here only resets the
    // state that hasPendingBindings reads.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static FragmentRegisterNicknameBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Rejects any root whose tag differs from this layout's tag string by throwing a
    // RuntimeException that includes the tag found.
    if (!"layout/fragment_register_nickname_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentRegisterNicknameBinding(component, view);
  }
}
