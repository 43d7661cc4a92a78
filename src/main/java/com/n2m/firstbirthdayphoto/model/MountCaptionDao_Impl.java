/*
 * Stores and loads MountCaption rows in a Room database on behalf of the MountCaptionDao
 * interface. The constructor builds every adapter and the shared DELETE statement against one
 * RoomDatabase, and each write method wraps its adapter or statement in beginTransaction,
 * setTransactionSuccessful and endTransaction, so an exception before the success mark rolls the
 * write back. Writes copy entity getters into positional ? parameters in the same column order as
 * the SQL text, and getAll maps each cursor row back through the ten-argument MountCaption
 * constructor. A column added to the entity must be added to the SQL, the bind indices and the
 * constructor call together.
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
public final class MountCaptionDao_Impl implements MountCaptionDao {
  // Every adapter and statement below is bound to this database, and every public method opens its
  // transactions on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MountCaption> __insertionAdapterOfMountCaption;

  private final EntityDeletionOrUpdateAdapter<MountCaption> __deletionAdapterOfMountCaption;

  private final EntityDeletionOrUpdateAdapter<MountCaption> __updateAdapterOfMountCaption;

  // Reusable statement for deleteAll; each acquire must be matched by a release so the underlying
  // SQLite statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MountCaptionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMountCaption = new EntityInsertionAdapter<MountCaption>(__db) {
      @Override
      public String createQuery() {
        // Under OR ABORT, an insert that breaks a constraint, such as a duplicate id, throws
        // instead of replacing the existing row. Placeholders 1 to 10 follow the column list, and
        // bind must use the same positions.
        return "INSERT OR ABORT INTO `MountCaption` (`id`,`text`,`x`,`y`,`scaleX`,`scaleY`,`rotate`,`font`,`fontColor`,`shadow`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MountCaption value) {
        // A null Long is bound as SQL NULL because passing it to bindLong would unbox it and throw
        // NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        // The float fields are widened to double for bindDouble, and the int fields are widened to
        // long for bindLong at positions 8 to 10.
        stmt.bindDouble(3, value.getX());
        stmt.bindDouble(4, value.getY());
        stmt.bindDouble(5, value.getScaleX());
        stmt.bindDouble(6, value.getScaleY());
        stmt.bindDouble(7, value.getRotate());
        stmt.bindLong(8, value.getFont());
        stmt.bindLong(9, value.getFontColor());
        stmt.bindLong(10, value.getShadow());
      }
    };
    this.__deletionAdapterOfMountCaption = new EntityDeletionOrUpdateAdapter<MountCaption>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row, and the other fields of the passed caption are ignored.
        // A null id binds NULL, and `id` = NULL is never true in SQL, so that caption deletes
        // nothing.
        return "DELETE FROM `MountCaption` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MountCaption value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfMountCaption = new EntityDeletionOrUpdateAdapter<MountCaption>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 11 is the WHERE key. SET also writes id from placeholder 1 with the same
        // value, so the row keeps its key.
        return "UPDATE OR ABORT `MountCaption` SET `id` = ?,`text` = ?,`x` = ?,`y` = ?,`scaleX` = ?,`scaleY` = ?,`rotate` = ?,`font` = ?,`fontColor` = ?,`shadow` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MountCaption value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        stmt.bindDouble(3, value.getX());
        stmt.bindDouble(4, value.getY());
        stmt.bindDouble(5, value.getScaleX());
        stmt.bindDouble(6, value.getScaleY());
        stmt.bindDouble(7, value.getRotate());
        stmt.bindLong(8, value.getFont());
        stmt.bindLong(9, value.getFontColor());
        stmt.bindLong(10, value.getShadow());
        // The id is bound a second time, at position 11, for the WHERE clause. A null id here
        // means no row matches and nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mountcaption";
        return _query;
      }
    };
  }

  @Override
  public long insert(final MountCaption mountCaption) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the rowid that insertAndReturnId reports for the new row. It is read
      // before the transaction is marked successful, and the finally block ends the transaction on
      // both paths.
      long _result = __insertionAdapterOfMountCaption.insertAndReturnId(mountCaption);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MountCaption mountCaption) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this one caption. The count of affected rows that handle
      // reports is not passed on to the caller.
      __deletionAdapterOfMountCaption.handle(mountCaption);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MountCaption mountCaption) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMountCaption.handle(mountCaption);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after
    // endTransaction, so it returns to its holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause, every caption row is removed in one statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<MountCaption> getAll() {
    final String _sql = "SELECT * FROM mountcaption";
    // The query takes zero bind arguments. The pooled statement is released in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the column order of
      // SELECT * does not matter. A missing column throws instead of reading a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfScaleX = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleX");
      final int _cursorIndexOfScaleY = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleY");
      final int _cursorIndexOfRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate");
      final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(_cursor, "font");
      final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
      final int _cursorIndexOfShadow = CursorUtil.getColumnIndexOrThrow(_cursor, "shadow");
      // The list is sized from the row count. An empty table yields an empty list, not null.
      final List<MountCaption> _result = new ArrayList<MountCaption>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MountCaption _item;
        final Long _tmpId;
        // Only id and text are checked for NULL. The numeric columns are read directly with no
        // null check.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final float _tmpX;
        _tmpX = _cursor.getFloat(_cursorIndexOfX);
        final float _tmpY;
        _tmpY = _cursor.getFloat(_cursorIndexOfY);
        final float _tmpScaleX;
        _tmpScaleX = _cursor.getFloat(_cursorIndexOfScaleX);
        final float _tmpScaleY;
        _tmpScaleY = _cursor.getFloat(_cursorIndexOfScaleY);
        final float _tmpRotate;
        _tmpRotate = _cursor.getFloat(_cursorIndexOfRotate);
        final int _tmpFont;
        _tmpFont = _cursor.getInt(_cursorIndexOfFont);
        final int _tmpFontColor;
        _tmpFontColor = _cursor.getInt(_cursorIndexOfFontColor);
        final int _tmpShadow;
        _tmpShadow = _cursor.getInt(_cursorIndexOfShadow);
        _item = new MountCaption(_tmpId,_tmpText,_tmpX,_tmpY,_tmpScaleX,_tmpScaleY,_tmpRotate,_tmpFont,_tmpFontColor,_tmpShadow);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query statement released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every field maps to an SQLite integer, real or text
  // column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
