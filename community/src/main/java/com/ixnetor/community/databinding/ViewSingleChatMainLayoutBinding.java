/*
 * Binds the single-chat screen's view tree to a SingleChatMainView view model. The constructor
 * takes views and three included child bindings out of a 22-slot array. executeBindings then
 * copies observable visibility ints, one text field and a cancel-selected flag from the view model
 * onto those views. Change tracking runs through the single bitmask mDirtyFlags: each observed
 * field or child binding owns a bit, a new view model owns 0x2000 and a full refresh owns 0x4000.
 * onFieldChange sets bits, requestRebind schedules executeBindings, and selection events from
 * llSelectable return through _internalCallbackOnSelected to the view model.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnSelectedListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.kelin.mvvmlight.base.CustomObservableBoolean;
import com.kelin.mvvmlight.base.CustomObservableField;
import com.kelin.mvvmlight.base.CustomObservableInt;
import com.ixnetor.community.R;
import com.ixnetor.community.lib_key_board.keyboardswitch.CustomRootLayout;
import com.ixnetor.community.ui.bindingadapter.SelectableLayoutBindingAdapter;
import com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView;
import com.ixnetor.community.ui.widget.RecordTipsView;
import com.ixnetor.community.ui.widget.SelectableLayout;

/**
 * Implementing the listener stub interface lets this binding be the target of inputPanelCallback,
 * which is the only callback it creates, with source id 1.
 */
public class ViewSingleChatMainLayoutBinding extends ViewDataBinding implements OnSelectedListener.Listener  {

    /**
     * Describes which slots of the bindings array hold included layouts, so mapBindings can
     * inflate them as child bindings instead of plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 16 to 21 for views that carry an id but have no bound expression, so
     * the constructor can still expose them as fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 22 must equal the slot count passed to mapBindings in the constructor, or
        // included slots would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The view in slot 1 (customRoot) holds the bottom include, whose binding lands in slot
        // 15; the name, slot and layout arrays pair up by position.
        sIncludes.setIncludes(1, 
            new String[] {"layout_chat_bottom_single_chat_view"},
            new int[] {15},
            new int[] {com.ixnetor.community.R.layout.layout_chat_bottom_single_chat_view});
        // The view in slot 2 (relativeContainer) holds two includes: main in slot 13 and top in
        // slot 14, in that order in all three arrays.
        sIncludes.setIncludes(2, 
            new String[] {"layout_chat_main_single_chat_view", "layout_chat_top_single_chat_view"},
            new int[] {13, 14},
            new int[] {com.ixnetor.community.R.layout.layout_chat_main_single_chat_view,
                com.ixnetor.community.R.layout.layout_chat_top_single_chat_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.extend_menu, 16);
        sViewsWithIds.put(R.id.emojicon_menu_container, 17);
        sViewsWithIds.put(R.id.tv_emoj, 18);
        sViewsWithIds.put(R.id.btn_expression, 19);
        sViewsWithIds.put(R.id.recall_tv_tips, 20);
        sViewsWithIds.put(R.id.iv_icon_record, 21);
    }
    // views
    @NonNull
    public final EaseVoiceRecorderView EaseVoiceRecorderView;
    /**
     * Child binding for the bottom include; it receives the same view model and is rebound after
     * this binding's own views.
     */
    @Nullable
    public final LayoutChatBottomSingleChatViewBinding bottomLayout;
    @NonNull
    public final ImageButton btnExpression;
    @NonNull
    public final FrameLayout emojiconMenuContainer;
    @NonNull
    public final EaseChatExtendMenu extendMenu;
    @NonNull
    public final FrameLayout extendMenuContainer;
    @Nullable
    public final LayoutChatTopSingleChatViewBinding headLayout;
    @NonNull
    public final ImageView iconRecallAudio;
    @NonNull
    public final ImageView ivIconRecord;
    @NonNull
    public final SelectableLayout llSelectable;
    @Nullable
    public final LayoutChatMainSingleChatViewBinding mainLayout;
    /**
     * Slot 0 of the bindings array, the root view passed to the constructor.
     */
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final CustomRootLayout customRoot;
    @NonNull
    private final TextView recallTxt;
    @NonNull
    private final RelativeLayout relativeContainer;
    @NonNull
    private final TextView audioModelText;
    @NonNull
    private final View modeMoreNullView;
    @NonNull
    private final RelativeLayout panelLayout;
    @NonNull
    private final RelativeLayout recallAudioLayout;
    @NonNull
    public final RecordTipsView recallTvTips;
    @NonNull
    public final RelativeLayout rlRecallTvTips;
    @NonNull
    public final ImageButton tvEmoj;
    // variables
    @Nullable
    private SingleChatMainView mViewModel;
    // listeners
    @Nullable
    private final SelectableLayout.OnSelectedListener inputPanelCallback;
    // runtime flag
    private long mDirtyFlags = -1L;

    /**
     * Slot layout after mapBindings: 0 is the root, 1 to 12 are views tagged for binding, 13 to 15
     * are included bindings, and 16 to 21 are id-only views.
     */
    public ViewSingleChatMainLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 passed here is the number of local observable ids, 0 to 12, that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 13);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.EaseVoiceRecorderView = (EaseVoiceRecorderView) bindings[9];
        // Clearing the tag that marked this view for binding frees the view's tag for other code;
        // the id-only views in slots 16 to 21 are read without this step.
        this.EaseVoiceRecorderView.setTag(null);
        this.bottomLayout = (LayoutChatBottomSingleChatViewBinding) bindings[15];
        // Registers the include as a child of this binding so that the two stay linked.
        setContainedBinding(this.bottomLayout);
        this.btnExpression = (ImageButton) bindings[19];
        this.emojiconMenuContainer = (FrameLayout) bindings[17];
        this.extendMenu = (EaseChatExtendMenu) bindings[16];
        this.extendMenuContainer = (FrameLayout) bindings[4];
        this.extendMenuContainer.setTag(null);
        this.headLayout = (LayoutChatTopSingleChatViewBinding) bindings[14];
        setContainedBinding(this.headLayout);
        this.iconRecallAudio = (ImageView) bindings[11];
        this.iconRecallAudio.setTag(null);
        this.ivIconRecord = (ImageView) bindings[21];
        this.llSelectable = (SelectableLayout) bindings[7];
        this.llSelectable.setTag(null);
        this.mainLayout = (LayoutChatMainSingleChatViewBinding) bindings[13];
        setContainedBinding(this.mainLayout);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.customRoot = (CustomRootLayout) bindings[1];
        this.customRoot.setTag(null);
        this.recallTxt = (TextView) bindings[12];
        this.recallTxt.setTag(null);
        this.relativeContainer = (RelativeLayout) bindings[2];
        this.relativeContainer.setTag(null);
        this.audioModelText = (TextView) bindings[3];
        this.audioModelText.setTag(null);
        this.modeMoreNullView = (View) bindings[5];
        this.modeMoreNullView.setTag(null);
        this.panelLayout = (RelativeLayout) bindings[6];
        this.panelLayout.setTag(null);
        this.recallAudioLayout = (RelativeLayout) bindings[8];
        this.recallAudioLayout.setTag(null);
        this.recallTvTips = (RecordTipsView) bindings[20];
        this.rlRecallTvTips = (RelativeLayout) bindings[10];
        this.rlRecallTvTips.setTag(null);
        this.tvEmoj = (ImageButton) bindings[18];
        // Stores this binding on the root view so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // listeners
        inputPanelCallback = new OnSelectedListener(this, 1);
        // A full refresh must run after inputPanelCallback exists, because executeBindings
        // installs that callback under the 0x4000 bit that invalidateAll sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4000 is enough, because every view-model mask in executeBindings
                // (0x6001, 0x7000, and so on) includes 0x4000, so each section runs once.
                mDirtyFlags = 0x4000L;
        }
        // Child bindings keep their own dirty flags, so they must be invalidated separately or
        // they would keep their stale values.
        mainLayout.invalidateAll();
        headLayout.invalidateAll();
        bottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first, then each child; any pending child makes the
            // whole tree report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainLayout.hasPendingBindings()) {
            return true;
        }
        if (headLayout.hasPendingBindings()) {
            return true;
        }
        if (bottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 is the id of the viewModel variable, the same id that setViewModel announces; any
        // other id is reported as not accepted by returning false.
        if (35 == variableId) {
            setViewModel((SingleChatMainView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SingleChatMainView ViewModel) {
        // The field is written before the bit is set, so a rebind triggered by the bit always sees
        // the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2000 is part of every view-model mask, so a new view model re-reads all twelve
            // observables, re-registers their listeners and is pushed to the three includes.
            mDirtyFlags |= 0x2000L;
        }
        // Tells observers of this binding that variable 35 changed, separately from scheduling
        // this binding's own rebind.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; slots 3, 5 and
        // 10 are the child bindings, and the rest are view-model observables. An unknown slot
        // yields false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOfRecallTXTVisible((CustomObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelOfRecallAudioVisible((CustomObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelOfModeMoreNullVisible((CustomObservableInt) object, fieldId);
            case 3 :
                return onChangeHeadLayout((LayoutChatTopSingleChatViewBinding) object, fieldId);
            case 4 :
                return onChangeViewModelObCancelSelected((CustomObservableBoolean) object, fieldId);
            case 5 :
                return onChangeMainLayout((LayoutChatMainSingleChatViewBinding) object, fieldId);
            case 6 :
                return onChangeViewModelOfAudioModelVisible((CustomObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelOfModeMoreVisible((CustomObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelOfAudioModelText((CustomObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelOfRecordIconVisible((CustomObservableInt) object, fieldId);
            case 10 :
                return onChangeBottomLayout((LayoutChatBottomSingleChatViewBinding) object, fieldId);
            case 11 :
                return onChangeViewModelOfRecallCancleVisible((CustomObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelOfPanelVisible((CustomObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOfRecallTXTVisible(CustomObservableInt ViewModelOfRecallTXTVisible, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks the bit; returning true asks the
        // caller to schedule a rebind, while other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfRecallAudioVisible(CustomObservableInt ViewModelOfRecallAudioVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfModeMoreNullVisible(CustomObservableInt ViewModelOfModeMoreNullVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change reported by the top child binding sets 0x8, a bit outside every mask tested in
     * executeBindings.
     */
    private boolean onChangeHeadLayout(LayoutChatTopSingleChatViewBinding HeadLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 carries the boolean that drives cancelSelected on llSelectable, and it owns the bit
     * 0x10.
     */
    private boolean onChangeViewModelObCancelSelected(CustomObservableBoolean ViewModelObCancelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainLayout(LayoutChatMainSingleChatViewBinding MainLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfAudioModelVisible(CustomObservableInt ViewModelOfAudioModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfModeMoreVisible(CustomObservableInt ViewModelOfModeMoreVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is the only observable holding a String; its bit 0x100 drives the text of
     * audioModelText, while slot 6 drives that view's visibility.
     */
    private boolean onChangeViewModelOfAudioModelText(CustomObservableField<String> ViewModelOfAudioModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfRecordIconVisible(CustomObservableInt ViewModelOfRecordIconVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomLayout(LayoutChatBottomSingleChatViewBinding BottomLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfRecallCancleVisible(CustomObservableInt ViewModelOfRecallCancleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 owns bit 0x1000, which together with 0x2000 and 0x4000 makes up the mask 0x7000 used
     * for panelLayout.
     */
    private boolean onChangeViewModelOfPanelVisible(CustomObservableInt ViewModelOfPanelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults matter when the view model or one of its observables is null: each bound
        // visibility then gets 0, which is View.VISIBLE, and the text gets null.
        CustomObservableInt viewModelOfRecallTXTVisible = null;
        CustomObservableInt viewModelOfRecallAudioVisible = null;
        CustomObservableInt viewModelOfModeMoreNullVisible = null;
        int viewModelOfPanelVisibleGet = 0;
        int viewModelOfModeMoreVisibleGet = 0;
        boolean viewModelObCancelSelectedGet = false;
        CustomObservableBoolean viewModelObCancelSelected = null;
        CustomObservableInt viewModelOfAudioModelVisible = null;
        int viewModelOfRecallCancleVisibleGet = 0;
        int viewModelOfRecallTXTVisibleGet = 0;
        CustomObservableInt viewModelOfModeMoreVisible = null;
        CustomObservableField<String> viewModelOfAudioModelText = null;
        int viewModelOfModeMoreNullVisibleGet = 0;
        CustomObservableInt viewModelOfRecordIconVisible = null;
        int viewModelOfAudioModelVisibleGet = 0;
        int viewModelOfRecordIconVisibleGet = 0;
        CustomObservableInt viewModelOfRecallCancleVisible = null;
        CustomObservableInt viewModelOfPanelVisible = null;
        java.lang.String viewModelOfAudioModelTextGet = null;
        int viewModelOfRecallAudioVisibleGet = 0;
        // Reads mViewModel into a local once, so every section of this pass uses the same instance
        // even if setViewModel runs in parallel.
        SingleChatMainView viewModel = mViewModel;

        // 0x7bd7 is the union of the view-model masks below; it leaves out 0x8, 0x20 and 0x400,
        // which belong to the child bindings. For example, a mask of 0x20 alone skips all the
        // reads.
        if ((dirtyFlags & 0x7bd7L) != 0) {

            // 0x6001 = field bit 0x1 + new view model 0x2000 + full refresh 0x4000, so this
            // observable is re-read in any of those three cases.
            if ((dirtyFlags & 0x6001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofRecallTXTVisible
                    viewModelOfRecallTXTVisible = viewModel.ofRecallTXTVisible;
                }
                // Re-points listener slot 0 at the current observable so that later changes to it
                // reach onFieldChange as case 0; the listener moves with it when the view model is
                // replaced.
                updateRegistration(0, viewModelOfRecallTXTVisible);

                if (viewModelOfRecallTXTVisible != null) {
                    // read viewModel.ofRecallTXTVisible.get()
                    viewModelOfRecallTXTVisibleGet = viewModelOfRecallTXTVisible.get();
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofRecallAudioVisible
                    viewModelOfRecallAudioVisible = viewModel.ofRecallAudioVisible;
                }
                updateRegistration(1, viewModelOfRecallAudioVisible);

                if (viewModelOfRecallAudioVisible != null) {
                    // read viewModel.ofRecallAudioVisible.get()
                    viewModelOfRecallAudioVisibleGet = viewModelOfRecallAudioVisible.get();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofModeMoreNullVisible
                    viewModelOfModeMoreNullVisible = viewModel.ofModeMoreNullVisible;
                }
                updateRegistration(2, viewModelOfModeMoreNullVisible);

                if (viewModelOfModeMoreNullVisible != null) {
                    // read viewModel.ofModeMoreNullVisible.get()
                    viewModelOfModeMoreNullVisibleGet = viewModelOfModeMoreNullVisible.get();
                }
            }
            // The bit 0x10 for the cancel-selected flag is handled the same way as the visibility
            // ints, but it yields a boolean.
            if ((dirtyFlags & 0x6010L) != 0) {

                if (viewModel != null) {
                    // read viewModel.obCancelSelected
                    viewModelObCancelSelected = viewModel.obCancelSelected;
                }
                updateRegistration(4, viewModelObCancelSelected);


                if (viewModelObCancelSelected != null) {
                    // read viewModel.obCancelSelected.get()
                    viewModelObCancelSelectedGet = viewModelObCancelSelected.get();
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofAudioModelVisible
                    viewModelOfAudioModelVisible = viewModel.ofAudioModelVisible;
                }
                updateRegistration(6, viewModelOfAudioModelVisible);

                if (viewModelOfAudioModelVisible != null) {
                    // read viewModel.ofAudioModelVisible.get()
                    viewModelOfAudioModelVisibleGet = viewModelOfAudioModelVisible.get();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofModeMoreVisible
                    viewModelOfModeMoreVisible = viewModel.ofModeMoreVisible;
                }
                updateRegistration(7, viewModelOfModeMoreVisible);

                if (viewModelOfModeMoreVisible != null) {
                    // read viewModel.ofModeMoreVisible.get()
                    viewModelOfModeMoreVisibleGet = viewModelOfModeMoreVisible.get();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofAudioModelText
                    viewModelOfAudioModelText = viewModel.ofAudioModelText;
                }
                updateRegistration(8, viewModelOfAudioModelText);

                if (viewModelOfAudioModelText != null) {
                    // read viewModel.ofAudioModelText.get()
                    viewModelOfAudioModelTextGet = viewModelOfAudioModelText.get();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofRecordIconVisible
                    viewModelOfRecordIconVisible = viewModel.ofRecordIconVisible;
                }
                updateRegistration(9, viewModelOfRecordIconVisible);

                if (viewModelOfRecordIconVisible != null) {
                    // read viewModel.ofRecordIconVisible.get()
                    viewModelOfRecordIconVisibleGet = viewModelOfRecordIconVisible.get();
                }
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofRecallCancleVisible
                    viewModelOfRecallCancleVisible = viewModel.ofRecallCancleVisible;
                }
                updateRegistration(11, viewModelOfRecallCancleVisible);

                if (viewModelOfRecallCancleVisible != null) {
                    // read viewModel.ofRecallCancleVisible.get()
                    viewModelOfRecallCancleVisibleGet = viewModelOfRecallCancleVisible.get();
                }
            }
            // 0x7000 = panel bit 0x1000 + 0x2000 + 0x4000; it is the only mask in which the field
            // bit shares a hex digit with the two common bits.
            if ((dirtyFlags & 0x7000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofPanelVisible
                    viewModelOfPanelVisible = viewModel.ofPanelVisible;
                }
                updateRegistration(12, viewModelOfPanelVisible);

                if (viewModelOfPanelVisible != null) {
                    // read viewModel.ofPanelVisible.get()
                    viewModelOfPanelVisibleGet = viewModelOfPanelVisible.get();
                }
            }
        }

        // Each setter block below uses the same mask as the read block that produced its value, so
        // a view is touched only when its source may have changed.
        if ((dirtyFlags & 0x6200L) != 0) {

                com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.EaseVoiceRecorderView, viewModelOfRecordIconVisibleGet);
        }
        // The includes receive the view model only when it was replaced or on a full refresh; a
        // change to a single field does not re-push it.
        if ((dirtyFlags & 0x6000L) != 0) {

                this.bottomLayout.setViewModel(viewModel);
                this.headLayout.setViewModel(viewModel);
                this.mainLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

                com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.extendMenuContainer, viewModelOfModeMoreVisibleGet);
        }
        // One observable drives two views: the recall-audio icon and its enclosing layout always
        // get the same visibility.
        if ((dirtyFlags & 0x6002L) != 0) {

                com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.iconRecallAudio, viewModelOfRecallAudioVisibleGet);
                com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.recallAudioLayout, viewModelOfRecallAudioVisibleGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

                SelectableLayoutBindingAdapter.cancelSelected(this.llSelectable, viewModelObCancelSelectedGet);
        }
        // The selection listener is installed only on a full refresh, not when the view model
        // changes, because the callback reads mViewModel each time it fires.
        if ((dirtyFlags & 0x4000L) != 0) {

            SelectableLayoutBindingAdapter.setOnSelectedListener(this.llSelectable, inputPanelCallback);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

                com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.recallTxt, viewModelOfRecallTXTVisibleGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.audioModelText, viewModelOfAudioModelTextGet);
        }
        // This runs after the setText block, so audioModelText gets its new text before its new
        // visibility when both change in one pass.
        if ((dirtyFlags & 0x6040L) != 0) {

                com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.audioModelText, viewModelOfAudioModelVisibleGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

                com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.modeMoreNullView, viewModelOfModeMoreNullVisibleGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

                com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.panelLayout, viewModelOfPanelVisibleGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

                com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.rlRecallTvTips, viewModelOfRecallCancleVisibleGet);
        }
        // Child bindings are executed after this binding's own views, using the view model that
        // may just have been pushed to them above.
        executeBindingsOn(mainLayout);
        executeBindingsOn(headLayout);
        executeBindingsOn(bottomLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnSelected(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        SingleChatMainView viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The callback works on the local copy, so a parallel setViewModel(null) cannot clear the
        // view model between this check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // sourceId is not examined because id 1 is the only source, and if no view model is
            // set the event is dropped.
            viewModel.onInputPanelSelected(callbackArg_0, callbackArg_1);
        }
    }
    /**
     * Wraps an existing view tree in a new binding after checking that its root carries the tag of
     * view_single_chat_main_layout.
     */
    @NonNull
    public static ViewSingleChatMainLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a root with a null tag also fails the check; the
        // exception message includes the tag that was found.
        if (!"layout/view_single_chat_main_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewSingleChatMainLayoutBinding(bindingComponent, view);
    }

}
