package com.meta.android.bobtail.ads.api;

import androidx.annotation.Keep;

import com.meta.android.bobtail.util.ParamUtil;

import outline.text.builder.util.StringUtil2;

/**
 * Kept so the class name and members survive code shrinking.
 */
@Keep
public final class AdVideoPlayParam {

  private int pos;
  private String gamePackageName;
  private boolean mute;
  private boolean landscape;
  private boolean skipAble; // Whether skipping is supported (not by default)

  /**
   * Copies the builder's values, so later builder calls do not affect this instance.
   */
  public AdVideoPlayParam(Builder build) {
    this.pos = build.pos;
    this.gamePackageName = build.gamePackageName;
    this.mute = build.mute;
    this.landscape = build.landscape;
    this.skipAble = build.skippable;
  }

  public String getGamePackageName() {
    return gamePackageName;
  }

  public int getPos() {
    return pos;
  }

  public boolean isLandscape() {
    return landscape;
  }

  public boolean isMute() {
    return mute;
  }

  public boolean isSkipAble() {
    return skipAble;
  }

  @Override
  public String toString() {
    // Fields are appended in declaration order; the name in the output differs from the class
    // name.
    final StringBuilder sb = StringUtil2.createBuilder("VideoPlayConfig{pos=");
    sb.append(pos);
    sb.append(", gamePackageName='");
    // Closes the quoted package name and appends the label of the next field in one call.
    StringUtil2.appendField(sb, gamePackageName, '\'', ", mute=");
    sb.append(mute);
    sb.append(", landscape=").append(landscape);
    sb.append(", skipAble=").append(skipAble);
    sb.append('}');
    return sb.toString();
  }

  public static final class Builder {

    private int pos;
    private String gamePackageName;
    private boolean mute;
    private boolean landscape;
    private boolean skippable; // Whether skipping is supported (not by default)

    public Builder() {
      // Starts the package name from the default string for null instead of leaving it null;
      // setGamePackageName can still set null.
      this.gamePackageName = ParamUtil.defaultString(null);
    }

    public AdVideoPlayParam build() {
      return new AdVideoPlayParam(this);
    }

    /**
     * @param landscape true landscape, false portrait, default false
     * @return Chain calling this
     */
    public Builder isLandscape(boolean landscape) {
      this.landscape = landscape;
      return this;
    }

    /**
     * @param mute whether playback is muted, default false
     * @return Chain calling this
     */
    public Builder isMute(boolean mute) {
      this.mute = mute;
      return this;
    }

    /**
     * @param skippable whether the ad can be skipped, default false
     * @return Chain calling this
     */
    public Builder isSkipAble(boolean skippable) {
      this.skippable = skippable;
      return this;
    }

    /**
     * @param gamePackageName The name of the game package
     * @return Chain calling this
     */
    public Builder setGamePackageName(String gamePackageName) {
      // No null check here, unlike the default set in the constructor.
      this.gamePackageName = gamePackageName;
      return this;
    }

    /**
     * @param pos position value
     * @return Chain calling this
     */
    public Builder setPos(int pos) {
      this.pos = pos;
      return this;
    }
  }
}
