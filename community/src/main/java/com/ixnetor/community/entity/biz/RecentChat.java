/*
 * Holds one row of the recent-conversation list and converts it to a database bean or a
 * friend-application entry. The chat-type constants classify the row. Builder fills only type,
 * time, target id, title, content and json, leaving unread count, draft and profile fields at
 * their defaults. toRecentBean copies type, time, target id, unread count, json and content, so
 * title, draft and the profile fields are not carried into Table.RecentBean.
 */
package com.ixnetor.community.entity.biz;

import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.entity.net.RespFriendApplyList;

public class RecentChat {
    /**
     * chatType values are plain ints with gaps between them (0, 10, 14, 20–22, 106), so test
     * against the named constants rather than ranges.
     */
    public static final int SINGLE_CHAT = 0;
    public static final int SYSTEM_RECOMMEND_ANCHOR = 106;
    public static final int FRIEND_APPLICATION = 10;
    public static final int SYSTEM_YZ_GF = 14;
    public static final int SYSTEM_YZ_NOTIFY = 20;
    public static final int SYSTEM_YZ_CUSTOMER_SERVICE = 21;
    public static final int SINGLE_LIVE_CALL_RECORD = 22;


    public int chatType;// 会话类型
    public long time;// 时间
    public String targetId;// 接收者目标id
    public int unreadCount;
    public String json;
    public int age;
    public String title;// 标题
    public String content;// 内容
    public String draft;// 草稿
    public String face;
    public int sex;
    public String constellation;
    public int level;
    public int lev;

    public Table.RecentBean toRecentBean() {
        Table.RecentBean recentBean = new Table.RecentBean();
        recentBean.chatType = chatType;
        recentBean.time = time;
        recentBean.targetId = targetId;
        recentBean.unreadCount = unreadCount;
        recentBean.json = json;
        recentBean.content = content;
        return recentBean;
    }

    @Override
    public String toString() {
        return "RecentChat{" +
                "age=" + age +
                ", chatType=" + chatType +
                ", time=" + time +
                ", targetId='" + targetId + '\'' +
                ", unreadCount=" + unreadCount +
                ", json='" + json + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", draft='" + draft + '\'' +
                ", face='" + face + '\'' +
                ", sex=" + sex +
                ", constellation='" + constellation + '\'' +
                ", level=" + level +
                ", lev=" + lev +
                '}';
    }
    /**
     * Parses targetId with Integer.valueOf, so a null or non-numeric target id throws
     * NumberFormatException; title becomes nickname and content becomes reason.
     */
    public RespFriendApplyList.DataEntity toFriendAdded(){
        RespFriendApplyList.DataEntity friendAdded = new RespFriendApplyList.DataEntity();
        friendAdded.uid = Integer.valueOf(targetId);
        friendAdded.nickname = title;
        friendAdded.level = level;
        // state is fixed at 1 whatever the row holds.
        friendAdded.state = 1;
        friendAdded.reason = content;
        return friendAdded;

    }

    /**
     * Unset fields stay 0 or null; each build() call creates a new RecentChat, so one builder can
     * produce several rows.
     */
    public static class Builder {
        private int chatType;
        private long time;
        private String targetId;
        private String json;
        private String title;
        private String content;

        public Builder chatType(int chatType) {
            this.chatType = chatType;
            return this;
        }

        public Builder time(long time) {
            this.time = time;
            return this;
        }

        public Builder targetId(String targetId) {
            this.targetId = targetId;
            return this;
        }

        public Builder json(String json) {
            this.json = json;
            return this;

        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public RecentChat build() {
            RecentChat recentChat = new RecentChat();
            recentChat.chatType = this.chatType;
            recentChat.targetId = this.targetId;
            recentChat.time = this.time;
            recentChat.title = this.title;
            recentChat.content = this.content;
            recentChat.json = this.json;
            return recentChat;
        }

    }
}
