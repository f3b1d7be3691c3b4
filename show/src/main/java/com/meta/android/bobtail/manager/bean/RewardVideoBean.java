/*
 * Extends the base ad bean for reward video, adding clickable flags per view for the play and
 * ending screens and keeping the RewardEntity it was built from. Its unboxing overload copies the
 * shared fields through the base method before storing the entity. The two parse methods fill the
 * clickable maps from JSON booleans.
 */
package com.meta.android.bobtail.manager.bean;

import androidx.annotation.Keep;

import com.meta.android.bobtail.data.entity.reward.RewardEntity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@Keep
public final class RewardVideoBean extends BaseAdBean {

    private Map<String, Boolean> videoPlayClickableViewId = new HashMap<>();
    private Map<String, Boolean> endingClickableViewId = new HashMap<>();

    private RewardEntity mRewardEntity;
    /**
     * Unlike ConfigBean, this ending list also includes endingLayout, so each list here has seven
     * names.
     */
    private final String[] VIDEO_PLAY_CLICKABLE_VIEW_ID = new String[] {"videoTextureView", "bottomLayout", "iconIv", "titleTv", "introTv", "ratingBar", "commentsTv"};
    private final String[] ENDING_CLICKABLE_VIEW_ID = new String[] {"endingLayout", "contentLayout", "iconIv", "titleTv", "introTv", "ratingBar", "commentsTv"};

    /**
     * Overrides the base version, which returns null, so a reward bean hands back its own map,
     * empty until it is parsed or replaced.
     */
    @Override
    public Map<String, Boolean> getEndingClickableViewId() {
        return endingClickableViewId;
    }

    @Override
    public Map<String, Boolean> getVideoPlayClickableViewId() {
        return videoPlayClickableViewId;
    }

    public Map<String, Boolean> parseEndingViewClickableView(JSONObject json) {
        if (json == null) {
            return null;
        }

        // A missing key is stored as false, so after a non-null parse every listed view has an
        // entry.
        for (String s : ENDING_CLICKABLE_VIEW_ID) {
            endingClickableViewId.put(s, json.optBoolean(s));
        }
        return endingClickableViewId;
    }

    public Map<String, Boolean> parseVideoPlayClickableView(JSONObject json) {
        if (json == null) {
            return null;
        }

        for (String s : VIDEO_PLAY_CLICKABLE_VIEW_ID) {
            videoPlayClickableViewId.put(s, json.optBoolean(s));
        }
        return videoPlayClickableViewId;
    }

    public void setEndingClickableViewId(Map<String, Boolean> endingClickableViewId) {
        this.endingClickableViewId = endingClickableViewId;
    }

    public void setVideoPlayClickableViewId(Map<String, Boolean> videoPlayClickableViewId) {
        this.videoPlayClickableViewId = videoPlayClickableViewId;
    }

    /**
     * Overloads rather than overrides the base unboxing, so a call through an AdEntity-typed
     * reference runs only the base copy and leaves mRewardEntity unset.
     */
    public RewardVideoBean unboxing(RewardEntity entity) {
        if (entity == null) {
            return null;
        }
        // Fills the inherited base fields first; the reward entity itself is then stored in
        // mRewardEntity.
        super.unboxing(entity);
        entity.getReward();
        mRewardEntity = entity;
        return this;
    }
}
