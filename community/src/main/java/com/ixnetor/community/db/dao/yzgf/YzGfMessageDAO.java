/*
 * Stores notification messages in one SQLite table and reads them back, with the base DAO handling
 * the queries. getContentValues maps a bean's four fields to columns for writes, and
 * itemFromCursor maps the same columns back for reads. queryRecent picks one page of the newest
 * rows of a type and returns it oldest-first.
 */
package com.ixnetor.community.db.dao.yzgf;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixnetor.community.db.dao.BaseSingleTableDAO;
import com.ixnetor.community.entity.db.Table;

import java.util.List;

/**
 * 亚摘通知
 */
public class YzGfMessageDAO extends BaseSingleTableDAO<Table.YzGfBean> {

    public Table.YzGfBean queryByMsgid(String msgid) {
        String where = "yz_msg_id" + "=?";
        String[] whereArgs = new String[]{msgid};
        // Returns the single row commonQuery yields for this msgid.
        return commonQuery(where, whereArgs);
    }

    /**
     * The inner query sorts newest-first, skips position rows and takes pageSize. The outer query
     * re-sorts that slice ascending. For example, position 20 and pageSize 10 give the 21st–30th
     * newest rows, returned oldest-first.
     */
    public List<Table.YzGfBean> queryRecent(int position, int pageSize, int yzGfType) {
        String innerQuery = "SELECT * FROM " + getTableName() + " WHERE " + "yz_msg_type" + "=?" + " ORDER BY " + "yz_msg_time" + " DESC LIMIT " + position + ", " + pageSize;
        // The type filter runs before paging, so each page holds up to pageSize rows of that type.
        String rawQuerySql = "SELECT * FROM ( " + innerQuery + ") WHERE " + "yz_msg_type" + " = " + yzGfType +" ORDER BY " + "yz_msg_time" + " ASC";
        // The single bound argument fills the inner query's placeholder; the outer filter has the
        // type written into the SQL.
        return commonRawQueryList(rawQuerySql, new String[]{String.valueOf(yzGfType)});
    }

    @Override
    protected ContentValues getContentValues(Table.YzGfBean t) {
        // These column names must match the ones read in itemFromCursor, or stored fields will not
        // be read back.
        ContentValues values = new ContentValues();
        values.put("yz_msg_type", t.msgType);
        values.put("yz_msg_id", t.msgid);
        values.put("yz_msg_json", t.json);
        values.put("yz_msg_time", t.time);
        return values;
    }

    @Override
    protected Table.YzGfBean itemFromCursor(Cursor cursor) {
        Table.YzGfBean item = new Table.YzGfBean();
        item.msgType = getInt(cursor, "yz_msg_type");
        item.msgid = getString(cursor, "yz_msg_id");
        item.json = getString(cursor, "yz_msg_json");
        item.time = getLong(cursor, "yz_msg_time");
        return item;
    }

    @Override
    protected String getTableName() {
        return "yz_gf_msg_table";
    }

}
