/*
 * Stores and reads ChatModalBean rows in the chat_modal table through a RoomDatabase. The
 * constructor builds one insertion adapter that maps each bean's eight properties onto the INSERT
 * OR REPLACE placeholders in column order, and insert runs it inside a transaction. getAll reads
 * back one user's rows, newest first and at most six. It rebuilds each bean with the same eight
 * values in the same order. Nullable columns carry null both ways, while id, create_time and
 * user_id are always written and read as numbers.
 */
package com.bradevel.loveknow.model.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bradevel.loveknow.model.entity.ChatModalBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChatModalDao_Impl implements ChatModalDao {
  /**
   * Shared by the adapter and both methods; every statement runs on this database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatModalBean> __insertionAdapterOfChatModalBean;

  public ChatModalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatModalBean = new EntityInsertionAdapter<ChatModalBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a key or unique constraint is deleted and
        // replaced instead of failing the insert.
        return "INSERT OR REPLACE INTO `chat_modal` (`adminName`,`emoticons`,`gender`,`id`,`isHot`,`label`,`create_time`,`user_id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatModalBean value) {
        if (value.getAdminName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAdminName());
        }
        if (value.getEmoticons() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmoticons());
        }
        // getGender returns an Integer; the null check avoids unboxing null, which would throw
        // NullPointerException in bindLong.
        if (value.getGender() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getGender());
        }
        stmt.bindLong(4, value.getId());
        if (value.isHot() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.isHot());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLabel());
        }
        stmt.bindLong(7, value.getCreate_time());
        stmt.bindLong(8, value.getUser_id());
      }
    };
  }

  @Override
  public void insert(final ChatModalBean... keywordBean) {
    // Room rejects this blocking call when the current thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All beans in the varargs are written in one transaction; if any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls every row back.
      __insertionAdapterOfChatModalBean.insert(keywordBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ChatModalBean> getAll(final int user_id) {
    final String _sql = "SELECT * FROM chat_modal WHERE user_id = ? ORDER BY create_time DESC LIMIT 6";
    // The pooled query is sized for one argument, the user_id bound at index 1; it returns to the
    // pool only after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfAdminName = CursorUtil.getColumnIndexOrThrow(_cursor, "adminName");
      final int _cursorIndexOfEmoticons = CursorUtil.getColumnIndexOrThrow(_cursor, "emoticons");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "isHot");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final List<ChatModalBean> _result = new ArrayList<ChatModalBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatModalBean _item;
        final String _tmpAdminName;
        if (_cursor.isNull(_cursorIndexOfAdminName)) {
          _tmpAdminName = null;
        } else {
          _tmpAdminName = _cursor.getString(_cursorIndexOfAdminName);
        }
        final String _tmpEmoticons;
        if (_cursor.isNull(_cursorIndexOfEmoticons)) {
          _tmpEmoticons = null;
        } else {
          _tmpEmoticons = _cursor.getString(_cursorIndexOfEmoticons);
        }
        final Integer _tmpGender;
        // isNull is checked before getInt because getInt would turn a NULL into 0, losing the
        // difference between no value and zero.
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpIsHot;
        if (_cursor.isNull(_cursorIndexOfIsHot)) {
          _tmpIsHot = null;
        } else {
          _tmpIsHot = _cursor.getInt(_cursorIndexOfIsHot);
        }
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final long _tmpCreate_time;
        _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item = new ChatModalBean(_tmpAdminName,_tmpEmoticons,_tmpGender,_tmpId,_tmpIsHot,_tmpLabel,_tmpCreate_time,_tmpUser_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
