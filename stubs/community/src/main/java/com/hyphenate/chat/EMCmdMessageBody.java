// Part of the working replacement of the Hyphenate (Easemob) chat SDK, written from this program's
// callers.
package com.hyphenate.chat;

/** A command message's body: the action name. */
public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    String action() {
        return action;
    }
}
