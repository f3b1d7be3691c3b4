/*
 * Wraps engine calls as PGAction objects and hands each one to a private ActionQueueThread, which
 * the constructor starts, and blocks the caller until the worker has run the action and notified
 * it. Each public method builds one action tagged with a ParamType and its arguments, dispatches
 * it, and then reads back isSuccess, getResultBuffer or getIntResult as needed. Every public
 * method is synchronized on the proxy, so callers are serialized and at most one action from this
 * proxy is queued or running at a time.
 */
package us.renbenix.prettifyengine.assist;

import android.content.Context;

import java.nio.ByteBuffer;

import us.renbenix.pgskinprettifyengine.PGSkinPrettifyEngine;
import us.renbenix.prettifyengine.entity.CameraInfo;

/**
 * 此proxy将调用序列化到单独的action thread上，对外接口体现为方法同步
 */
public class PrettifyEngineProxy {
    /**
     * There is one worker per proxy, and its run loop keeps taking actions while its running flag
     * is set, so every engine call made through this proxy executes on that single thread.
     */
    private ActionQueueThread actionThread = new ActionQueueThread();

    public PrettifyEngineProxy() {
        actionThread.start();
    }

    /**
     * Holding the action's monitor across both enqueue and wait makes the handshake work: the
     * worker's notify needs the same monitor, which wait releases, so the notify cannot fire
     * before this thread is waiting and be lost.
     */
    private void dispatchAndWait(PGAction action) {
        synchronized (action) {
            actionThread.enqueue(action);
            try {
                // An interrupt ends the wait early; the stack trace is printed and control returns
                // to the caller without waiting any longer.
                action.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Methods that return void still block until the worker notifies, so the action has finished
     * running when they return.
     */
    public synchronized void initRenderManager(Context context) {
        dispatchAndWait(new PGAction(PGAction.ParamType.PGRenderManager, context));
    }

    public synchronized void setCameraInfo(CameraInfo info) {
        dispatchAndWait(new PGAction(PGAction.ParamType.setCameraInfo, info));
    }

    public synchronized void notifyCameraOriChanged(int oriAngle, Boolean isZoom) {
        dispatchAndWait(new PGAction(PGAction.ParamType.onCameraOriChanged, oriAngle, isZoom));
    }

    /**
     * The version, the face-extraction flag and the auxiliary bytes travel together in one action,
     * and its success flag is read only after dispatchAndWait returns.
     */
    public synchronized boolean initialiseEngine(String version, boolean isExtractFace, byte[] axiliary) {
        PGAction action = new PGAction(PGAction.ParamType.InitialiseEngine3, version, isExtractFace,
                axiliary);
        dispatchAndWait(action);
        return action.isSuccess();
    }

    public synchronized boolean setSizeForAdjustInput(int width, int height) {
        PGAction action = new PGAction(PGAction.ParamType.SetSizeForAdjustInput, width, height);
        dispatchAndWait(action);
        return action.isSuccess();
    }

    public synchronized boolean setOutputFormat(PGSkinPrettifyEngine.PG_PixelFormat format) {
        PGAction action = new PGAction(PGAction.ParamType.SetOutputFormat, format);
        dispatchAndWait(action);
        return action.isSuccess();
    }

    public synchronized boolean setSkinSoftenAlgorithm(PGSkinPrettifyEngine.PG_SoftenAlgorithm algorithm) {
        PGAction action = new PGAction(PGAction.ParamType.SetSkinSoftenAlgorithm, algorithm);
        dispatchAndWait(action);
        return action.isSuccess();
    }

    public synchronized boolean setOrientForAdjustInput(PGSkinPrettifyEngine.PG_Orientation orientation) {
        PGAction action = new PGAction(PGAction.ParamType.SetOrientForAdjustInput, orientation);
        dispatchAndWait(action);
        return action.isSuccess();
    }


    public synchronized boolean setInputFrameByNV21(byte[] nv21Data, int width, int height) {
        PGAction action = new PGAction(PGAction.ParamType.SetInputFrameByNV21, nv21Data, width, height);
        dispatchAndWait(action);
        return action.isSuccess();
    }

    /**
     * Dispatches the same way as the three-argument texture variant but adds channelOrder, and the
     * two use different ParamType tags.
     */
    public synchronized boolean setInputFrameByTexture4(int textureId, int width, int height,
                                                        int channelOrder) {
        PGAction action = new PGAction(PGAction.ParamType.SetInputFrameByTexture4, textureId, width, height,
                channelOrder);
        dispatchAndWait(action);
        return action.isSuccess();
    }

    public synchronized boolean setInputFrameByTexture3(int textureId, int width, int height) {
        PGAction action = new PGAction(PGAction.ParamType.SetInputFrameByTexture3, textureId, width, height);
        dispatchAndWait(action);
        return action.isSuccess();
    }

    public synchronized void runEngine() {
        dispatchAndWait(new PGAction(PGAction.ParamType.RunEngine));
    }

    public synchronized boolean getOutputToScreen(int width, int height) {
        PGAction action = new PGAction(PGAction.ParamType.GetOutputToScreen, width, height);
        dispatchAndWait(action);
        return action.isSuccess();
    }

    public synchronized boolean setColorFilterStrength(int strength) {
        PGAction action = new PGAction(PGAction.ParamType.SetColorFilterStrength, strength);
        dispatchAndWait(action);
        return action.isSuccess();
    }

    public synchronized boolean setSkinColor(float r, float g, float b) {
        PGAction action = new PGAction(PGAction.ParamType.SetSkinColor, r, g, b);
        dispatchAndWait(action);
        return action.isSuccess();
    }

    public synchronized boolean setOutputOrientation(PGSkinPrettifyEngine.PG_Orientation orientation) {
        PGAction action = new PGAction(PGAction.ParamType.SetOutputOrientation, orientation);
        dispatchAndWait(action);
        return action.isSuccess();
    }

    public synchronized boolean setSkinSoftenStrength(int strength) {
        PGAction action = new PGAction(PGAction.ParamType.SetSkinSoftenStrength, strength);
        dispatchAndWait(action);
        return action.isSuccess();
    }


    /**
     * The result buffer is read from the action after the worker has run it, so the caller
     * receives it on its own thread.
     */
    public synchronized ByteBuffer skinSoftenGetResult() {
        PGAction action = new PGAction(PGAction.ParamType.SkinSoftenGetResult);
        dispatchAndWait(action);
        return action.getResultBuffer();
    }

    public synchronized ByteBuffer skinSoftenGetResultByEGLImage() {
        PGAction action = new PGAction(PGAction.ParamType.SkinSoftenGetResultByEGLImage);
        dispatchAndWait(action);
        return action.getResultBuffer();
    }

    /**
     * The texture ID comes back through getIntResult rather than isSuccess.
     */
    public synchronized int getOutputTextureID() {
        PGAction action = new PGAction(PGAction.ParamType.GetOutputTextureID);
        dispatchAndWait(action);
        return action.getIntResult();
    }

    public synchronized boolean setColorFilterByName(String filterName) {
        PGAction action = new PGAction(PGAction.ParamType.SetColorFilterByName, filterName);
        dispatchAndWait(action);
        return action.isSuccess();
    }

    /**
     * Like the other void calls, this waits for the worker but reports no outcome.
     */
    public synchronized void renderSticker(byte[] stickerName) {
        dispatchAndWait(new PGAction(PGAction.ParamType.renderSticker, stickerName));
    }
}
