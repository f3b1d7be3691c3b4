/*
 * Collects a nickname while completing a profile, prefilling it from UserInfoViewModel's request
 * info and starting a save when Next is tapped. The view model is fetched lazily with the host
 * activity as owner, and views come from BindingInflater through LifecycleViewBindingProperty.
 * initView fills the text field, hides the progress bar and wires back and Next to
 * NameClickHandler. On Next, blank input only shows a toast. Otherwise the button is disabled, the
 * progress bar shown, the nickname written into the request info, an observer attached to
 * updateResult, and UserInfoSaveAction launched on the view model's scope, with the outcome left
 * to UserInfoObserver.
 */
package com.meta.box.ui.login;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.data.entity.RequestUserInfo;
import com.meta.box.databinding.FragmentUserNameBinding;
import com.meta.box.ui.base.BaseAccountFragment;
import com.meta.box.ui.userinfo.UserInfoObserver;
import com.meta.box.ui.userinfo.UserInfoSaveAction;
import com.meta.box.ui.userinfo.UserInfoViewModel;
import com.meta.box.ui.view.TitleBarLayout;
import com.meta.box.util.property.LifecycleViewBindingProperty;
import com.meta.box.util.binding.ViewBindingHost;
import com.telriro.show.R;
import app.di.inject.ServiceLocator;
import com.common.ext.ViewExtKt;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import me.drakeet.support.toast.ToastCompat;

public final class UserNameFragment extends BaseAccountFragment {
    /**
     * Holds the binding property reference that getBinding hands to the delegate.
     */
    public static final KProperty[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(UserNameFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentUserNameBinding;", 0))};
    public final LifecycleViewBindingProperty bindingProperty = new LifecycleViewBindingProperty(new BindingInflater(this));
    /**
     * Resolved lazily with LazyThreadSafetyMode.NONE, so there is no locking; reads happen on the
     * main thread in initView and the click handler.
     */
    public final Lazy viewModelDelegate = ServiceLocator.lazy(LazyThreadSafetyMode.NONE, new ViewModelProvider(this, null, null, null));

    @Override
    public String getTitle() {
        return "完善资料：名字";
    }

    @Override // com.meta.box.ui.base.BaseAccountFragment
    public FragmentUserNameBinding getBinding() {
        return (FragmentUserNameBinding) this.bindingProperty.getValue(this, bindingProperties[0]);
    }

    public final UserInfoViewModel getViewModel() {
        // Every view model access in this class goes through this cast, and the first call
        // triggers ViewModelProvider.
        return (UserInfoViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void initView() {
        // Shows the nickname that the request info already holds.
        getBinding().etName.setText(getViewModel().getRequestUserInfo().getNickname());
        // The progress bar starts hidden and is shown only once a save begins.
        getBinding().progressBar.hide();
        getBinding().tblTitleBar.setOnBackClickedListener(new NameClickHandler(0, this));
        AppCompatButton btnNext = getBinding().btnNext;
        Intrinsics.checkNotNullExpressionValue(btnNext, "binding.btnNext");
        // Next runs action 1 through clickWithTrigger, while back uses action 0, which only pops
        // this page.
        ViewExtKt.clickWithTrigger(btnNext, 0, new NameClickHandler(1, this), 1);
    }

    @Override
    public void loadData() {
    }

    // action 0 goes back, action 1 checks and saves the nickname
    public static final class NameClickHandler extends Lambda implements Function1 {
        public final int action;
        public final Object target;

        public NameClickHandler(int i, Object obj) {
            super(1);
            this.action = i;
            this.target = obj;
        }

        @Override
        public final Object invoke(Object obj) {
            int i = this.action;
            if (i == 0) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                UserNameFragment userNameFragment = (UserNameFragment) this.target;
                Intrinsics.checkNotNullParameter(userNameFragment, "fragment");
                FragmentKt.findNavController(userNameFragment).popBackStack();
            } else if (i == 1) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                UserNameFragment fragment = (UserNameFragment) this.target;
                AppCompatEditText etName = fragment.getBinding().etName;
                Intrinsics.checkNotNullExpressionValue(etName, "binding.etName");
                Editable text = etName.getText();
                // The text is trimmed only for this emptiness test, and a null Editable counts as
                // empty.
                CharSequence trimmed = text != null ? StringsKt.trim(text) : null;
                // Example: "   " trims to length 0, so only the toast is shown and nothing is
                // saved or disabled.
                if (trimmed == null || trimmed.length() == 0) {
                    Context requireContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // A duration of 1 is Toast.LENGTH_LONG.
                    ToastCompat.makeText(requireContext, requireContext.getResources().getText(R.string.user_name_error), 1).show();
                } else {
                    Button btnNext = fragment.getBinding().btnNext;
                    Intrinsics.checkNotNullExpressionValue(btnNext, "binding.btnNext");
                    // Disabled before the save starts, so further taps on Next do nothing while
                    // the button stays disabled.
                    btnNext.setEnabled(false);
                    fragment.getBinding().progressBar.show();
                    RequestUserInfo userInfo = fragment.getViewModel().getRequestUserInfo();
                    AppCompatEditText nameView = fragment.getBinding().etName;
                    Intrinsics.checkNotNullExpressionValue(nameView, "binding.etName");
                    // The untrimmed text is stored, so " Ann " passes the check as "Ann" but is
                    // saved with its spaces.
                    userInfo.setNickname(String.valueOf(nameView.getText()));
                    // The observer is tied to the view lifecycle, so it stops receiving results
                    // once the fragment's view is destroyed. It is attached before the launch so
                    // the result of this save is seen.
                    fragment.getViewModel().updateResult.observe(fragment.getViewLifecycleOwner(), new UserInfoObserver<>(fragment));
                    UserInfoViewModel viewModel = fragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    // Runs UserInfoSaveAction for this view model on its viewModelScope, so the
                    // work belongs to the view model rather than to the fragment's view.
                    ServiceLocator.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new UserInfoSaveAction(viewModel, null), 3, null);
                }
            } else {
                // initView only creates actions 0 and 1; any other value throws a
                // NullPointerException.
                throw null;
            }
            return Unit.INSTANCE;
        }
    }

    public static final class ViewModelProvider extends Lambda<Object> implements Function0<Object> {
        public final Fragment fragment;
        public final Function0 ownerProvider;

        public ViewModelProvider(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, Function0 ownerProvider, Function0 parameters) {
            super(0);
            this.fragment = fragment;
            this.ownerProvider = ownerProvider;
        }

        @Override
        public final Object invoke() {
            // Same lookup as on the gender page: the activity is the owner, and requireActivity
            // throws if the fragment is detached.
            return ServiceLocator.getViewModel(this.fragment.requireActivity(), null, Reflection.getOrCreateKotlinClass(UserInfoViewModel.class), null);
        }
    }

    public static final class BindingInflater extends Lambda<FragmentUserNameBinding> implements Function0<FragmentUserNameBinding> {
        public final ViewBindingHost host;

        public BindingInflater(ViewBindingHost fragmentHost) {
            super(0);
            this.host = fragmentHost;
        }

        @Override
        public final FragmentUserNameBinding invoke() {
            // Inflated without a parent; the root is cast to FrameLayout when the binding is
            // built.
            View view = this.host.viewBindingLayoutInflater().inflate(R.layout.fragment_user_name, null, false);
            // id tracks the id being looked up so the exception below can report the missing view
            // by its resource name.
            int id = R.id.btn_next;
            // Each lookup runs only if the previous one found its view; for example, a missing
            // progress_bar leaves id at R.id.progress_bar and skips the title bar lookup.
            AppCompatButton btnNext = view.findViewById(R.id.btn_next);
            if (btnNext != null) {
                id = R.id.et_name;
                AppCompatEditText etName = view.findViewById(R.id.et_name);
                if (etName != null) {
                    id = R.id.progress_bar;
                    ContentLoadingProgressBar progressBar = view.findViewById(R.id.progress_bar);
                    if (progressBar != null) {
                        id = R.id.tbl_title_bar;
                        TitleBarLayout tblTitleBar = view.findViewById(R.id.tbl_title_bar);
                        if (tblTitleBar != null) {
                            return new FragmentUserNameBinding((FrameLayout) view, btnNext, etName, progressBar, tblTitleBar);
                        }
                    }
                }
            }
            // Reached only when a lookup failed; the message carries the resource name of that id.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }
}
