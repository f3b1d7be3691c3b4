/*
 * Handles the two button clicks of UpdateProtocolDialogFragment. Its init creates one instance per
 * button and passes itself as target. Each branch sends an analytics event, runs the dialog's
 * optional callback, and then dismisses the dialog, in that order.
 */
package com.meta.box.ui.protocol;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.meta.analytics.Analytics;
import com.meta.box.function.analytics.AnalyticsEvents;
// Shared click handler: id 0 is the "nope" button, id 1 the "agree" button.
public final class ProtocolButtonClick extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * Picks the branch in invoke. Only 0 and 1 are handled.
     */
    public final int id;

    /**
     * Stored as Object and cast to UpdateProtocolDialogFragment in each branch, so any other type
     * fails with ClassCastException on click.
     */
    public final Object target;

    public ProtocolButtonClick(int id, Object target) {
        super(1);
        this.id = id;
        this.target = target;
    }

    @Override
    public Unit invoke(View view) {
        switch (this.id) {
            case 0:
                AnalyticsEvents analyticsEvents = AnalyticsEvents.INSTANCE;
                Analytics.instance.event(AnalyticsEvents.UPDATE_PROTOCOL_DIALOG_NOPE).send();
                Function0<Unit> nope = ((UpdateProtocolDialogFragment) this.target).getNope();
                // The callback may be unset. The dialog is dismissed either way.
                if (nope != null) {
                    nope.invoke();
                }
                ((UpdateProtocolDialogFragment) this.target).dismissAllowingStateLoss();
                return Unit.INSTANCE;
            case 1:
                AnalyticsEvents analyticsEvents2 = AnalyticsEvents.INSTANCE;
                Analytics.instance.event(AnalyticsEvents.UPDATE_PROTOCOL_DIALOG_AGREE).send();
                Function0<Unit> agree = ((UpdateProtocolDialogFragment) this.target).getAgree();
                // Same as the nope branch: a missing agree callback is skipped and the dismiss
                // still runs.
                if (agree != null) {
                    agree.invoke();
                }
                ((UpdateProtocolDialogFragment) this.target).dismissAllowingStateLoss();
                return Unit.INSTANCE;
            default:
                // Any id other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }
}
