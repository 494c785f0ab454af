/*
 * Implements ReplyDao over the replies table of a RoomDatabase. The constructor builds an INSERT
 * OR REPLACE adapter, an UPDATE adapter keyed on id, and two shared delete statements. The write
 * methods wrap these in a transaction on the calling thread. Company and account are stored as
 * JSON strings and createdAt as a Long, all through one ModelJsonConverter. The paging source
 * turns rows back into Reply objects with the same converter, so the write and read mappings must
 * change together.
 */
package app.dao;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixretec.ixretec.api.model.Account;
import com.ixretec.ixretec.api.model.Company;
import com.ixretec.ixretec.api.model.Reply;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReplyDaoImpl extends ReplyDao {
  private final RoomDatabase __db;

  // Inserts a Reply. Its nine bind indices follow the column list in createQuery.
  private final EntityInsertionAdapter<Reply> __insertionAdapterOfReply;

  // Updates a stored Reply matched by id. Bind index 10 fills the WHERE id.
  private final EntityDeletionOrUpdateAdapter<Reply> __updateAdapterOfReply;

  // Shared by both write adapters and the paging source for dates, companies and accounts.
  private final ModelJsonConverter __modelJsonConverter = new ModelJsonConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteReplies;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ReplyDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReply = new EntityInsertionAdapter<Reply>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a reply that clashes with a stored row's key replaces that row instead
        // of failing. insert, insertList and insertMany therefore all overwrite.
        return "INSERT OR REPLACE INTO `replies` (`id`,`createdAt`,`content`,`company`,`account`,`ownerId`,`icon`,`event`,`replyType`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Reply value) {
        // Each nullable string binds NULL when absent, so index i always holds the i-th column of
        // the column list.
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
        // The company is written as a JSON string through the converter. A null result is stored
        // as NULL.
        final String _tmp_1 = __modelJsonConverter.companyToJson(value.getCompany());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2 = __modelJsonConverter.accountToJson(value.getAccount());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOwnerId());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIcon());
        }
        if (value.getEvent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEvent());
        }
        if (value.getReplyType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReplyType());
        }
      }
    };
    this.__updateAdapterOfReply = new EntityDeletionOrUpdateAdapter<Reply>(__db) {
      @Override
      public String createQuery() {
        // Both the SET id and the WHERE id come from getId(), so this update never changes a row's
        // id. OR ABORT makes a conflict fail the update.
        return "UPDATE OR ABORT `replies` SET `id` = ?,`createdAt` = ?,`content` = ?,`company` = ?,`account` = ?,`ownerId` = ?,`icon` = ?,`event` = ?,`replyType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Reply value) {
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
        final String _tmp_1 = __modelJsonConverter.companyToJson(value.getCompany());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2 = __modelJsonConverter.accountToJson(value.getAccount());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOwnerId());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIcon());
        }
        if (value.getEvent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEvent());
        }
        if (value.getReplyType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReplyType());
        }
        // Index 10 fills the WHERE clause and matches the row with the same id.
        if (value.getId() == null) {
          // A null id binds NULL here. id = NULL matches no row, so nothing is updated.
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
      }
    };
    // Removes every reply whose ownerId equals the given id. deleteReplies uses it.
    this.__preparedStmtOfDeleteReplies = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM replies WHERE ownerId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM replies";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Reply entity) {
    // Room's check that this blocking write is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One insert between begin and end. If it throws, setTransactionSuccessful is skipped and
      // endTransaction rolls the insert back.
      __insertionAdapterOfReply.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<? extends Reply> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in within one transaction, so a failure part way leaves none of the
      // list stored.
      __insertionAdapterOfReply.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMany(final Reply... event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as insertList, but for a vararg array.
      __insertionAdapterOfReply.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final Reply entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE keyed on id. A reply with no stored row of that id changes nothing.
      __updateAdapterOfReply.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Deletes every reply, whatever its owner.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void replaceAll(final List<? extends Reply> events) {
    // Wraps ReplyDao's replaceAll in one transaction, so all the statements it runs commit or roll
    // back together.
    __db.beginTransaction();
    try {
      super.replaceAll(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PagingSource<Integer, Reply> getRepliesPagingSource(final String msgId) {
    // Newest replies first, among those whose ownerId equals msgId.
    final String _sql = "SELECT * FROM replies WHERE ownerId = ? ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null msgId binds NULL, which matches no ownerId in SQL, so the source yields no rows.
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
    // The source receives the bound statement, the database and the replies table name.
    // convertRows maps each loaded cursor into a page of Reply objects.
    return new LimitOffsetPagingSource<Reply>(_statement, __db, "replies") {
      @Override
      protected List<Reply> convertRows(final Cursor _cursor) {
        // Indices are looked up by name once per page. A missing column throws.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
        final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
        final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
        final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
        final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
        final int _cursorIndexOfReplyType = CursorUtil.getColumnIndexOrThrow(_cursor, "replyType");
        final List<Reply> _result = new ArrayList<Reply>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Reply _item;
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
          // A NULL createdAt is passed on as null, not as 0.
          _tmpCreatedAt = __modelJsonConverter.millisToDate(_tmp);
          final String _tmpContent;
          if (_cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
          }
          final String _tmpJson_1;
          if (_cursor.isNull(_cursorIndexOfCompany)) {
            _tmpJson_1 = null;
          } else {
            _tmpJson_1 = _cursor.getString(_cursorIndexOfCompany);
          }
          final Company _tmpCompany;
          // parseCompany gets the raw JSON, or null when the column is NULL. The account below is
          // handled the same way.
          _tmpCompany = __modelJsonConverter.parseCompany(_tmpJson_1);
          final String _tmpJson_2;
          if (_cursor.isNull(_cursorIndexOfAccount)) {
            _tmpJson_2 = null;
          } else {
            _tmpJson_2 = _cursor.getString(_cursorIndexOfAccount);
          }
          final Account _tmpAccount;
          _tmpAccount = __modelJsonConverter.parseAccount(_tmpJson_2);
          final String _tmpOwnerId;
          if (_cursor.isNull(_cursorIndexOfOwnerId)) {
            _tmpOwnerId = null;
          } else {
            _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
          }
          final String _tmpIcon;
          if (_cursor.isNull(_cursorIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          }
          final String _tmpEvent;
          if (_cursor.isNull(_cursorIndexOfEvent)) {
            _tmpEvent = null;
          } else {
            _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
          }
          final String _tmpReplyType;
          if (_cursor.isNull(_cursorIndexOfReplyType)) {
            _tmpReplyType = null;
          } else {
            _tmpReplyType = _cursor.getString(_cursorIndexOfReplyType);
          }
          // Fields are passed in the same order as the table's columns.
          _item = new Reply(_tmpId,_tmpCreatedAt,_tmpContent,_tmpCompany,_tmpAccount,_tmpOwnerId,_tmpIcon,_tmpEvent,_tmpReplyType);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public void deleteReplies(final String msgId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in finally, even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReplies.acquire();
    int _argIndex = 1;
    if (msgId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, msgId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteReplies.release(_stmt);
    }
  }

  // Lists no converter classes. The converter is created directly in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
