/*
 * Carries the fields of one ad as a plain mutable bean, from identifiers and media to download,
 * web and deeplink targets. unboxing copies a subset of these values from an AdEntity onto this
 * instance and returns it. It leaves the app info, style config, extra map, local file, delay
 * time, pandora groups, pos, rt, ro and download duration as they were, so those must be set
 * separately. A few derived checks sit on top: media types 0 and 3 select reward and full-screen
 * video, a global switch gates the internal-install flag, and deeplink support means a non-empty
 * deeplink.
 */
package com.meta.android.bobtail.manager.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.meta.android.bobtail.config.install.InternalInstallSwitch;
import com.meta.android.bobtail.data.entity.AdEntity;

import java.io.File;
import java.util.Map;

@Keep
public class BaseAdBean {

    private String id;
    private String unitId;

    /**
     * Not filled by unboxing; only setAdAppInfoBean assigns it, so it stays null until that runs.
     */
    private AdAppInfoBean adAppInfoBean;
    /**
     * Also left out of unboxing; getAdStyleConfigBean returns null until setAdStyleConfigBean
     * runs.
     */
    private AdStyleConfigBean adStyleConfigBean;

    private String dspId;
    private String requestId;
    private String rt;
    private int pos;
    /**
     * unboxing copies it from the entity; this class fixes no unit for it.
     */
    private long effectiveTime;

    /**
     * isRewardVideoType reads 0 and isFullScreenVideoType reads 3; any other value makes both
     * return false.
     */
    private int mediaType;
    private String mediaUrl;

    private String title;
    private String icon;
    private String intro;

    private int duration;
    private int comments;

    private int type;

    /**
     * APK download type
     */
    private int downloadType;
    /**
     * unboxing copies this together with downloadType and downloadPkg; nothing in this class
     * checks them.
     */
    private String downloadUrl;
    private String downloadPkg;

    /**
     * web
     */
    private String webUrl;
    /**
     * Drives supportDeepLink, where an empty string counts the same as null.
     */
    private String deeplink;

    /**
     * 是否是内部下载
     */
    private boolean internalInstall;

    /**
     * 游戏包名
     */
    private String gamePackageName;

    /**
     * 是否允许跳转应用市场
     */
    private boolean allowJumpMarket;

    private String gb;
    private String b;

    private String p;
    private String u;
    /**
     * Stored as given, possibly null; getClickid turns both null and empty into an empty string.
     */
    private String clickid;

    /**
     * unboxing does not set this, so it keeps 0 unless setWebAdDelayClickTime is called.
     */
    private long webAdDelayClickTime;

    /**
     * unboxing never copies the four pandora group strings, so they stay null until their setters
     * run.
     */
    private String pandoraAbGroup;
    private String pandoraNewAbGroup;

    private String pandoraSwitchAbGroup;
    private String pandoraSwitchNewAbGroup;

    /**
     * This is an int even though the name reads like a flag; unboxing copies it from the entity
     * unchanged.
     */
    private int isVisitDownloadType;

    /**
     * Held by reference: getExtra hands out this same map, so a caller's edits change the bean.
     */
    private Map<String,Object> extra;

    /**
     * Not copied by unboxing; stays null until setLocalFile is called.
     */
    private File localFile;

    private String ro;
    private String r;
    private String ss;

    /**
     * unboxing also leaves this at 0.
     */
    private long downloadApkDuration;

    /**
     * Getters return the stored references directly, with no defaulting except in getClickid.
     */
    public AdAppInfoBean getAdAppInfoBean() {
        return adAppInfoBean;
    }

    public AdStyleConfigBean getAdStyleConfigBean() {
        return adStyleConfigBean;
    }

    public String getB() {
        return b;
    }

    /**
     * Never returns null: both a null and an empty id come back as an empty string.
     */
    public String getClickid() {
        return TextUtils.isEmpty(clickid) ? "" : clickid;
    }

    public int getComments() {
        return comments;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public long getDownloadApkDuration() {
        return downloadApkDuration;
    }

    public String getDownloadPkg() {
        return downloadPkg;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDspId() {
        return dspId;
    }

    public int getDuration() {
        return duration;
    }

    public long getEffectiveTime() {
        return effectiveTime;
    }

    /**
     * The base class has no clickable-view map and returns null; RewardVideoBean overrides this
     * with a real map, so callers must handle null for a plain BaseAdBean.
     */
    public Map<String, Boolean> getEndingClickableViewId() {
        return null;
    }

    public Map<String, Object> getExtra() {
        return extra;
    }

    public String getGamePackageName() {
        return gamePackageName;
    }

    public String getGb() {
        return gb;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public int getIsVisitDownloadType() {
        return isVisitDownloadType;
    }

    public File getLocalFile() {
        return localFile;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getP() {
        return p;
    }

    public String getPandoraAbGroup() {
        return pandoraAbGroup;
    }

    public String getPandoraNewAbGroup() {
        return pandoraNewAbGroup;
    }

    public String getPandoraSwitchAbGroup() {
        return pandoraSwitchAbGroup;
    }

    public String getPandoraSwitchNewAbGroup() {
        return pandoraSwitchNewAbGroup;
    }

    public int getPos() {
        return pos;
    }

    public String getR() {
        return r;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRo() {
        return ro;
    }

    public String getRt() {
        return rt;
    }

    public String getSs() {
        return ss;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getU() {
        return u;
    }

    public String getUnitId() {
        return unitId;
    }

    /**
     * This also returns null here; RewardVideoBean overrides it to return its own map.
     */
    public Map<String, Boolean> getVideoPlayClickableViewId() {
        return null;
    }

    public long getWebAdDelayClickTime() {
        return webAdDelayClickTime;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public boolean isAllowJumpMarket() {
        return allowJumpMarket;
    }

    /**
     * 判断是否为全屏视频类型
     */
    public boolean isFullScreenVideoType() {
        // Full-screen video is identified only by mediaType 3.
        return mediaType == 3;
    }

    /**
     * When the switch exists, its state is ANDed with the ad's flag; with no switch, the stored
     * flag is returned as is. For example, flag true with the switch off gives false, and flag
     * false gives false either way.
     */
    public boolean isInternalInstall() {
        if (InternalInstallSwitch.hasSwitch()) {
            boolean enabled = InternalInstallSwitch.isOn();
            return enabled && internalInstall;
        }
        return internalInstall;
    }

    /**
     * 判断该条广告是否是激励视频.
     *
     * @return true, 该条广告是激励视频类型, false, 该条广告不是激励视频类型.
     */
    public boolean isRewardVideoType() {
        // Reward video is mediaType 0, which is also the int default, so a bean that was never
        // given a media type counts as reward video.
        return mediaType == 0;
    }

    public void setAdAppInfoBean(AdAppInfoBean adAppInfoBean) {
        this.adAppInfoBean = adAppInfoBean;
    }

    public void setAdStyleConfigBean(AdStyleConfigBean adStyleConfigBean) {
        this.adStyleConfigBean = adStyleConfigBean;
    }

    public void setAllowJumpMarket(boolean allowJumpMarket) {
        this.allowJumpMarket = allowJumpMarket;
    }

    public void setB(String b) {
        this.b = b;
    }

    public void setClickid(String clickid) {
        this.clickid = clickid;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setDownloadApkDuration(long downloadApkDuration) {
        this.downloadApkDuration = downloadApkDuration;
    }

    public void setDownloadPkg(String downloadPkg) {
        this.downloadPkg = downloadPkg;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setDspId(String dspId) {
        this.dspId = dspId;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEffectiveTime(long effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setExtra(Map<String, Object> extra) {
        this.extra = extra;
    }

    public void setGamePackageName(String gamePackageName) {
        this.gamePackageName = gamePackageName;
    }

    public void setGb(String gb) {
        this.gb = gb;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInternalInstall(boolean internalInstall) {
        this.internalInstall = internalInstall;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIsVisitDownloadType(int isVisitDownloadType) {
        this.isVisitDownloadType = isVisitDownloadType;
    }

    public void setLocalFile(File localFile) {
        this.localFile = localFile;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setP(String p) {
        this.p = p;
    }

    public void setPandoraAbGroup(String pandoraAbGroup) {
        this.pandoraAbGroup = pandoraAbGroup;
    }

    public void setPandoraNewAbGroup(String pandoraNewAbGroup) {
        this.pandoraNewAbGroup = pandoraNewAbGroup;
    }

    public void setPandoraSwitchAbGroup(String pandoraSwitchAbGroup) {
        this.pandoraSwitchAbGroup = pandoraSwitchAbGroup;
    }

    public void setPandoraSwitchNewAbGroup(String pandoraSwitchNewAbGroup) {
        this.pandoraSwitchNewAbGroup = pandoraSwitchNewAbGroup;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setR(String r) {
        this.r = r;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRo(String ro) {
        this.ro = ro;
    }

    public void setRt(String rt) {
        this.rt = rt;
    }

    public void setSs(String ss) {
        this.ss = ss;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setU(String u) {
        this.u = u;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setWebAdDelayClickTime(long webAdDelayClickTime) {
        this.webAdDelayClickTime = webAdDelayClickTime;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * 判断是否支持落地页deeplink.
     *
     * @return true, 支持;false, 不支持.
     */
    public boolean supportDeepLink() {
        // Goes through getDeeplink, so an override of that getter changes this result; null or
        // empty means false.
        return !TextUtils.isEmpty(getDeeplink());
    }

    /**
     * For a null entity, returns null and leaves every field untouched. Otherwise it overwrites
     * only the fields set below and returns this for chaining.
     */
    public BaseAdBean unboxing(AdEntity adPackage) {
        if (adPackage == null) {
            return null;
        }
        setId(adPackage.getId());
        setUnitId(adPackage.getUnitId());
        setDspId(adPackage.getDspId());
        setRequestId(adPackage.getRequestId());
        // Copied without any unit conversion.
        setEffectiveTime(adPackage.getEffectiveTime());
        setMediaType(adPackage.getMediaType());
        setMediaUrl(adPackage.getMediaUrl());
        setIcon(adPackage.getIcon());
        setTitle(adPackage.getTitle());
        setIntro(adPackage.getIntro());
        setDuration(adPackage.getDuration());
        setComments(adPackage.getComments());
        setType(adPackage.getType());
        setDownloadType(adPackage.getDownloadType());
        setDownloadUrl(adPackage.getDownloadUrl());
        setDownloadPkg(adPackage.getDownloadPkg());
        setWebUrl(adPackage.getWebUrl());
        setDeeplink(adPackage.getDeeplink());
        // Copies the raw flag; the global switch is applied later, on each isInternalInstall call.
        setInternalInstall(adPackage.isInternalInstall());
        setGamePackageName(adPackage.getGamePackageName());
        setAllowJumpMarket(adPackage.isAllowJumpMarket());
        setB(adPackage.getB());
        setGb(adPackage.getGb());
        setP(adPackage.getP());
        setU(adPackage.getU());
        setR(adPackage.getR());
        setSs(adPackage.getSs());
        setIsVisitDownloadType(adPackage.getIsVisitDownloadType());
        // The raw clickid is stored here; turning empty into an empty string happens only in
        // getClickid.
        setClickid(adPackage.getClickid());
        return this;
    }
}
