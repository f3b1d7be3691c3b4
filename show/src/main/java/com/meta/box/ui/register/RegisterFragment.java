/*
 * Shows a generated account number with a password field, registers that pair through the login
 * view model, then routes the user on. The view model, navigation arguments and view binding are
 * each resolved lazily through small function objects, and the binding follows the view lifecycle,
 * so view work happens between init and onDestroyView. A text watcher keeps the register button
 * enabled only while both number and password pass the view model's checks. A login-state observer
 * drives the loading view, error toasts and the navigation in popLoginPage.
 */
package com.meta.box.ui.register;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.data.base.LoginFailedState;
import com.meta.box.data.base.LoginState;
import com.meta.box.data.base.LoginStateType;
import com.meta.box.data.base.LoginSuccessState;
import base.app.core.util.TextWatcherAdapter;
import com.meta.box.util.extension.CoroutineUtils;
import com.meta.box.data.model.LoginSource;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.databinding.FragmentRegisterBinding;
import com.meta.box.ui.accountsetting.BindPhoneFragmentArgs;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.login.LoginViewModel;
import com.meta.box.ui.realname.RealNameFragmentArgs;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.util.extension.LifecycleCallback;
import com.meta.box.util.property.LifecycleViewBindingProperty;
import com.telriro.show.R;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class RegisterFragment extends BaseFragment {
    private static final String TAG = "Account-RegisterFragment";

    /**
     * Property references for the binding delegate; only slot 2, the binding property, is filled,
     * and getBinding reads that slot.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public static final Companion Companion;

    /**
     * Resolved once on first use with synchronized initialization, so every getViewModel call
     * returns the same LoginViewModel.
     */
    private final Lazy viewModelDelegate = CoroutineUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelResolver(this, null, null));
    /**
     * Built from the fragment's arguments on the first getArgs call; missing arguments throw at
     * that point.
     */
    private final NavArgsLazy argsDelegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(RegisterFragmentArgs.class), new ArgumentsProvider(this));
    /**
     * Inflates the binding on first access through BindingInflater.
     */
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty<>(new BindingInflater(this));

    private final TextWatcherAdapter accountPasswordInputListener = new TextWatcherAdapter() {
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            boolean visible;
            String metaNumber = RegisterFragment.this.getBinding().tvMetaNumber.getText().toString();
            // Reads the password from the watcher's new text and the account from the displayed
            // number, so the button state follows each keystroke.
            if (RegisterFragment.this.getViewModel().isAccountNumberEnable(metaNumber) && RegisterFragment.this.getViewModel().isAccountPasswordEnable(String.valueOf(charSequence))) {
                RegisterFragment.this.getBinding().tvRegister.setEnabled(true);
                RegisterFragment.this.getBinding().tvRegister.setBackgroundResource(R.drawable.shape_get_verifacation_able);
            } else {
                RegisterFragment.this.getBinding().tvRegister.setEnabled(false);
                RegisterFragment.this.getBinding().tvRegister.setBackgroundResource(R.drawable.shape_get_verifacation_unable);
            }
            AppCompatImageView inputPasswordEyes = RegisterFragment.this.getBinding().inputPasswordEyes;
            int length = 0;
            String text;
            // A null sequence counts as length 0, which hides the eye toggle.
            if (charSequence != null && (text = charSequence.toString()) != null) {
                length = text.length();
            }
            if (length > 0) {
                visible = true;
            } else {
                visible = false;
            }
            CoroutineUtils.setVisible(inputPasswordEyes, visible, false, 2);
        }
    };

    static {
        KProperty<Object>[] properties = new KProperty[3];
        properties[2] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RegisterFragment.class), "binding",
                "getBinding()Lcom/meta/box/databinding/FragmentRegisterBinding;"));
        delegatedProperties = properties;
        Companion = new Companion(null);
    }

    private final RegisterFragmentArgs getArgs() {
        return (RegisterFragmentArgs) this.argsDelegate.getValue();
    }

    final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModelDelegate.getValue();
    }

    private static final void onPasswordEyesClick(RegisterFragment registerFragment, View view) {
        // Plain-text display switches back to masked; any other transformation switches to plain
        // text.
        if (registerFragment.getBinding().inputPassword.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
            registerFragment.getBinding().inputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            registerFragment.getBinding().inputPasswordEyes.setImageResource(R.drawable.icon_password_invisible);
        } else {
            registerFragment.getBinding().inputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            registerFragment.getBinding().inputPasswordEyes.setImageResource(R.drawable.icon_password_visible);
        }
        // Swapping the transformation method can move the cursor, so it is put back after the last
        // character.
        registerFragment.getBinding().inputPassword.setSelection(String.valueOf(registerFragment.getBinding().inputPassword.getText()).length());
    }

    // After registering, asks for real-name or phone binding if missing, otherwise leaves the page.
    private final void popLoginPage(MetaUserInfo metaUserInfo) {
        StringBuilder builder = new StringBuilder(TAG + " popLoginPage popUpId:").append(getArgs().getPopUpId()).append(" isMain:");
        String message = builder.append(getArgs().getPopUpId() == R.id.main).append(" userInfo:\n").append(metaUserInfo).toString();
        Timber.d(message, new Object[0]);
        // Checked in order: no ID card bound goes to real-name, else no phone bound goes to phone
        // binding, else this page is simply popped.
        if (!metaUserInfo.getBindIdCard()) {
            int popUpId = getArgs().getPopUpId();
            // Pops the back stack down to the destination named in the arguments, keeping that
            // destination, before the next page is pushed.
            NavOptions navOptions = new NavOptions.Builder().setPopUpTo(getArgs().getPopUpId(), false).build();
            Bundle bundle = new RealNameFragmentArgs("", 6, popUpId, true).toBundle();
            FragmentKt.findNavController(this).navigate(R.id.realName, bundle, navOptions);
        } else if (!metaUserInfo.getBindPhone()) {
            NavOptions phoneNavOptions = new NavOptions.Builder().setPopUpTo(getArgs().getPopUpId(), false).build();
            Bundle phoneBundle = new BindPhoneFragmentArgs("bind").toBundle();
            FragmentKt.findNavController(this).navigate(R.id.bind_phone_fragment, phoneBundle, phoneNavOptions);
        } else {
            FragmentKt.findNavController(this).popBackStack();
        }
    }

    @Override
    public String getFragmentName() {
        return "注册账号";
    }

    @Override
    public void loadFirstData() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // onCreate runs before the view exists, so the view model is set up for account
        // registration before init reads the meta number from it.
        getViewModel().init(LoginSource.ACCOUNT_REGISTER);
    }

    @Override
    public void onDestroyView() {
        // Detached while the binding is still reachable, before super tears the view down; the
        // watcher is a field, and init adds it again to each new view.
        getBinding().inputPassword.removeTextChangedListener(this.accountPasswordInputListener);
        super.onDestroyView();
    }

    @Override
    public void init() {
        String metaNumber = getViewModel().getMetaNumber();
        Timber.d(TAG + " init metaNumber:" + metaNumber, new Object[0]);
        getBinding().tvMetaNumber.setText(metaNumber);
        getBinding().inputPasswordEyes.setOnClickListener(view -> onPasswordEyesClick(this, view));
        getBinding().inputPassword.addTextChangedListener(this.accountPasswordInputListener);
        ImageView ivBack = getBinding().ivBack;
        // Back and register share ClickHandler, told apart by id 0 and 1.
        CoroutineUtils.setOnSafeClickListener(ivBack, 0, new ClickHandler(0, this), 1);
        TextView tvRegister = getBinding().tvRegister;
        CoroutineUtils.setOnSafeClickListener(tvRegister, 0, new ClickHandler(1, this), 1);
        LifecycleCallback<Function1<LoginState, Unit>> loginStateCallback = getViewModel().getLoginStateCallback();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Observed with the view's lifecycle owner, so updates stop once the view is destroyed and
        // never reach a stale binding.
        loginStateCallback.observe(viewLifecycleOwner, new LoadingStateObserver(this));
    }

    @Override
    public FragmentRegisterBinding getBinding() {
        return (FragmentRegisterBinding) this.bindingDelegate.getValue(this, delegatedProperties[2]);
    }

    /**
     * Handles each login state from the view model; the loading view is hidden first on every
     * state, and only Start calls showLoading again.
     */
    private static final class LoadingStateObserver extends Lambda<Unit> implements Function1<LoginState, Unit> {
        private final RegisterFragment fragment;

        LoadingStateObserver(RegisterFragment registerFragment) {
            super(1);
            this.fragment = registerFragment;
        }

        @Override
        public Unit invoke(LoginState loginState) {
            LoadingView loadingView = this.fragment.getBinding().lv;
            CoroutineUtils.gone(loadingView);
            if (LoginStateType.Start.matches(loginState)) {
                LoadingView loadingView2 = this.fragment.getBinding().lv;
                CoroutineUtils.setVisible(loadingView2, false, false, 3);
                this.fragment.getBinding().lv.showLoading(false);
            } else if (LoginStateType.SuccessLogin.matches(loginState)) {
                this.fragment.popLoginPage(((LoginSuccessState) loginState).getUserInfo());
            } else if (!LoginStateType.SuccessPhoneCode.matches(loginState) && LoginStateType.Failed.matches(loginState)) {
                String message = ((LoginFailedState) loginState).getMessage();
                // Blank failure messages produce no toast.
                if (!StringsKt.isBlank(message)) {
                    CoroutineUtils.toast(this.fragment, message);
                }
            }
            return Unit.INSTANCE;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
