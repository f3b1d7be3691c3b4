/*
 * Notice message whose only constructor takes the noticeType. Unlike every other subclass here, it
 * does not assign msgType.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

public class SingleNoticeMessage extends BaseSingleContentMessage {
    /** 回执：单向解除好友关系 */
    public static final int NOTICE_TYPE_DEFRIEND_NOTICE = 1;

    /** 回执：取消单向解除好友关系 */
    public static final int NOTICE_TYPE_CANCEL_DEFRIEND_NOTICE = 2;

    public int noticeType;

    public SingleNoticeMessage(int type) {
        super();
        noticeType = type;
    }

}
