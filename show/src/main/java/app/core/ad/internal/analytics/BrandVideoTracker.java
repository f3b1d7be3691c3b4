package app.core.ad.internal.analytics;

import analytics.core.event.model.AnalyticsEvent;

/** The brand video's analytics events. */
public final class BrandVideoTracker {
    public static final AnalyticsEvent START_EVENT = new AnalyticsEvent("event_brand_video_start", "");
    public static final AnalyticsEvent WEB_EVENT = new AnalyticsEvent("event_brand_video_web_click", "");
    public static final AnalyticsEvent SHARE_EVENT = new AnalyticsEvent("event_brand_video_share_click", "");
    public static final AnalyticsEvent CLOSE_EVENT = new AnalyticsEvent("event_brand_video_close", "");

    private BrandVideoTracker() {
    }
}
