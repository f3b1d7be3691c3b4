/*
 * Serializable base request carrying an api key, a package name, an SDK version and a game id.
 */
package com.meta.box.data.model.mgs.request;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public class MgsCommonRequest implements Serializable {
    private final String apiKey;
    private final String packageName;
    private final String sdkVersion;
    private String gameId = "";

    /**
     * The only constructor sets the three final fields to empty strings, and no setter exists for
     * them.
     */
    public MgsCommonRequest() {
        this.apiKey = "";
        this.packageName = "";
        this.sdkVersion = "";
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
        // Rejects null, keeping gameId non-null from its empty start.
        Intrinsics.checkNotNullParameter(gameId, "<set-?>");
        this.gameId = gameId;
    }
}
