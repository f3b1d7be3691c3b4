/*
 * Carries a game package name and an optional extra-info map for video ad playback, both set
 * through the nested Builder.
 */
package com.meta.android.bobtail.ads.api.param;

import androidx.annotation.Keep;

import com.meta.android.bobtail.util.StringUtils;

import java.util.Map;

/**
 * Ad video play parameter configuration
 */
@Keep
public final class AdVideoPlayParam {

    private final String gamePackageName;
    /**
     * Holds the map passed to setExtraInfo by reference, so later edits by the caller show
     * through; it is null if setExtraInfo was never called.
     */
    private final Map<String, Object> ExtraInfo;

    public AdVideoPlayParam(Builder builder) {
        this.gamePackageName = builder.gamePackageName;
        this.ExtraInfo = builder.ExtraInfo;
    }

    public Map<String, Object> getExtraInfo() {
        return ExtraInfo;
    }

    public String getGamePackageName() {
        return gamePackageName;
    }

    public static final class Builder {
        private String gamePackageName;
        private Map<String, Object> ExtraInfo;

        public Builder() {
            // Defaults the package name to StringUtils.getPackageName(null); setGamePackageName
            // overrides this, with null too.
            gamePackageName = StringUtils.getPackageName(null);
        }

        public AdVideoPlayParam build() {
            return new AdVideoPlayParam(this);
        }

        public Builder setExtraInfo(Map<String, Object> ExtraInfo) {
            this.ExtraInfo = ExtraInfo;
            return this;
        }

        /**
         * @param packageName 应用包名
         */
        public Builder setGamePackageName(final String packageName) {
            this.gamePackageName = packageName;
            return this;
        }
    }
}
