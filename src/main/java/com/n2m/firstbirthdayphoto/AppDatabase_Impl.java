/*
 * Room database for two tables, MountCaption and mount. createOpenHelper builds the SQLite open
 * helper, and its callback creates the tables on first open, records the schema identity hash and
 * starts the invalidation tracker on each open. The DAO getters each create one DAO lazily and
 * share it, passing this database to it. clearAllTables empties both tables in one transaction and
 * then reclaims file space.
 */
package com.n2m.firstbirthdayphoto;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.n2m.firstbirthdayphoto.model.MountCaptionDao;
import com.n2m.firstbirthdayphoto.model.MountCaptionDao_Impl;
import com.n2m.firstbirthdayphoto.model.MountDao;
import com.n2m.firstbirthdayphoto.model.MountDao_Impl;

/**
 * Room implementation of AppDatabase, looked up by name by Room.databaseBuilder. The two tables
 * hold the columns that MountDao_Impl and MountCaptionDao_Impl read and write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so the unlocked null check in mountCaptionDao sees a DAO that another thread fully
  // built under the lock.
  private volatile MountCaptionDao _mountCaptionDao;

  private volatile MountDao _mountDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version 1 and the two hash strings go to RoomOpenHelper, which compares them with the
    // hash kept in room_master_table to decide whether the file matches this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `MountCaption` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT NOT NULL, `x` REAL NOT NULL, `y` REAL NOT NULL, `scaleX` REAL NOT NULL, `scaleY` REAL NOT NULL, `rotate` REAL NOT NULL, `font` INTEGER NOT NULL, `fontColor` INTEGER NOT NULL, `shadow` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `mount` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `centerSizeBalance` INTEGER NOT NULL, `aroundSizeBalance` INTEGER NOT NULL, `aroundRadiusBalance` INTEGER NOT NULL, `timetextBalance` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `hourHandsImage` INTEGER NOT NULL, `hourHandsSize` INTEGER NOT NULL, `minuteHandsImage` INTEGER NOT NULL, `minuteHandsSize` INTEGER NOT NULL, `handsColor` INTEGER NOT NULL, `timetextSw` INTEGER NOT NULL, `zeroLabelSw` INTEGER NOT NULL, `timetextSize` INTEGER NOT NULL, `timetextFont` INTEGER NOT NULL, `timetextColor` INTEGER NOT NULL, `timetextShadow` INTEGER NOT NULL)");
        // INSERT OR REPLACE on a fixed id leaves one hash row, even if creation runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c0f1a2b3d4e5f60718293a4b5c6d7e8f')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops the same two tables that createAllTables makes, so a destructive rebuild starts
        // empty.
        db.execSQL("DROP TABLE IF EXISTS `MountCaption`");
        db.execSQL("DROP TABLE IF EXISTS `mount`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The invalidation tracker needs the open database before any DAO call.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c0f1a2b3d4e5f60718293a4b5c6d7e8f", "0f9e8d7c6b5a49382716f5e4d3c2b1a0");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the created tables, or observers of writes to a missing table would
    // not be notified.
    return new InvalidationTracker(this, "MountCaption", "mount");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes commit together or neither does, so a failure cannot leave one table cleared
      // and the other full.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MountCaption`");
      _db.execSQL("DELETE FROM `mount`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction, outside the transaction, so the cleared pages are written back
      // to the main file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when the caller still holds
      // an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MountCaptionDao mountCaptionDao() {
    // First call finds null, takes the lock, checks again and builds the DAO; later calls return
    // it without locking.
    if (_mountCaptionDao != null) {
      return _mountCaptionDao;
    } else {
      synchronized(this) {
        if(_mountCaptionDao == null) {
          _mountCaptionDao = new MountCaptionDao_Impl(this);
        }
        return _mountCaptionDao;
      }
    }
  }

  @Override
  public MountDao mountDao() {
    if (_mountDao != null) {
      return _mountDao;
    } else {
      synchronized(this) {
        if(_mountDao == null) {
          _mountDao = new MountDao_Impl(this);
        }
        return _mountDao;
      }
    }
  }
}
