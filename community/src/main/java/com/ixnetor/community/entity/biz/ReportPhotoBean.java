package com.ixnetor.community.entity.biz;

/**
 * A photo attached to a report: the compressed copy shown and uploaded (cacheUrl) and the
 * original file (url). The list's add tile is a bean without paths.
 */
public class ReportPhotoBean {

    private String cacheUrl;
    private String url;

    public ReportPhotoBean() {
    }

    public ReportPhotoBean(String cacheUrl, String url) {
        this.cacheUrl = cacheUrl;
        this.url = url;
    }

    public String getCacheUrl() {
        return cacheUrl;
    }

    public String getUrl() {
        return url;
    }
}
