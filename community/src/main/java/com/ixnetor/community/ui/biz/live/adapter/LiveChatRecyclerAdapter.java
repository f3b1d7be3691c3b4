/*
 * Feeds a live room's chat list: chats, enter notices, tips, hongbao notices, suggested chat lines
 * and share-success messages are each wrapped in a BaseLiveChatMsg with a numeric type and shown
 * through four view types. Remote messages wait in tempList and are flushed into data at most
 * about once per second, either at once or through noticeRunnable on the shared application
 * handler. Local messages go straight into data. Before any add, a trailing enter notice from a
 * user of level 0 or below is overwritten in place. Rows are trimmed once data passes
 * LIST_CACHE_SIZE, reset() clears all per-room state, and row clicks call back into the presenter.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.util.ClickUtil;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.im.room.EnterRoomResult;
import com.ixnetor.community.entity.im.room.PushHongbaoAvailable;
import com.ixnetor.community.entity.im.room.PushSomeoneEnterRoom;
import com.ixnetor.community.entity.im.room.ViewerLiveChatMessage;
import com.ixnetor.community.entity.im.room.msg.BaseLiveChatMsg;
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage;
import com.ixnetor.community.entity.im.room.msg.TipsMsg;
import com.ixnetor.community.helper.TalkingDataHelper;
import com.ixnetor.community.lib_level_util.entity.LiveChatHotData;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.ui.widget.YzRecyclerView;
import com.ixnetor.community.ui.widget.diamondhongbao.HongbaoIndicateView;

import java.util.ArrayList;
import java.util.List;

public class LiveChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Counts share-success messages added since the last reset; addShareSuccessMsg stops adding
     * once it holds six.
     */
    private List<BaseLiveChatMsg> shareMessage = new ArrayList<>();
    /**
     * Rows currently shown: adapter position i is data.get(i), so every change here must be
     * followed by a matching notify call.
     */
    private List<BaseLiveChatMsg> data = new ArrayList<>();
    BaseLiveContract.BaseLivePresent present;
    private YzRecyclerView recyclerView;
    /**
     * Until this is set, every name-card click handler in onBindViewHolder returns without doing
     * anything.
     */
    private EnterRoomResult mEnterRoomResult;
    private int roomId = -1;
    /**
     * Remote messages waiting for the next flush; they are not shown yet and getItemCount does not
     * count them.
     */
    private List<BaseLiveChatMsg> tempList = new ArrayList<>();
    private int mPadding = DensityUtil.dip2px(YzApplication.context, 9);


    /**
     * Time in milliseconds of the last flush into data; addMsg compares against it to decide
     * whether to flush now or later.
     */
    private long lastAddTime = 0;
    private boolean anchorMode;
    /**
     * Once data holds more than this many rows, refreshListView drops the oldest rows before
     * appending a batch.
     */
    private final int LIST_CACHE_SIZE = 500;

    public LiveChatRecyclerAdapter(BaseLiveContract.BaseLivePresent present, YzRecyclerView
            recyclerView) {
        this.present = present;
        this.recyclerView = recyclerView;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types map as 0 plain text row, 1 hongbao indicator built in code, 2 suggested chat
        // line, 3 share success; getItemViewType only returns these four.
        View view = null;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(present.getContext()).inflate(R.layout
                        .item_live_chat, parent, false);
                TextView chat_text = view.findViewById(R.id.chat_text);
                // setTextDirection exists only from API 17; forcing left-to-right keeps chat lines
                // laid out the same under any locale.
                if (Build.VERSION.SDK_INT >= 17) {
                    chat_text.setTextDirection(View.TEXT_DIRECTION_LTR);
                }
                break;
            case 1:
                view = new HongbaoIndicateView(present.getContext());
                break;
            case 2:
                view = LayoutInflater.from(present.getContext()).inflate(R.layout
                        .item_live_chat_link, parent, false);
                break;
            case 3:
                view = LayoutInflater.from(present.getContext()).inflate(R.layout
                        .item_live_chat_share_success, parent, false);
                TextView shareSuccess = view.findViewById(R.id.chat_text);
                if (Build.VERSION.SDK_INT >= 17) {
                    shareSuccess.setTextDirection(View.TEXT_DIRECTION_LTR);
                }
                break;
        }
        return new MyViewHolder(view);
    }

    /**
     * Tips use message type 3 and are drawn in the plain text row by the inner switch of
     * onBindViewHolder.
     */
    public void addTipsNotice(TipsMsg tipsMsg, boolean isLocalTips) {
        addMsg(new BaseLiveChatMsg(3, tipsMsg), isLocalTips);
    }

    /**
     * Chats use message type 0; isFromLocal decides between immediate display and buffering.
     */
    public void addChatMsg(TextRoomMessage msg, boolean isFromLocal) {
        addMsg(new BaseLiveChatMsg(0, msg), isFromLocal);
    }

    /**
     * An empty suggestion is dropped. Although wrapped with type 0, the row gets view type 2
     * because getItemViewType checks the object's class first; the room id is attached so the
     * suggestion knows its room.
     */
    public void addLiveChatMsg(LiveChatHotData.DataEntity dataEntity, boolean isFromLocal) {
        if (dataEntity == null || dataEntity.msg.length() <= 0) {
            return;
        }
        ViewerLiveChatMessage viewerLiveChatMessage = new ViewerLiveChatMessage();
        viewerLiveChatMessage.liveChatLinkText = dataEntity.msg;
        viewerLiveChatMessage.id = dataEntity.id;
        viewerLiveChatMessage.setFromRoomId(present.getRoomId());
        addMsg(new BaseLiveChatMsg(0, viewerLiveChatMessage),
                isFromLocal);
    }

    /**
     * The same TipsMsg is wrapped twice: one wrapper goes to the chat list, the other only counts
     * toward the cap of six per session.
     */
    public void addShareSuccessMsg(TipsMsg tipsMsg, boolean isLocalTips) {
        if (shareMessage != null && shareMessage.size() < 6) {
            addMsg(new BaseLiveChatMsg(5, tipsMsg),
                    isLocalTips);
            shareMessage.add(new BaseLiveChatMsg(5, tipsMsg));
        }
    }

    public void setmEnterRoomResult(EnterRoomResult mEnterRoomResult) {
        this.mEnterRoomResult = mEnterRoomResult;
    }

    /**
     * The pending flush is removed first so a runnable posted for the previous room cannot run
     * later; shareMessage is cleared so the share cap starts over.
     */
    public void reset() {
        YzApplication.commonHandler.removeCallbacks(noticeRunnable);
        tempList.clear();
        mEnterRoomResult = null;
        roomId = -1;
        data.clear();
        notifyDataSetChanged();
        if (shareMessage != null) {
            shareMessage.clear();
        }
    }

    /**
     * Enter notices are always buffered and become the target the next message may overwrite in
     * overrideLastMsg.
     */
    public void addViewComingNotice(PushSomeoneEnterRoom someoneEnterRoom) {
        addMsg(new BaseLiveChatMsg(1, someoneEnterRoom), false);
    }

    /**
     * Message type 4; getItemViewType gives it view type 1 because the object is a
     * PushHongbaoAvailable.
     */
    public void addHongbaoAvailableNotice(PushHongbaoAvailable pushHongbaoAvailable) {
        LogUtils.debug("dev, hongbao -> addHongbaoAvailableNotice");
        addMsg(new BaseLiveChatMsg(4, pushHongbaoAvailable),
                false);
    }

    // A trailing enter notice from a user of level 0 or below is replaced by the new message
    private boolean overrideLastMsg(BaseLiveChatMsg msg, boolean isLocalTips) {
        // The newest buffered message is checked first because it will land after the shown rows;
        // the last shown row is used only when nothing is buffered.
        BaseLiveChatMsg last = tempList.isEmpty() ? null : tempList.get(tempList.size() - 1);
        if (last == null) {
            last = data.isEmpty() ? null : data.get(data.size() - 1);
        }
        if (last == null) {
            return false;
        }
        // Example: the last shown row is an enter notice from a level-0 user and a chat arrives;
        // that row's type and obj become the chat's, no row is added and the list size is
        // unchanged.
        if (last.type == 1) {
            PushSomeoneEnterRoom lastEntityNotice = (PushSomeoneEnterRoom) (last.obj);
            if (lastEntityNotice.user.level <= 0) {
                last.type = msg.type;
                last.obj = msg.obj;
                // The notified position is always the last shown row, even when the replaced
                // message was taken from tempList.
                notifyItemChanged(data.size() - 1);
                recyclerView.scrollToEnd(isLocalTips);
                return true;
            }
        }
        return false;
    }

    /**
     * Local messages are shown and scrolled at once; remote ones are buffered and flushed in
     * batches so a busy room does not refresh once per message.
     */
    private void addMsg(BaseLiveChatMsg msg, boolean isLocalTips) {
        if (overrideLastMsg(msg, isLocalTips)) {
            return;
        }
        long now = System.currentTimeMillis();
        if (isLocalTips) {
            data.add(msg);
            notifyItemInserted(data.size() - 1);
            recyclerView.scrollToEnd(true);
        } else {
            // A null message adds nothing but still forces a flush of whatever is buffered.
            if (msg == null) {
                refreshListView(now);
                return;
            }
            tempList.add(msg);
            // Example: the last flush was at t=10000; a message at t=10400 is buffered and a flush
            // is posted for t=11400. One at t=10900 re-posts it for t=11900. One at t=11100 is
            // 1100 ms after the last flush, so everything flushes at once, and the later run finds
            // an empty buffer.
            if (now - lastAddTime >= 1000) {
                refreshListView(now);
            } else {
                // Removing before posting keeps at most one pending flush on the handler.
                YzApplication.commonHandler.removeCallbacks(noticeRunnable);
                YzApplication.commonHandler.postDelayed(noticeRunnable, 1000);
            }
        }
    }

    /**
     * Every row is rebound because text size in onBindViewHolder depends on anchorMode.
     */
    public void setAnchorMode(boolean anchorMode) {
        this.anchorMode = anchorMode;
        notifyDataSetChanged();
    }

    /**
     * Runs on the application's common handler and flushes with its own run time, which becomes
     * lastAddTime.
     */
    private Runnable noticeRunnable = new Runnable() {
        @Override
        public void run() {
            refreshListView(System.currentTimeMillis());
        }
    };

    /**
     * An empty buffer makes this a no-op, so a delayed run after an earlier flush changes nothing.
     */
    private void refreshListView(long now) {
        if (!tempList.isEmpty()) {
            //这里清除列表上的数据
            if(data.size()>LIST_CACHE_SIZE) {
                // When the batch alone reaches the cap, all shown rows are discarded and only the
                // batch remains.
                if (tempList.size() >= LIST_CACHE_SIZE) {
                    data.clear();
                    notifyDataSetChanged();
                } else {
                    // Drops as many of the oldest rows as the batch holds. Example: 520 shown and
                    // 30 buffered keeps rows 30 to 519, which is 490 rows, and the append brings
                    // it back to 520. Once above the cap the list stays about that size rather
                    // than shrinking. The subList bounds hold because tempList.size() is under 500
                    // and data.size() is over 500.
                    List<BaseLiveChatMsg> tem = new ArrayList<>();
                    int subStart = tempList.size();
                    int subEnd = data.size();
                    LogUtils.i("subStart:" + subStart);
                    LogUtils.i("subEnd:" + subEnd);
                    tem.addAll(data.subList(subStart, subEnd));
                    LogUtils.i("列表数量已经超过最大值,保留后面的" + tem.size() + "条数据");
                    data.clear();
                    data.addAll(tem);
                    notifyDataSetChanged();
                    LogUtils.i("清除了一部分数据后，列表的大小：" + data.size());
                }
            }

            data.addAll(tempList);
            // The start index is the size before the append. Example: 490 rows plus a batch of 30
            // inserts positions 490 to 519.
            notifyItemRangeInserted(data.size() - tempList.size(), tempList.size());
            lastAddTime = now;
            tempList.clear();
            // Flushed batches scroll with false, while the local path in addMsg passes true.
            recyclerView.scrollToEnd(false);
        }
    }

    /**
     * Dispatches on view type first; view type 0 then dispatches again on the message type,
     * covering chats, enter notices and tips.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        switch (getItemViewType(position)) {
            case 1:
                PushHongbaoAvailable pushHongbaoAvailable = (PushHongbaoAvailable) data.get(position).obj;
                // A packet in the room being watched gets the normal indicator with nickname and
                // face. Any other room gets the global indicator with its diamond amount. The same
                // flag is passed to toGetHongbao on click.
                boolean currentRoomHongbao = pushHongbaoAvailable.roomid == present.getRoomId();
                HongbaoIndicateView hongbaoIndicateView = (HongbaoIndicateView) view;
                if (currentRoomHongbao) {
                    hongbaoIndicateView.setNormalHongbaoIndicate(pushHongbaoAvailable.nickname, pushHongbaoAvailable.face);
                } else {
                    hongbaoIndicateView.setGlobalHongbaoIndicate(pushHongbaoAvailable.nickname, pushHongbaoAvailable.diamond);
                }
                hongbaoIndicateView.setOnClickListener(v -> present.toGetHongbao(currentRoomHongbao, pushHongbaoAvailable));
                break;
            case 0:
                final BaseLiveChatMsg liveChatMsg = data.get(position);
                final TextView chatTextView = view.findViewById(R.id.chat_text);
                // Shadow and text size are set on every bind because recycled holders are reused
                // by rows of the same view type.
                chatTextView.setShadowLayer(2, 0, 1.5f, ResourceUtils.getColor(R.color
                        .transparent_70));
                if (anchorMode) {
                    chatTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, present.getContext()
                            .getResources().getDimensionPixelSize(R.dimen
                                    .live_chat_anchor_mode_text_size));
                } else {
                    chatTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, present.getContext()
                            .getResources().getDimensionPixelSize(R.dimen
                                    .live_chat_normal_mode_text_size));
                }
                if (mEnterRoomResult == null) {
                    this.roomId = -1;
                } else {
                    this.roomId = mEnterRoomResult.roomId;
                }
                switch (liveChatMsg.type) {
                    case 0://普通聊天消息
                        LogUtils.i("文本消息？：" + liveChatMsg.obj.toString());
                        chatTextView.setBackgroundResource(R.drawable.shape_room_chat_item_bg);
                        final TextRoomMessage textRoomMessage = (TextRoomMessage) liveChatMsg.obj;
                        // Nulls become empty and newlines are stripped on the message object
                        // itself, so each chat stays one line. Repeated binds of the same message
                        // leave it unchanged.
                        if (textRoomMessage.nickname == null) {
                            textRoomMessage.nickname = "";
                        }
                        textRoomMessage.nickname = textRoomMessage.nickname.replace("\n", "");
                        // The tag holds the level only when it is positive and is cleared
                        // otherwise, so a recycled view does not keep an earlier row's level.
                        chatTextView.setTag(textRoomMessage.lev > 0 ? textRoomMessage.lev : null);
                        textRoomMessage.setChatText(chatTextView, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Name-card taps do nothing before an enter-room result exists.
                                // Fast double taps are dropped, and the event name sent depends on
                                // whether the viewer is the anchor.
                                if (mEnterRoomResult == null) {
                                    return;
                                }
                                if (!ClickUtil.isFastDoubleClick()) {
                                    if (present.isAnchor()) {
                                        TalkingDataHelper.getINSTANCE().onEvent(chatTextView
                                                .getContext(), "stream_comment_infocard", String
                                                .valueOf(textRoomMessage.uid));
                                    } else {
                                        TalkingDataHelper.getINSTANCE().onEvent(chatTextView
                                                .getContext(), "room_comment_infocard", String
                                                .valueOf(textRoomMessage.uid));
                                    }
                                    present.requestRoomInfoAndShowNameCard(textRoomMessage.uid,
                                            present.isPrivateLive());
                                }
                            }
                        });
                        break;
                    // An enter notice is drawn from its tips text. The two privilege checks tell
                    // getColorfulString whether the room user and the entering user have a
                    // richPower above zero.
                    case 1://进房
                        LogUtils.i("欢迎消息？：" + liveChatMsg.obj.toString());
                        chatTextView.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
                        final PushSomeoneEnterRoom usersEntity = (PushSomeoneEnterRoom) liveChatMsg
                                .obj;
                        if (usersEntity.user.nickname == null) {
                            usersEntity.user.nickname = "";
                        }
                        usersEntity.user.nickname = usersEntity.user.nickname.replace("\n", "");
                        // Same normalisation as the nickname: null becomes empty and newlines are
                        // removed in place.
                        if (usersEntity.tips.msg == null) {
                            usersEntity.tips.msg = "";
                        }
                        usersEntity.tips.msg = usersEntity.tips.msg.replace("\n", "");
                        chatTextView.setTag(null);
                        chatTextView.setText(usersEntity.tips.getColorfulString(chatTextView,
                                usersEntity.tips.msg, usersEntity.roomuser.privilege != null &&
                                        usersEntity.roomuser.privilege.richPower > 0, usersEntity
                                        .user.privilege != null && usersEntity.user.privilege
                                        .richPower > 0, true,
                                new TipsMsg.TipsClickListener() {
                                    @Override
                                    public void click(int uid) {
                                        if (mEnterRoomResult == null) {
                                            return;
                                        }
                                        if (!ClickUtil.isFastDoubleClick()) {
                                            if (present.isAnchor()) {
                                                TalkingDataHelper.getINSTANCE().onEvent
                                                        (chatTextView.getContext(),
                                                                "stream_comment_infocard",
                                                                String.valueOf(uid));
                                            } else {
                                                TalkingDataHelper.getINSTANCE().onEvent
                                                        (chatTextView.getContext(),
                                                                "room_comment_infocard",
                                                                String.valueOf(uid));
                                            }
                                            present.requestRoomInfoAndShowNameCard(uid, present
                                                    .isPrivateLive());
                                        }
                                    }
                                }, false));
                        break;
                    // Tips are drawn like enter notices, but the richPower flag comes from the
                    // TipsMsg's own privilege.
                    case 3:
                        chatTextView.setBackgroundColor(ResourceUtils.getColor(R.color
                                .transparent));
                        final TipsMsg tipsMsg = (TipsMsg) liveChatMsg.obj;
                        chatTextView.setTag(null);
                        chatTextView.setText(tipsMsg.getColorfulString(chatTextView, tipsMsg
                                .privilege != null && tipsMsg.privilege.richPower > 0, new
                                TipsMsg.TipsClickListener() {
                                    @Override
                                    public void click(int uid) {
                                        LogUtils.i("设置点击：" + uid + " msg:" + tipsMsg.msg);
                                        if (mEnterRoomResult == null) {
                                            return;
                                        }
                                        if (!ClickUtil.isFastDoubleClick()) {
                                            if (present.isAnchor()) {
                                                TalkingDataHelper.getINSTANCE().onEvent
                                                        (chatTextView.getContext(),
                                                                "stream_comment_infocard",
                                                                String.valueOf(uid));
                                            } else {
                                                TalkingDataHelper.getINSTANCE().onEvent
                                                        (chatTextView.getContext(),
                                                                "room_comment_infocard",
                                                                String.valueOf(uid));
                                            }
                                            present.requestRoomInfoAndShowNameCard(uid, present
                                                    .isPrivateLive());
                                        }
                                    }
                                }));
                        break;
                }
                break;
            // Tapping a suggestion removes its row and sends its text and id through the
            // presenter, so each suggestion can be sent only once.
            case 2:
                final BaseLiveChatMsg liveChatLinkMsg = data.get(position);
                final TextView chatLinkTextView = view.findViewById(R.id.chat_link_text);
                chatLinkTextView.setText(((ViewerLiveChatMessage) liveChatLinkMsg.obj)
                        .liveChatLinkText);
                chatLinkTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeData(liveChatLinkMsg);
                        present.sendLiveChatLinkText(chatLinkTextView.getText().toString(),
                                ((ViewerLiveChatMessage) liveChatLinkMsg.obj).id);
                        TalkingDataHelper.getINSTANCE().onEvent(present.getContext(),
                                "room_autocomment_click");
                    }
                });
                break;
            // Share-success rows reuse the chat row styling and add a second text view that acts
            // as a share button.
            case 3:
                final BaseLiveChatMsg shareSuccessMsg = data.get(position);
                final TextView shareSuccessMsgTextView = (TextView) view.findViewById(R.id
                        .chat_text);
                shareSuccessMsgTextView.setShadowLayer(2, 0, 1.5f, ResourceUtils.getColor(R.color
                        .transparent_70));
                if (anchorMode) {
                    shareSuccessMsgTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            present.getContext().getResources().getDimensionPixelSize(R.dimen
                                    .live_chat_anchor_mode_text_size));
                } else {
                    shareSuccessMsgTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            present.getContext().getResources().getDimensionPixelSize(R.dimen
                                    .live_chat_normal_mode_text_size));
                }
                if (mEnterRoomResult == null) {
                    this.roomId = -1;
                } else {
                    this.roomId = mEnterRoomResult.roomId;
                }
                shareSuccessMsgTextView.setBackgroundColor(ResourceUtils.getColor(R.color
                        .transparent));
                // Clicks on names inside the share message follow the same guard, double-tap
                // filter and event rules as chat rows.
                final TipsMsg tipsMsg = (TipsMsg) shareSuccessMsg.obj;
                shareSuccessMsgTextView.setTag(null);
                shareSuccessMsgTextView.setText(tipsMsg.getColorfulString(shareSuccessMsgTextView,
                        tipsMsg.privilege != null && tipsMsg.privilege.richPower > 0, new
                                TipsMsg.TipsClickListener() {
                                    @Override
                                    public void click(int uid) {
                                        LogUtils.i("设置点击：" + uid + " msg:" + tipsMsg.msg);
                                        if (mEnterRoomResult == null) {
                                            return;
                                        }
                                        if (!ClickUtil.isFastDoubleClick()) {
                                            if (present.isAnchor()) {
                                                TalkingDataHelper.getINSTANCE().onEvent
                                                        (shareSuccessMsgTextView.getContext(),
                                                                "stream_comment_infocard",
                                                                String.valueOf(uid));
                                            } else {
                                                TalkingDataHelper.getINSTANCE().onEvent
                                                        (shareSuccessMsgTextView.getContext(),
                                                                "room_comment_infocard",
                                                                String.valueOf(uid));
                                            }
                                            present.requestRoomInfoAndShowNameCard(uid,
                                                    present
                                                            .isPrivateLive());
                                        }
                                    }
                                }));
                // The link text is set from a string resource on each bind, and tapping it asks
                // the presenter to fetch the live link and share it.
                TextView shareLinkTextView = view.findViewById(R.id.chat_link_text);
                shareLinkTextView.setText(present.getContext().getResources().getString(R.string.tv_live_share_link));
                shareLinkTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        present.getLiveLinkAndShare();
                    }
                });

                break;

        }
    }

    /**
     * Only the first matching entry is removed, and the whole list is refreshed instead of a
     * single removal being notified.
     */
    public void removeData(BaseLiveChatMsg liveChatLinkMsg) {
        data.remove(liveChatLinkMsg);
        notifyDataSetChanged();
    }

    /**
     * Class checks take precedence over the type field: a hongbao object always gets 1 and a
     * suggestion always 2. Type 5 matters only when the object is neither, and a null object falls
     * back to 0.
     */
    @Override
    public int getItemViewType(int position) {
        BaseLiveChatMsg msg = data.get(position);
        int itemViewType = 0;
        if (msg.obj != null) {
            if (msg.obj instanceof PushHongbaoAvailable) {
                itemViewType = 1;
            } else if (msg.obj instanceof ViewerLiveChatMessage) {
                itemViewType = 2;
            } else if (msg.type == 5) {
                itemViewType = 3;
            }
        }
        return itemViewType;
    }

    @Override
    public int getItemCount() {
        // Buffered messages in tempList are not counted until refreshListView moves them into
        // data.
        return data.size();
    }

    /**
     * The holder keeps no view references; onBindViewHolder looks up the text views by id on each
     * bind.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

}
