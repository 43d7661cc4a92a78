/*
 * Stores and loads Mount rows, an id plus seventeen int settings, in a Room database on behalf of
 * the MountDao interface. The constructor prepares an INSERT adapter, a DELETE-by-id adapter, an
 * UPDATE-by-id adapter and a shared DELETE-everything statement, all bound to the same
 * RoomDatabase. Each write method runs inside beginTransaction and endTransaction and marks
 * success only after its statement returns, so a failure leaves the table as it was. getAll reads
 * every row with SELECT *, resolves the column positions by name and builds one Mount per row
 * through the eighteen-argument constructor. The column lists, bind positions 1 to 18 and the
 * constructor argument order must stay aligned.
 */
package com.n2m.firstbirthdayphoto.model;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MountDao_Impl implements MountDao {
  // Shared by all four statement holders and used by every public method for its transactions and
  // queries.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Mount> __insertionAdapterOfMount;

  // Deletes one row by id only. Kept apart from the update adapter because the two bind different
  // placeholder sets.
  private final EntityDeletionOrUpdateAdapter<Mount> __deletionAdapterOfMount;

  private final EntityDeletionOrUpdateAdapter<Mount> __updateAdapterOfMount;

  // Reused across calls to deleteAll through acquire and release rather than compiled each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMount = new EntityInsertionAdapter<Mount>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a conflicting insert, for example one with an existing id, throw and
        // abort the statement instead of overwriting. The eighteen placeholders map one to one
        // onto the eighteen listed columns.
        return "INSERT OR ABORT INTO `Mount` (`id`,`centerSizeBalance`,`aroundSizeBalance`,`aroundRadiusBalance`,`timetextBalance`,`hour`,`minute`,`hourHandsImage`,`hourHandsSize`,`minuteHandsImage`,`minuteHandsSize`,`handsColor`,`timetextSw`,`zeroLabelSw`,`timetextSize`,`timetextFont`,`timetextColor`,`timetextShadow`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Mount value) {
        // A null id is bound as NULL because bindLong needs a primitive long, and unboxing a null
        // Long would throw.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Every field after id is an int, widened to long for bindLong. Position 2 is
        // centerSizeBalance, and the positions continue in the order of the column list up to 18,
        // timetextShadow.
        stmt.bindLong(2, value.getCenterSizeBalance());
        stmt.bindLong(3, value.getAroundSizeBalance());
        stmt.bindLong(4, value.getAroundRadiusBalance());
        stmt.bindLong(5, value.getTimetextBalance());
        stmt.bindLong(6, value.getHour());
        stmt.bindLong(7, value.getMinute());
        stmt.bindLong(8, value.getHourHandsImage());
        stmt.bindLong(9, value.getHourHandsSize());
        stmt.bindLong(10, value.getMinuteHandsImage());
        stmt.bindLong(11, value.getMinuteHandsSize());
        stmt.bindLong(12, value.getHandsColor());
        stmt.bindLong(13, value.getTimetextSw());
        stmt.bindLong(14, value.getZeroLabelSw());
        stmt.bindLong(15, value.getTimetextSize());
        stmt.bindLong(16, value.getTimetextFont());
        stmt.bindLong(17, value.getTimetextColor());
        stmt.bindLong(18, value.getTimetextShadow());
      }
    };
    this.__deletionAdapterOfMount = new EntityDeletionOrUpdateAdapter<Mount>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause uses only the id of the passed Mount. A Mount whose id is null matches
        // no row, because a comparison with NULL is never true.
        return "DELETE FROM `Mount` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Mount value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfMount = new EntityDeletionOrUpdateAdapter<Mount>(__db) {
      @Override
      public String createQuery() {
        // The statement has nineteen placeholders: 1 to 18 for SET, in the same order as the
        // insert, and 19 for the WHERE id. Every column is overwritten, so the passed Mount must
        // carry all current values, not just the changed ones.
        return "UPDATE OR ABORT `Mount` SET `id` = ?,`centerSizeBalance` = ?,`aroundSizeBalance` = ?,`aroundRadiusBalance` = ?,`timetextBalance` = ?,`hour` = ?,`minute` = ?,`hourHandsImage` = ?,`hourHandsSize` = ?,`minuteHandsImage` = ?,`minuteHandsSize` = ?,`handsColor` = ?,`timetextSw` = ?,`zeroLabelSw` = ?,`timetextSize` = ?,`timetextFont` = ?,`timetextColor` = ?,`timetextShadow` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Mount value) {
        // Position 1 rewrites id with its own value, which leaves the primary key unchanged when
        // the row is found.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getCenterSizeBalance());
        stmt.bindLong(3, value.getAroundSizeBalance());
        stmt.bindLong(4, value.getAroundRadiusBalance());
        stmt.bindLong(5, value.getTimetextBalance());
        stmt.bindLong(6, value.getHour());
        stmt.bindLong(7, value.getMinute());
        stmt.bindLong(8, value.getHourHandsImage());
        stmt.bindLong(9, value.getHourHandsSize());
        stmt.bindLong(10, value.getMinuteHandsImage());
        stmt.bindLong(11, value.getMinuteHandsSize());
        stmt.bindLong(12, value.getHandsColor());
        stmt.bindLong(13, value.getTimetextSw());
        stmt.bindLong(14, value.getZeroLabelSw());
        stmt.bindLong(15, value.getTimetextSize());
        stmt.bindLong(16, value.getTimetextFont());
        stmt.bindLong(17, value.getTimetextColor());
        stmt.bindLong(18, value.getTimetextShadow());
        // The id is bound again at 19 for the row lookup. Getting this index wrong would update a
        // different row or none.
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mount";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Mount mount) {
    // This check runs before beginTransaction, so a call from an illegal context fails before any
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The rowid reported by insertAndReturnId is captured inside the transaction and returned
      // only after setTransactionSuccessful, so the caller never gets an id for a rolled-back
      // insert.
      long _result = __insertionAdapterOfMount.insertAndReturnId(mount);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Mount mount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row with this Mount's id. Calling it for an id that is not stored is not an
      // error and removes nothing.
      __deletionAdapterOfMount.handle(mount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Mount mount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates at most the one row whose id matches, since the WHERE clause compares only the id.
      // An id that is not stored leaves the table unchanged and raises no error.
      __updateAdapterOfMount.handle(mount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The order acquire, begin, execute, end, release keeps the statement checked out for exactly
    // the span of the transaction. The release in finally runs even when executeUpdateDelete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // No filter is applied, so all Mount rows are removed. The number of deleted rows is
      // discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Mount> getAll() {
    final String _sql = "SELECT * FROM mount";
    // A pooled query object with zero arguments. It must be released after the cursor is done,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs on the same database. Its cursor is read completely in this method and closed
    // before returning.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolving every index up front fails fast with an exception if the table lacks a column
      // the entity expects, before any row is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCenterSizeBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "centerSizeBalance");
      final int _cursorIndexOfAroundSizeBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "aroundSizeBalance");
      final int _cursorIndexOfAroundRadiusBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "aroundRadiusBalance");
      final int _cursorIndexOfTimetextBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "timetextBalance");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
      final int _cursorIndexOfHourHandsImage = CursorUtil.getColumnIndexOrThrow(_cursor, "hourHandsImage");
      final int _cursorIndexOfHourHandsSize = CursorUtil.getColumnIndexOrThrow(_cursor, "hourHandsSize");
      final int _cursorIndexOfMinuteHandsImage = CursorUtil.getColumnIndexOrThrow(_cursor, "minuteHandsImage");
      final int _cursorIndexOfMinuteHandsSize = CursorUtil.getColumnIndexOrThrow(_cursor, "minuteHandsSize");
      final int _cursorIndexOfHandsColor = CursorUtil.getColumnIndexOrThrow(_cursor, "handsColor");
      final int _cursorIndexOfTimetextSw = CursorUtil.getColumnIndexOrThrow(_cursor, "timetextSw");
      final int _cursorIndexOfZeroLabelSw = CursorUtil.getColumnIndexOrThrow(_cursor, "zeroLabelSw");
      final int _cursorIndexOfTimetextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "timetextSize");
      final int _cursorIndexOfTimetextFont = CursorUtil.getColumnIndexOrThrow(_cursor, "timetextFont");
      final int _cursorIndexOfTimetextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "timetextColor");
      final int _cursorIndexOfTimetextShadow = CursorUtil.getColumnIndexOrThrow(_cursor, "timetextShadow");
      // Pre-sized to the cursor count. With no rows, the loop body never runs and an empty list is
      // returned.
      final List<Mount> _result = new ArrayList<Mount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Mount _item;
        final Long _tmpId;
        // id is the only column checked for NULL and kept as null. The other seventeen columns go
        // through getInt with no null check.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpCenterSizeBalance;
        _tmpCenterSizeBalance = _cursor.getInt(_cursorIndexOfCenterSizeBalance);
        final int _tmpAroundSizeBalance;
        _tmpAroundSizeBalance = _cursor.getInt(_cursorIndexOfAroundSizeBalance);
        final int _tmpAroundRadiusBalance;
        _tmpAroundRadiusBalance = _cursor.getInt(_cursorIndexOfAroundRadiusBalance);
        final int _tmpTimetextBalance;
        _tmpTimetextBalance = _cursor.getInt(_cursorIndexOfTimetextBalance);
        final int _tmpHour;
        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        final int _tmpMinute;
        _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
        final int _tmpHourHandsImage;
        _tmpHourHandsImage = _cursor.getInt(_cursorIndexOfHourHandsImage);
        final int _tmpHourHandsSize;
        _tmpHourHandsSize = _cursor.getInt(_cursorIndexOfHourHandsSize);
        final int _tmpMinuteHandsImage;
        _tmpMinuteHandsImage = _cursor.getInt(_cursorIndexOfMinuteHandsImage);
        final int _tmpMinuteHandsSize;
        _tmpMinuteHandsSize = _cursor.getInt(_cursorIndexOfMinuteHandsSize);
        final int _tmpHandsColor;
        _tmpHandsColor = _cursor.getInt(_cursorIndexOfHandsColor);
        final int _tmpTimetextSw;
        _tmpTimetextSw = _cursor.getInt(_cursorIndexOfTimetextSw);
        final int _tmpZeroLabelSw;
        _tmpZeroLabelSw = _cursor.getInt(_cursorIndexOfZeroLabelSw);
        final int _tmpTimetextSize;
        _tmpTimetextSize = _cursor.getInt(_cursorIndexOfTimetextSize);
        final int _tmpTimetextFont;
        _tmpTimetextFont = _cursor.getInt(_cursorIndexOfTimetextFont);
        final int _tmpTimetextColor;
        _tmpTimetextColor = _cursor.getInt(_cursorIndexOfTimetextColor);
        final int _tmpTimetextShadow;
        _tmpTimetextShadow = _cursor.getInt(_cursorIndexOfTimetextShadow);
        // The argument order here must match the Mount constructor. Two int arguments swapped
        // would still compile but would load the wrong values.
        _item = new Mount(_tmpId,_tmpCenterSizeBalance,_tmpAroundSizeBalance,_tmpAroundRadiusBalance,_tmpTimetextBalance,_tmpHour,_tmpMinute,_tmpHourHandsImage,_tmpHourHandsSize,_tmpMinuteHandsImage,_tmpMinuteHandsSize,_tmpHandsColor,_tmpTimetextSw,_tmpZeroLabelSw,_tmpTimetextSize,_tmpTimetextFont,_tmpTimetextColor,_tmpTimetextShadow);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every Mount field maps to an SQLite integer and needs no
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
