/*
 * Declares the Room database for seven entity tables at schema version 17, with schema export off
 * and LegacyTypeConverters registered for all of them. Room fills in the abstract DAO getter in a
 * generated subclass, and callers reach every table through that DAO.
 */
package com.meta.dblegacy;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.meta.dblegacy.entity.AdEventRecordEntity;

import app.base.legacydb.LegacyTypeConverters;
import app.base.legacydb.dao.LegacyDao;
import app.base.legacydb.entity.AnalyticsChainEntity;
import app.base.legacydb.entity.AppInfoEntity;
import com.meta.box.data.model.lockarea.LockEventEntity;
import com.meta.box.data.model.lockarea.LockInfoEntity;
import app.base.legacydb.entity.PlayRecordEntity;
import app.base.legacydb.entity.RecordVideoEntity;

@TypeConverters({LegacyTypeConverters.class})
@Database(entities = {AppInfoEntity.class, PlayRecordEntity.class, AnalyticsChainEntity.class, LockInfoEntity.class, LockEventEntity.class, RecordVideoEntity.class, AdEventRecordEntity.class}, exportSchema = false, version = 17)
public abstract class LegacyDatabase extends RoomDatabase {
    public abstract LegacyDao getDao();
}
