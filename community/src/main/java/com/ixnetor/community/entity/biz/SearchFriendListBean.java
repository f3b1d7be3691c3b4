/*
 * Holds one page of friend-search results, with paging counts and the list of hits, plus rendering
 * helpers for each hit. A static keyword, set through setKeyword, is shared by every DataBean in
 * every result page. getUidProcessColor reads that keyword to color the id line of a hit. Because
 * it is static, setKeyword must be called before rendering, and the latest call applies to all
 * hits.
 */
package com.ixnetor.community.entity.biz;

import android.text.SpannableString;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.util.LevelHotDataUiUpdateUtils;

import java.util.List;

public class SearchFriendListBean extends BaseBean {
    private int page;
    private int totalCount;
    private int totalPage;
    private List<DataBean> data;

    /**
     * Static, so it outlives any one result page and is never reset here; until setKeyword is
     * first called it is null.
     */
    private static String keyword;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static void setKeyword(String kw) {
        keyword = kw;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int lev;
        private int uid;
        private String nickname;
        private String faceimg;
        private int level;

        public int getLev() {
            return lev;
        }

        public void setLev(int lev) {
            this.lev = lev;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getFaceimg() {
            return faceimg;
        }

        public void setFaceimg(String faceimg) {
            this.faceimg = faceimg;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        /**
         * The color comes from the level field, not lev, and true is passed through to
         * getColorByLevel.
         */
        public int getNickeNameColor(){
            return LevelHotDataUiUpdateUtils.getInstance().getColorByLevel(level,true);
        }

        /**
         * Equality looks only at uid, so two hits for the same user with different nickname, face
         * or level are equal, which makes contains and set lookups treat them as one user.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DataBean dataBean = (DataBean) o;
            return uid == dataBean.uid;
        }

        @Override
        public int hashCode() {
            // Returns uid itself, the same single field equals compares, so equal hits always
            // share a hash.
            return uid;
        }

        /**
         * Builds the text as the yabo_id_str resource followed by the uid digits. It asks
         * StringUtils.processColor to apply add_friend_item_select_ya_hao_color, with the static
         * keyword as the only pattern. If setKeyword was never called, that array holds one null.
         */
        public SpannableString getUidProcessColor(){
            String yahaoTitle = ResourceUtils.getString(R.string.yabo_id_str);
            SpannableString uidProcessColor = StringUtils.processColor(yahaoTitle + getUid(), ResourceUtils.getColor(R.color.add_friend_item_select_ya_hao_color),
                    new String[]{keyword});
            return uidProcessColor;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "uid=" + uid +
                    ", nickname='" + nickname + '\'' +
                    ", faceimg='" + faceimg + '\'' +
                    ", level=" + level +
                    ", lev=" + lev +
                    '}';
        }
    }
}
