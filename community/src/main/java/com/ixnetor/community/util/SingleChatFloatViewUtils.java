/*
 * Runs the small floating call window shown while a single-chat call is minimised.
 * createVideoFloatView inflates the layout, attaches the remote video SurfaceView from CallHelper,
 * starts the call chronometer and installs a touch handler. The window is handed to
 * WindowManagerUtil only if MessageRecevieUtil reports a call. Dragging moves the window and snaps
 * it to an edge on release, while a short tap reopens SingleChatCallFragment through MainActivity
 * and removes the window. One shared instance holds the context, chronometer and surfaces until
 * exit drops it.
 */
package com.ixnetor.community.util;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.hyphenate.easeui.widget.MyChronometer;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatCallFragment;
import com.ixnetor.community.ui.biz.chat.proxy.LocalSurfaceView;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 单聊通话窗口管理类
 */
public class SingleChatFloatViewUtils {
    /**
     * Set by createVideoFloatView. startMainActivity uses the application context while this is
     * null, and the preview runnable needs it set.
     */
    private Context context;
    private MyChronometer myChronometer;
    private SurfaceView emCallSurfaceView;
    /**
     * Peer user id. It must parse as an int, because it goes through Integer.parseInt before
     * reaching CallHelper.
     */
    private String from;
    private static SingleChatFloatViewUtils instance;
    /**
     * Touch offset inside the window at ACTION_DOWN. It is subtracted from raw coordinates so the
     * touched point stays under the finger while dragging.
     */
    private static float mTouchStartX;
    private static float mTouchStartY;
    /**
     * x and y hold the raw down position, and x_ and y_ the latest raw position. Both y values
     * have 25 subtracted from the raw reading.
     */
    private static float x, x_;
    private static float y, y_;

    private SingleChatFloatViewUtils() {

    }

    public synchronized static SingleChatFloatViewUtils getInstance() {
        if (instance == null) {
            instance = new SingleChatFloatViewUtils();
        }
        return instance;
    }

    /**
     * Clears only the static reference and two views. The next getInstance call builds a fresh
     * object.
     */
    public void exit() {
        instance = null;
        myChronometer = null;
        emCallSurfaceView = null;
    }

    public String getTime() {
        // Empty before any window was created and after exit.
        if (myChronometer == null) {
            return "";
        } else {
            return myChronometer.getText().toString();
        }

    }

    /**
     * Set when the window is created. Taps within 3000 ms of this time are ignored.
     */
    long showTime;

    public void updateViewPosition(View view, int x, int y) {
        WindowManagerUtil.updateViewLayout(view, x, y);
    }

    /**
     * 创建视频窗口/如果之前有窗口执行相关操作
     *
     * @param context
     * @param from    对方的用户ID
     */
    public void createVideoFloatView(Context context, final String from, final String type, long base, boolean isVideo) {
        showTime = System.currentTimeMillis();
        // A chronometer from an earlier window is stopped and reset on the main thread before the
        // new layout replaces it. The subscribe body does this work and emits nothing.
        if (myChronometer != null) {
            ObservableWrapper.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> e) throws Exception {
                    myChronometer.stop();
                    myChronometer.setBase(SystemClock.elapsedRealtime());
                }
            }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();

        }
        this.context = context;
        this.from = from;
        final View view = LayoutInflater.from(context).inflate(R.layout.window_call_voice_layout, null);
        emCallSurfaceView = null;
        emCallSurfaceView = CallHelper.getInstance().createRendererView(context);
        // Sized to a quarter of the display width and a fifth of its height, for example 270 by
        // 384 on a 1080 by 1920 display.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(WindowManagerUtil.displayWidth() / 4,
                WindowManagerUtil.displayHeight() / 5);
        emCallSurfaceView.setLayoutParams(params);
        RelativeLayout rl_container = view.findViewById(R.id.rl_container);
        layout_localsurfaceview = view.findViewById(R.id.local_surface);
        myChronometer = view.findViewById(R.id.window_call_time);
        // Chronometer.setBase uses the SystemClock.elapsedRealtime clock, so base must be in that
        // clock. The displayed time is now minus base.
        ObservableWrapper.just(base).
                compose(RxSchedulers.<Long>io_main()).
                        subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) {
                                myChronometer.setBase(aLong);
                                myChronometer.start();
                            }
                        }, new ErrorConsumer<Throwable>() {
                            @Override
                            public void errorDetail(String message) {
                            }
                        });
        WindowManagerUtil.setChronometer(myChronometer);

        //对浮窗的点击事件处理
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                x_ = event.getRawX();
                // The 25 subtracted here is added back on ACTION_UP before comparing with the down
                // point.
                y_ = event.getRawY() - 25;
                Log.i("currP", "currX" + x + "====currY" + y);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x = event.getRawX();
                        y = event.getRawY() - 25;
                        //获取相对View的坐标，即以此View左上角为原点
                        mTouchStartX = event.getX();
                        mTouchStartY = event.getY();
                        Log.i("startP", "startX" + mTouchStartX + "====startY" + mTouchStartY);
                        break;
                    case MotionEvent.ACTION_MOVE: {
                        // The new top-left corner is the raw finger position minus the in-view
                        // offset. For example, raw (500, 825) with offset (40, 30) gives (460,
                        // 770).
                        int X = (int) (x_ - mTouchStartX);
                        int Y = (int) (y_ - mTouchStartY);
                        updateViewPosition(v, X, Y);

                        break;
                    }
                    case MotionEvent.ACTION_UP:
                        // A release within 10 px of the down point on both axes counts as a tap;
                        // anything further counts as a drag.
                        if (Math.abs(event.getRawX() - x) < 10 && Math.abs(event.getRawY() - y - 25) < 10) {//手指抬起时移动距离小于10视为点击，返回通话界面
                            upCurrentTime = System.currentTimeMillis();
                            // Taps in the first 3000 ms do nothing. Otherwise the call screen
                            // reopens with the chronometer's base, or the original base if exit
                            // cleared it. The surface references are then dropped and the window
                            // is removed.
                            if (upCurrentTime - showTime > 3000) {
                                reBackCallFragment(from, type, true, myChronometer == null ? base : myChronometer.getBase(), false);
                                emCallSurfaceView = null;
                                surfaceView = null;
                                WindowManagerUtil.removeView();
                            }

                        } else {
                            int X = (int) (x_ - mTouchStartX);
                            int Y = (int) (y_ - mTouchStartY);
                            // After a drag the window snaps to an edge, and the stored offsets are
                            // reset.
                            moveViewPosition(v, X, Y);
                            mTouchStartX = mTouchStartY = 0;
                        }
                        break;
                }
                return false;
            }
        });
        showVideoWindow(isVideo);
        CallHelper.getInstance().setLocalAndRemoteVideoSurffaceview(emCallSurfaceView, false, Integer.parseInt(from));

        // SurfaceView children left in the reused container are removed before the new renderer is
        // added, so the new one is not placed beside an old one.
        for (int i = 0; i < rl_container.getChildCount(); i++) {
            if (rl_container.getChildAt(i) instanceof SurfaceView) {
                rl_container.removeViewAt(i);
            }
        }
        rl_container.addView(emCallSurfaceView);
        // Without an active call the view is built but never shown.
        if (MessageRecevieUtil.getInstance().isCalling()) {
            WindowManagerUtil.showCallVoiceWindow(context, view);
        }


    }

    long upCurrentTime;

    SurfaceView surfaceView;//预览

    /**
     * Detaches both the remote view and the local preview. Each parent is cast to RelativeLayout,
     * so both views must sit in one.
     */
    public void removeSurfaceView() {
        if (emCallSurfaceView != null && emCallSurfaceView.getParent() != null) {
            ((RelativeLayout) emCallSurfaceView.getParent()).removeView(emCallSurfaceView);
        }
        if (surfaceView != null && surfaceView.getParent() != null) {
            ((RelativeLayout) surfaceView.getParent()).removeView(surfaceView);
        }
    }

    public void moveViewPosition(View v, int x1, int y1) {
        // Near the top (y below 300) the window snaps to y 0, and near the bottom it snaps to the
        // bottom edge; x is kept in both cases. Otherwise it snaps to the left or right edge
        // according to its centre. For example, with display width 1080 and view width 270 the cut
        // is 540 - 135 = 405, so x 400 goes to 0 and x 500 goes to 810.
        if (y1 < 300) {
            y1 = 0;
        } else if (y1 > WindowManagerUtil.displayHeight() - 300 - v.getHeight()) {
            y1 = WindowManagerUtil.displayHeight() - v.getHeight();
        } else {
            if (x1 <= (WindowManagerUtil.displayWidth() / 2 - (v.getWidth() / 2))) {
                x1 = 0;
            } else {
                x1 = WindowManagerUtil.displayWidth() - v.getWidth();
            }
        }
        updateViewPosition(v, x1, y1);
    }

    RelativeLayout layout_localsurfaceview;//预览surfaceview的包含布局

    /**
     * Does nothing before a renderer exists. Showing re-binds the renderer to CallHelper for the
     * peer, and hiding uses GONE so the view takes no layout space.
     */
    public void showVideoWindow(boolean isVideo) {
        if (emCallSurfaceView != null) {
            if (isVideo) {
                CallHelper.getInstance().setLocalAndRemoteVideoSurffaceview(emCallSurfaceView, false, Integer.parseInt(from));
                emCallSurfaceView.setVisibility(View.VISIBLE);
            } else {
                emCallSurfaceView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the full-screen local preview and adds it to the local surface layout.
     * createVideoFloatView must have run first so that context and layout_localsurfaceview are
     * set.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            surfaceView = LocalSurfaceView.instance().setupLocalVideo(CallHelper.getInstance().getCallerState(), ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context));
            layout_localsurfaceview.addView(surfaceView);
        }
    };


    /**
     * 从浮窗回退到聊天详情界面时候,进行通话的添加
     *
     * @param from 对方的用户ID
     * @param type
     */
    public void reBackCallFragment(String from, String type, boolean isCalling, long times, boolean successWindow) {
        // FLAG_SINGLE_TOP and the "preid" from CallHelper go along to SingleChatCallFragment; the
        // keys here must match what that fragment reads.
        FragmentIntent fi = new FragmentIntent(SingleChatCallFragment.class);
        // isComingCall is always true, and time carries the chronometer base to resume from.
        fi.putString("uid", from);
        fi.putBoolean("isComingCall", true);
        fi.putString("type", type);
        fi.putBoolean("isCalling", isCalling);
        fi.putBoolean("VideoChangeVoice", successWindow);
        fi.putLong("time", times);
        fi.setLaunchFlag(FragmentIntent.FLAG_SINGLE_TOP);
        fi.putString("preid", CallHelper.getInstance().getPreId());
        startMainActivity(fi);
    }

    public void startMainActivity(FragmentIntent fi) {
        // FLAG_ACTIVITY_NEW_TASK is needed because the start may come from a non-Activity context,
        // such as the application context.
        Intent mintent = new Intent(context == null ? YzApplication.context : context, MainActivity.class);
        mintent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChatCall");
        mintent.putExtra("extra_fragment_intent", fi);
        mintent.setAction("com.ixnetor.community.ui.biz.main.activity.MainActivity.SingleChatCall");
        mintent.putExtra("newTask", true);
        mintent.putExtra("extra_fragment_intent", fi);
        mintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mintent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        (context == null ? YzApplication.context : context).startActivity(mintent);
    }

    public void notWindowReBackCallFragment() {
        WindowManagerUtil.removeView();
        // The time elapsed since CallService.currentTime is added to the stored base; for example,
        // currentTime 10000 and now 25000 add 15000. VideoChangeVoice is true on this path and
        // false on the tap path.
        long time = SystemClock.elapsedRealtime() - CallService.currentTime;
        LogUtils.debug("callfloat --->" + "time:" + time + " ----> baseTime:" + CallService.getTimeBase() + " ----> sss:" + CallService.currentTime);
        reBackCallFragment(CallService.getmUseID(), CallService.getCallType(), true, CallService.getTimeBase() + time, true);
    }
}
