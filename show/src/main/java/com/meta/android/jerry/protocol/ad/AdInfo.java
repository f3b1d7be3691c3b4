/*
 * Describes one provider ad unit by provider key, unit id and int type; instances come only from
 * Builder.build(), which copies the three values, and the fields stay public and writable
 * afterwards.
 */
package com.meta.android.jerry.protocol.ad;

import android.content.Context;

/**
 * provider ad 基本信息
 */
public class AdInfo {

    /**
     * 不同产品类型的provider
     */
    public String provider;

    /**
     * 广告unitId
     */
    public String unitId;

    /**
     * 广告类型
     */
    public int type;

    private AdInfo(Builder builder) {
        this.provider = builder.provider;
        this.unitId = builder.unitId;
        this.type = builder.type;
    }

    public String getProvider() {
        return provider;
    }

    public int getType() {
        return type;
    }

    public String getUnitId() {
        return unitId;
    }


    /**
     * BaseAd.toString() embeds this text, so its format also appears in those strings.
     */
    @Override
    public String toString() {
        return "AdInfo{" +
                "provider='" + provider + '\'' +
                ", unitId='" + unitId + '\'' +
                ", type=" + type +
                '}';
    }

    /**
     * The context field is not copied by build(), so an AdInfo carries no Context; unset strings
     * build as null and type as 0.
     */
    public static class Builder {
        public String provider;
        public String unitId;
        public int type;
        public Context context;

        public AdInfo build(){
            return new AdInfo(this);
        }

        public String getProvider() {
            return provider;
        }

        public int getType() {
            return type;
        }

        public String getUnitId() {
            return unitId;
        }


        /**
         * Accepts any string, including keys outside AdProviderType.
         */
        public Builder setProvider(String provider) {
            this.provider = provider;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setUnitId(String unitId) {
            this.unitId = unitId;
            return this;
        }
    }
}
