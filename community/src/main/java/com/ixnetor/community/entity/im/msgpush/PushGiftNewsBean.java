/*
 * Gift news payload with a sender profile. getGiftNewsContent builds the display line
 * "name:content", preferring the profile's markname and falling back to nickname.
 */
package com.ixnetor.community.entity.im.msgpush;

import com.ixtevo.utils.StringUtils;

public class PushGiftNewsBean {
    public String title;
    public String content;
    public int isFriend;
    public UserinfoEntity userinfo;

    /**
     * Requires userinfo to be non-null. With markname "M" and content "sent a gift" the result is
     * "M:sent a gift"; when markname is empty, nickname takes its place.
     */
    public String getGiftNewsContent(){
        String giftNewsConent;
        if(StringUtils.isEmpty(userinfo.markname)){
            giftNewsConent=userinfo.nickname+":"+content;
        }else {
            giftNewsConent=userinfo.markname+":"+content;
        }
        return giftNewsConent;
    }


    public static class UserinfoEntity {

        public int uid;
        public String face;
        public int lev;
        public int age;
        public String markname;
        public int level;
        public int sex;
        public String nickname;
        public String constellation;
    }
}
