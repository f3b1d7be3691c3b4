/*
 * Turns a click on the register page into either leaving the page or a registration attempt,
 * chosen by the id given at construction; the fragment is held untyped and cast back on each
 * click. The register path checks connectivity, then the account number, then the password format,
 * stopping at the first failure, and only then asks the view model to register and records an
 * analytics event.
 */
package com.meta.box.ui.register;

import androidx.navigation.fragment.FragmentKt;

import com.meta.analytics.Analytics;
import analytics.core.event.model.AnalyticsEvent;
import com.meta.box.function.analytics.AnalyticsEvents;
import com.meta.box.util.NetworkMonitor;
import com.meta.box.util.extension.CoroutineUtils;
import com.telriro.show.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Click handler shared by two buttons: id 0 closes the page, id 1 submits the registration.
public final class ClickHandler extends Lambda implements Function1 {
    public final int id;
    public final Object registerFragment;

    public ClickHandler(int id, Object registerFragment) {
        super(1);
        this.id = id;
        this.registerFragment = registerFragment;
    }

    @Override
    public final Object invoke(Object view) {
        int id = this.id;
        RegisterFragment fragment = (RegisterFragment) this.registerFragment;
        if (id != 0) {
            if (id == 1) {
                if (!NetworkMonitor.AuthState.isConnected()) {
                    CoroutineUtils.toastRes(fragment, R.string.net_unavailable);
                } else if (fragment.getViewModel().isAccountNumberEnable(fragment.getBinding().tvMetaNumber.getText().toString())) {
                    if (!fragment.getViewModel().isAccountPasswordEnable(String.valueOf(fragment.getBinding().inputPassword.getText()))) {
                        CoroutineUtils.toastRes(fragment, R.string.password_format_error);
                    } else {
                        // Registration uses the same displayed number and password text that were
                        // just validated.
                        fragment.getViewModel().registerByAccountAndPassword(fragment.getBinding().tvMetaNumber.getText().toString(), String.valueOf(fragment.getBinding().inputPassword.getText()));
                        AnalyticsEvents analyticsEvents = AnalyticsEvents.INSTANCE;
                        AnalyticsEvent event = AnalyticsEvents.REGISTER_ACCOUNT_CLICK;
                        Analytics.INSTANCE.trackEvent(event).send();
                    }
                }
                return Unit.INSTANCE;
            }
            throw null;
        }
        // Id 0 backs out of the register page by popping the navigation stack.
        FragmentKt.findNavController(fragment).popBackStack();
        return Unit.INSTANCE;
    }
}
