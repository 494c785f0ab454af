/*
 * Stores Environment records in the environments table and hands them out as Flows that re-query
 * after each change to that table. The constructor builds one INSERT OR REPLACE adapter and one
 * shared DELETE statement, and the insert and clear methods reuse them inside their own
 * transactions. The community and company objects are held as JSON text: ModelJsonConverter
 * serializes them when a row is bound and parses them back when each row is read.
 * replaceEnvironments and updateEnvironment hand control to the superclass's own bodies inside a
 * single suspending transaction, so all the writes those bodies make commit together or roll back
 * together.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixretec.ixretec.api.model.CommunityEntity;
import com.ixretec.ixretec.api.model.Environment;
import com.ixretec.ixretec.api.model.FullCompany;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Every Flow here is keyed on the table name environments, so a write to that table through any
 * DAO on the same database makes all three observe methods run their SELECT again.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EnvironmentDaoImpl extends EnvironmentDao {
  // Every query, transaction and invalidation registration in this class goes through this
  // database instance.
  private final RoomDatabase __db;

  // Built once and reused for each insert. INSERT OR REPLACE means a row that clashes with an
  // existing unique or primary key replaces the old row instead of failing.
  private final EntityInsertionAdapter<Environment> __insertionAdapterOfEnvironment;

  // Turns the nested community and company objects into JSON text and back, because a SQLite
  // column holds only scalar values. The same instance serves the insert binding and every read.
  private final ModelJsonConverter __modelJsonConverter = new ModelJsonConverter();

  // A compiled DELETE that is reused across calls. Each acquire must be matched by a release, or
  // later calls cannot reuse the statement.
  private final SharedSQLiteStatement __preparedStmtOfClearEnvironments;

  public EnvironmentDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEnvironment = new EntityInsertionAdapter<Environment>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the 1-based bind indexes used in bind below: id is 1,
        // communityId 2, companyId 3, community 4, company 5 and isActive 6.
        return "INSERT OR REPLACE INTO `environments` (`id`,`communityId`,`companyId`,`community`,`company`,`isActive`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Environment value) {
        // Each nullable String is mapped to SQL NULL explicitly, because bindString does not
        // accept a null value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCommunityId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCommunityId());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompanyId());
        }
        // The community object is bound as JSON text. If the converter returns null, the column
        // stays NULL.
        final String _tmp = __modelJsonConverter.communityEntityToJson(value.getCommunity());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1 = __modelJsonConverter.fullCompanyToJson(value.getCompany());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        // SQLite has no boolean type, so isActive is stored as 1 or 0. The reads below treat any
        // non-zero value as true, and the active-row queries filter on isActive = 1.
        final int _tmp_2 = value.isActive() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
      }
    };
    this.__preparedStmtOfClearEnvironments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM environments";
        return _query;
      }
    };
  }

  // Emits the whole table as a list, then emits again after each change to environments. An empty
  // table yields an empty list, not null.
  @Override
  public Flow<List<Environment>> observeEnvironments() {
    final String _sql = "SELECT * FROM environments";
    // The 0 is the number of bind arguments. This pooled statement is shared by every re-run of
    // the Flow, so it is released only in finalize below and not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"environments"}, new Callable<List<Environment>>() {
      @Override
      public List<Environment> call() throws Exception {
        // Each re-run of the Flow opens a fresh cursor. It is closed in finally, so a converter
        // exception cannot leave it open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so the mapping does not depend on column order.
          // A missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfCommunity = CursorUtil.getColumnIndexOrThrow(_cursor, "community");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          // Sizing the list from the cursor's row count spares the list from growing row by row.
          final List<Environment> _result = new ArrayList<Environment>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Environment _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCommunityId;
            if (_cursor.isNull(_cursorIndexOfCommunityId)) {
              _tmpCommunityId = null;
            } else {
              _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
            }
            final String _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            }
            final String _tmpJson;
            if (_cursor.isNull(_cursorIndexOfCommunity)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfCommunity);
            }
            final CommunityEntity _tmpCommunity;
            // A NULL community column reaches the converter as null. What comes back for it is
            // decided by ModelJsonConverter.
            _tmpCommunity = __modelJsonConverter.parseCommunityEntity(_tmpJson);
            final String _tmpJson_1;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpJson_1 = null;
            } else {
              _tmpJson_1 = _cursor.getString(_cursorIndexOfCompany);
            }
            final FullCompany _tmpCompany;
            _tmpCompany = __modelJsonConverter.parseFullCompany(_tmpJson_1);
            final boolean _tmpIsActive;
            final int _tmp_2;
            // Any non-zero integer becomes true and 0 becomes false. For example, a stored 1 gives
            // true and a stored 2 also gives true.
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_2 != 0;
            _item = new Environment(_tmpId,_tmpCommunityId,_tmpCompanyId,_tmpCommunity,_tmpCompany,_tmpIsActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement goes back to Room only when this Callable is garbage-collected, that
      // is, once the Flow no longer references it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the first row with isActive = 1, or null when no row is active. There is no ORDER BY, so
  // if several rows are active, which one LIMIT 1 returns is not fixed.
  @Override
  public Flow<Environment> observeEnvironment() {
    final String _sql = "SELECT * FROM environments WHERE isActive = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"environments"}, new Callable<Environment>() {
      @Override
      public Environment call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfCommunity = CursorUtil.getColumnIndexOrThrow(_cursor, "community");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final Environment _result;
          // When moveToFirst returns false there is no active row, and the Flow emits null instead
          // of throwing.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCommunityId;
            if (_cursor.isNull(_cursorIndexOfCommunityId)) {
              _tmpCommunityId = null;
            } else {
              _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
            }
            final String _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            }
            final String _tmpJson;
            if (_cursor.isNull(_cursorIndexOfCommunity)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfCommunity);
            }
            final CommunityEntity _tmpCommunity;
            _tmpCommunity = __modelJsonConverter.parseCommunityEntity(_tmpJson);
            final String _tmpJson_1;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpJson_1 = null;
            } else {
              _tmpJson_1 = _cursor.getString(_cursorIndexOfCompany);
            }
            final FullCompany _tmpCompany;
            _tmpCompany = __modelJsonConverter.parseFullCompany(_tmpJson_1);
            final boolean _tmpIsActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_2 != 0;
            _result = new Environment(_tmpId,_tmpCommunityId,_tmpCompanyId,_tmpCommunity,_tmpCompany,_tmpIsActive);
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

  // Reads only the community JSON of the active environment, so just that one column is fetched
  // and parsed. It emits null when no row is active or when the converter returns null.
  @Override
  public Flow<CommunityEntity> observeCommunity() {
    final String _sql = "SELECT community FROM environments WHERE isActive = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"environments"}, new Callable<CommunityEntity>() {
      @Override
      public CommunityEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final CommunityEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmp;
            // Index 0 is used directly because the SELECT lists exactly one column.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = __modelJsonConverter.parseCommunityEntity(_tmp);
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

  // Runs the superclass's replaceEnvironments inside withTransaction, so whatever writes it makes
  // commit together, or all roll back if any step throws.
  @Override
  public Object replaceEnvironments(final List<Environment> events, final Continuation<? super Unit> $completion) {
    // EnvironmentDaoImpl.super reaches the abstract class's own body. A plain call here would land
    // on this override again and recurse.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> EnvironmentDaoImpl.super.replaceEnvironments(events, __cont), $completion);
  }

  // Deletes every environment row. Each observer of the table then re-emits: observeEnvironments
  // emits an empty list, and observeEnvironment and observeCommunity emit null.
  @Override
  public Object clearEnvironments(final Continuation<? super Unit> $completion) {
    // The true flag runs the callable on Room's transaction dispatcher, so the write suspends the
    // caller instead of blocking its thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearEnvironments.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // If setTransactionSuccessful is never reached, endTransaction rolls the delete back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearEnvironments.release(_stmt);
        }
      }
    }, $completion);
  }

  // Inserts the whole list in one transaction: if any element fails to bind or insert, none of the
  // list is written. An empty list commits an empty transaction.
  @Override
  public Object insertEnvironments(final List<Environment> events, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEnvironment.insert(events);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Like replaceEnvironments, hands the superclass's updateEnvironment both entities inside one
  // suspending transaction, so all the reads and writes it makes see the same table state.
  @Override
  public Object updateEnvironment(final Environment oldEnvironment, final Environment newEnvironment, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> EnvironmentDaoImpl.super.updateEnvironment(oldEnvironment, newEnvironment, __cont), $completion);
  }

  // The single-entity form of insertEnvironments. An existing row with a clashing key is replaced,
  // not rejected.
  @Override
  public Object insertEnvironment(final Environment event, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEnvironment.insert(event);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns an empty list: the DAO creates its own ModelJsonConverter, so Room does not need to
  // supply any converter instance.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
