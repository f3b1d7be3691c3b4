/*
 * Reports a profile or account change identified by type, with an optional text or int payload.
 * The constructor used decides which payload is filled. The String form sets value and leaves
 * integerValue at 0. The int form sets integerValue and leaves value null. The type-only form
 * leaves both unset. Receivers must therefore read the field that matches the type, and the type
 * constants mix decimal and hex literals, for example 0x0e is 14 and 0x2f is 47.
 */
package com.ixnetor.community.entity.eventbus;

public class EditInfoEvent {
    public String value;
    public int type;
    public int integerValue;
    public final static int EDIT_USER_FACE_EVENT = 1;
    public final static int EDIT_USER_BIRTHDAY_EVENT = 2;
    public final static int EDIT_USER_NICKNAME_EVENT = 3;
    public final static int EDIT_USER_SEX_EVENT = 4;
    public final static int EDIT_USER_REGION_EVENT = 5;
    public final static int EDIT_USER_SCHOOL_EVENT = 6;
    public final static int EDIT_USER_PERSONAL_DES = 7;
    public final static int EDIT_USER_CONSTELLATION = 8;
    public final static int EDIT_USER_SALARY = 9;

    public final static int EDIT_USER_HEIGHT = 0x10;
    public final static int EDIT_USER_WEIGHT = 0x11;
    public final static int EDIT_USER_ZUOJIA = 0x12;
    public final static int EDIT_USER_ALL = 0x13;
    public final static int BUY_VIP_POWER = 0x0e;
    public final static int UPDATA_DIAMOND = 0x0f;
    public final static int DEW_EXCHANGE = 0x10;

    public final static int FANS_FOLLOW_UN_READ = 0x1e;

    public final static int FANS_CHANGE_NUM = 0x2f;

    public EditInfoEvent(int type, String value) {
        this.value = value;
        this.type = type;
    }

    public EditInfoEvent(int type, int value) {
        this.integerValue = value;
        this.type = type;
    }

    public EditInfoEvent(int type) {
        this.type = type;
    }
}
