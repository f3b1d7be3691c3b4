/*
 * Push message kept locally as a Table.YzGfBean. toYzGfBean stores the whole object as JSON,
 * together with msgid, msgType and pushInfo's MsgTime, and fromYzGfBean parses the JSON back.
 */
package com.ixnetor.community.entity.im.msgpush;

import com.ixtevo.utils.JsonUtils;
import com.ixnetor.community.entity.db.Table;

import java.util.List;

public class YzGfMessage {

    public PushInfoEntity pushInfo;
    public String msgid;
    public int msgType;
    /**
     * Rebuilds the message from the json field alone; the copied msgid, time and msgType are not
     * read back.
     */
    public static YzGfMessage fromYzGfBean(Table.YzGfBean bean){
        return JsonUtils.getBean(YzGfMessage.class,bean.json);
    }
    public Table.YzGfBean toYzGfBean(){
        Table.YzGfBean yzGfBean =new Table.YzGfBean();
        yzGfBean.msgid=msgid;
        yzGfBean.json= JsonUtils.formatToJson(this);
        // Requires pushInfo to be non-null. The stored time is the long local message time, not
        // the string time field.
        yzGfBean.time=pushInfo.MsgTime;
        yzGfBean.msgType= msgType;
        return yzGfBean;
    }
    public static class PushInfoEntity {

        public String time;//时间戳
        public String pushid;//推送id
        public long MsgTime;//消息本地时间
        public String title;//title
        public String content;
        public int type;//1 跳转房间 2 个人中心 3 浏览器
        public String img;
        public String url;
        public List<ItemsEntity> items;

        public List<ItemsEntity> getItems() {
            return items;
        }
        public static class ItemsEntity {

            public String name;
            public String color;
            public String cont;
        }
    }
}
