/*
 * Room message that adds the viewer's nickname, face, sex, level, lev and uid to BaseRoomMessage.
 */
package com.ixnetor.community.entity.im.room;

import com.ixnetor.community.entity.im.room.msg.BaseRoomMessage;

public class BaseViewerMessage extends BaseRoomMessage {
    public String nickname;
    public String face;
    public int sex;
    public int level;
    public int lev;
    public int uid;
}
