/*
 * Shows friend applications received inside a room, each row with an avatar, decoded nickname and
 * reason, an agree button and a swipe-revealed delete button. Row positions are stored in view
 * tags at bind time, and three shared click listeners read them back. Delete removes the entry
 * locally at once and then asks the server to delete it. Agree asks the server to accept and, on
 * success, marks the row as added and stores the friend locally. Tapping an already added row
 * hands a RecentChat to the registered callback. The isAnchor flag only chooses which analytics
 * event names are sent.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixtevo.utils.URLEncodeUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.ui.widget.HFRecyclerView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.net.RespFriendApplyList;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

/**
 * 房间内通知
 */
public class RoomBeenAddedAdapter extends BaseRecyclerAdapter<RespFriendApplyList.DataEntity> {

    /**
     * The swipe-revealed right view's width is set on this list, and the delete listener hides it
     * here.
     */
    private HFRecyclerView  mHfRecyclerView;
    private View            container_been_added;
    private View            container_empty;

    private boolean         mIsAnchor;

    public RoomBeenAddedAdapter(Context context, HFRecyclerView hfRecyclerView, View container_been_added, View container_empty, boolean isAnchor) {
        super(context);
        mHfRecyclerView = hfRecyclerView;
        this.container_been_added = container_been_added;
        this.container_empty = container_empty;
        mIsAnchor = isAnchor;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so the layout id also serves as the single view type.
        return R.layout.view_room_my_msg_been_added_item;
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder, int viewType) {
        // The first holder created sets the delete button width on the list, and only when no
        // width has been set yet.
        if (mHfRecyclerView.getRightViewWidth() == 0) {
            mHfRecyclerView.setRightViewWidth(ResourceUtils.getDimensionPixelSize(R.dimen.room_my_message_dialog_item_delete_btn_width));
        }
        if (holder.get(R.id.tv_del) != null) {
            // Listeners are attached once per holder rather than on every bind; they find their
            // row through the position tags set in onBindViewHolder.
            holder.get(R.id.tv_del).setOnClickListener(mInnerOnRightViewClickListener);
        }
        if (holder.get(R.id.btn_agree) != null) {
            holder.get(R.id.btn_agree).setOnClickListener(mAgreeFriendApplyListener);
        }
        holder.itemView.setOnClickListener(mAgreedItemListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, RespFriendApplyList.DataEntity item, int position) {
        holder.get(R.id.tv_del).setTag(position);
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(item.face), (YzImageView) holder.get(R.id.yiv_friend_avatar));
        YzTextView ytv_friend_nickname = (YzTextView) holder.get(R.id.ytv_friend_nickname);// 昵称
        ytv_friend_nickname.setText(URLEncodeUtils.decodeURL(item.nickname));
        YzTextView ytv_friend_msg = (YzTextView) holder.get(R.id.ytv_friend_msg);// 消息
        ytv_friend_msg.setText(URLEncodeUtils.decodeURL(item.reason));
        YzTextView btn_agree = (YzTextView) holder.get(R.id.btn_agree);// 同意
        // State 1 is a pending application with a clickable agree button. The explicit
        // setClickable(true) is needed because the success path disables the button on a view that
        // may later be recycled. Any other state shows the added label and clears the button's
        // tag, so the agree listener ignores taps on it.
        if (item.state == 1) {
            btn_agree.setBackgroundResource(R.drawable.shape_enable_login_bg);
            btn_agree.setTextColor(ResourceUtils.getColor(R.color.white));
            btn_agree.setText(R.string.agree);
            btn_agree.setTag(position);
            btn_agree.setClickable(true);
        } else {
            btn_agree.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
            btn_agree.setTextColor(ResourceUtils.getColor(R.color.black12));
            btn_agree.setText(R.string.added);
            btn_agree.setTag(null);
        }
        // This tag lets mAgreedItemListener find the row; that listener acts only when the row's
        // state is 2.
        holder.itemView.setTag(position);
    }

    private View.OnClickListener mInnerOnRightViewClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            mHfRecyclerView.hideRightWithoutScroll();
            // The tag holds the bind-time position, so the entry is looked up before it is
            // removed.
            int position = (int) v.getTag();
            RespFriendApplyList.DataEntity bean = mData.get(position);
            TalkingDataHelper.getINSTANCE().onEvent(mContext, mIsAnchor ? "stream_message_newfriends_delete" : "room_message_newfriends_delete", String.valueOf(bean.uid));
            // The row disappears before the server answers; a failed request only shows a toast or
            // a network error and does not restore the entry.
            mData.remove(position);
            notifyDataSetChanged();
            HttpUtils.requestFriendApplyListDeleteItem(String.valueOf(bean.uid)).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    if (!baseBean.httpRequestSuccess()) {
                        baseBean.toastDetail();
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    YzToastUtils.showNetWorkError();
                }
            });
            // This check runs right after the local removal, not in the request callback. When the
            // list is empty, the added-list container is hidden and the empty view is shown at
            // once.
            if (mData.isEmpty()) {
                if (container_been_added != null) {
                    container_been_added.setVisibility(View.GONE);
                }
                if (null != container_empty) {
                    container_empty.setVisibility(View.VISIBLE);
                }
            }
        }
    };
    // 同意好友申请
    private View.OnClickListener mAgreeFriendApplyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A null tag means the row is already added, so no request is sent.
            if (v.getTag() != null) {
                int position = (int) v.getTag();
                RespFriendApplyList.DataEntity item = getItem(position);
                TalkingDataHelper.getINSTANCE().onEvent(mContext, mIsAnchor ? "stream_message_newfriends_agree" : "room_message_newfriends_agree", String.valueOf(item.uid));
                HttpUtils.handleRequestOfAddFriend("" + item.uid, "1", "", "4").subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.httpRequestSuccess()) {
                            // The tapped view is restyled in place to match the non-pending branch
                            // of onBindViewHolder. Setting item.state to 2 makes later binds and
                            // row taps treat it as added.
                            if (v instanceof TextView) {
                                TextView tv = (TextView) v;
                                tv.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
                                tv.setTextColor(ResourceUtils.getColor(R.color.black12));
                                tv.setText(R.string.added);
                                v.setTag(null);
                                v.setClickable(false);
                                item.state = 2;
                            }
                            // The local friend record is built from the application entry, with
                            // the nickname decoded the same way it is displayed.
                            Friend request = new Friend.Builder().setSetId("4").setFaceImg(item.face).setUid("" + item.uid).setLev(item.lev).setLevel(item.level).setNickName(URLEncodeUtils.decodeURL(item.nickname)).setSex(item.sex).setAge(item.age)
                                    .setConstellation(item.constellation).build();
                            FriendManager.getInstance().addFriend(request);
                        } else {
                            baseBean.toastDetail();
                        }
                    }
                });
            }
        }
    };

    private View.OnClickListener mAgreedItemListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() != null) {
                int position = (int) v.getTag();
                RespFriendApplyList.DataEntity item = getItem(position);
                // Only rows in state 2 open a chat; pending rows, or a missing callback, do
                // nothing. The nickname is passed on as received, without decoding.
                if (item != null && item.state == 2 && mAgreedItemClickCallback != null) {
                    RecentChat recentChat = new RecentChat();
                    recentChat.targetId = String.valueOf(item.uid);
                    recentChat.title = item.nickname;
                    mAgreedItemClickCallback.agreedItemClick(recentChat);
                }
            }
        }
    };

    /**
     * Optional receiver for taps on added rows, set through setItemCallback.
     */
    private AgreedItemClickCallback mAgreedItemClickCallback;

    public void setItemCallback(AgreedItemClickCallback callback) {
        mAgreedItemClickCallback = callback;
    }

    public interface AgreedItemClickCallback {
        void agreedItemClick(RecentChat recentChat);
    }

}
