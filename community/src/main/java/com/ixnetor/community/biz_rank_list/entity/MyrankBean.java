/*
 * Holds a myrank position and a long mysocre score, exposed both as public fields and through
 * getters and setters.
 */
package com.ixnetor.community.biz_rank_list.entity;

public class MyrankBean {
    public int myrank;
    public long mysocre;

    public int getMyrank() {
        return myrank;
    }

    public void setMyrank(int myrank) {
        this.myrank = myrank;
    }

    public long getMysocre() {
        return mysocre;
    }

    public void setMysocre(long mysocre) {
        this.mysocre = mysocre;
    }
}
