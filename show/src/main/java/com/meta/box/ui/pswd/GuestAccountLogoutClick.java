/*
 * Runs the two button actions of GuestAccountLogoutTipsDialogFragment, which creates one instance
 * per button with itself as target. Both branches send an analytics event and then dismiss the
 * dialog. The set-password branch first posts a fragment result, so a listener registered under
 * the dialog's TAG learns that the user chose to set a password.
 */
package com.meta.box.ui.pswd;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.meta.analytics.Analytics;
import com.meta.box.function.analytics.AnalyticsEvents;
import lib.ext.common.util.CommonExt;

// Shared click handler: id 0 is the set-password button, id 1 the close button.
public final class GuestAccountLogoutClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final int id;

    public final Object target;

    public GuestAccountLogoutClick(int id, Object target) {
        super(1);
        this.id = id;
        this.target = target;
    }

    @Override
    public Unit invoke(View view) {
        switch (this.id) {
            case 0:
                AnalyticsEvents analyticsEvents = AnalyticsEvents.INSTANCE;
                Analytics.instance.event(AnalyticsEvents.GUEST_LOGOUT_TIPS_SET_PASSWORD).send();
                // TAG is both the request key and the key inside the bundle, with Boolean.TRUE as
                // the value. The result is posted before the dismiss is requested.
                CommonExt.setFragmentResult((GuestAccountLogoutTipsDialogFragment) this.target, GuestAccountLogoutTipsDialogFragment.TAG, BundleKt.bundleOf(new Pair(GuestAccountLogoutTipsDialogFragment.TAG, Boolean.TRUE)));
                DialogFragment dialogFragment = (GuestAccountLogoutTipsDialogFragment) this.target;
                // A Throwable from the dismiss is caught and passed to CommonExt.createFailure,
                // whose return value is unused, so the handler still returns Unit.
                try {
                    dialogFragment.dismissAllowingStateLoss();
                } catch (Throwable th) {
                    CommonExt.createFailure(th);
                }
                return Unit.INSTANCE;
            case 1:
                AnalyticsEvents analyticsEvents2 = AnalyticsEvents.INSTANCE;
                Analytics.instance.event(AnalyticsEvents.GUEST_LOGOUT_TIPS_CLOSE).send();
                // The close branch posts no fragment result, so a listener on TAG hears nothing
                // when the dialog is closed this way.
                DialogFragment dialogFragment2 = (GuestAccountLogoutTipsDialogFragment) this.target;
                try {
                    dialogFragment2.dismissAllowingStateLoss();
                } catch (Throwable th2) {
                    CommonExt.createFailure(th2);
                }
                return Unit.INSTANCE;
            default:
                // Ids other than 0 and 1 throw a NullPointerException.
                throw null;
        }
    }
}
