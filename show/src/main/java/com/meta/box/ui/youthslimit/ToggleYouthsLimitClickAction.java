package com.meta.box.ui.youthslimit;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.meta.box.data.interactor.CommentService;
import com.telriro.show.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The youths mode screen's buttons: 0 changes the password (type "3"), 1 turns the mode off
 * (type "2", asks the password) or on (type "0", sets one), 2 goes back.
 */
public final class ToggleYouthsLimitClickAction implements Function1<View, Unit> {
    private final int action;
    private final ToggleYouthsLimitFragment fragment;

    public ToggleYouthsLimitClickAction(int action, ToggleYouthsLimitFragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View view) {
        if (action == 0) {
            openPassword("3");
        } else if (action == 1) {
            boolean isOpen = ((CommentService) fragment.youthsManager.getValue()).getYouthsStatus().cache();
            openPassword(isOpen ? "2" : "0");
        } else {
            FragmentKt.findNavController(fragment).popBackStack();
        }
        return Unit.INSTANCE;
    }

    private void openPassword(String type) {
        FragmentKt.findNavController(fragment).navigate(R.id.youths_password_fragment, new YouthsPasswordFragmentArgs(type).toBundle());
    }
}
