/*
 * Callbacks for chat room state changes, each receiving the room id; onError adds error text.
 */
package com.ly123.tes.mgs.metacloud;

public interface IChatRoomListener {
    void onJoined(String chatRoomId);
    void onJoining(String chatRoomId);
    void onQuited(String chatRoomId);
    void onError(String chatRoomId, String errorString);
    void onReset(String chatRoomId);
    void onDestroyed(String chatRoomId);
}
