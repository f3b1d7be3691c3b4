/*
 * Room push that carries a single num count.
 */
package com.ixnetor.community.entity.im.room;

import com.ixnetor.common.entity.RoomPacket;

public class PushLike extends RoomPacket {
  public int num;//当前总的人气值
}
