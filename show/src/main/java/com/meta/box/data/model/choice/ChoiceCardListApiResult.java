/*
 * Holds a list of ChoiceCardInfo items with an end flag and a total count, all mutable through
 * setters; until set, the list is null, end is false and total is zero.
 */
package com.meta.box.data.model.choice;

import java.util.List;

public final class ChoiceCardListApiResult {
    private List<ChoiceCardInfo> dataList;

    private boolean end;

    private int total;

    public final List<ChoiceCardInfo> getDataList() {
        return this.dataList;
    }

    public final boolean getEnd() {
        return this.end;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setDataList(List<ChoiceCardInfo> dataList) {
        this.dataList = dataList;
    }

    public final void setEnd(boolean end) {
        this.end = end;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
