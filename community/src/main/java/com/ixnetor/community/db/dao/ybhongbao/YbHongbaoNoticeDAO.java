/*
 * Stores red-packet notice records in the single yb_hongbao_notice_table, each row holding a
 * msgid, the raw json, a time and a key. Records are read back by page or by key, and rows can be
 * updated by msgid. The column names in getContentValues and itemFromCursor must match the
 * literals used in the query strings.
 */
package com.ixnetor.community.db.dao.ybhongbao;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixnetor.community.db.dao.BaseSingleTableDAO;
import com.ixnetor.community.entity.db.Table;

import java.util.List;

public class YbHongbaoNoticeDAO extends BaseSingleTableDAO<Table.YbHongbaoNoticeBean> {

    public int update(String msgId, Table.YbHongbaoNoticeBean ybHongbaoNoticeBean) {
        String where = "yb_hongbao_msgid" + "=?";
        String[] whereArgs = new String[]{msgId};
        // Every column, msgid included, is rewritten from the bean for the rows matching the msgId
        // argument. The result is the number of rows changed.
        return update(getTableName(), getContentValues(ybHongbaoNoticeBean), where, whereArgs);
    }

    @Override
    protected ContentValues getContentValues(Table.YbHongbaoNoticeBean t) {
        ContentValues values = new ContentValues();
        values.put("yb_hongbao_msgid", t.msgid);
        values.put("yb_hongbao_json", t.json);
        values.put("yb_hongbao_time", t.time);
        values.put("hongbao_key", t.hongbaoKey);
        return values;
    }

    @Override
    protected Table.YbHongbaoNoticeBean itemFromCursor(Cursor cursor) {
        Table.YbHongbaoNoticeBean item = new Table.YbHongbaoNoticeBean();
        item.json = getString(cursor, "yb_hongbao_json");
        item.msgid = getString(cursor, "yb_hongbao_msgid");
        item.hongbaoKey = getString(cursor, "hongbao_key");
        item.time = getLong(cursor, "yb_hongbao_time");
        return item;
    }

    /**
     * 分页查询系统通知数据[兑换]
     *
     * @param position 位置
     * @param pageSize 分页大小
     * @return 查询到的数据
     */
    public List<Table.YbHongbaoNoticeBean> queryRecentNotice(int position, int pageSize) {
        String tableName = getTableName();
        // LIMIT takes the offset and then the count. Position 40 with pageSize 20 skips the 40
        // newest notices and takes the next 20, and the outer query then orders that page oldest
        // first.
        String innerQuery = "SELECT * FROM " + tableName + " ORDER BY " + "yb_hongbao_time" + " DESC LIMIT " + position + ", " + pageSize;
        String rawQuerySql = "SELECT * FROM ( " + innerQuery + " ) ORDER BY " + "yb_hongbao_time" + " ASC";
        return commonRawQueryList(rawQuerySql, null);
    }

    /**
     * 查询所有新人红包的推送消息 key为-1000
     *
     * @return 查询到的item
     */
    public List<Table.YbHongbaoNoticeBean> queryAllNewUserHongbaoPushMsg() {
        String tableName = getTableName();
        // The key is compared with the literal -1000 written into the SQL, not through a bind
        // argument.
        String rawQuerySql = "SELECT * FROM " + tableName + " WHERE " + "hongbao_key" + "=" + "-1000";
        return commonRawQueryList(rawQuerySql, null);
    }

    @Override
    protected String getTableName() {
        return "yb_hongbao_notice_table";
    }

}
