/*
 * Records a user id with a count and a first time in milliseconds; toString prints them as
 * "{firstTime:…,times:…,useId:…}".
 */
package com.ixnetor.community.entity.im.room.msg;

public class LiveChatLinkData {
    public long firstTime;
    public int times;
    public String useId;

    @Override
    public String toString() {
        return "{" +
                "firstTime:"+firstTime +
                ",times:"+times +
                ",useId:"+useId +
                "}";
    }
}
