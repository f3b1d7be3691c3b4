/*
 * Drives a two-step phone screen: the user types a phone number on a get-code page, asks for a
 * verification code, then types the code on a second page. The bind type, read from the arguments
 * in onCreate, picks the title, the page name and the description. In "change" mode it also
 * refuses a code request for the number already on the account. Text watchers enable the get-code
 * and next buttons by input length, and switchPage swaps the two panels and starts or cancels the
 * resend countdown. The view model's bind result is observed for the lifetime of the view, and the
 * view model, account interactor and countdown timer are created on first access.
 */
package com.meta.box.ui.accountsetting;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;

import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.util.property.LifecycleViewBindingProperty;
import com.telriro.show.R;

import com.common.ext.ViewExtKt;
import com.meta.box.data.interactor.AccountInteractor;
import com.meta.box.databinding.FragmentBindPhoneBinding;
import app.main.core.ui.account.BindPhoneObserver;
import com.meta.box.ui.accountsetting.BindPhoneViewModel;
import app.main.core.ui.account.CodeCountDownTimer;
import app.main.core.ui.account.NavigationClickListener;
import app.main.core.ui.account.RequestCodeAction;
import com.meta.box.ui.base.BaseAccountFragment;
import com.meta.box.util.NetworkMonitor;
import app.di.inject.ServiceLocator;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import unnamed.BindPhoneClickHandler;

public final class BindPhoneFragment extends BaseAccountFragment {
    /**
     * Holds one reflected property reference for "binding". getBinding passes entry 0 to the
     * binding property as the property being read.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Resolved through BindViewModelLazy on the first getViewModel call. SYNCHRONIZED mode means
     * concurrent first calls still produce a single instance.
     */
    public final Lazy viewModelDelegate;
    /**
     * Yields the AccountInteractor (cast at each use), whose user info supplies the phone number
     * currently on the account.
     */
    public final Lazy agreementViewModelDelegate;
    /**
     * Stays null when the fragment has no arguments. Null matches neither "bind" nor "change", so
     * getTitleText picks the change title, getPageName the second name, initView the default
     * description, and requestCode skips the same-number check.
     */
    public String bindType;
    /**
     * Builds the view binding through BindingInflater.
     */
    public final LifecycleViewBindingProperty bindingProperty;
    /**
     * The timer is only built when getCountDownTimer is first called, which can be from switchPage
     * or onDestroyView.
     */
    public final Lazy countDownTimerDelegate;
    /**
     * Records which panel switchPage last showed, starting at the get-code page.
     */
    public String currentPage;
    public final PhoneTextWatcher phoneWatcher;
    public final CodeTextWatcher codeWatcher;

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = Reflection.property1(new PropertyReference1Impl(BindPhoneFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentBindPhoneBinding;", 0));
        delegatedProperties = properties;
    }

    public BindPhoneFragment() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.viewModelDelegate = ServiceLocator.lazyWithMode(mode, new BindViewModelLazy(this, null, null));
        this.agreementViewModelDelegate = ServiceLocator.lazyWithMode(mode, new UserViewModelLazy(this, null, null));
        this.bindingProperty = new LifecycleViewBindingProperty<>(new BindingInflater(this));
        // 60 second countdown for resending the verification code, ticking every second
        final class CountDownTimerInitializer extends Lambda<Object> implements Function0<Object> {
            @Override
            public Object invoke() {
                return new CodeCountDownTimer(BindPhoneFragment.this, 60000L, 1000L);
            }

            CountDownTimerInitializer() {
                super(0);
            }
        }
        this.countDownTimerDelegate = ServiceLocator.lazy(new CountDownTimerInitializer());
        this.currentPage = "get_code_page";
        this.phoneWatcher = new PhoneTextWatcher();
        this.codeWatcher = new CodeTextWatcher();
    }

    /**
     * Checks, in order, a non-empty phone, the phone pattern, the network, then in change mode
     * whether the number differs from the current one. Each failed check shows its own toast and
     * returns without any request.
     */
    public static final void requestCode(BindPhoneFragment bindPhoneFragment) {
        String phoneText = bindPhoneFragment.getBinding().inputPhone.getPhoneText();
        boolean hasText = true;
        // A null or empty phone clears hasText, so the pattern match below never receives null.
        if (phoneText != null ? !(phoneText.length() > 0) : true) {
            hasText = false;
        }
        // The pattern takes exactly 11 digits with a leading 1: "13812345678" passes, while
        // "23812345678" or a 10-digit number gets the retype toast.
        if (hasText && Pattern.matches("^[1]\\d{10}$", phoneText)) {
            if (NetworkMonitor.isNetworkAvailable()) {
                MetaUserInfo userInfo = ((AccountInteractor) bindPhoneFragment.agreementViewModelDelegate.getValue()).userInfoLiveData.getValue();
                // Only in change mode: if the user info's number equals the typed number, a toast
                // is shown instead of a request. Null user info gives a null number, which never
                // equals a non-empty phone.
                if (Intrinsics.areEqual(userInfo != null ? userInfo.getPhoneNumber() : null, phoneText)
                        && Intrinsics.areEqual(bindPhoneFragment.bindType, "change")) {
                    ViewExtKt.toast(bindPhoneFragment, R.string.account_change_phone_same_error);
                    return;
                }
                LoadingView loadingView = bindPhoneFragment.getBinding().vLoading;
                ViewExtKt.setVisibleDefault(loadingView, false, 1);
                BindPhoneViewModel viewModel = bindPhoneFragment.getViewModel();
                // The request runs as a coroutine in the view model's scope, so it is cancelled
                // when the view model is cleared rather than when the view is destroyed.
                ServiceLocator.launchDefault(ViewModelKt.getViewModelScope(viewModel), null, null, new RequestCodeAction(viewModel, phoneText, null), 3, null);
                return;
            }
            ViewExtKt.toast(bindPhoneFragment, R.string.net_unavailable);
            return;
        }
        ViewExtKt.toast(bindPhoneFragment, R.string.phone_login_toast_phone_again);
    }

    public final String getTitleText() {
        // Any bindType other than "bind", including null, gets the change-phone title.
        return Intrinsics.areEqual(this.bindType, "bind") ? getString(R.string.bind_phone) : getString(R.string.change_phone_title);
    }

    /**
     * Shows exactly one of the two panels and makes only that panel's input focusable. On the code
     * page it also fills in the description, disables the resend label and starts the countdown;
     * on the get-code page it cancels the countdown.
     */
    public final void switchPage(String page) {
        this.currentPage = page;
        boolean isGetCodePage = Intrinsics.areEqual(page, "get_code_page");
        FragmentBindPhoneBinding binding = getBinding();
        TextView tvTitle = binding.tvTitle;
        tvTitle.setText(isGetCodePage ? getTitleText() : getString(R.string.phone_code_title));
        ConstraintLayout vGetCode = binding.vGetCode;
        ViewExtKt.setVisible(vGetCode, isGetCodePage);
        ConstraintLayout vBindPhone = binding.vBindPhone;
        ViewExtKt.setVisible(vBindPhone, !isGetCodePage);
        EditText inputPhone = binding.inputPhone;
        // Switching focusability off on the hidden field keeps touches and key input from landing
        // in the panel that is not shown.
        inputPhone.setFocusable(isGetCodePage);
        inputPhone.setFocusableInTouchMode(isGetCodePage);
        if (isGetCodePage) {
            inputPhone.requestFocus();
        } else {
            inputPhone.clearFocus();
        }
        EditText inputCode = binding.inputCode;
        inputCode.setFocusable(!isGetCodePage);
        inputCode.setFocusableInTouchMode(!isGetCodePage);
        if (!isGetCodePage) {
            inputCode.requestFocus();
        } else {
            inputCode.clearFocus();
        }
        if (!isGetCodePage) {
            String remind = getString(R.string.phone_code_verifaction_remind);
            TextView tvBindDesc = binding.tvBindDesc;
            // The reminder text is used as the format string with the typed phone appended through
            // a trailing %s.
            tvBindDesc.setText(String.format(remind + "%s", binding.inputPhone.getPhoneText()));
        }
        if (isGetCodePage) {
            // Leaving the code page stops any running countdown, so a later switch back starts it
            // from the full duration.
            getCountDownTimer().cancel();
            return;
        }
        TextView tvCodeTimer = binding.tvCodeTimer;
        // The resend label stays disabled and greyed while the countdown runs. The colour is
        // skipped when getContext returns null, that is, when the fragment is not attached.
        tvCodeTimer.setEnabled(false);
        Context context = getContext();
        if (context != null) {
            binding.tvCodeTimer.setTextColor(ContextCompat.getColor(context, R.color.color_CCCCCC));
        }
        getCountDownTimer().start();
    }

    @Override
    public void onCreate(Bundle bundle) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            Bundle bundle2 = arguments;
            // The class loader is set on the bundle before any value is read from it.
            bundle2.setClassLoader(BindPhoneFragmentArgs.class.getClassLoader());
            String type = null;
            if (bundle2.containsKey("type")) {
                type = bundle2.getString("type");
            }
            // bindType is assigned before super.onCreate, so it is already set when the base
            // class's onCreate runs.
            this.bindType = new BindPhoneFragmentArgs(type).getType();
        }
        super.onCreate(bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops countdown callbacks after the view and its binding are gone. If no
        // timer existed yet, this call creates one just to cancel it.
        getCountDownTimer().cancel();
    }

    @Override
    public String getPageName() {
        // Like the title, the page name treats every value other than "bind", including null, as
        // the change page.
        return Intrinsics.areEqual(this.bindType, "bind") ? "绑定手机号页面" : "更换手机号页面";
    }

    @Override
    public void initView() {
        final FragmentBindPhoneBinding binding = getBinding();
        // Starting on the get-code page also cancels, and therefore creates, the countdown timer.
        switchPage("get_code_page");
        TextView tvTitle = binding.tvTitle;
        tvTitle.setText(getTitleText());
        TextView tvGetCodeDesc = binding.tvGetCodeDesc;
        String descText;
        if (Intrinsics.areEqual(this.bindType, "change")) {
            String changeDesc = getString(R.string.change_phone_desc);
            MetaUserInfo userInfo = ((AccountInteractor) this.agreementViewModelDelegate.getValue()).userInfoLiveData.getValue();
            // When no user info is loaded yet, null is passed as the format argument for the
            // current number.
            descText = String.format(changeDesc, userInfo != null ? userInfo.getPhoneNumber() : null);
        } else {
            descText = "为了你的帐号安全，请绑定手机号";
        }
        tvGetCodeDesc.setText(descText);
        binding.vToolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        TextView tvGetCode = binding.tvGetCode;
        // Each clickable view gets a BindPhoneClickHandler built with a distinct integer. Integers
        // 0, 1 and 2 receive the fragment, while 3 and 4 (the two clear icons) receive the
        // binding.
        ViewExtKt.setOnClickDefault(tvGetCode, 0, new BindPhoneClickHandler(0, this), 1);
        AppCompatImageView ivBindClear = binding.ivBindClear;
        ViewExtKt.setOnClickDefault(ivBindClear, 0, new BindPhoneClickHandler(3, binding), 1);
        AppCompatImageView ivGetCodeClear = binding.ivGetCodeClear;
        ViewExtKt.setOnClickDefault(ivGetCodeClear, 0, new BindPhoneClickHandler(4, binding), 1);
        TextView tvNext = binding.tvNext;
        ViewExtKt.setOnClickDefault(tvNext, 0, new BindPhoneClickHandler(1, this), 1);
        TextView tvCodeTimer = binding.tvCodeTimer;
        ViewExtKt.setOnClickDefault(tvCodeTimer, 0, new BindPhoneClickHandler(2, this), 1);
        binding.inputCode.addTextChangedListener(this.codeWatcher);
        binding.inputPhone.addTextChangedListener(this.phoneWatcher);
        // Observing with the view lifecycle owner ends delivery after onDestroyView, so a
        // recreated view registers a fresh observer without stacking old ones.
        getViewModel().getBindPhoneLiveData().observe(getViewLifecycleOwner(), new BindPhoneObserver<>(this));
    }

    @Override
    public void initData() {
    }

    public final BindPhoneViewModel getViewModel() {
        return (BindPhoneViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public FragmentBindPhoneBinding getBinding() {
        // The property returns the binding tied to the current view lifecycle, looked up with the
        // reflected property at index 0.
        return (FragmentBindPhoneBinding) this.bindingProperty.getValue(this, delegatedProperties[0]);
    }

    public final CountDownTimer getCountDownTimer() {
        return (CountDownTimer) this.countDownTimerDelegate.getValue();
    }

    /**
     * Shows the get-code clear icon whenever the phone field has text. It enables the get-code
     * button, with its active background, only at one exact text length.
     */
    public final class PhoneTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            String text = charSequence != null ? charSequence.toString() : null;
            FragmentBindPhoneBinding binding = getBinding();
            AppCompatImageView clearView = binding.ivGetCodeClear;
            ViewExtKt.setVisible(clearView, !TextUtils.isEmpty(text));
            // The text length is turned into its decimal string and compared as text with a string
            // resource. The button is enabled only when the resource holds exactly that digit
            // string; every other length disables it.
            if (Intrinsics.areEqual(String.valueOf(text != null ? Integer.valueOf(text.length()) : null), getString(R.string.phone_login_length_contain_space))) {
                TextView tvGetCode = binding.tvGetCode;
                tvGetCode.setEnabled(true);
                binding.tvGetCode.setBackgroundResource(R.drawable.shape_get_verifacation_able);
                return;
            }
            TextView tvGetCode = binding.tvGetCode;
            tvGetCode.setEnabled(false);
            binding.tvGetCode.setBackgroundResource(R.drawable.shape_get_verifacation_unable);
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    /**
     * Shows the code clear icon whenever the code field has text. It enables the next button only
     * when the code's length equals the number held in a string resource.
     */
    public final class CodeTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            String text = charSequence != null ? charSequence.toString() : null;
            FragmentBindPhoneBinding binding = getBinding();
            AppCompatImageView clearView = binding.ivBindClear;
            ViewExtKt.setVisible(clearView, !TextUtils.isEmpty(text));
            boolean codeComplete = false;
            if (text != null) {
                int length = text.length();
                // The resource is parsed as an int on every text change. Both shorter and longer
                // codes leave next disabled.
                String codeLength = getString(R.string.phone_login_phone_code_length);
                if (length == Integer.parseInt(codeLength)) {
                    codeComplete = true;
                }
            }
            if (codeComplete) {
                binding.tvNext.setBackgroundResource(R.drawable.shape_get_verifacation_able);
                TextView tvNext = binding.tvNext;
                tvNext.setEnabled(true);
                return;
            }
            binding.tvNext.setBackgroundResource(R.drawable.shape_get_verifacation_unable);
            TextView tvNext = binding.tvNext;
            tvNext.setEnabled(false);
        }
    }
}
