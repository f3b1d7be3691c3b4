package com.meta.android.bobtail.ads.api.param;

import org.json.JSONObject;

/**
 * Ad load parameter configuration
 */
public final class AdRequestParam {

    private String unitId;
    private JSONObject ttInfo;
    private String uid;
    private String createId;
    private int expressWith;
    private int expressHeight;

    /**
     * Instances come only from Builder.
     */
    private AdRequestParam() {

    }

    /**
     * Get createId, set by the preview
     */
    public String getCreateId() {
        return createId;
    }

    /**
     * Get expressHeight
     */
    public int getExpressHeight() {
        return expressHeight;
    }

    /**
     * Get expressWith
     */
    public int getExpressWith() {
        return expressWith;
    }

    /**
     * Get ttInfo
     */
    public JSONObject getTTInfo() {
        return this.ttInfo;
    }

    /**
     * Get uid
     */
    public String getUid() {
        return uid;
    }

    /**
     * Get unitId
     */
    public String getUnitId() {
        return unitId;
    }

    public static class Builder {

        private final AdRequestParam param;

        public Builder() {
            param = new AdRequestParam();
        }

        /**
         * Create a instance of AdRequestParam
         */
        public AdRequestParam build() {
            // Returns the one instance made by this builder, not a copy. Setters called after
            // build change the returned param, and repeated builds share it.
            return this.param;
        }

        /**
         * Set the accepted width and height of the express ad view
         */
        public Builder setExpressViewAcceptedSize(int expressWith, int expressHeight) {
            // Stored under the field name expressWith as spelled.
            param.expressHeight = expressHeight;
            param.expressWith = expressWith;
            return this;
        }

        /**
         * Set the createId for preview; null is ignored
         */
        public Builder setPreview(String createId) {
            // Null keeps any earlier createId instead of clearing it.
            if (createId != null) {
                param.createId = createId;
            }
            return this;
        }

        /**
         * Set TT info; null is ignored
         */
        public Builder setTTInfo(JSONObject ttInfo) {
            if (ttInfo != null) {
                param.ttInfo = ttInfo;
            }
            return this;
        }

        /**
         * Set uid
         *
         * @param uid userId
         */
        public Builder setUid(String uid) {
            // Unlike setPreview and setTTInfo, null overwrites the uid here.
            param.uid = uid;
            return this;
        }

        /**
         * Set ad unitId
         *
         * @param unitId ad unitId
         */
        public Builder setUnitId(String unitId) {
            param.unitId = unitId;
            return this;
        }
    }
}
