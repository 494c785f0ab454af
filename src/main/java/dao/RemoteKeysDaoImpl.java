/*
 * Implements RemoteKeysDao on Room over the remote_keys table, where each row pairs a listType
 * with the nextKey to load from. Each method is a Kotlin suspend function seen from Java. It takes
 * a Continuation and hands a Callable to CoroutinesRoom.execute, which runs it away from the
 * caller's thread. The two writes run inside a transaction. The insertion adapter and the shared
 * delete statement are built once in the constructor and reused by every call.
 */
package dao;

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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.dao.RemoteKeys;
import app.dao.RemoteKeysDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RemoteKeysDaoImpl implements RemoteKeysDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RemoteKeys> __insertionAdapterOfRemoteKeys;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRemoteKeys;

  public RemoteKeysDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemoteKeys = new EntityInsertionAdapter<RemoteKeys>(__db) {
      @Override
      public String createQuery() {
        // On a constraint conflict the existing row is replaced instead of the insert failing.
        return "INSERT OR REPLACE INTO `remote_keys` (`listType`,`nextKey`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final RemoteKeys value) {
        // Placeholders are 1-based. A null field is bound as SQL NULL, and the Integer nextKey is
        // widened for bindLong.
        if (value.getListType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getListType());
        }
        if (value.getNextKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getNextKey());
        }
      }
    };
    this.__preparedStmtOfDeleteRemoteKeys = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SharedSQLiteStatement compiles this once. Each use acquires it and releases it again.
        final String _query = "DELETE FROM remote_keys WHERE listType = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertRemoteKey(final RemoteKeys remoteKey, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        try {
          __insertionAdapterOfRemoteKeys.insert(remoteKey);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getRemoteKey(final String listType, final Continuation<? super RemoteKeys> $completion) {
    final String _sql = "SELECT * FROM remote_keys WHERE listType = ?";
    // The query with one argument slot comes from a pool and must be released. The finally block
    // below does that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // In SQL, listType = NULL matches no row, so a null listType always yields a null result.
    if (listType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listType);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction. The cancellation signal lets a cancelled coroutine abort the
    // running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RemoteKeys>() {
      @Override
      public RemoteKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "listType");
          final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
          final RemoteKeys _result;
          // Only the first row is read. With no matching row the result is null, and a NULL
          // nextKey column becomes a null Integer.
          if (_cursor.moveToFirst()) {
            final String _tmpListType;
            if (_cursor.isNull(_cursorIndexOfListType)) {
              _tmpListType = null;
            } else {
              _tmpListType = _cursor.getString(_cursorIndexOfListType);
            }
            final Integer _tmpNextKey;
            if (_cursor.isNull(_cursorIndexOfNextKey)) {
              _tmpNextKey = null;
            } else {
              _tmpNextKey = _cursor.getInt(_cursorIndexOfNextKey);
            }
            _result = new RemoteKeys(_tmpListType,_tmpNextKey);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to its pool even when reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteRemoteKeys(final String listType, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is bound afresh on each call and released in the finally block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRemoteKeys.acquire();
        int _argIndex = 1;
        if (listType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, listType);
        }
        __db.beginTransaction();
        try {
          // The count of deleted rows is ignored, so deleting a listType that has no row changes
          // nothing and succeeds.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteRemoteKeys.release(_stmt);
        }
      }
    }, $completion);
  }

  // None of the queries need type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
