/*
 * Shows the other party's header in a one-to-one call: avatar, name, follow button and people
 * count. Calling setAnchorFace loads the avatar and registers the view on the event bus, and from
 * then on FollowEvent hides or shows the follow button. setAnchorMode chooses between the
 * anchor-mode and normal-mode containers. The first measure pass can attach a new-user guide to
 * this view, and release or detaching from the window unregisters the view and clears the handler.
 */
package com.ixnetor.community.ui.biz.chat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.eventbus.room.FollowEvent;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.live.widget.LiveRoomNewUserCareGuide;
import com.ixnetor.community.ui.widget.RichBgWithIconView;

public class SingleCallFaceView extends LinearLayout {
    private YzImageView masterAvatar;
    private YzTextView masterName;

    private View ll_normal_mode_container;
    private View ll_anchor_mode_container;
    private View ll_onlooker_container;
    private TextView tv_follow;
    private YzTextView peopleNumber;
    private YzTextView tv_anchor_mode_people_num;
    private YzTextView tv_onlooker;
    private RichBgWithIconView richBgWithIconView;
    private YzTextView yztv_master_online_lev;
    /**
     * Created only when the follow button is shown. Here it is used only to clear pending work in
     * release.
     */
    private Handler handler;
    private LinearLayout people_num_container;
    LiveRoomNewUserCareGuide liveRoomNewUserCareGuide;

    private boolean isCallRecevier = false;
    /**
     * Set by setAnchorFace, so onDetachedFromWindow knows it must unregister.
     */
    private boolean isRegistered = false;
    /**
     * 使用第一次滑动提醒
     */
    private boolean isShowUserCareGuide = true;
    /**
     * 第一次布局完成标记
     */
    private boolean onMeasureFLag = true;
    /**
     * 是否第一次滑动到跟随提醒
     */
    boolean isFirstTimeToTipsFollow;

    /**
     * 跟随按钮点击事件
     */
    private View.OnClickListener mFollowClickListener;

    public SingleCallFaceView(Context context) {
        super(context);
        initView();
    }

    public SingleCallFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attribute defaults to true, so the guide stays on unless the XML turns it off; the
        // one-argument constructor keeps the field's true default.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SingleCallFaceView);
        isShowUserCareGuide = ta.getBoolean(R.styleable.SingleCallFaceView_is_show_user_care_guid, true);
        ta.recycle();
        initView();
    }

    private void initView() {
        liveRoomNewUserCareGuide = new LiveRoomNewUserCareGuide(getContext());
        // The layout is inflated into this view first, so the findViewById calls below can find
        // its children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_single_call_master_avatar, this, true);
        masterAvatar = findViewById(R.id.yziv_master_avatar);
        masterName = findViewById(R.id.yztv_master_name);
        tv_follow = findViewById(R.id.tv_follow);

        ll_normal_mode_container = findViewById(R.id.ll_normal_mode_container);
        ll_normal_mode_container.setBackgroundResource(R.drawable.shape_singlecall_master_avatar_bg);
        ll_anchor_mode_container = findViewById(R.id.ll_anchor_mode_container);
        ll_onlooker_container = findViewById(R.id.ll_onlooker_container);

        peopleNumber = findViewById(R.id.yztv_people_num);
        tv_anchor_mode_people_num = findViewById(R.id.tv_anchor_mode_people_num);
        tv_onlooker = findViewById(R.id.tv_onlooker);
        richBgWithIconView = findViewById(R.id.rich_bg_with_icon);
        yztv_master_online_lev = findViewById(R.id.yztv_master_online_lev);
        people_num_container = findViewById(R.id.people_num_container);
        // The people count starts hidden, and no method here makes it visible again.
        people_num_container.setVisibility(GONE);
    }

    public void setAnchorMode(boolean anchorMode) {
        // The two containers never show at the same time.
        ll_anchor_mode_container.setVisibility(anchorMode ? VISIBLE : GONE);
        ll_normal_mode_container.setVisibility(anchorMode ? GONE : VISIBLE);
    }

    /**
     * 设置跟随的点击事件
     */
    public void setFollowListener(View.OnClickListener listener){
        this.mFollowClickListener = listener;
        // The listener is kept as well so the guide can reuse it for its own follow action.
        tv_follow.setOnClickListener(listener);
    }

    public void setCallRecevier(boolean callRecevier) {
        isCallRecevier = callRecevier;
    }

    @Subscribe
    public void onEvent(FollowEvent e) {
        // Any state other than these two leaves the button as it is.
        if (e.state == FollowEvent.STATE_FOLLOWED) {
            setFollowButtonVisible(false);
        } else if (e.state == FollowEvent.STATE_NON_FOLLOW) {
            setFollowButtonVisible(true);
        }
    }

    public void setAnchorFace(String url) {
        // Registration happens on each call, and isRegistered records that an unregister is needed
        // later.
        EventBus.get().register(this);
        isRegistered = true;
        ImageLoaderHelper.getInstance().showSmallImage(url, masterAvatar);
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The guide runs at most once per view: it needs the guide enabled, the follow button
        // visible, and a first qualifying pass. The flag clears even when isFirstTimeToTipsFollow
        // is false, so setting that field later does not show the guide.
        if (isShowUserCareGuide && tv_follow.getVisibility() == VISIBLE && onMeasureFLag) {
            onMeasureFLag = false;
            if(isFirstTimeToTipsFollow){
                //第一次布局完成后显示布局
                if (mFollowClickListener!=null)liveRoomNewUserCareGuide.setFollowClick(mFollowClickListener);
                liveRoomNewUserCareGuide.setRoomSlideVisible(true);
                liveRoomNewUserCareGuide.setAnchorTarget(SingleCallFaceView.this);
            }

        }
    }


    public void setFollowButtonVisible(boolean isVisible) {
        if (isVisible) {
            // The handler is created lazily, the first time the button is shown.
            if (handler == null)
                handler = new Handler(Looper.getMainLooper());
            tv_follow.setVisibility(VISIBLE);

        } else {
            tv_follow.setVisibility(GONE);
        }
    }

    public void setMasterName(String name) {
        masterName.setText(name);
    }

    public void setLevel(int level) {
        richBgWithIconView.setFaceBgAndLevelIconByLevel(level);
    }

    public void setOnlineLev(int lev) {
        // The level value is not used, and the line is hidden on every call.
        yztv_master_online_lev.setVisibility( GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The view is released on detach if it was registered on the event bus or created the handler.
        if (handler != null || isRegistered) {
            release();
        }
    }

    public void release() {
        // Unregisters whatever isRegistered says, so a direct call also works after a detach.
        EventBus.get().unregister(this);
        isRegistered = false;
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void setPeopleNumber(long num) {
        // Both counts are set so whichever container is showing holds the current value.
        peopleNumber.setText(num + "");
        tv_anchor_mode_people_num.setText(num + "");
    }

    public void setOnlookerVisible(int visible) {
        // Takes a View visibility constant and applies it to both the label and its container.
        tv_onlooker.setVisibility(visible);
        ll_onlooker_container.setVisibility(visible);
    }

    /**
     * 设置是否使用滑动提醒
     */
    public void setShowUserCareGuide(boolean showUserCareGuide){
        // The new value counts only if the one-time check in onMeasure has not run yet.
        isShowUserCareGuide = showUserCareGuide;
    }


}
