/*
 * Stores Notification records in the notifications table of a Room database and reads them back.
 * Each write method runs its statement in a transaction that is begun on the shared database and
 * ended in a finally block, so an exception rolls back the write. Inserts and updates bind the
 * same eight columns in the same order. They turn the date into milliseconds, the read flag into 0
 * or 1, and both Company fields into JSON through ModelJsonConverter; reads undo these steps. The
 * two observe methods return LiveData that re-runs its query each time the notifications table is
 * invalidated.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixretec.ixretec.api.model.Company;
import com.ixretec.ixretec.api.model.Notification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements NotificationDao for one RoomDatabase. All adapters and shared statements are built
 * once in the constructor and reused by every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDaoImpl extends NotificationDao {
  // The database that every statement runs on; it also provides the transactions and the
  // invalidation tracker used below.
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE, so a row that clashes on a unique or primary key is deleted and
  // replaced instead of raising a conflict error.
  private final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

  // Updates by id with UPDATE OR ABORT; a constraint clash aborts the statement rather than
  // replacing some other row.
  private final EntityDeletionOrUpdateAdapter<Notification> __updateAdapterOfNotification;

  // One converter instance serves both adapters and both read queries for the Date and Company
  // columns.
  private final ModelJsonConverter __modelJsonConverter = new ModelJsonConverter();

  // Shared so the compiled delete statement is reused across calls instead of being prepared each
  // time.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public NotificationDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // The eight placeholders are numbered 1 to 8 in this column order, and bind must fill them
        // in the same order.
        return "INSERT OR REPLACE INTO `notifications` (`id`,`createdAt`,`content`,`contentKey`,`isRead`,`company`,`community`,`messageId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Notification value) {
        // Each nullable field binds SQL NULL when unset, so the stored row keeps the difference
        // between missing and empty.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // createdAt is stored as a long count of milliseconds and converted back with millisToDate
        // when read.
        final Long _tmp = __modelJsonConverter.dateToMillis(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        if (value.getContentKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContentKey());
        }
        // Maps the Boolean to 1 for true, 0 for false and NULL when unset. For example,
        // Boolean.TRUE binds 1. This is the encoding that the isRead = 0 filter in observeCount
        // relies on.
        final Integer _tmp_1 = value.getIsRead() == null ? null : (value.getIsRead() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        // The company is saved as JSON text, which is why the read side parses this column back
        // with parseCompany.
        final String _tmp_2 = __modelJsonConverter.companyToJson(value.getCompany());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        // community also holds a Company, so it goes through the same JSON conversion as column 6.
        final String _tmp_3 = __modelJsonConverter.companyToJson(value.getCommunity());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        if (value.getMessageId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMessageId());
        }
      }
    };
    this.__updateAdapterOfNotification = new EntityDeletionOrUpdateAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders: the first eight set the columns, and the ninth is the id in the WHERE
        // clause.
        return "UPDATE OR ABORT `notifications` SET `id` = ?,`createdAt` = ?,`content` = ?,`contentKey` = ?,`isRead` = ?,`company` = ?,`community` = ?,`messageId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Notification value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final Long _tmp = __modelJsonConverter.dateToMillis(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        if (value.getContentKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContentKey());
        }
        final Integer _tmp_1 = value.getIsRead() == null ? null : (value.getIsRead() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final String _tmp_2 = __modelJsonConverter.companyToJson(value.getCompany());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3 = __modelJsonConverter.companyToJson(value.getCommunity());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        if (value.getMessageId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMessageId());
        }
        // The WHERE id takes the same value as column 1. The row is found by its current id, and
        // its id is rewritten to that same value.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notifications";
        return _query;
      }
    };
    // Same statement as the clear statement, but it has its own instance so clear and clearAll
    // never share an acquired statement.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notifications";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Notification entity) {
    // Fails fast if the calling thread is inside a suspending Room transaction, where this
    // blocking call would be unsafe.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotification.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<? extends Notification> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction. If any row throws, the earlier rows in
      // the list are rolled back too.
      __insertionAdapterOfNotification.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMany(final Notification... event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Varargs are inserted the same way as a list, and an empty array writes nothing.
      __insertionAdapterOfNotification.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final Notification entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only updates the row whose id matches the entity. If no row matches, nothing is written.
      __updateAdapterOfNotification.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally, so the next
    // caller can reuse it even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void replaceAll(final List<? extends Notification> events) {
    __db.beginTransaction();
    try {
      // Whatever steps NotificationDao.replaceAll performs run in this one transaction, so a
      // failure partway leaves the table as it was.
      super.replaceAll(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Notification>> observeAll() {
    // Newest notifications come first, ordered by the stored millisecond value.
    final String _sql = "SELECT * FROM notifications ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query re-runs and the LiveData emits a new list whenever a write touches the
    // notifications table.
    return __db.getInvalidationTracker().createLiveData(new String[] {"notifications"}, false, new Callable<List<Notification>>() {
      @Override
      public List<Notification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, so the column order of SELECT *
          // does not matter. A missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfContentKey = CursorUtil.getColumnIndexOrThrow(_cursor, "contentKey");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfCommunity = CursorUtil.getColumnIndexOrThrow(_cursor, "community");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          // Sized to the cursor's row count so the list does not grow while it is filled.
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Notification _item;
            _item = new Notification();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Long _tmp;
            // The null check comes before getLong because getLong returns 0 for NULL. Without it,
            // an unset date could not be told apart from a zero value.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            _tmpCreatedAt = __modelJsonConverter.millisToDate(_tmp);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpContentKey;
            if (_cursor.isNull(_cursorIndexOfContentKey)) {
              _tmpContentKey = null;
            } else {
              _tmpContentKey = _cursor.getString(_cursorIndexOfContentKey);
            }
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsRead)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            }
            final Boolean _tmpIsRead;
            // Any nonzero value reads as true. For example, 1 becomes true, 0 becomes false, and
            // NULL stays null.
            _tmpIsRead = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpJson_2;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpJson_2 = null;
            } else {
              _tmpJson_2 = _cursor.getString(_cursorIndexOfCompany);
            }
            final Company _tmpCompany;
            // Turns the stored JSON back into a Company, which reverses companyToJson from the
            // insert path.
            _tmpCompany = __modelJsonConverter.parseCompany(_tmpJson_2);
            final String _tmpJson_3;
            if (_cursor.isNull(_cursorIndexOfCommunity)) {
              _tmpJson_3 = null;
            } else {
              _tmpJson_3 = _cursor.getString(_cursorIndexOfCommunity);
            }
            final Company _tmpCommunity;
            _tmpCommunity = __modelJsonConverter.parseCompany(_tmpJson_3);
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            // Fields are set only after every column is read, so the setters see the converted
            // values.
            _item.setId(_tmpId);
            _item.setCreatedAt(_tmpCreatedAt);
            _item.setContent(_tmpContent);
            _item.setContentKey(_tmpContentKey);
            _item.setIsRead(_tmpIsRead);
            _item.setCompany(_tmpCompany);
            _item.setCommunity(_tmpCommunity);
            _item.setMessageId(_tmpMessageId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if a conversion throws, which releases its window on every
          // run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to Room's shared pool once this callable is garbage collected along
        // with its LiveData.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> observeCount() {
    // Counts unread rows. Rows with isRead NULL do not match = 0, and COUNT(id) skips NULL ids.
    // For example, rows with isRead 0, 1 and NULL give a count of 1.
    final String _sql = "SELECT COUNT(id) FROM notifications WHERE isRead = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"notifications"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate query with no GROUP BY returns one row even on an empty table, so an
          // empty table yields 0.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row, the same as clear, but uses its own shared statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  // Returns an empty list because this DAO declares no type converters for the database to supply;
  // it builds ModelJsonConverter itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
