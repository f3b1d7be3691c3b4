// Part of the working replacement of the Hyphenate (Easemob) chat SDK (the served one needs its
// native library, Android ABIs only), written from this program's callers; its server is
// stubs.community.chat.ChatServer.
package com.hyphenate;

/** Told when the connection to the chat server comes up or goes down. */
public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
