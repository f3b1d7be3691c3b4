/*
 * Holds ranking-list state, such as the current week-star list, area ids for the charm and rich
 * lists, the user's rank id and the week. It is kept in one lazily created static instance. Area
 * ids start at -1, and the week is null until it is set.
 */
package com.ixnetor.community.helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:保存榜单一些信息
 */

public class RankListHelper {

    public static RankListHelper rankListHelper;
    public int weekStarCurrentList = 0;
    private int charmListAreaId = -1;
    private int richListAreaId = -1;
    private int myRankId;
    private String week;
    private List<Object> weekStarRankList = new ArrayList<>();

    public static RankListHelper getInstance() {
        if (rankListHelper == null) {
            rankListHelper = new RankListHelper();

        }
        return rankListHelper;
    }

    public void setMyRankId(int myRankId) {
        this.myRankId = myRankId;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
