package com.ixnetor.community.entity.im.msgpush;

/**
 * 呼入主播的消息
 */

public class CallIncomeMsgBean {
    public String title;// 标题
    public String content;// 仅以后废弃的消息类型2049才有)
    public String msgid;// 消息ID
    public String preId;// 拨打号码中的会议号
    /**
     * Here bonds and bondsTotal are numeric longs, unlike the String fields in
     * CallAbnormalMsgBean.
     */
    public long bonds;
    /**
     * 转换的蛋的总数
     */
    public long bondsTotal;
}
