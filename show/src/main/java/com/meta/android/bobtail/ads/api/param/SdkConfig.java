/*
 * Holds the app's identity and switches for the SDK: appId and channel, version name and code, a
 * debugMode flag, a showNotification flag, and the oaid and smid values. Values go in only through
 * the nested Builder, whose constructor takes the two required fields and whose chainable setters
 * fill the rest. build() hands the builder to the private constructor, which copies each field
 * across. The config itself exposes only getters, so it cannot change once built.
 */
package com.meta.android.bobtail.ads.api.param;

/**
 * Ad configuration parameter
 */
public class SdkConfig {

    // App id
    private String appId;
    // App channel
    private String appChannel;
    // Current version name
    private String appVersionName;
    // Current version code
    private Long appVersionCode;
    // Debug mode
    private boolean debugMode;
    // Whether to show a download notification
    private boolean showNotification;
    // Oaid
    private String oaid;
    //SMID
    private String smid;

    /**
     * Copies all eight Builder fields at construction, so later calls on the same Builder do not
     * alter a config already built.
     */
    private SdkConfig(Builder builder) {
        setAppId(builder.appId);
        setAppChannel(builder.appChannel);
        setAppVersionName(builder.appVersionName);
        setAppVersionCode(builder.appVersionCode);
        debugMode(builder.debugMode);
        showNotification(builder.showNotification);
        setOaid(builder.oaid);
        setSmid(builder.smid);
    }

    /**
     * These private setters are called only from the constructor, which is what keeps a built
     * SdkConfig read-only.
     */
    private void debugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    private void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    private void setAppId(String appId) {
        this.appId = appId;
    }

    private void setAppVersionCode(Long appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    private void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    private void setOaid(String oaid) {
        this.oaid = oaid;
    }

    private void setSmid(String smid) {
        this.smid = smid;
    }

    private void showNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    /**
     * Get app channel
     *
     * @return channel
     */
    public String getAppChannel() {
        return appChannel;
    }

    /**
     * Get app id
     *
     * @return app id
     */
    public String getAppId() {
        return appId;
    }

    /**
     * Get app version code
     *
     * @return version code
     */
    public Long getAppVersionCode() {
        // Returns null when setAppVersionCode was never called or was given null, so unboxing the
        // result to a long would throw NullPointerException.
        return appVersionCode;
    }

    /**
     * Get app version name
     *
     * @return version name
     */
    public String getAppVersionName() {
        return appVersionName;
    }

    /**
     * Get oaid
     *
     * @return oaid
     */
    public String getOaid() {
        return oaid;
    }

    /**
     * Get smid
     *
     * @return smid
     */
    public String getSmid() {
        return smid;
    }

    /**
     * Check show notification
     *
     * @return true: show notification， false：not show.
     */
    public boolean isShowNotification() {
        return showNotification;
    }


    /**
     * Check debug mode
     *
     * @return isDebugMode
     */
    public boolean isDebugMode() {
        return debugMode;
    }


    /**
     * appId and channel are final and fixed by the constructor with no null check, so a null
     * passes straight through to the built config; the optional fields default to null for objects
     * and false for the two booleans.
     */
    public static class Builder {
        //Required
        private final String appId;
        //Required
        private final String appChannel;
        private String appVersionName;
        private Long appVersionCode;
        private boolean debugMode;
        private boolean showNotification;
        private String oaid;
        private String smid;

        public Builder(String appId, String channel) {
            this.appId = appId;
            this.appChannel = channel;
        }

        /**
         * Can be called more than once; each call returns a new SdkConfig holding the builder's
         * values at that moment.
         */
        public SdkConfig build() {
            return new SdkConfig(this);
        }

        /**
         * Open debug mode
         */
        public Builder debugMode(boolean isDebug) {
            this.debugMode = isDebug;
            return this;
        }

        /**
         * App version code
         */
        public Builder setAppVersionCode(Long versionCode) {
            // Takes a boxed Long, so passing null clears a code set earlier.
            this.appVersionCode = versionCode;
            return this;
        }

        /**
         * App version name
         */
        public Builder setAppVersionName(String versionName) {
            this.appVersionName = versionName;
            return this;
        }

        /**
         * Set android oaid
         */
        public Builder setOaid(String oaid) {
            this.oaid = oaid;
            return this;
        }

        /**
         * Set SmId
         */
        public Builder setSmid(String smId) {
            this.smid = smId;
            return this;
        }

        /**
         * Show download notification
         */
        public Builder showNotification(boolean notification) {
            this.showNotification = notification;
            return this;
        }
    }

    /**
     * Prints every field, oaid and smid among them; fields never set print as null.
     */
    @Override
    public String toString() {
        return "SdkConfig{" +
                "appId='" + appId + '\'' +
                ", appChannel='" + appChannel + '\'' +
                ", appVersionName='" + appVersionName + '\'' +
                ", appVersionCode=" + appVersionCode +
                ", debugMode=" + debugMode +
                ", showNotification=" + showNotification +
                ", oaid='" + oaid + '\'' +
                ", smid='" + smid + '\'' +
                '}';
    }
}
