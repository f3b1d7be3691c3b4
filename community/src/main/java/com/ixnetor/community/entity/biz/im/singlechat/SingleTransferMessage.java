/*
 * Transfer message stamped MSG_TYPE_TRANSFER_GOLD_FIRFLY. The amount is stored as a String, and
 * TRANSFERNUM is a key string.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

//目的：发送转账消息
public class SingleTransferMessage extends BaseSingleContentMessage {

    public String transferNum;// 转账金额
    public static final String TRANSFERNUM = "transfer_num";
    public String msgid_;
    public String toNickname;

    public SingleTransferMessage() {
        super();
        msgType = BaseSingleMessage.MSG_TYPE_TRANSFER_GOLD_FIRFLY;
    }
}
