/*
 * Contact-card message stamped MSG_TYPE_CARD, which fromJson maps to this class. The friend*
 * fields hold the shared user's profile, kept apart from the sender's own face fields.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

public class SingleCardMessage extends BaseSingleContentMessage {
    public static final String EXTRA_CARD_NICK = "card_nick";
    public static final String EXTRA_CARD_SEX = "card_sex";
    public static final String EXTRA_CARD_AGE = "card_age";
    public static final String EXTRA_CARD_ICON = "card_icon";

    public String friendUid;// 分享的名片uid
    public String friendnickname;// 分享的名片昵称
    public String friendage;// 分享的名片年龄
    public int friendsex;// 分享的名片性别
    public String friendface;// 分享的名片头像
    public String friendface_address;// 分享的名片头的的地址
    public String face_address;// 自己头像的地址
    /**
     * This declaration hides the inherited transient face, so the subclass's copy is not
     * transient.
     */
    public String face;// 自己头像
    public String msgid_;

    public SingleCardMessage() {
            super();
            msgType = BaseSingleMessage.MSG_TYPE_CARD;
    }
}
