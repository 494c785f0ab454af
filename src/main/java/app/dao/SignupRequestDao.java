/*
 * Stores signup requests in the signup_requests table through Room. One shared ModelJsonConverter
 * turns the date into milliseconds, the status into text, and the company, community and account
 * objects into JSON strings when writing, and it turns them back when reading. The insert,
 * delete-by-id, update and delete-all statements are built once in the constructor and reused by
 * the write methods, and each write runs inside a database transaction. Reads return either
 * LiveData that re-queries whenever the table changes or a suspending lookup by id run through
 * Room's coroutine support. Every write method except upsertAll refuses to run on the main thread.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixretec.ixretec.api.model.Account;
import com.ixretec.ixretec.api.model.Company;
import com.ixretec.ixretec.api.model.SignupRequest;
import com.ixretec.ixretec.api.model.SignupRequestStatus;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class SignupRequestDao extends BaseSignupRequestDao {
  /**
   * Handle used for transactions, main-thread checks, queries and invalidation tracking.
   */
  private final RoomDatabase database;

  /**
   * Writes all six columns with INSERT OR REPLACE and is used by insert.
   */
  private final EntityInsertionAdapter<SignupRequest> insertionAdapter;

  /**
   * Binds only the id, so delete removes the row that matches the entity's id whatever its other
   * fields hold.
   */
  private final EntityDeletionOrUpdateAdapter<SignupRequest> deletionAdapter;

  /**
   * Binds seven parameters: the six new column values, then the id again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<SignupRequest> updateAdapter;

  /**
   * Reusable statement that empties the table; each deleteAll call acquires it and releases it
   * again.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Shared by every bind and read path, so any change to its formats changes both what is written
   * and how stored rows are parsed back.
   */
  private final ModelJsonConverter converters = new ModelJsonConverter();

  public SignupRequestDao(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<SignupRequest>(database) {
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SignupRequest entity) {
        // Parameter indexes 1 to 6 follow the column order in createQuery. A null id is bound as
        // SQL NULL rather than skipped, so the later positions stay aligned.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // The date is stored as a millisecond number, and when the converter returns null the
        // column is written as NULL.
        final Long _tmp = converters.dateToMillis(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final String _tmp_1 = converters.signupRequestStatusToString(entity.getStatus());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        // Company, community and account are each stored as a JSON string in their own column, and
        // toCompany and toCommunity share the same company converter.
        final String _tmp_2 = converters.companyToJson(entity.getToCompany());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_2);
        }
        final String _tmp_3 = converters.companyToJson(entity.getToCommunity());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_3);
        }
        final String _tmp_4 = converters.accountToJson(entity.getAccount());
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_4);
        }
      }

      @Override
      public String createQuery() {
        // A row that conflicts on a unique key is replaced whole, so inserting a request again
        // with an existing id overwrites the stored row.
        return "INSERT OR REPLACE INTO `signup_requests` (`id`,`createdAt`,`status`,`toCompany`,`toCommunity`,`account`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SignupRequest>(database) {
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SignupRequest entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `signup_requests` WHERE `id` = ?";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SignupRequest>(database) {
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SignupRequest entity) {
        // Indexes 1 to 6 set the new values in column order, and index 7 is the id that the WHERE
        // clause matches.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        final Long _tmp = converters.dateToMillis(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final String _tmp_1 = converters.signupRequestStatusToString(entity.getStatus());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        final String _tmp_2 = converters.companyToJson(entity.getToCompany());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_2);
        }
        final String _tmp_3 = converters.companyToJson(entity.getToCommunity());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_3);
        }
        final String _tmp_4 = converters.accountToJson(entity.getAccount());
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_4);
        }
        // The id is bound a second time because the WHERE placeholder is separate from the SET id
        // placeholder. For a request with id "r1", positions 1 and 7 both get "r1", so the row
        // keeps its key and all its other columns are overwritten.
        if (entity.getId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getId());
        }
      }

      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement. The failure throws out of
        // updateSignupRequest before the transaction is marked successful.
        return "UPDATE OR ABORT `signup_requests` SET `id` = ?,`createdAt` = ?,`status` = ?,`toCompany` = ?,`toCommunity` = ?,`account` = ? WHERE `id` = ?";
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM signup_requests";
        return _query;
      }
    };
  }

  /**
   * No converter classes are reported as required, because all conversion goes through the
   * converters field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Throws if called on the main thread, so callers must run this on a background thread.
    database.assertNotMainThread();
    // The shared statement is acquired before the transaction and released in finally, so it is
    // returned even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the delete back.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void upsertAll(final List<SignupRequest> requests) {
    // Wraps the base upsert in one transaction so that all its writes commit together or not at
    // all. Unlike the other writers, this method does not check the calling thread.
    database.beginTransaction();
    try {
      super.upsertAll(requests);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(final List<SignupRequest> requests) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a failure on any row also rolls back the
      // rows written before it.
      insertionAdapter.insert(requests);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<SignupRequest>> observeAll() {
    // Newest requests come first by the stored millisecond createdAt, and in SQLite's descending
    // order rows with a NULL createdAt sort last.
    final String _sql = "SELECT * FROM signup_requests ORDER BY createdAt DESC";
    // The callable below holds this query for its whole life and releases it only in finalize,
    // because the query runs again on every table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches signup_requests, so any insert, update or delete on that table triggers
    // call() again; false means the query is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[] {"signup_requests"},
        false, new Callable<List<SignupRequest>>() {
          @Override
          public List<SignupRequest> call() throws Exception {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
              // Column positions are looked up by name once per query rather than once per row,
              // and a missing column throws.
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
              final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
              final int _cursorIndexOfToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "toCompany");
              final int _cursorIndexOfToCommunity = CursorUtil.getColumnIndexOrThrow(_cursor, "toCommunity");
              final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
              // The list is sized from the row count, so an empty table yields an empty list, not
              // null.
              final List<SignupRequest> _result = new ArrayList<SignupRequest>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final SignupRequest _item;
                final String _tmpId;
                // Each column is first read as a raw value with a NULL check and then handed to
                // its converter, so a NULL date or JSON column reaches the converter as null.
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final Date _tmpCreatedAt;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                _tmpCreatedAt = converters.millisToDate(_tmp);
                final SignupRequestStatus _tmpStatus;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                }
                _tmpStatus = converters.parseSignupRequestStatus(_tmp_1);
                final Company _tmpToCompany;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfToCompany)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfToCompany);
                }
                _tmpToCompany = converters.parseCompany(_tmp_2);
                final Company _tmpToCommunity;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfToCommunity)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfToCommunity);
                }
                _tmpToCommunity = converters.parseCompany(_tmp_3);
                final Account _tmpAccount;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfAccount)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfAccount);
                }
                _tmpAccount = converters.parseAccount(_tmp_4);
                // The constructor arguments follow the column order: id, createdAt, status,
                // toCompany, toCommunity, account.
                _item = new SignupRequest(_tmpId,_tmpCreatedAt,_tmpStatus,_tmpToCompany,_tmpToCommunity,_tmpAccount);
                _result.add(_item);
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
  public Object findById(final String id, final Continuation<? super SignupRequest> continuation) {
    final String _sql = "SELECT * FROM signup_requests WHERE id = ?";
    // There is one bind argument. A null id is bound as NULL, and because `id = NULL` is never
    // true in SQL, that lookup finds no row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Returns Object because this is the Java form of a suspend function: the value is either the
    // result or a suspension marker. Room runs the query off the caller's thread, and the
    // cancellation signal lets a cancelled coroutine abort it.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<SignupRequest>() {
      @Override
      public SignupRequest call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "toCompany");
          final int _cursorIndexOfToCommunity = CursorUtil.getColumnIndexOrThrow(_cursor, "toCommunity");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final SignupRequest _result;
          // Only the first row is read and any further rows are ignored; when no row matches, the
          // result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Date _tmpCreatedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = converters.millisToDate(_tmp);
            final SignupRequestStatus _tmpStatus;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = converters.parseSignupRequestStatus(_tmp_1);
            final Company _tmpToCompany;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfToCompany)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfToCompany);
            }
            _tmpToCompany = converters.parseCompany(_tmp_2);
            final Company _tmpToCommunity;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfToCommunity)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfToCommunity);
            }
            _tmpToCommunity = converters.parseCompany(_tmp_3);
            final Account _tmpAccount;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAccount);
            }
            _tmpAccount = converters.parseAccount(_tmp_4);
            _result = new SignupRequest(_tmpId,_tmpCreatedAt,_tmpStatus,_tmpToCompany,_tmpToCommunity,_tmpAccount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here rather than in finalize because this query runs exactly once per call.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final SignupRequest request) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // handle binds the id and runs the delete. A request whose id matches no row deletes nothing
      // and raises no error.
      deletionAdapter.handle(request);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateSignupRequest(final SignupRequest request) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // Rows are matched by id only. If no row has that id, nothing changes and no error is
      // raised, so this method never inserts a missing request.
      updateAdapter.handle(request);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
