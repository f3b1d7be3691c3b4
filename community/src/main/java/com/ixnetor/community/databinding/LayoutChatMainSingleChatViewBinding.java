/*
 * Binds a single-chat screen, with a message RecyclerView, a call-state panel holding included
 * voice and video top bars, and a hook-touch root, to a SingleChatMainView view model.
 * setViewModel and the observable change handlers only set bits in mDirtyFlags; executeBindings
 * later snapshots and clears those bits. It re-reads and re-registers only the observables whose
 * bits are set, then pushes the values into the views through binding adapters. The included
 * bindings receive the same view model and are invalidated, checked and executed together with
 * this one. Touch and scroll events return to the view model through three callback objects, each
 * of which reads mViewModel when it fires.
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
import android.widget.RelativeLayout;

import com.kelin.mvvmlight.base.CustomObservableInt;
import com.kelin.mvvmlight.bindingadapter.recyclerview.ViewBindingAdapter;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.bindingadapter.HookRelativeLayoutViewBindingAdapter;
import com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView;
import com.ixnetor.community.ui.biz.livelist.adapter.HeaderAndFooterWrapper;
import com.ixnetor.community.ui.widget.HookRelativeLayout;

public class LayoutChatMainSingleChatViewBinding extends ViewDataBinding implements OnScrollChangedListener.Listener, OnScrollStateChangedListener.Listener, OnTouchListener.Listener {

    /**
     * Describes the included layouts: binding slot 2 (layoutCallState) holds the voice top bar at
     * slot 3 and the video top bar at slot 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Capacity 5 matches the number of mapped bindings passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2,
                new String[]{"layout_chat_call_voice_top_single_chat_view", "layout_chat_call_video_top_single_chat_view"},
                new int[]{3, 4},
                new int[]{R.layout.layout_chat_call_voice_top_single_chat_view, R.layout.layout_chat_call_video_top_single_chat_view});
        sViewsWithIds = null;
    }

    @Nullable
    public final LayoutChatCallVideoTopSingleChatViewBinding chatCallVideoTop;
    @Nullable
    public final LayoutChatCallVoiceTopSingleChatViewBinding chatCallVoiceTop;
    @NonNull
    public final RelativeLayout layoutCallState;
    @NonNull
    public final RecyclerView lvMessageRecord;
    @NonNull
    private final HookRelativeLayout rootLayout;
    @Nullable
    private SingleChatMainView mViewModel;
    @Nullable
    private final View.OnTouchListener onTouchCallback;
    @Nullable
    private final ViewBindingAdapter.OnScrollStateChangedListener scrollStateCallback;
    @Nullable
    private final ViewBindingAdapter.OnScrollChangedListener scrollCallback;

    /**
     * Bit layout: 0x1 video top bar changed, 0x2 pre-draw listener, 0x4 scroll position, 0x8 voice
     * top bar, 0x10 layout manager, 0x20 adapter, 0x40 call visibility, 0x80 view model replaced,
     * 0x100 full rebind. The start value of -1 is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public LayoutChatMainSingleChatViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of observable slots, matching local field ids 0 to 6 handled in
        // onFieldChange.
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.chatCallVideoTop = (LayoutChatCallVideoTopSingleChatViewBinding) bindings[4];
        // Registers the included binding as a child of this one, so it shares this binding's
        // lifecycle and rebind scheduling.
        setContainedBinding(this.chatCallVideoTop);
        this.chatCallVoiceTop = (LayoutChatCallVoiceTopSingleChatViewBinding) bindings[3];
        setContainedBinding(this.chatCallVoiceTop);
        this.layoutCallState = (RelativeLayout) bindings[2];
        this.layoutCallState.setTag(null);
        this.lvMessageRecord = (RecyclerView) bindings[1];
        this.lvMessageRecord.setTag(null);
        this.rootLayout = (HookRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The source ids 1, 3 and 2 are passed back as sourceId to the matching _internalCallback
        // methods below.
        onTouchCallback = new OnTouchListener(this, 1);
        scrollStateCallback = new OnScrollStateChangedListener(this, 3);
        scrollCallback = new OnScrollChangedListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the single full-rebind bit; every mask tested in executeBindings includes
            // 0x100, so the next pass refreshes every view.
            mDirtyFlags = 0x100L;
        }
        // The children are invalidated as well, so a full rebind also redraws both call top bars.
        chatCallVoiceTop.invalidateAll();
        chatCallVideoTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding reports pending work if it has dirty bits of its own or if either
            // included binding still has pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (chatCallVoiceTop.hasPendingBindings()) {
            return true;
        }
        if (chatCallVideoTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 35 is handled, the same id that setViewModel passes to
        // notifyPropertyChanged.
        if (35 == variableId) {
            setViewModel((SingleChatMainView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SingleChatMainView ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x80 appears in every view-model mask (0x1f6, 0x18x, 0x1a0, 0x1c0), so replacing
            // the view model re-reads all of its observables and re-registers the listeners on the
            // new ones.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; each case ORs in its own dirty bit
        // and returns true, and returns false for any fieldId other than 0, so only a whole-object
        // change schedules work.
        switch (localFieldId) {
            case 0:
                return onChangeChatCallVideoTop((LayoutChatCallVideoTopSingleChatViewBinding) object, fieldId);
            case 1:
                return onChangeViewModelOfOnMessageRecycleViewPreDrawListener((ObservableField<SingleChatMainView.OnMessageRecycleViewPreDrawListener>) object, fieldId);
            case 2:
                return onChangeViewModelOfScrollPosition((CustomObservableInt) object, fieldId);
            case 3:
                return onChangeChatCallVoiceTop((LayoutChatCallVoiceTopSingleChatViewBinding) object, fieldId);
            case 4:
                return onChangeViewModelOfLayoutManager((ObservableField<LinearLayoutManager>) object, fieldId);
            case 5:
                return onChangeViewModelOfAdapter((ObservableField<HeaderAndFooterWrapper>) object, fieldId);
            case 6:
                return onChangeViewModelOfCallVisible((CustomObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeChatCallVideoTop(LayoutChatCallVideoTopSingleChatViewBinding ChatCallVideoTop, int fieldId) {
        // Bit 0x1 lies outside the 0x1f6 mask and is tested by no branch below; the included bar
        // refreshes through executeBindingsOn at the end of executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfOnMessageRecycleViewPreDrawListener(ObservableField<SingleChatMainView.OnMessageRecycleViewPreDrawListener> ViewModelOfOnMessageRecycleViewPreDrawListener, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfScrollPosition(CustomObservableInt ViewModelOfScrollPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChatCallVoiceTop(LayoutChatCallVoiceTopSingleChatViewBinding ChatCallVoiceTop, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfLayoutManager(ObservableField<LinearLayoutManager> ViewModelOfLayoutManager, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfAdapter(ObservableField<HeaderAndFooterWrapper> ViewModelOfAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfCallVisible(CustomObservableInt ViewModelOfCallVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot-and-clear under the lock means a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<SingleChatMainView.OnMessageRecycleViewPreDrawListener> viewModelOfOnMessageRecycleViewPreDrawListener = null;
        SingleChatMainView.OnMessageRecycleViewPreDrawListener viewModelOfOnMessageRecycleViewPreDrawListenerGet = null;
        CustomObservableInt viewModelOfScrollPosition = null;
        int viewModelOfScrollPositionGet = 0;
        ObservableField<LinearLayoutManager> viewModelOfLayoutManager = null;
        LinearLayoutManager viewModelOfLayoutManagerGet = null;
        ObservableField<HeaderAndFooterWrapper> viewModelOfAdapter = null;
        HeaderAndFooterWrapper viewModelOfAdapterGet = null;
        CustomObservableInt viewModelOfCallVisible = null;
        int viewModelOfCallVisibleGet = 0;
        // Every value below stays null or 0 when the view model or one of its fields is null, and
        // those defaults are what reach the adapters.
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;

        // 0x1f6 is the union of every bit that needs a view-model read; bits 0x1 and 0x8 alone
        // skip this whole block.
        if ((dirtyFlags & 0x1f6L) != 0) {

            if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofOnMessageRecycleViewPreDrawListener
                    viewModelOfOnMessageRecycleViewPreDrawListener = viewModel.ofOnMessageRecycleViewPreDrawListener;
                }
                // Passing null, as when there is no view model, unregisters slot 1; a non-null
                // field gets a listener that later calls onFieldChange with id 1.
                updateRegistration(1, viewModelOfOnMessageRecycleViewPreDrawListener);


                if (viewModelOfOnMessageRecycleViewPreDrawListener != null) {
                    // read viewModel.ofOnMessageRecycleViewPreDrawListener.get()
                    viewModelOfOnMessageRecycleViewPreDrawListenerGet = viewModelOfOnMessageRecycleViewPreDrawListener.get();
                }
            }
            // Example: if only the scroll position changed, dirtyFlags is 0x4. Then 0x4 & 0x184 is
            // nonzero, so only this block re-reads the position, and later only scrollToPosition
            // runs. 0x4 ANDed with 0x182, 0x190, 0x1a0 or 0x1c0 is zero, so those blocks are
            // skipped.
            if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofScrollPosition
                    viewModelOfScrollPosition = viewModel.ofScrollPosition;
                }
                updateRegistration(2, viewModelOfScrollPosition);


                if (viewModelOfScrollPosition != null) {
                    // read viewModel.ofScrollPosition.get()
                    viewModelOfScrollPositionGet = viewModelOfScrollPosition.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofLayoutManager
                    viewModelOfLayoutManager = viewModel.ofLayoutManager;
                }
                updateRegistration(4, viewModelOfLayoutManager);


                if (viewModelOfLayoutManager != null) {
                    // read viewModel.ofLayoutManager.get()
                    viewModelOfLayoutManagerGet = viewModelOfLayoutManager.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofAdapter
                    viewModelOfAdapter = viewModel.ofAdapter;
                }
                updateRegistration(5, viewModelOfAdapter);


                if (viewModelOfAdapter != null) {
                    // read viewModel.ofAdapter.get()
                    viewModelOfAdapterGet = viewModelOfAdapter.get();
                }
            }
            // The call-visibility int is read here and passed to setVisibility on layoutCallState
            // further down.
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofCallVisible
                    viewModelOfCallVisible = viewModel.ofCallVisible;
                }
                updateRegistration(6, viewModelOfCallVisible);


                if (viewModelOfCallVisible != null) {
                    // read viewModel.ofCallVisible.get()
                    viewModelOfCallVisibleGet = viewModelOfCallVisible.get();
                }
            }
        }
        // Runs only when the view model was replaced or on a full rebind; both top bars get the
        // same view model, and both the list and the root are given it for touch handling.
        if ((dirtyFlags & 0x180L) != 0) {

            this.chatCallVideoTop.setViewModel(viewModel);
            this.chatCallVoiceTop.setViewModel(viewModel);
            com.ixnetor.community.ui.bindingadapter.ViewBindingAdapter.onTouch(this.lvMessageRecord, viewModel);
            com.ixnetor.community.ui.bindingadapter.ViewBindingAdapter.onTouch(this.rootLayout, viewModel);
        }
        // The second phase mirrors the read masks, so each view is updated only when the value it
        // depends on was re-read above.
        if ((dirtyFlags & 0x1c0L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.layoutCallState, viewModelOfCallVisibleGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            ViewBindingAdapter.setAdapter(this.lvMessageRecord, viewModelOfAdapterGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            ViewBindingAdapter.setLayoutManager(this.lvMessageRecord, viewModelOfLayoutManagerGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.onPreDrawListener(this.lvMessageRecord, viewModelOfOnMessageRecycleViewPreDrawListenerGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            ViewBindingAdapter.scrollToPosition(this.lvMessageRecord, viewModelOfScrollPositionGet);
        }
        // Bit 0x100 is set only by invalidateAll, so the scroll and hook-touch callback objects
        // are attached during a full rebind and not when the view model is replaced.
        if ((dirtyFlags & 0x100L) != 0) {

            ViewBindingAdapter.onScrollChange(this.lvMessageRecord, this.scrollCallback, this.scrollStateCallback);

            HookRelativeLayoutViewBindingAdapter.setOnHookTouchListener(this.rootLayout, (View.OnTouchListener) this.onTouchCallback);
        }
        // The children run last, after the view model has been set on them above, so they bind
        // against the current view model.
        executeBindingsOn(chatCallVoiceTop);
        executeBindingsOn(chatCallVideoTop);
    }

    // Listener Stub Implementations
    public final boolean _internalCallbackOnTouch(int sourceId, android.view.View callbackArg_0, android.view.MotionEvent callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;
        // viewModel.onHookTouch(callbackArg_1)
        boolean viewModelOnHookTouchCallbackArg1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // A touch with no view model returns false, so it is reported as not consumed.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelOnHookTouchCallbackArg1 = viewModel.onHookTouch(callbackArg_1);
        }
        return viewModelOnHookTouchCallbackArg1;
    }

    public final void _internalCallbackOnScrollStateChanged(int sourceId, int callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Scroll-state changes are dropped while no view model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onMessageRecyclerViewScrollStateChanged(callbackArg_0);
        }
    }

    public final void _internalCallbackOnScroll(int sourceId, int callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Both scroll arguments are forwarded unchanged; the event is ignored when the view model
        // is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onMessageRecylerViewScroll(callbackArg_0, callbackArg_1);
        }
    }

    @NonNull
    public static LayoutChatMainSingleChatViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binding fails fast with a RuntimeException when the root's tag is not this layout's tag.
        if (!"layout/layout_chat_main_single_chat_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutChatMainSingleChatViewBinding(bindingComponent, view);
    }
}
