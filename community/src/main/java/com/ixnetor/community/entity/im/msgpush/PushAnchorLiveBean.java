/*
 * Push payload extending the shared push fields with a room id, image and room key.
 */
package com.ixnetor.community.entity.im.msgpush;

/**
 * 关注的主播 如果开播
 */
public class PushAnchorLiveBean extends BasePushBean {

    public int roomId;
    public String img;
    public String roomkey;



}
