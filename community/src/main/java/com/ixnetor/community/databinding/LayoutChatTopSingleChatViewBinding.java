/*
 * Binds the top bar of a single chat to a SingleChatMainView. The title bar text follows ofTitle,
 * the root layout is hidden while ofComeFromLiveRoomVisible is true, and title bar clicks are
 * forwarded to the view model. Two observables are tracked under local ids 0 and 1. A change in
 * either, a new view model or invalidateAll sets its own bit in mDirtyFlags before a rebind is
 * requested. executeBindings snapshots the bits and refreshes only the bindings those bits touch,
 * and it attaches the click listener only on a full invalidation.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnTitlebarClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.kelin.mvvmlight.base.CustomObservableBoolean;
import com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class LayoutChatTopSingleChatViewBinding extends ViewDataBinding implements OnTitlebarClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final YZTitleBar yzTitleBar;
    // variables
    @Nullable
    private SingleChatMainView mViewModel;
    // listeners
        @Nullable
        private final YZTitleBar.OnTitlebarClickListener mCallback144;

    /**
     * Bits of pending change: 0x1 means the title changed, 0x2 means the live-room flag changed,
     * 0x4 means the view model was replaced, and 0x8 means a full invalidation.
     */
    private long mDirtyFlags = -1;


    public LayoutChatTopSingleChatViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: local id 0 for ofTitle and local id 1 for
        // ofComeFromLiveRoomVisible, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.yzTitleBar = ((YZTitleBar) bindings[1]);
        this.yzTitleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback144 = new OnTitlebarClickListener(this, 1);
        // The listener is created before invalidateAll, so the first binding pass, which sees bit
        // 0x8, has it ready to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // Only variable id 35 is accepted; any other id returns false and leaves the binding
        // unchanged.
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOfTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelOfComeFromLiveRoomVisible((CustomObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelOfTitle(ObservableField<String> ViewModelOfTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfComeFromLiveRoomVisible(CustomObservableBoolean ViewModelOfComeFromLiveRoomVisible, int fieldId) {
        // As with the title, only field id 0 counts as a change to the live-room flag.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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

        java.lang.String ViewModelOfTitleGet = null;
        boolean ViewModelOfComeFromLiveRoomVisibleGet = false;
        ObservableField<java.lang.String> ViewModelOfTitle = null;
        int javaLangObjectNullInt0 = 0;
        com.kelin.mvvmlight.base.CustomObservableBoolean ViewModelOfComeFromLiveRoomVisible = null;
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView ViewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x8 | 0x4 | 0x1, so the title is re-read on a full invalidation, a new
                // view model or a title change, but not when only the live-room flag changed.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.ofTitle
                            ViewModelOfTitle = ViewModel.ofTitle;
                        }
                        updateRegistration(0, ViewModelOfTitle);


                        if (ViewModelOfTitle != null) {
                            // read ViewModel.ofTitle.get()
                            ViewModelOfTitleGet = ViewModelOfTitle.get();
                        }
                }
                // 0xe is 0x8 | 0x4 | 0x2, the matching mask for the live-room flag.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.ofComeFromLiveRoomVisible
                            ViewModelOfComeFromLiveRoomVisible = ViewModel.ofComeFromLiveRoomVisible;
                        }
                        updateRegistration(1, ViewModelOfComeFromLiveRoomVisible);


                        if (ViewModelOfComeFromLiveRoomVisible != null) {
                            // read ViewModel.ofComeFromLiveRoomVisible.get()
                            ViewModelOfComeFromLiveRoomVisibleGet = ViewModelOfComeFromLiveRoomVisible.get();
                        }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(ViewModelOfComeFromLiveRoomVisibleGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read ViewModel.ofComeFromLiveRoomVisible.get() ? View.GONE : View.VISIBLE
                        javaLangObjectNullInt0 = ViewModelOfComeFromLiveRoomVisibleGet ? android.view.View.GONE : android.view.View.VISIBLE;
                }
        }
        // Worked case: a true ofComeFromLiveRoomVisible gives View.GONE for the root. A false
        // value, a null observable or a null view model leaves the flag false and gives
        // View.VISIBLE.
        if ((dirtyFlags & 0xeL) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView0, javaLangObjectNullInt0);
        }
        // Bit 0x8 is set only by invalidateAll. The click listener is therefore attached on the
        // first pass and after each full invalidation, but not when the view model is swapped.
        if ((dirtyFlags & 0x8L) != 0) {

            com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setOnTitlebarClickListener(this.yzTitleBar, mCallback144);
        }
        // A null view model or a null ofTitle passes a null title to setTitleText.
        if ((dirtyFlags & 0xdL) != 0) {

            com.ixnetor.community.ui.bindingadapter.YzTitleBarBindingAdapter.setTitleText(this.yzTitleBar, ViewModelOfTitleGet);
        }
    }
    // Listener Stub Implementations
        // callback impl #144
        @Override
        public final void _internalCallbackOnTitlebarClick(int sourceId , android.view.View callbackArg_0, int callbackArg_1) {
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;



            // Clicks that arrive while no view model is set do nothing; otherwise callbackArg_1 is
            // the value handed to onTitlebarClick.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.onTitlebarClick(callbackArg_1);
            }
        }

    @NonNull
    public static LayoutChatTopSingleChatViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including no tag, throws before a binding is built.
        if (!"layout/layout_chat_top_single_chat_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutChatTopSingleChatViewBinding(bindingComponent, view);
    }

}
