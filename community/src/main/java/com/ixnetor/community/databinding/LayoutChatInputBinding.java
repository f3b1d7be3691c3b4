/*
 * Binds the chat input row (an emoji-capable text field, face and camera icons and a send button)
 * to a KeFuFragment view model. Each of the five observables read from the view model owns one bit
 * of mDirtyFlags, bit 0x20 stands for the view model reference and 0x40 for a full refresh.
 * Observable changes and setViewModel set bits, then executeBindings clears them and pushes only
 * the affected values into the views. Clicks and text-watcher events come back through numbered
 * callback objects to the _internalCallback methods, which forward them to the current view model
 * when one is set, and typed text flows back into ofEtInputText through an inverse listener.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;

import io.github.rockerhieu.emojicon.EmojiconEditText;

/**
 * One instance serves as the listener for all four callback kinds, so each event carries a source
 * id that tells the methods which view raised it.
 */
public class LayoutChatInputBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnTextChanged.Listener, android.databinding.generated.callback.BeforeTextChanged.Listener, android.databinding.generated.callback.AfterTextChanged.Listener {
    /**
     * No included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two views that carry ids but no expressions to slots 5 and 6 of the bindings
        // array, so mapBindings can find them by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_input, 5);
        sViewsWithIds.put(R.id.sv_input, 6);
    }
    @NonNull
    public final YzTextView btnSend;
    @NonNull
    public final EmojiconEditText etInput;
    @NonNull
    public final ImageView ivCamera;
    @NonNull
    public final ImageView ivFaceNormal;
    @NonNull
    public final LinearLayout rlInput;
    @NonNull
    public final RelativeLayout sendMsgLayout;
    @NonNull
    public final ScrollView svInput;
    /**
     * The six callback objects are created once in the constructor and never replaced, so
     * listeners installed on the views stay valid when the view model changes.
     */
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged mBeforeTextChangedCallback;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.OnTextChanged mOnTextChangedCallback;
    @Nullable
    private final android.view.View.OnClickListener mCameraClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mSendClickCallback;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mAfterTextChangedCallback;
    @Nullable
    private final android.view.View.OnClickListener mFaceClickCallback;
    /**
     * May be null; every read of it is guarded, and events or refreshes with no view model leave
     * the views at defaults and call nothing.
     */
    @Nullable
    private com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment mViewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Writes the field's current text back into viewModel.ofEtInputText, giving two-way
        // binding for etInput; if the view model or that field is null the typed text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.ofEtInputText.get()
            //         is viewModel.ofEtInputText.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel = mViewModel;
            // viewModel.ofEtInputText != null
            boolean viewModelOfEtInputTextJavaLangObjectNull = false;
            // viewModel.ofEtInputText
            com.kelin.mvvmlight.base.CustomObservableField<java.lang.String> viewModelOfEtInputText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelOfEtInputText = viewModel.ofEtInputText;

                viewModelOfEtInputTextJavaLangObjectNull = (viewModelOfEtInputText) != (null);
                if (viewModelOfEtInputTextJavaLangObjectNull) {



                    // Only this path writes ofEtInputText from the view; executeBindings handles
                    // the opposite direction on bit 0x1.
                    viewModelOfEtInputText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, then the constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public LayoutChatInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the count of observable fields this binding listens to, matching localFieldIds
        // 0 to 4 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 5);
        // Seven views in all: slots 0 to 4 hold the views with expressions, 5 and 6 the id-only
        // views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSend = (com.ixnetor.common.ui.widget.YzTextView) bindings[4];
        this.btnSend.setTag(null);
        this.etInput = (io.github.rockerhieu.emojicon.EmojiconEditText) bindings[3];
        this.etInput.setTag(null);
        this.ivCamera = (android.widget.ImageView) bindings[2];
        this.ivCamera.setTag(null);
        this.ivFaceNormal = (android.widget.ImageView) bindings[1];
        this.ivFaceNormal.setTag(null);
        // rlInput and svInput keep their tags because they were looked up by id, not by tag.
        this.rlInput = (android.widget.LinearLayout) bindings[5];
        this.sendMsgLayout = (android.widget.RelativeLayout) bindings[0];
        this.sendMsgLayout.setTag(null);
        this.svInput = (android.widget.ScrollView) bindings[6];
        setRootTag(root);
        // listeners
        mBeforeTextChangedCallback = new android.databinding.generated.callback.BeforeTextChanged(this, 4);
        // Source ids are 1 face click, 2 camera click, 3 after-text, 4 before-text, 5 on-text and
        // 6 send click; the click handler switches on 1, 2 and 6.
        mOnTextChangedCallback = new android.databinding.generated.callback.OnTextChanged(this, 5);
        mCameraClickCallback = new android.databinding.generated.callback.OnClickListener(this, 2);
        mSendClickCallback = new android.databinding.generated.callback.OnClickListener(this, 6);
        mAfterTextChangedCallback = new android.databinding.generated.callback.AfterTextChanged(this, 3);
        mFaceClickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass so listeners and initial values are applied even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x40 alone is enough: every mask tested in
                // executeBindings includes 0x40, so all branches run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit remains, i.e. from a change until executeBindings clears
            // the flags.
            return false
                || (mDirtyFlags != 0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 35 is the variable id for viewModel, the same id passed to notifyPropertyChanged;
            // any other id is rejected by returning false.
            if (35 == variableId) {
                setViewModel((com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 makes the next pass re-read all five observables from the new view model
            // and re-register on them, but not reinstall listeners, which resolve mViewModel at
            // event time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings: 0 text, 1 send
        // visibility, 2 send enabled, 3 camera visibility, 4 hide soft input.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOfEtInputText((com.kelin.mvvmlight.base.CustomObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOfSendVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelOfSendEnable((com.kelin.mvvmlight.base.CustomObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelOfCaremaBtVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelOfHideSoftInput((com.kelin.mvvmlight.base.CustomObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOfEtInputText(com.kelin.mvvmlight.base.CustomObservableField<java.lang.String> ViewModelOfEtInputText, int fieldId) {
        // Only whole-object notifications mark the bit; a property-specific fieldId returns false
        // and causes no rebind.
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfSendVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfSendVisible, int fieldId) {
        // Bit 0x2 drives btnSend visibility.
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfSendEnable(com.kelin.mvvmlight.base.CustomObservableBoolean ViewModelOfSendEnable, int fieldId) {
        // Bit 0x4 drives btnSend enabled state.
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfCaremaBtVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfCaremaBtVisible, int fieldId) {
        // Bit 0x8 drives ivCamera visibility.
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfHideSoftInput(com.kelin.mvvmlight.base.CustomObservableBoolean ViewModelOfHideSoftInput, int fieldId) {
        // Bit 0x10 drives the hideSoftInput call on etInput.
        if (fieldId == com.ixnetor.community.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOfEtInputTextGet = null;
        com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel = mViewModel;
        int viewModelOfCaremaBtVisibleGet = 0;
        boolean viewModelOfSendEnableGet = false;
        com.kelin.mvvmlight.base.CustomObservableField<java.lang.String> viewModelOfEtInputText = null;
        int viewModelOfSendVisibleGet = 0;
        com.kelin.mvvmlight.base.CustomObservableBoolean viewModelOfHideSoftInput = null;
        boolean viewModelOfHideSoftInputGet = false;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfCaremaBtVisible = null;
        com.kelin.mvvmlight.base.CustomObservableBoolean viewModelOfSendEnable = null;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfSendVisible = null;

        // 0x7f covers all seven bits; reads are skipped when nothing is dirty.
        if (((dirtyFlags & 0x7fL) != 0)) {


            // Example: after setViewModel the flags are 0x20, and 0x20 & 0x61 is non-zero, so the
            // text field is re-read; after only ofEtInputText changes, 0x1 & 0x61 also matches
            // while the other masks miss.
            if (((dirtyFlags & 0x61L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.ofEtInputText
                        viewModelOfEtInputText = viewModel.ofEtInputText;
                    }
                    // Moves the listener for slot 0 onto the observable just read, or drops it
                    // when that is null, so later changes to the new field reach onFieldChange.
                    updateRegistration(0, viewModelOfEtInputText);


                    // With no view model or field the text stays null; the other reads default to
                    // 0 and false the same way.
                    if (viewModelOfEtInputText != null) {
                        // read viewModel.ofEtInputText.get()
                        viewModelOfEtInputTextGet = viewModelOfEtInputText.get();
                    }
            }
            if (((dirtyFlags & 0x62L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.ofSendVisible
                        viewModelOfSendVisible = viewModel.ofSendVisible;
                    }
                    updateRegistration(1, viewModelOfSendVisible);


                    if (viewModelOfSendVisible != null) {
                        // read viewModel.ofSendVisible.get()
                        viewModelOfSendVisibleGet = viewModelOfSendVisible.get();
                    }
            }
            if (((dirtyFlags & 0x64L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.ofSendEnable
                        viewModelOfSendEnable = viewModel.ofSendEnable;
                    }
                    updateRegistration(2, viewModelOfSendEnable);


                    if (viewModelOfSendEnable != null) {
                        // read viewModel.ofSendEnable.get()
                        viewModelOfSendEnableGet = viewModelOfSendEnable.get();
                    }
            }
            if (((dirtyFlags & 0x68L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.ofCaremaBtVisible
                        viewModelOfCaremaBtVisible = viewModel.ofCaremaBtVisible;
                    }
                    updateRegistration(3, viewModelOfCaremaBtVisible);


                    if (viewModelOfCaremaBtVisible != null) {
                        // read viewModel.ofCaremaBtVisible.get()
                        viewModelOfCaremaBtVisibleGet = viewModelOfCaremaBtVisible.get();
                    }
            }
            if (((dirtyFlags & 0x70L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.ofHideSoftInput
                        viewModelOfHideSoftInput = viewModel.ofHideSoftInput;
                    }
                    updateRegistration(4, viewModelOfHideSoftInput);


                    if (viewModelOfHideSoftInput != null) {
                        // read viewModel.ofHideSoftInput.get()
                        viewModelOfHideSoftInputGet = viewModelOfHideSoftInput.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            // Without a view model btnSend is disabled, since the default read is false.
            this.btnSend.setEnabled(viewModelOfSendEnableGet);
        }
        // Listeners are installed only on a full refresh; setViewModel alone never reaches this
        // block.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnSend.setOnClickListener(mSendClickCallback);
            // Hooks the three text callbacks and the inverse listener into one watcher on etInput,
            // so view-model handlers and the write back to ofEtInputText both see each edit.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)mBeforeTextChangedCallback, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mOnTextChangedCallback, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mAfterTextChangedCallback, etInputandroidTextAttrChanged);
            this.ivCamera.setOnClickListener(mCameraClickCallback);
            this.ivFaceNormal.setOnClickListener(mFaceClickCallback);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Passes the raw int from ofSendVisible, or 0 when it is unavailable, to the adapter.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.btnSend, viewModelOfSendVisibleGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Runs on bits 0x1, 0x20 or 0x40, pushing the observable text into the field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, viewModelOfEtInputTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Called on every pass that touches bit 0x10, 0x20 or 0x40, with false when no view
            // model is set.
            com.ixnetor.community.ui.bindingadapter.ViewBindingAdapter.hideSoftInput(this.etInput, viewModelOfHideSoftInputGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Same pattern as btnSend, driven by bit 0x8.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.ivCamera, viewModelOfCaremaBtVisibleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackBeforeTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel = mViewModel;



        // mViewModel is copied to a local first so a concurrent setViewModel cannot turn it null
        // between the check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Unlike the other text callbacks, this passes etInput as the first argument along
            // with the sequence, start, count and after values.
            viewModel.beforeTextChange(etInput, callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Forwards text, start, before and count unchanged; the view itself is not passed.
            viewModel.onTextChanged(callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1, 2 and 6 come from ivFaceNormal, ivCamera and btnSend; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Face icon click.
                    viewModel.showPanel();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Camera icon click.
                    viewModel.showCamera();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Send button click; this fires only while btnSend is enabled and visible, as
                    // set from ofSendEnable and ofSendVisible.
                    viewModel.sendTextMessage();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Receives the field's Editable after each edit, alongside the inverse listener that
            // copies the text.
            viewModel.afterTextChanged(callbackArg_0);
        }
    }

    @NonNull
    public static LayoutChatInputBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag, so binding a view from another layout fails at once
        // instead of with a wrong cast in the constructor.
        if (!"layout/layout_chat_input_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The component may be null here although the constructor marks it non-null; it is passed
        // through as is.
        return new LayoutChatInputBinding(bindingComponent, view);
    }
}
