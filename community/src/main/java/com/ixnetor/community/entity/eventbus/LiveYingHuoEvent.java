/*
 * Carries a score, a rank and the current page; the page argument is stored as mCurrentPage.
 */
package com.ixnetor.community.entity.eventbus;

/** 首页-赢火 */
public class LiveYingHuoEvent {
    public long score;
    public int rank;
    public int mCurrentPage;

    public LiveYingHuoEvent(long score, int rank, int currentPage) {
        this.score = score;
        this.rank = rank;
        mCurrentPage = currentPage;
    }
}
