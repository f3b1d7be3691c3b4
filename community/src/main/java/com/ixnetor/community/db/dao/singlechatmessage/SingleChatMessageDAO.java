/*
 * Stores one-to-one chat messages in a separate SQLite table for each conversation partner uid.
 * Each row holds a few indexed columns plus the whole message as JSON. Every public method takes
 * the partner uid and turns it into a table name through the private getTableName(String), so
 * callers must pass the same uid that was used at insert time. getContentValues and itemFromCursor
 * map the same seven columns in both directions.
 */
package com.ixnetor.community.db.dao.singlechatmessage;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.community.db.UserDatabaseOpenHelper;
import com.ixnetor.community.db.dao.BaseSingleTableDAO;
import com.ixnetor.community.entity.db.Table;

import java.util.List;

/**
 * 单聊消息DAO 一人一表
 */
public class SingleChatMessageDAO extends BaseSingleTableDAO<Table.SingleMessageBean> {

    /**
     * 插入单聊消息 一人一表 直接调用的
     */
    public synchronized int insert(String fromUid, Table.SingleMessageBean messageBean) {
        // The partner table may not exist yet when the first message arrives, so it is created
        // before the insert. Reversing these two steps would point the first insert for a new uid
        // at a missing table.
        UserDatabaseOpenHelper.getInstance().createSingleMessageTable(fromUid);
        return insert(getTableName(fromUid), getContentValues(messageBean));
    }

    /**
     * byMsgId 删除数据
     *
     * @param fromUid 所在表对应的uid
     * @return int 删除的项的个数
     */
    public synchronized int delete(String fromUid, String msgId) {
        String where = "msgid" + "=?";
        // Concatenating with an empty string turns a null msgId into the text "null" instead of a
        // null bind argument.
        String[] whereArgs = new String[]{msgId + ""};
        return delete(getTableName(fromUid), where, whereArgs);
    }

    /**
     * 插入单聊消息 根据uid动态判断插入到那一张表 不确定那个外层循环调用直接使用下面的接口
     *
     * @see SingleChatMessageDAO#insert(String, Table.SingleMessageBean)
     */
    @Override
    public synchronized int insert(Table.SingleMessageBean messageBean) {
        // Routes by the bean's own fromUid, so the row lands in that uid's table.
        return insert(messageBean.fromUid, messageBean);
    }

    /**
     * 清空聊天记录
     */
    public synchronized void deleteSingleChatRecorder(String fromUid) {
        // Drops the partner's whole table through the open helper instead of deleting rows. The
        // next insert for that uid recreates the table.
        UserDatabaseOpenHelper.getInstance().deleteSingleMessageTable(fromUid);
    }

    /**
     * 根据 fromUid和msgId作为条件更新一条数据
     */
    public synchronized int updateByMsgid(String fromUid, String msgid, Table.SingleMessageBean messageBean) {
        String whereClause = "msgid" + "=?";
        String[] whereArgs = new String[]{msgid};
        // All seven columns are rewritten from the bean, including msgid.
        return update(getTableName(fromUid), getContentValues(messageBean), whereClause, whereArgs);
    }

    public synchronized Table.SingleMessageBean queryByMsgId(String fromUid, String msgId) {
        Table.SingleMessageBean messageBean = null;
        // An empty uid or msgId skips the query and returns null, the same result as no match or a
        // failed query.
        if (!StringUtils.isEmpty(msgId) && !StringUtils.isEmpty(fromUid)) {
            String selection = "msgid" + "=?" ;
            String[] args = new String[]{msgId};
            Cursor cursor = null;
            try {
                cursor = query(getTableName(fromUid), selection, args);
                if (cursor.moveToFirst()) {
                    messageBean = itemFromCursor(cursor);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(e + " SingleChatMessageDAO");
            } finally {
                close(cursor);
            }
        }
        return messageBean;
    }

    public List<Table.SingleMessageBean> queryMessagesByJsonAttr(String fromUid, String attrName, String attrValue) {
        String rawQuerySql = "SELECT * FROM " + getTableName(fromUid) + " WHERE json like ?";
        // The pattern only matches a quoted string value. For example, attrName status and
        // attrValue 1 give %"status":"1"%, which finds "status":"1" in the json but not
        // "status":1.
        String[] args = new String[]{"%\"" + attrName + "\":\"" + attrValue + "\"%"};
        return commonRawQueryList(rawQuerySql, args);
    }

    /**
     * 根据fromUid查询最后发送或者发出的一条数据
     *
     * @param fromUid 所对应的uid 和ID
     * @return SingleMessageBean对象
     */
    public synchronized Table.SingleMessageBean queryLatest(String fromUid) {
        Table.SingleMessageBean messageBean = null;
        if (!StringUtils.isEmpty(fromUid)) {
            String tableName = getTableName(fromUid);
            String innerRawQuerySql = "SELECT MAX(" + "msg_time" + ") FROM " + tableName;
            // The subquery picks the largest msg_time. On an empty table MAX yields NULL, which
            // equals nothing, so no row matches.
            String rawQuerySql = "SELECT * FROM " + tableName + " a WHERE a." + "msg_time" + "=( " + innerRawQuerySql + ")";
            messageBean = commonRawQuery(rawQuerySql, null);
        }
        return messageBean;
    }

    /**
     * 按时间排序查询分页
     *
     * @param fromUid  所对应的uid 和ID
     * @param position 位置
     * @param size     分页大小
     * @return List<Table.SingleMessageBean>
     */
    public synchronized List<Table.SingleMessageBean> queryRecentMessage(String fromUid, int position, int size) {
        // LIMIT takes the offset and then the count. Position 20 with size 10 skips the 20 newest
        // rows and returns the next 10, newest first.
        String rawQuerySql = "SELECT * FROM (SELECT * FROM " + getTableName(fromUid) + " a ORDER BY a." + "msg_time" + " DESC LIMIT " + position + "," + size + ") ORDER BY " + "msg_time" +" DESC";
        return commonRawQueryList(rawQuerySql, null);
    }

    @Override
    protected ContentValues getContentValues(Table.SingleMessageBean singleMessageBean) {
        ContentValues values = new ContentValues();
        put(values, "from_uid", singleMessageBean.fromUid);
        put(values, "msgid", singleMessageBean.msgid);
        put(values, "msg_type", singleMessageBean.msgType);
        put(values, "time_state", singleMessageBean.timeState);
        put(values, "read_status", singleMessageBean.readState);
        put(values, "msg_time", singleMessageBean.msgTime);
        put(values, "json", singleMessageBean.json);
        return values;
    }

    @Override
    protected Table.SingleMessageBean itemFromCursor(Cursor cursor) {
        Table.SingleMessageBean item = new Table.SingleMessageBean();
        item.fromUid = getString(cursor, "from_uid");
        item.msgid = getString(cursor, "msgid");
        item.timeState = getInt(cursor, "time_state");
        item.msgType = getInt(cursor, "msg_type");
        item.readState = getInt(cursor, "read_status");
        item.msgTime = getLong(cursor, "msg_time");
        item.json = getString(cursor, "json");
        return item;
    }

    private String getTableName(String fromUid) {
        // The uid fills the {0} slot of the pattern below, which gives one table name per partner
        // uid.
        return StringUtils.format(getTableName(), fromUid);
    }

    @Override
    protected String getTableName() {
        return "yz_single_message_table_{0}";
    }

}
