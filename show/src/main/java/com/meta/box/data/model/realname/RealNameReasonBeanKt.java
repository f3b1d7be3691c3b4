/*
 * Holds int constants for dialog types and reason codes, grouped by numeric range.
 */
package com.meta.box.data.model.realname;

public final class RealNameReasonBeanKt {
    /**
     * Dialog types take 10 and 11, which do not overlap the play reasons 1 to 5.
     */
    public static final int DIALOG_TYPE_PLAY = 10;
    public static final int DIALOG_TYPE_RECHARGE = 11;
    /**
     * 10000 and 10001 sit above every other code here.
     */
    public static final int REASON_NO_TIME = 10000;
    public static final int REASON_PLAY_NO_LOGIN = 1;
    public static final int REASON_PLAY_NO_REAL_NAME = 2;
    public static final int REASON_PLAY_NO_REAL_NAME_LIMITED = 5;
    public static final int REASON_PLAY_NO_TIME = 3;
    public static final int REASON_PLAY_ON_LIMITED = 4;
    /**
     * Recharge reasons run 100 to 105, apart from the play reasons.
     */
    public static final int REASON_RECHARGE_NOT_ALLOW = 102;
    public static final int REASON_RECHARGE_NO_LOGIN = 100;
    public static final int REASON_RECHARGE_NO_REAL_NAME = 101;
    public static final int REASON_RECHARGE_PATRIARCH_LIMIT = 105;
    public static final int REASON_RECHARGE_SINGLE_LIMIT = 104;
    public static final int REASON_RECHARGE_UPPER_LIMIT = 103;
    public static final int REASON_TIME_LIMIT = 10001;
    /**
     * -1 means no reason; the REASON_TYPE group runs 1000 to 1003.
     */
    public static final int REASON_TYPE_NONE = -1;
    public static final int REASON_TYPE_NOTICE_REAL_NAME = 1003;
    public static final int REASON_TYPE_NO_LOGIN = 1000;
    public static final int REASON_TYPE_NO_REAL_NAME = 1001;
    public static final int REASON_TYPE_YOUTHS = 1002;
}
