/*
 * Holds one page of ranked games: the list, an end flag and a total count, all mutable with no
 * checks on any setter.
 */
package com.meta.box.data.model.rank;

import java.util.List;

public final class RankGameListApiResult {
    /**
     * Starts null, while end starts false and total starts at 0, until set.
     */
    private List<RankGameInfo> dataList;
    private boolean end;
    private int total;

    public final List<RankGameInfo> getDataList() {
        return this.dataList;
    }

    public final boolean getEnd() {
        return this.end;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setDataList(List<RankGameInfo> dataList) {
        this.dataList = dataList;
    }

    public final void setEnd(boolean end) {
        this.end = end;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
