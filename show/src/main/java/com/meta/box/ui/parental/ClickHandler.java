/*
 * Turns a click on the parental login dialog into one of three actions chosen by the type code,
 * acting on the dialog passed as target. The quit and login branches both clear
 * ParentalModelLoginDialog.isShowing, dismiss the dialog with state loss allowed, and send a
 * PARENTAL_MODEL_LOGIN_DIALOG analytics event whose status names the button pressed. The quit
 * branch also finishes the host activity. The login branch navigates to the login destination with
 * a bundle built from LoginFragmentArgs.
 */
package com.meta.box.ui.parental;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.meta.analytics.Analytics;
import analytics.core.event.model.AnalyticsEvent;
import analytics.event.AnalyticsEventBuilder;
import com.meta.box.function.analytics.AnalyticsEvents;
import com.meta.box.data.model.LoginSource;
import com.meta.box.ui.login.LoginFragmentArgs;
import com.telriro.show.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click actions of the dialog: 0 quits the game, 1 opens the login screen, 2 does nothing.
 */
public final class ClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * Selects the branch in invoke; the dialog's init creates one handler for each of the three
     * codes.
     */
    public final int type;
    /**
     * Cast to ParentalModelLoginDialog in the quit and login branches; the do-nothing branch never
     * reads it.
     */
    public final Object target;

    public ClickHandler(int type, Object target) {
        super(1);
        this.type = type;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(View view) {
        int i = this.type;
        // Loop counter for the analytics loop of whichever branch runs; that loop body runs once
        // and adds a single status pair.
        int i2 = 0;
        if (i == 0) {
            Activity activity = ((ParentalModelLoginDialog) this.target).getActivity();
            if (activity != null) {
                // Skipped when the dialog is already detached and getActivity returns null.
                activity.finish();
            }
            ParentalModelLoginDialog.isShowing = false;
            ((ParentalModelLoginDialog) this.target).dismissAllowingStateLoss();
            AnalyticsEvents analyticsEvents = AnalyticsEvents.INSTANCE;
            AnalyticsEvent analyticsEvent = AnalyticsEvents.PARENTAL_MODEL_LOGIN_DIALOG;
            AnalyticsEventBuilder builder = Analytics.INSTANCE.newEvent(analyticsEvent);
            while (i2 < 1) {
                Pair<String, ? extends Object> pair = new Pair<>("status", "quit_game_click");
                builder.put(pair.getFirst(), pair.getSecond());
                i2++;
            }
            builder.send();
            return Unit.INSTANCE;
        }
        if (i != 1) {
            if (i != 2) {
                throw null;
            }
            return Unit.INSTANCE;
        }
        ParentalModelLoginDialog parentalModelLoginDialog = (ParentalModelLoginDialog) this.target;
        LoginSource loginSource = LoginSource.PARENTAL_LOGIN_DIALOG;
        // Default-argument masks of the inlined login navigation.
        int navigationId = (6 & 2) != 0 ? R.id.main : 0;
        LoginSource loginSource2 = (6 & 8) != 0 ? LoginSource.OTHER : loginSource;
        Bundle bundle = new LoginFragmentArgs((String) null, navigationId, loginSource2).toBundle();
        Bundle bundle3 = (8 & 4) != 0 ? null : bundle;
        FragmentKt.findNavController(parentalModelLoginDialog).navigate(R.id.login, bundle3, null);
        ParentalModelLoginDialog.isShowing = false;
        ((ParentalModelLoginDialog) this.target).dismissAllowingStateLoss();
        AnalyticsEvents analyticsEvents2 = AnalyticsEvents.INSTANCE;
        AnalyticsEvent analyticsEvent2 = AnalyticsEvents.PARENTAL_MODEL_LOGIN_DIALOG;
        AnalyticsEventBuilder builder2 = Analytics.INSTANCE.newEvent(analyticsEvent2);
        while (i2 < 1) {
            Pair<String, ? extends Object> pair2 = new Pair<>("status", "go_login_click");
            builder2.put(pair2.getFirst(), pair2.getSecond());
            i2++;
        }
        builder2.send();
        return Unit.INSTANCE;
    }
}
