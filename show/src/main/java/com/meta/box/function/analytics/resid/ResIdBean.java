/*
 * A mutable, serializable record of attribution fields whose setters return this so calls can
 * chain. String fields start as empty strings and extras starts null. setExtras and the copy
 * constructor each make their own HashMap of extras, while getExtras hands out the stored map.
 * toParams flattens only part of the fields into an event parameter map.
 */
package com.meta.box.function.analytics.resid;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Where a game was reached from (category, position, request id, search keyword, ...). It goes
 * with the game into its detail page and launch, and is reported with their analytics events.
 */
public class ResIdBean implements Serializable {

    public int categoryId;
    public String gameId = "";
    public String gameCode = "";
    public int type;
    /**
     * Stored as given, so the caller chooses the base; HomeAnalyticsObserver passes a 1-based
     * value.
     */
    public int position;
    public boolean isSpec;
    public String reqId = "";
    public String packageName = "";
    public String keyword = "";
    public int preCategoryId;
    public int preLocation;
    public String preEntrance = "";
    public String source = "";
    public int resType;
    /** Recommendation status of the item (its isSpec value, 7 when the spec switch is off). */
    public int status;
    /**
     * channel, iconId, status and the video fields are carried and copied, but toParams never
     * writes them.
     */
    public int channel;
    public int iconId;
    public HashMap<String, Object> extras;
    /** Where a video feed item was shown (the video feed's show, module and tab types, its video id, the page's name). */
    public int showType;
    public int moduleType;
    public int tabType;
    public long contentId;
    public String pageName;

    public ResIdBean() {
    }

    /**
     * Copies every field. Strings and extras values are shared by reference, but the extras map
     * itself is a new HashMap, so adding keys to one bean's extras leaves the other's alone. A
     * null other throws NullPointerException.
     */
    public ResIdBean(ResIdBean other) {
        this.categoryId = other.categoryId;
        this.gameId = other.gameId;
        this.gameCode = other.gameCode;
        this.type = other.type;
        this.position = other.position;
        this.isSpec = other.isSpec;
        this.reqId = other.reqId;
        this.packageName = other.packageName;
        this.keyword = other.keyword;
        this.preCategoryId = other.preCategoryId;
        this.preLocation = other.preLocation;
        this.preEntrance = other.preEntrance;
        this.source = other.source;
        this.resType = other.resType;
        this.status = other.status;
        this.channel = other.channel;
        this.iconId = other.iconId;
        this.showType = other.showType;
        this.moduleType = other.moduleType;
        this.tabType = other.tabType;
        this.contentId = other.contentId;
        this.pageName = other.pageName;
        this.extras = other.extras == null ? null : new HashMap<>(other.extras);
    }

    public ResIdBean setCategoryID(int categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    /**
     * Both spellings write the same categoryId field.
     */
    public ResIdBean setCategoryId(int categoryId) {
        return setCategoryID(categoryId);
    }

    public int getCategoryID() {
        return categoryId;
    }

    /**
     * Setters store null as is, so a field set this way holds null instead of its empty default,
     * and toParams then puts a null value.
     */
    public ResIdBean setGameId(String gameId) {
        this.gameId = gameId;
        return this;
    }

    public String getGameId() {
        return gameId;
    }

    public ResIdBean setGameCode(String gameCode) {
        this.gameCode = gameCode;
        return this;
    }

    public ResIdBean setType(int type) {
        this.type = type;
        return this;
    }

    public int getType() {
        return type;
    }

    public ResIdBean setPosition(int position) {
        this.position = position;
        return this;
    }

    public ResIdBean setReqId(String reqId) {
        this.reqId = reqId;
        return this;
    }

    public String getReqId() {
        return reqId;
    }

    public ResIdBean setPreCategoryID(int preCategoryId) {
        this.preCategoryId = preCategoryId;
        return this;
    }

    public ResIdBean setPreLocation(int preLocation) {
        this.preLocation = preLocation;
        return this;
    }

    public ResIdBean setPreEntrance(String preEntrance) {
        this.preEntrance = preEntrance;
        return this;
    }

    public ResIdBean setSource(String source) {
        this.source = source;
        return this;
    }

    /**
     * Any Map<String, ?> is copied into a HashMap<String, Object>; passing null clears extras.
     */
    public ResIdBean setExtras(Map<String, ?> extras) {
        this.extras = extras == null ? null : new HashMap<>(extras);
        return this;
    }

    /**
     * Returns the stored map itself, not a copy, so edits by the caller show up in later toParams
     * results and copies.
     */
    public Map<String, Object> getExtras() {
        return extras;
    }

    /** The bean as analytics event parameters. */
    public Map<String, Object> toParams() {
        // Keys follow event naming rather than field names. extras are added last, so a clashing
        // key wins: position 2 with extras {position=9} sends position 9.
        HashMap<String, Object> params = new HashMap<>();
        params.put("categoryID", categoryId);
        params.put("gameid", gameId);
        params.put("gamecode", gameCode);
        params.put("type", type);
        params.put("position", position);
        params.put("isSpec", isSpec);
        params.put("reqid", reqId);
        params.put("packagename", packageName);
        params.put("keyword", keyword);
        params.put("pre_categoryid", preCategoryId);
        params.put("pre_location", preLocation);
        params.put("pre_entrance", preEntrance);
        params.put("source", source);
        params.put("resType", resType);
        if (extras != null) {
            params.putAll(extras);
        }
        return params;
    }
}
