package com.ixnetor.community.entity.net;

import com.ixnetor.community.biz_rank_list.entity.BaseNextPageEntity;

import java.util.List;

/**
 * One page of the comments callers left on an anchor's private calls.
 */
public class RespSingleLiveCommentRecordBean extends BaseNextPageEntity<RespSingleLiveCommentRecordBean.DataBean.CommentRecord> {

    private DataBean data;

    @Override
    public List<DataBean.CommentRecord> getPageData() {
        return data == null ? null : data.list;
    }

    @Override
    public int totalPage() {
        return data == null ? 0 : data.totalPage;
    }

    public static class DataBean {
        private int totalPage;
        private List<CommentRecord> list;

        /**
         * One comment: the caller (nickname, faceimg), the call's length and the comment's date as
         * display texts, and the stars given (level).
         */
        public static class CommentRecord {
            private String nickname;
            private String faceimg;
            private String callTime;
            private String commentTime;
            private int level;

            public String getNickname() {
                return nickname;
            }

            public String getFaceimg() {
                return faceimg;
            }

            public String getCallTime() {
                return callTime;
            }

            public String getCommentTime() {
                return commentTime;
            }

            public int getLevel() {
                return level;
            }
        }
    }
}
