/*
 * Models one contact and converts it into three database row types: the friend row, the group row
 * keyed by setId, and a config row holding the draft. build copies the Builder's values into the
 * public fields in one pass. equals and hashCode ignore draft and setName, so a contact that
 * differs only in those still matches its stored copy. getSortKey derives an uppercase index
 * letter from the nickname's pinyin.
 */
package com.ixnetor.community.entity.biz;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.util.ChangeToPinYinUtils;

import java.io.Serializable;

public class Friend implements Serializable {
    /**
     * Group ids are string constants compared with StringUtils.equals, so a setId must match one
     * of these texts exactly.
     */
    public static final String SET_ID_UNKNOWN = "-1";//陌生人
    public static final String SET_ID_CLOSE = "1";//密友
    public static final String SET_ID_FRIEND = "2";//朋友
    public static final String SET_ID_FAMILIAR = "3";//熟人
    public static final String SET_ID_NEW_FRIEND = "4";//新朋友
    public static final String SET_ID_NO_NAME = "5";//未命名
    public static final String SET_ID_DELETE = "999";//已删除
    public static final String SET_ID_DEFRIEND = "666";//已拉黑

    public String uid;
    public String nickname;
    public String remarkName;
    public String face;
    public int sex;
    public int age;
    public int level;
    /**
     * lev is kept separately from level; each is copied, compared and hashed on its own.
     */
    public int lev;
    public String constellation;
    public String draft;
    public String setId;
    public String setName;

    public Friend() {

    }

    /**
     * Copies every Builder value except themeStartTime, which Friend has no field for.
     */
    private Friend(Builder builder) {
        this.face = builder.faceImg;
        this.nickname = builder.nickName;
        this.remarkName = builder.remarkName;
        this.sex = builder.sex;
        this.setId = builder.setId;
        this.setName = builder.setName;
        this.draft = builder.draft;
        this.uid = builder.uid;
        this.age = builder.age;
        this.lev = builder.lev;

        this.level = builder.level;
        this.constellation = builder.constellation;
    }

    public static class Builder {
        private String faceImg;
        private String nickName;
        private String remarkName;
        private String draft;
        private int sex;
        private int level;
        private int lev;
        private String setId;
        private String setName;
        private String uid;
        private long themeStartTime;
        private int age;
        private String constellation;

        public Friend.Builder setFaceImg(String faceImg) {
            this.faceImg = faceImg;
            return this;
        }

        public Friend.Builder setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public Friend.Builder setRemarkName(String remarkName) {
            this.remarkName = remarkName;
            return this;
        }

        public Friend.Builder setSex(int sex) {
            this.sex = sex;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        /**
         * Writes the lev field; level is set by setLevel.
         */
        public Builder setLev(int level) {
            this.lev = level;
            return this;
        }

        public Friend.Builder setSetId(String setId) {
            this.setId = setId;
            return this;
        }

        public Friend.Builder setSetName(String setName) {
            this.setName = setName;
            return this;
        }

        public Friend.Builder setUid(String uid) {
            this.uid = uid;
            return this;
        }

        public Friend.Builder setThemeStartTime(long startTime) {
            this.themeStartTime = startTime;
            return this;
        }

        public Friend.Builder setAge(int age) {
            this.age = age;
            return this;
        }

        public Friend.Builder setConstellation(String constellation) {
            this.constellation = constellation;
            return this;
        }

        public Friend build() {
            return new Friend(this);
        }

    }


    /**
     * Carries identity, profile data and setId into the friend row; draft and setName go to the
     * config and group rows instead.
     */
    public Table.FriendBean toFriendBean() {
        Table.FriendBean friendBean = new Table.FriendBean();
        friendBean.uid = uid;
        friendBean.nickname = nickname;
        friendBean.remarkName = remarkName;
        friendBean.face = face;
        friendBean.sex = sex;
        friendBean.age = age;
        friendBean.level = level;
        friendBean.lev = lev;
        friendBean.constellation = constellation;
        friendBean.setId = setId;
        return friendBean;
    }

    /**
     * The group row needs only the id and display name of the group this friend is in.
     */
    public Table.SetBean toSetBean() {
        Table.SetBean bean = new Table.SetBean();
        bean.setId = setId;
        bean.setName = setName;
        return bean;
    }

    /**
     * The config row pairs the uid with the draft text.
     */
    public Table.FriendConfigBean toFriendConfigBean() {
        Table.FriendConfigBean bean = new Table.FriendConfigBean();
        bean.uid = uid;
        bean.draft = draft;
        return bean;
    }

    /**
     * draft 与 setName 不参与比较
     */
    @Override
    public boolean equals(Object o) {
        // The same reference returns true before any field is checked; a null or non-Friend
        // argument is unequal.
        if (o == this) return true;
        if (!(o instanceof Friend)) return false;
        Friend f = (Friend) o;
        return (StringUtils.equals(uid, f.uid)
                && StringUtils.equals(nickname, f.nickname)
                && StringUtils.equals(remarkName, f.remarkName)
                && StringUtils.equals(face, f.face)
                && sex == f.sex
                && age == f.age
                && level == f.level
                && lev == f.lev
                && StringUtils.equals(constellation, f.constellation)
                && StringUtils.equals(setId, f.setId));
    }

    /**
     * 有备注时返回备注，否则返回昵称。
     */
    public String getDisplayName() {
        return StringUtils.isNotEmpty(remarkName) ? remarkName : nickname;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 chain over the same fields as equals, except face. Leaving
        // a field out keeps equal friends hashing alike, because every field that is hashed is
        // also compared.
        int result = StringUtils.hashCode(uid);
        result = result * 31 + StringUtils.hashCode(nickname);
        result = result * 31 + StringUtils.hashCode(remarkName);
        result = result * 31 + sex;
        result = result * 31 + age;
        result = result * 31 + level;
        result = result * 31 + lev;
        result = result * 31 + StringUtils.hashCode(constellation);
        result = result * 31 + StringUtils.hashCode(setId);
        return result;
    }

    @Override
    public String toString() {
        return "Friend{" +
                "uid='" + uid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", remarkName='" + remarkName + '\'' +
                ", face='" + face + '\'' +
                ", sex=" + sex +
                ", age=" + age +
                ", level=" + level +
                ", lev=" + lev +
                ", constellation='" + constellation + '\'' +
                ", draft='" + draft + '\'' +
                ", setId='" + setId + '\'' +
                ", setName='" + setName + '\'' +
                '}';
    }

    /**
     * Filled by getSortKey as a side effect; package-private and not part of equals, hashCode or
     * toString.
     */
    String pinyin;
    String firstLetter;

    /**
     * Converts the nickname to pinyin and takes its first character in upper case. It returns that
     * character if it is A to Z, otherwise #: pinyin starting with w gives W, and pinyin starting
     * with 8 gives #. The pinyin must be non-empty or substring throws. Each call overwrites the
     * cached pinyin and firstLetter fields, and remarkName is not consulted.
     */
    public String getSortKey() {
        pinyin = ChangeToPinYinUtils.getPinYin(nickname);
        firstLetter = pinyin.substring(0, 1).toUpperCase();
        if (!firstLetter.matches("[A-Z]"))
            firstLetter = "#";
        return firstLetter;
    }

}
