/*
 * Holds the fields of one ad and reads them from a JSONObject in fromJson, and toJsonObject writes
 * them back under the same keys. unboxing can also seed the ad from an AdBaseInfo. Nested
 * DspExtraBean and AdAppInfoBean objects are parsed from their own sub-objects, "extra" and
 * "appInfo". Some fields are never read from or written to JSON: clickid, webAdDelayClickTime,
 * adStyleConfigBean and the nested BaseAdExtraInfoBean. These are set only through setters or
 * changed in place. isInternalInstall filters the stored flag through the debug settings, and that
 * filtered value is what gets serialized.
 */
package com.meta.android.bobtail.manager.bean.base;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.meta.android.bobtail.common.debug.DebugModeUtil;
import com.meta.android.bobtail.data.bean.AdBaseInfo;
import com.meta.android.bobtail.util.StringUtils;
import com.meta.android.bobtail.manager.bean.dsp.DspExtraBean;

import java.io.File;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告bean基类
 */
@Keep
public class BaseAdBean implements JsonBean, Serializable {

    /**
     * Final and created with the bean, so getBaseAdExtraInfoBean always hands out this same
     * instance and callers change its cache and timing values in place; it takes no part in
     * fromJson or toJsonObject.
     */
    private final BaseAdExtraInfoBean mBaseAdExtraInfoBean = new BaseAdExtraInfoBean();
    private String requestId;
    private String id;
    private int mediaType;
    private String mediaUrl;
    private String icon;
    private String title;
    private String intro;
    private int duration;
    private int type;
    private int downloadType;
    /**
     * 下载链接
     */
    private String downloadUrl;
    /**
     * 下载包名
     */
    private String downloadPkg;
    /**
     * 广告h5链接
     */
    private String webUrl;
    private int isVisitDownloadType;
    private String deeplink;
    /**
     * 当前广告源的信息
     */
    private String dspId;
    /**
     * 过期时间
     */
    private long effectiveTime;

    private String unitId;
    /**
     * 评论数
     */
    private int comments;
    /**
     * 广告的额外信息
     */
    private DspExtraBean mDspExtraBean;

    /**
     * 是否内部安装
     */
    private boolean internalInstall;

    /**
     * 是否允许跳转应用市场
     */
    private boolean allowJumpMarket;

    /**
     * 应用信息类
     */
    private AdAppInfoBean adAppInfoBean;

    /**
     * These six fields, unionId through sessionSign, travel under the short JSON keys u, b, gb, p,
     * r and ss, and their accessors carry the same letters; e.g. setGb stores gbToken and getP
     * returns payload.
     */
    private String unionId;

    private String bidInfo;

    private String gbToken;

    private String payload;

    private String reportUrl;

    private String sessionSign;

    /**
     * Never read from or written to JSON; getClickid returns "" when it is null or empty.
     */
    private String clickid;

    /**
     * web广告延迟可点击的时间
     */
    private long webAdDelayClickTime;

    /**
     * 广告样式配置
     */
    private AdStyleConfigBean adStyleConfigBean;

    @Override
    public BaseAdBean fromJson(JSONObject jsonObject) {
        setRequestId(jsonObject.optString("requestId"));
        setId(jsonObject.optString("id"));
        setMediaType(jsonObject.optInt("mediaType"));
        setMediaUrl(jsonObject.optString("mediaUrl"));
        setIcon(jsonObject.optString("icon"));
        setTitle(jsonObject.optString("title"));
        setIntro(jsonObject.optString("intro"));
        setDuration(jsonObject.optInt("duration"));
        setType(jsonObject.optInt("type"));
        setDownloadType(jsonObject.optInt("downloadType"));
        setDownloadUrl(jsonObject.optString("downloadUrl"));
        setDownloadPkg(jsonObject.optString("downloadPkg"));
        setWebUrl(jsonObject.optString("webUrl"));
        setIsVisitDownloadType(jsonObject.optInt("isVisitDownloadType"));
        setDeeplink(jsonObject.optString("deeplink"));
        setDspId(jsonObject.optString("dspId"));
        setEffectiveTime(jsonObject.optLong("effectiveTime"));
        setUnitId(jsonObject.optString("unitId"));
        setComments(jsonObject.optInt("comments"));
        // DspExtraBean.fromJson returns a fresh empty bean when "extra" is missing or not an
        // object, so mDspExtraBean is non-null after this line.
        setDspExtra(new DspExtraBean().fromJson(jsonObject.optJSONObject("extra")));
        setInternalInstall(jsonObject.optBoolean("internalInstall"));
        setAllowJumpMarket(jsonObject.optBoolean("allowJumpMarket"));
        setAdAppInfoBean(new AdAppInfoBean().fromJson(jsonObject.optJSONObject("appInfo")));
        setU(jsonObject.optString("u"));
        setB(jsonObject.optString("b"));
        setGb(jsonObject.optString("gb"));
        setP(jsonObject.optString("p"));
        setR(jsonObject.optString("r"));
        setSs(jsonObject.optString("ss"));
        return this;
    }

    public AdAppInfoBean getAdAppInfoBean() {
        return adAppInfoBean;
    }

    public AdStyleConfigBean getAdStyleConfigBean() {
        return adStyleConfigBean;
    }

    public String getB() {
        return bidInfo;
    }

    public BaseAdExtraInfoBean getBaseAdExtraInfoBean() {
        return mBaseAdExtraInfoBean;
    }

    public String getClickid() {
        return TextUtils.isEmpty(clickid) ? "" : clickid;
    }

    public int getComments() {
        return comments;
    }

    public String getDeeplink() {
        // Returns the stored value passed through StringUtils.normalize, so callers and
        // toJsonObject see the normalized form rather than the raw value given to setDeeplink.
        return StringUtils.normalize(deeplink);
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

    public DspExtraBean getDspExtra() {
        return mDspExtraBean;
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

    public String getGb() {
        return gbToken;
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

    public int getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getP() {
        return payload;
    }

    public String getR() {
        return reportUrl;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSs() {
        return sessionSign;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getU() {
        return unionId;
    }

    public String getUnitId() {
        return unitId;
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

    public boolean isInternalInstall() {
        // In debug mode the debug switch and the stored flag must both be true; e.g. a stored true
        // with the switch off reports false. Outside debug mode the stored flag is returned as is.
        if (DebugModeUtil.isDebugMode()) {
            return DebugModeUtil.isInternalInstallEnabled() && internalInstall;
        } else {
            return internalInstall;
        }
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

    public void setB(String bidInfo) {
        this.bidInfo = bidInfo;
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

    public void setDownloadPkg(String downloadPkg) {
        this.downloadPkg = downloadPkg;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setDspExtra(DspExtraBean dspExtraBean) {
        this.mDspExtraBean = dspExtraBean;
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

    public void setGb(String gbToken) {
        this.gbToken = gbToken;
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

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setP(String payload) {
        this.payload = payload;
    }

    public void setR(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSs(String sessionSign) {
        this.sessionSign = sessionSign;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setU(String unionId) {
        this.unionId = unionId;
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

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("requestId", getRequestId());
            jsonObject.putOpt("id", getId());
            jsonObject.putOpt("mediaType", getMediaType());
            jsonObject.putOpt("mediaUrl", getMediaUrl());
            jsonObject.putOpt("icon", getIcon());
            jsonObject.putOpt("title", getTitle());
            jsonObject.putOpt("intro", getIntro());
            jsonObject.putOpt("duration", getDuration());
            jsonObject.putOpt("type", getType());
            jsonObject.putOpt("downloadType", getDownloadType());
            jsonObject.putOpt("downloadUrl", getDownloadUrl());
            jsonObject.putOpt("downloadPkg", getDownloadPkg());
            jsonObject.putOpt("webUrl", getWebUrl());
            jsonObject.putOpt("isVisitDownloadType", getIsVisitDownloadType());
            jsonObject.putOpt("deeplink", getDeeplink());
            jsonObject.putOpt("dspId", getDspId());
            jsonObject.putOpt("effectiveTime", getEffectiveTime());
            jsonObject.putOpt("unitId", getUnitId());
            jsonObject.putOpt("comments", getComments());
            // DspExtraBean.toJsonObject returns null and putOpt ignores a null value, so no
            // "extra" key is written.
            jsonObject.putOpt("extra", getDspExtra().toJsonObject());
            // Writes the debug-filtered result of isInternalInstall, not the raw field, so in
            // debug mode with the switch off the output holds false even if true was stored.
            jsonObject.putOpt("internalInstall", isInternalInstall());
            jsonObject.putOpt("allowJumpMarket", isAllowJumpMarket());
            jsonObject.putOpt("appInfo", getAdAppInfoBean().toJsonObject());
            jsonObject.putOpt("u", getU());
            jsonObject.putOpt("b", getB());
            jsonObject.putOpt("gb", getGb());
            jsonObject.putOpt("p", getP());
            jsonObject.putOpt("r", getR());
            jsonObject.putOpt("ss", getSs());
        } catch (JSONException e) {
            // putOpt declares JSONException; if one is thrown, the stack trace is printed and the
            // object filled so far is still returned.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Copies only id, unitId, dspId and downloadPkg from the AdBaseInfo, leaving every other field
     * as it was. It returns this for a non-null argument and null for a null one, so callers must
     * check the result before chaining.
     */
    public BaseAdBean unboxing(AdBaseInfo dspBean) {
        if (dspBean == null) {
            return null;
        }
        setId(dspBean.getId());
        setUnitId(dspBean.getUnitId());
        setDspId(dspBean.getDspId());
        setDownloadPkg(dspBean.getDownloadPkg());
        return this;
    }

    /**
     * Per-ad runtime data kept outside JSON: a cache file with its key, and start and end times
     * stored as given, with no checks on their order or values.
     */
    public static class BaseAdExtraInfoBean implements Serializable {
        private File cacheFile;
        private String cacheKey;
        private long startTime;
        private long endTime;

        public void onStatus(int what) {
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setCacheFile(File file) {
            this.cacheFile = file;
        }

        public void setCacheKey(String cacheKey) {
            this.cacheKey = cacheKey;
        }

        public String getCacheKey() {
            return cacheKey;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public File getCacheFile() {
            return cacheFile;
        }

        public long getEndTime() {
            return endTime;
        }
    }
}
