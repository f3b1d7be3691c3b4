/*
 * Password page for youths mode whose title, subtitle, notice and submit label depend on a "type"
 * argument: "0" sets a password, "2" closes the mode and "3" changes the password. onCreate reads
 * the type before setupViews uses it. onResume focuses the password input each time the page
 * shows. Input changes, back taps and taps on the cover view and submit button go to helper
 * classes that receive this fragment. Lazy holders supply a CommentService from the global Koin
 * container and an AppRepository from the Koin that ServiceLocator.getKoin gives for this
 * fragment.
 */
package com.meta.box.ui.youthslimit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.common.ext.ViewExtKt;
import com.meta.box.data.interactor.CommentService;
import com.meta.box.databinding.FragmentYouthsPasswordBinding;
import com.meta.box.ui.base.BaseAccountFragment;
import com.meta.box.ui.password.YouthsPasswordBackListener;
import com.meta.box.ui.password.YouthsPasswordInputCallback;
import com.meta.box.util.property.LifecycleViewBindingProperty;
import com.telriro.show.R;
import app.di.inject.ServiceLocator;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import com.meta.box.util.binding.ViewBindingHost;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.content.ComponentCallbacks;
import app.core.base.data.AppRepository;


public final class YouthsPasswordFragment extends BaseAccountFragment {
    public static final KProperty[] DELEGATED_PROPERTIES;
    /**
     * Defaults to "0", so a page opened without a type shows the set-password texts.
     */
    public String type = "0";
    /**
     * Starts empty and is not written anywhere in this class.
     */
    public String password = "";
    public final Lazy youthsManager = ServiceLocator.lazy(ManagerProvider.INSTANCE);
    /**
     * SYNCHRONIZED makes the first access create the repository once, even if several threads
     * reach it together.
     */
    public final Lazy repository = ServiceLocator.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, new RepositoryProvider(this, null, null));
    public final LifecycleViewBindingProperty binding = new LifecycleViewBindingProperty<>(new BindingInflater(this));

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingReference = new PropertyReference1Impl(YouthsPasswordFragment.class, "binding",
                "getBinding()Lcom/meta/box/databinding/FragmentYouthsPasswordBinding;", 0);
        properties[0] = Reflection.property1(bindingReference);
        DELEGATED_PROPERTIES = properties;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        String string;
        // With no arguments bundle or no "type" entry, type stays "0"; a bundle holding type "2"
        // switches the page to the close-mode texts.
        if (arguments == null || (string = arguments.getString("type", type)) == null) {
            string = type;
        }
        type = string;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the input regains focus after the user comes back to this page.
        getBinding().passwordLayout.focusInput();
    }

    @Override
    public void setupViews() {
        // Any other type, such as "1", matches no case and keeps the layout's own texts, but the
        // listeners below are still wired.
        switch (type) {
            case "0": {
                getBinding().tvTitle.setText(getString(R.string.youths_password_title));
                getBinding().subTitle.setText(getString(R.string.youths_password_set));
                getBinding().tvNotice.setText(getString(R.string.youths_password_des));
                TextView submit = getBinding().tvSubmit;
                submit.setText(getString(R.string.youths_password_next));
                break;
            }
            case "2": {
                getBinding().tvTitle.setText(getString(R.string.youths_close_password_title));
                getBinding().subTitle.setText(getString(R.string.youths_close_assword_set));
                getBinding().tvNotice.setText(getString(R.string.youths_close_password_des));
                TextView submit = getBinding().tvSubmit;
                submit.setText(getString(R.string.youths_close_password_next));
                break;
            }
            case "3": {
                getBinding().tvTitle.setText(getString(R.string.youths_change_password_title));
                getBinding().subTitle.setText(getString(R.string.youths_change_assword_set));
                getBinding().tvNotice.setText(getString(R.string.youths_change_password_des));
                TextView submit = getBinding().tvSubmit;
                // Type "3" reuses the submit label from type "0".
                submit.setText(getString(R.string.youths_password_next));
                break;
            }
        }
        // Both helpers receive this fragment, so they can read its fields and binding.
        getBinding().imgBack.setOnClickListener(new YouthsPasswordBackListener(this));
        getBinding().passwordLayout.setInputChangedCallback(new YouthsPasswordInputCallback(this));
        View coverView = getBinding().coverView;
        // The cover view and submit button share one action class, told apart by code 0 for the
        // cover and 1 for submit.
        ViewExtKt.clickWithTrigger(coverView, 0, new YouthsPasswordClickAction(0, this), 1);
        TextView submit = getBinding().tvSubmit;
        ViewExtKt.clickWithTrigger(submit, 0, new YouthsPasswordClickAction(1, this), 1);
    }

    @Override
    public void initData() {}

    @Override
    public FragmentYouthsPasswordBinding getBinding() {
        // The first call inflates fragment_youths_password through BindingInflater; later calls
        // return the stored binding.
        return (FragmentYouthsPasswordBinding) binding.getValue(this, DELEGATED_PROPERTIES[0]);
    }

    /**
     * The first call performs the Koin lookup and throws IllegalStateException if Koin has not
     * been started.
     */
    public final CommentService getYouthsManager() {
        return (CommentService) youthsManager.getValue();
    }

    @Override
    public String getPageTitle() {
        return "青少年模式密码管理页面";
    }

    public static final class BindingInflater extends Lambda implements Function0 {
        public final ViewBindingHost owner;

        @Override
        public Object invoke() {
            View view = owner.viewBindingLayoutInflater().inflate(com.telriro.show.R.layout.fragment_youths_password, null, false);
            // bind looks up each required view in turn and names the first missing one.
            return FragmentYouthsPasswordBinding.bind(view);
        }

        public BindingInflater(ViewBindingHost owner) {
            super(0);
            this.owner = owner;
        }
    }

    public static final class ManagerProvider extends Lambda implements Function0 {
        public static final ManagerProvider INSTANCE = new ManagerProvider();

        @Override
        public Object invoke() {
            org.koin.core.Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
            if (koinApplication == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
            return (CommentService) koinApplication.get(Reflection.getOrCreateKotlinClass(CommentService.class), null, null);
        }

        public ManagerProvider() {
            super(0);
        }
    }

    public static final class RepositoryProvider extends Lambda implements Function0 {
        public final ComponentCallbacks callbacks;

        @Override
        public final Object invoke() {
            // Resolves AppRepository through the Koin instance that ServiceLocator.getKoin returns
            // for this fragment, not the global context that ManagerProvider uses, with null
            // qualifier and parameters.
            return ServiceLocator.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(AppRepository.class), null, null);
        }

        public RepositoryProvider(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
            super(0);
            this.callbacks = callbacks;
        }
    }
}
