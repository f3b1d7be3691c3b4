package com.ixnetor.community.entity.biz;

import com.ixnetor.common.util.PingYinUtil;

/**
 * A phone contact matched against the server's users. Local entries carry the name and number
 * from the phone book; the server's match fills uid, nickname, face and state (0 not registered,
 * 1 already a friend, other values registered but not a friend; -1 before matching).
 */
public class ContactEntity {

    private String uid;
    private String displayName;
    private String nickname;
    private String phone;
    private int sex;
    private String face;
    private int state;
    private int age;
    private String constellation;

    public ContactEntity(String uid, String displayName, String nickname, String phone, int sex, String face,
                         int state, int age, String constellation) {
        this.uid = uid;
        this.displayName = displayName;
        this.nickname = nickname;
        this.phone = phone;
        this.sex = sex;
        this.face = face;
        this.state = state;
        this.age = age;
        this.constellation = constellation;
    }

    /**
     * The upper-case letter the contact list groups the name under; "#" for names that start with
     * neither a Chinese character nor a letter.
     */
    public String getFirstLetter() {
        return String.valueOf(PingYinUtil.getFirstLetter(displayName));
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getConstellation() {
        return constellation;
    }
}
