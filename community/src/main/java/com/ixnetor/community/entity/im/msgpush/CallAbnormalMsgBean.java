package com.ixnetor.community.entity.im.msgpush;

/**
 * 拨打主播扣费信息的异常消息
 */

public class CallAbnormalMsgBean {
    //未接通
    public static final int UNANSWERED_STATE = -1;
    //已接通
    public static final int ANSWER_STATE = 0;
    public String title;// 标题
    public String content;// 仅以后废弃的消息类型2049才有)
    public String msgid;// 消息ID
    public String preId;// 拨打号码中的会议号
    /**
     * 呼叫的状态
     * -1为未接通;0为已接通
     * 如果是未接通,那么就重点看state、userinfo、unanswered3个字段
     * 如果是已接通,那么就重点看2个字段:bonds;bondsTotal
     */
    public int state;// 是否已经呼叫：-1是未呼叫；0是已呼叫
    public String userinfo;//呼叫信息
    public String unanswered;//未接通提示信息
    public String bonds;//识蛋消耗分币
    public String bondsTotal;//14秒内支付完成后转化为蛋的总数
}
