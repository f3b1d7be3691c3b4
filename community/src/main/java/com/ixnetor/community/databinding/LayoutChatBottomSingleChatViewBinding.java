/*
 * Binds the bottom area of a single-chat screen to a SingleChatMainView: three included input and
 * panel layouts, plus a recall area with its animation, timer and cancel tip. The view model's
 * observable fields ofRecallAudioVisible, ofComeFromLiveRoomVisible and ofRecallAudioDetialVisible
 * drive visibility, and the model itself is handed down to the three included bindings. Each
 * source owns one bit of mDirtyFlags. Setters, invalidateAll and observable callbacks through
 * onFieldChange set bits. executeBindings consumes them, re-registers listeners on the observables
 * it reads, updates only the views whose masks match, and finally runs the included bindings.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.easeui.widget.MyChronometer;
import com.kelin.mvvmlight.base.CustomObservableBoolean;
import com.kelin.mvvmlight.base.CustomObservableInt;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView;

public class LayoutChatBottomSingleChatViewBinding extends ViewDataBinding {

    /**
     * Sized to the nine binding slots that mapBindings fills in the constructor.
     */
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
            9);
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root LinearLayout, hosts the three includes, which land in slots 5, 6 and 7
        // in the same order as the names and layout ids listed here.
        sIncludes.setIncludes(0,
                new String[]{"layout_chat_input_single_shat_view",
                        "layout_chat_input_single_shat_by_liveroom_view",
                        "layout_chat_panel_single_chat_view"}, new int[]{5, 6, 7}, new int[]{
                        R.layout.layout_chat_input_single_shat_view,
                        R.layout.layout_chat_input_single_shat_by_liveroom_view,
                        R.layout.layout_chat_panel_single_chat_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_sixty_second has an id but no bound expression, so it is found by id into slot 8 and,
        // unlike the other views, its tag is never cleared.
        sViewsWithIds.put(R.id.tv_sixty_second, 8);
    }

    @Nullable
    public final LayoutChatInputSingleShatViewBinding layoutInput;
    @Nullable
    public final LayoutChatInputSingleShatByLiveroomViewBinding layoutInputLiveroom;
    @Nullable
    public final LayoutChatPanelSingleChatViewBinding layoutPanel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    public final ImageView recallAnimationBottom;
    @NonNull
    public final MyChronometer recallTime;
    @NonNull
    public final TextView tvSixtySecond;
    @NonNull
    public final TextView tvTipsCancle;
    @Nullable
    private SingleChatMainView mViewModel;

    public LayoutChatBottomSingleChatViewBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 6 is the number of observable slots that onFieldChange handles, ids 0 to 5: three
        // view-model observables and the three included bindings.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.layoutInput = (LayoutChatInputSingleShatViewBinding) bindings[5];
        setContainedBinding(this.layoutInput);
        this.layoutInputLiveroom = (LayoutChatInputSingleShatByLiveroomViewBinding) bindings[6];
        setContainedBinding(this.layoutInputLiveroom);
        this.layoutPanel = (LayoutChatPanelSingleChatViewBinding) bindings[7];
        setContainedBinding(this.layoutPanel);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recallAnimationBottom = (ImageView) bindings[3];
        this.recallAnimationBottom.setTag(null);
        this.recallTime = (MyChronometer) bindings[4];
        this.recallTime.setTag(null);
        this.tvSixtySecond = (TextView) bindings[8];
        this.tvTipsCancle = (TextView) bindings[2];
        this.tvTipsCancle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the full-refresh bit and is part of every mask in executeBindings, so all
            // views are reset. The includes are invalidated as well so that they redo their own
            // views.
            mDirtyFlags = 0x80L;
        }
        layoutInput.invalidateAll();
        layoutInputLiveroom.invalidateAll();
        layoutPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the three includes counts as pending here too, because
        // executeBindings runs them in the same pass.
        if (layoutInput.hasPendingBindings()) {
            return true;
        }
        if (layoutInputLiveroom.hasPendingBindings()) {
            return true;
        }
        if (layoutPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 35 is accepted, the id setViewModel also reports through notifyPropertyChanged;
        // any other id returns false.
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
            // 0x40 marks a new view model. It is part of every mask, because each observable has
            // to be read again from the new model and re-registered.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number: 0, 2 and 4 are the view-model observables passed to
        // updateRegistration, and 1, 3 and 5 receive the included bindings. Each handler sets its
        // bit only when fieldId is BR._all, and returns true to request a rebind. Any other field
        // id returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOfRecallAudioVisible(
                        (CustomObservableInt) object, fieldId);
            case 1:
                return onChangeLayoutInput(
                        (LayoutChatInputSingleShatViewBinding) object, fieldId);
            case 2:
                return onChangeViewModelOfComeFromLiveRoomVisible(
                        (CustomObservableBoolean) object, fieldId);
            case 3:
                return onChangeLayoutPanel(
                        (LayoutChatPanelSingleChatViewBinding) object, fieldId);
            case 4:
                return onChangeViewModelOfRecallAudioDetialVisible(
                        (CustomObservableInt) object, fieldId);
            case 5:
                return onChangeLayoutInputLiveroom(
                        (LayoutChatInputSingleShatByLiveroomViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelOfRecallAudioVisible(
            CustomObservableInt ViewModelOfRecallAudioVisible, int fieldId) {
        // Sets bit 0x1, which mask 0xc1 tests to refresh the recall area's visibility.
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutInput(LayoutChatInputSingleShatViewBinding LayoutInput,
            int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfComeFromLiveRoomVisible(
            CustomObservableBoolean ViewModelOfComeFromLiveRoomVisible,
            int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized (this) {
                // Sets bit 0x4, which mask 0xc4 tests to switch between the two input layouts.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutPanel(LayoutChatPanelSingleChatViewBinding LayoutPanel,
            int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfRecallAudioDetialVisible(
            CustomObservableInt ViewModelOfRecallAudioDetialVisible,
            int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized (this) {
                // Sets bit 0x10, which mask 0xd0 tests to refresh the three recall detail views.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutInputLiveroom(
            LayoutChatInputSingleShatByLiveroomViewBinding LayoutInputLiveroom, int fieldId) {
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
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
            // Taking and zeroing the flags under the lock means an observable that changes during
            // this pass sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        CustomObservableInt viewModelOfRecallAudioVisible = null;
        int viewModelOfRecallAudioVisibleGet = 0;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfRecallAudioDetialVisible = null;
        int viewModelOfRecallAudioDetialVisibleGet = 0;
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;
        boolean viewModelOfComeFromLiveRoomVisibleGet = false;
        int viewModelOfComeFromLiveRoomVisibleViewVISIBLEViewGONE = 0;
        int viewModelOfComeFromLiveRoomVisibleViewGONEViewVISIBLE = 0;
        com.kelin.mvvmlight.base.CustomObservableBoolean viewModelOfComeFromLiveRoomVisible = null;

        // 0xd5 is the union of the three observable masks: 0xc1 for recall-audio visibility, 0xc4
        // for the live-room flag and 0xd0 for recall detail. Each of these also holds 0x40 (new
        // model) and 0x80 (full refresh).
        if ((dirtyFlags & 0xd5L) != 0) {


            // Each block runs only if its own bit, the model bit or the refresh bit is set. For
            // example, a change in ofRecallAudioVisible alone (0x1) leaves the live-room and
            // detail views untouched.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofRecallAudioVisible
                    viewModelOfRecallAudioVisible = viewModel.ofRecallAudioVisible;
                }
                // Registers slot 0 on whatever observable the current model holds. With a null
                // model or null field it registers null, so the previous observable's changes no
                // longer reach this binding.
                updateRegistration(0, viewModelOfRecallAudioVisible);

                if (viewModelOfRecallAudioVisible != null) {
                    // read viewModel.ofRecallAudioVisible.get()
                    viewModelOfRecallAudioVisibleGet = viewModelOfRecallAudioVisible.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofComeFromLiveRoomVisible
                    viewModelOfComeFromLiveRoomVisible = viewModel.ofComeFromLiveRoomVisible;
                }
                updateRegistration(2, viewModelOfComeFromLiveRoomVisible);

                if (viewModelOfComeFromLiveRoomVisible != null) {
                    // read viewModel.ofComeFromLiveRoomVisible.get()
                    viewModelOfComeFromLiveRoomVisibleGet = viewModelOfComeFromLiveRoomVisible.get();
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    // Example: true hides layoutInput (GONE) and shows layoutInputLiveroom
                    // (VISIBLE). False, a null field or a null model gives the reverse, so exactly
                    // one of the two input layouts is visible.
                    if (viewModelOfComeFromLiveRoomVisibleGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }


                // read viewModel.ofComeFromLiveRoomVisible.get() ? View.VISIBLE : View.GONE
                viewModelOfComeFromLiveRoomVisibleViewVISIBLEViewGONE = viewModelOfComeFromLiveRoomVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModel.ofComeFromLiveRoomVisible.get() ? View.GONE : View.VISIBLE
                viewModelOfComeFromLiveRoomVisibleViewGONEViewVISIBLE = viewModelOfComeFromLiveRoomVisibleGet ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofRecallAudioDetialVisible
                    viewModelOfRecallAudioDetialVisible = viewModel.ofRecallAudioDetialVisible;
                }
                updateRegistration(4, viewModelOfRecallAudioDetialVisible);

                if (viewModelOfRecallAudioDetialVisible != null) {
                    // read viewModel.ofRecallAudioDetialVisible.get()
                    viewModelOfRecallAudioDetialVisibleGet = viewModelOfRecallAudioDetialVisible.get();
                }
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.layoutInput.getRoot().setVisibility(viewModelOfComeFromLiveRoomVisibleViewGONEViewVISIBLE);
            this.layoutInputLiveroom.getRoot().setVisibility(viewModelOfComeFromLiveRoomVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Runs only when the model is new or everything is being refreshed. The includes then
            // get their own dirty bits and are bound below by executeBindingsOn.
            this.layoutInput.setViewModel(viewModel);
            this.layoutInputLiveroom.setViewModel(viewModel);
            this.layoutPanel.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The int from ofRecallAudioVisible is passed to the adapter as it is; with no model
            // or field it stays 0, which equals View.VISIBLE.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView1, viewModelOfRecallAudioVisibleGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // All three recall detail views share the single value read from
            // ofRecallAudioDetialVisible.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.recallAnimationBottom, viewModelOfRecallAudioDetialVisibleGet);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.recallTime, viewModelOfRecallAudioDetialVisibleGet);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.tvTipsCancle, viewModelOfRecallAudioDetialVisibleGet);
        }
        // Must come after the setViewModel calls above, so that the includes bind against the new
        // model in this same pass.
        executeBindingsOn(layoutInput);
        executeBindingsOn(layoutInputLiveroom);
        executeBindingsOn(layoutPanel);
    }

    @NonNull
    public static LayoutChatBottomSingleChatViewBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, including a null tag, makes bind throw a
        // RuntimeException that names the tag found.
        if (!"layout/layout_chat_bottom_single_chat_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutChatBottomSingleChatViewBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
