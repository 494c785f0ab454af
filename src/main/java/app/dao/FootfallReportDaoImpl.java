/*
 * Stores FootfallReport rows in footfall_reports and reads them back either one at a time or as
 * pages. Writes go through a reusable INSERT OR REPLACE adapter and a shared per-community DELETE
 * statement, and each write runs in its own transaction on Room's coroutine executor. createdAt is
 * stored as epoch milliseconds through ModelJsonConverter and turned back into a Date on every
 * read. Paging is handled by LimitOffsetPagingSource, with a convertRows override that maps each
 * page's cursor to reports, newest first, and the source invalidates itself when footfall_reports
 * changes.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixretec.ixretec.api.model.FootfallReport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FootfallReportDaoImpl implements FootfallReportDao {
  private final RoomDatabase __db;

  // Binds five columns in the order its INSERT lists them. OR REPLACE overwrites any report whose
  // key clashes with an existing row.
  private final EntityInsertionAdapter<FootfallReport> __insertionAdapterOfFootfallReport;

  // Used here only to convert createdAt between a Date and a millisecond Long.
  private final ModelJsonConverter __modelJsonConverter = new ModelJsonConverter();

  // A compiled DELETE with one placeholder for communityId. Acquire and release must be paired so
  // the statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteReportsForCommunity;

  public FootfallReportDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFootfallReport = new EntityInsertionAdapter<FootfallReport>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `footfall_reports` (`id`,`title`,`description`,`createdAt`,`communityId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final FootfallReport value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        // The Date is converted to a Long first. A null result is stored as NULL, and the reads
        // below keep that as a null Date.
        final Long _tmp = __modelJsonConverter.dateToMillis(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getCommunityId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCommunityId());
        }
      }
    };
    this.__preparedStmtOfDeleteReportsForCommunity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM footfall_reports WHERE communityId = ?";
        return _query;
      }
    };
  }

  // Writes all reports in one transaction, so a failure on any element rolls back the whole batch.
  @Override
  public Object insertReports(final List<FootfallReport> repos, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFootfallReport.insert(repos);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteReportsForCommunity(final String communityId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReportsForCommunity.acquire();
        // The argument is bound before the transaction begins. The statement is released in
        // finally, after endTransaction, so it is returned even when the delete fails.
        int _argIndex = 1;
        if (communityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, communityId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteReportsForCommunity.release(_stmt);
        }
      }
    }, $completion);
  }

  // Builds a new paging source for one community. The bound statement is handed to the source,
  // which wraps its SQL in COUNT(*) and LIMIT/OFFSET queries and copies the bound argument into
  // each of them.
  @Override
  public PagingSource<Integer, FootfallReport> reportsPagingSource(final String communityId) {
    // Newest reports come first. In SQLite a NULL sorts as the smallest value, so reports with no
    // createdAt appear last.
    final String _sql = "SELECT * FROM footfall_reports WHERE communityId = ? ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    // footfall_reports is the table this source watches. Any write to it invalidates the source,
    // after which Paging needs a new one from this method.
    return new LimitOffsetPagingSource<FootfallReport>(_statement, __db, "footfall_reports") {
      @Override
      protected List<FootfallReport> convertRows(final Cursor _cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
        final List<FootfallReport> _result = new ArrayList<FootfallReport>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final FootfallReport _item;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          // The explicit isNull check matters because getLong returns 0 for a NULL column. Without
          // it, a missing date would become epoch 0 instead of null.
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          final Date _tmpCreatedAt;
          _tmpCreatedAt = __modelJsonConverter.millisToDate(_tmp);
          final String _tmpCommunityId;
          if (_cursor.isNull(_cursorIndexOfCommunityId)) {
            _tmpCommunityId = null;
          } else {
            _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
          }
          _item = new FootfallReport(_tmpId,_tmpTitle,_tmpDescription,_tmpCreatedAt,_tmpCommunityId);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Looks up one report by id and resolves to null when no row matches.
  @Override
  public Object getReport(final String id, final Continuation<? super FootfallReport> $completion) {
    final String _sql = "SELECT * FROM footfall_reports WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag makes this a plain read on the query executor, outside any transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FootfallReport>() {
      @Override
      public FootfallReport call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
          final FootfallReport _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            _tmpCreatedAt = __modelJsonConverter.millisToDate(_tmp);
            final String _tmpCommunityId;
            if (_cursor.isNull(_cursorIndexOfCommunityId)) {
              _tmpCommunityId = null;
            } else {
              _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
            }
            _result = new FootfallReport(_tmpId,_tmpTitle,_tmpDescription,_tmpCreatedAt,_tmpCommunityId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs exactly once, so its statement is released straight after use, unlike
          // the Flow queries that release only in finalize.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list, because the DAO creates its own converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
