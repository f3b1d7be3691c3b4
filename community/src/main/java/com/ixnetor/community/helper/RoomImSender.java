/*
 * Builds a like message for a live room that carries the room id, the current account's uid and
 * command id 11003, and passes it to the socket service addressed to that room.
 */
package com.ixnetor.community.helper;

import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.community.entity.im.SocketPacketBean;
import com.ixnetor.community.socket.MySocketService;
import com.ixnetor.community.socket.YzMessage;

/** 直播间IM消息发送行为管理 */
public class RoomImSender {

	public static void sendLike(int roomId) {
		YzMessage message = new YzMessage.Builder().setExtend1(roomId).setUid(AccountInfoUtils.getLongUid()).setCid(11003).build();
		sendToService(message, roomId);

	}

	private static void sendToService(YzMessage message, int roomId) {
		MySocketService.sendRoomMessage(new SocketPacketBean(message), roomId);
	}

}
