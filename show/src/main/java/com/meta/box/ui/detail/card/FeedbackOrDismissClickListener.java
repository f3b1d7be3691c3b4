/*
 * Handles the card dialog's two button clicks, choosing by the action number it was built with;
 * the owner must be a CardRelevantInfoDialogFragment, since both branches cast to it.
 */
package com.meta.box.ui.detail.card;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.meta.box.ui.feedback.FeedbackFragmentArgs;
import com.telriro.show.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
// Action 0 opens the feedback screen for the game, action 1 closes the dialog
public final class FeedbackOrDismissClickListener extends Lambda implements Function1 {
    public final int action;
    public final Object owner;

    public FeedbackOrDismissClickListener(int action, Object owner) {
        super(1);
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                CardRelevantInfoDialogFragment cardRelevantInfoDialogFragment = (CardRelevantInfoDialogFragment) this.owner;
                CardRelevantInfoDialogFragment cardRelevantInfoDialogFragment2 = (CardRelevantInfoDialogFragment) this.owner;
                // The game id becomes the second feedback argument as a string, or null when the
                // id is null, and the display name becomes the third; the first argument is passed
                // as null.
                Long id = cardRelevantInfoDialogFragment.getArgs().getGameInfo().getId();
                String displayName = cardRelevantInfoDialogFragment2.getArgs().getGameInfo().getDisplayName();
                Intrinsics.checkNotNullParameter(cardRelevantInfoDialogFragment, "fragment");
                FragmentKt.findNavController(cardRelevantInfoDialogFragment).navigate(R.id.feedback, new FeedbackFragmentArgs(null, id == null ? null : id.toString(), displayName).toBundle());
                return Unit.INSTANCE;
            // Goes through the fragment's overridden dismissAllowingStateLoss, so the close button
            // slides the card out before dismissing.
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((CardRelevantInfoDialogFragment) this.owner).dismissAllowingStateLoss();
                return Unit.INSTANCE;
            default:
                // Any action other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }
}
