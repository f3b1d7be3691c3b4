// Plain stand-in for the Hyphenate (Easemob) chat SDK, which needs its native library (Android ABIs
// only) and a chat server; written from this program's callers.
package com.hyphenate;

/** Error codes (the SDK's values). */
public class EMError {
    public static final int USER_NOT_LOGIN = 201;
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    public static final int USER_REMOVED = 207;
    public static final int SERVER_NOT_REACHABLE = 300;
}
