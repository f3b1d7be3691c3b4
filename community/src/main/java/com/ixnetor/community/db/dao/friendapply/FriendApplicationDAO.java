/*
 * Maps friend-application records to and from the "friend_application" table for the generic
 * single-table DAO base class. getContentValues turns a bean into column values for writes,
 * itemFromCursor rebuilds a bean from one result row, and getTableName names the table the base
 * class works on. updateByUid rewrites rows by uid through the base class's commonUpdate. The
 * column names here must match each other and the friend_application columns that RecentLinkedDAO
 * joins on and reads (uid, face, nickname, sex, age, lev, constellation).
 */
package com.ixnetor.community.db.dao.friendapply;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixnetor.community.db.dao.BaseSingleTableDAO;
import com.ixnetor.community.entity.db.Table.FriendApplicationBean;

public class FriendApplicationDAO extends BaseSingleTableDAO<FriendApplicationBean> {

    @Override
    protected ContentValues getContentValues(FriendApplicationBean applicationBean) {
        ContentValues cv = new ContentValues();
        cv.put("uid", applicationBean.uid);
        cv.put("face", applicationBean.face);
        cv.put("nickname", applicationBean.nickname);
        cv.put("sex", applicationBean.sex);
        cv.put("age", applicationBean.age);
        cv.put("lev", applicationBean.lev);
        cv.put("constellation", applicationBean.constellation);
        // isDeadline is written as a Java boolean; itemFromCursor reads it back as true only when
        // the stored integer equals 1.
        cv.put("is_deadline", applicationBean.isDeadline);
        cv.put("access_state", applicationBean.accessState);
        cv.put("read_state", applicationBean.readState);
        cv.put("type", applicationBean.type);
        cv.put("apply_way", applicationBean.applyWay);
        cv.put("reason", applicationBean.reason);
        cv.put("set_id", applicationBean.setId);
        cv.put("time", applicationBean.time);
        return cv;
    }

    @Override
    protected FriendApplicationBean itemFromCursor(Cursor cursor) {
        FriendApplicationBean application = new FriendApplicationBean();
        application.uid = getString(cursor,"uid");
        application.face = getString(cursor,"face");
        application.nickname = getString(cursor,"nickname");
        application.sex = getInt(cursor,"sex");
        application.age = getInt(cursor,"age");
        application.lev = getInt(cursor,"lev");
        application.constellation = getString(cursor,"constellation");
        // Any stored value other than 1, including 0, comes back as false.
        application.isDeadline = getInt(cursor,"is_deadline") == 1;
        application.accessState = getInt(cursor,"access_state");
        application.readState = getInt(cursor,"read_state");
        application.type = getInt(cursor,"type");
        application.applyWay = getInt(cursor,"apply_way");
        application.reason = getString(cursor,"reason");
        application.setId = getString(cursor,"set_id");
        application.time = getLong(cursor,"time");
        return application;
    }

    @Override
    protected String getTableName() {
        return "friend_application";
    }

    /**
     * Every row whose uid equals the argument is updated, and the number of affected rows from
     * commonUpdate is returned; the uid is bound as a "?" argument, not concatenated into the SQL.
     */
    public int updateByUid(String uid,FriendApplicationBean applicationBean) {
        String where = "uid=?";
        String[] args = { uid };
        return commonUpdate(applicationBean, where, args);
    }
}
