/*
 * Sends home-screen analytics for the recommend list, its videos and the played-games list, and
 * builds the ResIdBean that tags each item. It joins the fragment's lifecycle so pause and resume
 * drive show timing. Each visible recommend item keeps a parameter map in recommendItemMap whose
 * "showTime" is a start time while the item is counted and 0 once reported. Hide, pause and a list
 * refresh report elapsed time; resume restarts the stopped timers; clicks, video events and
 * played-item shows are sent at once.
 */
package com.meta.box.function.analytics.observer;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.meta.box.data.model.MyGameInfoEntity;
import com.meta.box.data.model.recommend.RecommendGameInfo;
import com.meta.box.function.analytics.resid.ResIdBean;

import com.meta.analytics.Analytics;
import analytics.core.event.model.AnalyticsEvent;
import analytics.event.AnalyticsEventBuilder;
import com.meta.box.data.interactor.CommentService;
import com.meta.box.function.analytics.AnalyticsEvents;
import com.meta.box.function.analytics.AnalyticsHelper;
import com.meta.box.function.analytics.resid.ResIdAnalyticsHelper;
import java.util.Collection;
import java.util.HashMap;


public final class HomeAnalyticsObserver implements androidx.lifecycle.LifecycleObserver {

    /**
     * Supplies the recommend switch that decides the status and isSpec of recommend beans.
     */
    public final CommentService commentService;

    /**
     * Keyed by String.valueOf(game id), so one entry per game; each value holds the event
     * parameters plus a Long "showTime".
     */
    public HashMap<String, HashMap<String, Object>> recommendItemMap = new HashMap<>();

    public HomeAnalyticsObserver(Fragment fragment, CommentService commentService) {
        Intrinsics.checkNotNullParameter(fragment, "mFragment");
        Intrinsics.checkNotNullParameter(commentService, "metaKV");
        this.commentService = commentService;
        // Registering here makes onPause and onResume follow the fragment's lifecycle with no call
        // from the fragment.
        fragment.getLifecycle().addObserver(this);
    }

    public final ResIdBean createMyGameResIdBean(MyGameInfoEntity data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        ResIdBean bean = new ResIdBean();
        bean.gameId = String.valueOf(data.getGameId());
        bean.resType = 3602;
        // Adapter positions start at 0 but the bean counts from 1, so position 0 is stored as 1.
        bean.position = position + 1;
        return bean;
    }

    public final ResIdBean createRecommendResIdBean(RecommendGameInfo data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        Object result;
        // Parses the icon id in the manner of runCatching: a number string gives its int, null
        // gives null and a bad string such as "abc" gives a failure.
        try {
            String iconId = data.getIconId();
            if (iconId != null) {
                result = Integer.parseInt(iconId);
            } else {
                result = null;
            }
        } catch (Throwable e1) {
            result = ResultKt.createFailure(e1);
        }
        int parsedIconId = 0;
        Integer defaultIconId = 0;
        // A failed parse falls back to 0
        Integer iconIdValue = (Integer) (result instanceof kotlin.Result.Failure ? defaultIconId : result);
        // A null result also leaves the icon id at 0, so the bean always gets a number.
        if (iconIdValue != null) {
            parsedIconId = iconIdValue;
        }
        int isSpec;
        // With the switch off the status is fixed at 7 and isSpec ends false; with it on both come
        // from data.isSpec(), and isSpec is true only when that returns 1.
        if (!this.commentService.getRecommendKV().isSpecEnabled()) {
            isSpec = 7;
        } else {
            isSpec = data.isSpec();
        }
        ResIdBean bean = new ResIdBean();
        bean.resType = 3001;
        bean.status = isSpec;
        bean.gameId = String.valueOf(data.getId());
        bean.position = position + 1;
        String reqId = data.getReqId();
        // A missing request id is stored as "" so the bean never holds null.
        if (reqId == null) {
            reqId = "";
        }
        Intrinsics.checkNotNullParameter(reqId, "reqId");
        bean.reqId = reqId;
        bean.isSpec = isSpec == 1;
        bean.channel = 7;
        bean.iconId = parsedIconId;
        return bean;
    }

    /**
     * Entries stay in the map; each reported one has its showTime set back to 0, so the same span
     * is not sent twice.
     */
    public final void reportShowTimes() {
        if (this.recommendItemMap.size() <= 0) {
            return;
        }
        Collection<HashMap<String, Object>> values = this.recommendItemMap.values();
        Intrinsics.checkNotNullExpressionValue(values, "recommendItemMap.values");
        for (HashMap<String, Object> next : values) {
            if (!next.isEmpty()) {
                reportShowTime(next);
            }
        }
    }

    public final void reportShowTime(HashMap<String, Object> map) {
        if (map.isEmpty()) {
            return;
        }
        Object showTime = map.get("showTime");
        // Only a Long counts as a start time; any other value, or none, sends nothing and leaves
        // the map as it is.
        if (!(showTime instanceof Long)) {
            return;
        }
        Number startTime = (Number) showTime;
        if (startTime.longValue() > 0L) {
            // The start time is swapped for the elapsed span before sending: started at 1000 and
            // reported at 4500 sends showTime 3500.
            map.put("showTime", System.currentTimeMillis() - startTime.longValue());
            AnalyticsEvent analyticsEvent = AnalyticsHelper.RECOMMEND_ITEM_SHOW;
            Intrinsics.checkNotNullParameter(analyticsEvent, "event");
            AnalyticsEventBuilder eventBuilder = Analytics.newEvent(analyticsEvent);
            eventBuilder.putAll(map);
            eventBuilder.send();
        }
        // Reset to 0 even when nothing was sent, so a later call sends nothing until onResume
        // restarts the timer.
        map.put("showTime", 0L);
    }

    /**
     * Reports without clearing, so items still on screen are timed again after resume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        reportShowTimes();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        if (!this.recommendItemMap.isEmpty()) {
            Collection<HashMap<String, Object>> values = this.recommendItemMap.values();
            Intrinsics.checkNotNullExpressionValue(values, "recommendItemMap.values");
            long currentTimeMillis = System.currentTimeMillis();
            for (HashMap<String, Object> next : values) {
                Long showTime = (Long) next.get("showTime");
                // Only stopped or unset timers restart; a timer still running keeps its first
                // start time.
                if (showTime == null || showTime.longValue() == 0) {
                    next.put("showTime", Long.valueOf(currentTimeMillis));
                }
            }
        }
    }

    public final ResIdBean getRecommendResIdBean(RecommendGameInfo data, int position) {
        return createRecommendResIdBean(data, position);
    }

    public final ResIdBean getPlayedResIdBean(MyGameInfoEntity data, int position) {
        return createMyGameResIdBean(data, position);
    }

    /**
     * Resource-id parameters from the recommend bean, plus game id and package name, shared by
     * show and click events.
     */
    private HashMap<String, Object> recommendParams(RecommendGameInfo item, int position) {
        HashMap<String, Object> map = new HashMap<>(ResIdAnalyticsHelper.toParams(createRecommendResIdBean(item, position), false));
        map.put("gameid", item.getId());
        map.put("packagename", item.getPackageName());
        return map;
    }

    /** An item came into view: its show time runs from now until it leaves or the screen pauses. */
    public final void onRecommendListItemShow(int position, RecommendGameInfo item, int reqCount, String libra) {
        HashMap<String, Object> map = recommendParams(item, position);
        map.put("reqCount", reqCount);
        map.put("libra", libra);
        map.put("showTime", System.currentTimeMillis());
        // A second show of the same game replaces the earlier map, and its running time is dropped
        // unreported.
        this.recommendItemMap.put(String.valueOf(item.getId()), map);
    }

    /** An item left the view: its show time is reported and it is no longer tracked. */
    public final void onRecommendListItemHide(int position, RecommendGameInfo item) {
        // Removed before reporting, so a later pause or refresh cannot send this item again; an
        // untracked id does nothing.
        HashMap<String, Object> map = this.recommendItemMap.remove(String.valueOf(item.getId()));
        if (map != null) {
            reportShowTime(map);
        }
    }

    public final void onRecommendListItemClick(RecommendGameInfo item, int position, int reqCount, String libra) {
        HashMap<String, Object> map = recommendParams(item, position);
        map.put("reqCount", reqCount);
        map.put("libra", libra);
        // A click is sent at once and carries no show time.
        Analytics.newEvent(AnalyticsEvents.RECOMMEND_ITEM_CLICK).putAll(map).send();
    }

    /** The list was loaded again: the shown items are reported and tracking starts over. */
    public final void onRefreshRecommendList() {
        // Reporting must come before clearing, or the time of every item on screen would be lost.
        reportShowTimes();
        this.recommendItemMap.clear();
    }

    public final void onRecommendVideoItemHide(RecommendGameInfo item, long total, long current) {
        sendVideoEvent(AnalyticsEvents.RECOMMEND_VIDEO_HIDE, item, total, current);
    }

    public final void onRecommendVideoItemClick(RecommendGameInfo item, long total, long current) {
        sendVideoEvent(AnalyticsEvents.RECOMMEND_VIDEO_CLICK, item, total, current);
    }

    /**
     * Total and played time go out as given, with no conversion.
     */
    private void sendVideoEvent(AnalyticsEvent event, RecommendGameInfo item, long total, long current) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("gameid", item.getId());
        map.put("packagename", item.getPackageName());
        map.put("videoTotalTime", total);
        map.put("videoPlayTime", current);
        Analytics.newEvent(event).putAll(map).send();
    }

    public final void onPlayedListItemShow(MyGameInfoEntity game, int position) {
        // Sent once per call with no timing, unlike recommend items.
        HashMap<String, Object> map = new HashMap<>(ResIdAnalyticsHelper.toParams(createMyGameResIdBean(game, position), false));
        map.put("gameid", game.getGameId());
        map.put("packagename", game.getPackageName());
        Analytics.newEvent(AnalyticsEvents.PLAYED_GAME_SHOW).putAll(map).send();
    }
}
