/*
 * Handles both NPSDialog buttons in one class, chosen by action, and casts target to NPSDialog on
 * each call. Close reports a skip and sets clickedCancel before dismissing, so onDismiss stays
 * silent. Confirm does nothing while score is negative. Otherwise it reports the score, opens the
 * web page only when canJumpToWeb is true and the url is non-empty, then dismisses.
 */
package com.meta.box.ui.nps;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NPSDialogClickListener extends Lambda implements Function1 {
    // 0: close button, 1: confirm button
    public final int action;
    public final Object target;

    public NPSDialogClickListener(int action, Object target) {
        super(1);
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke(Object view) {
        int i = this.action;
        boolean urlEmpty = true;
        // Order matters here: clickedCancel must be set before dismiss, because dismiss triggers
        // onDismiss, which checks the flag.
        if (i == 0) {
            Intrinsics.checkNotNullParameter((View) view, "it");
            ((NPSDialog) this.target).sendScoreAnalytics(true);
            ((NPSDialog) this.target).clickedCancel = true;
            ((NPSDialog) this.target).dismiss();
            return Unit.INSTANCE;
        } else if (i == 1) {
            Intrinsics.checkNotNullParameter((View) view, "it");
            // With no score chosen, the click is ignored and the dialog stays open.
            if (((NPSDialog) this.target).score >= 0) {
                ((NPSDialog) this.target).sendScoreAnalytics(false);
                if (((NPSDialog) this.target).getArgs().getCanJumpToWeb()) {
                    String url = ((NPSDialog) this.target).getArgs().getUrl();
                    // A null or empty url skips the web page but still dismisses.
                    if (!(url == null || url.length() == 0)) {
                        urlEmpty = false;
                    }
                    if (!urlEmpty) {
                        ((NPSDialog) this.target).gotoQuestionnaireWeb();
                    }
                }
                ((NPSDialog) this.target).dismiss();
            }
            return Unit.INSTANCE;
        } else {
            // Any action other than 0 or 1 ends in a NullPointerException.
            throw null;
        }
    }
}
