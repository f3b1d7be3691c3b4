package com.meta.biz.mgs.data.model;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class MgsGameNoticeEvent {
    private final String featureName;
    private final String jsonParam;

    /**
     * Only featureName is null-checked; jsonParam is stored as given and may be null.
     */
    public MgsGameNoticeEvent(String featureName, String jsonParam) {
        Intrinsics.checkNotNullParameter(featureName, "featureName");
        this.featureName = featureName;
        this.jsonParam = jsonParam;
    }

    public final String getFeatureName() {
        return this.featureName;
    }

    public final String getJsonParam() {
        return this.jsonParam;
    }
}
