// Part of the working replacement of the Hyphenate (Easemob) chat SDK (the served one needs its
// native library, Android ABIs only), written from this program's callers; its server is
// stubs.community.chat.ChatServer.
package com.hyphenate;

/** Error codes (the SDK's values). */
public class EMError {
    public static final int USER_NOT_LOGIN = 201;
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    public static final int USER_REMOVED = 207;
    /** The addressee has blocked the sender: the message is refused. */
    public static final int USER_PERMISSION_DENIED = 210;
    public static final int SERVER_NOT_REACHABLE = 300;
}
