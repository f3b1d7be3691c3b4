/*
 * One region option: a lang code and its display name, readable only through getters.
 */
package com.ixnetor.community.biz_rank_list.entity;

public class RankListRegionBean {

    /**
     * lang : 2
     * name : 繁体字
     */

    private int    lang;
    private String name;

    public int getLang() {
        return lang;
    }

  public String getName() {
        return name;
    }

}
