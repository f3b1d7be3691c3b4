package com.ixnetor.community.entity.biz.im;

/**
 * What a recent-chat row shows of the other side when the message itself does not carry it
 * (official accounts, customer service): name and face, with the send state of the message.
 * Stored as JSON with the recent chat.
 */
public class ChatInfo {

    private int sendState;
    private String face;
    private String name;

    public ChatInfo() {
    }

    public ChatInfo(int sendState, String face, String name) {
        this.sendState = sendState;
        this.face = face;
        this.name = name;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
