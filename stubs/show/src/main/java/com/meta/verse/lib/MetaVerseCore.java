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

    /** The engine's version: none, here (the engine is not on the device). */
    public String version() {
        return "";
    }

    /** The version of the engine's core: none, here. */
    public String engineVersion() {
        return "";
    }

    /** Hands an operation (a JSON text) to the engine; with no engine it answers "NOT AVAILABLE". */
    public void optional(String json, Callback callback) {
        if (callback != null) {
            callback.onResult("NOT AVAILABLE");
        }
    }

    /** The bridge that starts the engine or a game in it. */
    public static Bridge bridge() {
        return Bridge.INSTANCE;
    }

    public interface Callback {
        void onResult(String result);
    }

    /** Starting needs the engine, which is not here: both calls do nothing. */
    public static final class Bridge {
        static final Bridge INSTANCE = new Bridge();

        public void startUE() {
        }

        public void startGame(String gameId, String params) {
        }
    }
}
