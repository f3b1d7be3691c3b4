/*
 * Moves chat messages between objects and the per-partner message tables. A message is flattened
 * into a SingleMessageBean whose json column holds the whole serialized object. Loaded rows are
 * rebuilt into messages and filled with sender profile data. A lazily created singleton owns one
 * SingleChatMessageDAO that all callers share. addSingleChatMessage skips msgids already stored,
 * saves the row, can update the recent chat list and show a notification, and then posts a
 * SingleMsgEvent.
 */
package com.ixnetor.community.db.manager;

import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.entity.RespSyncMe;
import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.community.db.dao.singlechatmessage.SingleChatMessageDAO;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.biz.im.ChatInfo;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleContentMessage;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.entity.eventbus.SingleMsgEvent;
import com.ixnetor.community.helper.SingleMessageBuildHelper;
import com.ixnetor.community.helper.notification.RecentNotificationManager;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.util.YzBusinessUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.collections.CollectionUtils;

public class ChatMessageManager {

    private static ChatMessageManager instance = null;
    private Map<String, List<BaseSingleMessage>> mMessagesMap = new ConcurrentHashMap<>();

    private SingleChatMessageDAO mMessageDAO = new SingleChatMessageDAO();

    private ChatMessageManager() {
    }

    public static ChatMessageManager getInstance() {
        if (instance == null) {
            synchronized (ChatMessageManager.class) {
                if (instance == null) {
                    instance = new ChatMessageManager();
                }
            }
        }
        return instance;
    }

    public void deleteChatRecorder(String fromUid) {
        mMessageDAO.deleteSingleChatRecorder(fromUid);
    }

    /**
     * 增加或者更新消息 存在的时候会更新消息
     */
    public boolean addOrUpdateMessage(String fromUid, BaseSingleMessage singleMessage) {
        // Existence is checked by msgid only inside the fromUid table, so the same msgid under
        // another uid counts as new.
        if (mMessageDAO.queryByMsgId(fromUid, singleMessage.msgid) == null) {
            LogUtils.debug("--------addOrUpdateMessage-----add----");
            return addMessage(fromUid, singleMessage);
        } else {
            LogUtils.debug("--------addOrUpdateMessage----update----message.readState- = " + singleMessage.readState);
            return updateByMsgid(fromUid, singleMessage.msgid, singleMessage);
        }
    }

    /**
     * 删除单个消息的时候调用
     */
    public boolean deleteMessage(String fromUid, BaseSingleMessage singleMessage) {
        if (mMessageDAO.queryByMsgId(fromUid, singleMessage.msgid) != null) {
            long ret = mMessageDAO.delete(fromUid, singleMessage.msgid);
            //删除消息后,同步更新最近聊天列表的消息
            BaseSingleMessage newLastMessage = getLatestMessage(fromUid);
            if (newLastMessage == null) {
                newLastMessage = SingleMessageBuildHelper.buildTextMessage(fromUid, "");
            }
            RecentChatManager.getInstance().addOrUpdateChatMessage(newLastMessage, false, false, null);
            // The recent chat is refreshed whenever the row was found, even if the delete changed
            // no rows. The return value reports only the delete.
            return ret > 0;
        } else {
            return false;
        }
    }

    public boolean addMessage(String fromUid, BaseSingleMessage singleMessage) {
        Table.SingleMessageBean singleMessageBean = new Table.SingleMessageBean();
        singleMessageBean.msgType = singleMessage.msgType;
        singleMessageBean.msgid = singleMessage.msgid;
        singleMessageBean.msgTime = singleMessage.time;
        singleMessageBean.fromUid = singleMessage.fromUid;
        singleMessageBean.timeState = singleMessage.timeState;
        try {
            // Indexed columns are copied first, then the full object is serialized into json. Any
            // exception from serializing or inserting is logged and becomes false.
            singleMessageBean.json = JsonUtils.formatToJson(singleMessage);
            LogUtils.debug("json-->>" + singleMessageBean.json);
            // The row goes into the table of the fromUid argument, while the from_uid column takes
            // the message's own fromUid.
            long ret = mMessageDAO.insert(fromUid, singleMessageBean);
            LogUtils.debug("插入消息返回-->>" + ret);
            return ret > 0;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("插入异常--》》" + e);
            return false;
        }
    }

    public boolean updateByMsgid(String fromUid, String msgid, BaseSingleMessage singleMessage) {
        Table.SingleMessageBean singleMessageBean = new Table.SingleMessageBean();
        singleMessageBean.msgType = singleMessage.msgType;
        singleMessageBean.msgid = singleMessage.msgid;
        singleMessageBean.msgTime = singleMessage.time;
        singleMessageBean.fromUid = singleMessage.fromUid;
        singleMessageBean.timeState = singleMessage.timeState;
        // This path has no catch, unlike addMessage, so a serialization or database exception
        // reaches the caller.
        singleMessageBean.json = JsonUtils.formatToJson(singleMessage);
        long ret = mMessageDAO.updateByMsgid(fromUid, msgid, singleMessageBean);
        return ret > 0;
    }

    public BaseSingleMessage getByMsgid(String fromUid, String msgid) {
        BaseSingleMessage singleMessage = null;
        Table.SingleMessageBean singleMessageBean = mMessageDAO.queryByMsgId(fromUid, msgid);

        if (singleMessageBean != null) {
            singleMessage = getSingleMessageFromJson(fromUid, singleMessageBean.msgType, singleMessageBean.json, singleMessageBean.fromUid, singleMessageBean.msgid);
        }
        return singleMessage;
    }

    public BaseSingleMessage getLatestMessage(String fromUid) {
        Table.SingleMessageBean singleMessageBean = mMessageDAO.queryLatest(fromUid);
        // Returns null when no latest row is found or when getSingleMessageFromJson cannot rebuild
        // the row.
        return singleMessageBean == null ? null : getSingleMessageFromJson(fromUid, singleMessageBean.msgType, singleMessageBean.json, singleMessageBean.fromUid, singleMessageBean.msgid);
    }

    public List<BaseSingleMessage> getRecentMessages(String fromUid, int position, int pageSize) {
        Friend friend = FriendManager.getInstance().getFriendByUid(fromUid);
        List<BaseSingleMessage> messages = null;
        // Messages load only for friends or official uids. Otherwise the result is null, as it
        // also is for an empty page.
        if (friend == null && !YzBusinessUtils.isOfficialUid(fromUid)) {
            LogUtils.e("friend为空 取消获取消息操作");
        } else {
            List<Table.SingleMessageBean> messageBeans = mMessageDAO.queryRecentMessage(fromUid, position, pageSize);
            // Rows that fail to rebuild, or whose sender is no longer a friend, are dropped, so
            // the list can be shorter than pageSize.
            messages = getMessagesFromBeans(fromUid, messageBeans);
        }
        return messages;
    }

    public List<BaseSingleMessage> getMessageByJsonAttr(String fromUid, String attrName, String attrValue) {
        List<BaseSingleMessage> messages = null;
        Friend friend = FriendManager.getInstance().getFriendByUid(fromUid);
        if (friend == null && !YzBusinessUtils.isOfficialUid(fromUid)) {
            LogUtils.e("friend为空 取消获取消息操作");
        } else {
            List<Table.SingleMessageBean> messageBeans = mMessageDAO.queryMessagesByJsonAttr(fromUid, attrName, attrValue);
            if (!CollectionUtils.isEmpty(messageBeans)) {
                messages = getMessagesFromBeans(fromUid, messageBeans);
            }
        }
        return messages;
    }

    public boolean isMessageExists(String fromUid, String msgid) {
        return mMessageDAO.queryByMsgId(fromUid, msgid) != null;
    }

    private List<BaseSingleMessage> getMessagesFromBeans(String fromUid, List<Table.SingleMessageBean> messageBeans) {
        List<BaseSingleMessage> messages = null;
        // Bean order is kept. With no beans the result is null, not an empty list.
        if (CollectionUtils.isNotEmpty(messageBeans)) {
            messages = new ArrayList<>(messageBeans.size());
            for (Table.SingleMessageBean singleMessageBean : messageBeans) {
                BaseSingleMessage singleMessage = getSingleMessageFromJson(fromUid, singleMessageBean.msgType, singleMessageBean.json, singleMessageBean.fromUid, singleMessageBean.msgid);
                if (singleMessage != null) {
                    messages.add(singleMessage);
                }
            }
        }
        return messages;
    }

    /**
     * 从json数据组装消息对象
     */
    private BaseSingleMessage getSingleMessageFromJson(String fromUId, int msgType, String json, String fromUid, String msgId) {
        // fromJson picks the class from msgType. The fromUid and msgId taken from the row's
        // columns then overwrite the values in the json.
        BaseSingleMessage singleMessage = BaseSingleMessage.fromJson(msgType, json);
        if (singleMessage != null) {
            singleMessage.fromUid = fromUid;
            singleMessage.msgid = msgId;
            // The listed type codes are cast to BaseSingleContentMessage, so any code added here
            // must deserialize to that class or the cast throws.
            switch (msgType) {
                case 1:
                case 2:
                case 3:
                case 17:
                    if (singleMessage.isFromMe()) {
                        fillMyInfo((BaseSingleContentMessage) singleMessage);
                    } else {
                        // fromUId is the table owner, not the row's column. Official uids keep the
                        // profile fields stored in the json. A sender who is not a friend makes
                        // the result null, so callers drop the message.
                        if (!YzBusinessUtils.isOfficialUid(fromUId)) {
                            Friend friend = FriendManager.getInstance().getFriendByUid(fromUId);
                            if (friend != null) {
                                fillFriendInfo((BaseSingleContentMessage) singleMessage, friend);
                            } else {
                                singleMessage = null;
                                LogUtils.e("friend为空 取消这条消息");
                            }
                        }
                    }
                    break;
            }
        }
        return singleMessage;
    }


    private void fillFriendInfo(BaseSingleContentMessage singleMessage, Friend friend) {
        singleMessage.nickname = friend.getDisplayName();
        singleMessage.face = friend.face;
        singleMessage.age = friend.age;
        singleMessage.sex = friend.sex;
        singleMessage.constellation = friend.constellation;
    }

    private void fillMyInfo(BaseSingleContentMessage singleMessage) {
        // Age is filled for friends but not here, so the current user's own messages keep whatever
        // age their json held.
        RespSyncMe.UserEntity user = AccountInfoUtils.getCurrentUser();
        singleMessage.nickname = user.nickname;
        singleMessage.face = user.face;
        singleMessage.sex = user.sex;
        singleMessage.constellation = user.constellation;
    }

    /**
     * 插入一条聊天信息 是单聊消息基础的接口
     *
     * @param message                 聊天信息
     * @param increaseUnreadMsgNumber 是否更新最近聊天列表并提示通知
     * @see #addSingleChatMessage(BaseSingleMessage, boolean, ChatInfo)
     */
    public void addSingleChatMessage(BaseSingleMessage message, boolean increaseUnreadMsgNumber) {
        addSingleChatMessage(message, increaseUnreadMsgNumber, null);
    }

    /**
     * 插入一条聊天信息 是单聊消息基础的接口
     *
     * @param increaseUnreadMsgNumber 是否更新最近聊天列表并提示通知
     * @param chatInfo                传给最近聊天列表的聊天信息 可为null
     */
    public void addSingleChatMessage(BaseSingleMessage message, boolean increaseUnreadMsgNumber, ChatInfo chatInfo) {
        // Duplicates are found by msgid in the sender's table. A repeated delivery therefore
        // creates no second row, no notification and no event.
        if (!messageDuplicate(message)) {
            // The insert result is not checked, so the recent chat update and the event still
            // follow if addMessage returned false.
            getInstance().addMessage(message.fromUid, message);
            if (increaseUnreadMsgNumber) {
                // A notification is shown only when the recent chat update returns true. Official
                // uids look up their entry with getRecentChat and code 21; other uids look it up
                // by target id.
                if (RecentChatManager.getInstance().addOrUpdateChatMessage(message, true, true, chatInfo)) {
                    RecentChat recentChat = null;
                    if (YzBusinessUtils.isOfficialUid(message.fromUid)) {
                        recentChat = RecentChatManager.getInstance().getRecentChat(21, message.fromUid);
                    } else {
                        recentChat = RecentChatManager.getInstance().getRecentByTargetIdSingleChat(message.fromUid);
                    }
                    RecentNotificationManager.getInstance().showNotification(recentChat, true);
                }
            }
            //发布消息到当前聊天界面
            EventBus.get().post(new SingleMsgEvent(message));
        }
    }

    public static boolean messageDuplicate(BaseSingleMessage message) {
        // Looks up the message's msgid in the table of its own fromUid, through the singleton's
        // DAO.
        return getInstance().isMessageExists(message.fromUid, message.msgid);
    }


}
