/*
 * Bundle of app identity and SDK switches, filled through the nested Builder and copied into the
 * private constructor, so build() is the only way to get one. Each Builder setter stores one value
 * and returns the same builder for chaining. Unset strings and the version code stay null, and
 * unset booleans stay false. The will-expire callback survives only when the early-expiry notice
 * is switched on.
 */
package com.meta.android.jerry;

public final class SdkConfig {

    public final String appName;
    public final String appChannel;
    public final String appPackage;
    public final String appVersionName;
    /**
     * Boxed, so it stays null when setAppVersionCode is never called; callers that unbox it must
     * check first.
     */
    public final Long appVersionCode;
    public final boolean debugMode;
    public final boolean showNotification;
    public final String appUid;
    public final String smid;
    public final String oaid;
    /**
     * The only non-final field, so it can be replaced after build(); it holds null after build()
     * whenever openAdWillExpiredShow is false.
     */
    public IAdWillExpiredCallback willExpiredCallback;
    /**
     * Copied from the builder's openAdWillExpiredNotify flag; the two names refer to the same
     * switch.
     */
    public final boolean openAdWillExpiredShow;

    /**
     * Copies each builder field once, so later changes to the builder's fields do not reach this
     * instance.
     */
    private SdkConfig(Builder builder) {
        this.appName = builder.appName;
        this.appChannel = builder.appChannel;
        this.appPackage = builder.appPackage;
        this.appVersionName = builder.appVersionName;
        this.appVersionCode = builder.appVersionCode;
        this.debugMode = builder.debugMode;
        this.showNotification = builder.showNotification;
        this.appUid = builder.appUid;
        this.smid = builder.smid;
        this.oaid = builder.oaid;
        this.openAdWillExpiredShow = builder.openAdWillExpiredNotify;
        this.willExpiredCallback = builder.willExpiredCallback;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public Long getAppVersionCode() {
        return appVersionCode;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public String getAppUid() {
        return appUid;
    }

    public String getSmid() {
        return smid;
    }

    public String getOaid() {
        return oaid;
    }

    public boolean isOpenAdWillExpiredShow() {
        return openAdWillExpiredShow;
    }

    public IAdWillExpiredCallback getWillExpiredCallback() {
        return willExpiredCallback;
    }

    /**
     * 建造者
     */
    public static class Builder {

        public String appName;
        public String appChannel;
        public String appPackage;
        public String appVersionName;
        public Long appVersionCode;
        public boolean debugMode;
        public boolean showNotification;
        public String appUid;
        public String smid;
        public String oaid;
        /**
         * Gates willExpiredCallback: build() discards the callback unless this is true.
         */
        public boolean openAdWillExpiredNotify;
        public IAdWillExpiredCallback willExpiredCallback;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppChannel(String appChannel) {
            this.appChannel = appChannel;
            return this;
        }

        public Builder setAppPackage(String appPackage) {
            this.appPackage = appPackage;
            return this;
        }

        public Builder setAppVersionName(String appVersionName) {
            this.appVersionName = appVersionName;
            return this;
        }

        public Builder setAppVersionCode(Long appVersionCode) {
            this.appVersionCode = appVersionCode;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public Builder setShowNotification(boolean showNotification) {
            this.showNotification = showNotification;
            return this;
        }

        public Builder setAppUid(String appUid) {
            this.appUid = appUid;
            return this;
        }

        public Builder setSmid(String smid) {
            this.smid = smid;
            return this;
        }

        public Builder setOaid(String oaid) {
            this.oaid = oaid;
            return this;
        }

        public Builder setOpenAdWillExpiredNotify(boolean open) {
            this.openAdWillExpiredNotify = open;
            return this;
        }

        public Builder setWillExpiredCallback(IAdWillExpiredCallback willExpiredCallback) {
            this.willExpiredCallback = willExpiredCallback;
            return this;
        }

        /**
         * Clears the callback on the builder itself, not only in the result. After one build with
         * the notice off, turning it on and building again still gives a null callback unless
         * setWillExpiredCallback is called again. Example: setWillExpiredCallback(cb).build()
         * gives getWillExpiredCallback() == null, while adding setOpenAdWillExpiredNotify(true)
         * keeps cb.
         */
        public SdkConfig build() {
            if (!openAdWillExpiredNotify) {
                willExpiredCallback = null;
            }
            return new SdkConfig(this);
        }
    }
}
