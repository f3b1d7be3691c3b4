/*
 * Runs the two button actions of PasswordSetSuccessDialogFragment, which creates them in its init
 * with itself as target. The bind-phone branch navigates with the dialog's NavController and then
 * sends an event. The close branch posts a fragment result keyed by the dialog's TAG, dismisses
 * the dialog, and then sends an event. In both branches the analytics call comes after the action,
 * so an exception before it leaves the event unsent.
 */
package com.meta.box.ui.pswd;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.ui.accountsetting.BindPhoneFragmentArgs;
import com.telriro.show.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.meta.analytics.Analytics;
import com.meta.box.function.analytics.AnalyticsEvents;
import lib.ext.common.util.CommonExt;

// Shared click handler: id 0 opens phone binding, id 1 closes the dialog.
public final class PasswordSetSuccessClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final int id;

    public final Object target;

    public PasswordSetSuccessClick(int id, Object target) {
        super(1);
        this.id = id;
        this.target = target;
    }

    @Override
    public Unit invoke(View view) {
        switch (this.id) {
            case 0:
                PasswordSetSuccessDialogFragment passwordSetSuccessDialogFragment = (PasswordSetSuccessDialogFragment) this.target;
                // Before bind_phone_fragment is pushed, destinations above
                // account_setting_fragment are popped. Passing false keeps
                // account_setting_fragment itself on the back stack.
                NavOptions build = new NavOptions.Builder().setPopUpTo(R.id.account_setting_fragment, false).build();
                // The value bind is carried to the destination through BindPhoneFragmentArgs.
                Bundle bundle = new BindPhoneFragmentArgs("bind").toBundle();
                // findNavController throws IllegalStateException if no NavController can be found
                // for this fragment.
                FragmentKt.findNavController(passwordSetSuccessDialogFragment).navigate(R.id.bind_phone_fragment, bundle, build);
                AnalyticsEvents analyticsEvents = AnalyticsEvents.INSTANCE;
                Analytics.instance.event(AnalyticsEvents.PASSWORD_SET_SUCCESS_BIND_PHONE).send();
                return Unit.INSTANCE;
            case 1:
                // Posted before the dismiss, with TAG as both request key and bundle key and true
                // as the value.
                CommonExt.setFragmentResult((PasswordSetSuccessDialogFragment) this.target, PasswordSetSuccessDialogFragment.TAG, BundleKt.bundleOf(new Pair(PasswordSetSuccessDialogFragment.TAG, Boolean.TRUE)));
                DialogFragment dialogFragment = (PasswordSetSuccessDialogFragment) this.target;
                // A Throwable from the dismiss is caught and passed to CommonExt.createFailure.
                // Execution then goes on to the close event.
                try {
                    dialogFragment.dismissAllowingStateLoss();
                } catch (Throwable th) {
                    CommonExt.createFailure(th);
                }
                AnalyticsEvents analyticsEvents2 = AnalyticsEvents.INSTANCE;
                Analytics.instance.event(AnalyticsEvents.PASSWORD_SET_SUCCESS_CLOSE).send();
                return Unit.INSTANCE;
            default:
                // Any id other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }
}
