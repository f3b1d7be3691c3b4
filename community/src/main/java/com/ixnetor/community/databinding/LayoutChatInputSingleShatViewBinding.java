/*
 * Binds a chat input bar's views to a SingleChatMainView. It maps nine views from the inflated
 * layout and pushes six observable values from the view model into button visibility, the send
 * button's enabled state, the input text and soft-keyboard hiding. It also routes five clicks and
 * three text-watcher events back to view-model methods. Changes arrive through onFieldChange or
 * setViewModel, which set bits in mDirtyFlags and request a rebind; executeBindings later reads
 * and clears those bits and refreshes only the views they cover. Typed text also flows back into
 * viewModel.ofEtInputText through an inverse listener, so the input field is bound both ways.
 */
package com.ixnetor.community.databinding;

import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.kelin.mvvmlight.base.CustomObservableBoolean;
import com.kelin.mvvmlight.base.CustomObservableField;
import com.kelin.mvvmlight.base.CustomObservableInt;
import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView;

import io.github.rockerhieu.emojicon.EmojiconEditText;

/**
 * Implements all four callback listener interfaces so that each of the eight callback objects
 * built in the constructor dispatches into this one instance, told apart only by the source id it
 * was created with.
 */
public class LayoutChatInputSingleShatViewBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.AfterTextChanged.Listener, android.databinding.generated.callback.BeforeTextChanged.Listener, android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnTextChanged.Listener {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // rl_input and sv_input are found by view id rather than by binding tag, and they go into
        // slots 7 and 8 of the array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_input, 7);
        sViewsWithIds.put(R.id.sv_input, 8);
    }
    // views
    @NonNull
    public final Button btnMore;
    @NonNull
    public final YzTextView btnSend;
    @NonNull
    public final Button btnSetModeKeyboard;
    @NonNull
    public final Button btnSetModeVoice;
    @NonNull
    public final EmojiconEditText etInput;
    @NonNull
    public final ImageView ivFaceNormal;
    /**
     * rlInput and svInput are only located here; no binding expression or listener in this class
     * touches them.
     */
    @NonNull
    public final LinearLayout rlInput;
    @NonNull
    public final RelativeLayout sendMsgLayout;
    @NonNull
    public final ScrollView svInput;
    // variables
    @Nullable
    private SingleChatMainView mViewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when etInput's text changes. It copies the current text into
        // viewModel.ofEtInputText and does nothing if the view model or that field is null.
        // Setting the field fires its change, which marks bit 0x2 and schedules a rebind that
        // writes the text back into etInput.
        @Override
        public void onChange() {
            // Inverse of viewModel.ofEtInputText.get()
            //         is viewModel.ofEtInputText.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SingleChatMainView viewModel = mViewModel;
            // viewModel.ofEtInputText
            CustomObservableField<java.lang.String> viewModelOfEtInputText = null;
            // viewModel.ofEtInputText != null
            boolean viewModelOfEtInputTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOfEtInputText = viewModel.ofEtInputText;

                viewModelOfEtInputTextJavaLangObjectNull = (viewModelOfEtInputText) != (null);
                if (viewModelOfEtInputTextJavaLangObjectNull) {




                    viewModelOfEtInputText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Each callback below keeps the source id given in the constructor, and the _internalCallback
     * methods switch on it: 1 voice button, 2 keyboard button, 3 to 5 text watcher, 6 face icon, 7
     * more button, 8 send button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback176;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback177;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged mCallback178;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback179;
    @Nullable
    private final android.view.View.OnClickListener mCallback180;
    @Nullable
    private final android.view.View.OnClickListener mCallback181;
    @Nullable
    private final android.view.View.OnClickListener mCallback175;
    @Nullable
    private final android.view.View.OnClickListener mCallback182;

    /**
     * The 6 passed to super is the number of observable slots, matching local field ids 0 to 5 in
     * onFieldChange. mapBindings collects 9 views: slots 0 to 6 come from binding tags and slots 7
     * and 8 come from ids via sViewsWithIds.
     */
    public LayoutChatInputSingleShatViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnMore = (Button) bindings[5];
        // Clearing each tagged view's tag removes the binding marker that mapBindings used to find
        // it. rlInput and svInput are left alone because they were found by id.
        this.btnMore.setTag(null);
        this.btnSend = (YzTextView) bindings[6];
        this.btnSend.setTag(null);
        this.btnSetModeKeyboard = (Button) bindings[2];
        this.btnSetModeKeyboard.setTag(null);
        this.btnSetModeVoice = (Button) bindings[1];
        this.btnSetModeVoice.setTag(null);
        this.etInput = (EmojiconEditText) bindings[3];
        this.etInput.setTag(null);
        this.ivFaceNormal = (ImageView) bindings[4];
        this.ivFaceNormal.setTag(null);
        this.rlInput = (LinearLayout) bindings[7];
        this.sendMsgLayout = (RelativeLayout) bindings[0];
        this.sendMsgLayout.setTag(null);
        this.svInput = (ScrollView) bindings[8];
        // Records this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback176 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback180 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback177 = new android.databinding.generated.callback.AfterTextChanged(this, 3);
        mCallback181 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback175 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback178 = new android.databinding.generated.callback.BeforeTextChanged(this, 4);
        mCallback182 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback179 = new android.databinding.generated.callback.OnTextChanged(this, 5);
        // Schedules the first full bind, which attaches all listeners and pushes the initial
        // values, even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x80 is enough for a full refresh because every section mask in
                // executeBindings includes 0x80; for example, 0xc1 is 0x80 | 0x40 | 0x1.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it now, so several changes made close
        // together are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is still set, including the per-observable bits
            // that onFieldChange sets between passes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 35 is the same id that setViewModel announces through notifyPropertyChanged. Any
            // other id returns false, which tells the caller this layout has no such variable.
            if (35 == variableId) {
                setViewModel((SingleChatMainView) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable SingleChatMainView ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every section mask, so a new view model makes executeBindings re-read
            // all six observables and re-register on them. For example, 0xd0 is 0x80 | 0x40 |
            // 0x10.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Bits in mDirtyFlags: 0x1 to 0x20 follow local field ids 0 to 5 in this switch, 0x40 is the
     * viewModel variable and 0x80 is a full refresh. Bits 0x100 to 0x800 are only set on the local
     * copy inside executeBindings. Unknown ids return false, so nothing is rebound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOfOtherBtVisible((CustomObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelOfEtInputText((CustomObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOfSendVisible((CustomObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelObBtnInputEnable((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelOfKeyboardVisible((CustomObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelOfHideSoftInput((CustomObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOfOtherBtVisible(CustomObservableInt ViewModelOfOtherBtVisible, int fieldId) {
        // Only fieldId 0, the whole-value change reported when the observable is set, marks the
        // slot dirty. Other property ids return false and schedule no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfEtInputText(CustomObservableField<java.lang.String> ViewModelOfEtInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfSendVisible(CustomObservableInt ViewModelOfSendVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObBtnInputEnable(ObservableBoolean ViewModelObBtnInputEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfKeyboardVisible(CustomObservableInt ViewModelOfKeyboardVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfHideSoftInput(CustomObservableBoolean ViewModelOfHideSoftInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the same lock the change handlers use. A
            // change that arrives while this pass runs sets fresh bits, and the next pass picks it
            // up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.obBtnInputEnable.get()
        boolean viewModelObBtnInputEnableGet = false;
        // viewModel.ofEtInputText
        CustomObservableField<java.lang.String> viewModelOfEtInputText = null;
        // viewModel.ofOtherBtVisible
        CustomObservableInt viewModelOfOtherBtVisible = null;
        // viewModel.ofKeyboardVisible.get()
        int viewModelOfKeyboardVisibleGet = 0;
        // viewModel.ofEtInputText.get()
        java.lang.String viewModelOfEtInputTextGet = null;
        // viewModel.obBtnInputEnable
        ObservableBoolean viewModelObBtnInputEnable = null;
        // viewModel
        SingleChatMainView viewModel = mViewModel;
        // viewModel.ofSendVisible
        CustomObservableInt viewModelOfSendVisible = null;
        // viewModel.ofOtherBtVisible.get()
        int viewModelOfOtherBtVisibleGet = 0;
        // viewModel == null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.ofHideSoftInput.get()
        boolean viewModelOfHideSoftInputGet = false;
        // viewModel.ofHideSoftInput
        CustomObservableBoolean viewModelOfHideSoftInput = null;
        // viewModel.ofKeyboardVisible
        CustomObservableInt viewModelOfKeyboardVisible = null;
        // viewModel.ofSendVisible.get()
        int viewModelOfSendVisibleGet = 0;
        // viewModel == null ? false : viewModel.obBtnInputEnable.get()
        boolean viewModelObBtnInputEnableJavaLangObjectViewModelt = false;
        // viewModel.ofKeyboardVisible.get() == View.VISIBLE ? true : false
        boolean viewModelOfKeyboardVisibleGetViewVISIBLEViewViewVISIBLE = false;
        // viewModel.ofKeyboardVisible.get() == View.VISIBLE ? 8 : 0
        int viewModelOfKeyboardVisibleGetViewVISIBLEViewViewVISIBLEViewGONEViewVISIBLE = 0;


        // 0xff covers the six observable bits, the view-model bit and the full-refresh bit. When
        // none of them is set, no value is read and no view is touched.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.ofOtherBtVisible
                        viewModelOfOtherBtVisible = viewModel.ofOtherBtVisible;
                    }

                    // Moves this binding's change listener for slot 0 to the current
                    // ofOtherBtVisible, or to nothing when the view model or the field is null.
                    // Later sets of that field then reach onFieldChange with local id 0.
                    updateRegistration(0, viewModelOfOtherBtVisible);


                    if (viewModelOfOtherBtVisible != null) {
                        // read viewModel.ofOtherBtVisible.get()
                        viewModelOfOtherBtVisibleGet = viewModelOfOtherBtVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.ofEtInputText
                        viewModelOfEtInputText = viewModel.ofEtInputText;
                    }

                    updateRegistration(1, viewModelOfEtInputText);


                    if (viewModelOfEtInputText != null) {
                        // read viewModel.ofEtInputText.get()
                        viewModelOfEtInputTextGet = viewModelOfEtInputText.get();
                    }
            }
            // Reading obBtnInputEnable is deferred. If the view model is missing, 0x200 is set and
            // the send button is later disabled without a read; otherwise 0x100 is set and the
            // block after this batch reads and registers the field.
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel == null
                    viewModelJavaLangObjectNull = (viewModel) == (null);
                if((dirtyFlags & 0xc8L) != 0) {
                    // 0x100 marks that obBtnInputEnable has to be read below
                    if(viewModelJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // ofSendVisible is passed as a raw visibility value. With no view model or field it
            // stays 0, which is View.VISIBLE.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.ofSendVisible
                        viewModelOfSendVisible = viewModel.ofSendVisible;
                    }

                    updateRegistration(2, viewModelOfSendVisible);


                    if (viewModelOfSendVisible != null) {
                        // read viewModel.ofSendVisible.get()
                        viewModelOfSendVisibleGet = viewModelOfSendVisible.get();
                    }
            }
            // One value drives two buttons in opposite ways. With ofKeyboardVisible at 0
            // (View.VISIBLE), the keyboard button shows and the voice button gets 8 (View.GONE).
            // With 8, the keyboard button is gone and the voice button gets 0. With 4, the voice
            // button is also visible, because only an exact View.VISIBLE hides it.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if(viewModel != null) {
                        // read viewModel.ofKeyboardVisible
                        viewModelOfKeyboardVisible = viewModel.ofKeyboardVisible;
                    }

                    updateRegistration(4, viewModelOfKeyboardVisible);


                    if (viewModelOfKeyboardVisible != null) {
                        // read viewModel.ofKeyboardVisible.get()
                        viewModelOfKeyboardVisibleGet = viewModelOfKeyboardVisible.get();
                    }


                    // read viewModel.ofKeyboardVisible.get() == View.VISIBLE ? true : false
                    viewModelOfKeyboardVisibleGetViewVISIBLEViewViewVISIBLE = (viewModelOfKeyboardVisibleGet) == (View.VISIBLE);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelOfKeyboardVisibleGetViewVISIBLEViewViewVISIBLE) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.ofKeyboardVisible.get() == View.VISIBLE ? 8 : 0
                    viewModelOfKeyboardVisibleGetViewVISIBLEViewViewVISIBLEViewGONEViewVISIBLE = ((viewModelOfKeyboardVisibleGetViewVISIBLEViewViewVISIBLE) ? (8) : (0));
            }
            // The hide-soft-input flag defaults to false when the view model or the field is
            // missing.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if(viewModel != null) {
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
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

                // This block runs only when 0x100 was set above, meaning the view model was
                // non-null in this pass.
                if(viewModel != null) {
                    // read viewModel.obBtnInputEnable
                    viewModelObBtnInputEnable = viewModel.obBtnInputEnable;
                }

                updateRegistration(3, viewModelObBtnInputEnable);


                if (viewModelObBtnInputEnable != null) {
                    // read viewModel.obBtnInputEnable.get()
                    viewModelObBtnInputEnableGet = viewModelObBtnInputEnable.get();
                }
        }
        // Yields false with no view model. With a view model it yields the value read above, which
        // stays false if obBtnInputEnable itself is null.
        if ((dirtyFlags & 0xc8L) != 0) {

                // read viewModel == null ? false : viewModel.obBtnInputEnable.get()
                viewModelObBtnInputEnableJavaLangObjectViewModelt = ((viewModelJavaLangObjectNull) ? (false) : (viewModelObBtnInputEnableGet));
        }
        // Listeners are attached only on a full refresh. They read mViewModel at event time, so
        // swapping the view model does not require attaching them again.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnMore.setOnClickListener(mCallback181);
            this.btnSend.setOnClickListener(mCallback182);
            this.btnSetModeKeyboard.setOnClickListener(mCallback176);
            this.btnSetModeVoice.setOnClickListener(mCallback175);
            // One call installs the before, on and after text callbacks together with the inverse
            // listener that copies typed text back into the view model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, mCallback178, mCallback179, mCallback177, etInputandroidTextAttrChanged);
            this.ivFaceNormal.setOnClickListener(mCallback180);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // This is the mvvmlight visibility adapter. The int is passed through as read, and it
            // is 0 when nothing is bound.
            ViewBindingAdapter.setVisibility(this.btnMore, viewModelOfOtherBtVisibleGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The send button is enabled only when a view model exists and its obBtnInputEnable is
            // true.
            this.btnSend.setEnabled(viewModelObBtnInputEnableJavaLangObjectViewModelt);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            ViewBindingAdapter.setVisibility(this.btnSend, viewModelOfSendVisibleGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            ViewBindingAdapter.setVisibility(this.btnSetModeKeyboard, viewModelOfKeyboardVisibleGet);
            ViewBindingAdapter.setVisibility(this.btnSetModeVoice, viewModelOfKeyboardVisibleGetViewVISIBLEViewViewVISIBLEViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Text becomes null when the view model or ofEtInputText is missing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, viewModelOfEtInputTextGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // This call uses the community module's own hideSoftInput adapter rather than the
            // mvvmlight one imported above. It receives the flag read in this pass.
            com.ixnetor.community.ui.bindingadapter.ViewBindingAdapter.hideSoftInput(this.etInput, viewModelOfHideSoftInputGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SingleChatMainView viewModel = mViewModel;



        // Only click source ids reach this switch; ids 3 to 5 arrive through the text callbacks.
        // Each case does nothing when no view model is bound.
        switch(sourceId) {
            // Id 6 belongs to mCallback180, which is set on ivFaceNormal.
            case 6: {
                // viewModel.showPanel()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.showPanel();
                }
                break;
            }
            // Id 7 belongs to mCallback181, which is set on btnMore.
            case 7: {
                // viewModel.turnOnModeSelect()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.turnOnModeSelect();
                }
                break;
            }
            // Id 8 belongs to mCallback182, which is set on btnSend.
            case 8: {
                // viewModel.sendTextMessage()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.sendTextMessage();
                }
                break;
            }
            // Id 1 belongs to mCallback175, which is set on btnSetModeVoice.
            case 1: {
                // viewModel.readyRecording()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.readyRecording();
                }
                break;
            }
            // Id 2 belongs to mCallback176, which is set on btnSetModeKeyboard.
            case 2: {
                // viewModel.showkeyboard()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.showkeyboard();
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked because only one after-text callback exists (id 3). The Editable is
     * passed on unchanged, and nothing happens if no view model is bound.
     */
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SingleChatMainView viewModel = mViewModel;



        // viewModel.afterTextChanged(((android.text.Editable) (p1)))
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.afterTextChanged(((android.text.Editable) (callbackArg_0)));
        }
    }
    /**
     * Unlike the other text callbacks, this one passes etInput itself as the first argument,
     * followed by the text, start, count and after values from the watcher.
     */
    @Override
    public final void _internalCallbackBeforeTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SingleChatMainView viewModel = mViewModel;




        // viewModel.beforeTextChange(it, p1, p2, p3, p4)
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            viewModel.beforeTextChange(this.etInput, ((java.lang.CharSequence) (callbackArg_0)), ((int) (callbackArg_1)), ((int) (callbackArg_2)), ((int) (callbackArg_3)));
        }
    }
    /**
     * Passes the four watcher arguments through unchanged. The event is dropped when no view model
     * is bound.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SingleChatMainView viewModel = mViewModel;



        // viewModel.onTextChanged(p0, p1, p2, p3)
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onTextChanged(((java.lang.CharSequence) (callbackArg_0)), ((int) (callbackArg_1)), ((int) (callbackArg_2)), ((int) (callbackArg_3)));
        }
    }

    @NonNull
    public static LayoutChatInputSingleShatViewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry the exact layout tag set on this layout's root. Any other tag,
        // including none, throws a RuntimeException whose message shows the tag found.
        if (!"layout/layout_chat_input_single_shat_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" +  view.getTag());
        }
        // The constructor maps the views, attaches nothing yet and schedules the first full bind
        // through invalidateAll.
        return new LayoutChatInputSingleShatViewBinding(bindingComponent, view);
    }
}
