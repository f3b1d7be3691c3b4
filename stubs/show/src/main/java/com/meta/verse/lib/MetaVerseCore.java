// Plain stand-in for the metaverse (UE) engine's entry: that engine is not rebuilt here, so it is
// never available (the host's pages then show their own "download the engine first" path).
package com.meta.verse.lib;

public final class MetaVerseCore {
    private static final MetaVerseCore INSTANCE = new MetaVerseCore();

    public static MetaVerseCore get() {
        return INSTANCE;
    }

    /** Whether the engine is on the device and ready to start a game: never, here. */
    public boolean available() {
        return false;
    }
}
