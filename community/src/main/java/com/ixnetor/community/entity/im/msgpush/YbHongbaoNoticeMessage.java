/*
 * Red-packet notice stored locally as a Table.YbHongbaoNoticeBean and restored from it. toYzGfBean
 * serializes the whole object to JSON and also copies msgid, msgTime and key into that bean's own
 * fields. fromYzGfBean parses only the JSON back. The key field also marks two special cases:
 * setNewUserClickedHongbaoMsg sets one fixed key, and isNewUserHongbaoPushMsg recognizes a
 * different fixed key.
 */
package com.ixnetor.community.entity.im.msgpush;

import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.community.entity.db.Table;

/**
 * 红包通知
 */

public class YbHongbaoNoticeMessage {

    //标题
    public String title;
    //消息内容
    public String content;
    public String msgid;

    public int msgType;
    //发送者昵称
    public String nickname;
    //发送者的uid
    public int uid;
    //来自哪个房间
    public String roomid;
    //红包个数
    public int num;
    //发送时间
    public long msgTime;
    //秘钥
    public String key;
    //发送端的pushid
    public String pushid;
    public String waitTime;//过期时间
    public String validTime;//有效时间

    public String diamond;

    //转换为数据库保存的字符串
    public Table.YbHongbaoNoticeBean toYzGfBean(){
        Table.YbHongbaoNoticeBean yzGfBean =new Table.YbHongbaoNoticeBean();
        yzGfBean.msgid=msgid;
        yzGfBean.json= JsonUtils.formatToJson(this);
        yzGfBean.time=msgTime;
        yzGfBean.hongbaoKey=key;
        return yzGfBean;
    }

    public static YbHongbaoNoticeMessage fromYzGfBean(Table.YbHongbaoNoticeBean bean){
        YbHongbaoNoticeMessage message =null;
        // When StringUtils.isNotEmpty rejects the stored json, no parsing is tried and null is
        // returned, so callers must handle a null message.
        if(StringUtils.isNotEmpty(bean.json))
            message =JsonUtils.getBean(YbHongbaoNoticeMessage.class,bean.json);
        return message;
    }



    public static final String NEW_USER_CLICKED_HONGBAO = "newUserClickedHongbao";
    public static final String NEW_USER_HONGBAO_PUSH_HONGBAO_KEY="-1000";
    public static final int NEW_USER_HONGBAO_PUSH_COUNT=3;
    /**
     * Overwrites key and returns this, so the call can be chained, for example straight into
     * toYzGfBean.
     */
    public YbHongbaoNoticeMessage setNewUserClickedHongbaoMsg(){
        key=NEW_USER_CLICKED_HONGBAO;
        return this;
    }
    //这个不是服务器下发的消息，是在进入下个页面时，需要关闭该推送
    //由友盟推送发出的消息，有新用户推xxx元天天宝，这里是固定参数
    public boolean isNewUserHongbaoPushMsg() {
        // True only when key equals the fixed new-user push key; the emptiness check runs before
        // equals is called on key.
        return StringUtils.isNotEmpty(key) && key.equals(NEW_USER_HONGBAO_PUSH_HONGBAO_KEY);
    }

    @Override
    public String toString() {
        // waitTime and validTime are left out of this text.
        return "YbHongbaoNoticeMessage{" +
                "msgid='" + msgid + '\'' +
                ", msgType=" + msgType +
                ", nickname='" + nickname + '\'' +
                ", uid=" + uid +
                ", num=" + num +
                ", msgTime=" + msgTime +
                ", pushid='" + pushid + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", roomid='" + roomid + '\'' +
                ", diamond='" + diamond + '\'' +
                ", key='" + key + '\'' +
                '}';
    }
}
