/*
 * A BaseRoomMessage subclass that adds only the public string field liveChatLinkText.
 */
package com.ixnetor.community.entity.im.room;

import com.ixnetor.community.entity.im.room.msg.BaseRoomMessage;

public class ViewerLiveChatMessage extends BaseRoomMessage {
    public String liveChatLinkText;

}
