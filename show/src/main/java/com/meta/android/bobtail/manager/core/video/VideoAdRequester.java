package com.meta.android.bobtail.manager.core.video;

import com.meta.android.bobtail.ads.api.AdRequestParam;
import com.meta.android.bobtail.component.http.HttpCallback;
import com.meta.android.bobtail.component.http.HttpRequest;
import com.meta.android.bobtail.component.http.HttpResponse;
import com.meta.android.bobtail.component.http.dispatcher.RequestDispatcher;
import com.meta.android.bobtail.data.entity.AdEntity;
import com.meta.android.bobtail.data.entity.reward.RewardEntity;
import com.meta.android.bobtail.manager.bean.BaseAdBean;
import com.meta.android.bobtail.manager.bean.FeedVideoBean;
import com.meta.android.bobtail.manager.bean.RewardVideoBean;
import com.meta.android.bobtail.util.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the ad server for a video ad of a unit: {@code POST <serverUrl>ad/video} with the unit
 * id, user and group; the answer's {@code data} is the ad, or null when the unit has none.
 */
public final class VideoAdRequester {

    /** The ad server's address (ending in "/"); the host program sets it. */
    public static volatile String serverUrl;

    /** Media type of a full-screen video ad; reward videos are 0. */
    private static final int MEDIA_FULL_SCREEN = 3;

    private VideoAdRequester() {
    }

    public static void request(String posId, AdRequestParam param, HttpCallback<HttpResponse> callback) {
        if (serverUrl == null) {
            callback.onFailure(1000, "network abnormal");
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("unitId", posId);
            body.put("uid", AppInfo.getUid());
            body.put("libraGroup", AppInfo.getLibraGroup());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        RequestDispatcher.getInstance().enqueue(
                new HttpRequest.Builder().url(serverUrl + "ad/video").post(body.toString()).build(), callback);
    }

    private static JSONObject ad(String body) {
        try {
            return new JSONObject(body).optJSONObject("data");
        } catch (JSONException e) {
            return null;
        }
    }

    /** The reward-video ad in the answer, or null when it is unfilled, unreadable or of another kind. */
    public static BaseAdBean parseRewardVideo(String posId, String body) {
        JSONObject ad = ad(body);
        if (ad == null || ad.optInt("mediaType") == MEDIA_FULL_SCREEN) return null;
        AdEntity entity = new RewardEntity(ad);
        return new RewardVideoBean().unboxing(entity);
    }

    /** The full-screen video ad in the answer, or null. */
    public static BaseAdBean parseFeedVideo(String posId, String body) {
        JSONObject ad = ad(body);
        if (ad == null || ad.optInt("mediaType") != MEDIA_FULL_SCREEN) return null;
        return new FeedVideoBean().unboxing(new AdEntity(ad));
    }
}
