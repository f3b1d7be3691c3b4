/*
 * Runs one of two actions on FriendApplyFragment, picked by id. The clicked view passed to invoke
 * is ignored, and Unit is returned.
 */
package com.meta.box.ui.im.friendapply;

import androidx.navigation.fragment.FragmentKt;

import com.meta.analytics.Analytics;
import analytics.event.AnalyticsEventBuilder;
import com.meta.box.function.analytics.AnalyticsEvents;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// id 0: title bar back button, id 1: send button
public final class ClickHandler extends Lambda implements Function1 {
    public final int id;
    /**
     * Must be a FriendApplyFragment, because both branches cast it.
     */
    public final Object target;

    public ClickHandler(int id, Object friendApplyFragment) {
        super(1);
        this.id = id;
        this.target = friendApplyFragment;
    }

    @Override
    public final Object invoke(Object view) {
        int action = this.id;
        if (action != 0) {
            if (action != 1) {
                throw null;
            }
            ((FriendApplyFragment) this.target).applyFriend();
            return Unit.INSTANCE;
        }
        // Back-click event carries one entry, version=2, the same payload applyFriend logs.
        Pair[] pairs = {new Pair<String, Integer>("version", 2)};
        AnalyticsEventBuilder builder = Analytics.newEvent(AnalyticsEvents.FRIEND_APPLY_BACK_CLICK);
        for (Pair pair : pairs) {
            builder.put((String) pair.getFirst(), pair.getSecond());
        }
        builder.send();
        // Runs after send, so the event is logged before the page is left.
        FragmentKt.findNavController((FriendApplyFragment) this.target).navigateUp();
        return Unit.INSTANCE;
    }
}
