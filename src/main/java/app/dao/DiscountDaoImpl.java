/*
 * Stores, updates, pages through, observes and deletes Discount rows in the "discounts" table of a
 * Room database. Writes hand each Discount to one of two adapters, which bind its ten fields to
 * positional parameters. On the way they turn dates into epoch milliseconds and the sending
 * company into JSON text, using one shared ModelJsonConverter; reads undo these conversions column
 * by column. Each write runs inside an explicit transaction through CoroutinesRoom.execute, so a
 * failing statement leaves the table as it was. Paging and Flow queries bind their arguments once,
 * and Room re-runs them when the "discounts" table changes.
 */
package app.dao;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixretec.ixretec.api.model.Company;
import com.ixretec.ixretec.api.model.Discount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DiscountDaoImpl implements DiscountDao {
  // The database that every statement, transaction and table-observing query in this class runs
  // against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Discount> __insertionAdapterOfDiscount;

  private final EntityDeletionOrUpdateAdapter<Discount> __updateAdapterOfDiscount;

  // One converter instance serves both adapters and all row readers, so writes and reads use the
  // same date and company encodings.
  private final ModelJsonConverter __modelJsonConverter = new ModelJsonConverter();

  // Shared deletes are compiled once and reused; each call acquires, binds and releases its
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDiscounts;

  private final SharedSQLiteStatement __preparedStmtOfClearDiscounts;

  private final SharedSQLiteStatement __preparedStmtOfClearFavoriteDiscounts;

  public DiscountDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDiscount = new EntityInsertionAdapter<Discount>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes parameter indexes 1 to 10 in bind below, so adding a column
        // means changing both places. With OR REPLACE, a row that clashes on a uniqueness
        // constraint is removed before the new one goes in, so inserting a list fetched again
        // refreshes existing rows instead of failing.
        return "INSERT OR REPLACE INTO `discounts` (`id`,`createdAt`,`expirationDate`,`title`,`description`,`terms`,`isFavorite`,`favoriteCount`,`fromMember`,`communityId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Discount value) {
        // Nullable text fields bind SQL NULL explicitly because Android's bindString rejects a
        // null value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // When the converter returns null, column 2 is left NULL. Otherwise the Long it returns is
        // stored as an integer.
        final Long _tmp = __modelJsonConverter.dateToMillis(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1 = __modelJsonConverter.dateToMillis(value.getExpirationDate());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getTerms() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTerms());
        }
        // The boolean is stored as 1 or 0, and the favorite-only paging query and
        // clearFavoriteDiscounts filter on exactly the value 1.
        final int _tmp_2 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        // favoriteCount is a primitive, so it needs no null check.
        stmt.bindLong(8, value.getFavoriteCount());
        // The company is stored as JSON text, so the member_name ordering in the paging queries
        // compares this text and not a separate name column.
        final String _tmp_3 = __modelJsonConverter.companyToJson(value.getFromMember());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        if (value.getCommunityId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCommunityId());
        }
      }
    };
    this.__updateAdapterOfDiscount = new EntityDeletionOrUpdateAdapter<Discount>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 10 set every column, including id, and parameter 11 selects the row by
        // id. Both come from the same getter, so an update never changes a row's id. OR ABORT
        // undoes only this statement on a constraint violation and raises an error.
        return "UPDATE OR ABORT `discounts` SET `id` = ?,`createdAt` = ?,`expirationDate` = ?,`title` = ?,`description` = ?,`terms` = ?,`isFavorite` = ?,`favoriteCount` = ?,`fromMember` = ?,`communityId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Discount value) {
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
        final Long _tmp_1 = __modelJsonConverter.dateToMillis(value.getExpirationDate());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getTerms() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTerms());
        }
        final int _tmp_2 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        stmt.bindLong(8, value.getFavoriteCount());
        final String _tmp_3 = __modelJsonConverter.companyToJson(value.getFromMember());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        if (value.getCommunityId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCommunityId());
        }
        // A null id binds WHERE id = NULL, which is never true in SQL, so no row is updated and no
        // error is raised.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteDiscounts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null communityId makes the condition communityId = NULL, which matches no row, so
        // nothing is deleted.
        final String _query = "DELETE FROM discounts WHERE communityId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearDiscounts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row of the given community is removed, favorites included.
        final String _query = "DELETE FROM discounts WHERE communityId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearFavoriteDiscounts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows of the community stored with isFavorite 1 are removed; the rest stay.
        final String _query = "DELETE FROM discounts WHERE communityId = ? AND isFavorite = 1";
        return _query;
      }
    };
  }

  @Override
  public Object insertDiscounts(final List<Discount> repos, final Continuation<? super Unit> $completion) {
    // Runs the callable off the caller's thread and resumes $completion when it finishes. The
    // explicit transaction makes the whole list atomic. If any bind or insert throws,
    // endTransaction runs without setTransactionSuccessful, so every row of this call is rolled
    // back. An empty list commits a transaction that changes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDiscount.insert(repos);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateDiscount(final Discount discount, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, and that number is dropped here. Callers
          // cannot tell whether the id matched a row.
          __updateAdapterOfDiscount.handle(discount);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public PagingSource<Integer, Discount> getDiscountsPagingSource(final String communityId, final String orderBy) {
    // Returns only rows marked favorite in the community. The two CASE terms pick the sort key
    // from orderBy. With 'created_at', the first key is createdAt (newest first) and the second is
    // NULL for every row. With 'member_name', the first key is NULL everywhere, so rows sort by
    // the fromMember JSON text in ascending order. Any other value, or null, makes both keys NULL,
    // and the row order is left to SQLite.
    final String _sql = "SELECT * FROM discounts WHERE communityId = ? AND isFavorite = 1 ORDER BY CASE WHEN ? = 'created_at' THEN createdAt END DESC, CASE WHEN ? = 'member_name' THEN fromMember END ASC";
    // The query has three ? slots, and each must be bound on its own, so orderBy is bound to both
    // slot 2 and slot 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    _argIndex = 2;
    if (orderBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderBy);
    }
    _argIndex = 3;
    if (orderBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderBy);
    }
    // LimitOffsetPagingSource runs this statement with LIMIT and OFFSET for each page. It
    // invalidates itself when "discounts" changes, so the pager must ask for a fresh source after
    // writes.
    return new LimitOffsetPagingSource<Discount>(_statement, __db, "discounts") {
      @Override
      protected List<Discount> convertRows(final Cursor _cursor) {
        // Columns are looked up by name because SELECT * does not fix their positions. A missing
        // column throws IllegalArgumentException instead of reading the wrong field.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
        final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
        final int _cursorIndexOfFavoriteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteCount");
        final int _cursorIndexOfFromMember = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMember");
        final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
        // The list is sized to the page's row count up front.
        final List<Discount> _result = new ArrayList<Discount>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Discount _item;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          final Date _tmpCreatedAt;
          _tmpCreatedAt = __modelJsonConverter.millisToDate(_tmp);
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfExpirationDate);
          }
          final Date _tmpExpirationDate;
          _tmpExpirationDate = __modelJsonConverter.millisToDate(_tmp_1);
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
          final String _tmpTerms;
          if (_cursor.isNull(_cursorIndexOfTerms)) {
            _tmpTerms = null;
          } else {
            _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
          }
          final boolean _tmpIsFavorite;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
          // Any nonzero value reads as true, so the 1 written by the adapters comes back as a
          // favorite.
          _tmpIsFavorite = _tmp_2 != 0;
          final int _tmpFavoriteCount;
          _tmpFavoriteCount = _cursor.getInt(_cursorIndexOfFavoriteCount);
          final String _tmpJson_3;
          if (_cursor.isNull(_cursorIndexOfFromMember)) {
            _tmpJson_3 = null;
          } else {
            _tmpJson_3 = _cursor.getString(_cursorIndexOfFromMember);
          }
          final Company _tmpFromMember;
          // Turns the stored JSON text back into a Company, the reverse of companyToJson in the
          // adapters.
          _tmpFromMember = __modelJsonConverter.parseCompany(_tmpJson_3);
          final String _tmpCommunityId;
          if (_cursor.isNull(_cursorIndexOfCommunityId)) {
            _tmpCommunityId = null;
          } else {
            _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
          }
          // The arguments follow the same field order as the adapters bind, so a change to the
          // Discount constructor must be made here and in every other reader.
          _item = new Discount(_tmpId,_tmpCreatedAt,_tmpExpirationDate,_tmpTitle,_tmpDescription,_tmpTerms,_tmpIsFavorite,_tmpFavoriteCount,_tmpFromMember,_tmpCommunityId);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public PagingSource<Integer, Discount> getOrderedDiscountsPagingSource(final String communityId, final String orderBy) {
    // Same ordering and binding as getDiscountsPagingSource but with no favorite filter, so every
    // discount of the community is paged.
    final String _sql = "SELECT * FROM discounts WHERE communityId = ? ORDER BY CASE WHEN ? = 'created_at' THEN createdAt END DESC, CASE WHEN ? = 'member_name' THEN fromMember END ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    _argIndex = 2;
    if (orderBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderBy);
    }
    _argIndex = 3;
    if (orderBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderBy);
    }
    return new LimitOffsetPagingSource<Discount>(_statement, __db, "discounts") {
      @Override
      protected List<Discount> convertRows(final Cursor _cursor) {
        // Row conversion matches the favorite-only paging source field for field; keep the two in
        // step when columns change.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
        final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
        final int _cursorIndexOfFavoriteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteCount");
        final int _cursorIndexOfFromMember = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMember");
        final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
        final List<Discount> _result = new ArrayList<Discount>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Discount _item;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          final Date _tmpCreatedAt;
          _tmpCreatedAt = __modelJsonConverter.millisToDate(_tmp);
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfExpirationDate);
          }
          final Date _tmpExpirationDate;
          _tmpExpirationDate = __modelJsonConverter.millisToDate(_tmp_1);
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
          final String _tmpTerms;
          if (_cursor.isNull(_cursorIndexOfTerms)) {
            _tmpTerms = null;
          } else {
            _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
          }
          final boolean _tmpIsFavorite;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
          _tmpIsFavorite = _tmp_2 != 0;
          final int _tmpFavoriteCount;
          _tmpFavoriteCount = _cursor.getInt(_cursorIndexOfFavoriteCount);
          final String _tmpJson_3;
          if (_cursor.isNull(_cursorIndexOfFromMember)) {
            _tmpJson_3 = null;
          } else {
            _tmpJson_3 = _cursor.getString(_cursorIndexOfFromMember);
          }
          final Company _tmpFromMember;
          _tmpFromMember = __modelJsonConverter.parseCompany(_tmpJson_3);
          final String _tmpCommunityId;
          if (_cursor.isNull(_cursorIndexOfCommunityId)) {
            _tmpCommunityId = null;
          } else {
            _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
          }
          _item = new Discount(_tmpId,_tmpCreatedAt,_tmpExpirationDate,_tmpTitle,_tmpDescription,_tmpTerms,_tmpIsFavorite,_tmpFavoriteCount,_tmpFromMember,_tmpCommunityId);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public Flow<Discount> observeDiscount(final String id) {
    // At most the first matching row is read below, so the query relies on id picking a single
    // discount.
    final String _sql = "SELECT * FROM discounts WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // createFlow runs the callable on first collection and again after each write that invalidates
    // "discounts". Collectors therefore get the row's current state after every change to the
    // table, including changes to other rows. The false flag runs each query outside a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"discounts"}, new Callable<Discount>() {
      @Override
      public Discount call() throws Exception {
        // The same bound statement is executed on every re-run, which is why it is not released
        // after each query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfFavoriteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteCount");
          final int _cursorIndexOfFromMember = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMember");
          final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
          final Discount _result;
          // When no row has this id, the flow emits null instead of throwing, and emits again once
          // such a row is inserted.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            _tmpCreatedAt = __modelJsonConverter.millisToDate(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfExpirationDate);
            }
            final Date _tmpExpirationDate;
            _tmpExpirationDate = __modelJsonConverter.millisToDate(_tmp_1);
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
            final String _tmpTerms;
            if (_cursor.isNull(_cursorIndexOfTerms)) {
              _tmpTerms = null;
            } else {
              _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
            }
            final boolean _tmpIsFavorite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_2 != 0;
            final int _tmpFavoriteCount;
            _tmpFavoriteCount = _cursor.getInt(_cursorIndexOfFavoriteCount);
            final String _tmpJson_3;
            if (_cursor.isNull(_cursorIndexOfFromMember)) {
              _tmpJson_3 = null;
            } else {
              _tmpJson_3 = _cursor.getString(_cursorIndexOfFromMember);
            }
            final Company _tmpFromMember;
            _tmpFromMember = __modelJsonConverter.parseCompany(_tmpJson_3);
            final String _tmpCommunityId;
            if (_cursor.isNull(_cursorIndexOfCommunityId)) {
              _tmpCommunityId = null;
            } else {
              _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
            }
            _result = new Discount(_tmpId,_tmpCreatedAt,_tmpExpirationDate,_tmpTitle,_tmpDescription,_tmpTerms,_tmpIsFavorite,_tmpFavoriteCount,_tmpFromMember,_tmpCommunityId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement must stay alive for later re-runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to Room's pool when the callable is garbage collected, the point
        // at which no further re-run can use it.
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteDiscounts(final String communityId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement when it is free, so each call binds its
        // own communityId before executing.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDiscounts.acquire();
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
          // Released in finally after endTransaction, so the statement is returned even when the
          // delete throws and later calls can reuse it.
          __preparedStmtOfDeleteDiscounts.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearDiscounts(final String communityId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binds and runs the community-wide delete inside its own transaction, like
        // deleteDiscounts.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearDiscounts.acquire();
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
          __preparedStmtOfClearDiscounts.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearFavoriteDiscounts(final String communityId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binds the community, then deletes only its favorite rows inside one transaction; rows
        // with isFavorite 0 are kept.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearFavoriteDiscounts.acquire();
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
          // Returned even on failure, for the same reuse reason as the other deletes.
          __preparedStmtOfClearFavoriteDiscounts.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reports that no type converters must be supplied from outside; the only converter used here is
  // built in the field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
