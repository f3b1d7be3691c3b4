/*
 * Represents a friend request or friend notice together with the applicant's profile, and maps it
 * to and from a flat database row. Builder supplies defaults for a fresh incoming request, and
 * build rejects a missing friend. The public no-arg constructor and fromDbBean do not run that
 * check. toDbBean flattens selected Friend fields next to the request fields, and fromDbBean
 * rebuilds a new Friend from the same columns.
 */
package com.ixnetor.community.entity.biz;

import com.ixnetor.community.entity.db.Table;

public class FriendApplication {

    /** 申请方式--友聊号搜索 */
    public static final int APPLY_WAY_FRIEND_SEARCH = 1;
    /** 申请方式--通讯录导入 */
    public static final int APPLY_WAY_PHONE_CONTACT = 2;
    /** 申请方式--可能认识的人 */
    public static final int APPLY_WAY_POSSIBLE_KNOWN_PERSON = 3;

    /** 接受友情申请状态--未接受 */
    public static final int ACCESS_TATE_NOT_ACCEPT = 0;
    /** 接受友情申请状态--接受 */
    public static final int ACCESS_TATE_ACCEPTED = 1;

    /** 友情申请阅读状态--未读 */
    public static final int READ_STATE_UNREAD = 0;
    /** 友情申请阅读状态--已读 */
    public static final int READ_STATE_READ = 1;

    /** 好友通知 **/
    public static final int TYPE_NOTIFICATION = 0;
    /** 好友申请 **/
    public static final int TYPE_APPLICATION = 1;

    /**
     * Not written by toDbBean or restored by fromDbBean, so a round trip through the row leaves it
     * at 0.
     */
    public int id;
    public Friend friend;
    public boolean isDeadline;
    /**
     * 0:未接受 1:接受
     */
    public int accessState;
    /**
     * 1：已读，0：未读
     */
    public int readState;
    public long time;
    /**
     * 0：好友通知，1：好友申请
     */
    public int type;
    /**
     * 申请理由
     */
    public String reason;
    /**
     * Holds one of the APPLY_WAY constants; it defaults to APPLY_WAY_FRIEND_SEARCH when built.
     */
    public int applyWay;

    public FriendApplication() {

    }

    private FriendApplication(Builder builder) {
        // Only the Builder path checks this; an instance from the no-arg constructor can still
        // have a null friend.
        if (builder.friend == null) throw new IllegalArgumentException("friend param cannot be null");
        this.friend = builder.friend;
        this.applyWay = builder.applyWay;
        this.readState = builder.readState;
        this.accessState = builder.accessState;
        this.time = builder.time;
        this.type = builder.type;
        this.reason = builder.reason;
        this.isDeadline = builder.isDeadline;
        this.id = builder.id;
    }

    /**
     * Requires a non-null friend. Only uid, face, nickname, sex, age, setId, lev and constellation
     * are copied from it; remarkName, level, draft and setName are not stored in this row.
     */
    public Table.FriendApplicationBean toDbBean() {
        Table.FriendApplicationBean bean = new Table.FriendApplicationBean();
        bean.uid = friend.uid;
        bean.face = friend.face;
        bean.nickname = friend.nickname;
        bean.sex = friend.sex;
        bean.age = friend.age;
        bean.setId = friend.setId;
        bean.lev = friend.lev;
        bean.constellation = friend.constellation;

        bean.isDeadline = isDeadline;
        bean.accessState = accessState;
        bean.readState = readState;
        bean.type = type;
        bean.applyWay = applyWay;
        bean.reason = reason;
        bean.time = time;

        return bean;
    }

    /**
     * Always creates a fresh Friend, so the result never shares a Friend with an earlier
     * application. Fields absent from the row keep their defaults, for example level 0 and
     * remarkName null.
     */
    public static FriendApplication fromDbBean(Table.FriendApplicationBean bean) {
        FriendApplication application = new FriendApplication();
        Friend friend = new Friend();
        application.friend = friend;
        friend.uid = bean.uid;
        friend.face = bean.face;
        friend.nickname = bean.nickname;
        friend.sex = bean.sex;
        friend.age = bean.age;
        friend.setId = bean.setId;
        friend.lev = bean.lev;
        friend.constellation = bean.constellation;

        application.isDeadline = bean.isDeadline;
        application.accessState = bean.accessState;
        application.readState = bean.readState;
        application.type = bean.type;
        application.applyWay = bean.applyWay;
        application.reason = bean.reason;
        application.time = bean.time;

        return application;
    }

    public static class Builder {
        /**
         * These defaults describe a new unread, unaccepted application found by search. It is
         * stamped with the time the Builder was created, not the time build runs.
         */
        public int applyWay = APPLY_WAY_FRIEND_SEARCH;
        public int readState = READ_STATE_UNREAD;
        public int accessState = ACCESS_TATE_NOT_ACCEPT;
        public long time = System.currentTimeMillis();
        public int type = TYPE_APPLICATION;
        public String reason;
        public int id;
        public boolean isDeadline = false;
        public Friend friend;

        public Builder setApplyWay(int applyWay) {
            this.applyWay = applyWay;
            return this;
        }

        public Builder setReadState(int readState) {
            this.readState = readState;
            return this;
        }

        public Builder setAccessState(int accessState) {
            this.accessState = accessState;
            return this;
        }

        public Builder setTime(long time) {
            this.time = time;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setFriend(Friend friend) {
            this.friend = friend;
            return this;
        }

        public Builder setReason(String reason) {
            this.reason = reason;
            return this;
        }

        public Builder setIsDeadline(boolean isDeadline) {
            this.isDeadline = isDeadline;
            return this;
        }

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        /**
         * Throws IllegalArgumentException when setFriend was never called or was given null.
         */
        public FriendApplication build() {

            return new FriendApplication(this);
        }
    }
}
