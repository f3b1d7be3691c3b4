/*
 * Lets the user pick one of two genders while completing a profile, keeps the choice in the gender
 * field of UserInfoViewModel's request info, and moves on to the birthday page. The view model is
 * fetched lazily with the host activity, not the fragment, as its owner. The view binding is built
 * by BindingInflater behind LifecycleViewBindingProperty. initView first restores the stored
 * gender and then wires the controls. Each gender tap goes through GenderClickListener to
 * setGenderSelection, which writes the value and repaints both cards together, while the back
 * arrow and Next run NavigationClickHandler.
 */
package com.meta.box.ui.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.databinding.FragmentUserGenderBinding;
import com.meta.box.ui.base.BaseAccountFragment;
import com.meta.box.ui.userinfo.UserInfoViewModel;
import com.meta.box.ui.view.TitleBarLayout;
import com.meta.box.util.property.LifecycleViewBindingProperty;
import com.meta.box.util.binding.ViewBindingHost;
import com.telriro.show.R;
import app.di.inject.ServiceLocator;
import com.common.ext.ViewExtKt;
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

public final class UserGenderFragment extends BaseAccountFragment {
    /**
     * Reflective reference to the binding property; getBinding passes its single element to the
     * delegate as the property being read.
     */
    public static final KProperty[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(UserGenderFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentUserGenderBinding;", 0))};
    /**
     * Delegate behind getBinding; it gets the binding from BindingInflater, and every view access
     * in this class goes through getBinding rather than findViewById.
     */
    public final LifecycleViewBindingProperty bindingProperty = new LifecycleViewBindingProperty(new BindingInflater(this));
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the value must be read from one thread only;
     * here all reads happen in initView and click callbacks on the main thread.
     */
    public final Lazy viewModel = ServiceLocator.lazy(LazyThreadSafetyMode.NONE, new ViewModelProvider(this, null, null, null));

    @Override
    public String getTitle() {
        return "完善资料：性别";
    }

    @Override // com.meta.box.ui.base.BaseAccountFragment
    public FragmentUserGenderBinding getBinding() {
        return (FragmentUserGenderBinding) this.bindingProperty.getValue(this, bindingProperties[0]);
    }

    @Override
    public void initView() {
        // Restores a previous choice when the user returns to this page. Because
        // setGenderSelection treats anything but 1 as female, an unset gender also shows female
        // selected and records female in the request.
        setGenderSelection(((UserInfoViewModel) this.viewModel.getValue()).getRequestUserInfo().getGender());
        // The back arrow uses action 0, which only pops this page off the navigation back stack.
        getBinding().tblTitleBar.setOnBackClickedListener(new NavigationClickHandler(0, this));
        // Action 0 maps to setGenderSelection(2) and action 1 to setGenderSelection(1); both rows
        // share one listener class and differ only by this number.
        getBinding().btnFemale.setOnClickListener(new GenderClickListener(0, this));
        getBinding().btnMale.setOnClickListener(new GenderClickListener(1, this));
        AppCompatButton btnNext = getBinding().btnNext;
        Intrinsics.checkNotNullExpressionValue(btnNext, "binding.btnNext");
        // Unlike the two gender rows, Next goes through clickWithTrigger, with action 1, which
        // leaves this page for the birthday page.
        ViewExtKt.clickWithTrigger(btnNext, 0, new NavigationClickHandler(1, this), 1);
    }

    // 1 selects male, any other value selects female
    public final void setGenderSelection(int i) {
        ((UserInfoViewModel) this.viewModel.getValue()).getRequestUserInfo().setGender(i == 1 ? 1 : 2);
        // The stored value follows the same rule as the views: 1 is male, anything else is stored
        // as female (2).
        if (i == 1) {
            // Male branch: the female card and radio are reset before the male ones are marked, so
            // both cards are repainted and exactly one radio ends up checked.
            getBinding().ivFemale.setBackgroundResource(R.drawable.user_bg_gender_normal);
            RadioButton rbFemale = getBinding().rbFemale;
            Intrinsics.checkNotNullExpressionValue(rbFemale, "binding.rbFemale");
            rbFemale.setChecked(false);
            getBinding().ivMale.setBackgroundResource(R.drawable.user_bg_gender_select);
            RadioButton rbMale = getBinding().rbMale;
            Intrinsics.checkNotNullExpressionValue(rbMale, "binding.rbMale");
            rbMale.setChecked(true);
            return;
        }
        // Female branch, reached for 2 and also for 0 or any other value; for example,
        // setGenderSelection(0) stores 2 and highlights the female card.
        getBinding().ivFemale.setBackgroundResource(R.drawable.user_bg_gender_select);
        RadioButton rbFemale = getBinding().rbFemale;
        Intrinsics.checkNotNullExpressionValue(rbFemale, "binding.rbFemale");
        rbFemale.setChecked(true);
        getBinding().ivMale.setBackgroundResource(R.drawable.user_bg_gender_normal);
        RadioButton rbMale = getBinding().rbMale;
        Intrinsics.checkNotNullExpressionValue(rbMale, "binding.rbMale");
        rbMale.setChecked(false);
    }

    @Override
    public void loadData() {
    }

    // action 0 picks female, action 1 picks male
    public static final class GenderClickListener implements View.OnClickListener {
        /**
         * Picks which branch onClick runs; only 0 and 1 are handled.
         */
        public final int action;
        /**
         * The fragment to update, held as Object and cast back to UserGenderFragment in onClick.
         */
        public final Object target;

        public GenderClickListener(int i, Object obj) {
            this.action = i;
            this.target = obj;
        }

        @Override
        public final void onClick(View view) {
            int i = this.action;
            // Example: btnMale was built with action 1, so a tap calls setGenderSelection(1),
            // which stores 1 and selects the male card.
            if (i == 0) {
                ((UserGenderFragment) this.target).setGenderSelection(2);
            } else if (i == 1) {
                ((UserGenderFragment) this.target).setGenderSelection(1);
            } else {
                // Any other action throws a NullPointerException; initView only constructs 0 and
                // 1.
                throw null;
            }
        }
    }

    // action 0 goes back, action 1 goes on to the birthday page
    public static final class NavigationClickHandler extends Lambda implements Function1 {
        /**
         * 0 means back and 1 means next; the value is fixed when initView creates the handler.
         */
        public final int action;
        public final Object target;

        public NavigationClickHandler(int i, Object obj) {
            super(1);
            this.action = i;
            this.target = obj;
        }

        @Override
        public final Object invoke(Object obj) {
            int i = this.action;
            if (i == 0) {
                // The clicked view is only checked for null and is not otherwise used.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                UserGenderFragment userGenderFragment = (UserGenderFragment) this.target;
                Intrinsics.checkNotNullParameter(userGenderFragment, "fragment");
                FragmentKt.findNavController(userGenderFragment).popBackStack();
            } else if (i == 1) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                UserGenderFragment userGenderFragment = (UserGenderFragment) this.target;
                Intrinsics.checkNotNullParameter(userGenderFragment, "fragment");
                // This page is popped before navigating, so the birthday page replaces it on the
                // back stack and going back from there skips the gender page. The gender is
                // already in the request info because each tap stores it.
                FragmentKt.findNavController(userGenderFragment).popBackStack();
                FragmentKt.findNavController(userGenderFragment).navigate(R.id.userBirth, null, null);
            } else {
                throw null;
            }
            // Function1 needs a return value; Unit stands for no result.
            return Unit.INSTANCE;
        }
    }

    public static final class ViewModelProvider extends Lambda<Object> implements Function0<Object> {
        public final Fragment fragment;
        public final Function0 ownerProvider;

        /**
         * Only the fragment and the owner provider are kept; invoke looks up the view model with
         * the fragment's activity as owner.
         */
        public ViewModelProvider(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, Function0 ownerProvider, Function0 parameters) {
            super(0);
            this.fragment = fragment;
            this.ownerProvider = ownerProvider;
        }

        @Override
        public final Object invoke() {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // the lazy view model must first be read while the fragment is attached, as it is in
            // initView.
            return ServiceLocator.getViewModel(this.fragment.requireActivity(), null, Reflection.getOrCreateKotlinClass(UserInfoViewModel.class), null);
        }
    }

    public static final class BindingInflater extends Lambda<FragmentUserGenderBinding> implements Function0<FragmentUserGenderBinding> {
        public final ViewBindingHost host;

        public BindingInflater(ViewBindingHost fragmentHost) {
            super(0);
            this.host = fragmentHost;
        }

        @Override
        public final FragmentUserGenderBinding invoke() {
            // Inflated with no parent and not attached to one; the root is cast to FrameLayout
            // below, so the layout's root must be a FrameLayout.
            View view = this.host.viewBindingLayoutInflater().inflate(R.layout.fragment_user_gender, null, false);
            // id always holds the id of the view being looked up, so if a lookup returns null the
            // exception names the exact missing view.
            int id = R.id.btn_female;
            // Lookups run in order and each needs the previous one to succeed, so the first
            // missing view jumps straight to the exception with id still set to it. If iv_male is
            // absent, id is R.id.iv_male and the later views are never searched.
            LinearLayout btnFemale = view.findViewById(R.id.btn_female);
            if (btnFemale != null) {
                id = R.id.btn_male;
                LinearLayout btnMale = view.findViewById(R.id.btn_male);
                if (btnMale != null) {
                    id = R.id.btn_next;
                    AppCompatButton btnNext = view.findViewById(R.id.btn_next);
                    if (btnNext != null) {
                        id = R.id.iv_female;
                        AppCompatImageView ivFemale = view.findViewById(R.id.iv_female);
                        if (ivFemale != null) {
                            id = R.id.iv_male;
                            AppCompatImageView ivMale = view.findViewById(R.id.iv_male);
                            if (ivMale != null) {
                                id = R.id.rb_female;
                                RadioButton rbFemale = view.findViewById(R.id.rb_female);
                                if (rbFemale != null) {
                                    id = R.id.rb_male;
                                    RadioButton rbMale = view.findViewById(R.id.rb_male);
                                    if (rbMale != null) {
                                        id = R.id.tbl_title_bar;
                                        TitleBarLayout tblTitleBar = view.findViewById(R.id.tbl_title_bar);
                                        if (tblTitleBar != null) {
                                            id = R.id.tv_tips;
                                            AppCompatTextView tvTips = view.findViewById(R.id.tv_tips);
                                            if (tvTips != null) {
                                                // All nine child views were found, so the binding is
                                                // built from the root plus each view in lookup
                                                // order.
                                                return new FragmentUserGenderBinding((FrameLayout) view, btnFemale, btnMale, btnNext, ivFemale, ivMale, rbFemale, rbMale, tblTitleBar, tvTips);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName returns the full package:type/entry name, so the message names the
            // exact missing id; this path never returns a binding.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }
}
