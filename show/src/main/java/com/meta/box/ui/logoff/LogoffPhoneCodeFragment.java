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

/**
 * Screen where the user requests and enters an SMS code for the bound phone before logoff goes
 * ahead.
 */
public final class LogoffPhoneCodeFragment extends BaseAccountFragment {
    public static final KProperty[] delegatedProperties;
    /**
     * Scoped through getViewModel for this fragment, unlike the agreement screen, which resolves
     * its view model straight from the container.
     */
    public final Lazy viewModel = ServiceLocator.inject(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<LogoffViewModel>() {
        @Override // kotlin.jvm.functions.Function0
        public final LogoffViewModel invoke() {
            return (LogoffViewModel) ServiceLocator.getViewModel(LogoffPhoneCodeFragment.this, null, Reflection.getOrCreateKotlinClass(LogoffViewModel.class), null);
        }
    });
    public final LifecycleViewBindingProperty bindingProperty = new LifecycleViewBindingProperty(new Function0<FragmentLogoffPhoneCodeBinding>() {
        @Override // kotlin.jvm.functions.Function0
        public final FragmentLogoffPhoneCodeBinding invoke() {
            // Each lookup records its ID in i before the null check, so the exception names the
            // first view that was missing.
            View inflate = LogoffPhoneCodeFragment.this.viewBindingLayoutInflater().inflate(R.layout.fragment_logoff_phone_code, null, false);
            int i = R.id.cl_logoff_phone_code_title;
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.cl_logoff_phone_code_title);
            if (constraintLayout != null) {
                i = R.id.et_logoff_phone_code_code;
                ClearEditText clearEditText = (ClearEditText) inflate.findViewById(R.id.et_logoff_phone_code_code);
                if (clearEditText != null) {
                    i = R.id.iv_logoff_phone_code_back;
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_logoff_phone_code_back);
                    if (imageView != null) {
                        i = R.id.tv_logoff_phone_code_confirm;
                        TextView textView = (TextView) inflate.findViewById(R.id.tv_logoff_phone_code_confirm);
                        if (textView != null) {
                            i = R.id.tv_logoff_phone_code_obtain;
                            TextView textView2 = (TextView) inflate.findViewById(R.id.tv_logoff_phone_code_obtain);
                            if (textView2 != null) {
                                i = R.id.tv_logoff_phone_code_phone;
                                TextView textView3 = (TextView) inflate.findViewById(R.id.tv_logoff_phone_code_phone);
                                if (textView3 != null) {
                                    i = R.id.tv_logoff_phone_code_text;
                                    TextView textView4 = (TextView) inflate.findViewById(R.id.tv_logoff_phone_code_text);
                                    if (textView4 != null) {
                                        i = R.id.tv_logoff_phone_code_toolbar_title;
                                        TextView textView5 = (TextView) inflate.findViewById(R.id.tv_logoff_phone_code_toolbar_title);
                                        if (textView5 != null) {
                                            i = R.id.view_logoff_phone_code_divider;
                                            View findViewById = inflate.findViewById(R.id.view_logoff_phone_code_divider);
                                            if (findViewById != null) {
                                                return new FragmentLogoffPhoneCodeBinding((ConstraintLayout) inflate, constraintLayout, clearEditText, imageView, textView, textView2, textView3, textView4, textView5, findViewById);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
    });
    /**
     * Created in initViews and cancelled in onDestroyView; null whenever no view exists.
     */
    public CountDownTimer countDownTimer;

    static {
        MutablePropertyReference1Impl mutablePropertyReference1Impl = new MutablePropertyReference1Impl(LogoffPhoneCodeFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentLogoffPhoneCodeBinding;", 0);
        delegatedProperties = new KProperty[]{mutablePropertyReference1Impl};
    }

    @Override // app.common.main.ui.base.BaseAccountFragment
    public FragmentLogoffPhoneCodeBinding getBinding() {
        return (FragmentLogoffPhoneCodeBinding) this.bindingProperty.getValue(this, delegatedProperties[0]);
    }

    public final LogoffViewModel getViewModel() {
        return (LogoffViewModel) this.viewModel.getValue();
    }

    @Override // app.common.main.ui.base.BaseAccountFragment
    public String getPageTitle() {
        return "账号注销-验证手机号界面";
    }

    @Override // app.common.main.ui.base.BaseAccountFragment
    public void initViews() {
        TextView textView = getBinding().tvLogoffPhoneCodePhone;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvLogoffPhoneCodePhone");
        // The phone number is set once when the view is built; later changes in the view model are
        // not reflected here.
        textView.setText(getViewModel().getBindPhoneNumber());
        TextView textView2 = getBinding().tvLogoffPhoneCodeObtain;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvLogoffPhoneCodeObtain");
        // Handler index 0 requests a code, 1 confirms it, and 2 goes back; all three share one
        // handler class.
        ViewExtKt.clickWithTrigger(textView2, 0, new PhoneCodeClickHandler(0, this), 1);
        TextView textView3 = getBinding().tvLogoffPhoneCodeConfirm;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvLogoffPhoneCodeConfirm");
        ViewExtKt.clickWithTrigger(textView3, 0, new PhoneCodeClickHandler(1, this), 1);
        ImageView imageView = getBinding().ivLogoffPhoneCodeBack;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivLogoffPhoneCodeBack");
        ViewExtKt.clickWithTrigger(imageView, 0, new PhoneCodeClickHandler(2, this), 1);
        // Counts down 60 s with a 1 s tick, so it fires 60 times before finishing.
        this.countDownTimer = new CodeCountDownTimer(this, 60000L, 1000L);
        // Observers are bound to the view lifecycle owner, so a recreated view gets fresh
        // observers and no stale ones survive.
        getViewModel().getFetchCodeResultLiveData().observe(getViewLifecycleOwner(), new PhoneCodeObserver<>(0, this));
        getViewModel().getVerifySmsCodeResultLiveData().observe(getViewLifecycleOwner(), new PhoneCodeObserver<>(1, this));
        getViewModel().getLogoffResultLiveData().observe(getViewLifecycleOwner(), new PhoneCodeObserver<>(2, this));
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled before the view goes away so its ticks stop touching the binding
        // once the view is destroyed.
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
