package com.meta.box.ui.youthslimit;

import android.view.View;

import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.data.interactor.CommentService;
import com.meta.box.data.interactor.YouthsLimitInteractor;
import com.meta.box.ui.password.YouthsPasswordInputCallback;
import com.meta.box.util.extension.CoroutineUtils;
import com.telriro.show.R;

import org.koin.core.context.GlobalContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * The youths password screen: 0 (the cover over the boxes) brings up the keyboard, 1 submits the
 * four digits. Type "0" sets the password and turns youths mode on; "2" turns it off when the
 * password matches; "3" checks the old password, then asks for the new one (type "0").
 */
public final class YouthsPasswordClickAction implements Function1<View, Unit> {
    private final int action;
    private final YouthsPasswordFragment fragment;

    public YouthsPasswordClickAction(int action, YouthsPasswordFragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View view) {
        if (action == 0) {
            fragment.getBinding().passwordLayout.focusInput();
            return Unit.INSTANCE;
        }
        String password = fragment.password;
        if (password.length() != YouthsPasswordInputCallback.PASSWORD_LENGTH) {
            CoroutineUtils.showToast(fragment, R.string.youths_password_input_tip);
            return Unit.INSTANCE;
        }
        CommentService.YouthsStatus status = fragment.getYouthsManager().getYouthsStatus();
        YouthsLimitInteractor limit = (YouthsLimitInteractor) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(YouthsLimitInteractor.class), null, null);
        switch (fragment.type) {
            case "0":
                status.savePassword(password);
                limit.setLimitStatus(true);
                CoroutineUtils.showToast(fragment, R.string.youths_pattern_opened);
                FragmentKt.findNavController(fragment).popBackStack();
                break;
            case "2":
                if (password.equals(status.password())) {
                    limit.setLimitStatus(false);
                    CoroutineUtils.showToast(fragment, R.string.youths_pattern_closed);
                    FragmentKt.findNavController(fragment).popBackStack();
                } else {
                    wrongPassword();
                }
                break;
            case "3":
                if (password.equals(status.password())) {
                    NavOptions replace = new NavOptions.Builder().setPopUpTo(R.id.youths_password_fragment, true).build();
                    FragmentKt.findNavController(fragment).navigate(R.id.youths_password_fragment, new YouthsPasswordFragmentArgs("0").toBundle(), replace);
                } else {
                    wrongPassword();
                }
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    private void wrongPassword() {
        CoroutineUtils.showToast(fragment, R.string.youths_password_wrong);
        fragment.getBinding().passwordLayout.clearPassword();
    }
}
