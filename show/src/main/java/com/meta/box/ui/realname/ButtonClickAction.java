/*
 * Handles taps on the youth dialog's two buttons, with id choosing the button: the dialog wires id
 * 0 to the right button and id 1 to the left. Each branch sends its analytics event before it acts
 * on the dialog, which is held as Object and cast to RealNameYouthDialog.
 */
package com.meta.box.ui.realname;

import android.view.View;

import com.meta.analytics.Analytics;
import analytics.core.event.model.AnalyticsEvent;
import com.meta.box.function.analytics.AnalyticsEvents;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ButtonClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * 0 selects the right-button action and 1 the left; any other value reaches throw null, which
     * raises a NullPointerException.
     */
    public final int id;
    public final Object dialog;

    public ButtonClickAction(int id, Object dialog) {
        super(1);
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke(View view) {
        switch (this.id) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "it");
                AnalyticsEvents analyticsEvents = AnalyticsEvents.INSTANCE;
                AnalyticsEvent event = AnalyticsEvents.YOUTH_DIALOG_RIGHT_CLICK;
                Intrinsics.checkNotNullParameter(event, "event");
                Analytics.INSTANCE.newEvent(event).send();
                ((RealNameYouthDialog) this.dialog).getCallback().invoke();
                ((RealNameYouthDialog) this.dialog).dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(view, "it");
                AnalyticsEvents analyticsEvents = AnalyticsEvents.INSTANCE;
                AnalyticsEvent event = AnalyticsEvents.YOUTH_DIALOG_LEFT_CLICK;
                Intrinsics.checkNotNullParameter(event, "event");
                Analytics.INSTANCE.newEvent(event).send();
                ((RealNameYouthDialog) this.dialog).dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
            default:
                throw null;
        }
    }
}
