package com.meta.box.ui.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meta.box.function.analytics.AnalyticsEvents;
import core.app.main.function.config.SplashConfig;
import core.app.main.function.router.ActivityClassProvider;
import core.app.main.ui.tab.MainTabs;
import com.meta.box.function.router.EventTracker;
public final class ShowSplashFragment extends SplashFragment {
    @Override
    public void navigateToMain() {
        super.navigateToMain();
        // The parent navigation has already run, so returning here skips only the tab jump and its
        // tracking event.
        if (SplashConfig.INSTANCE.skipTabJump()) return;
        EventTracker.track(AnalyticsEvents.SPLASH_JUMP_TAB).send();
        Context context = requireContext();
        int tabItem = MainTabs.jumpTab.itemId;
        Intent intent = new Intent(context,
                ActivityClassProvider.Companion.lazyInstance.getValue().getMainActivityClass());
        // An existing main activity is brought forward and the activities above it are finished
        // rather than stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context throws without
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("KEY_ACTION_JUMP_TAB", true);
        intent.putExtra("KEY_BOTTOM_TAB_ITEM_ID", tabItem);
        context.startActivity(intent);
    }
}
