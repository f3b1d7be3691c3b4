package com.ixnetor.community.aidl;

import com.ixnetor.community.socket.YzMessage;

/**
 * A socket message handed to {@link com.ixnetor.community.socket.OtherSender}, which sends it on
 * the single chat queue.
 */
public class MessagePacket {

    public YzMessage packet;
}
