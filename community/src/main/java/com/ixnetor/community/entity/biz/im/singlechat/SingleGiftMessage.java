/*
 * Gift message stamped MSG_TYPE_GIFT, carrying the gift id, name and image fields.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

public class SingleGiftMessage extends BaseSingleContentMessage{
    public static final String EXTRA_GIFT_NAME = "gift_show_name";
    public static final String EXTRA_GIFT_FACE = "gift_show_image_url";

    public int gid;// 礼物ID
    public String giftname;// 礼物名字
    public String giftImageUrl;

    public String msgid_;// 礼物对应的消息ID
    /**
     * This declaration hides the inherited transient face, so this copy is not transient.
     */
    public String face;// 消息所属者的头像
    public String giftface;


    public SingleGiftMessage() {
        super();
        msgType = BaseSingleMessage.MSG_TYPE_GIFT;
    }
}
