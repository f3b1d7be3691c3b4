/*
 * Handles the clicks wired up in YouthsLimitDialog.init, with one instance per button chosen by
 * index. Every branch first checks that the clicked object, cast to View, is not null, and most
 * branches log an analytics event. The enter branch navigates to the youth toggle screen. The
 * advice branch opens either the parental-mode home or customer service, depending on
 * ParentalChecker. Each handled branch ends by dismissing the dialog, which runs the dialog's
 * onDismiss and so stores today's shown flag.
 */
package com.meta.box.ui.youthslimit;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.data.model.kefu.CustomerServiceSource;
import com.meta.box.ui.parental.ParentalModelFragmentArgs;
import com.telriro.show.R;
import com.meta.analytics.Analytics;
import analytics.core.event.model.AnalyticsEvent;
import com.meta.box.function.analytics.AnalyticsEvents;
import com.meta.box.core.parental.ParentalChecker;
import com.meta.box.core.router.CustomerServiceRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ButtonClickHandler extends Lambda implements Function1 {
    /**
     * The owning YouthsLimitDialog; every branch casts it back to that type.
     */
    public final Object target;
    /**
     * Chosen by the dialog: 0 enter button, 1 "know" button, 2 blank space, 3 advice icon.
     */
    public final int index;

    public ButtonClickHandler(int i, Object obj) {
        super(1);
        this.index = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke(Object obj) {
        int i = this.index;
        // Logs the enter click, navigates to the youth toggle fragment through the dialog's nav
        // controller, then dismisses.
        if (i == 0) {
            Intrinsics.checkNotNullParameter((View) obj, "");
            AnalyticsEvents analyticsEvents = AnalyticsEvents.INSTANCE;
            AnalyticsEvent event = AnalyticsEvents.YOUTHS_LIMIT_DIALOG_ENTER_CLICK;
            Intrinsics.checkNotNullParameter(event, "event");
            Analytics.INSTANCE.event(event).send();
            YouthsLimitDialog youthsLimitDialog = (YouthsLimitDialog) this.target;
            Intrinsics.checkNotNullParameter(youthsLimitDialog, "fragment");
            Intrinsics.checkNotNullParameter(youthsLimitDialog, "fragment");
            FragmentKt.findNavController(youthsLimitDialog).navigate(R.id.youths_toggle_fragment, null, null);
            ((YouthsLimitDialog) this.target).dismiss();
        } else if (i == 1) {
            // Logs the "know" click and only closes the dialog.
            Intrinsics.checkNotNullParameter((View) obj, "");
            AnalyticsEvents analyticsEvents = AnalyticsEvents.INSTANCE;
            AnalyticsEvent event = AnalyticsEvents.YOUTHS_LIMIT_DIALOG_KNOW_CLICK;
            Intrinsics.checkNotNullParameter(event, "event");
            Analytics.INSTANCE.event(event).send();
            ((YouthsLimitDialog) this.target).dismiss();
        } else if (i == 2) {
            // A tap on the blank space closes the dialog without logging anything.
            Intrinsics.checkNotNullParameter((View) obj, "");
            ((YouthsLimitDialog) this.target).dismiss();
        } else if (i == 3) {
            // Logs the advice click, then routes by parental-mode state.
            Intrinsics.checkNotNullParameter((View) obj, "");
            AnalyticsEvents analyticsEvents = AnalyticsEvents.INSTANCE;
            AnalyticsEvent event = AnalyticsEvents.YOUTHS_LIMIT_ADVICE_CLICK;
            Intrinsics.checkNotNullParameter(event, "event");
            Analytics.INSTANCE.event(event).send();
            // With parental mode on, navigates to the parental-mode home with arguments built from
            // an empty package name.
            if (ParentalChecker.INSTANCE.isParentalModeOn()) {
                YouthsLimitDialog dialog = (YouthsLimitDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "fragment");
                Intrinsics.checkNotNullParameter("", "packageName");
                Bundle bundle = new ParentalModelFragmentArgs("").toBundle();
                Intrinsics.checkNotNullParameter(dialog, "fragment");
                FragmentKt.findNavController(dialog).navigate(R.id.parentalModelHome, bundle, null);
            } else {
                // With parental mode off, opens customer service from the hosting activity with
                // the Normal source and an empty extra string.
                FragmentActivity activity = ((YouthsLimitDialog) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                CustomerServiceRouter.INSTANCE.open(activity, CustomerServiceSource.Normal, "");
            }
            ((YouthsLimitDialog) this.target).dismiss();
        } else {
            // Any index other than 0 to 3 throws a NullPointerException, so only the four indices
            // used by the dialog are valid.
            throw null;
        }
        return Unit.INSTANCE;
    }
}
