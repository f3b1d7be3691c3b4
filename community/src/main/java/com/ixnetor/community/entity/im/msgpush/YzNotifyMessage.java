/*
 * System notification push saved locally as a Table.YzNotifyBean and restored from it.
 * toYzNotifyBean stores the whole message as JSON, along with msgid and pushInfo's topTime.
 * fromYzNotifyBean parses only the JSON back into a message. pushInfo holds the popup or form
 * text, the click type and target, and a list of styled items.
 */
package com.ixnetor.community.entity.im.msgpush;

import com.ixtevo.utils.JsonUtils;
import com.ixnetor.community.entity.db.Table;

import java.util.List;

/**
 * 通知系统推送
 */

public class YzNotifyMessage {

    public static final int YZ_MSG_TYPE_2039=0;

    /**
     * pushInfo : {"time":1478749260318,"topTime":1478749260318,"title":"通知标题","content":"内容","items":[{"name":"加粗","color":"","cont":"这里是加粗"},{"name":"变色","color":"#ccddee","icon":"","cont":"这里是变色"},{"name":"超链接","color":"#ff0000","cont":"这里是超链接"},{"name":"点击事件","color":"#ff0000","cont":"这里是点击事件"},{"name":"字号","color":"18","cont":"这里是字号"}],"clicktype":0,"clickdata":"http://www.baidu.com","clicktitle":"打开","type":1}
     * msgid : 2f5102a2daeca6e219908f8dd3b3ec02
     * msgType : 2039
     */
    public PushInfoEntity pushInfo;
    public String msgid;

    public Table.YzNotifyBean toYzNotifyBean(){
        Table.YzNotifyBean yzNotifyBean=new Table.YzNotifyBean();
        yzNotifyBean.msgid=msgid;
        yzNotifyBean.json=JsonUtils.formatToJson(this);
        // Requires pushInfo to be non-null. The long topTime is copied rather than the string time
        // field.
        yzNotifyBean.time=pushInfo.topTime;
        return yzNotifyBean;
    }

    /**
     * Reads only the json field, so the msgid and time copied at save time play no part in
     * rebuilding.
     */
    public static YzNotifyMessage fromYzNotifyBean(Table.YzNotifyBean bean){
        return JsonUtils.getBean(YzNotifyMessage.class,bean.json);
    }

    public static class PushInfoEntity {
        /**
         * time : 1478749260318
         * topTime : 1478749260318
         * title : 通知标题
         * content : 内容
         * items : [{"name":"加粗","color":"","cont":"这里是加粗"},{"name":"变色","color":"#ccddee","icon":"","cont":"这里是变色"},{"name":"超链接","color":"#ff0000","cont":"这里是超链接"},{"name":"点击事件","color":"#ff0000","cont":"这里是点击事件"},{"name":"字号","color":"18","cont":"这里是字号"}]
         * clicktype : 0
         * clickdata : http://www.baidu.com
         * clicktitle : 打开
         * type : 1
         */

        public String time;//服务器bi集中过滤时间戳
        public String clicktitle;//弹出框点击按钮的文字
        public String title;//标题
        public String content;//内容 或者消息表单头
        public String clickdata;//弹出框 1间房号  0跳浏览器
        public long topTime;//消息时间戳
        public int clicktype;//0 浏览器 1 跳转房间
        public int type;//1 popup常规 2 表单
        public List<ItemsEntity> items;


        /**
         * Each item styles one piece of text. In the sample, color holds a hex color for most
         * items but "18" for the font-size item, so how color is read depends on name.
         */
        public static class ItemsEntity {
            /**
             * name : 加粗
             * color :
             * cont : 这里是加粗
             */
            public String icon;
            public String name;
            public String color;
            public String cont;
            public int level;
        }
    }

}
