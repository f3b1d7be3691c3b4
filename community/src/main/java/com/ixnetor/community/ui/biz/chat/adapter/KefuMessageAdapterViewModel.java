/*
 * Handles taps and long presses on customer-service chat rows, dispatching by the clicked view's
 * id to red packet, private-live, picture and text actions. It keeps the hosting fragment and its
 * activity, which the actions use to start screens, show popups or make requests. Red packet taps
 * branch on sender, state and type: some open a screen at once, some first fetch details from the
 * server, one requests a grab and one posts an event. Picture taps open a viewer, start a
 * download, or show a popup whose resend restarts the upload. Long presses hand a new prompt
 * helper to the fragment before copying text.
 */
package com.ixnetor.community.ui.biz.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.eventbus.Event;
import com.ixnetor.community.entity.net.RespGetHongbaoDetail;
import com.ixnetor.community.entity.net.RespGettingRedPacket;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.picture.KeFuPictureMessageReceiver;
import com.ixnetor.community.helper.picture.PictureMessageSender;
import com.ixnetor.community.helper.picture.SingleChatPictureKeFuDownloadCallback;
import com.ixnetor.community.helper.picture.SinglePictureUploadCallback;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;
import com.ixnetor.community.ui.biz.chat.widget.PromptViewHelper;
import com.ixnetor.community.ui.biz.hongbao.activity.GettingHongBaoResultActivity;
import com.ixnetor.community.ui.biz.hongbao.activity.HongBaoDetailActivity;
import com.ixnetor.community.ui.biz.photo.activity.PhotoViewActivity;
import com.ixnetor.community.ui.widget.ChatPictureImageView;
import com.ixnetor.community.ui.widget.popupwindow.ResendPicturePopupWindow;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

/**
 * Click and long-click handlers bound into chat rows. The constructor casts to KeFuFragment, so it
 * only works when built from that fragment.
 */
public class KefuMessageAdapterViewModel {

    /**
     * Held for the view model's lifetime; every long press also passes it a newly created prompt
     * helper.
     */
    private KeFuFragment fragment;
    /**
     * Read once in the constructor, so all screens started here use the activity the fragment had
     * at that moment.
     */
    private BaseActivity activity;
    /**
     * Replaced on every long press, so only the newest helper is referenced here.
     */
    private PromptViewHelper pvHelper;
    /**
     * Kept in a field so the listener callbacks can dismiss it; each tap on the failed icon
     * replaces it with a new popup.
     */
    private ResendPicturePopupWindow resendPicturePopupWindow;

    public KefuMessageAdapterViewModel(BaseView baseFragment) {
        fragment = (KeFuFragment) baseFragment;
        activity = fragment.getBaseActivity();
    }

    /**
     * The message is cast by the clicked view's id, so each id must only exist in layouts for the
     * matching message type.
     */
    public void onItemClick(View view, BaseSingleMessage message, int position) {
        // Ids with no case are ignored, so clicks on any other bound view do nothing.
        switch (view.getId()) {
            case R.id.hongbao_view:
                onHongBaoClick(view, (SingleHongBaoMessage) message, position);
                break;
            case R.id.rl_private:
                onWatchPrivateLiveClick(view, (SinglePrivateLiveMessage) message, position);
                break;
            case R.id.pic_image_view:
                onPictureClick((ChatPictureImageView) view, (SinglePictureMessage) message, position);
                break;
            case R.id.iv_failed:
                onPictureFaildClick(view, (SinglePictureMessage) message, position);
                break;
        }
    }

    /**
     * Builds the image source for the signed-in user's face; the current user is dereferenced
     * directly.
     */
    public String MineFace() {
        return UiTool.getSrcPic(AccountInfoUtils.getCurrentUser().face);
    }


    @SuppressWarnings("UnusedReturnValue")
    public boolean onLongClick(View view, BaseSingleMessage message, int position) {
        // A new helper is created and given to the fragment before the view id is even checked, so
        // this happens for every long press.
        pvHelper = new PromptViewHelper(activity);
        fragment.setPromptViewHelper(pvHelper);
        switch (view.getId()) {
            case R.id.tv_message_content:
                onLongClickTextMessage((SingleTextMessage) message);
                break;
        }
        // Returns true for every view, including ids with no case, so the long press is always
        // consumed.
        return true;
    }

    private void onWatchPrivateLiveClick(View view, SinglePrivateLiveMessage message, int position) {
        // An empty room id is treated as an ended private live.
        if (StringUtils.isEmpty(message.roomId)) {
            YzToastUtils.show(R.string.private_live_has_deadline);
        } else {
            // The room id string is converted with the project's toInt helper; roomKey is passed
            // on unchanged.
            BusinessHelper.getInstance().goPrivateRoom(activity, com.ixtevo.utils.StringUtils.toInt(message.roomId), message.roomKey, null);
        }
    }

    private void onLongClickTextMessage(SingleTextMessage message) {
        // Uses the application context, so copying does not depend on the activity.
        SystemTool.copyToClipboard(YzApplication.context, message.content);
        YzToastUtils.show(R.string.message_copies);
    }

    public void onLinkClick(View v, String url, int position) {
        // Any link clicked in a row opens in the in-app web screen, whatever row position it came
        // from.
        GoWebHelper.getInstance().goWebDefault(activity, url, true);
    }

    private void onPictureClick(ChatPictureImageView view, final SinglePictureMessage message, int position) {
        // Own pictures, or received ones in the downloading state, open the viewer; only pictures
        // sent by the user pass rotation.
        if (message.isFromMe() || message.state == SinglePictureMessage.STATUS_OF_DOWNLOADING_1024) {
            PhotoViewActivity.PhotoViewExtra extra = new PhotoViewActivity.PhotoViewExtra();
            extra.imgKey = message.imgKey;
            extra.smallimgPath = message.thumbnail_path;
            extra.bigimgPath = message.object_path;
            if (message.isFromMe()) {
                extra.rotation = message.rotation;
                // send_receive_state is 1 for pictures sent by the user and 0 for received ones in
                // the downloading state.
                extra.send_receive_state = 1;
            } else {
                extra.send_receive_state = 0;
            }
            Intent intent = new Intent(activity, PhotoViewActivity.class);
            intent.putExtra("extra_photo_view", extra);
            activity.startActivity(intent);
        }

        // The reloading state starts a download. This is checked separately, so a reloading
        // picture from the user both opens the viewer and downloads.
        if (message.state == SinglePictureMessage.STATUS_OF_RELOADING_2048) {
            // The callback is built around the same message object, so the download result is tied
            // to this row's message.
            KeFuPictureMessageReceiver.getInstance().receivePicture(message, new SingleChatPictureKeFuDownloadCallback(message));
        }
    }

    private void onPictureFaildClick(View view, SinglePictureMessage message, int position) {
        // A new popup is built on each tap rather than reusing the previous one.
        resendPicturePopupWindow = new ResendPicturePopupWindow(activity);
        resendPicturePopupWindow.setListener(new ResendPicturePopupWindow.ResendListener() {
            @Override
            public void onClickResend() {
                // Dismissed before resending; resendPicture then ignores any message not in the
                // resendable state.
                resendPicturePopupWindow.dismiss();
                resendPicture(message);
            }

            @Override
            public void onClickCancel() {
                resendPicturePopupWindow.dismiss();
            }
        });
        resendPicturePopupWindow.show();
    }

    private void resendPicture(SinglePictureMessage message) {
        // Only state 8 can be resent; moving to 1 before sending makes repeated taps do nothing
        // until the state changes again.
        if (message.state == 8) {
            message.state = 1;
            // The upload callback wraps the same message, so its outcome applies to the object
            // this row shows.
            PictureMessageSender.getInstance().sendPicture(message, new SinglePictureUploadCallback(message));
        }
    }

    private void onHongBaoClick(View view, SingleHongBaoMessage message, int position) {
        // For the sender, the ready-for-grab state shows the result screen built from the current account's
        // profile; other states load the detail using the recipient's profile.
        if (message.isFromMe()) {
            //我发出去的
            Friend friend = FriendManager.getInstance().getFriendByUid(message.touid);
            // Only the ready-for-grab state opens the result screen directly; every other state of
            // a sent packet goes through the server detail request.
            if (message.state == SingleHongBaoMessage.STATE_READY_FOR_GRAB) {
                Intent intent = new Intent(activity, GettingHongBaoResultActivity.class);
                GettingHongBaoResultActivity.GettingHongBaoExtra extra = new GettingHongBaoResultActivity.GettingHongBaoExtra();
                extra.visibleDetail = false;
                extra.bId = message.b_id;
                extra.from = 1;
                // fromUid must be numeric or parseLong throws.
                extra.uid = Long.parseLong(message.fromUid);
                extra.state = 1;
                // Face, nickname and sex come from the current account rather than from the friend
                // looked up by touid.
                extra.face = AccountInfoUtils.getCurrentUser().face;
                extra.msg = message.content;
                extra.nickName = AccountInfoUtils.getCurrentUser().nickname;
                extra.sex = AccountInfoUtils.getCurrentUser().sex;
                intent.putExtra("extra_getting_hongbao", extra);
                activity.startActivity(intent);
            } else {
                // The friend found by touid may be null; the overload below handles that case.
                gotoHongBaoDetail(message, message.touid, friend);
            }
        } else {
            // For received packets the stored profile is looked up by the sender's uid.
            Friend friend = FriendManager.getInstance().getFriendByUid(message.fromUid);
            //别人发给我的
            if (message.state == SingleHongBaoMessage.STATE_GRABBED_BY_ME) {
                // A packet this user already grabbed shows its details labeled with the sender.
                gotoHongBaoDetail(message, message.fromUid, friend);
            } else if (message.type == SingleHongBaoMessage.TYPE_COMMON) {
                //直接抢
                HttpUtils.requestGetHongBao(message.b_id, message.command)
                        .subscribeHttpRequest(new RxCallbackSubscriber<RespGettingRedPacket>() {
                            // A successful grab neither updates the row nor opens a screen in this
                            // callback.
                            @Override
                            public void onSuccess(RespGettingRedPacket bean) {
                            }

                            @Override
                            public void onException(Throwable throwable) {
                                // Any exception from the grab request only shows the network error
                                // toast.
                                YzToastUtils.showNetWorkError();
                            }
                        });
            } else if (message.type == SingleHongBaoMessage.TYPE_COMMAND && message.state == SingleHongBaoMessage.STATE_READY_FOR_GRAB) {
                // Command packets ready for grab are posted as an event wrapping the message
                // instead of being requested here; command packets in other states, and other
                // unmatched type and state pairs, do nothing.
                EventBus.get().post(new Event(message));
            }
        }
    }

    private void gotoHongBaoDetail(SingleHongBaoMessage message, String uid, Friend friend) {
        // A null friend falls through to empty name and face and sex 0.
        if (friend != null) {
            gotoHongBaoDetail(message, uid, friend.getDisplayName(), friend.sex, friend.face);
        } else {
            // An unknown uid has no stored profile, so the detail opens without it.
            gotoHongBaoDetail(message, uid, "", 0, "");
        }
    }

    /**
     * Opens the detail screen only after the server replies; a failure result code does nothing,
     * and an exception shows a network error.
     */
    private void gotoHongBaoDetail(SingleHongBaoMessage message, String uid, String name, int sex, String face) {
        // Only the packet id is sent; the name, uid, face and sex passed in are applied locally
        // when the reply arrives.
        String bId = message.b_id;
        HttpUtils.requestHongbaoDetail(bId).subscribeHttpRequest(new RxCallbackSubscriber<RespGetHongbaoDetail>() {
            @Override
            public void onSuccess(RespGetHongbaoDetail result) {
                Intent intent = new Intent(activity, HongBaoDetailActivity.class);
                // The reply is converted using the message's direction, type and time together
                // with the profile values captured from the caller.
                intent.putExtra("extra_hongbao_info", result.toRoomRedPacketDetailInfo(message.isFromMe(), name, uid, face, message.type, sex, message.time));
                activity.startActivity(intent);
            }

            @Override
            public void onFailed(int resultCode, String result) {
            }

            @Override
            public void onException(Throwable throwable) {
                // Unlike onFailed, which stays silent, an exception tells the user about the
                // network error.
                YzToastUtils.showNetWorkError();
            }
        });
    }
}
