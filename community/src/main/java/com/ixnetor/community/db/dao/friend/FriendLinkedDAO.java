/*
 * Reads friends from friend_info joined with friend_set, so each Friend also carries the name of
 * its set, and searches friend_info by keyword one block of rows at a time. The join queries are
 * raw SQL with the filter value escaped as a string literal, and their rows are mapped by
 * getLinkFriend. The search builds a LIKE query and maps its rows with getFriend, which leaves
 * setName unset. Nothing is written here; the tables read are the ones FriendDAO and SetDAO write.
 */
package com.ixnetor.community.db.dao.friend;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.support.annotation.NonNull;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.community.db.dao.BaseDAO;
import com.ixnetor.community.entity.biz.Friend;

import java.util.ArrayList;
import java.util.List;

public class FriendLinkedDAO extends BaseDAO {

	public Friend queryByUid(String uid) {

		Friend Friend = null;
		// sqlEscapeString quotes the value and doubles inner quotes, so a'b becomes 'a''b'. A null
		// uid produces friend_uid=null, which SQL never matches, so the result is null.
		String linkedSTr = getLinkedSql() + " WHERE friend_uid=" + (uid == null ? "null" : DatabaseUtils.sqlEscapeString(uid));
		Cursor cursorAll = rawQuery(linkedSTr, null);
		// Only the first joined row is mapped.
		if (cursorAll != null && cursorAll.moveToFirst()) {
			try {
				Friend = getLinkFriend(cursorAll);
			} finally {
				close(cursorAll);
			}
		}
		return Friend;
	}

	public List<Friend> queryBySetId(String setId) {

		List<Friend> friendList = null;
		String linkedSTr = getLinkedSql() + " WHERE friend_setid=" + (setId == null ? "null" : DatabaseUtils.sqlEscapeString(setId));
		Cursor cursorAll = rawQuery(linkedSTr, null);
		// A mapping error is logged and ends the loop, returning the friends read so far; a null
		// cursor returns null.
		if (null != cursorAll) {
			friendList = new ArrayList<>();
			try {
				while (cursorAll.moveToNext()) {
					friendList.add(getLinkFriend(cursorAll));
				}
			} catch (Exception e) {
				e.printStackTrace();
				LogUtils.e(e + " FriendLinkedDAO");
			} finally {
				close(cursorAll);
			}
		}
		return friendList;
	}

	/**
	 * 模糊匹配本地好友，分页参数，0开始，每页20条记录
	 */
	public List<Friend> getMatchingFriends(String keyString, int position) {
		// position goes straight into LIMIT position,20 as a row offset, so position 40 yields
		// matches 41 to 60.
		String sql = getMatchingFriendSql(keyString, position);
		Cursor cursor = rawQuery(sql, null);
		int size = cursor.getCount();
		LogUtils.i("size：" + size + " ThreadName：" + Thread.currentThread());
		List<Friend> FriendList = null;
		if (null != cursor) {
			FriendList = new ArrayList<>();
			try {
				while (cursor.moveToNext()) {
					// getFriend is used because the search reads friend_info alone, with no
					// set_name column.
					FriendList.add(getFriend(cursor));
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				close(cursor);
			}
		}
		return FriendList;
	}

	@NonNull
	private Friend getLinkFriend(Cursor cursorAll) {
		Friend Friend = new Friend();
		Friend.uid = getString(cursorAll, "friend_uid");
		Friend.nickname = getString(cursorAll, "friend_nickname");
		Friend.remarkName = getString(cursorAll, "friend_remark_name");
		Friend.face = getString(cursorAll, "friend_face");
		Friend.sex = getInt(cursorAll, "friend_sex");
		Friend.age = getInt(cursorAll, "friend_age");
		Friend.level = getInt(cursorAll, "friend_level");
		Friend.lev = getInt(cursorAll, "friend_lev");
		Friend.constellation = getString(cursorAll, "friend_constellation");
		Friend.setId = getString(cursorAll, "friend_setid");
		Friend.setName = getString(cursorAll, "set_name");
		return Friend;
	}

	@NonNull
	private Friend getFriend(Cursor cursor) {
		Friend Friend = new Friend();
		Friend.uid = getString(cursor, "friend_uid");
		Friend.nickname = getString(cursor, "friend_nickname");
		Friend.remarkName = getString(cursor, "friend_remark_name");
		Friend.face = getString(cursor, "friend_face");
		Friend.sex = getInt(cursor, "friend_sex");
		Friend.age = getInt(cursor, "friend_age");
		Friend.level = getInt(cursor, "friend_level");
		Friend.lev = getInt(cursor, "friend_lev");
		Friend.constellation = getString(cursor, "friend_constellation");
		Friend.setId = getString(cursor, "friend_setid");
		return Friend;
	}

	/**
	 * The inner JOIN keeps only friends whose friend_setid has a row in friend_set, so a friend
	 * without a matching set is not returned by queryByUid or queryBySetId.
	 */
	private String getLinkedSql() {
		return "SELECT f.friend_uid"
				+ ", f.friend_nickname"
				+ ", f.friend_remark_name"
				+ ", f.friend_face"
				+ ", f.friend_sex"
				+ ", f.friend_age"
				+ ", f.friend_level"
				+ ", f.friend_lev"
				+ ", f.friend_constellation"
				+ ", f.friend_setid"
				+ ", s.set_name"
				+ " FROM friend_info"
				+ " f" + " JOIN friend_set s ON f.friend_setid=s.set_id";
	}

	private String getMatchingFriendSql(String keyString, int position) {
		// keyword is escaped and quoted as an SQL string literal
		String likeArg = DatabaseUtils.sqlEscapeString("%" + keyString + "%");
		// When StringUtils.strIsNumber accepts the keyword, both friend_uid and friend_nickname
		// are matched; any other keyword is matched only against friend_nickname.
		if (StringUtils.strIsNumber(keyString)) {
			String query = "SELECT *" +
					" from friend_info" +
					" where " +
					"friend_uid" +
					"  like " + likeArg + " or " +
					"friend_nickname" +
					" like " + likeArg + " limit " +
					position + ",20";
			LogUtils.i("查询本地好友关键字是数字： " + keyString + "   sql语句：" + query);
			return query;
		} else {
			String query = "SELECT *" +
					" from friend_info" +
					" where " +
					"friend_nickname" +
					"  like " + likeArg + " limit " +
					position + ",20";
			LogUtils.i("查询本地好友关键字不是数字： " + keyString + "   sql语句：" + query);
			return query;
		}
	}
}
