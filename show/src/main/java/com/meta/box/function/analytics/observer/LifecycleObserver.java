/*
 * Measures how long a fragment page stays in the resumed state. The constructor hands this object
 * to the fragment's lifecycle, which then drives both callbacks. onResume stamps resumeTime and
 * onPause reads it, so each reported duration spans one resume-to-pause interval. pageName is
 * fixed at construction and labels both events and both MobclickAgent calls.
 */
package com.meta.box.function.analytics.observer;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.umeng.analytics.MobclickAgent;

import com.meta.analytics.Analytics;
import analytics.core.event.model.AnalyticsEvent;
import analytics.event.AnalyticsEventBuilder;
import com.meta.box.function.analytics.AnalyticsHelper;
import java.util.Map;


/**
 * Sends page play time on pause and page show on resume, and it brackets the page for
 * MobclickAgent with the same pageName.
 */
public final class LifecycleObserver implements androidx.lifecycle.LifecycleObserver {

    public final String pageName;

    /**
     * Epoch milliseconds of the latest ON_RESUME; only onResume writes it, and onPause never
     * clears it.
     */
    public long resumeTime;

    public LifecycleObserver(Fragment fragment, String pageName) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        this.pageName = pageName;
        fragment.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        // resumeTime starts at 0, so a pause with no earlier resume would report the whole epoch
        // time as playtime.
        long currentTimeMillis = System.currentTimeMillis() - this.resumeTime;
        AnalyticsEvent analyticsEvent = AnalyticsHelper.PAGE_PLAY_TIME;
        // Example: resumed at 10000 and paused at 25000 sends playtime 15000. The name key is
        // lowercase pagename here but pageName in the show event.
        Map map = MapsKt.mapOf(new Pair[]{new Pair<>("playtime", Long.valueOf(currentTimeMillis)), new Pair<>("pagename", this.pageName)});
        Intrinsics.checkNotNullParameter(analyticsEvent, "event");
        AnalyticsEventBuilder eventBuilder = Analytics.newEvent(analyticsEvent);
        eventBuilder.putAll(map);
        eventBuilder.send();
        MobclickAgent.onPageEnd(this.pageName);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        this.resumeTime = System.currentTimeMillis();
        // resumeTime is stamped before the events are sent, so their sending time is counted in
        // the next playtime.
        MobclickAgent.onPageStart(this.pageName);
        AnalyticsEvent analyticsEvent = AnalyticsHelper.PAGE_SHOW;
        Map map = MapsKt.mapOf(new Pair<>("pageName", this.pageName));
        Intrinsics.checkNotNullParameter(analyticsEvent, "event");
        AnalyticsEventBuilder eventBuilder = Analytics.newEvent(analyticsEvent);
        eventBuilder.putAll(map);
        eventBuilder.send();
    }
}
