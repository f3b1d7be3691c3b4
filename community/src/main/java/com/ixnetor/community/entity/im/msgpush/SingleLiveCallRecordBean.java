package com.ixnetor.community.entity.im.msgpush;

import com.ixnetor.community.biz_rank_list.entity.BaseNextPageEntity;

import java.util.List;

/**
 * One page of the user's private call records.
 */
public class SingleLiveCallRecordBean extends BaseNextPageEntity<SingleLiveCallRecordBean.CallListEntity> {

    private int totalPage;
    private List<CallListEntity> callList;

    @Override
    public List<CallListEntity> getPageData() {
        return callList;
    }

    @Override
    public int totalPage() {
        return totalPage;
    }

    /**
     * One call: its id, the other user (uid, nickname, face, level), when it was made (callTime,
     * ms), its type (1 video, 2 voice), its state (0 missed, 1 connected) and length (times, s),
     * the coins it earned (bonds) and whether and how its comment shows (showType: -1 none, 0 not
     * yet commented, 1 commented with level stars).
     */
    public static class CallListEntity {
        private long callId;
        private int uid;
        private String nickname;
        private String face;
        private int level;
        private long callTime;
        private int callType;
        private int state;
        private long times;
        private long bonds;
        private int showType;

        public long getCallId() {
            return callId;
        }

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getFace() {
            return face;
        }

        public int getLevel() {
            return level;
        }

        public long getCallTime() {
            return callTime;
        }

        public int getCallType() {
            return callType;
        }

        public int getState() {
            return state;
        }

        public long getTimes() {
            return times;
        }

        public long getBonds() {
            return bonds;
        }

        public int getShowType() {
            return showType;
        }
    }
}
