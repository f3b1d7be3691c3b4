/*
 * Holds the details of one recommended APK: icon path and Drawable, name, package, local path,
 * size, and the Intent that installs it. Each member is a plain getter or setter over its field,
 * with no checks or defaults. toString prints all seven fields for logging.
 */
package com.meta.android.bobtail.manager.bean;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

/**
 * 描述推荐下载APK详情.
 **/
@Keep
public final class RecommendApkBean {

    /**
     * 下载该Apk的图标路径
     */
    private String apkIcon;

    /**
     * 下载该Apk的名称
     */
    private String apkName;

    /**
     * 下载该Apk的packageName
     */
    private String apkPackage;

    /**
     * 下载该Apk的本地路径
     */
    private String apkPath;

    /**
     * 下载该Apk的大小
     */
    private long apkSize;

    /**
     * 下载该Apk的图标Drawable
     */
    private Drawable iconDrawable;


    /**
     * 安装包的intent
     */
    private Intent installIntent;

    public String getApkIcon() {
        return apkIcon;
    }

    public String getApkName() {
        return apkName;
    }

    public String getApkPackage() {
        return apkPackage;
    }

    public String getApkPath() {
        return apkPath;
    }

    /**
     * Returned exactly as it was set; the class fixes no unit for the size.
     */
    public long getApkSize() {
        return apkSize;
    }

    /**
     * The Drawable and the Intent are held by reference and stay null until set.
     */
    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public Intent getInstallIntent() {
        return installIntent;
    }

    public void setApkIcon(String apkIcon) {
        this.apkIcon = apkIcon;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public void setApkPackage(String apkPackage) {
        this.apkPackage = apkPackage;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

    public void setInstallIntent(Intent installIntent) {
        this.installIntent = installIntent;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, and the Drawable and Intent appear through their own
        // toString output.
        return "RecommendApk{" +
                "apkIcon='" + apkIcon + '\'' +
                ", apkName='" + apkName + '\'' +
                ", apkPackage='" + apkPackage + '\'' +
                ", apkPath='" + apkPath + '\'' +
                ", apkSize=" + apkSize +
                ", iconDrawable=" + iconDrawable +
                ", installIntent=" + installIntent +
                '}';
    }
}
