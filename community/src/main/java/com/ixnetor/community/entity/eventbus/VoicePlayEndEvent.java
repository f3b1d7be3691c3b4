/*
 * Carries a type code; PLAY_END (0) is its only named value.
 */
package com.ixnetor.community.entity.eventbus;

public class VoicePlayEndEvent {
    public VoicePlayEndEvent(int type) {
        this.type = type;
    }

    public static final int PLAY_END = 0;
    public int type;
}
