package com.ixnetor.community.db.manager;

import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.community.db.dao.recentchat.RecentDAO;
import com.ixnetor.community.db.dao.recentchat.RecentLinkedDAO;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.biz.im.ChatInfo;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleContentMessage;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.entity.eventbus.RecentEvent;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.util.YzBusinessUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近聊天列表管理: recent_table rows read through RecentLinkedDAO (joined with friend data) and
 * written through RecentDAO. Single chats (type 0) and official/customer-service chats (type 21)
 * are keyed by target id; the system entries (10, 14, 20, 22, 106) keep one row per chat type.
 * The joined list is cached in memory until a write or cleanCache() drops it.
 */
public class RecentChatManager {

	private static RecentChatManager instance;
	private RecentDAO recentDAO = new RecentDAO();
	private RecentLinkedDAO linkedDAO = new RecentLinkedDAO();

	private List<RecentChat> mRecentChats;

	private RecentChatManager() {
	}

	public static RecentChatManager getInstance() {
		if (instance == null) {
			synchronized (RecentChatManager.class) {
				if (instance == null) {
					instance = new RecentChatManager();
				}
			}
		}
		return instance;
	}

	/**
	 * 清空内存缓存, 下次读取时从数据库重新加载
	 */
	public synchronized void cleanCache() {
		mRecentChats = null;
	}

	/**
	 * 所有最近聊天 (官方客服排第一, 其余按时间倒序)
	 */
	public synchronized List<RecentChat> getAllRecentChat() {
		if (mRecentChats == null) {
			mRecentChats = linkedDAO.queryAll();
		}
		return new ArrayList<>(mRecentChats);
	}

	/**
	 * 所有单聊的最近聊天
	 */
	public List<RecentChat> getAllRecentSingleChat() {
		List<RecentChat> singleChats = new ArrayList<>();
		for (RecentChat recentChat : getAllRecentChat()) {
			if (recentChat.chatType == RecentChat.SINGLE_CHAT) {
				singleChats.add(recentChat);
			}
		}
		return singleChats;
	}

	/**
	 * 查询一条最近聊天; 系统类型按类型查, 单聊和客服按目标id查
	 */
	public RecentChat getRecentChat(int chatType, String targetId) {
		if (!isKeyedByTarget(chatType)) {
			return linkedDAO.queryByChatType(chatType);
		}
		if (targetId == null) {
			return null;
		}
		RecentChat recentChat = linkedDAO.queryByTargetId(targetId);
		if (recentChat != null && recentChat.chatType != chatType) {
			return null;
		}
		return recentChat;
	}

	public RecentChat getRecentByTargetIdSingleChat(String targetId) {
		return getRecentChat(RecentChat.SINGLE_CHAT, targetId);
	}

	public boolean addOrUpdate(int chatType, String targetId, long time, String content, String json,
							   boolean increaseUnread, boolean notify) {
		return addOrUpdate(chatType, targetId, time, content, json, increaseUnread, notify, null);
	}

	/**
	 * 增加或更新一条最近聊天
	 *
	 * @param increaseUnread 未读数加一
	 * @param notify         发送RecentEvent
	 * @param draft          单聊的草稿, null时不修改
	 */
	public boolean addOrUpdate(int chatType, String targetId, long time, String content, String json,
							   boolean increaseUnread, boolean notify, String draft) {
		RecentChat recentChat = getRecentChat(chatType, targetId);
		boolean added = recentChat == null;
		if (added) {
			recentChat = new RecentChat.Builder().chatType(chatType).targetId(targetId).build();
		}
		recentChat.time = time;
		if (content != null) {
			recentChat.content = content;
		}
		if (json != null) {
			recentChat.json = json;
		}
		if (increaseUnread) {
			recentChat.unreadCount++;
		}
		Table.RecentBean bean = recentChat.toRecentBean();
		boolean ret;
		if (added) {
			ret = recentDAO.insert(bean) > 0;
		} else if (isKeyedByTarget(chatType)) {
			ret = recentDAO.updateByTargetId(targetId, bean) > 0;
		} else {
			ret = recentDAO.updateByChatType(chatType, bean) > 0;
		}
		if (draft != null && chatType == RecentChat.SINGLE_CHAT) {
			saveDraft(targetId, draft);
		}
		cleanCache();
		if (ret && notify) {
			EventBus.get().post(new RecentEvent(added ? RecentEvent.RECENT_ADDED : RecentEvent.RECENT_UPDATE, chatType, targetId));
		}
		return ret;
	}

	/**
	 * 用一条单聊消息更新最近聊天: 目标是对方uid, 官方账号记为类型21
	 */
	public boolean addOrUpdateChatMessage(BaseSingleMessage message, boolean increaseUnread, boolean notify, ChatInfo chatInfo) {
		String targetId = message.isFromMe() ? message.touid : message.fromUid;
		int chatType = YzBusinessUtils.isOfficialUid(targetId) ? RecentChat.SYSTEM_YZ_CUSTOMER_SERVICE : RecentChat.SINGLE_CHAT;
		String face = null;
		String name = null;
		if (chatInfo != null) {
			face = chatInfo.getFace();
			name = chatInfo.getName();
		} else if (chatType == RecentChat.SYSTEM_YZ_CUSTOMER_SERVICE) {
			// keeps the name and face already stored for this official chat
			RecentChat old = getRecentChat(chatType, targetId);
			if (old != null && old.json != null && JsonUtils.isJson(old.json)) {
				ChatInfo oldInfo = JsonUtils.getBean(ChatInfo.class, old.json);
				face = oldInfo.getFace();
				name = oldInfo.getName();
			}
		}
		String json = JsonUtils.formatToJson(new ChatInfo(message.sendState, face, name));
		String content = message instanceof BaseSingleContentMessage
				? StringUtils.getNotNullString(((BaseSingleContentMessage) message).content) : "";
		return addOrUpdate(chatType, targetId, message.time, content, json, increaseUnread, notify);
	}

	public boolean addOrUpdateYzNotifyMessage(String title, long time, boolean increaseUnread, boolean notify) {
		return addOrUpdate(RecentChat.SYSTEM_YZ_NOTIFY, null, time, title, null, increaseUnread, notify);
	}

	public boolean addOrUpdateYzGfMessage(String title, long time, boolean increaseUnread, boolean notify) {
		return addOrUpdate(RecentChat.SYSTEM_YZ_GF, null, time, title, null, increaseUnread, notify);
	}

	public boolean addOrUpdateSingleLiveCallRecord(String content, long time, boolean increaseUnread, boolean notify) {
		return addOrUpdate(RecentChat.SINGLE_LIVE_CALL_RECORD, null, time, content, null, increaseUnread, notify);
	}

	/**
	 * 用传入的最近聊天更新目标id的行 (草稿写入好友配置表)
	 */
	public boolean updateByTargetid(String targetId, RecentChat recentChat, boolean increaseUnread, boolean notify) {
		if (recentChat == null) {
			return false;
		}
		if (increaseUnread) {
			recentChat.unreadCount++;
		}
		boolean ret = recentDAO.updateByTargetId(targetId, recentChat.toRecentBean()) > 0;
		if (recentChat.chatType == RecentChat.SINGLE_CHAT) {
			saveDraft(targetId, StringUtils.getNotNullString(recentChat.draft));
		}
		cleanCache();
		if (ret && notify) {
			EventBus.get().post(new RecentEvent(RecentEvent.RECENT_UPDATE, recentChat.chatType, targetId));
		}
		return ret;
	}

	/**
	 * 清空某类型的全部未读数; true when rows of that type were touched
	 */
	public boolean cleanUnread(int chatType) {
		int cleaned = recentDAO.cleanAllUnreadByType(chatType);
		cleanCache();
		EventBus.get().post(new RecentEvent(RecentEvent.RECENT_UPDATE, chatType, null));
		return cleaned > 0;
	}

	/**
	 * 清空一条最近聊天的未读数
	 */
	public void cleanUnread(String targetId, int chatType) {
		RecentChat recentChat = getRecentChat(chatType, targetId);
		if (recentChat != null && recentChat.unreadCount != 0) {
			recentChat.unreadCount = 0;
			recentDAO.updateByTargetId(targetId, recentChat.toRecentBean());
			cleanCache();
			EventBus.get().post(new RecentEvent(RecentEvent.RECENT_UPDATE, chatType, targetId));
		}
	}

	public boolean deleteByTargetId(String targetId, int chatType) {
		boolean ret = recentDAO.deleteByTargetId(targetId) > 0;
		cleanCache();
		if (ret) {
			EventBus.get().post(new RecentEvent(RecentEvent.RECENT_DELETED, chatType, targetId));
		}
		return ret;
	}

	public boolean deleteByChatType(int chatType) {
		boolean ret = recentDAO.deleteByChatType(chatType) > 0;
		cleanCache();
		if (ret) {
			EventBus.get().post(new RecentEvent(RecentEvent.RECENT_DELETED, chatType, null));
		}
		return ret;
	}

	/**
	 * 最近聊天中已不是好友的uid
	 */
	public List<String> getDeleteFriendUid() {
		return linkedDAO.queryDeleteFriendUid();
	}

	/**
	 * 所有最近聊天的未读总数
	 */
	public int getAllUnreadCount() {
		int count = 0;
		for (RecentChat recentChat : getAllRecentChat()) {
			count += recentChat.unreadCount;
		}
		return count;
	}

	/**
	 * 是否有未读的单聊
	 */
	public boolean isSingleChatUnread() {
		for (RecentChat recentChat : getAllRecentSingleChat()) {
			if (recentChat.unreadCount > 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 好友申请的未读数
	 */
	public int getFriendApplicationUnreadCount() {
		Table.RecentBean bean = recentDAO.queryByChatType(RecentChat.FRIEND_APPLICATION);
		return bean == null ? 0 : bean.unreadCount;
	}

	private static boolean isKeyedByTarget(int chatType) {
		return chatType == RecentChat.SINGLE_CHAT || chatType == RecentChat.SYSTEM_YZ_CUSTOMER_SERVICE;
	}

	private void saveDraft(String targetId, String draft) {
		Table.FriendConfigBean configBean = new Table.FriendConfigBean();
		configBean.uid = targetId;
		configBean.draft = draft;
		FriendManager.getInstance().addOrUpdateDBFriendConfig(configBean);
	}
}
