/*
 * Binds recent chats into swipeable rows that show a title, preview text, time and unread badge.
 * The avatar depends on chatType: type 0 loads the face image and can add a red draft prefix and a
 * send-state icon parsed from the row's JSON; types 10, 14, 20 and 22 use fixed icons; type 21
 * uses either the customer icon or the face image. Taps on the content and on the delete button
 * are forwarded, with the bound position, to two listener interfaces, and a delete also resets the
 * swipe menu.
 */
package com.ixnetor.community.ui.biz.friend.adapter;

import android.content.Context;
import android.view.View;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.biz.im.BaseMessage;
import com.ixnetor.community.ui.widget.BottomBarView;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzBusinessUtils;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 私聊Adapter
 */
public class ZhaixinAdapter extends BaseRecyclerAdapter<RecentChat> {

    private OnItemChildClickListener onItemChildClickListener;
    private onDeleteItemClickListener mOnDeleteClickListener;

    public ZhaixinAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.item_zhaixin_view;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, RecentChat recentChat, final int position) {
        YzImageView ivHead = (YzImageView) holder.get(R.id.head_view);
        YzTextView tvTitle = (YzTextView) holder.get(R.id.tv_title);
        BottomBarView tvUnread = (BottomBarView) holder.get(R.id.tv_unread);
        YzTextView tvTime = (YzTextView) holder.get(R.id.tv_time);
        YzImageView yzivSingleChatSendState = (YzImageView) holder.get(R.id.yziv_single_chat_sendState);
        YzImageView ybHongbaoNoDisturb = (YzImageView) holder.get(R.id.yziv_yb_hongbao_no_disturb);

        EmojiconTextView tvSubtitle = (EmojiconTextView) holder.get(R.id.tv_subtitle);
        // Listeners are set again on every bind and capture that bind's position; with no listener
        // set, the tap does nothing.
        holder.get(R.id.content).setOnClickListener(v -> {
            if (onItemChildClickListener != null) {
                onItemChildClickListener.onItemClick(v, position);
            }
        });

        // The swipe menu is reset only when a delete listener is set; otherwise the menu stays as
        // it is.
        holder.get(R.id.tv_del).setOnClickListener(v -> {
            if (mOnDeleteClickListener != null) {
                mOnDeleteClickListener.onItemClick(v, position);
                EasySwipeMenuLayout easySwipeMenuLayout1 = (EasySwipeMenuLayout) holder.get(R.id.es);
                easySwipeMenuLayout1.resetStatus();
            }
        });



        // The plain content is set first, and a draft for chat type 0 overwrites it below.
        tvSubtitle.setText(recentChat.content);
        tvTitle.setText(StringUtils.getNotNullString(recentChat.title));
        // Both status icons are hidden up front so a recycled row keeps no icon from its previous
        // chat; only the send-state icon can be shown again below.
        yzivSingleChatSendState.setVisibility(View.GONE);
        ybHongbaoNoDisturb.setVisibility(View.GONE);
        EasySwipeMenuLayout easySwipeMenuLayout = (EasySwipeMenuLayout) holder.get(R.id.es);
        // Rows for which isCustomerUid holds cannot be swiped left, while all other rows can.
        if (YzBusinessUtils.isCustomerUid(recentChat.targetId)) {
            easySwipeMenuLayout.setCanLeftSwipe(false);
        } else {
            easySwipeMenuLayout.setCanLeftSwipe(true);
        }
        switch (recentChat.chatType){
            case 0:
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(recentChat.face), ivHead);
                if (StringUtils.isNotEmpty(recentChat.draft)) {
                    String draftPre = YzApplication.context.getString(R.string.draft);
                    String draft = draftPre + recentChat.draft;
                    // With the draft "hi", for example, the subtitle becomes the draft label
                    // followed by "hi", and only the label is coloured 0xFFFF0000, which is opaque
                    // red.
                    tvSubtitle.setText(StringUtils.processColor(draft, 0xFFFF0000, new String[]{draftPre}));
                }
                //聊天列表的状态
                try {
                    // A failed send shows the resend icon and a send in progress the sending icon; a
                    // missing key throws JSONException, which is logged and leaves the icon hidden.
                    if (StringUtils.isNotEmpty(recentChat.json)) {
                        JSONObject jsonObject = new JSONObject(recentChat.json);
                        int sendState = jsonObject.getInt("sendState");
                        if (sendState == BaseMessage.SEND_STATUS_FAILED) {
                            yzivSingleChatSendState.setVisibility(View.VISIBLE);
                            yzivSingleChatSendState.setImageResource(R.mipmap.icon_picture_resend);
                        } else if (sendState == BaseMessage.SEND_STATUS_SENDING) {
                            yzivSingleChatSendState.setVisibility(View.VISIBLE);
                            yzivSingleChatSendState.setImageResource(R.mipmap.icon_single_chat_message_sending);
                        }
                        else {
                            // Any other send state clears the image as well as hiding the view.
                            yzivSingleChatSendState.setImageResource(0);
                            yzivSingleChatSendState.setVisibility(View.GONE);
                        }
                        LogUtils.i("sendState：" + sendState);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case 10:
                ivHead.setImageResource(R.mipmap.icon_friend_apply_face);
                // A friend-application row falls back to the fixed title only when the chat has no
                // title.
                if (StringUtils.isEmpty(recentChat.title))
                    tvTitle.setText(ResourceUtils.getString(R.string.friend_application));
                break;
            case 14:
                ivHead.setImageResource(R.mipmap.icon_sys_msg);
                break;
            case 20:
                ivHead.setImageResource(R.mipmap.icon_sys_notify);
                break;
            case 21:
                // Type 21 uses the same customer check as the swipe rule: a customer row gets the
                // fixed icon, and any other row loads its face image.
                if (YzBusinessUtils.isCustomerUid(recentChat.targetId)) {
                    ivHead.setImageResource(R.mipmap.icon_my_customer);
                } else {
                    ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(recentChat.face), ivHead);
                }
                break;
            case 22:
                ivHead.setImageResource(R.mipmap.icon_single_live_call_record);
                break;
            default:
                break;
        }
        // A negative time hides the time label, but the formatted text is written in either case.
        tvTime.setVisibility(recentChat.time < 0 ? View.GONE : View.VISIBLE);
        tvTime.setText(DateUtils.formatDateTime3(recentChat.time));
        // A count of 0 or below hides the badge; a positive count shows it with that number.
        if (recentChat.unreadCount > 0) {
            tvUnread.setVisibility(View.VISIBLE);
            tvUnread.showMessage(recentChat.unreadCount);
        } else {
            tvUnread.setVisibility(View.GONE);
        }
    }


    public void setOnDeleteClickListener(onDeleteItemClickListener listener) {
        mOnDeleteClickListener = listener;
    }


    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }


    /**
     * Receives the tapped view and the position captured when the row was last bound.
     */
    public interface OnItemChildClickListener {
        void onItemClick(View view, int postion);
    }

    /**
     * Receives the delete view and the bound position; the swipe menu is reset after this call
     * returns.
     */
    public interface onDeleteItemClickListener {
        void onItemClick(View view, int postion);
    }
}
