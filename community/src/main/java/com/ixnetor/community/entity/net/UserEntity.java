package com.ixnetor.community.entity.net;

/**
 * A user as the fans list shows it: uid, nickname, face, user level (lev), sex and age.
 */
public class UserEntity {

    private int uid;
    private String nickname;
    private String face;
    private int lev;
    private int sex;
    private int age;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFace() {
        return face;
    }

    public int getLev() {
        return lev;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }
}
