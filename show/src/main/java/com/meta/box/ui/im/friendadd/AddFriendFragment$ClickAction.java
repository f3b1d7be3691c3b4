package com.meta.box.ui.im.friendadd;

import androidx.navigation.fragment.FragmentKt;

import com.meta.analytics.Analytics;
import analytics.core.event.model.AnalyticsEvent;
import analytics.event.AnalyticsEventBuilder;
import com.meta.box.function.analytics.AnalyticsEvents;
import com.meta.box.data.model.MetaUserInfo;
import com.telriro.show.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
/**
 * Click handler shared by the views of {@link AddFriendFragment}:
 * 0 back, 1 search, 2 copy number, 3 show QR code, 4 scan QR code.
 */
public final class AddFriendFragment$ClickAction extends Lambda implements Function1 {
    /**
     * Fixed at construction. Only codes 0 to 4 are handled.
     */
    public final int action;
    /**
     * For every handled action this is cast to AddFriendFragment, so a different type would fail
     * with ClassCastException.
     */
    public final Object target;

    @Override
    public final Object invoke(Object clicked) {
        switch (action) {
            case 0: {
                FragmentKt.findNavController((AddFriendFragment) target).navigateUp();
                return Unit.INSTANCE;
            }
            case 1: {
                AnalyticsEvent event = AnalyticsEvents.EVENT_ADD_FRIEND_SEARCH_CLICK;
                Pair[] pairs = new Pair[1];
                // All three analytics events send the same "version" value of 2.
                Integer version = 2;
                pairs[0] = new Pair<>("version", version);
                AnalyticsEventBuilder builder = Analytics.INSTANCE.newEvent(event);
                // The loop bound must match the length of the pairs array above.
                for (int index = 0; index < 1; index++) {
                    Pair pair = pairs[index];
                    builder.put((String) pair.getFirst(), pair.getSecond());
                }
                builder.send();
                AddFriendFragment fragment = (AddFriendFragment) target;
                FragmentKt.findNavController(fragment).navigate(R.id.searchFriend);
                return Unit.INSTANCE;
            }
            case 2: {
                AddFriendFragment fragment = (AddFriendFragment) target;
                MetaUserInfo value = fragment.getAccountInteractor().userInfo.getValue();
                // If user info is not loaded yet, null is copied.
                fragment.copy233Number(value != null ? value.getMetaNumber() : null);
                return Unit.INSTANCE;
            }
            case 3: {
                AnalyticsEvent event = AnalyticsEvents.EVENT_ADD_FRIEND_QR_CODE_CLICK;
                Pair[] pairs = new Pair[1];
                Integer version = 2;
                pairs[0] = new Pair<>("version", version);
                AnalyticsEventBuilder builder = Analytics.INSTANCE.newEvent(event);
                for (int index = 0; index < 1; index++) {
                    Pair pair = pairs[index];
                    builder.put((String) pair.getFirst(), pair.getSecond());
                }
                builder.send();
                ((AddFriendFragment) target).getQrCodeUrl();
                return Unit.INSTANCE;
            }
            case 4: {
                AnalyticsEvent event = AnalyticsEvents.EVENT_ADD_FRIEND_SCAN_CLICK;
                Pair[] pairs = new Pair[1];
                Integer version = 2;
                pairs[0] = new Pair<>("version", version);
                AnalyticsEventBuilder builder = Analytics.INSTANCE.newEvent(event);
                for (int index = 0; index < 1; index++) {
                    Pair pair = pairs[index];
                    builder.put((String) pair.getFirst(), pair.getSecond());
                }
                builder.send();
                ((AddFriendFragment) target).doScanQrCode();
                return Unit.INSTANCE;
            }
            default:
                // Any unknown action code throws NullPointerException here.
                throw null;
        }
    }

    public AddFriendFragment$ClickAction(int action, Object target) {
        super(1);
        this.action = action;
        this.target = target;
    }
}
