/*
 * Handles taps and long presses on the rows of a one-to-one chat list, choosing an action by the
 * id of the view that was touched. Most actions are passed to the SingleChatMainView, which holds
 * the adapter data and does the removal, resend and row refresh; the rest open the picture viewer,
 * a private room or a web page, or build popup menus for copy, delete and speaker/earpiece
 * switching. Voice playback is chained: a tap marks the clip read, queues the unread incoming
 * clips at lower adapter indexes and starts playback through VoiceMessageHelper. This object is
 * registered as that helper's play-end listener, so playVoiceEnd takes clips off the queue one by
 * one until it is empty. The audio route flag and the queue are fields shared by every row.
 */
package com.ixnetor.community.ui.biz.chat.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVoiceMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleInviteCallMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTipsMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.helper.BlurImageCache;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.VoiceMediaPlayer;
import com.ixnetor.community.helper.VoiceMessageHelper;
import com.ixnetor.community.helper.picture.PictureMessageSender;
import com.ixnetor.community.helper.picture.SinglePictureUploadCallback;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.ui.bindingadapter.ChatInviteCallMessageBindingAdapter;
import com.ixnetor.community.ui.bindingadapter.ChatTipsMessageBindingAdapter;
import com.ixnetor.community.ui.biz.chat.widget.ChatPromptViewManager;
import com.ixnetor.community.ui.biz.chat.widget.Location;
import com.ixnetor.community.ui.biz.chat.widget.PromptViewHelper;
import com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView;
import com.ixnetor.community.ui.biz.photo.activity.PhotoViewActivity;
import com.ixnetor.community.ui.widget.ChatPictureImageView;
import com.ixnetor.community.ui.widget.popupwindow.ResendPicturePopupWindow;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SingleChatMessageAdapterViewModel implements VoiceMessageHelper.VoiceMessagePlayEndListener {
    private BaseView baseView;
    private BaseActivity activity;
    private SingleChatMainView singleChatMainView;
    private RecyclerView recyclerView;
    private ResendPicturePopupWindow resendPicturePopupWindow;
    private PromptViewHelper pvHelper;
    /**
     * First voice message passed to setVoiceMessgeToRead; it is set once and later compared by
     * reference, so a later tap on that same object sends voiceClcik(false) before onVoiceClick
     * sends true again.
     */
    private SingleVoiceMessage message_voice;
    /**
     * Audio route flag shared by every voice row: true means speaker, which is the starting state.
     * It chooses the label the long-press menu offers and the way menu item 0 switches.
     */
    private boolean ishandFree = true;
    /**
     * Unread incoming clips to play after the current one, nearest to the tapped row first;
     * addVoiceMessage rebuilds it and playVoiceEnd consumes it from index 0. The wrapper makes
     * each single list call synchronized.
     */
    private List<SingleVoiceMessage> list_voice_message = Collections.synchronizedList(new ArrayList<SingleVoiceMessage>());
    /**
     * Adapter list fetched in addVoiceMessage and read only there.
     */
    private List<BaseSingleMessage> mMessages;


    public SingleChatMessageAdapterViewModel(BaseView baseFragment, RecyclerView recyclerView, SingleChatMainView singleChatMainView) {
        this.baseView = baseFragment;
        this.recyclerView = recyclerView;
        this.singleChatMainView = singleChatMainView;
        this.activity = baseFragment.getBaseActivity();
        // This registration is what makes playVoiceEnd run when a clip finishes, which drives the
        // queued playback.
        VoiceMessageHelper.getInstance(recyclerView).setVoiceMessagePlayEndListener(this);
    }

    public String MineFace() {
        return UiTool.getSrcPic(AccountInfoUtils.getCurrentUser().face);
    }

    public String FriendFace() {
        return UiTool.getSrcPic(singleChatMainView.FriendFace());
    }


    /**
     * Each long press builds a fresh PromptViewHelper and hands it to the main view before the
     * menu is attached, so the main view holds the helper of the latest menu. Text rows get
     * copy/delete, the voice bubble gets route switch/delete, and the other listed views get
     * delete only; other ids attach nothing. Returns true in every case, so the press is consumed.
     */
    public boolean onLongClick(View view, final BaseSingleMessage message, int position) {
        pvHelper = new PromptViewHelper(activity);
        singleChatMainView.setPromptViewHelper(pvHelper);
        switch (view.getId()) {
            case R.id.tv_message_content://长按删除消息,消息类型为文字
                onLongClickTextMessage(view, message, pvHelper);
                break;
            case R.id.pic_image_view:
                onLongClickMessageDelete(view, message, pvHelper);
                break;
            case R.id.bubble:
                // The voice bubble is tagged with its message id before its menu is attached.
                view.setTag(message.msgid);
                onLongClickVocieMessage(view, message, pvHelper);
                break;
            case R.id.chat_card_message:
                onLongClickMessageDelete(view, message, pvHelper);
                break;
            case R.id.chat_Location_message:
                onLongClickMessageDelete(view, message, pvHelper);
                break;
            case R.id.chat_gift_message:
                onLongClickMessageDelete(view, message, pvHelper);
                break;
            case R.id.bubble_video:
                onLongClickMessageDelete(view, message, pvHelper);
                break;
            case R.id.bubble_voice:
                onLongClickMessageDelete(view, message, pvHelper);
                break;
        }
        return true;
    }

    /**
     * The casts require the view id to match the message class, for example hongbao_view only on
     * SingleHongBaoMessage rows; a mismatch throws ClassCastException. Ids not listed are ignored.
     */
    public void onItemClick(View view, final BaseSingleMessage message, int position) {
        switch (view.getId()) {
            case R.id.hongbao_view:
                onHongBaoClick(view, (SingleHongBaoMessage) message, position);
                break;
            case R.id.iv_failed:
                onPictureFaildClick(view, (SinglePictureMessage) message, position);
                break;
            case R.id.iv_userhead:
                singleChatMainView.goToZoom(message.fromUid);
                break;
            case R.id.tv_message_content:
                // Tips and call invites re-run their binding adapters on the tapped text view. Official
                // videos and all other types do nothing here.
                if (message.msgType == BaseSingleMessage.MSG_TYPE_TIPS) {
                    ChatTipsMessageBindingAdapter.setDeletFriendTips((TextView) view, (SingleTipsMessage) message, activity);
                } else if (message.msgType == BaseSingleMessage.MSG_TYPE_CALL) {
                    ChatInviteCallMessageBindingAdapter.setInviteCallMessage((TextView) view, (SingleInviteCallMessage) message, activity);
                } else if (message.msgType == BaseSingleMessage.MSG_TYPE_VIDEO_OFFICIAL) {
                }
                break;
            case R.id.iv_resend_icon:
                reSendMessage(view, message, position);
                break;

            case R.id.pic_image_view:
                onPictureClick((ChatPictureImageView) view, (SinglePictureMessage) message, position);
                break;
            case R.id.bubble:
                LogUtils.i("position:" + position);
                LogUtils.i("message:" + message.toString());
                // Voice clips are refused while the chat is in a live room or while CallService
                // reports state 1; the toast is shown and playback never starts.
                if (singleChatMainView.getIsLiveRoom()) {
                    YzToastUtils.show(ResourceUtils.getString(R.string.cannot_voicing_with_living));
                    break;
                }
                if (CallService.getServiceState() == 1) {
                    YzToastUtils.show(ResourceUtils.getString(R.string.cannot_voicing_with_calling));
                    break;
                }
                onVoiceClick((SingleVoiceMessage) message, position);
                break;
            case R.id.chat_card_message:
                onCardItemClick((SingleCardMessage) message);
                break;
            case R.id.chat_Location_message:
                onLocationItemClick((SingleLocationMessage) message);
                break;
            case R.id.bubble_video:
                // Call bubbles move isClick from 0 to 1 only once and refresh their row in the
                // adapter; the video bubble then starts a video call.
                if (((SingleCallVideoMessage) message).isClick == 0) {
                    ((SingleCallVideoMessage) message).isClick = 1;
                    singleChatMainView.modifyVoiceMessageToAdapter(message, position);
                }
                onCallVideoClick();
                break;
            case R.id.bubble_voice:
                if (((SingleCallVoiceMessage) message).isClick == 0) {
                    ((SingleCallVoiceMessage) message).isClick = 1;
                    singleChatMainView.modifyVoiceMessageToAdapter(message, position);
                }
                onCallVoiceClick();
                break;
            case R.id.rl_private:
                onWatchPrivateLiveClick(view,(SinglePrivateLiveMessage) message,position);
                break;
        }
    }

    private void onWatchPrivateLiveClick(View view, SinglePrivateLiveMessage message, int position) {
        // An empty roomId shows the expiry toast; otherwise roomId is converted to an int and
        // passed with roomKey to open the private room.
        if( StringUtils.isEmpty(message.roomId)){
          YzToastUtils.show(R.string.private_live_has_deadline);
        }else {
            BusinessHelper.getInstance().goPrivateRoom(activity,StringUtils.toInt(message.roomId),message.roomKey,null);
        }
    }

    public void onLinkClick(View v, String text, int position) {
        // The tapped link text is used as the address for the default web page helper.
        GoWebHelper.getInstance().goWebDefault(activity, text, false);
    }

    /**
     * Example: a received picture in state 2048 tapped once skips the viewer, gets the cached
     * blurred thumbnail, is switched to 1024, saved by msgid and refreshed; the next tap finds
     * 1024 and opens the viewer. The user's own pictures open the viewer in every state, and the
     * two checks are independent, so an own picture in 2048 both opens the viewer and is switched.
     */
    private void onPictureClick(ChatPictureImageView view, SinglePictureMessage message, int position) {
        // The full viewer opens for the user's own pictures or for received ones already in the
        // downloading state (downloaded). Only the user's own pictures carry rotation.
        if (message.isFromMe() || message.state == SinglePictureMessage.STATUS_OF_DOWNLOADING_1024) {
            PhotoViewActivity.PhotoViewExtra extra = new PhotoViewActivity.PhotoViewExtra();
            extra.imgKey = message.imgKey;
            extra.smallimgPath = message.thumbnail_path;
            extra.bigimgPath = message.object_path;
            if (message.isFromMe()) {
                extra.rotation = message.rotation;
                extra.send_receive_state = 1;
            } else {
                extra.send_receive_state = 0;
            }
            Intent intent = new Intent(activity, PhotoViewActivity.class);
            intent.putExtra("extra_photo_view", extra);
            activity.startActivity(intent);
        }
        // Reloading state: blurred picture, reveal it and mark as received
        if (message.state == SinglePictureMessage.STATUS_OF_RELOADING_2048) {
            view.setCombineBitmap(BlurImageCache.getInstance().get(message.thumbnail_path));
            message.state = SinglePictureMessage.STATUS_OF_DOWNLOADING_1024;
            // The new state is written through ChatMessageManager by sender uid and msgid before
            // notifyChanged redraws the row, so the stored copy matches what is shown.
            ChatMessageManager.getInstance().updateByMsgid(message.fromUid, message.msgid, message);
            message.notifyChanged();
        }
    }

    private void onCallVoiceClick() {
    }

    private void reSendMessage(View view, BaseSingleMessage message, int position) {
        singleChatMainView.reSendMessage(message);
    }

    /**
     * The card opens goToZoom with the card's friendUid, not the sender's fromUid.
     */
    private void onCardItemClick(SingleCardMessage message) {//点击名片
        singleChatMainView.goToZoom(message.friendUid);
    }

    private void onLocationItemClick(SingleLocationMessage message) {//位置信息
    }

    private void onCallVideoClick() {
        singleChatMainView.startCallVideo();
    }

    /**
     * The queue is built before playback starts, so it is already filled when playVoiceEnd runs at
     * the end of this clip.
     */
    private void onVoiceClick(SingleVoiceMessage message, int position) {
        setVoiceMessgeToRead(message, position);
        addVoiceMessage(position, message);
        LogUtils.i("voiceClick：" + message.toString());
        VoiceMessageHelper.getInstance(recyclerView).playVoiceMessage(message);
        singleChatMainView.voiceClcik(true);
    }

    /**
     * Only incoming clips are marked read; isClick goes from 0 to 1 once and the row at the given
     * position is refreshed. The user's own clips keep their flag.
     */
    public void setVoiceMessgeToRead(SingleVoiceMessage message, int position) {
        if (!message.fromUid.equals(AccountInfoUtils.getCurrentUid())) {//不是自己的消息
            if (message.isClick == 0) {//未读
                message.isClick = 1;
                singleChatMainView.modifyVoiceMessageToAdapter(message, position);
            }
        }
        if (message_voice == null) {
            message_voice = message;
            singleChatMainView.voiceClcik(true);
        } else {
            if (message_voice == message) {
                singleChatMainView.voiceClcik(false);
            }
        }
    }

    /***
     * 统计未阅读的语音消息
     */
    public void addVoiceMessage(int position, SingleVoiceMessage message) {
        // A queue left from an earlier tap is dropped first, so tapping another clip replaces the
        // chain.
        list_voice_message.clear();
        mMessages = singleChatMainView.getAdaperData();
        // Walks upward from position - 1. Position 0 yields an empty queue. The user's own clips
        // and non-voice rows are skipped without ending the run.
        for (int i = position - 1; i >= 0; i--) {
            if (mMessages.get(i).msgType == BaseSingleMessage.MSG_TYPE_VOICE) {
                SingleVoiceMessage singleVoiceMessage = (SingleVoiceMessage) mMessages.get(i);
                if (!singleVoiceMessage.isFromMe()) {
                    // Example: tap on row 5 with rows 4 and 3 unread incoming voice and row 2 an
                    // incoming voice already read; the queue becomes [4, 3] and the scan stops at
                    // row 2.
                    if (singleVoiceMessage.isClick == 0) {
                        list_voice_message.add(singleVoiceMessage);
                    } else {
                        return;
                    }
                }
            }
        }
    }

    private void onPictureFaildClick(View view, final SinglePictureMessage message, int position) {
        // A new popup is created on each tap and kept in the field; both listener methods dismiss
        // through that field, so they close the popup created last.
        resendPicturePopupWindow = new ResendPicturePopupWindow(activity);
        resendPicturePopupWindow.setListener(new ResendPicturePopupWindow.ResendListener() {
            @Override
            public void onClickResend() {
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
        // 8: send failed, 1: sending
        if (message.state == 8) {
            message.state = 1;
            PictureMessageSender.getInstance().sendPicture(message, new SinglePictureUploadCallback(message));
        }
    }


    private void onHongBaoClick(View view, SingleHongBaoMessage message, int position) {
        // Red-packet rows only show the expiry toast, whatever the message holds.
        YzToastUtils.show(ResourceUtils.getString(R.string.hongbao_expire));
    }

    /***
     * 长安文字消息,复制或删除
     *
     * @param view
     * @param message
     */
    private void onLongClickTextMessage(View view, final BaseSingleMessage message, PromptViewHelper pvHelper) {
        // Menu index 0 copies and 1 deletes; the position given to the listener is the menu index,
        // not the list position.
        pvHelper.setPromptViewManager(new ChatPromptViewManager(activity, Location.TOP_CENTER, new String[]{ResourceUtils.getString(R.string.copy), ResourceUtils.getString(R.string.delete)}));
        pvHelper.addPrompt(view);
        // The cast requires the long-pressed row to be a SingleTextMessage and runs while the menu
        // is set up, before any item is chosen.
        final SingleTextMessage textMessage = (SingleTextMessage) message;
        pvHelper.setOnItemClickListener(new PromptViewHelper.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        SystemTool.copyToClipboard(YzApplication.context, textMessage.content);
                        break;
                    case 1:
                        singleChatMainView.removeMessage(message);
                        break;
                }
            }
        });
    }

    /***
     * 长按删除消息
     */
    private void onLongClickMessageDelete(View view, final BaseSingleMessage message, PromptViewHelper pvHelper) {
        // The menu has one item, so the listener removes the message without checking the index.
        pvHelper.setPromptViewManager(new ChatPromptViewManager(activity, Location.TOP_CENTER, new String[]{ResourceUtils.getString(R.string.delete)}));
        pvHelper.addPrompt(view);
        pvHelper.setOnItemClickListener(new PromptViewHelper.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                singleChatMainView.removeMessage(message);
            }
        });
    }

    /***
     * 长按删除语音消息或 扬声器、听筒
     */
    private void onLongClickVocieMessage(View view, final BaseSingleMessage message, PromptViewHelper pvHelper) {
        // The first label names the route to switch to and is chosen from ishandFree when the menu
        // opens.
        if (ishandFree) {
            pvHelper.setPromptViewManager(new ChatPromptViewManager(activity, Location.TOP_CENTER, new String[]{ResourceUtils.getString(R.string.change_ring_say), ResourceUtils.getString(R.string.delete)}));
        } else {
            pvHelper.setPromptViewManager(new ChatPromptViewManager(activity, Location.TOP_CENTER, new String[]{ResourceUtils.getString(R.string.change_speak_on), ResourceUtils.getString(R.string.delete)}));
        }
        pvHelper.addPrompt(view);
        pvHelper.setOnItemClickListener(new PromptViewHelper.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        // Item 0 acts on the flag's value at click time: true switches the player
                        // and the main view to the earpiece and clears the flag, false does the
                        // reverse. When the clip's isHearing is 1, its row, found by indexOf in
                        // the adapter data, is refreshed first.
                        if (ishandFree) {
                            if (((SingleVoiceMessage) message).isHearing == 1) {
                                singleChatMainView.getmAdapter().notifyItemChanged2(singleChatMainView.getAdaperData().indexOf(message));
                            }
                            VoiceMediaPlayer.getInstance().closeSpeakerOn_click();
                            singleChatMainView.setAudioSpeakOff();
                            ishandFree = false;
                        } else {
                            if (((SingleVoiceMessage) message).isHearing == 1) {
                                singleChatMainView.getmAdapter().notifyItemChanged2(singleChatMainView.getAdaperData().indexOf(message));
                            }
                            VoiceMediaPlayer.getInstance().openSpeakerOn_click();
                            singleChatMainView.setAudioSpeakOn();
                            ishandFree = true;
                        }
                        break;
                    case 1:
                        singleChatMainView.removeMessage(message);
                        break;
                }
            }
        });
    }

    @Override
    public void playVoiceEnd() {
        // Each call plays the queue head, marks it read at its current adapter index, then removes
        // it; with [4, 3] queued, clip 4 plays now and clip 3 on the next call. An empty queue
        // ends the chain with voiceClcik(false).
        if (list_voice_message.size() > 0) {
            SingleVoiceMessage singleVoiceMessage = list_voice_message.get(0);
            // indexOf gives -1 if the message is no longer in the adapter's list, and that value
            // is passed on as the position to setVoiceMessgeToRead.
            int position = singleChatMainView.getmAdapter().getmMessages().indexOf(singleVoiceMessage);
            LogUtils.i("playVoiceEnd:" + singleVoiceMessage.toString());
            VoiceMessageHelper.getInstance(recyclerView).playVoiceMessage(singleVoiceMessage);
            setVoiceMessgeToRead(singleVoiceMessage, position);
            list_voice_message.remove(0);
        } else {
            singleChatMainView.voiceClcik(false);
        }
    }
}
