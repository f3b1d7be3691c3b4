package com.meta.android.bobtail.data.entity;

import org.json.JSONObject;

/** An ad as the ad server describes it (one JSON object); BaseAdBean.unboxing copies it. */
public class AdEntity {

    private final String id;
    private final String unitId;
    private final String dspId;
    private final String requestId;
    private final long effectiveTime;
    private final int mediaType;
    private final String mediaUrl;
    private final String icon;
    private final String title;
    private final String intro;
    private final int duration;
    private final int comments;
    private final int type;
    private final int downloadType;
    private final String downloadUrl;
    private final String downloadPkg;
    private final String webUrl;
    private final String deeplink;
    private final boolean internalInstall;
    private final String gamePackageName;
    private final boolean allowJumpMarket;
    private final String b;
    private final String gb;
    private final String p;
    private final String u;
    private final String r;
    private final String ss;
    private final int isVisitDownloadType;
    private final String clickid;

    public AdEntity(JSONObject json) {
        id = json.optString("id");
        unitId = json.optString("unitId");
        dspId = json.optString("dspId");
        requestId = json.optString("requestId");
        effectiveTime = json.optLong("effectiveTime");
        mediaType = json.optInt("mediaType");
        mediaUrl = json.optString("mediaUrl");
        icon = json.optString("icon");
        title = json.optString("title");
        intro = json.optString("intro");
        duration = json.optInt("duration");
        comments = json.optInt("comments");
        type = json.optInt("type");
        downloadType = json.optInt("downloadType");
        downloadUrl = json.optString("downloadUrl");
        downloadPkg = json.optString("downloadPkg");
        webUrl = json.optString("webUrl");
        deeplink = json.optString("deeplink");
        internalInstall = json.optBoolean("internalInstall");
        gamePackageName = json.optString("gamePackageName");
        allowJumpMarket = json.optBoolean("allowJumpMarket");
        b = json.optString("b");
        gb = json.optString("gb");
        p = json.optString("p");
        u = json.optString("u");
        r = json.optString("r");
        ss = json.optString("ss");
        isVisitDownloadType = json.optInt("isVisitDownloadType");
        clickid = json.optString("clickid");
    }

    public String getId() {
        return id;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getDspId() {
        return dspId;
    }

    public String getRequestId() {
        return requestId;
    }

    public long getEffectiveTime() {
        return effectiveTime;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public int getDuration() {
        return duration;
    }

    public int getComments() {
        return comments;
    }

    public int getType() {
        return type;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDownloadPkg() {
        return downloadPkg;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public boolean isInternalInstall() {
        return internalInstall;
    }

    public String getGamePackageName() {
        return gamePackageName;
    }

    public boolean isAllowJumpMarket() {
        return allowJumpMarket;
    }

    public String getB() {
        return b;
    }

    public String getGb() {
        return gb;
    }

    public String getP() {
        return p;
    }

    public String getU() {
        return u;
    }

    public String getR() {
        return r;
    }

    public String getSs() {
        return ss;
    }

    public int getIsVisitDownloadType() {
        return isVisitDownloadType;
    }

    public String getClickid() {
        return clickid;
    }
}
