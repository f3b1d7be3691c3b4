package com.meta.android.bobtail.ads.api;

import org.json.JSONObject;

/**
 * Immutable to callers: fields are set only through the Builder, since the constructor is private
 * and there are no public setters.
 */
public final class AdRequestParam {

  private String unitId;
  private String uid;
  private String libraGroup;
  private String preview;
  private JSONObject ttInfo;
  /**
   * Stays false unless the builder sets it.
   */
  private boolean isSupportSplashPreLoad = false;

  private AdRequestParam() {
  }

  public String getLibraGroup() {
    return libraGroup;
  }

  public String getPreview() {
    return preview;
  }

  public JSONObject getTTInfo() {
    return ttInfo;
  }

  public String getUid() {
    return uid;
  }

  public String getUnitId() {
    return unitId;
  }

  public boolean isSupportSplashPreLoad() {
    return isSupportSplashPreLoad;
  }

  public static class Builder {

    /**
     * The builder hands out the same instance it keeps writing to, so setters called after build()
     * still change an already built param.
     */
    private AdRequestParam param;

    public Builder() {
      param = new AdRequestParam();
    }

    public AdRequestParam build() {
      return param;
    }

    /**
     * @param libraGroup libra group
     * @return Chain calling this
     */
    public Builder setLibraGroup(String libraGroup) {
      param.libraGroup = libraGroup;
      return this;
    }

    /**
     * @param preview preview value, ignored when null
     * @return Chain calling this
     */
    public Builder setPreview(String preview) {
      // A null preview keeps the earlier value, so it cannot clear a preview once set.
      if (preview != null) {
        param.preview = preview;
      }
      return this;
    }

    /**
     * @param supportSplashPreLoad whether splash preloading is supported, false by default
     * @return Chain calling this
     */
    public Builder setSupportSplashPreLoad(boolean supportSplashPreLoad) {
      param.isSupportSplashPreLoad = supportSplashPreLoad;
      return this;
    }

    /**
     * @param ttInfo extra request info, ignored when null
     * @return Chain calling this
     */
    public Builder setTTInfo(JSONObject ttInfo) {
      // Same rule as setPreview: a null ttInfo is ignored, so an earlier value is kept.
      if (ttInfo != null) {
        param.ttInfo = ttInfo;
      }
      return this;
    }

    /**
     * @param uid user id
     * @return Chain calling this
     */
    public Builder setUid(String uid) {
      param.uid = uid;
      return this;
    }

    /**
     * @param unitId Ad unit ID
     * @return Chain calling this
     */
    public Builder setUnitId(String unitId) {
      param.unitId = unitId;
      return this;
    }
  }
}
