/*
 * Shows the recent-chat list. Each row is either a one-to-one chat (chatType 0) or a
 * friend-application entry (chatType 10), with a swipe-revealed delete button and an agree button.
 * The click listeners are created once per adapter and attached in onCreateViewHolder. Each row's
 * data reaches them through view tags set in onBindViewHolder: the delete button carries the
 * position and the row view carries its RecentChat. Deleting, clearing unread counts and agreeing
 * to a friend request change the in-memory list or views directly, then hand off to callbacks,
 * RecentChatManager or HttpUtils.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.ui.widget.HFRecyclerView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.helper.UnreadMarkHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.UiTool;

import io.github.rockerhieu.emojicon.EmojiconTextView;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 聊天界面聊天条目的Adapter
 *
 */
public class RoomMyMessageAdapter extends RecyclerView.Adapter<RoomMyMessageAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference from setRecentChatList. Deletion removes entries from it in place, and
     * unread clearing edits its elements.
     */
    private List<RecentChat> mRecentChatList;
    private HFRecyclerView mHfRecyclerView;
    private OnDeleteItemClickListener mOnDeleteClickListener;
    private OnSingleChatItemListener mOnSingleChatItemListener;

    public RoomMyMessageAdapter(Context context, HFRecyclerView hfRecyclerView) {
        mContext = context;
        mHfRecyclerView = hfRecyclerView;
    }

    /**
     * Every row uses this one layout, so the id serves both as the inflation resource in
     * onCreateViewHolder and as the only case in onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.view_room_my_msg_recent_chat;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The width of the revealed delete area is set from the delete-button dimension, and only
        // while it is still 0, so it is set once.
        if (mHfRecyclerView.getRightViewWidth() == 0) {
            mHfRecyclerView.setRightViewWidth(ResourceUtils.getDimensionPixelSize(R.dimen.room_my_message_dialog_item_delete_btn_width));
        }
        ViewHolder holder = new ViewHolder(View.inflate(mContext, viewType, null));
        // The listeners are shared instances, so per-row data must come from view tags. The null
        // checks let a layout leave out the delete or agree button.
        if (holder.get(R.id.tv_del) != null) {
            holder.get(R.id.tv_del).setOnClickListener(mInnerOnRightViewClickListener);
        }
        if (holder.get(R.id.btn_agree) != null) {
            holder.get(R.id.btn_agree).setOnClickListener(mAgreeFriendApplyListener);
        }
        if (viewType == R.layout.view_room_my_msg_recent_chat) {
            /** 单聊列表,单聊监听 */
            holder.itemView.setOnClickListener(mSingleChatClickListener);
        }
        return holder;
    }

    /**
     * Holder that caches findViewById results by id, so repeated binds do not search the view tree
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private SparseArray<View> viewMap = new SparseArray<View>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Checks the cache first and falls back to findViewById. Only hits are cached, so an id
         * missing from the layout is searched again on every call and returns null. The cast to T
         * is unchecked, so asking for the wrong view type throws ClassCastException where the
         * result is assigned.
         */
        @SuppressWarnings("unchecked")
        public <T extends View> T get(int id) {
            View viewById = viewMap.get(id);
            if (viewById == null) {
                viewById = itemView.findViewById(id);
                if (viewById != null) {
                    viewMap.put(id, viewById);
                } else {
                    viewById = null;
                }
            }
            return (T) viewById;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case R.layout.view_room_my_msg_recent_chat:
                // The delete button's tag holds the adapter position, which the delete handler
                // reads back. The full refresh after each delete keeps these tags in step with the
                // list.
                holder.get(R.id.tv_del).setTag(position);
                //最近联系人
                RecentChat chat = mRecentChatList.get(position);
                // The row's tag holds the RecentChat, so the row click handler can act on it
                // without a position lookup. Only chatType 0 and 10 fill the views; any other type
                // gets just these two tags.
                holder.itemView.setTag(chat);
                if (chat.chatType == 0) {
                    ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(chat.face), holder.<YzImageView>get(R.id.yiv_friend_avatar));
                    YzTextView ytv_friend_nickname = holder.get(R.id.ytv_friend_nickname);
                    ytv_friend_nickname.setText(chat.title);
                    EmojiconTextView ytv_friend_msg = holder.get(R.id.ytv_friend_msg);
                    // A saved draft replaces the last message. The draft resource string is
                    // prepended, and that prefix is passed with Color.RED to
                    // StringUtils.processColor.
                    if (StringUtils.isNotEmpty(chat.draft)) {
                        String draftPre = ResourceUtils.getString(R.string.draft);
                        String draft = chat.draft;
                        draft = draftPre + draft;
                        ytv_friend_msg.setText(StringUtils.processColor(draft, Color.RED, draftPre));
                    } else {
                        ytv_friend_msg.setText(chat.content);
                    }
                    YzTextView ytv_last_msg_time = holder.get(R.id.ytv_last_msg_time);
                    // A time of 0 or less clears the field explicitly, so a recycled row never
                    // shows another chat's time.
                    if (chat.time > 0) {
                        ytv_last_msg_time.setText(DateUtils.formatDateTime3(chat.time));
                    } else {
                        ytv_last_msg_time.setText("");
                    }
                    YzTextView ytv_unread_msg_num = holder.get(R.id.ytv_unread_msg_num);
                    if (chat.unreadCount > 0) {
                        ytv_unread_msg_num.setText(String.valueOf(chat.unreadCount));
                        ytv_unread_msg_num.setVisibility(View.VISIBLE);
                    } else {
                        ytv_unread_msg_num.setVisibility(View.GONE);
                    }
                } else if (chat.chatType == 10) {
                    ((YzImageView) holder.get(R.id.yiv_friend_avatar)).setImageResource(R.mipmap.icon_friend_apply_face);
                    ((YzTextView) holder.get(R.id.ytv_friend_nickname)).setText(R.string.friend_application);
                    // Friend-application rows use a fixed icon and title. The message text, time
                    // and unread badge follow the same rules as chatType 0.
                    EmojiconTextView ytv_friend_msg = holder.get(R.id.ytv_friend_msg);
                    ytv_friend_msg.setText(chat.content);
                    YzTextView ytv_last_msg_time = holder.get(R.id.ytv_last_msg_time);
                    if (chat.time > 0) {
                        ytv_last_msg_time.setText(DateUtils.formatDateTime3(chat.time));
                    } else {
                        ytv_last_msg_time.setText("");
                    }
                    YzTextView ytv_unread_msg_num = holder.get(R.id.ytv_unread_msg_num);
                    if (chat.unreadCount > 0) {
                        ytv_unread_msg_num.setText(String.valueOf(chat.unreadCount));
                        ytv_unread_msg_num.setVisibility(View.VISIBLE);
                    } else {
                        ytv_unread_msg_num.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return getRecentChatNum();
    }

    /**
     * Null-safe size: a list that was never set, or was set to null, counts as empty.
     */
    private int getRecentChatNum() {
        return mRecentChatList == null ? 0 : mRecentChatList.size();
    }

    public void setRecentChatList(List<RecentChat> list) {
        this.mRecentChatList = list;
    }

    public interface OnDeleteItemClickListener {
        void onItemClick(RecentChat recentChat);
    }

    /**
     * 删除条目数据的回调
     */
    public void setOnDeleteClickListener(OnDeleteItemClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }

    /**
     * Delete handler: collapses the revealed area, removes the tagged entry, passes the removed
     * entry to the callback, then rebinds every row. Example: with chats [a, b, c], tapping b's
     * button (tag 1) leaves [a, c], and the refresh rebinds c with tag 1.
     */
    private View.OnClickListener mInnerOnRightViewClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            mHfRecyclerView.hideRightWithoutScroll();
            int position = (int) v.getTag();
            final int chatNum = getRecentChatNum();
            // A tag pointing past the end of the current list is ignored.
            if (position < chatNum) {
                final RecentChat deleteChat = mRecentChatList.get(position);
                mRecentChatList.remove(position);
                if (mOnDeleteClickListener != null) {
                    mOnDeleteClickListener.onItemClick(deleteChat);
                }
                notifyDataSetChanged();
            }
        }
    };
    /**
     * Agree handler. It expects the button's tag to be an Integer uid, and any other tag fails the
     * cast. It sends the add-friend request with the uid as a string. On success it restyles the
     * clicked view as an "added" label; on a failed response toastDetail shows that response's
     * message.
     */
    private View.OnClickListener mAgreeFriendApplyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int uid = (int) v.getTag();
            HttpUtils.handleRequestOfAddFriend(uid + "", "1", "", "4").subscribeHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                @Override
                public void onSuccess(BaseBean t) {
                    if (t.httpRequestSuccess()) {
                        if (v instanceof TextView) {
                            TextView tv = (TextView) v;
                            tv.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
                            tv.setTextColor(ResourceUtils.getColor(R.color.black12));
                            tv.setText(R.string.added);
                        }
                    } else {
                        t.toastDetail();
                    }
                }
            });
        }
    };
    /**
     * 忽略所有未读数据
     */
    public void ignoreAllUnread() {
        // Clears unread state for both chat types in storage, plus the friend_application mark, on
        // an io thread. Then, on the main thread, it zeroes every in-memory unreadCount and
        // refreshes, but only if at least one of the two cleanUnread calls returned true.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                boolean cleanSingleChat = RecentChatManager.getInstance().cleanUnread(0);
                boolean cleanBeenAdded = RecentChatManager.getInstance().cleanUnread(10);
                UnreadMarkHelper.getInstance().clearUnread("friend_application");
                subscriber.onNext(cleanSingleChat || cleanBeenAdded);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Errors are dropped, leaving the in-memory counts and views as they were.
                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onNext(Boolean hasBeenCleaned) {
                        if (hasBeenCleaned) {
                            final int chatNum = getRecentChatNum();
                            if (getRecentChatNum() > 0) {
                                for (int i = 0; i < chatNum; i++) {
                                    RecentChat chat = mRecentChatList.get(i);
                                    if (chat.unreadCount > 0) {
                                        chat.unreadCount = 0;
                                    }
                                }
                            }
                            notifyDataSetChanged();
                        }
                    }
                });

    }

    /**
     * Row click: if the chat has unread messages, it hides the tapped row's badge at once and
     * zeroes the count in memory. It clears the count in storage by targetId for chatType 0, or
     * for all type-10 entries for chatType 10. The listener is called whether or not anything was
     * unread.
     */
    private View.OnClickListener mSingleChatClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecentChat recentChat = (RecentChat) v.getTag();
            if (recentChat.unreadCount > 0) {
                v.findViewById(R.id.ytv_unread_msg_num).setVisibility(View.GONE);
                recentChat.unreadCount = 0;
                if (recentChat.chatType == 0) {
                    RecentChatManager.getInstance().cleanUnread(recentChat.targetId, 0);
                } else if (recentChat.chatType == 10) {
                    RecentChatManager.getInstance().cleanUnread(10);
                }
            }
            if (mOnSingleChatItemListener != null) {
                mOnSingleChatItemListener.onChatItemClick(v, recentChat);
            }
        }
    };

    public void setOnSingleChatItemListener(OnSingleChatItemListener onSingleChatItemListener) {
        mOnSingleChatItemListener = onSingleChatItemListener;
    }

    public interface OnSingleChatItemListener {
        void onChatItemClick(View view, RecentChat chatInfo);
    }
}
