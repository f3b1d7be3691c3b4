/*
 * Carries whether the soft keyboard is showing, for posting as an event.
 */
package com.ixnetor.community.lib_key_board.keyboardswitch;

public class KeyboardEvent {

    public boolean keyboardShowing;

    public KeyboardEvent(boolean keyboardShowing) {
        this.keyboardShowing = keyboardShowing;
    }
}
