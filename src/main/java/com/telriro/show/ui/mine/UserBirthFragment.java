/*
 * Birth-date screen reached from the gender screen. initView fills a Calendar from the stored
 * birth, or from twelve years before now, and shows it in a DatePicker capped at the current time.
 * Every picked date is written back through updateBirth. The UserViewModel comes from the
 * birthViewModel Lazy. A tips observer adds a gender label to each tip string. The next button
 * navigates to the userName destination.
 */
package com.telriro.show.ui.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import b.a.c.ClickDebouncer;
import com.telriro.show.ui.base.BaseBindingFragment;
import b.c.a.a.h.BirthBackClickAction;
import b.c.a.a.h.UserViewModel;
import b.c.a.d.BirthBinding;
import b.c.a.d.TitleBarBinding;
import b.c.a.f.b.NavigationHelper;
import b.c.a.g.DateFormatHolder;

import b.m.a.b_2;

import com.telriro.show.R;

import java.util.Calendar;
import java.util.Date;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UserBirthFragment extends BaseBindingFragment {

    /**
     * BirthViewModelLazy supplies the value. getBirthViewModel casts it to UserViewModel, and
     * every use in this class goes through that getter.
     */
    public final Lazy birthViewModel = b_2.R(LazyThreadSafetyMode.NONE, new BirthViewModelLazy(this, null, p.c.b.a.e.a.b, null));

    public final UserViewModel getBirthViewModel() {
        return (UserViewModel) this.birthViewModel.getValue();
    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * Holds the date being edited. initView fills it, and the picker listener changes it in place,
     * so the same Calendar object is passed to updateBirth on every call.
     */
    public final Calendar calendar = Calendar.getInstance();


    /**
     * The order matters: the calendar must be filled before its year, month and day are read to
     * initialise the picker. It is also pushed to the view model once before the picker exists.
     */
    @Override
    public void initView() {

        TitleBarBinding titleBar = ((BirthBinding) binding).titleBar;
        ImageView backButton = titleBar.btnBack;
        Intrinsics.checkNotNullExpressionValue(backButton, "binding.titleBar.btnBack");

        // The back icon gets a debounced listener that runs BirthBackClickAction with this
        // fragment.
        ClickDebouncer.setOnSingleClickListener(backButton, 0, new BirthBackClickAction(this), 1);


        TitleBarBinding titleBarBinding = ((BirthBinding) binding).titleBar;
        TextView titleView = titleBarBinding.title;
        titleView.setText(R.string.user_title_birth);

        // The label is fixed once per initView call: gender 1 picks the first literal, and every
        // other value picks the second. A gender change made later does not reach the tips text
        // until initView runs again.
        String Gender = getBirthViewModel().userInfo().getGender() == 1 ? "男孩" : "女孩";

        // Tied to the view lifecycle owner, so the observer stops with the current view and is
        // registered again when a new view is built.
        getBirthViewModel().tips.observe(getViewLifecycleOwner(), (Observer) new Observer() {
            @Override
            public void onChanged(Object value) {
                String it = (String) value;
                TextView textView = ((BirthBinding) binding).tvTips;
                // A null tip still produces text, because Java string concatenation turns null
                // into "null" before the label.
                textView.setText(it + Gender);
            }
        });

//日期处理
        String birth = getBirthViewModel().userInfo().getBirth();
        // A stored birth is parsed with DateFormatHolder.dateFormat. With no stored birth, the
        // default is twelve years before the current date.
        if (birth != null) {
            // falls back to the current date when the stored birth can't be parsed
            Date date;
            // Any Throwable from parsing, such as unparsable text, leaves the picker on today's
            // date instead of failing the screen.
            try {
                date = DateFormatHolder.dateFormat.parse(birth);
            } catch (Throwable e) {
                date = new Date();
            }
            this.calendar.setTime(date);
        } else {
            // Only the year moves. Example: year N becomes N minus 12, and the month and day stay
            // those of the current date.
            this.calendar.set(Calendar.YEAR, this.calendar.get(Calendar.YEAR) - 12);
        }
        // Writing the starting value here means the view model holds a birth even if the user
        // never touches the picker.
        this.getBirthViewModel().updateBirth(this.calendar);


        // Calendar.MONTH is zero-based, which matches the month argument of DatePicker.init. For
        // example, March is passed as 2.
        int year = this.calendar.get(Calendar.YEAR);
        int month = this.calendar.get(Calendar.MONTH);
        int day = this.calendar.get(Calendar.DAY_OF_MONTH);

        DatePicker datePicker = ((BirthBinding) binding).datePicker;
        Intrinsics.checkNotNullExpressionValue(datePicker, "binding.datePicker");
        // Setting the maximum to the current time blocks the picker from choosing a future date.
        datePicker.setMaxDate(System.currentTimeMillis());
        ((BirthBinding) binding).datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public final void onDateChanged(DatePicker picker, int selectedYear, int monthOfYear, int dayOfMonth) {
                // The picker's month is also zero-based, so the three values are copied into the
                // Calendar unchanged before each updateBirth call.
                calendar.set(Calendar.YEAR, selectedYear);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                UserViewModel birthViewModel = getBirthViewModel();
                birthViewModel.updateBirth(calendar);

            }
        });


        AppCompatButton nextBtn = ((BirthBinding) binding).btnNext;
        Intrinsics.checkNotNullExpressionValue(nextBtn, "binding.btnNext");
        // The next button is debounced. On click it attaches this fragment to the shared
        // NavigationHelper instance and then navigates to R.id.userName.
        ClickDebouncer.setOnSingleClickListener(nextBtn, 0, new Function1() {

            public final Object invoke(Object it) {
                Intrinsics.checkNotNullParameter(((View) it), "it");
                NavigationHelper navigator = NavigationHelper.instance;
                navigator.attach(UserBirthFragment.this);

                Fragment fragemnt = UserBirthFragment.this;
                Intrinsics.checkNotNullParameter(((Fragment) fragemnt), "fragment");
                NavigationHelper.navigate(navigator, ((Fragment) fragemnt), R.id.userName, null, null, 12);
                return (Object) Unit.INSTANCE;
            }
        }, 1);

    }

    /**
     * The layout is inflated against the container without being attached to it. The required
     * views are then checked in order, and missingId records the one being looked up.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = getLayoutInflater().inflate(R.layout.fragment_user_birth, container, false);
        // remembers which view is being looked up, for the error message
        int missingId = R.id.btn_next;
        AppCompatButton btnNext = (AppCompatButton) view.findViewById(R.id.btn_next);
        if (btnNext != null) {
            missingId = R.id.date_picker;
            DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);
            if (datePicker != null) {
                missingId = R.id.title_bar;
                View titleBarView = view.findViewById(R.id.title_bar);
                if (titleBarView != null) {
                    // The title bar is an included layout, so its own binding is built from the
                    // found view with TitleBarBinding.bind.
                    TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
                    missingId = R.id.tv_tips;
                    AppCompatTextView tvTips = (AppCompatTextView) view.findViewById(R.id.tv_tips);
                    if (tvTips != null) {
                        // The root must be a FrameLayout, or this cast throws ClassCastException.
                        BirthBinding binding = new BirthBinding((FrameLayout) view, btnNext, datePicker, titleBar, tvTips);
                        Intrinsics.checkNotNullExpressionValue(binding, "FragmentUserBirthBinding\u2026flater, container, false)");
                        return binding;
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId still holds that view's ID, so the
        // message names the first view that is absent.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void release() {

    }

}
