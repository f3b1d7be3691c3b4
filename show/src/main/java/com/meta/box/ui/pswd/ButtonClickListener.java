/*
 * Handles the two buttons of the logout-tips dialog. Each click is tracked as an analytics event
 * and reported to the parent as a fragment result under the dialog's tag, and then the dialog is
 * dismissed. The id given at construction picks the branch. The owner must be a
 * RealAccountLogoutTipsDialogFragment, because both branches cast it.
 */
package com.meta.box.ui.pswd;

import androidx.core.os.BundleKt;

import com.meta.box.util.extension.CoroutineUtils;
import com.meta.analytics.Analytics;
import com.meta.box.function.analytics.AnalyticsEvents;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Click handler of the dialog: id 0 is the logout button, id 1 the close button
public final class ButtonClickListener extends Lambda implements Function1 {
    /**
     * Only 0 and 1 are handled; any other value reaches the throw at the end.
     */
    public final int id;
    public final Object owner;

    public ButtonClickListener(int id, Object owner) {
        super(1);
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object it) {
        int i = this.id;
        if (i == 0) {
            Analytics.INSTANCE.track(AnalyticsEvents.REAL_ACCOUNT_LOGOUT_TIPS_LOGOUT_CLICK).send();
            // Result true: the user chose to log out
            CoroutineUtils.setFragmentResult((RealAccountLogoutTipsDialogFragment) this.owner, RealAccountLogoutTipsDialogFragment.TAG, BundleKt.bundleOf(new Pair<>("real_account_logout_tips_dialog", Boolean.TRUE)));
            // Dismissal comes after the result is set; any exception thrown while dismissing is
            // caught and dropped.
            try {
                ((RealAccountLogoutTipsDialogFragment) this.owner).dismissAllowingStateLoss();
            } catch (Throwable e) {
                kotlin.ResultKt.createFailure(e);
            }
            return Unit.INSTANCE;
        } else if (i == 1) {
            Analytics.INSTANCE.track(AnalyticsEvents.REAL_ACCOUNT_LOGOUT_TIPS_CLOSE_CLICK).send();
            // Result false: the user closed the tips without logging out.
            CoroutineUtils.setFragmentResult((RealAccountLogoutTipsDialogFragment) this.owner, RealAccountLogoutTipsDialogFragment.TAG, BundleKt.bundleOf(new Pair<>("real_account_logout_tips_dialog", Boolean.FALSE)));
            try {
                ((RealAccountLogoutTipsDialogFragment) this.owner).dismissAllowingStateLoss();
            } catch (Throwable e) {
                kotlin.ResultKt.createFailure(e);
            }
            return Unit.INSTANCE;
        } else {
            // throw null raises a NullPointerException for an unknown id.
            throw null;
        }
    }
}
