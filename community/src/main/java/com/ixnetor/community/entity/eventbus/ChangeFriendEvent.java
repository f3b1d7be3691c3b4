/*
 * Carries an edited friend name with a type code. EVENT_EDITREMARK_FRIEND (1) is the only named
 * type, and the constructor takes type before the name.
 */
package com.ixnetor.community.entity.eventbus;

public class ChangeFriendEvent {
    public final static int EVENT_EDITREMARK_FRIEND = 0x0001;
    public String mEditName;
    public int type;

    public ChangeFriendEvent(int type,String mEditName) {
        this.mEditName = mEditName;
        this.type = type;
    }
}
