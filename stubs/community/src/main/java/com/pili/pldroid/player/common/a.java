// Plain stand-in for the Qiniu PLDroidPlayer SDK (com.pili.pldroid.player; no registry serves it), written
// from this program's callers: the SDK's logging class, which its jar ships under the obfuscated name
// common.a (the caller's a.a(level) sets the SDK's log level); the level is only kept.
package com.pili.pldroid.player.common;

public class a {
    private static int level;

    public static void a(int logLevel) {
        level = logLevel;
    }
}
