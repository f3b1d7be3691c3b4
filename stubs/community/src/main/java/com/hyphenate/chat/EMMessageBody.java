// Plain stand-in for the Hyphenate (Easemob) chat SDK, which needs its native library (Android ABIs
// only) and a chat server; written from this program's callers.
package com.hyphenate.chat;

/** Content of a message; one subclass per message type. */
public abstract class EMMessageBody {
}
