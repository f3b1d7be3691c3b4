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


/**
 * Birthday step of profile setup; birthCalendar holds the selected date and is pushed to the view
 * model on every change.
 */
public final class UserBirthFragment extends BaseAccountFragment {
    public static final KProperty[] bindingProperties;
    public final Calendar birthCalendar = Calendar.getInstance();
    public final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty(new UserBirthFragment$binding$2(this));
    public final Lazy viewModel;

    static {
        PropertyReference1Impl property = new PropertyReference1Impl(UserBirthFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentUserBirthBinding;", 0);
        bindingProperties = new KProperty[]{Reflection.property1(property)};
    }

    public UserBirthFragment() {
        // NONE mode skips locking, so the view model must be read only from the main thread.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new UserBirthFragment$viewModel$2(this, null, null, null));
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
        // Gender code 1 gives the boy wording; any other value, including unset, gives the girl
        // wording.
        if (getViewModel().getUserInfo().getGender() == 1) {
            gender = "男孩";
        } else {
            gender = "女孩";
        }
        getViewModel().tipsPrefix.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                String prefix = (String) value;
                // The gender word captured when the view was set up is appended to each new
                // prefix.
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
                // The pattern is built without a locale, so the default locale applies; parse
                // accepts a date like "2008-05-17".
                parsed = new SimpleDateFormat("yyyy-MM-dd").parse(birth);
            } catch (Throwable th) {
                parsed = ResultKt.createFailure(th);
            }
            // An unparsable birth date falls back to today.
            if (parsed instanceof Result.Failure) {
                parsed = new Date();
            }
            calendar.setTime((Date) parsed);
        } else {
            Calendar calendar2 = this.birthCalendar;
            // Field 1 is Calendar.YEAR: with no stored birth date, the default is today twelve
            // years ago.
            calendar2.set(1, calendar2.get(1) - 12);
        }
        // The initial date is reported before the picker opens, so the view model holds a value
        // even if the user changes nothing.
        getViewModel().onBirthChanged(this.birthCalendar);
        // Caps the picker at the present moment, so future birth dates cannot be chosen.
        getBinding().datePicker.setMaxDate(System.currentTimeMillis());
        // Fields 1, 2 and 5 are YEAR, MONTH (0-based) and DAY_OF_MONTH, matching DatePicker's
        // arguments.
        getBinding().datePicker.init(this.birthCalendar.get(1), this.birthCalendar.get(2), this.birthCalendar.get(5), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker picker, int year, int month, int dayOfMonth) {
                UserBirthFragment.this.birthCalendar.set(1, year);
                UserBirthFragment.this.birthCalendar.set(2, month);
                UserBirthFragment.this.birthCalendar.set(5, dayOfMonth);
                UserBirthFragment.this.getViewModel().onBirthChanged(UserBirthFragment.this.birthCalendar);
            }
        });
        getBinding().tblTitleBar.setOnBackClickedListener(new UserBirthFragment$NavigationAction(0, this));
        AppCompatButton appCompatButton = getBinding().btnNext;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "binding.btnNext");
        ViewExtKt.clickWithTrigger(appCompatButton, 0, new UserBirthFragment$NavigationAction(1, this), 1);
    }

    @Override
    public String getPageTitle() {
        return "完善资料：生日";
    }

    public void onSetupComplete() {
    }
}
