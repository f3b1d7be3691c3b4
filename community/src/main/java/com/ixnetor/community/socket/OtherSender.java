/*
 * Relays a MessagePacket's inner packet into the service's private chat send queue.
 */
package com.ixnetor.community.socket;

import com.ixnetor.community.aidl.MessagePacket;
import com.ixnetor.community.entity.im.SocketPacketBean;

public class OtherSender {
    public static void sendMessage(MessagePacket packet){
        MySocketService.sendSingleChatMessage(new SocketPacketBean(packet.packet));
    }
}
