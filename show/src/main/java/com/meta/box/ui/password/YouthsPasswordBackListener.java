package com.meta.box.ui.password;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.meta.box.ui.youthslimit.YouthsPasswordFragment;

/** The youths password screen's back button: leaves the screen. */
public final class YouthsPasswordBackListener implements View.OnClickListener {
    private final YouthsPasswordFragment fragment;

    public YouthsPasswordBackListener(YouthsPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FragmentKt.findNavController(fragment).popBackStack();
    }
}
