/*
 * Shows a full-screen user info card for a live room, with the user's avatar, counts, level badge,
 * ID, signature and action buttons. One of the setData overloads must run before the dialog is
 * first shown, because show() and init() (run from onCreate) read userInfo, userInfo.user and the
 * role flags that setData stores. Taps go to the inner ClickListener, which routes by view id
 * either to navigation through a BaseView or to follow/unfollow requests guarded by the shared
 * mIsGettingResponse flag. The rich-level animation helper is created in init and released when
 * the window detaches.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.allen.fragmentstack.FragmentIntent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.helper.VIPRichAnimPlayHelper;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.ui.widget.StrokeTextView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.eventbus.room.FollowEvent;
import com.ixnetor.community.entity.net.room.RespRoomUserInfo;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatModifyFragemt;
import com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.ui.biz.zone.fragment.ReportFragment;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.ui.widget.SexAgeView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.LevelHotDataUiUpdateUtils;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

/**
 * Bottom-animated card dialog whose content and button states are all decided once in init from
 * the data given to setData.
 */
public class RoomUserInformationCarDialog extends CustomDialog {
    /**
     * Data for the user shown on the card; init and the click handlers dereference userInfo.user
     * without checks, so both must be non-null.
     */
    private RespRoomUserInfo               userInfo;
    /**
     * Id of the current room; init compares it with the shown user's uid, and the follow callbacks
     * compare it with the user's roomId.
     */
    private int                            roomId;
    private YzTextView                     nickName;
    private SexAgeView                     sexAgeView;
    private YzTextView                     privateMsgTv;
    private YzTextView                     careAboutBtn, zoneTv, yztv_manager, reportTv, ytv_yabo_id, ytv_introduce;
    private YzImageView                    yzColse;
    private YzImageView                    headerIv;
    private BaseLiveContract.BaseLiveView  baseView;
    /**
     * Used instead of baseView when isSingleCall is true; set only by the nine-argument setData.
     */
    private BaseView                       baseView_singleChatCall;
    /**
     * Selects which of the two views init hands to ClickListener and how onKeyDown behaves.
     */
    private boolean                        isSingleCall;
    private YzTextView                     careAboutTv, fensiCountTv, richCountTv, circle_tv_user_grade, renqiCountTv;
    /**
     * Set while a follow or unfollow request is pending, so repeated taps on the follow button
     * send no second request.
     */
    private boolean                        mIsGettingResponse;
    private boolean                        isAnchor;
    private RichBgWithIconView             richBgWithIconView;
    private BaseLiveContract.BaseLivePresent present;
    /**
     * Manager level of the current viewer; 1 or more makes the manager button visible on other
     * users' cards.
     */
    private int                            managerLevel;
    private boolean                        isPrivate;
    private View.OnClickListener           managerClickListener;
    private SimpleDraweeView               iv_anchor_rich_anim;
    private VIPRichAnimPlayHelper          mVIPlayHelper;
    private YzImageView                    iv_user_level_icon;
    private StrokeTextView                 tv_viewer_level;


    /**
     * Always starts in live-room mode with isSingleCall false; only the nine-argument setData can
     * switch it.
     */
    public RoomUserInformationCarDialog(Context context, boolean isFromLiveRoom) {
        super(R.layout.dialog_house_info_card_white, context, R.style.animation_from_bottom_dialog);
        isSingleCall = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();

    }

    @Override
    public void show() {
        // The width and top-left gravity set before super.show() are overwritten after it, where
        // the window is made centered and fill-parent.
        setWidth(ScreenUtils.getScreenWidth(getContext()));
        getWindow().setGravity(Gravity.LEFT | Gravity.TOP);
        super.show();
        // Loads the avatar after the window is shown, with the avatar placeholder image also
        // passed; init has already requested the same image.
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(userInfo.user.face),
                                                       headerIv,
                                                       R.mipmap.live_room_viewer_avatar_placeholder,
                                                       R.mipmap.live_room_viewer_avatar_placeholder);

        // Making the window fill the screen with no decor padding lets root_view cover everything,
        // so a tap outside the card reaches the dismiss listener set in init.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
        layoutParams.height = WindowManager.LayoutParams.FILL_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);

        getWindow().setAttributes(layoutParams);
    }

    /**
     * Builds the card from the fields stored by setData; it runs once per dialog creation, so
     * calling setData again afterwards does not refresh the views.
     */
    private void init() {
        //初始化控件UI
        privateMsgTv = findViewById(R.id.private_msg_btn);
        careAboutBtn = findViewById(R.id.care_about_btn);
        zoneTv = findViewById(R.id.zone_btn);
        yztv_manager = findViewById(R.id.yztv_manager);
        reportTv = findViewById(R.id.report_btn);
        careAboutTv = findViewById(R.id.care_count_tv);
        headerIv = findViewById(R.id.iv_user_icon);
        sexAgeView = findViewById(R.id.sex_age_view_room);
        nickName = findViewById(R.id.nick_name_tv);
        circle_tv_user_grade = findViewById(R.id.circle_tv_user_grade);
        fensiCountTv = findViewById(R.id.fensi_count_tv);
        renqiCountTv = findViewById(R.id.renqi_count);
        richCountTv = findViewById(R.id.rich_man_count);
        richBgWithIconView = findViewById(R.id.user_card_richbg_icon_view);
        iv_anchor_rich_anim = findViewById(R.id.iv_anchor_rich_anim);

        iv_user_level_icon = findViewById(R.id.iv_user_level_icon);
        tv_viewer_level = findViewById(R.id.tv_viewer_level);


        //绑定点击事件
        ClickListener clickListener = new ClickListener(userInfo, isSingleCall ? baseView_singleChatCall : baseView);
        zoneTv.setOnClickListener(clickListener);
        // The manager button gets the caller's listener, not ClickListener, so what it does is
        // decided outside this dialog.
        yztv_manager.setOnClickListener(managerClickListener);
        careAboutBtn.setOnClickListener(clickListener);
        privateMsgTv.setOnClickListener(clickListener);
        reportTv.setOnClickListener(clickListener);

        //给关闭按钮绑定cancel事件
        yzColse = findViewById(R.id.im_dialog_close);
        yzColse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        // 填充用户的其他信息  包括 粉丝数量 贡献数量 关注他人数量 艺号信息
        fensiCountTv.setText(userInfo.likeme + "");
        renqiCountTv.setText(userInfo.user.charm + "");
        careAboutTv.setText(userInfo.ilike + "");
        richCountTv.setText(userInfo.rich + "");
        circle_tv_user_grade.setText("Lv" + userInfo.user.lev);
        ytv_yabo_id = findViewById(R.id.ytv_yabo_id);
        //  判断当前是否是关注 动态设置关注按钮的UI
        if (userInfo.isLike()) {
            setCareAboutBtn(true);
        }
        else {
            setCareAboutBtn(false);
        }
        // 给用户头像设置站位图
        headerIv.setPlaceholderImage(R.mipmap.icon_placeholder_face);
        richBgWithIconView.setLevelIconByLevel(0);

        //根据需要隐藏管理按钮
        if (isAnchor || userInfo.user.uid != roomId && managerLevel >= 1) {
            yztv_manager.setVisibility(View.VISIBLE);
            yzColse.setVisibility(View.GONE);
        }
        else {
            yztv_manager.setVisibility(View.GONE);
        }

        sexAgeView.setSex(userInfo.user.sex, userInfo.user.age);
        nickName.setText(userInfo.user.nickname);

        // Builds label plus replace token, then swaps the token for the uid, so the shown text is
        // the ID label followed by the user's number.
        String source = ResourceUtils.getString(R.string.room_info_card_yabo_id) + ResourceUtils.getString(R.string.room_info_replace);
        ytv_yabo_id.setText(source.replace(ResourceUtils.getString(R.string.room_info_replace), String.valueOf(userInfo.user.uid)));
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(userInfo.user.face), headerIv); //显示用户头像
        ytv_introduce = findViewById(R.id.ytv_introduce);  //显示用户个性签名
        ytv_introduce.setText(userInfo.user.sign);
        // Non-friends get a "+" and the friend label; the click handler sends them to the
        // add-friend page instead of chat.
        if (userInfo != null && userInfo.user != null && 1 != userInfo.user.isfriend) {
            privateMsgTv.setText("+" + ResourceUtils.getString(R.string.haoyou));
        }
        //判断当前是不是自己 如果是自己不允许发私信 关注 举报
        if (AccountInfoUtils.isMe(userInfo.user.uid)) {
            privateMsgTv.setClickable(false);
            privateMsgTv.setTextColor(ResourceUtils.getColor(R.color.text_gray_version_5));
            careAboutBtn.setClickable(false);
            careAboutBtn.setTextColor(ResourceUtils.getColor(R.color.text_gray_version_5));
            reportTv.setVisibility(View.INVISIBLE); //不可见但是占用位置
            yztv_manager.setVisibility(View.GONE); //不可见 而且不占用位置
            if (isAnchor) {
                zoneTv.setClickable(false);
                zoneTv.setTextColor(ResourceUtils.getColor(R.color.text_gray_version_5));
            }
        }
        // Private rooms never show the manager button, whatever the role checks above decided.
        if (isPrivate) {
            yztv_manager.setVisibility(View.GONE);
        }
        // root_view fills the window, so a tap outside the card dismisses the dialog.
        findViewById(R.id.root_view).setOnClickListener(view -> {
            dismiss();
        });
        // Giving the card container its own listener makes it consume taps, so taps inside the
        // card do not fall through to root_view and dismiss the dialog.
        findViewById(R.id.container_content).setOnClickListener(view -> {
            LogUtils.debug("dev, 空");
        });
        headerIv.setOnClickListener(clickListener);

        //根据富豪等级播放对应的动画
        mVIPlayHelper = new VIPRichAnimPlayHelper(iv_anchor_rich_anim);
        if (userInfo.user.privilege != null && userInfo.user.privilege.richPower > 0) {
            mVIPlayHelper.playAnim(userInfo.user.level);
            setLevelPosition(userInfo.user.level);
            // A level of 0 or less hides the icon even for users with rich privilege.
            if (userInfo.user.level > 0) {
                iv_user_level_icon.setVisibility(View.VISIBLE);
                LevelHotDataUiUpdateUtils.getInstance().updateLevelUiIcon(userInfo.user.level, iv_user_level_icon);
            }
            else {
                iv_user_level_icon.setVisibility(View.GONE);
            }
        }
        else {
            iv_anchor_rich_anim.setVisibility(View.INVISIBLE);
            iv_user_level_icon.setVisibility(View.GONE);

        }
    }


    /**
     * @param userInfo             用户信息
     * @param baseView             用于页面跳转的视图对象
     * @param present              直播间的presenter
     * @param isAnchor             当前用户是否是主播
     * @param roomId               房间id
     * @param managerLevel         当前用户的管理员等级
     * @param isPrivate            用户在是否是在私密房间
     * @param managerClickListener 给管理员按钮设置点击事件
     */
    public void setData(RespRoomUserInfo userInfo,
                        BaseLiveContract.BaseLiveView baseView,
                        BaseLiveContract.BaseLivePresent present,
                        boolean isAnchor, int roomId, int managerLevel, boolean isPrivate, View.OnClickListener managerClickListener) {
        // Leaves isSingleCall unchanged, so the dialog stays in live-room mode unless the other
        // overload set it earlier; call before show().
        this.userInfo = userInfo;
        this.baseView = baseView;
        this.isAnchor = isAnchor;
        this.roomId = roomId;
        this.present = present;
        this.managerLevel = managerLevel;
        this.isPrivate = isPrivate;
        this.managerClickListener = managerClickListener;
    }

    public void setData(RespRoomUserInfo userInfo,
                        BaseView baseView,
                        BaseLiveContract.BaseLivePresent present,
                        boolean isAnchor, int roomId, int managerLevel, boolean isPrivate, View.OnClickListener managerClickListener, boolean isSingleCall) {
        // Stores the view in baseView_singleChatCall and leaves baseView as it was; with
        // isSingleCall true, init passes this view to ClickListener.
        this.userInfo = userInfo;
        baseView_singleChatCall = baseView;
        this.isAnchor = isAnchor;
        this.roomId = roomId;
        this.present = present;
        this.managerLevel = managerLevel;
        this.isPrivate = isPrivate;
        this.managerClickListener = managerClickListener;
        this.isSingleCall = isSingleCall;
    }


    /**
     * In single-call mode the key is reported as not handled here; otherwise the live room view
     * decides how keys pressed while the card is open are handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (isSingleCall) {
            return false;
        }
        else {
            return baseView.onKeyDown(keyCode, event);
        }
    }

    /**
     * Routes taps by view id; it keeps its own copies of the user data and view from construction
     * but reads isAnchor, roomId and mIsGettingResponse from the dialog when clicked.
     */
    private class ClickListener implements View.OnClickListener {
        private RespRoomUserInfo userInfo;
        private BaseView         baseView;

        ClickListener(RespRoomUserInfo userInfo, BaseView baseView) {
            this.userInfo = userInfo;
            this.baseView = baseView;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Closes the card first, logs an analytics event whose name depends on whether the
                // viewer is the anchor, then opens the user's zone page by uid.
                case R.id.iv_user_icon:
                    dismiss();
                    if (isAnchor) {
                        TalkingDataHelper.getINSTANCE()
                                         .onEvent(baseView.getBaseActivity(), "room_hostinfocard_userhomepage");
                    }
                    else {
                        TalkingDataHelper.getINSTANCE()
                                         .onEvent(baseView.getBaseActivity(), "room_viewer_infocard_userhomepage");
                    }
                    BusinessHelper.getInstance().goZonePage(baseView, String.valueOf(userInfo.user.uid));
                    break;

                // Only viewers trigger the report analytics event; the report page receives a
                // title made of the report label and nickname, plus the uid as "user_id".
                case R.id.report_btn:
                    dismiss();
                    if (!isAnchor) {
                        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "room_viewer_infocard_report");
                    }
                    FragmentIntent intent = new FragmentIntent(ReportFragment.class);
                    intent.putString("title", baseView.getContext().getString(R.string.report) + " " + userInfo.user.nickname);
                    intent.putString("user_id", "" + userInfo.user.uid);
                    baseView.startFragment(intent);
                    break;

                case R.id.private_msg_btn:
                    dismiss();
                    // Matches the label set in init: isfriend equal to 1 opens chat, and any other
                    // value opens the friend-request page with the uid.
                    if (1 == userInfo.user.isfriend)  // 判断是否是好友
                    {
                        SingleChatModifyFragemt.start(baseView, "" + userInfo.user.uid); //进行发私信
                    }
                    else {
                        FragmentIntent intent_AddFriend = new FragmentIntent(AddFriendVerifyInfoFragment.class);
                        intent_AddFriend.putString("uid", String.valueOf(userInfo.user.uid));
                        baseView.startFragment(intent_AddFriend);
                    }
                    break;

                case R.id.care_about_btn: //进行关注 和 取消关注按钮
                    // Both requests use the user's roomId, not uid, and the button text changes
                    // only after the server replies.
                    if (userInfo.isLike()) //判断此时是否是一个关注状态 则点击后取消关注
                    {
                        // The flag is shared by both branches and is cleared on success and on
                        // failure, so a failed request does not lock the button.
                        if (!mIsGettingResponse) {
                            mIsGettingResponse = true;
                            HttpUtils.cancelFollow(userInfo.user.roomId)
                                     .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                                         @Override
                                         public void onSuccess(BaseBean result) {
                                             mIsGettingResponse = false;
                                             // Code 1 counts as success; the stored like value is
                                             // cleared, and a FollowEvent is posted only when the
                                             // unfollowed room is the room the viewer is in, so
                                             // that room's UI can update.
                                             if (result.getCode() == 1) {
                                                 setCareAboutBtn(false);
                                                 YzToastUtils.show(R.string.canceled_follow);
                                                 userInfo.like = 0;
                                                 if (userInfo.user.roomId == roomId) {
                                                     EventBus.get().post(new FollowEvent(FollowEvent.STATE_NON_FOLLOW));
                                                 }
                                             }
                                             else {
                                                 // Any other code shows the server's detail message;
                                                 // the button keeps its followed state.
                                                 result.toastDetail();
                                             }
                                         }

                                         @Override
                                         public void onFailed(Throwable e) {
                                             super.onFailed(e);
                                             YzToastUtils.showNetWorkError();
                                             mIsGettingResponse = false;
                                         }
                                     });
                        }
                    }
                    else {
                        if (!mIsGettingResponse) {
                            mIsGettingResponse = true;
                            // This subscriber reports failures as a code and message, unlike the
                            // unfollow subscriber, which receives a Throwable.
                            HttpUtils.followRoom(userInfo.user.roomId).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                                @Override
                                public void onSuccess(BaseBean result) {
                                    mIsGettingResponse = false;
                                    // Code 1 and -11022 both lead to the followed state, the
                                    // success toast and like set to 1.
                                    if (result.getCode() == 1 || result.code == -11022) {
                                        setCareAboutBtn(true);
                                        YzToastUtils.show(R.string.flow_suc);
                                        userInfo.like = 1;
                                        // As with unfollow, the event is posted only for the
                                        // current room.
                                        if (userInfo.user.roomId == roomId) {
                                            EventBus.get().post(new FollowEvent(FollowEvent.STATE_FOLLOWED));
                                        }
                                    }
                                    else {
                                        result.toastDetail();
                                    }
                                }

                                @Override
                                public void onFailed(int code, String msg) {
                                    super.onFailed(code, msg);
                                    YzToastUtils.showNetWorkError();
                                    mIsGettingResponse = false;
                                }
                            });
                        }
                    }
                    break;

                // The zone button uses goOtherZone, while the avatar tap uses goZonePage; both
                // pass the uid as a string.
                case R.id.zone_btn:
                    //跳转到艺站页面
                    dismiss();
                    BusinessHelper.getInstance().goOtherZone(baseView, "" + userInfo.user.uid);
                    break;
            }
        }
    }

    /**
     * Both states use the same color; only the text differs, with "+" and the follow label shown
     * when not following.
     */
    private void setCareAboutBtn(boolean isCareAbout) {
        if (isCareAbout) {
            careAboutBtn.setText(ResourceUtils.getString(R.string.followed));
            careAboutBtn.setTextColor(ResourceUtils.getColor(R.color.indicator_1));
        }
        else {
            careAboutBtn.setText("+" + ResourceUtils.getString(R.string.follow));
            careAboutBtn.setTextColor(ResourceUtils.getColor(R.color.indicator_1));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // mIsVIPlayHelper is created only in init, so the null check covers a dialog that never
        // ran init.
        if (mVIPlayHelper != null) {
            mVIPlayHelper.release();
        }
    }

    /**
     * Shows a numbered level badge over the animation for rich users above level 10 and places it
     * by level range. For example, level 25 gives text "25", a 92.98dp top margin and the 21–30
     * colors; level 51 has its own values, and levels above 51 share the last set.
     */
    private void setLevelPosition(int it) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_viewer_level.getLayoutParams();
        // Level 10 or below hides the badge, and the range block below is then skipped, so the
        // margin is left unchanged.
        if (userInfo.user.privilege != null && userInfo.user.privilege.richPower > 0 && it > 10) {
            tv_viewer_level.setVisibility(View.VISIBLE);
            tv_viewer_level.setText(it + "");
            tv_viewer_level.setStrokeWidth(DensityUtil.dip2px(1.0f));
        }
        else {
            tv_viewer_level.setVisibility(View.GONE);
        }

        // The ranges are checked in ascending order, so each else-if only sees levels above the
        // previous bound; for example 43 fails the 20, 30 and 40 checks and gets the 41–45 values.
        if (it > 10 && tv_viewer_level.getVisibility() != View.GONE) {
            if (it > 10 && it <= 20) {
                // The margin is written into the view's existing layout params object; no
                // setLayoutParams call follows.
                layoutParams.topMargin = DensityUtil.dip2px(getContext(), 92.98f);
                tv_viewer_level.setTextColor(ResourceUtils.getColor(R.color.vip_11_20_text));
                tv_viewer_level.setStrokeColor(ResourceUtils.getColor(R.color.vip_11_20));
            }
            else if (it <= 30) {
                layoutParams.topMargin = DensityUtil.dip2px(getContext(), 92.98f);
                tv_viewer_level.setTextColor(ResourceUtils.getColor(R.color.vip_21_30_text));
                tv_viewer_level.setStrokeColor(ResourceUtils.getColor(R.color.vip_21_30));
            }
            else if (it <= 40) {
                layoutParams.topMargin = DensityUtil.dip2px(getContext(), 91.7f);
                tv_viewer_level.setTextColor(ResourceUtils.getColor(R.color.vip_31_40_text));
                tv_viewer_level.setStrokeColor(ResourceUtils.getColor(R.color.vip_31_40));
            }
            else if (it <= 45) {
                layoutParams.topMargin = DensityUtil.dip2px(getContext(), 91.3f);
                tv_viewer_level.setTextColor(ResourceUtils.getColor(R.color.vip_41_45_text));
                tv_viewer_level.setStrokeColor(ResourceUtils.getColor(R.color.vip_41_45));
            }
            else if (it <= 50) {
                layoutParams.topMargin = DensityUtil.dip2px(getContext(), 89.91f);
                tv_viewer_level.setTextColor(ResourceUtils.getColor(R.color.vip_46_50_text));
                tv_viewer_level.setStrokeColor(ResourceUtils.getColor(R.color.vip_46_50));
            }
            else if (it == 51) {
                layoutParams.topMargin = DensityUtil.dip2px(getContext(), 95.8f);
                tv_viewer_level.setTextColor(ResourceUtils.getColor(R.color.vip_51_text));
                tv_viewer_level.setStrokeColor(ResourceUtils.getColor(R.color.vip_51));
            }
            else {
                layoutParams.topMargin = DensityUtil.dip2px(getContext(), 95.66f);
                tv_viewer_level.setTextColor(ResourceUtils.getColor(R.color.vip_52_text));
                tv_viewer_level.setStrokeColor(ResourceUtils.getColor(R.color.vip_52));
            }
        }
    }

}
