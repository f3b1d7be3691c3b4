/*
 * Binds a list of single-chat messages to data-binding rows. getItemViewType packs each message's
 * type and direction into one int: the type times 100, plus 1 when the message is not from me.
 * getItemLayoutId unpacks that int to choose a layout, onViewBindingCreated sets per-layout
 * variables, and onBindView casts the message by its msgType and sets message and position. The
 * message list is a synchronized list, and its compound updates lock on it; adding messages does
 * not notify, while a hong bao state change does.
 */
package com.ixnetor.community.ui.biz.chat.adapter;

import android.databinding.ViewDataBinding;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.BR;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleNoticeMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KefuMessageAdapter extends BaseBindingAdapter {

    /**
     * Single messages are inserted at index 0 by addMessage and batches are appended by
     * addMessages; rows read from this list by position.
     */
    private List<BaseSingleMessage> mMessages = Collections.synchronizedList(new ArrayList<>());
    private KefuMessageAdapterViewModel viewModel;

    private Friend friend;
    private BaseView baseView;

    public KefuMessageAdapter(BaseView baseView, Friend friend) {
        this.friend = friend;
        this.baseView = baseView;
        viewModel = new KefuMessageAdapterViewModel(baseView);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        int layoutId = R.layout.item_singlechat_message_kefu_text_to;
        // Example: a picture message from me has view type PICTURE*100, so first is PICTURE and
        // remainder 0 picks the picture "from" layout. The same message not from me has remainder
        // 1 and picks picture "to". Types matched by neither switch fall back to the default text
        // "to" layout.
        int first = viewType / 100;
        // Notice messages use one layout regardless of direction.
        if (first == BaseSingleMessage.MSG_TYPE_NOTIFY) {
            layoutId = R.layout.item_singlechat_message_black;
        } else if ((viewType % 100) == 0) {
            switch (first) {
                case BaseSingleMessage.MSG_TYPE_PRIVATE_LIVE:
                    layoutId = R.layout.item_singlechat_message_private_live_from;

                    break;
                case BaseSingleMessage.MSG_TYPE_TEXT:
                    layoutId = R.layout.item_singlechat_message_kefu_text_from;
                    break;
                case BaseSingleMessage.MSG_TYPE_PICTURE:
                    layoutId = R.layout.item_singlechat_message_kefu_picture_from;
                    break;
                case BaseSingleMessage.MSG_TYPE_HONG_BAO:
                    layoutId = R.layout.item_singlechat_message_hongbao_from;
                    break;
            }
        } else {
            switch (first) {
                case BaseSingleMessage.MSG_TYPE_PRIVATE_LIVE:
                    layoutId = R.layout.item_singlechat_message_private_live_to;
                    break;
                // Text messages with remainder 1 keep the default text "to" layout set above.
                case BaseSingleMessage.MSG_TYPE_TEXT:

                    break;
                case BaseSingleMessage.MSG_TYPE_PICTURE:
                    layoutId = R.layout.item_singlechat_message_kefu_picture_to;
                    break;
                case BaseSingleMessage.MSG_TYPE_HONG_BAO:
                    layoutId = R.layout.item_singlechat_message_hongbao_to;
                    break;
            }
        }
        return layoutId;
    }

    @Override
    public void onViewBindingCreated(ViewDataBinding dataBinding, int viewType) {
        // Every row gets the shared view model.
        dataBinding.setVariable(BR.viewModel, viewModel);
        // Picture layouts additionally receive the adapter itself; no other type gets it.
        switch (viewType / 100) {
            case BaseSingleMessage.MSG_TYPE_PICTURE:
                dataBinding.setVariable(BR.adapter, this);
                break;
        }
    }

    @Override
    public void onBindView(ViewDataBinding viewDataBinding, int position) {
        BaseSingleMessage message = mMessages.get(position);
        // Dispatches on msgType rather than on the view type, and the casts assume each msgType is
        // carried by its matching subclass. A type outside these five binds nothing.
        switch (message.msgType) {
            case BaseSingleMessage.MSG_TYPE_TEXT:
                bindTextView(viewDataBinding, (SingleTextMessage) message, position);
                break;
            case BaseSingleMessage.MSG_TYPE_PICTURE:
                bindPictureView(viewDataBinding, (SinglePictureMessage) message, position);
                break;
            case BaseSingleMessage.MSG_TYPE_HONG_BAO:
                bindHongBaoView(viewDataBinding, (SingleHongBaoMessage) message, position);
                break;
            case BaseSingleMessage.MSG_TYPE_NOTIFY:
                bindNoticeView(viewDataBinding, (SingleNoticeMessage) message, position);
                break;
            case BaseSingleMessage.MSG_TYPE_PRIVATE_LIVE:
                bindPrivateLive(viewDataBinding, (SinglePrivateLiveMessage) message, position);
                break;
        }
    }

    private void bindTextView(ViewDataBinding viewDataBinding, SingleTextMessage singleChatMessage, int position) {
        viewDataBinding.setVariable(BR.message, singleChatMessage);
        viewDataBinding.setVariable(BR.position, position);
    }

    private void bindPictureView(ViewDataBinding viewDataBinding, SinglePictureMessage singleChatMessage, int position) {
        viewDataBinding.setVariable(BR.message, singleChatMessage);
        viewDataBinding.setVariable(BR.position, position);
    }

    private void bindHongBaoView(ViewDataBinding viewDataBinding, SingleHongBaoMessage singleChatMessage, int position) {
        viewDataBinding.setVariable(BR.message, singleChatMessage);
        viewDataBinding.setVariable(BR.position, position);
    }

    private void bindNoticeView(ViewDataBinding viewDataBinding, SingleNoticeMessage singleChatMessage, int position) {
        viewDataBinding.setVariable(BR.message, singleChatMessage);
        viewDataBinding.setVariable(BR.position, position);
        // Only notice rows also receive the friend and baseView given to the constructor.
        viewDataBinding.setVariable(BR.friend, friend);
        viewDataBinding.setVariable(BR.baseView, baseView);
    }

    private void bindPrivateLive(ViewDataBinding viewDataBinding, SinglePrivateLiveMessage message, int position) {
        viewDataBinding.setVariable(BR.message, message);
        viewDataBinding.setVariable(BR.position, position);
    }

    @Override
    public int getItemViewType(int position) {
        // isFromMe maps to the remainder-0 ("from") view type, and anything else maps to remainder
        // 1.
        return mMessages == null ? 0 : mMessages.get(position).isFromMe() ? getViewTypeFrom(mMessages.get(position)) : getViewTypeTo(mMessages.get(position));
    }

    public void addMessages(List<BaseSingleMessage> messages) {
        // Appended at the end with no duplicate check, and the adapter is not notified here.
        synchronized (mMessages) {
            mMessages.addAll(messages);
        }
    }

    public void addMessage(BaseSingleMessage message) {
        // The lock makes contains and add one atomic step. contains compares by equals, so a
        // message equal to one already present is dropped.
        synchronized (mMessages) {
            if (!mMessages.contains(message)) {
                // Inserted at the front, which shifts every existing position by one; no notify is
                // sent here.
                mMessages.add(0, message);
            }
        }
    }

    public void updateHongBaoMessageState(String bId, int state) {
        synchronized (mMessages) {
            for (BaseSingleMessage message : mMessages) {
                if (message instanceof SingleHongBaoMessage) {
                    SingleHongBaoMessage m = (SingleHongBaoMessage) message;
                    // Only the first hong bao with a matching b_id is updated, then the loop
                    // stops. b_id must be non-null for every hong bao checked before the match.
                    // notifyDataSetChanged runs while the list lock is held.
                    if (m.b_id.equals(bId)) {
                        m.state = state;
                        LogUtils.debug("红包状态改变了");
                        notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    private int getViewTypeFrom(BaseSingleMessage message) {
        return message.msgType * 100;
    }

    private int getViewTypeTo(BaseSingleMessage message) {
        // The +1 keeps "to" types distinct from "from" types, and getItemLayoutId tells them apart
        // with viewType % 100.
        return message.msgType * 100 + 1;
    }

    @Override
    public int getItemCount() {
        return mMessages == null ? 0 : mMessages.size();
    }
}
