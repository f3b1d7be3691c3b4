/*
 * Carries one game's listing data (id, package name, display name, icon URL, rating, tag list and
 * an online flag) as a Serializable record whose fields Gson maps through the SerializedName keys.
 * Values given at construction can be replaced through setters, except online, which keeps its
 * constructor value.
 */
package com.meta.box.data.model.game;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each SerializedName key matches its field name, so renaming a field keeps the JSON key. The
 * constructor accepts null strings, but the string setters reject null.
 */
public final class ComplianceGameInfo implements Serializable {
    @SerializedName("displayName")
    private String displayName;

    @SerializedName("iconUrl")
    private String iconUrl;

    /**
     * A long, so ids beyond the int range fit, and setId takes any value, including zero or
     * negative.
     */
    @SerializedName("id")
    private long id;

    /**
     * Final with no setter, so it is fixed at construction.
     */
    @SerializedName("online")
    private final boolean online;

    @SerializedName("packageName")
    private String packageName;

    /**
     * No range check is made, either in the constructor or in setRating.
     */
    @SerializedName("rating")
    private double rating;

    /**
     * May be null, both through the constructor and through setTagList.
     */
    @SerializedName("tagList")
    private List<String> tagList;

    /**
     * Stores every argument as given. tagList is not copied, so the caller's list is shared with
     * this object.
     */
    public ComplianceGameInfo(String displayName, String iconUrl, long id, boolean online, String packageName, double rating, List<String> tagList) {
        this.displayName = displayName;
        this.iconUrl = iconUrl;
        this.id = id;
        this.online = online;
        this.packageName = packageName;
        this.rating = rating;
        this.tagList = tagList;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final long getId() {
        return this.id;
    }

    public final boolean getOnline() {
        return this.online;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final double getRating() {
        return this.rating;
    }

    public final List<String> getTagList() {
        return this.tagList;
    }

    public final void setDisplayName(String displayName) {
        // Throws before the assignment, so a null displayName can come only from the constructor
        // and cannot be put back through this setter.
        Intrinsics.checkNotNullParameter(displayName, "<set-?>");
        this.displayName = displayName;
    }

    public final void setIconUrl(String iconUrl) {
        Intrinsics.checkNotNullParameter(iconUrl, "<set-?>");
        this.iconUrl = iconUrl;
    }

    /**
     * setId and setRating take primitives, so they need no null check.
     */
    public final void setId(long id) {
        this.id = id;
    }

    public final void setPackageName(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "<set-?>");
        this.packageName = packageName;
    }

    public final void setRating(double rating) {
        this.rating = rating;
    }

    public final void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }
}
