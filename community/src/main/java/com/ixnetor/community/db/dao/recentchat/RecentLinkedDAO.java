/*
 * Builds the conversation list by joining recent_table with friend_info, friend_config_table and
 * friend_application, and turns each row into a RecentChat whose title, avatar and profile fields
 * depend on recent_chatType. queryAll runs two queries, one for friend chats and other types and
 * one for friend-application rows of type 10, then merges and sorts them. fromCursor is the shared
 * row mapper. It returns null for type-0 rows with an empty uid and for chat types it does not
 * handle; queryAll skips those nulls, and the single-row queries return them as they are.
 * queryDeleteFriendUid lists recent uids that have no friend_info row.
 */
package com.ixnetor.community.db.dao.recentchat;

import android.database.Cursor;
import android.text.TextUtils;

import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.dao.BaseDAO;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.biz.im.ChatInfo;
import com.ixnetor.community.entity.im.msgpush.AddFriendOrAcceptRequestBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecentLinkedDAO extends BaseDAO {
	/**
	 * 查询所有
	 */
	public List<RecentChat> queryAll() {
		List<RecentChat> recentBeans = new ArrayList<>();
		StringBuilder sqlSingleChat = new StringBuilder();
		// The friend join only attaches friend columns to type-0 rows; the WHERE keeps every
		// non-zero type but keeps a type-0 row only when a matching friend exists, so chats with
		// non-friends are left out.
		sqlSingleChat.append("SELECT r.*, f.friend_face, f.friend_remark_name, f.friend_nickname, f.friend_sex," )
		.append(" f.friend_uid, f.friend_age, f.friend_level, f.friend_lev, f.friend_constellation, fc.friend_config_draft")
		.append(" FROM recent_table r") 
		.append(" LEFT JOIN friend_info f ON r.recent_uid=f.friend_uid AND r.recent_chatType=0") // 关联获取好友列表
		.append(" LEFT JOIN friend_config_table fc"+"  ON f.friend_uid=fc.uid")
		.append(" WHERE r.recent_chatType!=0 OR f.friend_uid IS NOT NULL");
		
		// No placeholders in this SQL, so the argument array is null.
		Cursor c = rawQuery(sqlSingleChat.toString(),null);
		if (c != null) {
			while (c.moveToNext()) {
				RecentChat chat = RecentLinkedDAO.this.fromCursor(c);
				if (chat != null) {
					recentBeans.add(chat);
				}
			}
			close(c);
			StringBuilder sqlFriendApply = new StringBuilder();
			// This inner JOIN returns type-10 recent rows only when a friend_application row has
			// the same uid.
			sqlFriendApply.append("SELECT r.*, f.face, f.nickname, f.sex, f.age, f.lev, f.constellation")
			.append(" FROM recent_table r") 
			.append(" JOIN friend_application f ON r.recent_uid=f.uid AND r.recent_chatType=10"); // 关联获取好有申请列表
			c = rawQuery(sqlFriendApply.toString(),null);
			while (c.moveToNext()) {
				RecentChat chat = RecentLinkedDAO.this.fromCursor(c);
				if (chat != null) {
					recentBeans.add(chat);
				}
			}
			close(c);
			// The row with uid "1000" sorts first, and the rest sort newest first. Example: r1
			// time 5 and r2 time 9 give Long.compare(9, 5) = 1, so r2 comes before r1.
			Collections.sort(recentBeans, new Comparator<RecentChat>() {
				@Override
				public int compare(RecentChat r1, RecentChat r2) {
					if ("1000".equals(r2.targetId) && !"1000".equals(r1.targetId)){
						//如果是运营账号 则排在第一条
						return 1;
					}else if (!"1000".equals(r2.targetId) && "1000".equals(r1.targetId)){
						return -1;
					}else{
						//其他账号则根据时间倒序排列
						return Long.compare(r2.time, r1.time);
					}
				}
			});
		}
		return recentBeans;
	}

	/**
	 * The query does not filter on recent_chatType, so recent rows of every type whose uid is
	 * missing from friend_info are returned.
	 */
	public List<String> queryDeleteFriendUid() {
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT recent_uid") 
		.append(" FROM recent_table r ") 
		.append(" WHERE ") 
		.append(" NOT EXISTS (SELECT 'X' ") 
		.append(" FROM friend_info") 
		.append(" WHERE friend_uid=recent_uid)") ;
		List<String> deleteFriendUids = new ArrayList<>();
		Cursor cursor = rawQuery(sql.toString(),null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String deletefid = cursor.getString(cursor.getColumnIndex("recent_uid"));
				// Rows with a null recent_uid are skipped.
				if (deletefid != null) {
					deleteFriendUids.add(deletefid);
				}
			}
			close(cursor);
		}
		return deleteFriendUids;
	}

	public RecentChat queryByTargetId(String recent_uid) {
		RecentChat recentChat = null;
		Cursor c = null;
		StringBuilder sql =  new StringBuilder();
		sql.append("SELECT r.*, f.friend_face, f.friend_remark_name, f.friend_nickname, f.friend_sex,")
		.append(" f.friend_uid, f.friend_age, f.friend_level, f.friend_lev, f.friend_constellation, fc.friend_config_draft")
		.append(" FROM recent_table r") 
		.append(" LEFT JOIN friend_info f ON r.recent_uid=f.friend_uid AND r.recent_chatType=0") // 关联获取好友列表
		.append(" LEFT JOIN friend_config_table fc"+"  ON f.friend_uid=fc.uid")
		.append(" WHERE recent_uid=?");
		
		// Any exception is logged and null is returned; the cursor is closed in finally on both
		// paths.
		try {
			c = rawQuery(sql.toString(), new String[]{recent_uid});
			if (c.moveToFirst()) {
				recentChat = RecentLinkedDAO.this.fromCursor(c);
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
			LogUtils.e(e + "RecentLinkedDAO");
		}finally{
			close(c);
		}
		return recentChat;
	}
	
	public RecentChat queryByChatType(int chatType) {
		RecentChat recentChat = null;
		Cursor c = null;
		// No joins here, so only recent_table columns are in the row; the int chat type is
		// concatenated straight into the SQL.
		String sql = "SELECT * FROM recent_table WHERE recent_chatType="+chatType;
		try {
			c = rawQuery(sql, null);
			if (c.moveToFirst()) {
				recentChat = fromCursor(c);
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
			LogUtils.e(e + " RecentLinkedDAO");
		}finally{
			close(c);
		}
		return recentChat;
	}

	private RecentChat fromCursor(Cursor c) {
		RecentChat recentChat = new RecentChat();
		recentChat.chatType = getInt(c, "recent_chatType");
		recentChat.targetId = getString(c, "recent_uid");
		recentChat.unreadCount = getInt(c, "recent_unread_count");
		recentChat.time = getLong(c, "recent_time");
		recentChat.json =  getString(c, "recent_json");
		recentChat.content =  getString(c, "recent_content");

		switch (recentChat.chatType) {
			case 0:
				// A type-0 row with no uid is treated as an empty join result and dropped.
				if (StringUtils.isEmpty(recentChat.targetId)) {
					LogUtils.e("出现联表查询空数据");
					return null;
				}
				recentChat.face = getString(c, "friend_face");
				recentChat.draft = getString(c, "friend_config_draft");
				recentChat.sex = getInt(c, "friend_sex");
				recentChat.age= getInt(c, "friend_age");
				recentChat.level =  getInt(c, "friend_level");
				recentChat.lev =  getInt(c, "friend_lev");
				// The friend's remark name is preferred as the title, with the nickname used when
				// the remark name is empty.
				String title = getString(c, "friend_remark_name");
				if (StringUtils.isEmpty(title)) {
					title = getString(c, "friend_nickname");
				}
				recentChat.title = title;
				recentChat.constellation =  getString(c, "friend_constellation");
				break;
			// Types 106, 20, 14 and 22 only get a fixed title from string resources; their other
			// fields stay as read from recent_table.
			case 106:
				recentChat.title = ResourceUtils.getString(R.string.anchor_reconmmend);
				break;

			case 20:
				recentChat.title = ResourceUtils.getString(R.string.ixnetor_gf_notify);
				break;

			case 14:
				recentChat.title = ResourceUtils.getString(R.string.ixnetor_gf_msg);
				break;

			case 22:
				recentChat.title = ResourceUtils.getString(R.string.single_live_call_record_title);
				break;

			case 10:
				// For friend applications the profile comes from the JSON stored in recent_json,
				// not from the joined friend_application columns, and it is parsed only when
				// isJson accepts the text.
				recentChat.json =  getString(c, "recent_json");
				if (recentChat.json != null && JsonUtils.isJson(recentChat.json)) {
					AddFriendOrAcceptRequestBean requestBean = JsonUtils.getBean(AddFriendOrAcceptRequestBean.class,recentChat.json);
					recentChat.face = requestBean.userinfo.face;
					recentChat.sex = requestBean.userinfo.sex;
					recentChat.age = requestBean.userinfo.age;
					recentChat.lev = requestBean.userinfo.lev;
					recentChat.constellation = requestBean.userinfo.constellation;
				}
				break;

			case 21:
				// Uid "1000" gets a fixed customer-service title; any other type-21 uid takes its
				// name and face from the ChatInfo parsed from recent_json, and the uid becomes the
				// title when that name is empty.
				if("1000".equals(recentChat.targetId)){
					recentChat.title = ResourceUtils.getString(R.string.on_line_customer_services);//在线客服
				}else{
					ChatInfo chatInfo = JsonUtils.getBean(ChatInfo.class, recentChat.json);
					recentChat.title = TextUtils.isEmpty(chatInfo.getName())?recentChat.targetId:chatInfo.getName();
					recentChat.face = chatInfo.getFace();
				}

				break;
			default:
				// Any chat type not listed above maps to null, so queryAll leaves it out of the
				// list.
				recentChat = null;
				break;
		}
		return recentChat;
	}

}
