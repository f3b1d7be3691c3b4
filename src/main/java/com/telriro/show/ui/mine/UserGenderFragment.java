/*
 * Gender screen that comes before the birth screen. initView shows the stored gender through
 * updateGender and wires both gender buttons to GenderClickListener. The next button navigates to
 * userBirth. updateGender writes the chosen code into the UserViewModel's user info and mirrors it
 * in two image backgrounds and two radio buttons. Code 1 selects male and any other code selects
 * female, the same split UserBirthFragment uses for its tips label.
 */
package com.telriro.show.ui.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import b.a.c.ClickDebouncer;
import com.telriro.show.ui.base.BaseBindingFragment;
import b.c.a.a.h.GenderBackClickAction;
import b.c.a.a.h.UserViewModel;
import b.c.a.d.GenderBinding;
import b.c.a.d.TitleBarBinding;
import b.c.a.f.b.NavigationHelper;

import b.m.a.b_2;

import com.telriro.show.R;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UserGenderFragment extends BaseBindingFragment {

    /**
     * GenderViewModelLazy supplies the value, and each use here casts getValue() to UserViewModel.
     */
    public final Lazy genderViewModel = b_2.R(LazyThreadSafetyMode.NONE, new GenderViewModelLazy(this, null, p.c.b.a.e.a.b, null));

    public static final int DEFAULT_INDEX = 0;


    /**
     * The binding must already exist, because updateGender and the listeners below all read views
     * from it.
     */
    @Override
    public void initView() {
        //toolbar
        TitleBarBinding titleBar = ((GenderBinding) binding).titleBar;
        ImageView backButton = titleBar.btnBack;
        Intrinsics.checkNotNullExpressionValue(backButton, "binding.titleBar.btnBack");

        // The back icon gets a debounced listener that runs GenderBackClickAction with this
        // fragment.
        ClickDebouncer.setOnSingleClickListener(backButton, 0, new GenderBackClickAction(this), 1);

        TitleBarBinding titleBarBinding = ((GenderBinding) binding).titleBar;
        TextView titleView = titleBarBinding.title;
        titleView.setText(R.string.user_title_gender);

        // Redraws the stored gender and writes the same value back. Example: a stored 0 shows
        // female as selected and stays 0 in user info until a button click sets it to 2. The two
        // listeners set just below use index 0 for the female button and index 1 for the male
        // button.
        updateGender(((UserViewModel) genderViewModel.getValue()).userInfo().getGender());


        ((GenderBinding) binding).btnFemale.setOnClickListener(new GenderClickListener(0, this));
        ((GenderBinding) binding).btnMale.setOnClickListener(new GenderClickListener(1, this));


        AppCompatButton nextBtn = ((GenderBinding) binding).btnNext;
        Intrinsics.checkNotNullExpressionValue(nextBtn, "binding.btnNext");
        // The next button is debounced. On click it attaches this fragment to
        // NavigationHelper.instance and navigates to R.id.userBirth. Whatever updateGender last
        // wrote is the gender the birth screen reads.
        ClickDebouncer.setOnSingleClickListener(nextBtn, 0, new Function1() {

            public final Object invoke(Object it) {
                Intrinsics.checkNotNullParameter(((View) it), "it");
                NavigationHelper navigator = NavigationHelper.instance;
                navigator.attach(UserGenderFragment.this);

                Fragment fragemnt = UserGenderFragment.this;
                Intrinsics.checkNotNullParameter(((Fragment) fragemnt), "fragment");
                NavigationHelper.navigate(navigator, ((Fragment) fragemnt), R.id.userBirth, null, null, 12);
                return (Object) Unit.INSTANCE;
            }
        }, 1);


    }

    @Override
    public void release() {
    }

    /**
     * The layout is inflated against the container without being attached to it. Nine views are
     * looked up in order, and missingId advances before each lookup.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = getLayoutInflater().inflate(R.layout.fragment_user_gender, container, false);
        // remembers which view is being looked up, for the error message
        int missingId = R.id.btn_female;
        LinearLayout btnFemale = (LinearLayout) view.findViewById(R.id.btn_female);
        if (btnFemale != null) {
            missingId = R.id.btn_male;
            LinearLayout btnMale = (LinearLayout) view.findViewById(R.id.btn_male);
            if (btnMale != null) {
                missingId = R.id.btn_next;
                AppCompatButton btnNext = (AppCompatButton) view.findViewById(R.id.btn_next);
                if (btnNext != null) {
                    missingId = R.id.iv_female;
                    AppCompatImageView ivFemale = (AppCompatImageView) view.findViewById(R.id.iv_female);
                    if (ivFemale != null) {
                        missingId = R.id.iv_male;
                        AppCompatImageView ivMale = (AppCompatImageView) view.findViewById(R.id.iv_male);
                        if (ivMale != null) {
                            missingId = R.id.rb_female;
                            RadioButton rbFemale = (RadioButton) view.findViewById(R.id.rb_female);
                            if (rbFemale != null) {
                                missingId = R.id.rb_male;
                                RadioButton rbMale = (RadioButton) view.findViewById(R.id.rb_male);
                                if (rbMale != null) {
                                    missingId = R.id.title_bar;
                                    View titleBarView = view.findViewById(R.id.title_bar);
                                    if (titleBarView != null) {
                                        // The title bar is an included layout, so it gets its own
                                        // binding through TitleBarBinding.bind.
                                        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
                                        missingId = R.id.tv_tips;
                                        AppCompatTextView tvTips = (AppCompatTextView) view.findViewById(R.id.tv_tips);
                                        if (tvTips != null) {
                                            // The root is cast to FrameLayout, so any other root
                                            // type throws ClassCastException.
                                            GenderBinding binding = new GenderBinding((FrameLayout) view, btnFemale, btnMale, btnNext, ivFemale, ivMale,
                                                    rbFemale, rbMale, titleBar, tvTips);
                                            Intrinsics.checkNotNullExpressionValue(binding, "FragmentUserGenderBindin\u2026flater, container, false)");
                                            return binding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. Example: if btn_male is absent, missingId is
        // still R.id.btn_male, and the message names it.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Called from initView and from both gender buttons, so the binding must be set before it
     * runs. The value is stored as given, without checking its range.
     */
    public final void updateGender(int gender) {
        ((UserViewModel) this.genderViewModel.getValue()).userInfo().setGender(gender);
        // Only 1 counts as male: it gives the male image the select background and checks only
        // rbMale. Every other value, such as 0 or 2, gives the female side the select background
        // and checks only rbFemale, so exactly one radio button is checked after each call.
        if (gender == 1) {
            ((GenderBinding) binding).ivFemale.setBackgroundResource(R.drawable.user_bg_gender_normal);
            RadioButton radioButton = ((GenderBinding) binding).rbFemale;
            Intrinsics.checkNotNullExpressionValue(radioButton, "binding.rbFemale");
            radioButton.setChecked(false);
            ((GenderBinding) binding).ivMale.setBackgroundResource(R.drawable.user_bg_gender_select);
            RadioButton radioButton2 = ((GenderBinding) binding).rbMale;
            Intrinsics.checkNotNullExpressionValue(radioButton2, "binding.rbMale");
            radioButton2.setChecked(true);
        } else {
            ((GenderBinding) binding).ivFemale.setBackgroundResource(R.drawable.user_bg_gender_select);
            RadioButton radioButton3 = ((GenderBinding) binding).rbFemale;
            Intrinsics.checkNotNullExpressionValue(radioButton3, "binding.rbFemale");
            radioButton3.setChecked(true);
            ((GenderBinding) binding).ivMale.setBackgroundResource(R.drawable.user_bg_gender_normal);
            RadioButton radioButton4 = ((GenderBinding) binding).rbMale;
            Intrinsics.checkNotNullExpressionValue(radioButton4, "binding.rbMale");
            radioButton4.setChecked(false);
        }
    }

}
