/*
 * Connects the views of a chat input bar to a SingleChatMainView view model, with the input text
 * bound both ways. The model's observable fields set the visibility of the gift, more, send and
 * keyboard buttons, whether send is enabled, the input text and the soft-input hiding. Clicks and
 * text-watcher events go back to model methods. A bitmask of dirty flags records which inputs
 * changed: setViewModel and the field-change handlers set bits, and executeBindings takes and
 * clears them under the object's lock, then updates only the views whose flags are set. While no
 * model is set, each callback does nothing.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.AfterTextChanged;
import android.databinding.generated.callback.BeforeTextChanged;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnTextChanged;
import android.view.View;

import com.ixnetor.community.R;

public class LayoutChatInputSingleShatByLiveroomViewBinding extends ViewDataBinding implements AfterTextChanged.Listener, BeforeTextChanged.Listener, OnClickListener.Listener, OnTextChanged.Listener {
    /**
     * No included sub-layouts, so mapBindings has nothing extra to resolve.
     */
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have an id but no bound expression; they get fixed slots 7 and 8 in the bindings
     * array, after the six bound views and the root.
     */
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 7 and 8 must stay in step with the bindings[7] and bindings[8] casts in the
        // constructor.
        sViewsWithIds.put(R.id.rl_input, 7);
        sViewsWithIds.put(R.id.sv_input, 8);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnGift;
    @android.support.annotation.NonNull
    public final android.widget.Button btnMore;
    @android.support.annotation.NonNull
    public final com.ixnetor.common.ui.widget.YzTextView btnSend;
    @android.support.annotation.NonNull
    public final android.widget.Button btnSetModeKeyboard;
    @android.support.annotation.NonNull
    public final io.github.rockerhieu.emojicon.EmojiconEditText etInput;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivFaceNormal;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout rlInput;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout sendMsgLayout;
    @android.support.annotation.NonNull
    public final android.widget.ScrollView svInput;
    // variables
    @android.support.annotation.Nullable
    private com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView mViewModel;
    // listeners
    private android.databinding.InverseBindingListener etInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the user edits etInput, and copies the view's current text into
        // viewModel.ofEtInputText, which is the reverse half of the two-way text binding.
        @Override
        public void onChange() {
            // Inverse of viewModel.ofEtInputText.get()
            //         is viewModel.ofEtInputText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(LayoutChatInputSingleShatByLiveroomViewBinding.this.etInput);
            // localize variables for thread safety
            // viewModel
            com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = LayoutChatInputSingleShatByLiveroomViewBinding.this.mViewModel;
            // viewModel.ofEtInputText != null
            boolean viewModelOfEtInputTextJavaLangObjectNull = false;
            // viewModel.ofEtInputText
            com.kelin.mvvmlight.base.CustomObservableField<java.lang.String> viewModelOfEtInputText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // The model is read into a local once, so a setViewModel call from another thread
            // cannot make it null between the check and the use.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOfEtInputText = viewModel.ofEtInputText;

                viewModelOfEtInputTextJavaLangObjectNull = (viewModelOfEtInputText) != (null);
                if (viewModelOfEtInputTextJavaLangObjectNull) {




                    // Setting the observable fires its change callback, so field 1 is marked dirty
                    // and the text goes back to etInput on the next rebind.
                    viewModelOfEtInputText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor then calls invalidateAll, which replaces this
     * with only the full-refresh bit 0x80.
     */
    private long mDirtyFlags = -1;
    /**
     * The eight callback objects each carry a source id, and all of them route back into this
     * class's _internalCallback methods: 1 gift, 2 keyboard mode, 3 after-text, 4 before-text, 5
     * on-text, 6 face icon, 7 more, 8 send.
     */
    @android.support.annotation.Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged mCallback158;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback162;
    @android.support.annotation.Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback159;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback156;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback160;
    @android.support.annotation.Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback157;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback161;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback155;

    /**
     * Resolves the root view tree into a 9-slot array and casts each slot to its view field. The
     * tag is cleared on each bound view, but not on rlInput or svInput, which are only looked up
     * by id.
     */
    public LayoutChatInputSingleShatByLiveroomViewBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 6 is the number of observable fields this binding can listen to, and it matches
        // local field ids 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6);
        // Slot 0 is the root layout; slots 1 to 6 are the bound child views, and 7 and 8 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnGift = ((android.widget.Button) bindings[1]);
        this.btnGift.setTag(null);
        this.btnMore = ((android.widget.Button) bindings[5]);
        this.btnMore.setTag(null);
        this.btnSend = ((com.ixnetor.common.ui.widget.YzTextView) bindings[6]);
        this.btnSend.setTag(null);
        this.btnSetModeKeyboard = ((android.widget.Button) bindings[2]);
        this.btnSetModeKeyboard.setTag(null);
        this.etInput = ((io.github.rockerhieu.emojicon.EmojiconEditText) bindings[3]);
        this.etInput.setTag(null);
        this.ivFaceNormal = ((android.widget.ImageView) bindings[4]);
        this.ivFaceNormal.setTag(null);
        this.rlInput = ((android.widget.LinearLayout) bindings[7]);
        this.sendMsgLayout = ((android.widget.RelativeLayout) bindings[0]);
        this.sendMsgLayout.setTag(null);
        this.svInput = ((android.widget.ScrollView) bindings[8]);
        // Links the root view to this binding object, so the binding can be found again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback158 = new BeforeTextChanged(this, 4);
        // The callbacks are created before invalidateAll, because the first executeBindings
        // attaches them to the views under flag 0x80.
        mCallback162 = new OnClickListener(this, 8);
        mCallback159 = new OnTextChanged(this, 5);
        mCallback156 = new OnClickListener(this, 2);
        mCallback160 = new OnClickListener(this, 6);
        mCallback157 = new AfterTextChanged(this, 3);
        mCallback161 = new OnClickListener(this, 7);
        mCallback155 = new OnClickListener(this, 1);
        // Schedules the first full bind. Until a model is set, the views get null and zero
        // defaults.
        invalidateAll();
    }

    /**
     * Replaces all pending flags with 0x80 alone. Because 0x80 is part of every mask tested in
     * executeBindings, the next pass recomputes every view and attaches the listeners again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports true while any flag is set, including those for changes that have not been executed
     * yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 35 is handled, and it is treated as the view model. Any other id leaves the
     * state unchanged and returns false, so the caller can tell that the variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null model is accepted; the next bind then shows defaults and the callbacks do nothing.
     * Flag 0x40 is part of every field mask (0xc1 to 0xe0), so a new model makes each observable
     * be read again and registered again.
     */
    public void setViewModel(@android.support.annotation.Nullable com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies any listener that observes property 35 of this binding, then schedules a
        // rebind.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot that was passed to
     * updateRegistration in executeBindings (0 other-button visibility, 1 input text, 2 send
     * visibility, 3 send enabled, 4 keyboard visibility, 5 hide soft input). An unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOfOtherBtVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelOfEtInputText((com.kelin.mvvmlight.base.CustomObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOfSendVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelObBtnInputEnable((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelOfKeyboardVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelOfHideSoftInput((com.kelin.mvvmlight.base.CustomObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to fieldId 0, meaning the whole observable value changed.
     * It sets its own bit (slot n maps to 1<<n, for example slot 4 maps to 0x10) and returns true
     * so that a rebind is requested. Any other fieldId returns false and changes nothing.
     */
    private boolean onChangeViewModelOfOtherBtVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfOtherBtVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfEtInputText(com.kelin.mvvmlight.base.CustomObservableField<java.lang.String> ViewModelOfEtInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfSendVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfSendVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObBtnInputEnable(android.databinding.ObservableBoolean ViewModelObBtnInputEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfKeyboardVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfKeyboardVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfHideSoftInput(com.kelin.mvvmlight.base.CustomObservableBoolean ViewModelOfHideSoftInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pending updates. The flags are copied and zeroed under the lock, so a change that
     * arrives during this pass sets fresh bits and is handled by the next pass instead of being
     * lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        boolean viewModelObBtnInputEnableGet = false;
        int viewModelOfSendVisibleGet = 0;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfSendVisible = null;
        int viewModelOfKeyboardVisibleGet = 0;
        java.lang.String viewModelOfEtInputTextGet = null;
        com.kelin.mvvmlight.base.CustomObservableBoolean viewModelOfHideSoftInput = null;
        boolean viewModelOfHideSoftInputGet = false;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfKeyboardVisible = null;
        com.kelin.mvvmlight.base.CustomObservableField<java.lang.String> viewModelOfEtInputText = null;
        android.databinding.ObservableBoolean viewModelObBtnInputEnable = null;
        // viewModel == null
        boolean viewModelJavaLangObjectNull = false;
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;
        boolean booleanKeyboardGoneOrVisibleViewModelOfKeyboardVisible0 = false;
        int viewModelOfOtherBtVisibleGet = 0;
        int keyboardGoneOrVisible = 0;
        boolean viewModelNullViewModelObBtnInputEnableGet = false;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfOtherBtVisible = null;

        // Bits 0x01 to 0x80 are the input bits. Bits 0x100 and above are only added to the local
        // copy during this pass, to pick a branch.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each block tests its own field bit together with 0xc0, so it runs when that
            // observable changed, when the model changed, or on a full refresh. updateRegistration
            // moves the listener in slot 0 to the current observable, which may be null.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofOtherBtVisible
                    viewModelOfOtherBtVisible = viewModel.ofOtherBtVisible;
                }
                updateRegistration(0, viewModelOfOtherBtVisible);

                if (viewModelOfOtherBtVisible != null) {
                    // read viewModel.ofOtherBtVisible.get()
                    viewModelOfOtherBtVisibleGet = viewModelOfOtherBtVisible.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofEtInputText
                    viewModelOfEtInputText = viewModel.ofEtInputText;
                }
                updateRegistration(1, viewModelOfEtInputText);

                if (viewModelOfEtInputText != null) {
                    // read viewModel.ofEtInputText.get()
                    viewModelOfEtInputTextGet = viewModelOfEtInputText.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofSendVisible
                    viewModelOfSendVisible = viewModel.ofSendVisible;
                }
                updateRegistration(2, viewModelOfSendVisible);

                if (viewModelOfSendVisible != null) {
                    // read viewModel.ofSendVisible.get()
                    viewModelOfSendVisibleGet = viewModelOfSendVisible.get();
                }
            }
            // Enabled state depends on whether a model exists. If it is null, bit 0x200 is set and
            // the later result is simply false. If not null, bit 0x100 is set, and that bit causes
            // obBtnInputEnable to be read below.
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel == null
                    viewModelJavaLangObjectNull = (viewModel) == (null);
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            // Derives two visibilities from one integer. Example: ofKeyboardVisible.get() returns
            // 0, so keyboardGoneOrVisible is 8 (GONE) for btnGift. Any non-zero value, such as 1,
            // gives 0 (VISIBLE). btnSetModeKeyboard gets the raw integer instead.
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofKeyboardVisible
                    viewModelOfKeyboardVisible = viewModel.ofKeyboardVisible;
                }
                updateRegistration(4, viewModelOfKeyboardVisible);

                if (viewModelOfKeyboardVisible != null) {
                    // read viewModel.ofKeyboardVisible.get()
                    viewModelOfKeyboardVisibleGet = viewModelOfKeyboardVisible.get();
                }
                // read viewModel.ofKeyboardVisible.get() == 0
                booleanKeyboardGoneOrVisibleViewModelOfKeyboardVisible0 = (viewModelOfKeyboardVisibleGet == 0) ? (true) : (false);
                // The 0x800 and 0x400 bits record which arm of the test was taken, on the local
                // copy only.
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (booleanKeyboardGoneOrVisibleViewModelOfKeyboardVisible0) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // read viewModel.ofKeyboardVisible.get() == 0 ? View.GONE : View.VISIBLE
                keyboardGoneOrVisible = ((booleanKeyboardGoneOrVisibleViewModelOfKeyboardVisible0) ? (8) : (0));
            }
            // Slot 5 is read as a boolean and given to hideSoftInput for etInput below.
            if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ofHideSoftInput
                    viewModelOfHideSoftInput = viewModel.ofHideSoftInput;
                }
                updateRegistration(5, viewModelOfHideSoftInput);

                if (viewModelOfHideSoftInput != null) {
                    // read viewModel.ofHideSoftInput.get()
                    viewModelOfHideSoftInputGet = viewModelOfHideSoftInput.get();
                }
            }
        }

        // Reached only when 0x100 was set above, which means the model is non-null in this pass.
        if ((dirtyFlags & 0x100L) != 0) {

            if (viewModel != null) {
                // read viewModel.obBtnInputEnable
                viewModelObBtnInputEnable = viewModel.obBtnInputEnable;
            }
            updateRegistration(3, viewModelObBtnInputEnable);

            if (viewModelObBtnInputEnable != null) {
                // read viewModel.obBtnInputEnable.get()
                viewModelObBtnInputEnableGet = viewModelObBtnInputEnable.get();
            }
        }

        // Example: with no model, viewModelJavaLangObjectNull is true, so btnSend is disabled
        // whatever the last value read was.
        if ((dirtyFlags & 0xc8L) != 0) {

                // read viewModel == null ? false : viewModel.obBtnInputEnable.get()
                viewModelNullViewModelObBtnInputEnableGet = (viewModelJavaLangObjectNull) ? (false) : (viewModelObBtnInputEnableGet);
        }

        if ((dirtyFlags & 0xc8L) != 0) {

            this.btnSend.setEnabled(viewModelNullViewModelObBtnInputEnableGet);
        }
        // btnGift and btnSetModeKeyboard share one trigger, because both come from
        // ofKeyboardVisible.
        if ((dirtyFlags & 0xd0L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.btnGift, keyboardGoneOrVisible);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.btnSetModeKeyboard, viewModelOfKeyboardVisibleGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.btnMore, viewModelOfOtherBtVisibleGet);
        }
        // Listeners are attached only on a full refresh (0x80). They call through to whatever
        // model is current at click time, so replacing the model does not require attaching them
        // again.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnGift.setOnClickListener(mCallback155);
            this.btnMore.setOnClickListener(mCallback161);
            this.btnSend.setOnClickListener(mCallback162);
            this.btnSetModeKeyboard.setOnClickListener(mCallback156);
            // One watcher carries the before, on and after callbacks as well as the inverse
            // listener that writes the text back into the model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, mCallback158, mCallback159, mCallback157, etInputandroidTextAttrChanged);
            this.ivFaceNormal.setOnClickListener(mCallback160);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.btnSend, viewModelOfSendVisibleGet);
        }
        // Pushes the model's text into etInput. This happens whenever slot 1 changes, including
        // changes that the inverse listener caused.
        if ((dirtyFlags & 0xc2L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, viewModelOfEtInputTextGet);
        }
        // This branch runs on any slot-5 change, on a model change, or on a full refresh, and
        // passes the current boolean, which is false when there is no model or observable.
        if ((dirtyFlags & 0xe0L) != 0) {

            com.ixnetor.community.ui.bindingadapter.ViewBindingAdapter.hideSoftInput(this.etInput, viewModelOfHideSoftInputGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackBeforeTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Forwards the raw TextWatcher arguments, with etInput added as the first argument, only
        // when a model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.beforeTextChange(etInput, callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }
    /**
     * Sends each click to one model method, chosen by the source id fixed in the constructor: 8
     * send message, 2 show keyboard, 6 show panel, 7 mode select, 1 send gift. Ids with no case
     * are ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model local is read once before the switch, so the branch that runs checks and calls
        // the same instance.
        switch(sourceId) {
            case 8: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {











                    viewModel.sendTextMessage();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {











                    viewModel.showkeyboard();
                }
                break;
            }
            case 6: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {











                    viewModel.showPanel();
                }
                break;
            }
            case 7: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {











                    viewModel.turnOnModeSelect();
                }
                break;
            }
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {











                    viewModel.sendTheGift();
                }
                break;
            }
        }
    }
    /**
     * Passes the text change to the model without a view argument, unlike the before-text
     * callback. Nothing happens while no model is set.
     */
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onTextChanged(callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }
    /**
     * Passes the edited Editable to the model. The inverse listener on the same watcher separately
     * copies the text into ofEtInputText.
     */
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.afterTextChanged(callbackArg_0);
        }
    }
    /**
     * Binds an existing root view that was inflated from this layout.
     */
    @android.support.annotation.NonNull
    public static LayoutChatInputSingleShatByLiveroomViewBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must be exactly this layout's marker string; a root with any other tag, or
        // with none, throws a RuntimeException that includes the tag it found.
        if (!"layout/layout_chat_input_single_shat_by_liveroom_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutChatInputSingleShatByLiveroomViewBinding(bindingComponent, view);
    }
}
