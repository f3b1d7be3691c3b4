// Plain stand-in for the PGSkinPrettifyEngine beauty engine (us.renbenix.*, a renamed proprietary SDK; no
// registry serves it), written from this program's callers. The native engine is not rebuilt and no
// licence is ever accepted: initialising fails, so every engine call answers false / 0 / null and frames
// pass through unchanged.
// The engine's GL context helper: no context or surface is made here.
package us.renbenix.pgskinprettifyengine;

import android.view.Surface;
import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGLContext;

public class PGGLContextManager {
    public void initGLContext(int index) { }
    public EGLContext getEGLContext() { return null; }
    public void releaseContext() { }
    public void addSurface(SurfaceHolder holder) { }
    public void presentSurface() { }
    public void addCodecSurface(Surface surface) { }
    public void activateCodecGLContext() { }
    public void presentCodecSurface() { }
    public void releaseSurface() { }
    public void activateOurGLContext() { }
    public void deactivateOurGLContext() { }
    public int createGLExtTexture() { return 0; }
    public void deleteGLExtTexture(int texture) { }
}
