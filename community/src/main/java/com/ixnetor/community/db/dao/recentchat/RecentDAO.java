/*
 * Reads and writes the recent-conversation table "recent_table", where a conversation is addressed
 * either by its target id (recent_uid) or by its chat type (recent_chatType). getContentValues and
 * itemFromCursor are the column mapping the base class uses for inserts, updates and queries. Each
 * update, query and delete helper builds a "column=?" selection and binds the key as a string, so
 * int chat types are turned into text with +"". insert is synchronized, so concurrent inserts
 * through the same DAO instance run one at a time.
 */
package com.ixnetor.community.db.dao.recentchat;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixnetor.community.db.dao.BaseSingleTableDAO;
import com.ixnetor.community.entity.db.Table.RecentBean;

/**
 * 最近联系人数据操作类
 * @see com.ixnetor.community.entity.db.Table.RecentBean
 */
public class RecentDAO extends BaseSingleTableDAO<RecentBean> {

    /**
     * 插入
     */
    @Override
    public synchronized int insert(RecentBean recentBean) {
        return super.insert(recentBean);
    }
    @Override
    public int update(String tableName, ContentValues cv, String selection, String[] selectionArgs) {
        return super.update(tableName, cv, selection, selectionArgs);
    }

    /**
     * 根据chatType 更新
     */
    public int updateByChatType(int chatType,RecentBean bean){
        // Every row with this chat type matches, so all of them receive the same values from the
        // bean.
        String whereClause = "recent_chatType"+"=?";
        String[] whereArgs = new String[]{chatType+""};
        // getContentValues writes every mapped column, so each one is overwritten from the bean,
        // not only the fields the caller changed.
        return update(getTableName(), getContentValues(bean), whereClause, whereArgs);
    }
    /**
     * 更新
     */
    public int updateByTargetId(String targetId, RecentBean bean){
        // Matches on recent_uid only, regardless of chat type.
        String whereClause = "recent_uid" +"=?";
        String[] whereArgs = new String[]{targetId};
        return update(getTableName(), getContentValues(bean), whereClause, whereArgs);
    }

    /**
     * 清空未读数量
     */
    public int cleanAllUnreadByType(int type){
        ContentValues cv = new ContentValues();
        // Only the unread count is set to 0; the other columns of the matched rows keep their
        // values.
        put(cv, "recent_unread_count",0);
        String whereClause ="recent_chatType"+"=?";
        String[] whereArgs = new String[]{type+""};
        return update(getTableName(), cv, whereClause, whereArgs);
    }
    /**
     * 查询某个最近聊天
     */
    public RecentBean queryByTargetId(String recentUid) {
        String selection = "recent_uid" + "=?";
        // Appending "" turns a null id into the text "null", so a null argument searches for that
        // literal string.
        String[] selectionArgs = new String[]{
                recentUid+""
        };
        return commonQuery(selection, selectionArgs);
    }
    /**
     * 根据类型查询
     */
    public RecentBean queryByChatType(int chatType){
        String selection = "recent_chatType" + "=?";
        String[] selectionArgs = new String[]{
                chatType+""
        };
        return commonQuery(selection, selectionArgs);
    }
    /**
     * 删除某个最近聊天
     */
    public int deleteByTargetId(String recentUid) {
        String whereCaluse = "recent_uid" +"=?";
        String[] whereArgs = new String[] { recentUid };
        return delete(whereCaluse, whereArgs);
    }
    public int deleteByChatType(int type) {
        String whereClause = "recent_chatType" +"=?";
        String[] whereArgs = new String[] { type+"" };
        return delete(whereClause, whereArgs);
    }

    @Override
    protected ContentValues getContentValues(RecentBean recentBean) {
        ContentValues cv = new ContentValues();
        // chatType is unboxed here, so a bean with a null chatType throws NullPointerException
        // before anything is written.
        put(cv,"recent_chatType",recentBean.chatType.intValue());
        put(cv,"recent_uid", recentBean.targetId);
        put(cv,"recent_time",recentBean.time);
        put(cv,"recent_unread_count", recentBean.unreadCount);
        put(cv,"recent_content",recentBean.content);
        put(cv,"recent_json",recentBean.json);
        return cv;
    }

    @Override
    protected RecentBean itemFromCursor(Cursor c) {
        RecentBean recentBean = new RecentBean();
        // The int from the cursor is autoboxed into the chatType field.
        recentBean.chatType = getInt(c, "recent_chatType");
        recentBean.targetId = getString(c,"recent_uid");
        recentBean.time = getLong(c, "recent_time");
        recentBean.unreadCount = getInt(c,"recent_unread_count");
        recentBean.content = getString(c, "recent_content");
        recentBean.json = getString(c, "recent_json");
        return recentBean;
    }

    @Override
    protected String getTableName() {
        return "recent_table";
    }
}
