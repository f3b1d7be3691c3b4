/*
 * Shows or hides the kefu panel root according to the view model's panel visibility observable.
 * Setting the model or invalidating sets a dirty bit. executeBindings then re-reads the field,
 * registers it under local id 0 so later changes set bit 0x1, and hands the int value to a
 * visibility adapter on panelRoot.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.kelin.mvvmlight.base.CustomObservableInt;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.community.R;
import com.ixnetor.community.lib_key_board.keyboardswitch.PanelLayout;
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;
import com.ixnetor.community.ui.widget.ChatPanelContentView;

public class LayoutChatKefuPanelBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// panel_content has an id but no binding expression, so it is found by that id and placed
		// in slot 1, while the root fills slot 0.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.panel_content, 1);
	}
	@NonNull
	public final ChatPanelContentView panelContent;
	@NonNull
	public final PanelLayout panelRoot;
	// view model
	@Nullable
	private KeFuFragment mViewModel;
	// runtime
	private long mDirtyFlags = -1L;

	public LayoutChatKefuPanelBinding(
			@NonNull
					DataBindingComponent bindingComponent,
			@NonNull
					View root) {
		// One observed local field: the panel visibility observable at id 0.
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.panelContent = (ChatPanelContentView) bindings[1];
		this.panelRoot = (PanelLayout) bindings[0];
		this.panelRoot.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bits: 0x1 visibility field changed, 0x2 view model set, 0x4 full invalidation. The
			// 0x7 mask below covers all three, so any one of them redoes the whole read and apply.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (35 == variableId) {
			setViewModel((KeFuFragment) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable KeFuFragment ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(35);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return onChangeViewModelOfPannelVisible((CustomObservableInt) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelOfPannelVisible(CustomObservableInt ViewModelOfPannelVisible, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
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
		CustomObservableInt viewModelOfPannelVisible = null;
		int viewModelOfPannelVisibleGet = 0;
		KeFuFragment viewModel = mViewModel;

		if ((dirtyFlags & 0x7L) != 0) {


				if (viewModel != null) {
					// read viewModel.ofPannelVisible
					viewModelOfPannelVisible = viewModel.ofPannelVisible;
				}
				updateRegistration(0, viewModelOfPannelVisible);


				// With a null model or field the value stays 0, and 0 is what setVisibility
				// receives.
				if (viewModelOfPannelVisible != null) {
					// read viewModel.ofPannelVisible.get()
					viewModelOfPannelVisibleGet = viewModelOfPannelVisible.get();
				}
		}
		// Uses the same mask as the read step, so the value is applied exactly when it has just
		// been read.
		if ((dirtyFlags & 0x7L) != 0) {
			ViewBindingAdapter.setVisibility(this.panelRoot, viewModelOfPannelVisibleGet);
		}
	}

	@NonNull
	public static LayoutChatKefuPanelBinding bind(
			@NonNull
					View view, 
			@Nullable
					DataBindingComponent bindingComponent) {
		// The root must carry this layout's binding tag; otherwise construction is refused with a
		// RuntimeException.
		if (!"layout/layout_chat_kefu_panel_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new LayoutChatKefuPanelBinding(bindingComponent, view);
	}

}
