/*
 * Holds parameters shared by requests as a Serializable object; every field starts as an empty
 * string, and the three final ones keep that value.
 */
package com.meta.biz.mgs.data.model.request;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 公共参数
 */
public class MgsCommonRequest implements Serializable {
    private final String apiKey = "";
    private final String packageName;
    private final String sdkVersion;
    private String gameId = "";

    /**
     * apiKey, packageName and sdkVersion are set once at construction; gameId is the only field a
     * caller can change afterwards.
     */
    public MgsCommonRequest() {
        String packageName = "";
        this.packageName = packageName;
        // sdkVersion takes the same empty string assigned to packageName just above, so both read
        // back as empty.
        String versionName = packageName;
        this.sdkVersion = versionName;
    }

    public final String getApiKey() {
        return this.apiKey;
    }

    public final String getGameId() {
        return this.gameId;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getSdkVersion() {
        return this.sdkVersion;
    }

    public final void setGameId(String gameId) {
        // A null gameId throws here, so getGameId never returns null.
        Intrinsics.checkNotNullParameter(gameId, "<set-?>");
        this.gameId = gameId;
    }
}
