/*
 * Keeps one local camera view for calls and hands it out for display. When the user config reports
 * isBeautyFilter == 1 it builds a CustomizedCameraRenderer; otherwise it builds a
 * SimpleSurfaceView. Either view reports each rendered frame, which is wrapped in an
 * AgoraVideoFrame and pushed to SingleCallUtils as external video. Either view also reports when
 * its EGL context is ready, which for the caller triggers a one-time channel join. setupLocalVideo
 * reuses the existing view across calls, resizing it, until destroy() clears every field and the
 * singleton itself.
 */
package com.ixnetor.community.ui.biz.chat.proxy;

import android.view.SurfaceView;
import android.view.ViewGroup;

import com.ixtevo.constants.CommonConfig;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.helper.beauty.CustomizedCameraRenderer;
import com.ixnetor.community.helper.beauty.SimpleSurfaceView;
import com.ixnetor.community.helper.video.VideoDataProcessor;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;

import io.agora.rtc.video.AgoraVideoFrame;

import javax.microedition.khronos.egl.EGLContext;

/**
 * 无美颜滤镜的时候，是SimpleSurfaceView
 * 有美颜滤镜的时候，是CustomizedCameraRenderer
 * 两者都把画面帧回调出来推给声网
 */
public class LocalSurfaceView {

    private static LocalSurfaceView                 instance;
    private        SurfaceView                      surfaceV;
    private        VideoDataProcessor               mPgSkinUtils;
    /**
     * Guards the caller's joinChannel so it runs at most once per instance; only destroy() resets
     * it.
     */
    private        boolean                          isJoin         = false;
    /**
     * Starts false, so a view created before the config callback sets it is the plain
     * SimpleSurfaceView.
     */
    private        boolean                          hasBeautyFilter =
            false;

    private LocalSurfaceView() {
        // The config result only sets hasBeautyFilter, so it takes effect for the next view built
        // by setupLocalVideo, not for one already cached.
        UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
            @Override
            public void onSuccess(RespUserConfig userConfig) {
                // Only the value 1 turns the filter renderer on; any other value, a null config or
                // a failed fetch leaves it off.
                if (userConfig != null) {
                    if (userConfig.isBeautyFilter == 1) {
                        if (CommonConfig.DEBUG_MODE) {
                            hasBeautyFilter = true;
                        } else {
                            hasBeautyFilter = true;
                        }
                    } else {
                        hasBeautyFilter = false;
                    }
                } else {
                    hasBeautyFilter = false;
                }
            }

            @Override
            public void onFail() {
                hasBeautyFilter = false;
            }
        });
    }

    /**
     * Synchronized so two threads cannot create two instances; after destroy() sets instance to
     * null, the next call builds a new object and fetches the config again.
     */
    public synchronized static LocalSurfaceView instance() {
        if (instance == null) {
            instance = new LocalSurfaceView();
        }
        return instance;
    }

    public SurfaceView setupLocalVideo(final boolean isCaller, final int ContentWidth, final int ContentHeight) {
        // removeAllViews detaches every child of the old parent, not only this view, so the view
        // can then be added to a new container.
        if (surfaceV != null && surfaceV.getParent() != null) {
            ((ViewGroup) surfaceV.getParent()).removeAllViews();
        }
        // A cached view is returned with the new content size whatever isCaller is now, so its
        // frame and EGL callbacks keep the isCaller value from when it was created.
        if (surfaceV != null) {
            if (surfaceV instanceof CustomizedCameraRenderer) {
                ((CustomizedCameraRenderer) surfaceV).setmContentWidthAndHeight(ContentWidth, ContentHeight);
            } else if (surfaceV instanceof SimpleSurfaceView) {
                ((SimpleSurfaceView) surfaceV).setSurfaceWidthAndHeight(ContentWidth, ContentHeight);
            }
            return surfaceV;
        }
        // Example: with hasBeautyFilter true and a 720 by 1280 content size, a new
        // CustomizedCameraRenderer of that size is built and cached in surfaceV.
        return hasBeautyFilter ? setCustomizedCameraRenderer(isCaller, ContentWidth, ContentHeight) : setSimpleSurfaceView(isCaller, ContentWidth, ContentHeight);

    }

    private SurfaceView setCustomizedCameraRenderer(final boolean isCaller, int ContentWidth, int ContentHeight) {
        surfaceV = new CustomizedCameraRenderer(YzApplication.context, ContentWidth, ContentHeight);
        ((CustomizedCameraRenderer) surfaceV).setOnFrameAvailableHandler(new CustomizedCameraRenderer.OnFrameAvailableHandler() {
            @Override
            public void onFrameAvailable(byte[] data, int textureId, int format, int rotation, int ContentWidth, int ContentHeight) {
                AgoraVideoFrame vf = new AgoraVideoFrame();
                vf.format = 3;
                vf.timeStamp = System.currentTimeMillis();
                // Stride is set to the reported width, so each row of the buffer is taken as
                // exactly ContentWidth long.
                vf.stride = ContentWidth;
                vf.height = ContentHeight;
                // Rotation is fixed at 90 on this path, while the simple view passes through the
                // rotation it reports.
                vf.rotation = 90;
                vf.buf = data;
                SingleCallUtils.instance().pushExternalVideoFrame(vf);
            }
        });
        ((CustomizedCameraRenderer) surfaceV).setOnEGLContextHandler(new CustomizedCameraRenderer.OnEGLContextHandler() {

            @Override
            public void onEGLContextReady(EGLContext mEGLContext) {
                LogUtils.debug("onEGLContextReady " + mEGLContext + " ");
                // Only the caller joins here, and only once, as soon as rendering can start; the
                // current uid string must parse as an int or parseInt throws.
                if (isCaller) {
                    if (!isJoin) {
                        isJoin = true;
                        CallHelper
                                .getInstance()
                                .joinChannel(null, CallUtils.getChannelName(), "Extra Optional Data", Integer.parseInt(AccountInfoUtils.getCurrentUid
                                        ()));
                    }
                }

            }
        });
        return surfaceV;
    }

    private SurfaceView setSimpleSurfaceView(final boolean isCaller, final int ContentWidth, final int ContentHeight) {
        surfaceV = new SimpleSurfaceView(YzApplication.context, ContentWidth, ContentHeight);
        ((SimpleSurfaceView) surfaceV).setOnFrameAvailableHandler(new SimpleSurfaceView.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(byte[] data, int textureId, EGLContext
                    eglContext, int rotation, int ContentWidth,
                                         int ContentHeight) {
                AgoraVideoFrame vf = new AgoraVideoFrame();
                vf.format = 3;
                vf.timeStamp = System.currentTimeMillis();
                vf.stride = ContentWidth;
                vf.height = ContentHeight;
                vf.rotation = rotation;
                vf.buf = data;
                SingleCallUtils.instance().pushExternalVideoFrame(vf);
            }
        });
        ((SimpleSurfaceView) surfaceV).setOnEGLContextHandler(new SimpleSurfaceView.OnEGLContextListener() {
            @Override
            public void onEGLContextReady() {
                // Same one-time caller join as the filter path, but this listener receives no EGL
                // context.
                if (isCaller) {
                    if (!isJoin) {
                        isJoin = true;
                        CallHelper
                                .getInstance()
                                .joinChannel(null, CallUtils.getChannelName(), "Extra Optional Data", Integer.parseInt(AccountInfoUtils.getCurrentUid
                                        ()));
                    }
                }
            }
        });
        return surfaceV;
    }

    /**
     * The cast follows the view's actual type. A failing view destroy is only logged, and every field is
     * still reset so the next instance() starts fresh.
     */
    public void destroy() {
        if (surfaceV != null) {
            try {
                if (surfaceV instanceof CustomizedCameraRenderer) {
                    ((CustomizedCameraRenderer) surfaceV).onDestroy();
                } else {
                    ((SimpleSurfaceView) surfaceV).destroy();
                }
            } catch (Exception e) {
                e.printStackTrace();
                isJoin = false;
                surfaceV = null;
                instance = null;
                mPgSkinUtils = null;
            }
        }
        // These resets run after the try in every case, so they apply whether or not the view's
        // own destroy succeeded; hasBeautyFilter is cleared only here.
        isJoin = false;
        surfaceV = null;
        instance = null;
        mPgSkinUtils = null;
        hasBeautyFilter = false;

        LogUtils.debug("yaoshi ----- >end：" + System.currentTimeMillis());
    }

    /**
     * Reports the flag that chose the renderer type; after destroy() it is false until a new
     * instance receives its config.
     */
    public boolean hasBeautyKey() {
        return hasBeautyFilter;
    }
}
