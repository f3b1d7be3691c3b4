/*
 * Keeps friends, their groups (sets) and per-friend config rows in the local database through four
 * DAOs, and mirrors them in a lazily built in-memory cache made of a flat friend list, a group
 * list and a map from set id to group. getAllSetFriends fills the cache from the database on first
 * use, and reads try the cache before falling back to DAO queries. Writes update the cache only if
 * it is already loaded, then write the database, and post a FriendEvent when the write succeeds.
 * One shared instance holds this state for all callers.
 */
package com.ixnetor.community.db.manager;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.community.db.dao.friend.FriendConfigDAO;
import com.ixnetor.community.db.dao.friend.FriendDAO;
import com.ixnetor.community.db.dao.friend.FriendLinkedDAO;
import com.ixnetor.community.db.dao.friend.SetDAO;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.biz.SetFriend;
import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.entity.eventbus.FriendEvent;
import com.ixnetor.community.entity.eventbus.SingleMsgEvent;
import com.ixnetor.community.helper.SingleMessageBuildHelper;
import com.ixnetor.community.lib_event_bus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public class FriendManager {

	private static FriendManager instance;
	private FriendDAO friendDao = new FriendDAO();
	private FriendConfigDAO configDAO = new FriendConfigDAO();
	private SetDAO setDAO = new SetDAO();
	private FriendLinkedDAO mLinkedDAO = new FriendLinkedDAO();

	/**
	 * Stays null until the first full load or cache write; after cleanCache it is an empty list
	 * rather than null.
	 */
	private List<Friend> mFriends;
	/**
	 * Keyed by set id and filled by writeFriendToMemCache; its values are the same SetFriend
	 * objects held in mSetFriends.
	 */
	private Map<String, SetFriend> mSetMap;
	private List<SetFriend> mSetFriends;

	private FriendManager() {
	}

	public static FriendManager getInstance() {
		// The second null check inside the lock keeps two threads that both pass the first check
		// from each building an instance.
		if (instance == null) {
			synchronized (FriendManager.class) {
				if (instance == null) {
					instance = new FriendManager();
				}
			}
		}
		return instance;
	}

	/**
	 * 增加一组YZ好友
	 * 
	 * @param friendBeanList
	 * @return
	 */
	public boolean addDBFriends(List<Table.FriendBean> friendBeanList) {
		// insertItems returns a row count, so true means at least one row was written.
		return friendDao.insertItems(friendBeanList) > 0;
	}

	/**
	 * 增加一个YZ好友
	 * 
	 * @param friendBean
	 * @return
	 */
	public boolean addDBFriend(Table.FriendBean friendBean) {
		return friendDao.insert(friendBean) > 0;
	}

	/**
	 * 更新一个YZ好友
	 * 
	 * @param friendBean
	 * @return
	 */
	private boolean updateDBFriend(Table.FriendBean friendBean) {
		return friendDao.update(friendBean.uid, friendBean) > 0;
	}

	/**
	 * 添加好友到内存和数据库
	 * 
	 * @param friend
	 * @return
	 */
	public boolean addFriend(Friend friend) {

		// Without a loaded cache the friend is left out, and the next full load reads it from the
		// database instead.
		if (mFriends != null) {
			writeFriendToMemCache(friend);
		}
		// The && chain short-circuits, so a failed friend insert skips the set and config writes,
		// while the cache has already been updated.
		boolean flag = addDBFriend(friend.toFriendBean()) && addDBSet(friend.toSetBean()) && addOrUpdateDBFriendConfig(friend.toFriendConfigBean());
		if (flag) {
			// Listeners get 0 here, 1 from updateFriend and changeFriendSet, and 2 from
			// deleteFriend.
			EventBus.get().post(new FriendEvent(0));
		}
		return flag;
	}

	/**
	 * 根据uid删除好友
	 * 
	 * @param uid
	 * @return
	 */
	public boolean deleteFriend(String uid) {

		// 在内存中删除好友
		if (!CollectionUtils.isEmpty(mFriends)) {
			Friend deleteFriend = null;
			for (Friend f : mFriends) {
				if (StringUtils.equals(f.uid, uid)) {
					deleteFriend = f;
					break;
				}
			}
			if (deleteFriend != null) {

				// The friend also comes out of its group's list, so the flat list and the group
				// view stay in step.
				SetFriend friend = mSetMap.get(deleteFriend.setId);
				if (friend != null) {
					friend.friends.remove(deleteFriend);
				}
				mFriends.remove(deleteFriend);
			}
		}
		// 数据库中删除好友
		configDAO.deleteByUid(uid);
		// The config row is deleted first whatever happens, but the result depends only on whether
		// a friend row was removed.
		boolean flag = friendDao.deleteByUid(uid) > 0;
		if (flag) {
			EventBus.get().post(new FriendEvent(2));
		}
		return flag;
	}

	/**
	 * 从会话,好友,聊天记录删除该好友相关信息
	 * 
	 * @param uid
	 * @return
	 */
	public boolean deleteFriendsRelated(String uid) {
		// Recent chats and chat records for the uid are cleared before the friend, and only the
		// friend deletion decides the result.
		RecentChatManager.getInstance().deleteByTargetId(uid, 0);
		ChatMessageManager.getInstance().deleteChatRecorder(uid);
		return deleteFriend(uid);
	}

	/**
	 * 根据分组ID获取分组
	 * 
	 * @param setId
	 * @return
	 */
	public Table.SetBean getSetBySetId(String setId) {
		return setDAO.queryBySetId(setId);
	}

	/**
	 * 增加或者更新好友的个人设置
	 * 
	 * @param configBean
	 * @return
	 */
	public boolean addOrUpdateDBFriendConfig(Table.FriendConfigBean configBean) {
		// Upsert by uid: the existence query picks insert or update.
		if (configDAO.queryByUid(configBean.uid) == null) {
			return configDAO.insert(configBean) > 0;
		} else {
			return configDAO.update(configBean) > 0;
		}
	}

	/**
	 * 增加多个好友分组
	 * 
	 * @param setBeans
	 * @return
	 */
	public boolean addDBSets(List<Table.SetBean> setBeans) {
		return setDAO.insertItems(setBeans) > 0;
	}

	/**
	 * 修改好友备注
	 * 
	 * @param uid
	 * @param remarkName
	 */
	public void modifyRemarkName(String uid, String remarkName) {
		Friend friend = FriendManager.getInstance().getFriendByUid(uid);
		if (friend != null) {
			friend.remarkName = remarkName;
			// The cached Friend object is changed in place, so every holder of it sees the new
			// remark before updateFriend persists it.
			updateFriend(friend);
			RecentChat recentChat = RecentChatManager.getInstance().getRecentByTargetIdSingleChat(uid);
			if (recentChat != null) {
				// The recent-chat title is rebuilt from getDisplayName so the chat list shows the
				// new remark.
				recentChat.title = friend.getDisplayName();
			}
			RecentChatManager.getInstance().updateByTargetid(uid, recentChat, false, true);
		}
	}

	/**
	 * 增加一个分组
	 * 
	 * @param setBean
	 * @return
	 */
	public boolean addDBSet(Table.SetBean setBean) {
		return setDAO.insert(setBean) > 0;
	}

	/**
	 * 更新数据库某个分组信息
	 * 
	 * @param setBean
	 * @return
	 */
	public boolean updateDBSet(Table.SetBean setBean) {
		return setDAO.update(setBean.setId, setBean) > 0;
	}

	/**
	 * 判断是否是自己好友
	 * 
	 * @param uid
	 * @return
	 */
	public boolean isYourFriend(String uid) {
		return getFriendByUid(uid) != null;
	}

	/**
	 * 从数据库获取所有的分组
	 * 
	 * @return
	 */
	private List<Table.SetBean> getAllSetFromDB() {
		return setDAO.queryAll();
	}

	/**
	 * 获取所有的分组
	 * 
	 * @return
	 */
	public List<SetFriend> getAllSetFriends() {

		// The cached list itself is returned, not a copy, so callers see later cache changes.
		if (CollectionUtils.isNotEmpty(mSetFriends)) {
			return mSetFriends;
		}

		List<SetFriend> setFriends = new ArrayList<>();
		List<Friend> allFriends = new ArrayList<>();

		List<Table.SetBean> sets = getAllSetFromDB();

		for (Table.SetBean setBean : sets) {

			List<Friend> friendsInSet = mLinkedDAO.queryBySetId(setBean.setId);
			SetFriend setFriend = new SetFriend();
			setFriend.setId = setBean.setId;
			setFriend.setName = setBean.setName;
			// This DAO list is replaced with a fresh list when writeFriendsToMemCache below files
			// the group into mSetMap.
			setFriend.friends = friendsInSet;
			setFriends.add(setFriend);

			allFriends.addAll(setFriend.friends);
		}
		mSetFriends = setFriends;
		mFriends = allFriends;

		// Example: group "1" with friends A and B. A misses mSetMap, the group is found in
		// mSetFriends, its list is reset to empty, A is added and the map entry is created. B then
		// hits the map and is appended, giving [A, B].
		writeFriendsToMemCache(mFriends);

		return setFriends;
	}

	/**
	 * 获取所有需要显示的分组
	 * 
	 * @return
	 */
	public List<SetFriend> getVisibleSetFriends() {
		List<SetFriend> setFriends = getAllSetFriends();
		List<SetFriend> roomSetFriends = new ArrayList<>();
		for (SetFriend setFriend : setFriends) {
			// Groups "5", "-1", "666" and "999" are left out; "666" and "999" are the groups read
			// by getDefriends.
			if (!StringUtils.equals(setFriend.setId, "5") && !StringUtils.equals(setFriend.setId, "-1") && !StringUtils.equals(setFriend.setId, "666") && !StringUtils.equals(setFriend.setId, "999")) {
				roomSetFriends.add(setFriend);
			}
		}
		return roomSetFriends;
	}

	/**
	 * 好友详情/资料设置更新数据库
	 * 
	 * @param friend
	 * @return
	 */
	public boolean updateFriend(Friend friend) {

		if (mFriends != null) {
			writeFriendToMemCache(friend);
		}
		// All three writes must succeed, in this order; updateDBSet rewrites the set row
		// identified by the friend's setId.
		boolean flag = updateDBFriend(friend.toFriendBean()) && updateDBSet(friend.toSetBean()) && addOrUpdateDBFriendConfig(friend.toFriendConfigBean());
		if (flag) {
			EventBus.get().post(new FriendEvent(1));
		}

		return flag;
	}

	/**
	 * 修改好友所在分组
	 * 
	 * @param friend
	 * @param setId
	 */
	public boolean changeFriendSet(Friend friend, String setId) {

		// 内存删除
		String oldSetId = friend.setId;
		// The old id is kept so the friend can be removed from its previous group before being
		// filed under the new one.
		friend.setId = setId;
		if (mFriends != null) {

			SetFriend oldSet = mSetMap.get(oldSetId);
			if (oldSet != null) {
				oldSet.friends.remove(friend);
			}
			mFriends.remove(friend);
			// Re-adding files the friend under its new setId, creating that group in the cache if
			// needed.
			writeFriendToMemCache(friend);
		}
		// 数据库更新
		boolean ret = updateDBFriend(friend.toFriendBean());
		if (ret) {
			EventBus.get().post(new FriendEvent(1));
		}

		return ret;
	}

	/**
	 * 将好友加入黑名单
	 * 
	 * @param uid
	 */
	public void defriend(String uid) {
		Friend friend = FriendManager.getInstance().getFriendByUid(uid);
		if (friend != null) {
			// The friend is moved to group "666" and a notice built with 1 is posted.
			// cancelDefriend builds one with 2 and stores it through ChatMessageManager instead.
			changeFriendSet(friend, "666");
			EventBus.get().post(new SingleMsgEvent(SingleMessageBuildHelper.buildNoticeMessage(friend,1)));
		}
	}

	/**
	 * 将好友移出黑名单
	 * 
	 * @param uid
	 * @param orgSetId
	 *            原组ID
	 */
	public void cancelDefriend(String uid, String orgSetId) {
		Friend friend = FriendManager.getInstance().getFriendByUid(uid);
		if (friend != null) {
			changeFriendSet(friend, orgSetId);
			ChatMessageManager.getInstance().addSingleChatMessage(SingleMessageBuildHelper.buildNoticeMessage(friend, 2), false);
		}
	}

	/**
	 * 得到某个分组内的所有好友成员
	 * 
	 * @param setId
	 * @return
	 */
	public List<Friend> getFriendsInSet(String setId) {
		
		List<Friend> friends = null;
		SetFriend setFriend = readSetFriendFromMemCacheBySetId(setId);
		if(setFriend == null){
			friends = null;
		}else{
			friends = setFriend.friends;
		}

		// A missing or empty group falls back to the database on every call, and drafts from the
		// config table are applied before caching.
		if (CollectionUtils.isEmpty(friends)) {
			friends = mLinkedDAO.queryBySetId(setId);
			List<Table.FriendConfigBean> configs = configDAO.queryAll();
			setFriendsConfig(friends, configs);
			writeFriendsToMemCache(friends);
		}
		return friends;
	}

	/**
	 * 获取所有的失联好友
	 * 
	 * @return
	 */
	public List<Friend> getDefriends() {

		List<Friend> friends = new ArrayList<>();
		List<Friend> defriens = getFriendsInSet("666");
		List<Friend> defriens2 = getFriendsInSet("999");
		// Either lookup may yield null, so each is checked before its members are combined.
		if (defriens != null) {
			friends.addAll(defriens);
		}

		if (defriens2 != null) {
			friends.addAll(defriens2);
		}
		return friends;
	}

	/**
	 * 获取所有好友对象
	 * 
	 * @return
	 */
	public List<Friend> getAllFriends() {

		// An empty list also triggers a reload; after getAllSetFriends, mFriends is non-null even
		// if no friends exist.
		if (CollectionUtils.isNotEmpty(mFriends)) {
			return mFriends;
		}

		getAllSetFriends();
		return mFriends;
	}
	
	/**
	 * 根据名字或 ID 来匹配好友模糊查找
	 * 
	 * @param strKey
	 * @param orientation
	 * @return
	 */
	public List<Friend> getMatchingByFriends(String strKey, int orientation) {
		return mLinkedDAO.getMatchingFriends(strKey, orientation);
	}

	/**
	 * 根据uid获取朋友信息
	 * @param uid
	 * @return
	 */
	public Friend getFriendByUid(String uid) {
		// A miss falls back to one row from the database plus its config. The friend is then
		// written into the cache only when the full list has already been loaded.
		Friend friend = readFriendFromMemCacheByUid(uid);
		if (friend == null) {
			LogUtils.debug("从数据库获取好友信息");
			friend = mLinkedDAO.queryByUid(uid);
			if(friend != null){
				// The whole config table is read to find this friend's draft.
				setFriendConfig(friend, configDAO.queryAll());
				if (CollectionUtils.isNotEmpty(mFriends)) {
					writeFriendToMemCache(friend);
				}
			}
		}
		return friend;
	}

	/**
	 * 是否是失联好友
	 * 
	 * @param uid
	 * @return
	 */
	public boolean isYourDeFriend(String uid) {
		
		Friend friend = FriendManager.getInstance().getFriendByUid(uid);
		if (friend != null) {
			// Matches the two groups that getDefriends combines.
			if ("666".equals(friend.setId) || "999".equals(friend.setId)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 清除缓存
	 */
	public void cleanCache() {
		// The collections are cleared in place, so later emptiness checks rather than null checks
		// decide whether to reload.
		if (mFriends != null)
			mFriends.clear();
		if (mSetMap != null)
			mSetMap.clear();
		if (mSetFriends != null)
			mSetFriends.clear();
	}

	/**
	 * 清除所有，恢复出厂设置
	 */
	public boolean cleanAll() {
		cleanCache();
		boolean flag;
		// Both deletes run, because the set delete is evaluated before && flag; the result is true
		// only if each removed at least one row.
		flag = friendDao.delete() > 0;
		flag = setDAO.delete() > 0 && flag;
		return flag;
	}

	/**
	 * 添加数据到内存
	 * 
	 * @param friend
	 */
	private void writeFriendToMemCache(Friend friend) {
		LogUtils.debug("写入缓存");
		if (mFriends == null) {
			mFriends = new ArrayList<>();
		}
		// List.contains skips a friend that is already cached, so repeated writes do not duplicate
		// it.
		if (!mFriends.contains(friend)) {
			mFriends.add(friend);
		}
		if (mSetMap == null) {
			mSetMap = new HashMap<>();
		}

		// The lookup tries mSetMap, then scans mSetFriends, then creates a group named from the
		// friend's setName. If mSetFriends is null, the friend stays only in the flat list.
		SetFriend setFriend = mSetMap.get(friend.setId);
		if (setFriend == null) {
			if (mSetFriends == null) {
				LogUtils.e("setFriends == null");
				return;
			} else {
				for (SetFriend sf : mSetFriends) {
					if (StringUtils.equals(sf.setId, friend.setId)) {
						setFriend = sf;
						break;
					}
				}
				if (setFriend == null) {
					setFriend = new SetFriend();
					mSetFriends.add(setFriend);
					setFriend.setId = friend.setId;
					setFriend.setName = friend.setName;
				}
			}
			setFriend.friends = new ArrayList<>();
			mSetMap.put(friend.setId, setFriend);
		}

		if (!setFriend.friends.contains(friend)) {
			setFriend.friends.add(friend);
		}
		LogUtils.debug("写入缓存成功!");
	}

	private void writeFriendsToMemCache(List<Friend> friends) {
		LogUtils.debug("写入缓存");
		long start = System.currentTimeMillis();

		for (Friend friend : friends) {
			writeFriendToMemCache(friend);
		}

		LogUtils.e("writeFriendsToMemCache 耗时:" + (System.currentTimeMillis() - start));
	}

	/**
	 * 从内存中获取朋友
	 * 
	 * @param uid
	 */
	private Friend readFriendFromMemCacheByUid(String uid) {
		// This is a linear scan by uid that returns the first match.
		if (!CollectionUtils.isEmpty(mFriends)) {
			for (Friend friend : mFriends) {
				if (friend.uid.equals(uid)) {
					LogUtils.debug("从缓存中读取");
					return friend;
				}
			}
		}
		return null;
	}

	/**
	 * 从内存中获取分组友信息
	 * 
	 * @param setId
	 * @return
	 */
	private SetFriend readSetFriendFromMemCacheBySetId(String setId) {
		if (mSetMap != null && mSetMap.get(setId) != null) {
			LogUtils.debug("从缓存中读取");
			return mSetMap.get(setId);
		}
		return null;
	}
	

	private List<Friend> setFriendsConfig(List<Friend> friends,List<Table.FriendConfigBean> configs){
		// Each config sets the draft on the first friend with its uid; a friend without a config
		// keeps its current draft. The same list is returned.
		for (Table.FriendConfigBean config : configs) {
			for (Friend friend : friends) {
				if (friend.uid.equals(config.uid)) {
					friend.draft = config.draft;
					break;
				}
			}
		}
		return friends;
	}
	/**
	 * This single-friend form stops at the first config with a matching uid.
	 */
	private Friend setFriendConfig(Friend friend,List<Table.FriendConfigBean> configs){
		for (Table.FriendConfigBean config : configs) {
				if (friend.uid.equals(config.uid)) {
					friend.draft = config.draft;
					break;
				}
		}
		return friend;
	}

}
