package com.meta.android.bobtail.data.entity.reward;

import com.meta.android.bobtail.data.entity.AdEntity;

import org.json.JSONObject;

/** A reward-video ad from the ad server: the ad and the reward it gives. */
public class RewardEntity extends AdEntity {

    private final String reward;

    public RewardEntity(JSONObject json) {
        super(json);
        reward = json.optString("reward");
    }

    public String getReward() {
        return reward;
    }
}
