/*
 * Carries an event code and a rank-list type. The constructor's type argument lands in evenType,
 * and SWITCH_AREA (2) is its one named value.
 */
package com.ixnetor.community.entity.eventbus;

public class RankListEvent {
    public static final int SWITCH_AREA = 0x0002;
    public int evenType;
    public int rankListType;

    public RankListEvent(int type, int rankListType) {
        this.evenType = type;
        this.rankListType = rankListType;
    }
}
