/*
 * Mutable, Serializable holder for one ad interaction: press and release coordinates in two
 * coordinate sets, ad view and screen sizes, video progress and total, click timestamps, a display
 * error code and message, plus event ints and playback strings. Callers fill it through setters
 * and read it back through plain getters. Most setters return the same instance so calls can be
 * chained. No field is derived from another; each getter returns what was stored, except the click
 * id and screen orientation getters, which turn null into an empty string.
 */
package com.meta.android.bobtail.manager.bean.dsp;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 广告交互信息
 */
@Keep
public final class AdInteractionInfo implements Serializable {
    /**
     * 按下的点X
     */
    private int downX = -999;
    /**
     * 按下的点Y
     */
    private int downY = -999;
    /**
     * 抬起的点X
     */
    private int upX = -999;
    /**
     * 抬起的点Y
     */
    private int upY = -999;
    /**
     * 按下的点X
     */
    private int downRawX = -999;
    /**
     * 按下的点Y
     */
    private int downRawY = -999;
    /**
     * 抬起的点X
     */
    private int upRawX = -999;
    /**
     * 抬起的点Y
     */
    private int upRawY = -999;
    /**
     * 广告展示View的宽
     */
    private int adViewWidth = 0;
    /**
     * 广告展示View的高
     */
    private int adViewHeight = 0;
    /**
     * 屏幕宽
     */
    private int screenWidth = 0;
    /**
     * 屏幕高
     */
    private int screenHeight = 0;
    /**
     * 视频观看的进度时间
     */
    private int progress = 0;
    /**
     * 总时长
     */
    private int total = 0;
    /**
     * 点击时的手指按下的时间戳
     */
    private long clickDownTime = 0;
    /**
     * 点击时的手指抬起的时间戳
     */
    private long clickUpTime = 0;
    /**
     * 展示错误码，默认-1
     */
    private int showErrCode = -1;
    /**
     * 展示错误信息
     */
    private String showErrMsg = "";

    // 事件类型
    private int what;
    // 额外参数
    private int extra;
    // 样式行为
    private String behavior;
    // 曝光是否有效
    private boolean isExposureEffective;
    // video播放开始时间
    private String videoBeginTime;
    // video播放结束时间
    private String videoEndTime;
    // 播放首帧时间戳
    private String playFirstFrame;
    // 播放末帧时间戳
    private String playLastFrame;
    // 场景
    private String scene;
    // 屏幕方向
    private String screenOrientation;
    // 状态
    private String status;
    // 类型
    private String type;

    /**
     * Stored exactly as setClickId receives it, null included; normalisation happens only on read
     * in getClickId.
     */
    private String clickId;

    public int getAdViewHeight() {
        return adViewHeight;
    }

    public int getAdViewWidth() {
        return adViewWidth;
    }

    public String getBehavior() {
        return behavior;
    }

    public long getClickDownTime() {
        return clickDownTime;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both come back as ""; e.g. after
     * setClickId(null) this yields "", after setClickId("c1") it yields "c1".
     */
    public String getClickId() {
        return TextUtils.isEmpty(clickId) ? "" : clickId;
    }

    public long getClickUpTime() {
        return clickUpTime;
    }

    /**
     * Every coordinate field starts at -999, so -999 here means no value has been set yet; sizes,
     * progress, total and click times start at 0 instead.
     */
    public int getDownRawX() {
        return downRawX;
    }

    public int getDownRawY() {
        return downRawY;
    }

    public int getDownX() {
        return downX;
    }

    public int getDownY() {
        return downY;
    }

    public int getExtra() {
        return extra;
    }

    public String getPlayFirstFrame() {
        return playFirstFrame;
    }

    public String getPlayLastFrame() {
        return playLastFrame;
    }

    public int getProgress() {
        return progress;
    }

    public String getScene() {
        return scene;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    /**
     * The null check also covers a new object whose field was never set, since
     * setScreenOrientation is the only place that maps null to "".
     */
    public String getScreenOrientation() {
        return screenOrientation != null ? screenOrientation : "";
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    /**
     * Starts at -1, so -1 means no code has been set; any other value is whatever the last
     * setShowErrCode stored.
     */
    public int getShowErrCode() {
        return showErrCode;
    }

    /**
     * Starts as "", but setShowErrMsg stores null unchanged, so this can return null after such a
     * call.
     */
    public String getShowErrMsg() {
        return showErrMsg;
    }

    public String getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public String getType() {
        return type;
    }

    public int getUpRawX() {
        return upRawX;
    }

    public int getUpRawY() {
        return upRawY;
    }

    public int getUpX() {
        return upX;
    }

    public int getUpY() {
        return upY;
    }

    public String getVideoBeginTime() {
        return videoBeginTime;
    }

    public String getVideoEndTime() {
        return videoEndTime;
    }

    /**
     * what and extra have no initializer, so they read 0 until their setters are called.
     */
    public int getWhat() {
        return what;
    }

    public boolean isExposureEffective() {
        return isExposureEffective;
    }

    /**
     * Returns this so calls chain; e.g. new
     * AdInteractionInfo().setAdViewWidth(720).setAdViewHeight(1280) yields one object holding both
     * sizes.
     */
    public AdInteractionInfo setAdViewHeight(int adViewHeight) {
        this.adViewHeight = adViewHeight;
        return this;
    }

    public AdInteractionInfo setAdViewWidth(int adViewWidth) {
        this.adViewWidth = adViewWidth;
        return this;
    }

    /**
     * Returns void, so it cannot sit inside a setter chain; the same holds for setClickId,
     * setPlayFirstFrame, setPlayLastFrame, setScene, setStatus, setType, setVideoBeginTime and
     * setVideoEndTime.
     */
    public void setBehavior(String behavior) {
        this.behavior = behavior;
    }

    public AdInteractionInfo setClickDownTime(long clickDownTime) {
        this.clickDownTime = clickDownTime;
        return this;
    }

    public void setClickId(String clickId) {
        this.clickId = clickId;
    }

    public AdInteractionInfo setClickUpTime(long clickUpTime) {
        this.clickUpTime = clickUpTime;
        return this;
    }

    public AdInteractionInfo setDownRawX(int downRawX) {
        this.downRawX = downRawX;
        return this;
    }

    public AdInteractionInfo setDownRawY(int downRawY) {
        this.downRawY = downRawY;
        return this;
    }

    public AdInteractionInfo setDownX(int downX) {
        this.downX = downX;
        return this;
    }

    public AdInteractionInfo setDownY(int downY) {
        this.downY = downY;
        return this;
    }

    public AdInteractionInfo setExposureEffective(boolean exposureEffective) {
        isExposureEffective = exposureEffective;
        return this;
    }

    public AdInteractionInfo setExtra(int extra) {
        this.extra = extra;
        return this;
    }

    public void setPlayFirstFrame(String playFirstFrame) {
        this.playFirstFrame = playFirstFrame;
    }

    public void setPlayLastFrame(String playLastFrame) {
        this.playLastFrame = playLastFrame;
    }

    /**
     * progress and total are kept as two separate raw ints; nothing here combines them, so
     * progress 15 with total 60 stays as 15 and 60 for the reader to turn into a ratio.
     */
    public AdInteractionInfo setProgress(int progress) {
        this.progress = progress;
        return this;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public AdInteractionInfo setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
        return this;
    }

    public AdInteractionInfo setScreenOrientation(String screenOrientation) {
        // Null is mapped to "" on write, so after the first call the field never holds null.
        this.screenOrientation = screenOrientation == null ? "" : screenOrientation;
        return this;
    }

    public AdInteractionInfo setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        return this;
    }

    public AdInteractionInfo setShowErrCode(int showErrCode) {
        this.showErrCode = showErrCode;
        return this;
    }

    public AdInteractionInfo setShowErrMsg(String showErrMsg) {
        this.showErrMsg = showErrMsg;
        return this;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public AdInteractionInfo setTotal(int total) {
        this.total = total;
        return this;
    }

    public void setType(String type) {
        this.type = type;
    }

    public AdInteractionInfo setUpRawX(int upRawX) {
        this.upRawX = upRawX;
        return this;
    }

    public AdInteractionInfo setUpRawY(int upRawY) {
        this.upRawY = upRawY;
        return this;
    }

    public AdInteractionInfo setUpX(int upX) {
        this.upX = upX;
        return this;
    }

    public AdInteractionInfo setUpY(int upY) {
        this.upY = upY;
        return this;
    }

    public void setVideoBeginTime(String videoBeginTime) {
        this.videoBeginTime = videoBeginTime;
    }

    public void setVideoEndTime(String videoEndTime) {
        this.videoEndTime = videoEndTime;
    }

    public AdInteractionInfo setWhat(int what) {
        this.what = what;
        return this;
    }
}
