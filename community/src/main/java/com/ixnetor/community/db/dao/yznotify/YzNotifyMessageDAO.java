/*
 * Keeps notification records in the single yz_notify_table, where each row is a msgid, the raw
 * json and a time. Lookups and paging are built on the base DAO's query helpers.
 */
package com.ixnetor.community.db.dao.yznotify;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixnetor.community.db.dao.BaseSingleTableDAO;
import com.ixnetor.community.entity.db.Table;

import java.util.List;

public class YzNotifyMessageDAO extends BaseSingleTableDAO<Table.YzNotifyBean> {

    public Table.YzNotifyBean queryByMsgid(String msgid) {
        String where = "yz_notify_msgid" + "=?";
        String[] whereArgs = new String[]{msgid};
        // Matches the msgid column through the base commonQuery, with the id passed as a bind
        // argument.
        return commonQuery(where, whereArgs);
    }

    public List<Table.YzNotifyBean> queryRecent(int position, int pageSize) {
        // Position 0 with pageSize 20 takes the 20 newest rows. The outer ASC sort then returns
        // that page oldest first.
        String innerQuery = "SELECT * FROM " + getTableName() + " ORDER BY " + "yz_notify_time" + " DESC LIMIT " + position + ", " + pageSize;
        String rawQuerySql = "SELECT * FROM ( " + innerQuery + ") ORDER BY " + "yz_notify_time" + " ASC";
        return commonRawQueryList(rawQuerySql, null);
    }

    @Override
    protected ContentValues getContentValues(Table.YzNotifyBean t) {
        ContentValues values = new ContentValues();
        values.put("yz_notify_msgid", t.msgid);
        values.put("yz_notify_json", t.json);
        values.put("yz_notify_time", t.time);
        return values;
    }

    @Override
    protected Table.YzNotifyBean itemFromCursor(Cursor cursor) {
        Table.YzNotifyBean item = new Table.YzNotifyBean();
        item.msgid = getString(cursor, "yz_notify_msgid");
        item.json = getString(cursor, "yz_notify_json");
        item.time = getLong(cursor, "yz_notify_time");
        return item;
    }

    @Override
    protected String getTableName() {
        return "yz_notify_table";
    }

}
