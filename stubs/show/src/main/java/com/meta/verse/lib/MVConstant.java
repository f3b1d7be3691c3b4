// Plain stand-in for the metaverse (UE) engine's operation names (the engine is not rebuilt here):
// only the operation the developer screen hands to MetaVerseCore.optional.
package com.meta.verse.lib;

public final class MVConstant {
    /** Asks the engine to use a given version from its next start. */
    public static final String OP_USE_VERSION = "use_version";

    private MVConstant() {
    }
}
