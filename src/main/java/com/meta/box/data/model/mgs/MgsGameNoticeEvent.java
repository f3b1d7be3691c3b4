/*
 * Immutable notice event pairing a feature name with a JSON parameter string.
 */
package com.meta.box.data.model.mgs;

import kotlin.jvm.internal.Intrinsics;

public final class MgsGameNoticeEvent {
    private final String featureName;
    private final String jsonParam;

    public MgsGameNoticeEvent(String featureName, String jsonParam) {
        // Only featureName is checked; jsonParam may be null, and its getter then returns null.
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
