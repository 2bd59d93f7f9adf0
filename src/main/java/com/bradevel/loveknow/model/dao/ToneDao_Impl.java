/*
 * Stores ToneBean rows in the tone table and lists them newest first. The constructor builds an
 * INSERT OR REPLACE adapter over five columns and a delete adapter that matches rows on id only.
 * insert and deleteTone each wrap their adapter call in a transaction, and getAllTone maps each
 * cursor row back to a ToneBean.
 */
package com.bradevel.loveknow.model.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bradevel.loveknow.model.entity.ToneBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ToneDao_Impl implements ToneDao {
  private final RoomDatabase __db;

  // With INSERT OR REPLACE, a row that collides with a stored one on a primary or unique key
  // replaces it instead of failing.
  private final EntityInsertionAdapter<ToneBean> __insertionAdapterOfToneBean;

  // Deletes by id alone; the bean's other fields are ignored, so a bean that carries only the
  // right id still removes the row.
  private final EntityDeletionOrUpdateAdapter<ToneBean> __deletionAdapterOfToneBean;

  public ToneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfToneBean = new EntityInsertionAdapter<ToneBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tone` (`id`,`label`,`isHot`,`emoticons`,`create_time`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ToneBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabel());
        }
        // isHot is an int and is stored exactly as given, with no mapping to 0 or 1.
        stmt.bindLong(3, value.isHot());
        if (value.getEmoticons() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmoticons());
        }
        // create_time is a primitive long bound without a null check; it is the sort key in
        // getAllTone.
        stmt.bindLong(5, value.getCreate_time());
      }
    };
    this.__deletionAdapterOfToneBean = new EntityDeletionOrUpdateAdapter<ToneBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tone` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ToneBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insert(ToneBean... keywordBean) {
    // All beans of one call share a transaction: a failure on any of them rolls back every row of
    // the call.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfToneBean.insert(keywordBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTone(ToneBean toneBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes the row with a matching id; if no row matches, nothing changes and no error
      // is raised.
      __deletionAdapterOfToneBean.handle(toneBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ToneBean> getAllTone() {
    // Newest first by create_time. The query has no bind parameters, so it is acquired with an
    // argument count of zero.
    final String _sql = "SELECT * FROM tone ORDER BY create_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor and the statement are released in finally, even if a column lookup throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "isHot");
      final int _cursorIndexOfEmoticons = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticons");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final List<ToneBean> _result = new ArrayList<ToneBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ToneBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final int _tmpIsHot;
        // isHot is read back as the same raw int that bind wrote.
        _tmpIsHot = _cursor.getInt(_cursorIndexOfIsHot);
        final String _tmpEmoticons;
        if (_cursor.isNull(_cursorIndexOfEmoticons)) {
          _tmpEmoticons = null;
        } else {
          _tmpEmoticons = _cursor.getString(_cursorIndexOfEmoticons);
        }
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        _item = new ToneBean(_tmpId,_tmpLabel,_tmpIsHot,_tmpEmoticons,_tmpCreate_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: no externally supplied converter classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
