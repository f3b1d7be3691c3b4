/*
 * Binds a RecyclerView of kefu messages inside a HookRelativeLayout root to a KeFuFragment view
 * model. executeBindings reads four observables from the model: pre-draw listener, scroll
 * position, layout manager and adapter. It registers each one so that a later change sets its own
 * dirty bit, and it applies to the list only the groups whose bits are set. Scroll, scroll-state
 * and touch events arrive through three listener objects created once in the constructor and
 * attached on a full invalidation. Each listener forwards to the model read at event time, so
 * replacing the model needs no reattachment.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnScrollChangedListener;
import android.databinding.generated.callback.OnScrollStateChangedListener;
import android.databinding.generated.callback.OnTouchListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;

import com.kelin.mvvmlight.base.CustomObservableInt;
import com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter;
import com.ixnetor.community.ui.bindingadapter.HookRelativeLayoutViewBindingAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapter;
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;
import com.ixnetor.community.ui.widget.HookRelativeLayout;

public class LayoutChatKefuMainBinding extends ViewDataBinding implements OnScrollChangedListener.Listener, OnScrollStateChangedListener.Listener, OnTouchListener.Listener {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	@NonNull
	public final RecyclerView lvMessageRecord;
	@NonNull
	private final HookRelativeLayout mboundView0;
	// view model
	@Nullable
	private KeFuFragment mViewModel;
	// runtime
	private long mDirtyFlags = -1L;

	public LayoutChatKefuMainBinding(
			@NonNull
					DataBindingComponent bindingComponent,
			@NonNull
					View root) {
		// The 4 is the number of observed local fields, ids 0 to 3, matching the cases in
		// onFieldChange and the updateRegistration calls in executeBindings.
		super(bindingComponent, root, 4);
		// Two slots: the root at 0 and the RecyclerView at 1.
		final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.lvMessageRecord = (RecyclerView) bindings[1];
		this.lvMessageRecord.setTag(null);
		this.mboundView0 = (HookRelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// listeners
		mCallback15 = new OnScrollStateChangedListener(this, 3);
		mCallback13 = new OnTouchListener(this, 1);
		mCallback14 = new OnScrollChangedListener(this, 2);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bits used here: 0x1 pre-draw listener field, 0x2 scroll position, 0x4 layout
			// manager, 0x8 adapter, 0x10 view model set, 0x20 full invalidation. Only 0x20
			// attaches the event listeners.
			mDirtyFlags = 0x20L;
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
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(35);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			// Local ids 0 to 3 line up with the updateRegistration ids in executeBindings, and the
			// cast in each case relies on that match.
			return onChangeViewModelOfOnMessageRecycleViewPreDrawListener((ObservableField<KeFuFragment.OnMessageRecycleViewPreDrawListener>) object, fieldId);
		case 1:
			return onChangeViewModelOfScrollPosition((CustomObservableInt) object, fieldId);
		case 2:
			return onChangeViewModelOfLayoutManager((ObservableField<LinearLayoutManager>) object, fieldId);
		case 3:
			return onChangeViewModelOfAdapter((ObservableField<KefuMessageAdapter>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelOfOnMessageRecycleViewPreDrawListener(ObservableField<KeFuFragment.OnMessageRecycleViewPreDrawListener> ViewModelOfOnMessageRecycleViewPreDrawListener, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelOfScrollPosition(CustomObservableInt ViewModelOfScrollPosition, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelOfLayoutManager(ObservableField<LinearLayoutManager> ViewModelOfLayoutManager, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelOfAdapter(ObservableField<KefuMessageAdapter> ViewModelOfAdapter, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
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
		KeFuFragment.OnMessageRecycleViewPreDrawListener viewModelOfOnMessageRecycleViewPreDrawListenerGet = null;
		ObservableField<KeFuFragment.OnMessageRecycleViewPreDrawListener> viewModelOfOnMessageRecycleViewPreDrawListener = null;
		CustomObservableInt viewModelOfScrollPosition = null;
		int viewModelOfScrollPositionGet = 0;
		LinearLayoutManager viewModelOfLayoutManagerGet = null;
		ObservableField<LinearLayoutManager> viewModelOfLayoutManager = null;
		KefuMessageAdapter viewModelOfAdapterGet = null;
		ObservableField<KefuMessageAdapter> viewModelOfAdapter = null;
		KeFuFragment viewModel = mViewModel;

		// Each group mask joins its own field bit with 0x10 and 0x20. For example, after
		// setViewModel the flags are 0x10, so all four groups below re-read and re-register. A
		// change to only the adapter field gives 0x8 and reaches only the 0x38 group.
		if ((dirtyFlags & 0x3fL) != 0) {

			if ((dirtyFlags & 0x31L) != 0) {

					if (viewModel != null) {
						// read viewModel.ofOnMessageRecycleViewPreDrawListener
						viewModelOfOnMessageRecycleViewPreDrawListener = viewModel.ofOnMessageRecycleViewPreDrawListener;
					}
					// Registers the observable under local id 0 so its changes return through
					// onFieldChange; with no model the null argument leaves nothing registered
					// under that id.
					updateRegistration(0, viewModelOfOnMessageRecycleViewPreDrawListener);

					if (viewModelOfOnMessageRecycleViewPreDrawListener != null) {
						// read viewModel.ofOnMessageRecycleViewPreDrawListener.get()
						viewModelOfOnMessageRecycleViewPreDrawListenerGet = viewModelOfOnMessageRecycleViewPreDrawListener.get();
					}
			}
			if ((dirtyFlags & 0x32L) != 0) {

					if (viewModel != null) {
						// read viewModel.ofScrollPosition
						viewModelOfScrollPosition = viewModel.ofScrollPosition;
					}
					updateRegistration(1, viewModelOfScrollPosition);

					// Without a model or field the position stays 0, and that 0 is still passed to
					// scrollToPosition below.
					if (viewModelOfScrollPosition != null) {
						// read viewModel.ofScrollPosition.get()
						viewModelOfScrollPositionGet = viewModelOfScrollPosition.get();
					}
			}
			if ((dirtyFlags & 0x34L) != 0) {

					if (viewModel != null) {
						// read viewModel.ofLayoutManager
						viewModelOfLayoutManager = viewModel.ofLayoutManager;
					}
					updateRegistration(2, viewModelOfLayoutManager);

					if (viewModelOfLayoutManager != null) {
						// read viewModel.ofLayoutManager.get()
						viewModelOfLayoutManagerGet = viewModelOfLayoutManager.get();
					}
			}
			if ((dirtyFlags & 0x38L) != 0) {

					if (viewModel != null) {
						// read viewModel.ofAdapter
						viewModelOfAdapter = viewModel.ofAdapter;
					}
					updateRegistration(3, viewModelOfAdapter);

					if (viewModelOfAdapter != null) {
						// read viewModel.ofAdapter.get()
						viewModelOfAdapterGet = viewModelOfAdapter.get();
					}
			}
		}
		if ((dirtyFlags & 0x38L) != 0) {
			ViewBindingAdapter.setAdapter(this.lvMessageRecord, viewModelOfAdapterGet);
		}
		if ((dirtyFlags & 0x34L) != 0) {
			ViewBindingAdapter.setLayoutManager(this.lvMessageRecord, viewModelOfLayoutManagerGet);
		}
		if ((dirtyFlags & 0x31L) != 0) {
			com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.onPreDrawListener(this.lvMessageRecord, viewModelOfOnMessageRecycleViewPreDrawListenerGet);
		}
		// Comes after the adapter and layout manager calls, so when all of them change in one pass
		// the scroll is applied with the new ones already set.
		if ((dirtyFlags & 0x32L) != 0) {
			ViewBindingAdapter.scrollToPosition(this.lvMessageRecord, viewModelOfScrollPositionGet);
		}
		// Listeners are attached only on a full invalidation, as after the constructor.
		// setViewModel alone does not reattach them, because the callbacks read mViewModel when
		// events fire.
		if ((dirtyFlags & 0x20L) != 0) {
			ViewBindingAdapter.onScrollChange(this.lvMessageRecord, mCallback14, mCallback15);
			HookRelativeLayoutViewBindingAdapter.setOnHookTouchListener(this.mboundView0, mCallback13);
		}
	}

	@Override
	public final void _internalCallbackOnScrollStateChanged(int sourceId , int state) {
		// localize variables for thread safety
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;
		// viewModel
		KeFuFragment viewModel = mViewModel;



		// The model is copied to a local and checked, so a scroll-state event arriving with no
		// model set is dropped.
		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {

			viewModel.onMessageRecyclerViewScrollStateChanged(state);
		}
	}
	@Override
	public final boolean _internalCallbackOnTouch(int sourceId , View callbackArg_0, MotionEvent callbackArg_1) {
		// localize variables for thread safety
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;
		// viewModel
		KeFuFragment viewModel = mViewModel;
		// viewModel.onHookTouch(event)
		boolean viewModelOnHookTouchEventAndroidViewMotionEventInt = false;



		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {

			viewModelOnHookTouchEventAndroidViewMotionEventInt = viewModel.onHookTouch(callbackArg_1);
		}
		// With no model the touch is reported as not handled (false); otherwise the result of the
		// model's onHookTouch decides.
		return viewModelOnHookTouchEventAndroidViewMotionEventInt;
	}
	@Override
	public final void _internalCallbackOnScroll(int sourceId , int dx, int dy) {
		// localize variables for thread safety
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;
		// viewModel
		KeFuFragment viewModel = mViewModel;



		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {

			viewModel.onMessageRecylerViewScroll(dx, dy);
		}
	}
	@NonNull
	public static LayoutChatKefuMainBinding bind(
			@NonNull
					View view, 
			@Nullable
					DataBindingComponent bindingComponent) {
		// The root must carry this layout's binding tag; any other view is rejected with a
		// RuntimeException before construction.
		if (!"layout/layout_chat_kefu_main_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new LayoutChatKefuMainBinding(bindingComponent, view);
	}

	static {
		sIncludes = null;
		sViewsWithIds = null;
	};
	/**
	 * The three callback fields are final and assigned once in the constructor, so the same
	 * listener instances are reused across every rebind.
	 */
	@Nullable
	private final OnScrollStateChangedListener mCallback15;
	@Nullable
	private final OnTouchListener mCallback13;
	@Nullable
	private final OnScrollChangedListener mCallback14;
}
