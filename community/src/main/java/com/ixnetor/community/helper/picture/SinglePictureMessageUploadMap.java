/*
 * Process-wide registry of picture messages with a pending upload, keyed by msgid.
 * PictureMessageSender adds entries, and SinglePictureUploadCallback removes them when an upload
 * succeeds or fails.
 */
package com.ixnetor.community.helper.picture;

import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按 msgid 记录正在上传的图片消息
 */
public class SinglePictureMessageUploadMap {

    /**
     * ConcurrentHashMap lets executor and callback threads use it together; it rejects null keys
     * and values, so put with a null msgid throws NullPointerException.
     */
    private static Map<String, SinglePictureMessage> sPictureMessages = new ConcurrentHashMap<>();

    public static void put(String msgid, SinglePictureMessage message) {
        sPictureMessages.put(msgid, message);
    }

    public static SinglePictureMessage remove(String msgid) {
        return sPictureMessages.remove(msgid);
    }

    public static SinglePictureMessage get(String msgid) {
        return sPictureMessages.get(msgid);
    }

    /**
     * 清除所有记录消息上的 tag
     */
    public static void recycleImageView() {
    	// Iteration tolerates concurrent puts and removes; entries stay registered and only their
    	// tags are cleared.
    	for(SinglePictureMessage msg : sPictureMessages.values()){
    		msg.setTag(null);
    	}
    }

}
