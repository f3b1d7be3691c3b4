/*
 * Birth-date step of profile setup, backed by a UserInfoViewModel that is looked up with the host
 * activity as owner. initView seeds one Calendar from the stored birth string, or from twelve
 * years before now, and sends it to the view model. The DatePicker then starts from that Calendar.
 * Each date change writes back into the same Calendar and calls onBirthChanged again. The tips
 * text joins a prefix observed from the view model with a gender suffix chosen once. Back pops
 * this page, while Next pops it and opens the name page.
 */
package com.meta.box.ui.login;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import android.annotation.SuppressLint;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;

import com.meta.box.util.property.LifecycleViewBindingProperty;

import com.meta.box.ui.base.BaseAccountFragment;
import com.meta.box.ui.userinfo.UserInfoViewModel;
import com.meta.box.databinding.FragmentUserBirthBinding;
import com.common.ext.ViewExtKt;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import kotlin.Result;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.view.View;
import androidx.navigation.fragment.FragmentKt;
import com.telriro.show.R;
import kotlin.jvm.functions.Function0;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import com.meta.box.ui.view.TitleBarLayout;
import com.meta.box.util.binding.ViewBindingHost;
import androidx.fragment.app.Fragment;
import app.di.inject.ServiceLocator;


public final class UserBirthFragment extends BaseAccountFragment {
    public static final KProperty[] bindingProperties;
    /**
     * Created at the current moment and then overwritten in initView; the same instance goes to
     * onBirthChanged on every change.
     */
    public final Calendar birthCalendar = Calendar.getInstance();
    /**
     * Builds FragmentUserBirthBinding on first access by running BindingInflater.
     */
    public final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty(new BindingInflater(this));
    /**
     * The NONE mode adds no locking, so the first access is expected on a single thread.
     */
    public final Lazy viewModel;

    static {
        PropertyReference1Impl property = new PropertyReference1Impl(UserBirthFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentUserBirthBinding;", 0);
        // Element 0 is the property key passed to the binding delegate in getBinding.
        bindingProperties = new KProperty[]{Reflection.property1(property)};
    }

    public UserBirthFragment() {
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProvider(this, null, null, null));
    }

    @Override
    public FragmentUserBirthBinding getBinding() {
        return (FragmentUserBirthBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public final UserInfoViewModel getViewModel() {
        return (UserInfoViewModel) this.viewModel.getValue();
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void initView() {
        String gender;
        // Gender code 1 picks the first suffix and every other value picks the second. The suffix
        // is fixed here, so a later gender change does not update the tips.
        if (getViewModel().getUserInfo().getGender() == 1) {
            gender = "男孩";
        } else {
            gender = "女孩";
        }
        getViewModel().tipsPrefix.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                String prefix = (String) value;
                // Each new prefix replaces the whole tips text with that prefix followed by the
                // gender suffix.
                UserBirthFragment.this.getBinding().tvTips.setText(prefix + gender);
            }
        });
        String birth = getViewModel().getUserInfo().getBirth();
        if (birth != null) {
            Calendar calendar = this.birthCalendar;
            Objects.requireNonNull(getViewModel());
            Intrinsics.checkNotNullParameter(birth, "str");
            Object parsed;
            try {
                // Parsing uses the yyyy-MM-dd pattern, so "2010-03-05" gives 5 March 2010.
                parsed = new SimpleDateFormat("yyyy-MM-dd").parse(birth);
            } catch (Throwable th) {
                parsed = ResultKt.createFailure(th);
            }
            // An unparsable birth date falls back to today.
            if (parsed instanceof Result.Failure) {
                parsed = new Date();
            }
            // Day, month and year come from the parsed date, and so does the time of day, which is
            // midnight for a parsed date.
            calendar.setTime((Date) parsed);
        } else {
            Calendar birthCalendar = this.birthCalendar;
            // With no stored birth date, the default is today twelve
            // years ago.
            birthCalendar.set(Calendar.YEAR, birthCalendar.get(Calendar.YEAR) - 12);
        }
        // The view model gets the starting date before the user touches the picker, so an
        // untouched page still has a value.
        getViewModel().onBirthChanged(this.birthCalendar);
        // Setting the maximum to now stops the picker from choosing a future date.
        getBinding().datePicker.setMaxDate(System.currentTimeMillis());
        // MONTH is 0-based, as DatePicker's month argument is.
        getBinding().datePicker.init(this.birthCalendar.get(Calendar.YEAR), this.birthCalendar.get(Calendar.MONTH), this.birthCalendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker picker, int year, int month, int dayOfMonth) {
                // The three fields are written before onBirthChanged is called, so the view model
                // sees the complete new date.
                UserBirthFragment.this.birthCalendar.set(Calendar.YEAR, year);
                UserBirthFragment.this.birthCalendar.set(Calendar.MONTH, month);
                UserBirthFragment.this.birthCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                UserBirthFragment.this.getViewModel().onBirthChanged(UserBirthFragment.this.birthCalendar);
            }
        });
        // Action 0 only pops this page.
        getBinding().tblTitleBar.setOnBackClickedListener(new NavigationAction(0, this));
        AppCompatButton btnNext = getBinding().btnNext;
        Intrinsics.checkNotNullExpressionValue(btnNext, "binding.btnNext");
        // Action 1 moves forward to the name page.
        ViewExtKt.clickWithTrigger(btnNext, 0, new NavigationAction(1, this), 1);
    }

    @Override
    public String getPageTitle() {
        return "完善资料：生日";
    }

    public void onSetupComplete() {
    }

    // Click action of the birth page: 0 goes back, 1 goes back and then opens the name page.
    public static final class NavigationAction extends Lambda implements Function1 {
        public final int action;
        public final Object target;

        @Override
        public final Object invoke(Object view) {
            int current = action;
            if (current != 0) {
                if (current != 1) {
                    throw null;
                }
                Intrinsics.checkNotNullParameter((View) view, "it");
                UserBirthFragment fragment = (UserBirthFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                // Popping first takes the birth page off the back stack, so userName is pushed
                // where the birth page was and back from it skips this page.
                FragmentKt.findNavController(fragment).popBackStack();
                UserBirthFragment fragment1 = (UserBirthFragment) target;
                Intrinsics.checkNotNullParameter(fragment1, "fragment");
                Intrinsics.checkNotNullParameter(fragment1, "fragment");
                FragmentKt.findNavController(fragment1).navigate(R.id.userName, null, null);
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter((View) view, "it");
            UserBirthFragment fragment = (UserBirthFragment) target;
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            FragmentKt.findNavController(fragment).popBackStack();
            return Unit.INSTANCE;
        }

        public NavigationAction(int action, Object target) {
            super(1);
            this.action = action;
            this.target = target;
        }
    }

    /**
     * Looks up four child views in order. id always names the view being looked up, so the
     * exception names the first missing one. The root is cast to FrameLayout.
     */
    public static final class BindingInflater extends Lambda implements Function0 {
        public final ViewBindingHost host;

        @Override
        public Object invoke() {
            View view = host.viewBindingLayoutInflater().inflate(R.layout.fragment_user_birth, null, false);
            int id = R.id.btn_next;
            AppCompatButton btnNext = view.findViewById(R.id.btn_next);
            if (btnNext != null) {
                id = R.id.date_picker;
                DatePicker datePicker = view.findViewById(R.id.date_picker);
                if (datePicker != null) {
                    id = R.id.tbl_title_bar;
                    TitleBarLayout tblTitleBar = view.findViewById(R.id.tbl_title_bar);
                    if (tblTitleBar != null) {
                        id = R.id.tv_tips;
                        AppCompatTextView tvTips = view.findViewById(R.id.tv_tips);
                        if (tvTips != null) {
                            return new FragmentUserBirthBinding((FrameLayout) view, btnNext, datePicker, tblTitleBar, tvTips);
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            // The message carries the resource name of the first required view that was not found.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public BindingInflater(ViewBindingHost host) {
            super(0);
            this.host = host;
        }
    }

    /**
     * Lazy provider of UserInfoViewModel for the fragment; the qualifier, parameters and owner
     * arguments are ignored.
     */
    public static final class ViewModelProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public Object invoke() {
            // The host activity, not this fragment, is passed as the view model owner, and
            // requireActivity throws if the fragment is not attached.
            return ServiceLocator.getViewModel(fragment.requireActivity(), null, Reflection.getOrCreateKotlinClass(UserInfoViewModel.class), null);
        }

        public ViewModelProvider(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters, Function0 owner) {
            super(0);
            this.fragment = fragment;
        }
    }
}
