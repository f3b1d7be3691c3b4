/*
 * Shows a one-line broadcast banner that takes broadcast events from an event bus and filters them
 * by show state, anchor mode, configured type and priority. It then fades the text in, scrolls it
 * left when it is wider than the view, holds and fades it out. Layout attributes set the text
 * shadow, background and broadcast type at construction, and events arrive only between
 * startReceiveRadio and stopReceiveRadio. The priority field is shared state: it is set when an
 * animation starts and reset to -1 when the animation ends or reception stops, so a running banner
 * can only be replaced by an event whose priority number is not above the current one.
 */
package com.ixnetor.community.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevo.utils.LogUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.eventbus.DismissSmallBroadCastEvent;
import com.ixnetor.community.entity.im.msgpush.BroadcastBean;
import com.ixnetor.community.entity.im.msgpush.LoopBroadcastBean;
import com.ixnetor.community.lib_event_bus.EventBus;

public class RoomHomepageBroadcastView extends FrameLayout implements Animator.AnimatorListener, View.OnClickListener {

    private LinearLayout ll_content_container;
    private RelativeLayout ll_background;
    private LinearLayout ll_move_container;
    private YzImageView yz_imageview;
    private TextView tv_content;
    private TextView tv_name;
    private View shineBg;
    private HorizontalScrollView hscv_container;
    private YzImageView ivbg;

    private int shadowColor;
    private int shadowDx;
    private int shadowDy;
    private int shadowRadius;
    private int backgroud;
    private boolean needContainerMargin;

    /**
     * -1 means nothing is playing and any priority is accepted. With a banner at priority 2, an
     * event of priority 1 or 2 replaces it and one of priority 3 is refused.
     */
    private int priority = -1;//当前优先级

    public static final int BOARDCAST_ALL_ROOM = 1;
    public static final int BOARDCAST_GIFT_BAG = 2;
    public static final int BOARDCAST_CURRENT_ROOM = 3;

    /**
     * Comes from attribute index 6 and defaults to BOARDCAST_ALL_ROOM. With the one-argument
     * constructor it stays 0, because parserAttrs is never run.
     */
    private int boardcastType;   // 1为 全员的广播 2为礼包广播
    private Integer roomId; //所对应的房间Id

    private int anchorMode = 1;//主播模式：-1 时隐藏
    private int hostRoomId;
    private boolean isFamilyOpen;
    private  boolean mNeedShow=true;
    /**
     * Used as duration = textWidth / 160 * 1000 ms, so 480 px of text scrolls for 3000 ms.
     */
    public static final int scrollSpeed = 160;// 每秒移动的像素数

    /**
     * Value 2 hides the view, and both broadcast handlers refuse events while it holds.
     */
    private int showState = 1;//默认正常状态

    AnimatorSet animatorSet;



    /**
     * Passing false hides the view at once and makes startBroadCast turn it invisible instead of
     * playing. Passing true shows nothing until the next broadcast.
     */
    public void setmNeedShow(boolean mNeedShow) {
        this.mNeedShow = mNeedShow;
        if(!mNeedShow){
            setVisibility(GONE);
        }
    }

    public RoomHomepageBroadcastView(Context context) {
        super(context);
        init();
    }

    public RoomHomepageBroadcastView(Context context, AttributeSet attrs) {
        // init must run before parserAttrs, because the attribute handlers write to tv_content,
        // shineBg, ll_background and ivbg.
        super(context, attrs);
        init();
        parserAttrs(context, attrs);
    }


    @Subscribe
    public void onEventMainThread(BroadcastBean bean) {
        // Priority-3 events pass only when their roomid equals hostRoomId. Events with empty
        // content are dropped, and a gift-bag view ignores this event type entirely.
        if (showState != 2 && bean != null
                && anchorMode != -1 && boardcastType != BOARDCAST_GIFT_BAG && (priority == -1 || priority >= bean.priority)
                && (bean.priority != 3 || bean.roomid == hostRoomId) && !bean.content.equals("")) {
            // The two boolean flags are true only when the room user or the sender has a privilege
            // with richPower above 0.
            SpannableString content = bean.tips.getColorfulString(tv_content, bean.content, bean.roomuser != null && bean.roomuser.privilege != null && bean.roomuser.privilege.richPower > 0, bean.user.privilege != null && bean.user.privilege.richPower > 0, false, null, true);
            startBroadCast(content, bean.priority);
        }
    }

    public void setAnchorMode(int anchorMode) {
        // Setting a value other than -1 does not show the view again; the next accepted broadcast
        // does.
        this.anchorMode = anchorMode;
        if (anchorMode == -1)
            setVisibility(View.GONE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        LogUtils.i("onLayout----->" + getClass().getSimpleName());
    }


    @Subscribe
    public void onEventMainThread(LoopBroadcastBean.RadioEntity bean) {
        // rtype must equal boardcastType exactly. An exception while building the text is printed
        // and that entry is dropped.
        if (showState != 2 && anchorMode != -1 && bean != null && bean.rtype == boardcastType && (priority == -1 || priority >= bean.priority)) {
            try {
                SpannableString colorfulString = bean.getColorfulString();
                startBroadCast(colorfulString, bean.priority);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe
    public void onEventMainThread(DismissSmallBroadCastEvent bean) {
        if (bean != null) {
            showState = bean.showState;
        }
        // When no event value is given, the stored state is still checked again; state 2 hides the
        // view, and later broadcasts are refused until the state changes.
        if (showState == 2) setVisibility(GONE);
    }

    private void init() {
        // The layout is inflated into this view. The content container starts INVISIBLE and is
        // shown by the first broadcast.
        LayoutInflater.from(getContext()).inflate(R.layout.view_homepage_broadcast_view, this);
        tv_content = ((TextView) findViewById(R.id.tv_content));
        ll_content_container = findViewById(R.id.ll_content_container);
        ll_background = findViewById(R.id.ll_background);
        ll_move_container = findViewById(R.id.ll_move_container);
        ll_content_container.setVisibility(INVISIBLE);
        hscv_container = findViewById(R.id.hscv_container);
        ivbg = findViewById(R.id.iv_content_bg);
        shineBg = findViewById(R.id.shine_bg);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true keeps every touch from reaching the child views, so their click handling
        // never runs.
        return true;
    }

    private void parserAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.RoomHomepageBroadcastView);
        // Values are read by index, so they depend on the declared order of the styleable. -1
        // marks a shadow value as unset, which means an explicit -1 also counts as unset.
        shadowColor = ta.getColor(0, -1);
        shadowDx = ta.getInt(1, -1);
        shadowDy = ta.getInt(2, -1);
        shadowRadius = ta.getInt(3, -1);
        backgroud = ta.getResourceId(4, R.drawable.shape_broadcast_bg);
        needContainerMargin = ta.getBoolean(5, true);
        boardcastType = ta.getInt(6, BOARDCAST_ALL_ROOM);//默认 1
        setContextTextShadow();
        setContainerBg();
    }

    private void setContainerBg() {
        shineBg.setVisibility(GONE);
        ll_background.setBackgroundResource(backgroud);
        if (needContainerMargin) {
            // The margins are written into the existing layout params of ll_background, 2 dp on
            // each side.
            ViewGroup.MarginLayoutParams params = (MarginLayoutParams) ll_background.getLayoutParams();
            params.leftMargin = DensityUtil.dip2px(2f);
            params.rightMargin = DensityUtil.dip2px(2f);
        }
        // Only the gift-bag type shows the iv_content_bg image.
        if (boardcastType == BOARDCAST_GIFT_BAG) {
            ivbg.setVisibility(VISIBLE);
        }
    }

    //显示闪光背景并开始其帧动画
    private void showShineBg() {
        // Requires shineBg's background to be an AnimationDrawable; the cast throws otherwise.
        AnimationDrawable animationDrawable = ((AnimationDrawable) shineBg.getBackground());
        shineBg.setVisibility(VISIBLE);
        animationDrawable.start();
    }

    public int getHostRoomId() {
        return hostRoomId;
    }

    public void setHostRoomId(int hostRoomId) {
        this.hostRoomId = hostRoomId;
    }

    /**
     * 开始动画前的准备 , 负责 显隐 等参数
     */
    public synchronized void startBroadCast(SpannableString broadNameAndContent, int priority) {
        // When the family flag is set or mNeedShow is false, the view only turns invisible. The
        // priority is left unchanged and no animation starts.
        if (!isFamilyOpen && mNeedShow) {
            setVisibility(VISIBLE);
            ll_content_container.setVisibility(VISIBLE);
            tv_content.setText(broadNameAndContent);
            startAnimation(priority);
            showShineBg();
        } else {
            setVisibility(INVISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
    }


    public void setBroadcastTextShadow(float radius, float dx, float dy) {
        // The shadow colour is fixed to opaque black, whatever shadowColor holds.
        tv_content.setShadowLayer(radius, dx, dy, 0xff000000);
    }

    private void startAnimation(final int priority) {
        // Cancelling fires onAnimationEnd on this listener, which hides the view and resets
        // priority to -1. That happens before the new priority is stored below, so the new value
        // is not wiped.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        // Puts new text back at the left edge after a scroll that was cut short.
        ll_move_container.setTranslationX(0);
        this.priority = priority;
        animatorSet = new AnimatorSet();
        // The distance is the overflow as a negative offset. For 800 px of text in a 600 px scroll
        // view it is -200, with a duration of ceil(800/160*1000) = 5000 ms. Text that fits gives
        // 0, and the move step then works as a still hold.
        int contentwidth = ((int) tv_content.getPaint().measureText(tv_content.getText().toString(), 0, tv_content.getText().length()));
        int moveDistance = 0;
        if (contentwidth > getMeasuredWidth()) {//文本宽度大于容器宽度
            moveDistance = hscv_container.getMeasuredWidth() - contentwidth;// 0-(move)
        }

        ObjectAnimator tranAnimator = ObjectAnimator.ofFloat(ll_move_container, "translationX", 0, moveDistance);//背景移动
        tranAnimator.setDuration((int) Math.ceil(contentwidth * 1f / scrollSpeed * 1000));
        tranAnimator.setStartDelay(3000);//移动前停留3000ms
        // A null interpolator gives linear motion, so the scroll keeps a constant speed.
        tranAnimator.setInterpolator(null);

        // The sequence runs: fade in for 100 ms, wait 3000 ms, move, hold 2500 ms only when the
        // text scrolled, then fade out for 500 ms. The 800 px example lasts 100+3000+5000+2500+500
        // = 11100 ms, and 320 px of text lasts 100+3000+2000+0+500 = 5600 ms.
        ObjectAnimator startAnimator = ObjectAnimator.ofFloat(ll_content_container, "alpha", 1, 0);//消失
        ObjectAnimator finishAnimator = ObjectAnimator.ofFloat(ll_content_container, "alpha", 0, 1);//显示
        ObjectAnimator noAnimator = ObjectAnimator.ofFloat(ll_content_container, "alpha", 1, 1);//保持显示

        finishAnimator.setDuration(100);
        startAnimator.setDuration(500);
        if (Math.abs(moveDistance) > 0) {
            noAnimator.setDuration(2500);// 停留时间
        } else {
            noAnimator.setDuration(0);
        }
        animatorSet.playSequentially(finishAnimator, tranAnimator, noAnimator, startAnimator);
        // The listener handles showing the view and, at the end, hiding it and resetting priority.
        animatorSet.addListener(this);
        animatorSet.start();
    }

    private void setContextTextShadow() {
        // The shadow is applied only when all four attributes were given.
        if (shadowColor == -1 || shadowDx == -1 || shadowDy == -1 || shadowRadius == -1) {
            return;
        }
        tv_content.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The listener is removed and the set and priority are cleared, so the next event of any
        // priority is accepted.
        setVisibility(View.INVISIBLE);
        animator.removeListener(this);
        animatorSet = null;
        priority = -1;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }


    /**
     * 清除 事件 ,和动画
     */
    private void cleanEvent() {
        // Unregistering comes first so no new event can start an animation during teardown.
        // Cancelling then hides the view through onAnimationEnd.
        unregisterEventBus();

        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
        priority = -1; //重置优先级
    }

    public void registerEventBus() {
        EventBus.get().register(this);
    }

    public void unregisterEventBus() {
        EventBus.get().unregister(this);
    }

    public void setFamilyOpen(boolean familyOpen) {
        // This affects only the next startBroadCast call; a banner already playing keeps running.
        isFamilyOpen = familyOpen;
    }

    /**
     * Pairs with stopReceiveRadio, which unregisters and stops any running banner.
     */
    public void startReceiveRadio() {
        registerEventBus();
    }

    public void stopReceiveRadio() {
        cleanEvent();
    }


}
