/*
 * Feeds a RecyclerView with one-to-one chat messages through data binding, picking a layout from
 * each message's type and side and setting the message, its position and shared objects into the
 * row. getItemViewType encodes the side into the view type, getItemLayoutId decodes it into a
 * layout, onViewBindingCreated sets per-holder variables and onBindView casts each message to its
 * subclass. The add, remove and hongbao-update methods lock the synchronized list; only the
 * hongbao update notifies, so other changes need notifyDataSetChanged2 or notifyItemChanged2. New
 * incoming messages trigger a pass that marks succeeded messages read and saves them.
 */
package com.ixnetor.community.ui.biz.chat.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.BR;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.im.BaseMessage;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVoiceMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleInviteCallMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleNoticeMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTipsMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTransferMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SingleChatMessageAdapter extends BaseBindingAdapter {

    private BaseView baseView;
    /**
     * Besides being bound into rows, its uid is the key under which modifyMessageToRead saves
     * changed messages.
     */
    private Friend friend;
    /**
     * Built once in the constructor and set into every row at holder creation, so any state it
     * keeps is shared by all rows.
     */
    private SingleChatMessageAdapterViewModel viewModel;
    /**
     * The list index is the adapter position. Collections.synchronizedList guards single calls
     * only; the check-then-act steps below also lock on the list itself.
     */
    private List<BaseSingleMessage> mMessages = Collections.synchronizedList(new ArrayList<BaseSingleMessage>());
    /**
     * Only its layout height is changed here, by setRecyclerLayoutParameter.
     */
    private RecyclerView recyclerView;

    public SingleChatMessageAdapter(BaseView baseView, Friend friend, RecyclerView recyclerView, SingleChatMainView singleChatMainView) {
        this.friend = friend;
        this.baseView = baseView;
        this.recyclerView = recyclerView;
        viewModel = new SingleChatMessageAdapterViewModel(baseView, recyclerView, singleChatMainView);
    }


    @Override
    public int getItemLayoutId(int viewType) {
        // viewType = msgType * 100, plus 1 for messages not sent by me
        int layoutId = R.layout.item_singlechat_message_text_to;
        // viewType / 100 gives back msgType and viewType % 100 gives the side. With a type of 3,
        // my message gives 300, so 3 and 0 pick the from layout, while 301 from the other side
        // picks the to layout. A type with no case keeps the text_to default.
        switch (viewType / 100) {
            case BaseSingleMessage.MSG_TYPE_TEXT://--- 文字
                if (viewType % 100 == 0) {
                    layoutId = R.layout.item_singlechat_message_text_from;
                } else {
                    layoutId = R.layout.item_singlechat_message_text_to;
                }
                break;
            case BaseSingleMessage.MSG_TYPE_PICTURE://--- 图片
                if (viewType % 100 == 0) {
                    layoutId = R.layout.item_singlechat_message_picture_from;
                } else {
                    layoutId = R.layout.item_singlechat_message_picture_to;
                }
                break;
            case BaseSingleMessage.MSG_TYPE_VOICE://--- 语音
                if (viewType % 100 == 0) {
                    layoutId = R.layout.item_singlechat_message_voice_from;
                } else {
                    layoutId = R.layout.item_singlechat_message_voice_to;
                }
                break;
            case BaseSingleMessage.MSG_TYPE_VIDEO_CALL://视频呼叫
                if (viewType % 100 == 0) {
                    layoutId = R.layout.item_singlechat_message_video_call_from;
                } else {
                    layoutId = R.layout.item_singlechat_message_video_call_to;
                }
                break;
            case BaseSingleMessage.MSG_TYPE_VOICE_CALL://语音呼叫
                if (viewType % 100 == 0) {
                    layoutId = R.layout.item_singlechat_message_voice_call_from;
                } else {
                    layoutId = R.layout.item_singlechat_message_voice_call_to;
                }
                break;
            case BaseSingleMessage.MSG_TYPE_CARD:
                if (viewType % 100 == 0) {
                    layoutId = R.layout.item_singlechat_message_card_from;
                } else {
                    layoutId = R.layout.item_singlechat_message_card_to;
                }
                break;
            // The notice type uses the same layout whichever side sent it.
            case BaseSingleMessage.MSG_TYPE_NOTIFY:
                layoutId = R.layout.item_singlechat_message_black;
                break;
            case BaseSingleMessage.MSG_TYPE_GIFT://--- 礼物
                if (viewType % 100 == 0) {
                    layoutId = R.layout.item_singlechat_message_gift_from;
                } else {
                    layoutId = R.layout.item_singlechat_message_gift_to;
                }
                break;
            case BaseSingleMessage.MSG_TYPE_TRANSFER_GOLD_FIRFLY://--- 转账
                if (viewType % 100 == 0) {
                    layoutId = R.layout.item_singlechat_message_transfer_from;
                } else {
                    layoutId = R.layout.item_singlechat_message_transfer_to;
                }
                break;
            // Only my tips messages get their own layout; a tips message from the other side keeps
            // the text_to default set above.
            case BaseSingleMessage.MSG_TYPE_TIPS://--- 互相关注
                if (viewType % 100 == 0) {
                    layoutId = R.layout.item_singlechat_message_tips_from;
                }
                break;
            case BaseSingleMessage.MSG_TYPE_HONG_BAO://--- 红包
                if (viewType % 100 == 0) {
                    layoutId = R.layout.item_singlechat_message_hongbao_from;
                } else {
                    layoutId = R.layout.item_singlechat_message_hongbao_to;
                }
                break;
            case BaseSingleMessage.MSG_TYPE_LOCATION://--- 地理位置
                if (viewType % 100 == 0) {
                    layoutId = R.layout.item_singlechat_message_location_from;
                } else {
                    layoutId = R.layout.item_singlechat_message_location_to;
                }
                break;
            case BaseSingleMessage.MSG_TYPE_PRIVATE_LIVE://--- 私密直播间
                if (viewType % 100 == 0) {
                    layoutId = R.layout.item_singlechat_message_private_live_from;
                } else {
                    layoutId = R.layout.item_singlechat_message_private_live_to;
                }
                break;
            // Only an invite-call message from the other side gets the invite_call_to layout; my
            // own keeps the text_to default.
            case BaseSingleMessage.MSG_TYPE_CALL://---  邀请连麦
                if (viewType % 100 != 0) {
                    layoutId = R.layout.item_singlechat_message_invite_call_to;
                }
                break;
        }
        return layoutId;
    }

    @Override
    public void onViewBindingCreated(ViewDataBinding binding, int viewType) {
        // This runs once per created holder, so every row shares the one view model. Only picture
        // rows also get this adapter.
        binding.setVariable(BR.viewModel, viewModel);
        // viewType / 100 recovers msgType, the same decoding getItemLayoutId uses.
        switch (viewType / 100) {
            case BaseSingleMessage.MSG_TYPE_PICTURE:// --- 图片
                binding.setVariable(BR.adapter, this);
                break;

            default:
                break;
        }
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {

        // The position is used unchanged as an index into mMessages, so it relies on the list
        // matching what the RecyclerView was last notified of.
        BaseSingleMessage message = mMessages.get(position);

        // Each case casts to the subclass that matches msgType; a message whose class disagrees
        // with its msgType throws ClassCastException. A type with no case sets no variables here.
        switch (message.msgType) {
            case BaseSingleMessage.MSG_TYPE_TEXT://--- 文字
                bindTextView(binding, (SingleTextMessage) message, position);
                break;
            case BaseSingleMessage.MSG_TYPE_PICTURE://--- 图片
                bindPictureView(binding, (SinglePictureMessage) message, position);
                break;
            case BaseSingleMessage.MSG_TYPE_VOICE://--- 语音
                bindVoiceView(binding, (SingleVoiceMessage) message, position);
                break;
            case BaseSingleMessage.MSG_TYPE_VIDEO_CALL://视频呼叫
                bindVideoCallView(binding, (SingleCallVideoMessage) message, position);
                break;
            case BaseSingleMessage.MSG_TYPE_VOICE_CALL://语音呼叫
                bindVoiceCallView(binding, (SingleCallVoiceMessage) message, position);
                break;
            case BaseSingleMessage.MSG_TYPE_CARD:
                bindCardView(binding, (SingleCardMessage) message, position);
                break;
            case BaseSingleMessage.MSG_TYPE_NOTIFY:
                bindNoticeView(binding, (SingleNoticeMessage) message, position);
                break;
            case BaseSingleMessage.MSG_TYPE_GIFT://--- 礼物
                bindGiftView(binding, (SingleGiftMessage) message, position);
                break;
            case BaseSingleMessage.MSG_TYPE_TRANSFER_GOLD_FIRFLY://--- 转账
                bindTransferView(binding, (SingleTransferMessage) message, position, this);
                break;
            case BaseSingleMessage.MSG_TYPE_TIPS://--- 互相关注
                bindTipsView(binding, (SingleTipsMessage) message, position);
                break;
            case BaseSingleMessage.MSG_TYPE_HONG_BAO://--- 红包
                bindHongBaoView(binding, (SingleHongBaoMessage) message, position);
                break;
            case BaseSingleMessage.MSG_TYPE_LOCATION://--- 地理位置
                bindLocationView(binding, (SingleLocationMessage) message, position);
                break;
            case BaseSingleMessage.MSG_TYPE_PRIVATE_LIVE://--- 私密直播间
                bindPrivateLive(binding, (SinglePrivateLiveMessage) message, position);
                break;
            case BaseSingleMessage.MSG_TYPE_CALL://---  邀请连麦
                bindInviteCallView(binding, (SingleInviteCallMessage) message, position);
                break;
        }
    }

    /**
     * Voice, voice-call, card, gift, location, video-call, text, picture, hongbao and private-live
     * rows all bind just the message and its position.
     */
    private void bindVoiceView(ViewDataBinding binding, SingleVoiceMessage message, int position) {
        binding.setVariable(BR.message, message);
        binding.setVariable(BR.position, position);
    }

    private void bindVoiceCallView(ViewDataBinding binding, SingleCallVoiceMessage message, int position) {
        binding.setVariable(BR.message, message);
        binding.setVariable(BR.position, position);
    }

    private void bindCardView(ViewDataBinding binding, SingleCardMessage message, int position) {
        binding.setVariable(BR.message, message);
        binding.setVariable(BR.position, position);
    }

    private void bindGiftView(ViewDataBinding binding, SingleGiftMessage message, int position) {
        binding.setVariable(BR.message, message);
        binding.setVariable(BR.position, position);
    }

    private void bindLocationView(ViewDataBinding binding, SingleLocationMessage message, int position) {
        binding.setVariable(BR.message, message);
        binding.setVariable(BR.position, position);
    }

    private void bindTipsView(ViewDataBinding binding, SingleTipsMessage message, int position) {
        binding.setVariable(BR.message, message);
        binding.setVariable(BR.position, position);
        // Tips, invite-call and notice rows also get baseView.
        binding.setVariable(BR.baseView, baseView);
    }

    private void bindInviteCallView(ViewDataBinding binding, SingleInviteCallMessage message, int position) {
        binding.setVariable(BR.message, message);
        binding.setVariable(BR.position, position);
        binding.setVariable(BR.baseView, baseView);
    }

    private void bindVideoCallView(ViewDataBinding binding, SingleCallVideoMessage message, int position) {
        binding.setVariable(BR.message, message);
        binding.setVariable(BR.position, position);
    }

    private void bindTextView(ViewDataBinding binding, SingleTextMessage message, int position) {
        binding.setVariable(BR.message, message);
        binding.setVariable(BR.position, position);
    }

    private void bindPictureView(ViewDataBinding binding, SinglePictureMessage message, int position) {
        binding.setVariable(BR.message, message);
        binding.setVariable(BR.position, position);
    }

    private void bindHongBaoView(ViewDataBinding binding, SingleHongBaoMessage message, int position) {
        binding.setVariable(BR.message, message);
        binding.setVariable(BR.position, position);
    }

    private void bindNoticeView(ViewDataBinding binding, SingleNoticeMessage message, int position) {
        binding.setVariable(BR.message, message);
        binding.setVariable(BR.position, position);
        // Notice rows are the only rows that get the friend.
        binding.setVariable(BR.friend, friend);
        binding.setVariable(BR.baseView, baseView);
    }

    /**
     * The adapter passed in is always this instance, from onBindView.
     */
    private void bindTransferView(ViewDataBinding binding, SingleTransferMessage message, int position, SingleChatMessageAdapter singleChatMessageAdapter) {
        binding.setVariable(BR.message, message);
        binding.setVariable(BR.position, position);
        // Transfer rows get the adapter at bind time, while picture rows get it once at
        // creation.
        binding.setVariable(BR.adapter, singleChatMessageAdapter);
    }

    private void bindPrivateLive(ViewDataBinding binding, SinglePrivateLiveMessage message, int position) {
        binding.setVariable(BR.message, message);
        binding.setVariable(BR.position, position);
    }

    @Override
    public int getItemViewType(int position) {
        if (mMessages == null) {
            return 0;
        } else {
            LogUtils.debug("hanbo" + position + ":" + mMessages.get(position).msgid + ":--" + mMessages.get(position).sendState);
            // isFromMe alone decides the side, through getViewTypeFrom or getViewTypeTo.
            if (mMessages.get(position).isFromMe()) {// 发送的
                return getViewTypeFrom(mMessages.get(position));
            } else {
                return getViewTypeTo(mMessages.get(position));
            }

        }
    }

    /**
     * View type for my messages; the low two digits stay 0.
     */
    private int getViewTypeFrom(BaseSingleMessage msg) {
        return msg.msgType * 100;
    }

    /**
     * View type for the other side's messages; the low digit is 1, so a type of 5 gives 501.
     */
    private int getViewTypeTo(BaseSingleMessage msg) {
        return msg.msgType * 100 + 1;
    }

    @Override
    public int getItemCount() {
        return mMessages == null ? 0 : mMessages.size();
    }


    /**
     * Appends the whole batch at the end with no duplicate check, no read pass and no notify;
     * addMessage is the path that deduplicates.
     */
    public void addMessages(List<BaseSingleMessage> list) {
        synchronized (mMessages) {
            mMessages.addAll(list);
        }
    }

    /**
     * Inserts at the head, position 0, and drops the new-or-repeat result.
     */
    public void addMessage(BaseSingleMessage message) {
        addMessage(message, 0);
    }

    /**
     * Returns true only when the message was absent and got inserted at index. The index must lie
     * between 0 and the size, or List.add throws IndexOutOfBoundsException. Presence is tested
     * with contains, so it rests on the message class's equals. The RecyclerView is not notified
     * here.
     */
    public boolean addMessage(BaseSingleMessage message, int index) {
        boolean isNewMessage;
        synchronized (mMessages) {
            if (!mMessages.contains(message)) {
                mMessages.add(index, message);
                isNewMessage = true;
                // An incoming message runs a pass that marks my sent messages as read.
                // That loop runs while this lock is held.
                if (!message.isFromMe()) {
                    modifyMessageToRead();
                }
                LogUtils.debug("hanbo:add:" + message.msgid);
            } else {
                isNewMessage = false;
                // A repeat that is already read sets off the same read pass.
                if (message.readState == BaseMessage.READ_STATE_READ) {
                    modifyMessageToRead();
                }
                // For a repeat, its read, send and per-type fields are copied onto the stored
                // entry instead of adding a second copy.
                modifyMessageState(message);
            }
        }
        return isNewMessage;
    }

    /**
     * Called after removals and full refreshes. With 13 rows the height becomes match_parent; with
     * 12 it becomes wrap_content.
     */
    private void setRecyclerLayoutParameter() {
        ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
        // More than 12 rows makes the list match_parent. Fewer rows use wrap_content.
        // Layout params are set only when the height actually changes, which avoids needless
        // relayouts.
        if (getItemCount() > 12) {
            if (lp.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                recyclerView.setLayoutParams(lp);
            }
        } else {
            if (lp.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                recyclerView.setLayoutParams(lp);
            }
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size minus 1, as List.get does.
     */
    public BaseSingleMessage getMessage(int position) {
        return mMessages == null ? null : mMessages.get(position);
    }

    /**
     * Matches through equals via indexOf and returns -1 when the message is absent.
     */
    public int getPositionByMessage(BaseSingleMessage message) {
        return mMessages == null ? -1 : mMessages.indexOf(message);
    }

    /**
     * Runs over every message whatever its isFromMe value. A handled message leaves the succeeded
     * state, so a later pass does not save it again.
     */
    public void modifyMessageToRead() {
        // only sent messages are switched back to the initial send state and marked as read
        for (BaseSingleMessage message : mMessages) {
            // Voice messages whose isReal is false are skipped whatever their send state.
            if (message.msgType == BaseSingleMessage.MSG_TYPE_VOICE && ((SingleVoiceMessage) message).isReal == false) {
            } else {
                // Sending, failed and defriend states, and any other state, are left alone; only
                // the succeeded state moves on.
                if (message.sendState == BaseMessage.SEND_STATUS_SENDING) {

                } else if (message.sendState == BaseMessage.SEND_STATUS_FAILED) {

                } else if (message.sendState == BaseMessage.SEND_STATUS_DEFRIEND) {

                } else if (message.sendState == BaseMessage.SEND_STATUS_SUCCESSED) {
                    message.sendState = BaseMessage.SEND_STATE_INIT;
                    message.readState = BaseMessage.READ_STATE_READ;
                    // Each changed message is saved under the friend's uid, so a pass over n
                    // succeeded messages makes n save calls.
                    ChatMessageManager.getInstance().addOrUpdateMessage(friend.uid, message);
                    LogUtils.debug("hanbo:modifyMessageToRead" + message.msgid);
                }
            }
        }
    }

    /**
     * Copies state from the given message into the stored entry with the same msgid; the given
     * object itself is never inserted. Nothing happens when contains finds no equal message. The
     * casts assume the given message has the same subclass as the stored one.
     */
    public void modifyMessageState(BaseSingleMessage message) {
        if (mMessages.contains(message)) {
            for (BaseSingleMessage msg : mMessages) {
                // Matching here is by msgid string, while the outer check uses equals; the first
                // match ends the loop through the break.
                if (msg.msgid.equals(message.msgid)) {
                    // An incoming defriend state leaves the stored message untouched, including its
                    // read state.
                    if (message.sendState != BaseMessage.SEND_STATUS_DEFRIEND) {
                        // Voice entries take the audio fields and the click flag; call entries
                        // take only the click flag.
                        if (msg.msgType == BaseSingleMessage.MSG_TYPE_VOICE) {
                            ((SingleVoiceMessage) msg).isReal = ((SingleVoiceMessage) message).isReal;
                            ((SingleVoiceMessage) msg).length = ((SingleVoiceMessage) message).length;
                            ((SingleVoiceMessage) msg).voicePath = ((SingleVoiceMessage) message).voicePath;
                            ((SingleVoiceMessage) msg).time = ((SingleVoiceMessage) message).time;
                            ((SingleVoiceMessage) msg).isClick = ((SingleVoiceMessage) message).isClick;
                        }
                        if (msg.msgType == BaseSingleMessage.MSG_TYPE_VIDEO_CALL) {
                            ((SingleCallVideoMessage) msg).isClick = ((SingleCallVideoMessage) message).isClick;
                        }
                        if (msg.msgType == BaseSingleMessage.MSG_TYPE_VOICE_CALL) {
                            ((SingleCallVoiceMessage) msg).isClick = ((SingleCallVoiceMessage) message).isClick;
                        }

                        // readState and sendState are always copied last for any non-defriend update.
                        msg.readState = message.readState;
                        msg.sendState = message.sendState;
                        LogUtils.debug("hanbo:modifyMessageState" + msg.msgid);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Removes the first equal entry and rechecks the list height; the RecyclerView is not notified
     * of the removal here.
     */
    public void removeMessage(BaseSingleMessage message) {
        synchronized (mMessages) {
            if (mMessages.contains(message)) {
                mMessages.remove(message);
                setRecyclerLayoutParameter();
            }
        }
    }

    /**
     * Full refresh followed by the height update, so the 12-row threshold is checked again on each
     * full refresh.
     */
    public void notifyDataSetChanged2() {
        LogUtils.i("notifyDataSetChanged2");
        notifyDataSetChanged();
        LogUtils.debug("hanbonotifyDataSetChanged2");
        setRecyclerLayoutParameter();
    }

    /**
     * Refreshes one row only and leaves the list height as it is.
     */
    public void notifyItemChanged2(int position) {
        LogUtils.i("1notifyItemChanged2:" + position);
        LogUtils.debug("hanbo1notifyItemChanged2");
        notifyItemChanged(position);
    }

    /**
     * Returns the live list, not a copy. Changes made through it skip the checks above, and
     * iterating it should happen while synchronized on it, as Collections.synchronizedList
     * requires.
     */
    public List<BaseSingleMessage> getmMessages() {
        return mMessages;
    }

    /**
     * Sets state on the first hongbao message whose b_id equals id, then refreshes the whole list
     * and its height while still holding the list lock. With no match, nothing is refreshed.
     */
    public void updateHongBaoMessageState(String id, int state) {//更新红包状态
        synchronized (mMessages) {
            for (BaseSingleMessage message : mMessages) {
                if (message instanceof SingleHongBaoMessage) {
                    SingleHongBaoMessage singleHongBaoMessage = (SingleHongBaoMessage) message;
                    if (singleHongBaoMessage.b_id.equals(id)) {
                        singleHongBaoMessage.state = state;
                        LogUtils.debug("红包状态改变了");
                        notifyDataSetChanged2();
                        break;
                    }
                }
            }
        }
    }
}
