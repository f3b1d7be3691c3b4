/*
 * Extends GameInfo with a rank and a tag list, both mutable and left at their defaults until set.
 */
package com.meta.box.data.model.rank;

import com.google.gson.annotations.SerializedName;

import com.meta.box.data.model.game.GameInfo;

import java.util.List;

public final class RankGameInfo extends GameInfo {
    /**
     * Gson fills rank from the JSON key sortNum; when the key is absent it stays 0 from the
     * no-argument constructor.
     */
    @SerializedName("sortNum")
    private long rank;
    private List<String> tagList;

    public RankGameInfo() {
        // mask 63 leaves all six GameInfo arguments at their defaults
        super(0L, null, null, null, null, null, 63, null);
    }

    public final long getRank() {
        return this.rank;
    }

    public final List<String> getTagList() {
        return this.tagList;
    }

    public final void setRank(long rank) {
        this.rank = rank;
    }

    public final void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }
}
