package com.ixnetor.community.entity.biz;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * The hot searches offered under the search box.
 */
public class HotSearchListBean extends BaseBean {

    private List<HotSearch> hotSearchList;

    public List<HotSearch> getHotSearchList() {
        return hotSearchList;
    }

    /**
     * A hot search: the text shown (tag) and the theme it opens (themeid, name).
     */
    public static class HotSearch {
        private String tag;
        private int themeid;
        private String name;

        public String getTag() {
            return tag;
        }

        public int getThemeid() {
            return themeid;
        }

        public String getName() {
            return name;
        }
    }
}
