/*
 * Scrolls room text messages right to left across a set of lanes, and queues messages while every
 * lane is busy. Each lane is a child ViewGroup of the inflated layout holding one BarrageItem. A
 * lane counts as busy while it has an entry in mViewGroupTimeMap, which is set when a message is
 * given to it and removed when its animation ends. dispatchBarrage plays a message at once on a
 * free lane, or queues it and starts WorkingTask, which takes system messages before user messages
 * and posts each one to the UI thread once a lane frees up. reset, also run on detach, stops the
 * thread, empties both queues and cancels the animations.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 队列弹幕
 */
public class YzQueueBarrageView extends FrameLayout {

    /**
     * Concurrent queues, because dispatchBarrage offers on the caller's thread while WorkingTask
     * polls on its own thread.
     */
    private Queue<TextRoomMessage> mSystemMsgQueue = new ConcurrentLinkedQueue<>();
    private Queue<TextRoomMessage> mUserMsgQueue = new ConcurrentLinkedQueue<>();
    /**
     * Lanes in layout order, filled only by init.
     */
    private List<ViewGroup> mContainers;
    /**
     * Last animator started on each lane, kept so reset can cancel it.
     */
    private Map<ViewGroup, Animator> mViewGroupAnimators = new HashMap<>();
    /**
     * A lane is busy while its key is present; getSpareViewGroup checks only presence. The value
     * is the expected end time in milliseconds, or the claim time when WorkingTask puts it.
     */
    private Map<ViewGroup, Long> mViewGroupTimeMap = new ConcurrentHashMap<>();

    private Thread mQueueThread;
    /**
     * WorkingTask loops while this is true; stop clears it, and so does the worker itself when
     * both queues are empty.
     */
    private boolean mQueueThreadRunning;
    private int mSpeedPixelPerSecond;
    /**
     * Text size selector: 1 gives 14, -1 gives 18, and any other value keeps the item's current
     * size.
     */
    private int anchorMode;


    public YzQueueBarrageView(Context context) {
        super(context);
        init();
    }

    public YzQueueBarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Expects the first child of view_barrage to be a ViewGroup; each of its ViewGroup children
     * becomes a lane.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_barrage, this);

        mContainers = new ArrayList<>();
        ViewGroup contentGroup = (ViewGroup) getChildAt(0);
        int childCount = contentGroup.getChildCount();
        LogUtils.debug("zhangsan, YzQueueBarrageView init -> " + childCount);

        for (int i = 0; i < childCount; i++) {
            if (contentGroup.getChildAt(i) instanceof ViewGroup) {
                ViewGroup viewGroup = ((ViewGroup) contentGroup.getChildAt(i));
                // The tag is the child index, counting non-ViewGroup children too, and appears
                // only in log messages.
                viewGroup.setTag(i);
                // Each lane gets exactly one BarrageItem, which playBarrageAnim and reset later
                // read as child 0.
                viewGroup.addView(new BarrageItem(getContext()));

                mContainers.add(viewGroup);
            }
        }

        mSpeedPixelPerSecond = DensityUtil.dip2px(getContext(), 80);
    }

    /**
     * Every touch is intercepted and then refused in onTouchEvent, so the lanes' children never
     * receive touches and the event goes back to the views beneath.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        reset();
    }

    public void switchAnchorMode(int anchorMode) {
        this.anchorMode = anchorMode;
    }

    /**
     * Plays the message now on a free lane; otherwise queues it by type and makes sure the worker
     * thread is running to drain the queues.
     */
    public void dispatchBarrage(TextRoomMessage textRoomMessage) {
        LogUtils.debug("zhangsan, YzQueueBarrageView dispatchBarrage");

        ViewGroup spareGroup = getSpareViewGroup();
        if (spareGroup == null) {
            LogUtils.debug("zhangsan, YzQueueBarrageView dispatchBarrage -> " + "说明跑道已被占满，需要排队");
            start();
            if (textRoomMessage.msgtype == TextRoomMessage.DANMAKU_TYPE_SYSTEM) {
                mSystemMsgQueue.offer(textRoomMessage);
            } else {
                mUserMsgQueue.offer(textRoomMessage);
            }

        } else {
            LogUtils.debug("zhangsan, YzQueueBarrageView dispatchBarrage -> " + "跑道还没被占满，直接展示");
            playBarrageAnim(textRoomMessage, spareGroup);
        }
    }

    private void playBarrageAnim(final TextRoomMessage textRoomMessage, final ViewGroup viewGroup) {

        LogUtils.debug("zhangsan, YzQueueBarrageView playBarrageAnim -> " + viewGroup.getTag() + " - " + textRoomMessage.msg);

        BarrageItem barrageItem = (BarrageItem) viewGroup.getChildAt(0);
        switch (anchorMode) {
            case 1:
                barrageItem.setBarrageItemTextSize(14);
                break;
            case -1:
                barrageItem.setBarrageItemTextSize(18);
                break;
            default:
                break;
        }
        barrageItem.setBarrageMsg(textRoomMessage);

        TextView textView = barrageItem.getBarrageTextView();
        Paint p = barrageItem.getBarrageTextView().getPaint();
        Rect rect = new Rect();
        // Measured after the text size and message are set, so the width matches what the TextView
        // will draw.
        p.getTextBounds(textView.getText().toString(), 0, textView.getText().length(), rect);

        int width = rect.width();
        // The extra width is 80dp for system messages and 50dp for others, added to the text
        // width.
        int barrageWidth = DensityUtil.dip2px(getContext(), textRoomMessage.msgtype == TextRoomMessage.DANMAKU_TYPE_SYSTEM ? 80 : 50);
        int textWidth = barrageWidth + width;

        // Starting at getWidth() and ending at -textWidth makes the item enter fully off the right
        // edge and leave fully off the left.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(barrageItem, "translationX",
                getWidth(), -textWidth);

        // Duration is distance over speed. Example: view 1080px, text 300px, user extra 150px
        // gives textWidth 450 and distance 1530; at 240px/s this is 1000*1530/240 = 6375ms.
        // Dividing by a double keeps the fraction until rounding.
        long curItemPlayTime = Math.round(1000 * (getWidth() + textWidth) / (double) mSpeedPixelPerSecond);
        objectAnimator.setDuration(curItemPlayTime);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animation.removeListener(this);

                // Removing the entry frees the lane for getSpareViewGroup and the worker loop.
                mViewGroupTimeMap.remove(viewGroup);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        objectAnimator.setInterpolator(new LinearInterpolator());

        // Marks the lane busy with its expected end time, replacing any claim time that
        // WorkingTask put there.
        mViewGroupTimeMap.put(viewGroup, System.currentTimeMillis() + curItemPlayTime);
        mViewGroupAnimators.put(viewGroup, objectAnimator);

        objectAnimator.start();
    }

    /**
     * Scans from the last lane to the first and returns the first one with no map entry, so later
     * lanes fill first; returns null when all are busy.
     */
    private ViewGroup getSpareViewGroup() {
        int size = mContainers.size();
        ViewGroup group;
        for (int i = size - 1; i >= 0; i--) {
            group = mContainers.get(i);
            if (mViewGroupTimeMap.get(group) == null) {
                LogUtils.debug("zhangsan, YzQueueBarrageView getSpareViewGroup -> " + group.getTag());
                return group;
            }
        }

        return null;
    }

    public void start() {
        // A new thread is created only when none exists. WorkingTask clears mQueueThread itself
        // when it finds nothing queued, so a later call launches a fresh thread.
        if (mQueueThread == null) {
            LogUtils.debug("zhangsan, YzQueueBarrageView start");

            mQueueThreadRunning = true;
            mQueueThread = new WorkingTask();
            mQueueThread.start();
        }
    }

    public void stop() {
        LogUtils.debug("zhangsan, YzQueueBarrageView stop");

        if (mQueueThread != null) {
            // Clearing the flag ends the loop at its next check; interrupt is issued as well.
            mQueueThreadRunning = false;
            mQueueThread.interrupt();
            mQueueThread = null;
        }
    }

    public void reset() {
        LogUtils.debug("zhangsan, YzQueueBarrageView reset");

        stop();

        mSystemMsgQueue.clear();
        mUserMsgQueue.clear();

        mViewGroupTimeMap.clear();
        if (!mViewGroupAnimators.isEmpty()) {
            Collection<Animator> animators = mViewGroupAnimators.values();
            for (Animator animator : animators) {
                animator.cancel();
            }
            mViewGroupAnimators.clear();
        }

        // Each lane's BarrageItem is reset as well, after its animator has been cancelled.
        for (int i = 0; i < mContainers.size(); i++) {
            View temp = mContainers.get(i).getChildAt(0);
            if (temp != null && temp instanceof BarrageItem) {
                ((BarrageItem) temp).reset();
            }
        }
    }

    private class WorkingTask extends Thread {
        @Override
        public void run() {
            // Polls getSpareViewGroup until a lane is free, then takes the next message, system
            // messages first.
            while (mQueueThreadRunning) {

                final ViewGroup spareViewGroup = getSpareViewGroup();
                if (spareViewGroup == null) {
                    continue;
                }

                TextRoomMessage textRoomMessage = null;
                if (!mSystemMsgQueue.isEmpty()) {
                    textRoomMessage = mSystemMsgQueue.poll();
                    LogUtils.debug("zhangsan, YzQueueBarrageView WorkingTask -> " + "空闲 展示系统消息");
                } else if (!mUserMsgQueue.isEmpty()) {
                    textRoomMessage = mUserMsgQueue.poll();
                    LogUtils.debug("zhangsan, YzQueueBarrageView WorkingTask -> " + "空闲 展示用户消息");
                }

                final TextRoomMessage tempFinal = textRoomMessage;
                // Both queues are empty, so the thread marks itself stopped and clears
                // mQueueThread so that a later start can create a new one.
                if (tempFinal == null) {
                    LogUtils.debug("zhangsan, YzQueueBarrageView WorkingTask -> " + "没人排队，工作线程结束");
                    mQueueThreadRunning = false;
                    mQueueThread = null;
                    break;
                }

                // The lane is claimed here before posting, so the next pass of the loop does not
                // pick the same lane before playBarrageAnim runs on the UI thread.
                mViewGroupTimeMap.put(spareViewGroup, System.currentTimeMillis());
                // post hands the message to the UI thread, where the view and its animator are
                // changed.
                post(new Runnable() {
                    @Override
                    public void run() {
                        // 当前弹幕可以播放
                        playBarrageAnim(tempFinal, spareViewGroup);
                    }
                });
            }
        }
    }
}
