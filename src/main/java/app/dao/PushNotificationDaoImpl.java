/*
 * Implements PushNotificationDao against a RoomDatabase. The constructor builds one insertion
 * adapter and two shared delete statements, and the methods reuse them on every call. insert and
 * getNotifications run their work as a Callable through CoroutinesRoom.execute, so they suspend,
 * while deleteAll and deleteChat run on the calling thread. createdAt passes through a
 * ModelJsonConverter as a Long, and isAlarm is stored as 1 or 0, so the writes and the read must
 * keep the same mapping.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixretec.ixretec.notifications.PlatformNotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PushNotificationDaoImpl extends PushNotificationDao {
  private final RoomDatabase __db;

  // Builds and binds the INSERT for one notification. Bind indices 1 to 6 must follow the column
  // order in createQuery.
  private final EntityInsertionAdapter<PlatformNotification> __insertionAdapterOfPlatformNotification;

  // Converts Date to and from the Long in the createdAt column, both when binding the insert and
  // when reading rows.
  private final ModelJsonConverter __modelJsonConverter = new ModelJsonConverter();

  // Shared delete statements. Each one is acquired before use and released in a finally block, so
  // the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChat;

  public PushNotificationDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlatformNotification = new EntityInsertionAdapter<PlatformNotification>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a key conflict fail the insert. nullif turns an id of 0 into NULL, so a
        // notification with id 0 writes NULL as its id, and any other id is written as given.
        return "INSERT OR ABORT INTO `p_notifications` (`id`,`createdAt`,`title`,`message`,`chatId`,`isAlarm`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final PlatformNotification value) {
        stmt.bindLong(1, value.getId());
        // A null from the converter is stored as NULL rather than as a number.
        final Long _tmp = __modelJsonConverter.dateToMillis(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        if (value.getChatId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChatId());
        }
        // isAlarm is stored as 1 or 0, matching how deleteAll and getNotifications bind the flag.
        final int _tmp_1 = value.isAlarm() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM p_notifications WHERE isAlarm = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM p_notifications WHERE chatId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final PlatformNotification notification, final Continuation<? super Unit> $completion) {
    // true asks CoroutinesRoom to run the callable in a transaction context. The explicit begin
    // and end below still wrap the single insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPlatformNotification.insert(notification);
          // Success is marked before endTransaction so the insert commits. If insert throws, this
          // line is skipped and endTransaction rolls the insert back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteAll(final boolean isAlarm) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    // true binds 1 and false binds 0, so deleteAll(true) removes only the rows whose isAlarm is 1.
    final int _tmp = isAlarm ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is released in finally, so it is handed back even when the delete
      // throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteChat(final String chatId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChat.acquire();
    int _argIndex = 1;
    // A null chatId binds NULL. Because chatId = NULL is never true in SQL, that call deletes no
    // rows.
    if (chatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chatId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChat.release(_stmt);
    }
  }

  @Override
  public Object getNotifications(final boolean isAlarm,
      final Continuation<? super List<PlatformNotification>> $completion) {
    final String _sql = "SELECT * FROM p_notifications WHERE isAlarm = ? ORDER BY createdAt";
    // Takes a pooled query with one argument slot. It is released in the callable's finally block,
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isAlarm ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // false runs the read outside a transaction. The cancellation signal lets the read be
    // cancelled together with the coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PlatformNotification>>() {
      @Override
      public List<PlatformNotification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once. A missing column throws before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfIsAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlarm");
          // Sized to the row count. An empty result returns an empty list, not null.
          final List<PlatformNotification> _result = new ArrayList<PlatformNotification>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlatformNotification _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Date _tmpCreatedAt;
            final Long _tmp_1;
            // A NULL createdAt reaches millisToDate as null instead of 0.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __modelJsonConverter.millisToDate(_tmp_1);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpChatId;
            if (_cursor.isNull(_cursorIndexOfChatId)) {
              _tmpChatId = null;
            } else {
              _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            }
            final boolean _tmpIsAlarm;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAlarm);
            // Any nonzero stored value reads as true.
            _tmpIsAlarm = _tmp_2 != 0;
            _item = new PlatformNotification(_tmpId, _tmpCreatedAt, _tmpTitle, _tmpMessage, _tmpChatId, _tmpIsAlarm);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor and the query are freed even if building a notification throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists no converter classes. The converter is created directly in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
