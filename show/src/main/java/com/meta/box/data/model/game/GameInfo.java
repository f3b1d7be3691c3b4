/*
 * Serializable game record holding an id, package name, download and icon URLs, display name, icon
 * id, file size, image, rating, tags and a request id. The constructors set only the first six
 * fields. fileSize and reqId also have setters, while image, rating and tags change only through
 * copy. copy takes every field from another instance except reqId, so an object keeps its own
 * request id after copying.
 */
package com.meta.box.data.model.game;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class GameInfo implements Serializable {
    private String cdnUrl;
    private String displayName;
    private long fileSize;
    private long id;
    private String iconId;
    private String iconUrl;
    private GameImage image;
    /**
     * The mask constructor with bit 2 set gives the empty string rather than null.
     */
    private String packageName;
    private float rating;
    private String reqId;
    private List<GameTag> tagVos;

    public final long getId() {
        return this.id;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getCdnUrl() {
        return this.cdnUrl;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getIconId() {
        return this.iconId;
    }

    public final GameImage getImage() {
        return this.image;
    }

    public final List<GameTag> getTagVos() {
        return this.tagVos;
    }

    public final long getFileSize() {
        return this.fileSize;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public final float getRating() {
        return this.rating;
    }

    public final String getReqId() {
        return this.reqId;
    }

    public final void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public GameInfo(long id, String packageName, String cdnUrl, String iconUrl, String displayName, String iconId) {
        this.id = id;
        this.packageName = packageName;
        this.cdnUrl = cdnUrl;
        this.iconUrl = iconUrl;
        this.displayName = displayName;
        this.iconId = iconId;
    }

    // Default-argument constructor: each bit in mask replaces one argument with its default.
    public GameInfo(long id, String packageName, String cdnUrl, String iconUrl, String displayName, String iconId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? "" : packageName, (mask & 4) != 0 ? null : cdnUrl, (mask & 8) != 0 ? null : iconUrl,
                (mask & 0x10) != 0 ? null : displayName, (mask & 0x20) != 0 ? null : iconId);
    }

    public GameInfo() {
        // Mask 63 sets all six bits, so id becomes 0, packageName the empty string and the four
        // other strings null.
        this(0, (String) null, (String) null, (String) null, (String) null, (String) null, 63, (DefaultConstructorMarker) null);
    }

    /** Takes the game's own fields from [info] (a game of another list shown as this kind). */
    public final void copy(GameInfo info) {
        // Throws NullPointerException if info is null, because its fields are read directly.
        this.id = info.id;
        this.packageName = info.packageName;
        this.cdnUrl = info.cdnUrl;
        this.iconUrl = info.iconUrl;
        this.displayName = info.displayName;
        this.iconId = info.iconId;
        this.fileSize = info.fileSize;
        this.image = info.image;
        this.rating = info.rating;
        // The tag list and image are assigned by reference, so both objects share them after the
        // copy.
        this.tagVos = info.tagVos;
    }
}
