// Plain stand-in for the PGSkinPrettifyEngine beauty engine (us.renbenix.*, a renamed proprietary SDK; no
// registry serves it), written from this program's callers. The native engine is not rebuilt and no
// licence is ever accepted: initialising fails, so every engine call answers false / 0 / null and frames
// pass through unchanged.
// The camera description handed to the engine (kept as given).
package us.renbenix.prettifyengine.entity;

public class CameraInfo {
    public int width;
    public int height;
    public int cameraId;
    public int orientation;
    public boolean mirrored;

    public CameraInfo(int width, int height, int cameraId, int orientation, boolean mirrored) {
        this.width = width;
        this.height = height;
        this.cameraId = cameraId;
        this.orientation = orientation;
        this.mirrored = mirrored;
    }
}
