/*
 * Builds a notification of type GENERAL_MESSAGE_2039 from a push entity. The NotifyMessage
 * constructor copies title, content and topTime first. This constructor then turns each entry of
 * bean.items into a titled icon-and-text item and keeps the click type, data and title for
 * whatever handles a tap. Both constructors set the same type.
 */
package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用消息
 */
public class GeneralMessage extends NotifyMessage {
    
    /**
     * Integer codes 0 through 11; this class never reads them, and clicktype is copied from the
     * bean without checking it against them.
     */
    public static final int YZ_MSG_CLICK_NOT_OPERATION = 0;
    public static final int YZ_MSG_CLICK_TO_OFFICIAL_WEB = 1;
    public static final int YZ_MSG_CLICK_TO_ZONE = 2;
    public static final int YZ_MSG_CLICK_TO_ROOM = 3;
    public static final int YZ_MSG_CLICK_TO_PAY = 4;
    public static final int YZ_MSG_CLICK_TO_BROWSER = 5;
    public static final int YZ_MSG_CLICK_TO_GIFT_LIST = 6;
    public static final int YZ_MSG_CLICK_TO_VIP = 7;
    public static final int YZ_MSG_CLICK_TO_IM = 8;
    public static final int YZ_MSG_CLICK_TO_SINGLE_LIVE_CREDIT_COMMENT = 9;
    public static final int YZ_MSG_CLICK_TO_VIDEO_LIVE_PRICE_SETTING = 10;
    public static final int YZ_MSG_CLICK_TO_TASK_CENTER = 11;
    private String msgTime;
    private List<Item<IconContentEntity>> items;
    
    private int clicktype;
    private String clickdata;
    
    private String clickTitle;
    
    public GeneralMessage() {
        setType(GENERAL_MESSAGE_2039);
    }
    
    public GeneralMessage(YzNotifyMessage.PushInfoEntity bean) {
        super(bean);
        setType(GENERAL_MESSAGE_2039);
        
        msgTime = bean.time;
        
        items = new ArrayList<Item<IconContentEntity>>();
        // bean.items must be non-null; each entry yields one Item titled by its name, kept in the
        // same order.
        for (int i = 0; i < bean.items.size(); i++) {
            String content = getContent(bean, i);
            // Every occurrence of the R.string.zhai_bi text in an entry's content is replaced with
            // the R.string.yin_bi text before storing; the icon string is kept as given.
            content = content.replace(ResourceUtils.getString(R.string.zhai_bi),ResourceUtils.getString(R.string.yin_bi));
            items.add(new Item<IconContentEntity>(getName(bean, i), new IconContentEntity(bean.items.get(i).icon, content)));
        }
        
        clicktype = bean.clicktype;
        clickdata = bean.clickdata;
        
        clickTitle = bean.clicktitle;
    }
    
    public String getMsgTime() {
        return msgTime;
    }
    
    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }
    
    public List<Item<IconContentEntity>> getItems() {
        return items;
    }
    
    public String getClickdata() {
        return clickdata;
    }
    
    public int getClicktype() {
        return clicktype;
    }
    
    public String getClickTitle() {
        return clickTitle;
    }
}
