package com.ixnetor.community.entity.im.room;

import com.ixnetor.community.entity.im.room.msg.BaseRoomMessage;

public class ViewerLiveChatMessage extends BaseRoomMessage {
    public Integer id;

    public String liveChatLinkText;

}
