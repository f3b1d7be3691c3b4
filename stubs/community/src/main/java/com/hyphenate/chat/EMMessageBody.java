// Part of the working replacement of the Hyphenate (Easemob) chat SDK (the served one needs its
// native library, Android ABIs only), written from this program's callers; its server is
// stubs.community.chat.ChatServer.
package com.hyphenate.chat;

/** Content of a message; one subclass per message type. */
public abstract class EMMessageBody {
}
