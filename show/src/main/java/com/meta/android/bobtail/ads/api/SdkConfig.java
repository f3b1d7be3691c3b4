/*
 * Holds the host app settings passed to IBobtailSDK.init. Values are collected on the nested
 * Builder and copied field by field into SdkConfig by its private constructor when build() runs.
 * After that only oaid and smid can be changed, through their public setters; every other field
 * has only a private setter and keeps its built value.
 */
package com.meta.android.bobtail.ads.api;

public class SdkConfig {

  private String appChannel;
  private String appId;
  private String appName;
  private String appPackage;
  /**
   * Boxed Long, so it stays null when the builder's setAppVersionCode was never called, and
   * getAppVersionCode then returns null.
   */
  private Long appVersionCode;
  private String appVersionName;
  private boolean debugMode;
  private String oaid;
  private String smid;
  private boolean showNotification;

  /**
   * Copies each builder field through the private setters; the config keeps no link to the
   * builder, so later builder calls do not alter this config.
   */
  private SdkConfig(Builder builder) {
    setAppId(builder.appId);
    setAppName(builder.appName);
    setAppPackage(builder.appPackage);
    setAppChannel(builder.appChannel);
    setAppVersionName(builder.appVersionName);
    setAppVersionCode(builder.appVersionCode);
    debugMode(builder.debugMode);
    showNotification(builder.showNotification);
    setOaid(builder.oaid);
    setSmid(builder.smid);
  }

  private void debugMode(boolean debugMode) {
    this.debugMode = debugMode;
  }

  private void setAppChannel(String appChannel) {
    this.appChannel = appChannel;
  }

  private void setAppId(String appId) {
    this.appId = appId;
  }

  private void setAppName(String appName) {
    this.appName = appName;
  }

  private void setAppPackage(String appPackage) {
    this.appPackage = appPackage;
  }

  private void setAppVersionCode(Long appVersionCode) {
    this.appVersionCode = appVersionCode;
  }

  private void setAppVersionName(String appVersionName) {
    this.appVersionName = appVersionName;
  }

  private void showNotification(boolean showNotification) {
    this.showNotification = showNotification;
  }

  public String getAppChannel() {
    return appChannel;
  }

  public String getAppId() {
    return appId;
  }

  public String getAppName() {
    return appName;
  }

  public String getAppPackage() {
    return appPackage;
  }

  public Long getAppVersionCode() {
    return appVersionCode;
  }

  public String getAppVersionName() {
    return appVersionName;
  }

  public String getOaid() {
    return oaid;
  }

  public String getSmid() {
    return smid;
  }

  public boolean isDebugMode() {
    return debugMode;
  }

  public boolean isShowNotification() {
    return showNotification;
  }

  /**
   * Public, unlike the other setters, so oaid can be set or replaced after build().
   */
  public void setOaid(String oaid) {
    this.oaid = oaid;
  }

  /**
   * Same as setOaid: smid can change after the config is built.
   */
  public void setSmid(String smid) {
    this.smid = smid;
  }

  public static class Builder {

    private String appChannel;
    private String appId;
    private String appName;
    private String appPackage;
    private Long appVersionCode;
    private String appVersionName;
    private String oaid;
    private String smid;
    /**
     * Both flags default to false when their builder methods are not called.
     */
    private boolean debugMode;
    private boolean showNotification;

    /**
     * Creates a new SdkConfig on each call from the current builder values, so one builder can
     * produce several configs.
     */
    public SdkConfig build() {
      return new SdkConfig(this);
    }

    public Builder debugMode(boolean debugMode) {
      this.debugMode = debugMode;
      return this;
    }

    public Builder setAppChannel(String appChannel) {
      this.appChannel = appChannel;
      return this;
    }

    public Builder setAppId(String appId) {
      this.appId = appId;
      return this;
    }

    public Builder setAppName(String appName) {
      this.appName = appName;
      return this;
    }

    public Builder setAppPackage(String appPackage) {
      this.appPackage = appPackage;
      return this;
    }

    /**
     * Accepts null, which leaves the built config's version code null.
     */
    public Builder setAppVersionCode(Long appVersionCode) {
      this.appVersionCode = appVersionCode;
      return this;
    }

    public Builder setAppVersionName(String appVersionName) {
      this.appVersionName = appVersionName;
      return this;
    }

    public Builder setOaid(String oaid) {
      this.oaid = oaid;
      return this;
    }

    public Builder setSmid(String smid) {
      this.smid = smid;
      return this;
    }

    public Builder showNotification(boolean showNotification) {
      this.showNotification = showNotification;
      return this;
    }
  }
}
