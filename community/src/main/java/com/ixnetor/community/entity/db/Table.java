/*
 * Groups plain data holders for locally stored records: friends and their sets, friend
 * applications, recent conversations, single-chat messages, per-friend drafts, cached HTTP
 * responses and several notice kinds. Each nested class holds only fields, and some add a toString
 * that prints them; none validates or copies its values. Classes nested in an interface are
 * implicitly public and static, so callers create them directly, for example new
 * Table.RecentBean(), with no Table instance.
 */
package com.ixnetor.community.entity.db;

public interface Table {
    /**
     * Friend record. Its toString prints remarkName, uid, face, nickname, age, constellation and
     * level, leaving out setId, sex and lev. Null strings print as null inside the quotes.
     */
    class FriendBean {
        public String setId;
        public String uid;
        public String nickname;
        public String face;
        public int age;
        public int sex;
        public String constellation;
        public int lev;
        public String remarkName;
        public int level;

        @Override
        public String toString() {
            return "FriendDbBean{" +
                    "remarkName='" + remarkName + '\'' +
                    ", uid='" + uid + '\'' +
                    ", face='" + face + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", age=" + age +
                    ", constellation='" + constellation + '\'' +
                    ", level='" + level + '\'' +
                    '}';
        }
    }

    /**
     * Pairs a set id with its name; toString quotes both values.
     */
    class SetBean {
        public String setId;
        public String setName;
        @Override
        public String toString() {
            return "SetBean{" +
                    "setId='" + setId + '\'' +
                    ", setName='" + setName + '\'' +
                    '}';
        }
    }

    /**
     * Friend application record with no toString override, so printing it shows only Object's
     * default class-and-hash form. type, accessState and applyWay are int codes with no named
     * values here, and isDeadline starts false.
     */
    class FriendApplicationBean {
        public int type;
        public String uid;
        public String nickname;
        public String face;
        public long time;
        // 0 未阅读 1 : 已经阅读
        public int readState;
        public int accessState;
        public String reason;
        public int sex;
        public int age;
        public String constellation;
        public int lev;
        public String setId;
        public boolean isDeadline;
        public int applyWay;
    }

    /**
     * Recent conversation entry. chatType is a boxed Integer and may be null; toString prints it
     * as null, but unboxing it into an int throws NullPointerException.
     */
    class RecentBean {
        public String targetId;
        public long time;
        public String content;
        public int unreadCount;
        public String json;
        public Integer chatType;

        @Override
        public String toString() {
            return "RecentBean{" +
                    "chatType=" + chatType +
                    ", targetId='" + targetId + '\'' +
                    ", time=" + time +
                    ", content='" + content + '\'' +
                    ", unreadCount=" + unreadCount +
                    ", json='" + json + '\'' +
                    '}';
        }
    }

    /**
     * Single-chat message row. The constants below name readState 0 as unread and 1 as read,
     * though the field accepts any int.
     */
    class SingleMessageBean {
        public String msgid;
        public String fromUid;
        public int msgType;
        public long msgTime;
        /** 已读未读 */
        public int readState;
        public int timeState;
        public String json;

        public static final int READ_STATE_UNREAD = 0;
        public static final int READ_STATE_READED = 1;

        @Override
        public String toString() {
            return "SingleMessageBean{" +
                    "fromUid='" + fromUid + '\'' +
                    ", msgType=" + msgType +
                    ", msgid='" + msgid + '\'' +
                    ", msgTime=" + msgTime +
                    ", readState=" + readState +
                    ", timeState=" + timeState +
                    ", json='" + json + '\'' +
                    '}';
        }
    }

    /** 好友配置 */
    class FriendConfigBean {
        /**
         * Holds a uid with its draft text; both start null.
         */
        public String uid;
        public String draft;

        @Override
        public String toString() {
            return "FriendConfigBean{" +
                    "uid='" + uid + '\'' +
                    ", draft='" + draft + '\'' +
                    '}';
        }
    }

    /**
     * Cached HTTP response. Unlike the other holders, its fields are private, filled by the
     * constructor and reached through getters and setters.
     */
    class HttpCacheBean {
        private String httpKey;
        /**
         * time is a boxed Long, so getTime returns null when null was stored, and unboxing that
         * into a long throws NullPointerException.
         */
        private Long time;
        private String jsonData;

        public HttpCacheBean(String httpKey, Long time, String jsonData) {
            this.httpKey = httpKey;
            this.time = time;
            this.jsonData = jsonData;
        }

        public String getHttpKey() {
            return httpKey;
        }

        public void setHttpKey(String httpKey) {
            this.httpKey = httpKey;
        }

        public Long getTime() {
            return time;
        }

        public void setTime(Long time) {
            this.time = time;
        }

        public String getJsonData() {
            return jsonData;
        }

        public void setJsonData(String jsonData) {
            this.jsonData = jsonData;
        }

        @Override
        public String toString() {
            return "HttpCacheBean{" +
                    "httpKey='" + httpKey + '\'' +
                    ", time=" + time +
                    ", jsonData='" + jsonData + '\'' +
                    '}';
        }
    }

    /**
     * Message with an id, a type code, a time and raw json text; it has no toString override.
     */
    class YzGfBean {
        public String msgid;
        public int msgType;
        public long time;
        public String json;
    }

    /**
     * Same shape as YzGfBean, without msgType.
     */
    class YzNotifyBean {
        public String msgid;
        public long time;
        public String json;
    }

    /**
     * Pairs a message id with a hongbaoKey and json; toString prints all four fields.
     */
    class YbHongbaoNoticeBean {
        public String msgid;
        public String hongbaoKey;
        public String json;
        public long time;

        @Override
        public String toString() {
            return "YbHongbaoNoticeBean{" +
                    "msgid='" + msgid + '\'' +
                    ", hongbaoKey='" + hongbaoKey + '\'' +
                    ", json='" + json + '\'' +
                    ", time=" + time +
                    '}';
        }
    }
}
