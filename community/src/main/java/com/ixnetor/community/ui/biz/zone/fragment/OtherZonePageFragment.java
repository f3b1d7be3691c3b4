/*
 * Shows another user's zone page, chosen by the user_id argument, and handles the follow, friend,
 * block, video-call and live-room actions from it. initView asks the presenter for that uid's zone
 * data and loads the user config that gates media. requestDataSuccess hands the reply to initData,
 * which caches userData, userInfo and authorityBean, derives isFriend and isBlack, and sets up the
 * bottom buttons and the online-status views. Clicks go to the presenter, and its results come
 * back through callbacks such as careSuc, unCareSuc, blackSuc and cancelSuc. These update the
 * cached flags, the buttons and the fan count and post events on the app EventBus. Most click
 * paths read the cached entities, so they act only after initData has run.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.google.common.eventbus.Subscribe;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentZoneBaseNewContentLayoutBinding;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.eventbus.CallAndAddFriendSuccessEvent;
import com.ixnetor.community.entity.eventbus.CareAboutEvent;
import com.ixnetor.community.entity.eventbus.CareAnchorEvent;
import com.ixnetor.community.entity.eventbus.EditInfoEvent;
import com.ixnetor.community.entity.eventbus.MarkBlackOperationEvent;
import com.ixnetor.community.entity.eventbus.room.FollowEvent;
import com.ixnetor.community.entity.net.RespCancelDefriend;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.entity.net.ZoneDataEntityV1;
import com.ixnetor.community.entity.net.ZoneHomeDataEntity;
import com.ixnetor.community.entity.net.ZoneInfoEntityV1;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntityV1;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.biz.zone.contract.OtherZoneContract;
import com.ixnetor.community.ui.biz.zone.model.OtherZoneInfoModel;
import com.ixnetor.community.ui.biz.zone.presenter.OhterZoneInfoPresenter;
import com.ixnetor.community.ui.biz.zone.view.ZoneHeaderViewVersion;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.ViewUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.util.HashMap;
import java.util.Map;

public class OtherZonePageFragment extends ZoneBaseFragment<FragmentZoneBaseNewContentLayoutBinding, OtherZoneInfoModel,
        OhterZoneInfoPresenter> implements OtherZoneContract.View, ZoneHeaderViewVersion.UserStateListener {

    /**
     * Read from the is_from_liveroom_singlechat argument and passed unchanged to
     * presenter.go2SingleChat.
     */
    private boolean isOtherFriend = false;
    /**
     * initData also sets this flag when the other user is blocked. It decides whether tv_info_add
     * opens a chat or the add-friend flow.
     */
    private boolean isFriend = false;//是否是好友
    /**
     * Derived from isblack in initData, then switched by blackSuc and cancelSuc. It is handed to
     * operatedMore so the menu matches the current state.
     */
    private boolean isBlack = false;//是否拉黑对方
    /**
     * Fetched again from the header on every initData run.
     */
    private TextView tvOnlineStatus;
    private int DELAY_SECEND = 200;
    private String mFriendNickName = "";
    /**
     * Dismissed in onPause if it is showing.
     */
    private PopupWindow popupWindow = null;
    private ZoneDataEntityV1 userData;
    /**
     * Null until initData runs, or when getChatWith returns null. In either case the chat click
     * and goToSingleCall do nothing, and chooseSingleLive returns early.
     */
    private ZoneDataEntityV1.ChatAccompanyVo authorityBean;//单聊价格
    private ZoneInfoEntityV1 userInfo;
    /**
     * Starts true, is set from the config's showMedia value (1 means true), and falls back to true
     * when loading the config fails.
     */
    private boolean mShowMedia = true;

    @Override
    public void dismissLoadingDialog() {
        dismissDialog();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Map<String, String> map;
        switch (v.getId()) {
            case R.id.operate_more:
                // The more-menu is ignored until zone data has loaded.
                if (userInfo == null) break;
                presenter.operatedMore(this, isBlack, isFriend, userInfo.getNickname(), userUid);
                break;
            case R.id.tv_info_care:
                // The presenter receives the current follow flag together with the uid as a
                // string, so one button serves both follow and unfollow.
                if (userData != null) presenter.switchCareAbout(userData.getIsfollow(), "" + userInfo.getUid());
                break;
            case R.id.tv_info_add:
                // isFriend is true for friends and for blocked users, so both open the chat path.
                // Any other user gets the add-friend flow.
                if (isFriend) {
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_chat");
                    presenter.go2SingleChat(this, isOtherFriend, userUid);
                } else {
                    presenter.go2AddFriend(this, userUid);
                }
                break;
            case R.id.fans_layout:
                goFenSiFragment(userUid);
                map = new HashMap<>();
                map.put("other", "other");
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_fans", map);
                break;
            case R.id.tv_chat_or_live:
                // onlineStatus is a base-class field. Status 1 means a video call: a price of 30
                // shows the presenter's choice dialog, while a price of 0 calls
                // chooseSingleLive(2) directly. Every other status opens the live room.
                if (onlineStatus == 1) {
                    if (authorityBean != null) {
                        if (authorityBean.getVideoPrice() > 0) goVideoChat(true);
                        else goVideoChat(false);
                    }
                } else goToLiveRoom();
                break;
            case R.id.careabout_layout://他的关注
                goTakeCareedFragment(userUid);

                map = new HashMap<>();
                map.put("other", "other");
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_follow", map);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the face and nickname in the CallHelper singleton before either path, so the call
     * flow has them. userInfo must already be loaded.
     */
    private void goVideoChat(boolean showDialog) {
        CallHelper.getInstance().setIcon(userInfo.getFace());
        CallHelper.getInstance().setNickName(userInfo.getNickname());
        if (showDialog) presenter.singleLiveChoose(this, authorityBean);
        else chooseSingleLive(2);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate so that events posted while the view is being built still arrive.
        registerEventBus();
        if (getArguments() != null) {
            // The user_id value is cast to String, so a value stored under any other type throws
            // ClassCastException here.
            userUid = (String) getArguments().get("user_id");
            isOtherFriend = getArguments().getBoolean("is_from_liveroom_singlechat", false);
        }
    }

    /**
     * True when the uid being viewed equals the signed-in uid. It is set in initView before
     * super.initView.
     */
    private boolean isMyZoneByJump = false;

    @Override
    protected void initView(Bundle savedInstance) {
        mIsMyZone = false;
        if (AccountInfoUtils.getCurrentUid().equals(userUid)) {//判断是否自己的个人空间
            isMyZoneByJump = true;
        }
        super.initView(savedInstance);
        // The config may answer after initData has already run. mShowMedia is read only in
        // initData, so a late answer affects only later runs.
        UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
            @Override
            public void onSuccess(RespUserConfig respUserConfig) {
                if (respUserConfig.showMedia == 1) {
                    mShowMedia = true;
                } else {
                    mShowMedia = false;
                }
            }

            @Override
            public void onFail() {
                mShowMedia = true;
            }
        });
        // Hides the live-time row, which on the own-zone page links to the rank list.
        binding.contentLayout.itemLiveTime.setVisibility(View.GONE);
        presenter.requestZoneData(userUid);
        presenter.getZoneOtherData(userUid);
        // This fragment registers as the header's UserStateListener, which routes to
        // goToSingleCall and goToLiveRoom.
        binding.zoneHeader.setUserStateListener(this);
    }

    @Override
    public <T extends ZoneHomeDataEntity> void requestDataSuccess(T zoneEntity) {
        // The reply is always passed with isMyZone set to false.
        initData(zoneEntity, false);
    }

    @Override
    public void requestDataFailed(String msg) {
        YzToastUtils.show(msg);
    }

    @Override
    public void requestMediaAndPhotoDataSuc(RespZonePersonalInfoEntityV1 result) {
        super.requestMediaAndPhotoDataSuc(result);
    }

    @Override
    protected void initData(ZoneHomeDataEntity zoneHomeDataEntity, boolean isMyZone) {
        // A reply that arrives after the fragment has left its activity is dropped before it
        // touches any views.
        if (getActivity() == null) return;
        super.initData(zoneHomeDataEntity, isMyZone);
        tvOnlineStatus = binding.zoneHeader.getInfoStatus();
        userData = zoneHomeDataEntity.getData();
        userInfo = zoneHomeDataEntity.getZoneInfo();
        // When userData is missing, the base views and userInfo are still refreshed, but the flags
        // and buttons keep their previous state.
        if (userData == null) return;
        //是朋友
        if (1 == userData.getIsfriend() || 1 == userData.getIsblack()) {
            isFriend = true;
        } else {
            isFriend = false;
        }
        if (1 == userData.getIsblack()) {
            isBlack = true;
        } else {
            isBlack = false;
        }
        mFriendNickName = userInfo.getNickname();
        //是否加好友button view
        if (isFriend) {
            refreshBottomItemView(ResourceUtils.getString(R.string.private_chat), R.drawable
                    .shape_otherzone_addfriend_btn_round_rect_bg, R.mipmap.other_zone_bottom_chat_icon, binding.tvInfoAdd);
        } else {
            refreshBottomItemView(ResourceUtils.getString(R.string.other_zone_bottom_add_friend), R.drawable
                    .shape_otherzone_addfriend_btn_round_rect_bg, R.mipmap.ic_info_add, binding.tvInfoAdd);
        }
        //是否关注
        if (1 == userData.getIsfollow()) {
            binding.tvInfoCare.setTextColor(getResColor(R.color.otherzone_bottom_cared_btn_text_color));
            refreshBottomItemView(ResourceUtils.getString(R.string.tv_cancle_follow), R.drawable
                    .shape_otherzone_bottom_cared_btn_round_rect, 0, binding.tvInfoCare);
        } else {
            binding.tvInfoCare.setTextColor(getResColor(R.color.firefly_text_color));
            refreshBottomItemView("+" + ResourceUtils.getString(R.string.follow), R.drawable
                    .shape_blue_btn_round_rect_gradient, R.mipmap.ic_info_care, binding.tvInfoCare);

        }

        authorityBean = userData.getChatWith();
        //隐藏好友详情页单聊button view
        if (authorityBean != null) {
            if (authorityBean.getVideoSwitch() == 1 && mShowMedia) binding.bottomSingleliveBtn.setVisibility(View.GONE);
            else binding.bottomSingleliveBtn.setVisibility(View.GONE);
        }
        // onlineStatus is read after super.initData. Status 1 shows the price and the online
        // label, status 2 shows the live label and the go-to-room text, and any other value hides
        // both views.
        switch (onlineStatus) {
            case 1:
                //隐藏之前的，然后适配价格
                ViewUtils.setDrawableLeft(binding.contentLayout.tvChatOrLive, 0);
                // This formats a price from authorityBean while status is 1, only when
                // getChatWith() returned non-null.
                if (authorityBean != null)
                    binding.contentLayout.tvChatOrLive.setText(StringUtils.formatHttp(getContext(), R.string.tv_info_chat_price,
                        authorityBean.getVideoPrice()));
                binding.contentLayout.tvChatOrLive.setVisibility(View.VISIBLE);
                //顶部显示在线状态
                tvOnlineStatus.setVisibility(View.VISIBLE);
                tvOnlineStatus.setSelected(true);//改在线状态
                tvOnlineStatus.setText(R.string.single_live_online);
                break;
            case 2:
                tvOnlineStatus.setVisibility(View.VISIBLE);
                tvOnlineStatus.setSelected(false);
                tvOnlineStatus.setText(R.string.live_text);
                binding.contentLayout.tvChatOrLive.setVisibility(View.VISIBLE);
                ViewUtils.setDrawableLeft(binding.contentLayout.tvChatOrLive, R.mipmap.go_to_room);
                binding.contentLayout.tvChatOrLive.setText(R.string.tv_go_to_room);
                break;
            default://离线
                tvOnlineStatus.setVisibility(View.GONE);
                binding.contentLayout.tvChatOrLive.setVisibility(View.GONE);
                break;
        }
    }

    //底部按钮刷新
    private void refreshBottomItemView(String resContent, int resBg, int wXDrawable, TextView
            mTvInfoAddOrCancleBlack) {
        mTvInfoAddOrCancleBlack.setText(resContent);
        ViewUtils.setDrawableLeft(mTvInfoAddOrCancleBlack, wXDrawable);
    }

    @Override
    public void blackSuc() {
        YzToastUtils.show(getString(R.string.black_suc));
        // Marks the user as blocked, removes the friend record locally, then posts
        // MarkBlackOperationEvent so the single-chat friend list can react.
        isBlack = true;
        FriendManager.getInstance().defriend(userUid);
        //通知单聊好友列表拉黑
        EventBus.get().post(new MarkBlackOperationEvent());
    }

    @Override
    public void blackFail(String msg) {
        // An empty message falls back to the generic network-error toast.
        if (StringUtils.isEmpty(msg)) YzToastUtils.showNetWorkError();
        else YzToastUtils.show(msg);
    }

    @Override
    public void cancelSuc(RespCancelDefriend respCancelDefriend) {
        isBlack = false;
        YzToastUtils.show(getString(R.string.cancel_black_suc));
        // The setid from the server reply is passed to FriendManager together with the uid.
        FriendManager.getInstance().cancelDefriend(userUid, respCancelDefriend.setid);
        EventBus.get().post(new CareAnchorEvent());
    }

    @Override
    public void cancelFail(String msg) {
        if (StringUtils.isEmpty(msg)) YzToastUtils.showNetWorkError();
        else YzToastUtils.show(msg);
    }

    @Override
    public void careSuc() {
        // Setting isfollow to 1 makes the next tv_info_care click send the follow state as
        // followed. The first-follow preference is written only if it was not already true.
        userData.setIsfollow(1);
        boolean hasRead = SharedPrefUtils.readBoolean("key_fisrt_like");
        if (!hasRead) SharedPrefUtils.write("key_fisrt_like", true);
        YzToastUtils.show(getString(R.string.flow_suc));
        binding.tvInfoCare.setTextColor(getResColor(R.color.otherzone_bottom_cared_btn_text_color));
        refreshBottomItemView(ResourceUtils.getString(R.string.tv_cancle_follow), R.drawable
                .shape_otherzone_bottom_cared_btn_round_rect, 0, binding.tvInfoCare);
        EventBus.get().post(new FollowEvent(FollowEvent.STATE_FOLLOWED, userUid));
        // The fan count is updated locally instead of being fetched again; for example 10 becomes
        // 11 and the header shows 11.
        mZoneDataEntity.setFollowme(mZoneDataEntity.getFollowme() + 1);
        binding.zoneHeader.refreshFansCount(mZoneDataEntity.getFollowme());
        //统计
        Map<String, String> map = new HashMap<>();
        map.put("id", userUid);
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "follow_refollow", "", map);
        EventBus.get().post(new CareAboutEvent());
    }

    @Override
    public void careFail(String msg) {
        if (StringUtils.isEmpty(msg)) YzToastUtils.showNetWorkError();
        else YzToastUtils.show(msg);
    }

    @Override
    public void unCareSuc() {
        // Setting isfollow to 0 makes the next click on the same button follow again.
        userData.setIsfollow(0);
        binding.tvInfoCare.setTextColor(getResColor(R.color.firefly_text_color));
        refreshBottomItemView(ResourceUtils.getString(R.string.follow), R.drawable
                .shape_blue_btn_round_rect_gradient, R.mipmap.ic_info_care, binding.tvInfoCare);
        EventBus.get().post(new FollowEvent(FollowEvent.STATE_NON_FOLLOW, userUid));
        // The inverse of careSuc: for example 11 becomes 10 in mZoneDataEntity and in the header.
        mZoneDataEntity.setFollowme(mZoneDataEntity.getFollowme() - 1);
        binding.zoneHeader.refreshFansCount(mZoneDataEntity.getFollowme());
        //统计
        Map<String, String> map = new HashMap<>();
        map.put("id", userUid);
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "follow_unfollow", map);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Unlike the own-zone page, showing this fragment again does not fetch data again; hiding
        // it closes a visible credit dialog.
        if (hidden && creditDialog != null && creditDialog.isVisible()) creditDialog.dismiss();
    }


    @Override
    public void chooseSingleLive(int type) {
        // Without price data nothing happens. Type 1 is a no-op, type 2 requests a video call at
        // the cached price for userUid, and any other type is only logged.
        if (authorityBean == null) return;
        if (1 == type) {    //类型1不做处理
        } else if (2 == type) { //进直播视频
            TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_1v1video");
            CallUtils.requsetCallVideo(authorityBean.getVideoPrice(), userUid, this);
        } else {
            LogUtils.debug("--------singlelive Type 超出范围  type 只能是1 or 2-----------");
        }
    }


    @Subscribe
    public void onEvent(final CallAndAddFriendSuccessEvent event) {
    }

    @Override
    public void onPause() {
        super.onPause();
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
    }

    /**
     * These subscribers carry Guava's Subscribe annotation, while the own-zone page uses the RxBus
     * annotation of the same name.
     */
    @Subscribe
    public void onEvent(final EditInfoEvent event) {
        LogUtils.e(event.type + "OtherZonePageNewFragmentVeriosn2收到");
    }

    @Override
    public void goToSingleCall() {
        // Applies the same price rule as the chat-or-live click: a price above 0 shows the choice
        // dialog, otherwise the call starts directly.
        if (authorityBean != null) {
            if (authorityBean.getVideoPrice() > 0) goVideoChat(true);
            else goVideoChat(false);
        }
    }

    @Override
    public void goToLiveRoom() {
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_enterroom");
        // The room id is the viewed uid parsed as an int, defaulting to 0 when it is not numeric;
        // for example "abc" gives room 0.
        RoomLiveEntity.Builder builder = new RoomLiveEntity.Builder().roomId(StringUtils.toInt(userUid, 0));
        BusinessHelper.getInstance().goNormalRoom(this, builder.build(), mZoneInfoEntity.getNickname(),
                null, null, 0, false);
        // A second analytics event is sent after navigation has been requested.
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "userhomepage_streamingtime");
    }

}
