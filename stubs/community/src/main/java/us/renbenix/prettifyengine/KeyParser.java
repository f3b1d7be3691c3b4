// Plain stand-in for the PGSkinPrettifyEngine beauty engine (us.renbenix.*, a renamed proprietary SDK; no
// registry serves it), written from this program's callers. The native engine is not rebuilt and no
// licence is ever accepted: initialising fails, so every engine call answers false / 0 / null and frames
// pass through unchanged.
// The licence key parser: it accepts no key (getLicense() is always empty).
package us.renbenix.prettifyengine;

public class KeyParser {
    public static void parse(String key) { }
    public static String getLicense() { return ""; }
    public static int getTaskParam() { return 0; }
}
