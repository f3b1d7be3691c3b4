/*
 * Private-live share message stamped MSG_TYPE_PRIVATE_LIVE, carrying a title and the room
 * identifiers as strings.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

/**
 * 私密直播分享类
 *
 */
public class SinglePrivateLiveMessage extends BaseSingleContentMessage {

    public String title;
    public String roomKey;
    public String roomId;

    public SinglePrivateLiveMessage() {
        super();
        msgType = BaseSingleMessage.MSG_TYPE_PRIVATE_LIVE;
    }

}
