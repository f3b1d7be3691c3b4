/*
 * Holds typed references to the friend-search screen's views: the header, search input and cancel
 * button, the result list, the hint area and the flexbox of hot-search entries, under a
 * keyboard-hiding root layout. No variables or binding expressions exist, so the data-binding
 * cycle only tracks one pending bit. The constructor maps ten slots, clears the root's layout tag,
 * and requests a full invalidation. The following executeBindings pass just resets mDirtyFlags.
 * bind refuses a root whose tag is not this layout's.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardHideRootLayout;
import com.ixnetor.community.ui.widget.SearchEditText;
import com.ixnetor.community.ui.widget.SearchFriendPullToRefreshListView;

public class FragmentSearchFriendBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view resource id to its slot in the mapBindings array. Slot 0, the root, is not
   * listed and is found by its layout tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.rl_head, 1);
      sViewsWithIds.put(R.id.linear_search_input, 2);
      sViewsWithIds.put(R.id.et_search_add_friend, 3);
      sViewsWithIds.put(R.id.btn_cancel_search, 4);
      sViewsWithIds.put(R.id.search_friend_listview, 5);
      sViewsWithIds.put(R.id.ll_search_friend_hint, 6);
      sViewsWithIds.put(R.id.yztv_add_friend_hint, 7);
      sViewsWithIds.put(R.id.rl_hot_search, 8);
      sViewsWithIds.put(R.id.flxbox_hot_search, 9);
  }
  // views
  @NonNull
  public final TextView btnCancelSearch;
  @NonNull
  public final SearchEditText etSearchAddFriend;
  @NonNull
  public final FlexboxLayout flxboxHotSearch;
  @NonNull
  public final LinearLayout linearSearchInput;
  @NonNull
  public final LinearLayout llSearchFriendHint;
  @NonNull
  private final KeyboardHideRootLayout rootView;
  @NonNull
  public final RelativeLayout rlHead;
  @NonNull
  public final LinearLayout rlHotSearch;
  @NonNull
  public final SearchFriendPullToRefreshListView searchFriendListview;
  @NonNull
  public final YzTextView yztvAddFriendHint;
  // Properties
  private long mDirtyFlags = -1;

  public FragmentSearchFriendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Ten slots: 0 is the KeyboardHideRootLayout root and 1 to 9 come from sViewsWithIds. Each
    // entry is cast straight to its widget type, so a layout whose view types differ would fail
    // here with a ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.btnCancelSearch = (TextView) bindings[4];
    this.etSearchAddFriend = (SearchEditText) bindings[3];
    this.flxboxHotSearch = (FlexboxLayout) bindings[9];
    this.linearSearchInput = (LinearLayout) bindings[2];
    this.llSearchFriendHint = (LinearLayout) bindings[6];
    this.rootView = (KeyboardHideRootLayout) bindings[0];
    // Clears the root's layout tag once mapBindings has used it to place the root in slot 0.
    this.rootView.setTag(null);
    this.rlHead = (RelativeLayout) bindings[1];
    this.rlHotSearch = (LinearLayout) bindings[8];
    this.searchFriendListview = (SearchFriendPullToRefreshListView) bindings[5];
    this.yztvAddFriendHint = (YzTextView) bindings[7];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Single dirty bit for this binding. Setting it only makes hasPendingBindings true
            // until the next executeBindings pass clears it.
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
    // Accepts every id and stores nothing, since this layout declares no variables.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes the pending bits and resets them atomically under the lock. No view receives a value
    // in this pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static FragmentSearchFriendBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Requires this layout's tag string on the root and throws a RuntimeException naming the tag
    // found when it differs.
    if (!"layout/fragment_search_friend_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentSearchFriendBinding(component, view);
  }
}
