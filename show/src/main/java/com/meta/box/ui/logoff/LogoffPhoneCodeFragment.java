/*
 * Runs the SMS-code step of logoff. It shows the bound phone number from LogoffViewModel and wires
 * the obtain, confirm and back taps to PhoneCodeClickHandler instances, told apart by selectors 0,
 * 1 and 2. Results from fetching the code, verifying it and logging off arrive through three
 * LiveData streams, each handled by a PhoneCodeObserver with the matching selector. initViews
 * creates a 60-second CodeCountDownTimer with a one-second interval and keeps it in a field, which
 * onDestroyView cancels and clears.
 */
package com.meta.box.ui.logoff;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meta.box.ui.view.ClearEditText;
import com.meta.box.util.property.LifecycleViewBindingProperty;
import com.telriro.show.R;

import com.meta.box.databinding.FragmentLogoffPhoneCodeBinding;
import com.meta.box.ui.base.BaseAccountFragment;
import app.common.main.ui.logoff.CodeCountDownTimer;
import com.meta.box.ui.logoff.LogoffViewModel;
import app.di.inject.ServiceLocator;
import com.common.ext.ViewExtKt;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import unnamed.PhoneCodeClickHandler;
import unnamed.PhoneCodeObserver;

public final class LogoffPhoneCodeFragment extends BaseAccountFragment {
    public static final KProperty[] delegatedProperties;
    /**
     * LogoffViewModel is resolved lazily through ServiceLocator.getViewModel, with this fragment
     * passed as the owner argument.
     */
    public final Lazy viewModel = ServiceLocator.inject(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<LogoffViewModel>() {
        @Override // kotlin.jvm.functions.Function0
        public final LogoffViewModel invoke() {
            return (LogoffViewModel) ServiceLocator.getViewModel(LogoffPhoneCodeFragment.this, null, Reflection.getOrCreateKotlinClass(LogoffViewModel.class), null);
        }
    });
    /**
     * Binding factory. It inflates without a parent, and every one of the nine child lookups must
     * succeed for a binding to be returned.
     */
    public final LifecycleViewBindingProperty bindingProperty = new LifecycleViewBindingProperty(new Function0<FragmentLogoffPhoneCodeBinding>() {
        @Override // kotlin.jvm.functions.Function0
        public final FragmentLogoffPhoneCodeBinding invoke() {
            // Each lookup records its ID in missingId before the null check, so the exception names
            // the first view that was missing.
            View root = LogoffPhoneCodeFragment.this.viewBindingLayoutInflater().inflate(R.layout.fragment_logoff_phone_code, null, false);
            int missingId = R.id.cl_logoff_phone_code_title;
            ConstraintLayout clLogoffPhoneCodeTitle = root.findViewById(R.id.cl_logoff_phone_code_title);
            if (clLogoffPhoneCodeTitle != null) {
                missingId = R.id.et_logoff_phone_code_code;
                ClearEditText etLogoffPhoneCodeCode = root.findViewById(R.id.et_logoff_phone_code_code);
                if (etLogoffPhoneCodeCode != null) {
                    missingId = R.id.iv_logoff_phone_code_back;
                    ImageView ivLogoffPhoneCodeBack = root.findViewById(R.id.iv_logoff_phone_code_back);
                    if (ivLogoffPhoneCodeBack != null) {
                        missingId = R.id.tv_logoff_phone_code_confirm;
                        TextView tvLogoffPhoneCodeConfirm = root.findViewById(R.id.tv_logoff_phone_code_confirm);
                        if (tvLogoffPhoneCodeConfirm != null) {
                            missingId = R.id.tv_logoff_phone_code_obtain;
                            TextView tvLogoffPhoneCodeObtain = root.findViewById(R.id.tv_logoff_phone_code_obtain);
                            if (tvLogoffPhoneCodeObtain != null) {
                                missingId = R.id.tv_logoff_phone_code_phone;
                                TextView tvLogoffPhoneCodePhone = root.findViewById(R.id.tv_logoff_phone_code_phone);
                                if (tvLogoffPhoneCodePhone != null) {
                                    missingId = R.id.tv_logoff_phone_code_text;
                                    TextView tvLogoffPhoneCodeText = root.findViewById(R.id.tv_logoff_phone_code_text);
                                    if (tvLogoffPhoneCodeText != null) {
                                        missingId = R.id.tv_logoff_phone_code_toolbar_title;
                                        TextView tvLogoffPhoneCodeToolbarTitle = root.findViewById(R.id.tv_logoff_phone_code_toolbar_title);
                                        if (tvLogoffPhoneCodeToolbarTitle != null) {
                                            missingId = R.id.view_logoff_phone_code_divider;
                                            View viewLogoffPhoneCodeDivider = root.findViewById(R.id.view_logoff_phone_code_divider);
                                            if (viewLogoffPhoneCodeDivider != null) {
                                                return new FragmentLogoffPhoneCodeBinding((ConstraintLayout) root, clLogoffPhoneCodeTitle, etLogoffPhoneCodeCode, ivLogoffPhoneCodeBack, tvLogoffPhoneCodeConfirm, tvLogoffPhoneCodeObtain, tvLogoffPhoneCodePhone, tvLogoffPhoneCodeText, tvLogoffPhoneCodeToolbarTitle, viewLogoffPhoneCodeDivider);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returns null. For example, if the title layout and code
            // field are found but the back icon is not, missingId holds iv_logoff_phone_code_back
            // and that name appears in the message.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
    });
    /**
     * Null until initViews runs and again after onDestroyView. The timer is built with a reference
     * to this fragment, so clearing the field drops that link from the fragment side.
     */
    public CountDownTimer countDownTimer;

    static {
        delegatedProperties = new KProperty[]{new MutablePropertyReference1Impl(LogoffPhoneCodeFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentLogoffPhoneCodeBinding;", 0)};
    }

    @Override // app.common.main.ui.base.BaseAccountFragment
    public FragmentLogoffPhoneCodeBinding getBinding() {
        return (FragmentLogoffPhoneCodeBinding) this.bindingProperty.getValue(this, delegatedProperties[0]);
    }

    /**
     * The first call triggers the lazy view-model lookup. initViews calls it before anything else
     * reads the view model.
     */
    public final LogoffViewModel getViewModel() {
        return (LogoffViewModel) this.viewModel.getValue();
    }

    @Override // app.common.main.ui.base.BaseAccountFragment
    public String getPageTitle() {
        return "账号注销-验证手机号界面";
    }

    @Override // app.common.main.ui.base.BaseAccountFragment
    public void initViews() {
        TextView tvLogoffPhoneCodePhone = getBinding().tvLogoffPhoneCodePhone;
        Intrinsics.checkNotNullExpressionValue(tvLogoffPhoneCodePhone, "binding.tvLogoffPhoneCodePhone");
        // The phone number text comes from the view model, so that is where it must be available
        // when the view is built.
        tvLogoffPhoneCodePhone.setText(getViewModel().getBindPhoneNumber());
        TextView tvLogoffPhoneCodeObtain = getBinding().tvLogoffPhoneCodeObtain;
        Intrinsics.checkNotNullExpressionValue(tvLogoffPhoneCodeObtain, "binding.tvLogoffPhoneCodeObtain");
        // Obtain-code tap uses handler selector 0.
        ViewExtKt.clickWithTrigger(tvLogoffPhoneCodeObtain, 0, new PhoneCodeClickHandler(0, this), 1);
        TextView tvLogoffPhoneCodeConfirm = getBinding().tvLogoffPhoneCodeConfirm;
        Intrinsics.checkNotNullExpressionValue(tvLogoffPhoneCodeConfirm, "binding.tvLogoffPhoneCodeConfirm");
        // Confirm tap uses selector 1.
        ViewExtKt.clickWithTrigger(tvLogoffPhoneCodeConfirm, 0, new PhoneCodeClickHandler(1, this), 1);
        ImageView ivLogoffPhoneCodeBack = getBinding().ivLogoffPhoneCodeBack;
        Intrinsics.checkNotNullExpressionValue(ivLogoffPhoneCodeBack, "binding.ivLogoffPhoneCodeBack");
        // Back tap uses selector 2.
        ViewExtKt.clickWithTrigger(ivLogoffPhoneCodeBack, 0, new PhoneCodeClickHandler(2, this), 1);
        // Total 60000 ms with a 1000 ms interval, giving up to 60 ticks one second apart. The
        // fragment is passed in, and the timer is stored so onDestroyView can cancel it.
        this.countDownTimer = new CodeCountDownTimer(this, 60000L, 1000L);
        // The observers are bound to the view lifecycle owner. LiveData removes them when the view
        // is destroyed, so a recreated view registers fresh ones instead of adding duplicates to
        // the old ones. Selectors 0, 1 and 2 match fetch, verify and logoff in that order.
        getViewModel().getFetchCodeResultLiveData().observe(getViewLifecycleOwner(), new PhoneCodeObserver<>(0, this));
        getViewModel().getVerifySmsCodeResultLiveData().observe(getViewLifecycleOwner(), new PhoneCodeObserver<>(1, this));
        getViewModel().getLogoffResultLiveData().observe(getViewLifecycleOwner(), new PhoneCodeObserver<>(2, this));
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled before super.onDestroyView, so no onTick or onFinish callback
        // runs once the view is being torn down. The null check covers a view destroyed before
        // initViews set the field.
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.countDownTimer = null;
        super.onDestroyView();
    }

    @Override // app.common.main.ui.base.BaseAccountFragment
    public void onReset() {
    }
}
