/*
 * Persists chat messages in the chat_message table of a Room database and reads them back per
 * user. The constructor prepares an insert adapter, which binds each MyMessage field to nine
 * positional parameters, and a shared delete statement keyed on userId. insert and removeAll run
 * these inside a transaction, while getAll runs a fresh query and rebuilds MyMessage objects
 * column by column. Enum fields are stored as their constant names through the private switch
 * helpers, and the extra-data map passes through ExtraDataConverter in both directions, so the
 * write path and the read path must stay in step.
 */
package com.bradevel.loveknow.model.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.jiguang.imui.commons.models.IMessage.MessageStatus;
import cn.jiguang.imui.commons.models.IMessage.MessageType;

import com.bradevel.loveknow.model.entity.ExtraDataConverter;
import com.bradevel.loveknow.model.entity.MyMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE, so a row that clashes with a stored row on a primary or unique
  // key replaces that row instead of raising a constraint error.
  private final EntityInsertionAdapter<MyMessage> __insertionAdapterOfMyMessage;

  // Reused DELETE statement; each acquire must be paired with a release so the shared statement
  // can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  // One converter instance serves both bind (map to string) and getAll (string to map).
  private final ExtraDataConverter __extraDataConverter = new ExtraDataConverter();

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyMessage = new EntityInsertionAdapter<MyMessage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `chat_message` (`messageType`,`msgText`,`msgStatus`,`customType`,`extraData`,`userId`,`msgTime`,`isSystem`,`messageId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyMessage value) {
        // Parameter indexes 1 to 9 follow the column order in createQuery; reordering one side
        // without the other stores values in the wrong columns.
        if (value.getMessageType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, __MessageType_enumToString(value.getMessageType()));
        }
        if (value.getMsgText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMsgText());
        }
        if (value.getMsgStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, __MessageStatus_enumToString(value.getMsgStatus()));
        }
        if (value.getCustomType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCustomType());
        }
        // If the converter yields null, the column is bound as SQL NULL rather than as a string.
        final String _tmp;
        _tmp = __extraDataConverter.obj2String(value.getExtraData());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUserId());
        }
        // msgTime is a primitive long, so it needs no null check; isSystem is stored as 1 or 0
        // because SQLite has no boolean type.
        stmt.bindLong(7, value.getMsgTime());
        final int _tmp_1;
        _tmp_1 = value.isSystem() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getMessageId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMessageId());
        }
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chat_message WHERE userId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(MyMessage... msg) {
    // The whole varargs batch shares one transaction: if any row fails, endTransaction runs
    // without setTransactionSuccessful and every row of the call is rolled back. An empty array
    // inserts nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyMessage.insert(msg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAll(int userId) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the transaction opens; the statement is released in finally so it
    // goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // Deletes every message of the given user; zero matching rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAll.release(_stmt);
    }
  }

  @Override
  public List<MyMessage> getAll(int userId) {
    // Newest first: rows with msgTime 300, 100 and 200 come back as 300, 200, 100. The upper-case
    // table name still matches chat_message because SQLite compares identifiers without regard to
    // case.
    final String _sql = "SELECT * FROM CHAT_MESSAGE WHERE userId = ? ORDER BY msgTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // The cursor and the query are freed in finally on every path, including a column lookup or an
    // enum conversion that throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop, so a missing column throws
      // before any row is read.
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfMsgText = CursorUtil.getColumnIndexOrThrow(_cursor, "msgText");
      final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msgStatus");
      final int _cursorIndexOfCustomType = CursorUtil.getColumnIndexOrThrow(_cursor, "customType");
      final int _cursorIndexOfExtraData = CursorUtil.getColumnIndexOrThrow(_cursor, "extraData");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTime");
      final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final List<MyMessage> _result = new ArrayList<MyMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyMessage _item;
        final MessageType _tmpMessageType;
        final String _tmp;
        // messageType and msgStatus are read without an isNull check; a NULL column yields a null
        // string, which the helper turns into a null enum.
        _tmp = _cursor.getString(_cursorIndexOfMessageType);
        _tmpMessageType = __MessageType_stringToEnum(_tmp);
        final String _tmpMsgText;
        if (_cursor.isNull(_cursorIndexOfMsgText)) {
          _tmpMsgText = null;
        } else {
          _tmpMsgText = _cursor.getString(_cursorIndexOfMsgText);
        }
        final MessageStatus _tmpMsgStatus;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMsgStatus);
        _tmpMsgStatus = __MessageStatus_stringToEnum(_tmp_1);
        final Integer _tmpCustomType;
        if (_cursor.isNull(_cursorIndexOfCustomType)) {
          _tmpCustomType = null;
        } else {
          _tmpCustomType = _cursor.getInt(_cursorIndexOfCustomType);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfExtraData)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfExtraData);
        }
        final HashMap<String, String> _tmpExtraData;
        // string2Obj receives null when the extraData column is NULL.
        _tmpExtraData = __extraDataConverter.string2Obj(_tmp_2);
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final long _tmpMsgTime;
        _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
        final boolean _tmpIsSystem;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSystem);
        // Any nonzero stored value counts as true, which matches the 1 or 0 written by bind.
        _tmpIsSystem = _tmp_3 != 0;
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        // Argument order must match the MyMessage constructor; these are the same nine values as
        // the insert columns.
        _item = new MyMessage(_tmpMessageType,_tmpMsgText,_tmpMsgStatus,_tmpCustomType,_tmpExtraData,_tmpUserId,_tmpMsgTime,_tmpIsSystem,_tmpMessageId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: this DAO asks the database for no externally supplied converter
  // classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each MessageType constant to its own name, which is the exact text the column holds. A
  // constant with no case here throws IllegalArgumentException, so a new enum constant needs a
  // matching case both here and in __MessageType_stringToEnum.
  private String __MessageType_enumToString(MessageType _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case EVENT: return "EVENT";
        case SEND_TEXT: return "SEND_TEXT";
        case RECEIVE_TEXT: return "RECEIVE_TEXT";
        case SEND_IMAGE: return "SEND_IMAGE";
        case RECEIVE_IMAGE: return "RECEIVE_IMAGE";
        case SEND_VOICE: return "SEND_VOICE";
        case RECEIVE_VOICE: return "RECEIVE_VOICE";
        case SEND_VIDEO: return "SEND_VIDEO";
        case RECEIVE_VIDEO: return "RECEIVE_VIDEO";
        case SEND_LOCATION: return "SEND_LOCATION";
        case RECEIVE_LOCATION: return "RECEIVE_LOCATION";
        case SEND_FILE: return "SEND_FILE";
        case RECEIVE_FILE: return "RECEIVE_FILE";
        case SEND_CUSTOM: return "SEND_CUSTOM";
        case RECEIVE_CUSTOM: return "RECEIVE_CUSTOM";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Same scheme for MessageStatus: the constant's name is stored, and an unlisted constant throws.
  private String __MessageStatus_enumToString(MessageStatus _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case CREATED: return "CREATED";
        case SEND_GOING: return "SEND_GOING";
        case SEND_SUCCEED: return "SEND_SUCCEED";
        case SEND_FAILED: return "SEND_FAILED";
        case SEND_DRAFT: return "SEND_DRAFT";
        case RECEIVE_GOING: return "RECEIVE_GOING";
        case RECEIVE_SUCCEED: return "RECEIVE_SUCCEED";
        case RECEIVE_FAILED: return "RECEIVE_FAILED";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Inverse of __MessageType_enumToString. Stored text that names no listed constant, such as
  // lower-case "send_text", throws IllegalArgumentException and aborts the whole getAll call.
  private MessageType __MessageType_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "EVENT": return MessageType.EVENT;
        case "SEND_TEXT": return MessageType.SEND_TEXT;
        case "RECEIVE_TEXT": return MessageType.RECEIVE_TEXT;
        case "SEND_IMAGE": return MessageType.SEND_IMAGE;
        case "RECEIVE_IMAGE": return MessageType.RECEIVE_IMAGE;
        case "SEND_VOICE": return MessageType.SEND_VOICE;
        case "RECEIVE_VOICE": return MessageType.RECEIVE_VOICE;
        case "SEND_VIDEO": return MessageType.SEND_VIDEO;
        case "RECEIVE_VIDEO": return MessageType.RECEIVE_VIDEO;
        case "SEND_LOCATION": return MessageType.SEND_LOCATION;
        case "RECEIVE_LOCATION": return MessageType.RECEIVE_LOCATION;
        case "SEND_FILE": return MessageType.SEND_FILE;
        case "RECEIVE_FILE": return MessageType.RECEIVE_FILE;
        case "SEND_CUSTOM": return MessageType.SEND_CUSTOM;
        case "RECEIVE_CUSTOM": return MessageType.RECEIVE_CUSTOM;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Inverse of __MessageStatus_enumToString; unknown stored text throws, and null maps to null.
  private MessageStatus __MessageStatus_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "CREATED": return MessageStatus.CREATED;
        case "SEND_GOING": return MessageStatus.SEND_GOING;
        case "SEND_SUCCEED": return MessageStatus.SEND_SUCCEED;
        case "SEND_FAILED": return MessageStatus.SEND_FAILED;
        case "SEND_DRAFT": return MessageStatus.SEND_DRAFT;
        case "RECEIVE_GOING": return MessageStatus.RECEIVE_GOING;
        case "RECEIVE_SUCCEED": return MessageStatus.RECEIVE_SUCCEED;
        case "RECEIVE_FAILED": return MessageStatus.RECEIVE_FAILED;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
