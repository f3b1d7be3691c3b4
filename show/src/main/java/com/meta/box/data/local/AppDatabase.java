/*
 * Room database at schema version 1 over three entity tables (UserEntity, MetaAppInfoEntity and
 * MyGameInfoEntity), using Converters for column types Room cannot store directly. Room generates
 * the subclass that implements the three DAO getters, and exportSchema=false means no schema file
 * is written at build time.
 */
package com.meta.box.data.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.meta.box.data.model.MyGameInfoEntity;
import com.meta.box.data.model.game.MetaAppInfoEntity;

import app.box.core.data.local.AppDao;
import app.box.core.data.local.Converters;
import app.box.core.data.local.MyGameDao;
import app.box.user.dao.UserDao;
import app.box.user.entity.UserEntity;

@TypeConverters({Converters.class})
@Database(entities = {UserEntity.class, MetaAppInfoEntity.class, MyGameInfoEntity.class}, exportSchema = false, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    public abstract AppDao appDao();

    public abstract MyGameDao metaMyGameDao();

    public abstract UserDao userDao();
}
