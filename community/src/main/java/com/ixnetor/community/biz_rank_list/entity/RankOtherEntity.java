/*
 * One extra ranking entry pairing a reward text with a description.
 */
package com.ixnetor.community.biz_rank_list.entity;

public class RankOtherEntity {
    public String reward;
    public String describe;
}
