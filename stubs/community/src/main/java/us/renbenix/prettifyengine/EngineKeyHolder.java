// Plain stand-in for the PGSkinPrettifyEngine beauty engine (us.renbenix.*, a renamed proprietary SDK; no
// registry serves it), written from this program's callers. The native engine is not rebuilt and no
// licence is ever accepted: initialising fails, so every engine call answers false / 0 / null and frames
// pass through unchanged.
package us.renbenix.prettifyengine;

public class EngineKeyHolder {
    public static byte[] keyBytes;
}
