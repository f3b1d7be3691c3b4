/*
 * Carries a view type code given to the constructor.
 */
package com.ixnetor.community.entity.eventbus;

public class RankHourEvent {
    public int viewType;
    public RankHourEvent(int viewType) {
        this.viewType = viewType;
    }
}
