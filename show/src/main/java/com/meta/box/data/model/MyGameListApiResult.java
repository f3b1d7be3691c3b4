/*
 * Mutable holder for one page of a game list response: the entries, a flag telling whether the
 * list has ended, and a total count.
 */
package com.meta.box.data.model;

import java.util.List;

public final class MyGameListApiResult {
    /**
     * Null until setDataList is called; no empty list is created by default.
     */
    private List<MyGameInfoEntity> dataList;
    private boolean end;
    private int total;

    public final List<MyGameInfoEntity> getDataList() {
        return this.dataList;
    }

    public final boolean getEnd() {
        return this.end;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setDataList(List<MyGameInfoEntity> dataList) {
        this.dataList = dataList;
    }

    public final void setEnd(boolean end) {
        this.end = end;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
