/*
 * Serializable argument holding the details of one game, filled field by field through setters and
 * turned by getGameInfo into a new MetaAppInfoEntity. Several string fields start as empty
 * strings, and the rest start as null or zero. Only the description, packageName and resid setters
 * reject null. The resid field travels with the argument but is left out of the built entity.
 */
package com.meta.box.data.model.game;

import com.meta.box.function.analytics.resid.ResIdBean;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GameDetailArg implements Serializable {
    private long appVersionCode;

    /**
     * cdnUrl, description, displayName, iconUrl, packageName and na start as empty strings, but
     * only description and packageName keep a non-null guarantee, because the other setters accept
     * null.
     */
    private String cdnUrl = "";

    /**
     * centralDirectorySHA1, installEnvStatus, regenerationMode and updateImplementation have no
     * initial value and stay null until set.
     */
    private String centralDirectorySHA1;

    private String description = "";

    private String displayName = "";

    private long fileSize;

    private String iconUrl = "";

    private long id;

    private List<GameImageInfo> images;

    private String installEnvStatus;

    private String packageName = "";

    private double rating;

    private String regenerationMode;

    /**
     * resid starts as a fresh ResIdBean and setResid refuses null, so through these methods
     * getResid does not return null.
     */
    private ResIdBean resid = new ResIdBean();

    private String na = "";

    private String updateImplementation;

    public final long getAppVersionCode() {
        return this.appVersionCode;
    }

    public final String getCdnUrl() {
        return this.cdnUrl;
    }

    public final String getCentralDirectorySHA1() {
        return this.centralDirectorySHA1;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final long getFileSize() {
        return this.fileSize;
    }

    /**
     * Copies every field except resid into locals and passes them to fixed positions of the
     * MetaAppInfoEntity constructor, with null, 0, 0L or false in all other positions. Each call
     * builds a new entity from the current field values, so the setters should run first; unset
     * values such as id 0 or a null installEnvStatus pass through as they are.
     */
    public final MetaAppInfoEntity getGameInfo() {
        long id = this.id;
        String cdnUrl = this.cdnUrl;
        String packageName = this.packageName;
        String iconUrl = this.iconUrl;
        String displayName = this.displayName;
        List<GameImageInfo> images = this.images;
        double rating = this.rating;
        long fileSize = this.fileSize;
        String na = this.na;
        String description = this.description;
        String installEnvStatus = this.installEnvStatus;
        String regenerationMode = this.regenerationMode;
        String updateImplementation = this.updateImplementation;
        long appVersionCode = this.appVersionCode;
        String centralDirectorySHA1 = this.centralDirectorySHA1;
        // Positional order differs from field order: id, packageName, displayName, iconUrl,
        // appVersionCode, fileSize and cdnUrl come first, then installEnvStatus,
        // centralDirectorySHA1, rating, na, images, description, regenerationMode and
        // updateImplementation; swapping two arguments of the same type here would still compile.
        return new MetaAppInfoEntity(id, packageName, null, displayName, iconUrl, null, appVersionCode, fileSize, cdnUrl, 0L, installEnvStatus, null, null, centralDirectorySHA1, null, 0L, 0L, rating, null, null, null, 0, 0L, null, 0L, null, na, false, null, null, images, null, null, description, regenerationMode, updateImplementation, null, null, null);
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final long getId() {
        return this.id;
    }

    public final List<GameImageInfo> getImages() {
        return this.images;
    }

    public final String getInstallEnvStatus() {
        return this.installEnvStatus;
    }

    public final String getNa() {
        return this.na;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final double getRating() {
        return this.rating;
    }

    public final String getRegenerationMode() {
        return this.regenerationMode;
    }

    public final ResIdBean getResid() {
        return this.resid;
    }

    public final String getUpdateImplementation() {
        return this.updateImplementation;
    }

    public final void setAppVersionCode(long appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public final void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    public final void setCentralDirectorySHA1(String centralDirectorySHA1) {
        this.centralDirectorySHA1 = centralDirectorySHA1;
    }

    public final void setDescription(String description) {
        // This setter and setPackageName throw on null, while the other string setters store null
        // as given.
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setImages(List<GameImageInfo> images) {
        this.images = images;
    }

    public final void setInstallEnvStatus(String installEnvStatus) {
        this.installEnvStatus = installEnvStatus;
    }

    public final void setNa(String na) {
        this.na = na;
    }

    public final void setPackageName(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "<set-?>");
        this.packageName = packageName;
    }

    public final void setRating(double rating) {
        this.rating = rating;
    }

    public final void setRegenerationMode(String regenerationMode) {
        this.regenerationMode = regenerationMode;
    }

    public final void setResid(ResIdBean resid) {
        Intrinsics.checkNotNullParameter(resid, "<set-?>");
        this.resid = resid;
    }

    public final void setUpdateImplementation(String updateImplementation) {
        this.updateImplementation = updateImplementation;
    }
}
