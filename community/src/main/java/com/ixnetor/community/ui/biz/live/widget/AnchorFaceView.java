/*
 * Drives the room-top anchor panel: avatar, name, online count and a follow button, laid out in
 * either a normal or an anchor-mode container. initView from the base class calls init, which
 * inflates and binds every child, so setters work only after that. setAnchorFace registers the
 * view on the event bus, after which FollowEvents for the current room show or hide the follow
 * button; release and onExitRoom unregister it. setLevel picks the avatar frame drawables from
 * level, VIP flag and mode, and setAnchorMode replays the stored level so the frame follows a mode
 * switch.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.eventbus.room.FollowEvent;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract;
import com.ixnetor.community.ui.widget.MyGradientStrokeView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.util.VersionUtils;
import com.ixnetor.community.util.YzToastUtils;

/**
 * 房间顶部 主播头像 面板。
 */

public class AnchorFaceView extends BaseCustomView {
    private YzImageView masterAvatar;
    private RichBgWithIconView richBgWithIconView;
    private YzTextView peopleNumber, tv_anchor_mode_people_num;
    private ImageView tv_follow;//关注
    private View ll_normal_mode_container, ll_anchor_mode_container;
    private MyGradientStrokeView new_anchor_bg;
    private ImageView ivAudienceTips;//观众
    private YzTextView masterName;
    private YzTextView yztv_master_online_lev;
    private Handler handler;
    /**
     * The app version name is part of the preference key, so each app version reads and stores its
     * own flag.
     */
    private final String FIRST_TIME_ENTER_ROOM = ("isFirstTimeToTipsFollow" + VersionUtils.getVersionName(YzApplication
        .context));
    private boolean isFirstTimeToTipsFollow;
    private LiveRoomNewUserGuide2 liveRoomNewUserCareGuide;
    /**
     * Read by setLevel, which replaces both frame drawables with the anchor-mode one while this is
     * true.
     */
    private boolean anchorMode = false;
    private boolean onMeasureFlag = false;
    private View.OnClickListener mFollowClickListener;
    private String mAnchorFaceUrl;
    private boolean onFirstFollowBtnState = true;

    /**
     * Stored by setLevel so that setAnchorMode can redraw the frame with the same level and VIP
     * flag after a mode change.
     */
    private int level;
    private boolean isVip;

    /**
     * Hook called by BaseCustomView; it only delegates to init, which must run before any setter
     * because it binds every child view field.
     */
    @Override
    protected void initView() {
        init();
    }

    public AnchorFaceView(Context context) {
        super(context);
    }

    public AnchorFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads the stored first-time flag, defaulting to true when nothing is saved, then inflates
     * the layout attached to this view and binds the children.
     */
    private void init() {
        isFirstTimeToTipsFollow = SharedPrefUtils.readBoolean(FIRST_TIME_ENTER_ROOM, true);
        LayoutInflater.from(getContext()).inflate(R.layout.view_room_master_avatar, this, true);
        masterAvatar = findViewById(R.id.yziv_master_avatar);
        masterName = findViewById(R.id.yztv_master_name);
        tv_follow = findViewById(R.id.tv_follow);
        ll_normal_mode_container = findViewById(R.id.ll_normal_mode_container);
        ll_anchor_mode_container = findViewById(R.id.ll_anchor_mode_container);
        peopleNumber = findViewById(R.id.yztv_people_num);
        tv_anchor_mode_people_num = findViewById(R.id.tv_anchor_mode_people_num);
        richBgWithIconView = findViewById(R.id.rich_bg_with_icon);
        yztv_master_online_lev = findViewById(R.id.yztv_master_online_lev);
        new_anchor_bg = (MyGradientStrokeView) findChildViewById(R.id.new_anchor_bg);
        ivAudienceTips = findViewById(R.id.iv_audience_tips);

        // A tap on the follow button always goes to careAnchor; mFollowClickListener is used only
        // by the guide popup in showFlowHintView.
        tv_follow.setOnClickListener((v) -> {
            careAnchor();
        });

    }

    /**
     * Shows one container and hides the other, swaps the audience icon, then pins new_anchor_bg to
     * all four edges of the visible container so the frame wraps whichever layout is shown.
     */
    public void setAnchorMode(boolean anchorMode) {
        this.anchorMode = anchorMode;
        ll_anchor_mode_container.setVisibility(anchorMode ? VISIBLE : GONE);
        ll_normal_mode_container.setVisibility(anchorMode ? GONE : VISIBLE);

        ivAudienceTips.setImageResource(anchorMode ? R.mipmap.icon_anchor_mode_audience_tips : R.mipmap
            .icon_audience_tips);

        int alignId = anchorMode ? R.id.ll_anchor_mode_container : R.id.ll_normal_mode_container;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) new_anchor_bg.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_LEFT, alignId);
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, alignId);
        layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, alignId);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, alignId);
        new_anchor_bg.setLayoutParams(layoutParams);
        // Replays the last level and VIP flag so the frame drawables switch to or from the
        // anchor-mode drawable.
        setLevel(level, isVip);

        ViewGroup.LayoutParams layoutParams1 = getLayoutParams();
        // The top margin changes only when the parent is a RelativeLayout: 18dp in anchor mode,
        // 12dp otherwise; any other parent keeps its margin.
        if (layoutParams1 instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) layoutParams1).topMargin = anchorMode ? DensityUtil.dip2px
                (BaseApplication.context, 18) : DensityUtil.dip2px(BaseApplication.context, 12);
            setLayoutParams(layoutParams1);
        }
    }

    public void setFollowListener(View.OnClickListener listener) {
        mFollowClickListener = listener;
    }


    /**
     * Acts only when respJoinRoom is set and the event uid equals the room id as a string, for
     * example roomId 1234 matches uid "1234"; followed hides the button, not-followed shows it,
     * any other state is ignored.
     */
    @Subscribe
    public void onEvent(FollowEvent e) {
        if (respJoinRoom != null && StringUtils.equals(e.uid, "" + respJoinRoom.room.roomId)) {
            if (e.state == FollowEvent.STATE_FOLLOWED) {
                setFollowButtonVisible(false);
            } else if (e.state == FollowEvent.STATE_NON_FOLLOW) {
                setFollowButtonVisible(true);
            }
        }
    }


    /**
     * Event bus registration happens here, so onEvent receives follow events only once an avatar
     * has been set.
     */
    public void setAnchorFace(String url) {
        mAnchorFaceUrl = url;
        EventBus.get().register(this);//注册eventbus
        ImageLoaderHelper.getInstance().showSmallImage(url, masterAvatar, R.mipmap
                .live_room_viewer_avatar_placeholder,
            R.mipmap.live_room_viewer_avatar_placeholder);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!present.isAnchor() && model instanceof ViewerContract.ViewerModel) {
            ViewerContract.ViewerModel viewerModel = (ViewerContract.ViewerModel) model;
            if (viewerModel.canListScroll()) {
            }
        }
    }

    public void hideGuide() {
        if (liveRoomNewUserCareGuide != null) {
            liveRoomNewUserCareGuide.hideGuide();
        }
    }

    public View getTvFollow() {
        return tv_follow;
    }

    /**
     * The handler is created the first time the button is made visible; release is skipped on
     * detach until then.
     */
    public void setFollowButtonVisible(boolean isVisible) {
        if (isVisible) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            tv_follow.setVisibility(View.VISIBLE);
        } else {
            tv_follow.setVisibility(View.GONE);
        }
    }

    /**
     * 关注主播
     */
    public void careAnchor() {
        // Sends a follow request for the current room. On success the button is hidden and a toast
        // confirms it; on a non-success reply with code -11022 the button is also hidden, and the
        // server detail is toasted either way; a request failure shows the network error toast
        // after the base handling.
        HttpUtils.followRoom(present.getRoomId()).subscribeUiHttpRequest(new
            HttpRxCallbackSubscriber<BaseBean>() {

                @Override
                public void onSuccess(BaseBean result) {
                    if (result.httpRequestSuccess()) {
                        setFollowButtonVisible(false);
                        YzToastUtils.show(R.string.flow_suc);
                    } else {
                        if (-11022 == result.code) {
                            setFollowButtonVisible(false);
                        }
                        result.toastDetail();
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    super.onFailed(e);
                    YzToastUtils.showNetWorkError();
                }
            });

    }

    /**
     * @param name 主播名字
     */
    public void setMasterName(String name, int level) {
        LogUtils.debug("dev ------->AnchorFaceView,name:" + name);
        masterName.setText(name);
    }

    /**
     * Maps the level to a surround and an inner frame drawable: 52 and above tier 8, 51 tier 7,
     * 46–50 tier 6, 41–45 tier 5, 31–40 tier 4, 21–30 tier 3, 11–20 tier 2, and everything else
     * including 0 and negatives tier 1; for example level 45 picks tier 5. In anchor mode both ids
     * become the single anchor-mode drawable, and a non-VIP gets 0 passed in place of the surround
     * id.
     */
    public void setLevel(int level, boolean vip) {
        int id;
        int id2;
        if (level >= 52) {
            id = R.drawable.shape_room_master_avatar_bg_8_surround;
            id2 = R.drawable.shape_room_master_avatar_bg_8;
        } else if (level >= 51) {
            id = R.drawable.shape_room_master_avatar_bg_7_surround;
            id2 = R.drawable.shape_room_master_avatar_bg_7;
        } else if (level > 45) {
            id = R.drawable.shape_room_master_avatar_bg_6_surround;
            id2 = R.drawable.shape_room_master_avatar_bg_6;
        } else if (level > 40) {
            id = R.drawable.shape_room_master_avatar_bg_5_surround;
            id2 = R.drawable.shape_room_master_avatar_bg_5;
        } else if (level > 30) {
            id = R.drawable.shape_room_master_avatar_bg_4_surround;
            id2 = R.drawable.shape_room_master_avatar_bg_4;
        } else if (level > 20) {
            id = R.drawable.shape_room_master_avatar_bg_3_surround;
            id2 = R.drawable.shape_room_master_avatar_bg_3;
        } else if (level > 10) {
            id = R.drawable.shape_room_master_avatar_bg_2_surround;
            id2 = R.drawable.shape_room_master_avatar_bg_2;
        } else {
            id = R.drawable.shape_room_master_avatar_bg_1_surround;
            id2 = R.drawable.shape_room_master_avatar_bg_1;
        }
        // Saved before the anchor-mode override so setAnchorMode can recompute the tier drawables
        // later.
        this.isVip = vip;
        this.level = level;
        if (anchorMode) {
            id2 = R.drawable.shape_room_anchor_model_master_avatar_bg;
            id = R.drawable.shape_room_anchor_model_master_avatar_bg;
        }
        if (vip) {
            new_anchor_bg.setDrawableSrc(id, id2);
        } else {
            new_anchor_bg.setDrawableSrc(0, id2);
        }
    }

    public void setOnlineLev(int lev) {
    }

    /**
     * Unregisters from the bus on detach only when the handler exists, that is once the follow
     * button has been made visible.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            release();
        }
    }

    /**
     * Unregisters from the event bus and drops any pending handler callbacks; after this, follow
     * events stop reaching onEvent until setAnchorFace runs again.
     */
    @Override
    public void release() {
        EventBus.get().unregister(this);//注销eventbus
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Unregisters from the bus and resets the guide, but leaves the displayed name, avatar and
     * counts in place, unlike reset.
     */
    @Override
    public void onExitRoom() {
        EventBus.get().unregister(this);//注销eventbus
        if (liveRoomNewUserCareGuide != null) {
            liveRoomNewUserCareGuide.reset();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * 设置 在线人数
     *
     * @param num 在线人数
     */
    public void setPeopleNumber(long num) {
        // Both labels are updated regardless of mode, so switching modes later still shows the
        // current count; the normal-mode label adds the localized online suffix, the anchor-mode
        // label shows the bare number.
        peopleNumber.setText(num + ResourceUtils.getString(R.string.online));
        tv_anchor_mode_people_num.setText("" + num);
    }

    /**
     * Unregisters from the bus, restores the tier-1 non-VIP frame (or the anchor-mode frame while
     * in anchor mode), clears the texts and shows the placeholder avatar; setAnchorFace must run
     * again before follow events are handled.
     */
    @Override
    public void reset() {
        release();
        setLevel(0, false);
        masterName.setText("");
        masterAvatar.setImageResource(R.mipmap.default_place_holder_circle);
        peopleNumber.setText("");
        tv_anchor_mode_people_num.setText("");
        if (liveRoomNewUserCareGuide != null) liveRoomNewUserCareGuide.reset();

    }

    /**
     * Shows the follow guide only while the follow button is visible; the guide is created once,
     * reused, and fed the current name text and the last avatar URL.
     */
    public void showFlowHintView() {
        if (tv_follow.getVisibility() == VISIBLE) {
            if (liveRoomNewUserCareGuide == null) {
                liveRoomNewUserCareGuide = new LiveRoomNewUserGuide2(getContext());
            }
            if (mFollowClickListener != null) {
                liveRoomNewUserCareGuide.setFollowClick(mFollowClickListener);
            }
            liveRoomNewUserCareGuide.setAnchorInfo(masterName.getText().toString(), mAnchorFaceUrl);
            liveRoomNewUserCareGuide.showGuide(false);
        }
    }

}
