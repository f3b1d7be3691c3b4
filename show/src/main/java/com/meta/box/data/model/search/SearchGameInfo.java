/*
 * Describes a game found by search: it extends GameInfo with a description, a highlighted tags
 * string, a category id and a lock flag. An object is built empty and then filled through plain
 * setters, which keep no checks, so any value, null included, is stored as given.
 */
package com.meta.box.data.model.search;

import com.meta.box.data.model.game.GameInfo;

public final class SearchGameInfo extends GameInfo {
    private String description;
    private String tagsHighLight;
    private int categoryId;
    /** Locked by the parent (the parental game manager's search marks it). */
    private boolean isLock;

    public SearchGameInfo() {
        // The parent gets 0L, nulls and one fixed int, so fields here start as null, 0 and false
        // until a setter runs.
        super(0L, null, null, null, null, null, 63, null);
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTagsHighLight() {
        return this.tagsHighLight;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setTagsHighLight(String tagsHighLight) {
        this.tagsHighLight = tagsHighLight;
    }

    public final int getCategoryId() {
        return this.categoryId;
    }

    public final void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public final boolean isLock() {
        return this.isLock;
    }

    public final void setLock(boolean lock) {
        this.isLock = lock;
    }
}
