/*
 * Implements ChatDao's reads and writes over two SQLite tables, chats and chat_messages, through
 * Room. Nested values do not fit a column, so ModelJsonConverter turns dates into epoch millis and
 * turns enums, companies, accounts and account lists into strings on the way in, then parses them
 * back when rows are read. Observing methods return LiveData that re-runs its query whenever the
 * invalidation tracker reports a change to the table. Suspend methods hand their work to
 * CoroutinesRoom.execute or withTransaction. Every write happens inside a transaction that is
 * marked successful only after its statements complete.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixretec.ixretec.api.model.Account;
import com.ixretec.ixretec.api.model.ChatChannel;
import com.ixretec.ixretec.api.model.ChatChannelListItem;
import com.ixretec.ixretec.api.model.ChatMessage;
import com.ixretec.ixretec.api.model.Company;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDaoImpl extends ChatDao {
  // Every statement, transaction and observed query below runs against this database.
  private final RoomDatabase __db;

  // Writes whole channel rows with INSERT OR REPLACE. A row clashing with an existing unique key
  // is removed, and the new one is written in its place.
  private final EntityInsertionAdapter<ChatChannel> __insertionAdapterOfChatChannel;

  // The same replacing insert for messages, used for single messages and lists alike.
  private final EntityInsertionAdapter<ChatMessage> __insertionAdapterOfChatMessage;

  // Deletes a message row by id alone. The other fields of the object passed in play no part.
  private final EntityDeletionOrUpdateAdapter<ChatMessage> __deletionAdapterOfChatMessage;

  // Rewrites every column of the channel row whose id matches the object's own id.
  private final EntityDeletionOrUpdateAdapter<ChatChannel> __updateAdapterOfChatChannel;

  // One converter is shared by all adapters and readers below, so values are written and parsed by
  // matching rules.
  private final ModelJsonConverter __modelJsonConverter = new ModelJsonConverter();

  // Compiled once and reused. Each use acquires the statement and hands it back with release after
  // the transaction ends, as the two statements below do too.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChannels;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChannel;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOnMyWay;

  // Pairs a plain insert with a plain update. The insert is tried first, and a unique-key conflict
  // makes the adapter run the update for that row instead.
  private final EntityUpsertionAdapter<ChatChannel> __upsertionAdapterOfChatChannel;

  // Every adapter is built once per instance. In each one, the placeholder order of the SQL string
  // must match the order in which its bind method fills positions.
  public ChatDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatChannel = new EntityInsertionAdapter<ChatChannel>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns take twelve placeholders. Bind positions 1 to 12 follow this column list
        // exactly, so adding a column means changing both.
        return "INSERT OR REPLACE INTO `chats` (`id`,`createdAt`,`lastActivity`,`name`,`channelType`,`participants`,`readBy`,`onMyWay`,`company`,`account`,`isClosed`,`isTest`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final ChatChannel value) {
        // A null id is bound as SQL NULL rather than skipped, which keeps the later positions
        // aligned.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Dates go in as epoch millis from the converter. A null result becomes a NULL column, and
        // readers pass it back through millisToDate.
        final Long _tmp = __modelJsonConverter.dateToMillis(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1 = __modelJsonConverter.dateToMillis(value.getLastActivity());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // The channel type and the three account lists below are stored as converter strings, one
        // text column each.
        final String _tmp_2 = __modelJsonConverter.channelTypeToJson(value.getChannelType());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        // A whole participant list becomes one string. Readers turn it back into a List with
        // parseAccounts.
        final String _tmp_3 = __modelJsonConverter.accountsToJson(value.getParticipants());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4 = __modelJsonConverter.accountsToJson(value.getReadBy());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final String _tmp_5 = __modelJsonConverter.accountsToJson(value.getOnMyWay());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        // Company and the single account are stored as text too, and are read back with
        // parseCompany and parseAccount.
        final String _tmp_6 = __modelJsonConverter.companyToJson(value.getCompany());
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_6);
        }
        final String _tmp_7 = __modelJsonConverter.accountToJson(value.getAccount());
        if (_tmp_7 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_7);
        }
        // Booleans are stored as 1 or 0, never as NULL. Readers treat any non-zero value as true.
        final int _tmp_8 = value.isClosed() ? 1 : 0;
        stmt.bindLong(11, _tmp_8);
        final int _tmp_9 = value.isTest() ? 1 : 0;
        stmt.bindLong(12, _tmp_9);
      }
    };
    this.__insertionAdapterOfChatMessage = new EntityInsertionAdapter<ChatMessage>(__db) {
      @Override
      public String createQuery() {
        // Eight message columns. The bind below fills positions 1 to 8 in this order.
        return "INSERT OR REPLACE INTO `chat_messages` (`id`,`createdAt`,`type`,`message`,`channelId`,`company`,`account`,`status`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final ChatMessage value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // The message time uses the same millis conversion as the channel dates.
        final Long _tmp = __modelJsonConverter.dateToMillis(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // The type here, and the status further down, are stored as the converter's string form of
        // each enum.
        final String _tmp_1 = __modelJsonConverter.chatMessageTypeToString(value.getType());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChannelId());
        }
        final String _tmp_2 = __modelJsonConverter.companyToJson(value.getCompany());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3 = __modelJsonConverter.accountToJson(value.getAccount());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        final String _tmp_4 = __modelJsonConverter.chatMessageStatusToString(value.getStatus());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
      }
    };
    this.__deletionAdapterOfChatMessage = new EntityDeletionOrUpdateAdapter<ChatMessage>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound. Any ChatMessage carrying a stored id deletes that row, whatever
        // its other fields hold.
        return "DELETE FROM `chat_messages` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final ChatMessage value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfChatChannel = new EntityDeletionOrUpdateAdapter<ChatChannel>(__db) {
      @Override
      public String createQuery() {
        // Position 13 is the WHERE key. With UPDATE OR REPLACE, if the new values clash with
        // another row's unique key, that other row is deleted so the update succeeds. An id with
        // no row changes nothing.
        return "UPDATE OR REPLACE `chats` SET `id` = ?,`createdAt` = ?,`lastActivity` = ?,`name` = ?,`channelType` = ?,`participants` = ?,`readBy` = ?,`onMyWay` = ?,`company` = ?,`account` = ?,`isClosed` = ?,`isTest` = ? WHERE `id` = ?";
      }

      // Fills the same twelve positions as the replacing insert, then the id once more.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final ChatChannel value) {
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
        final Long _tmp_1 = __modelJsonConverter.dateToMillis(value.getLastActivity());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        final String _tmp_2 = __modelJsonConverter.channelTypeToJson(value.getChannelType());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3 = __modelJsonConverter.accountsToJson(value.getParticipants());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4 = __modelJsonConverter.accountsToJson(value.getReadBy());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final String _tmp_5 = __modelJsonConverter.accountsToJson(value.getOnMyWay());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        final String _tmp_6 = __modelJsonConverter.companyToJson(value.getCompany());
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_6);
        }
        final String _tmp_7 = __modelJsonConverter.accountToJson(value.getAccount());
        if (_tmp_7 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_7);
        }
        final int _tmp_8 = value.isClosed() ? 1 : 0;
        stmt.bindLong(11, _tmp_8);
        final int _tmp_9 = value.isTest() ? 1 : 0;
        stmt.bindLong(12, _tmp_9);
        // The id is bound a second time for the WHERE clause, so the row is located by the
        // object's own id.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllChannels = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every channel row in one statement with no arguments.
        final String _query = "DELETE FROM chats";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder: the chat id.
        final String _query = "DELETE FROM chats WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOnMyWay = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 takes the new onMyWay text and placeholder 2 the chat id, the order
        // updateOnMyWay binds them in.
        final String _query = "UPDATE chats SET onMyWay = ? WHERE id = ?";
        return _query;
      }
    };
    // Both halves share the column layout of the replacing insert and update above. They differ
    // only in having no OR REPLACE.
    this.__upsertionAdapterOfChatChannel = new EntityUpsertionAdapter<ChatChannel>(
    new EntityInsertionAdapter<ChatChannel>(__db) {
      @Override
      public String createQuery() {
        // Plain INSERT: a clash with an existing key raises a constraint error, and that error
        // hands the row to the update below.
        return "INSERT INTO `chats` (`id`,`createdAt`,`lastActivity`,`name`,`channelType`,`participants`,`readBy`,`onMyWay`,`company`,`account`,`isClosed`,`isTest`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds exactly as the replacing insert does. Only the SQL text differs.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final ChatChannel value) {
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
        final Long _tmp_1 = __modelJsonConverter.dateToMillis(value.getLastActivity());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        final String _tmp_2 = __modelJsonConverter.channelTypeToJson(value.getChannelType());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3 = __modelJsonConverter.accountsToJson(value.getParticipants());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4 = __modelJsonConverter.accountsToJson(value.getReadBy());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final String _tmp_5 = __modelJsonConverter.accountsToJson(value.getOnMyWay());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        final String _tmp_6 = __modelJsonConverter.companyToJson(value.getCompany());
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_6);
        }
        final String _tmp_7 = __modelJsonConverter.accountToJson(value.getAccount());
        if (_tmp_7 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_7);
        }
        final int _tmp_8 = value.isClosed() ? 1 : 0;
        stmt.bindLong(11, _tmp_8);
        final int _tmp_9 = value.isTest() ? 1 : 0;
        stmt.bindLong(12, _tmp_9);
      }
    },
    new EntityDeletionOrUpdateAdapter<ChatChannel>(__db) {
      @Override
      public String createQuery() {
        // Plain UPDATE keyed by position 13, used for rows whose insert conflicted.
        return "UPDATE `chats` SET `id` = ?,`createdAt` = ?,`lastActivity` = ?,`name` = ?,`channelType` = ?,`participants` = ?,`readBy` = ?,`onMyWay` = ?,`company` = ?,`account` = ?,`isClosed` = ?,`isTest` = ? WHERE `id` = ?";
      }

      // Twelve value positions, then the id again for the WHERE clause.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final ChatChannel value) {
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
        final Long _tmp_1 = __modelJsonConverter.dateToMillis(value.getLastActivity());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        final String _tmp_2 = __modelJsonConverter.channelTypeToJson(value.getChannelType());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3 = __modelJsonConverter.accountsToJson(value.getParticipants());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4 = __modelJsonConverter.accountsToJson(value.getReadBy());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final String _tmp_5 = __modelJsonConverter.accountsToJson(value.getOnMyWay());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        final String _tmp_6 = __modelJsonConverter.companyToJson(value.getCompany());
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_6);
        }
        final String _tmp_7 = __modelJsonConverter.accountToJson(value.getAccount());
        if (_tmp_7 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_7);
        }
        final int _tmp_8 = value.isClosed() ? 1 : 0;
        stmt.bindLong(11, _tmp_8);
        final int _tmp_9 = value.isTest() ? 1 : 0;
        stmt.bindLong(12, _tmp_9);
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
      }
    });
  }

  @Override
  public LiveData<List<ChatMessage>> observeMessages(final String channelId) {
    // Messages come oldest first, ordered by createdAt millis.
    final String _sql = "SELECT * FROM chat_messages WHERE channelId = ? ORDER BY createdAt ASC";
    // The statement is taken from Room's pool once and re-run on each invalidation. It goes back
    // to the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null channel id binds NULL, and channelId = NULL matches nothing in SQL, so the LiveData
    // holds an empty list.
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    // The LiveData re-queries whenever chat_messages changes. true makes Room run the callable on
    // its transaction executor, and call also opens its own transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"chat_messages"}, true, new Callable<List<ChatMessage>>() {
      @Override
      public List<ChatMessage> call() throws Exception {
        // Reading inside a transaction takes the whole list from one consistent state of the
        // table.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Each column index is resolved by name and throws if the column is absent, so a table
            // lacking one fails before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            // Sized to the row count. An empty cursor yields an empty list, not null.
            final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ChatMessage _item;
              final String _tmpId;
              // A NULL column becomes a null field. For the converted columns, the converter then
              // decides what a null string or null millis turns into.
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
              final String _tmpJson_1;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpJson_1 = null;
              } else {
                _tmpJson_1 = _cursor.getString(_cursorIndexOfType);
              }
              final ChatMessage.TypeEnum _tmpType;
              // Stored strings are parsed back into the enum, company, account and status types by
              // the converter method that pairs with each writer.
              _tmpType = __modelJsonConverter.parseChatMessageType(_tmpJson_1);
              final String _tmpMessage;
              if (_cursor.isNull(_cursorIndexOfMessage)) {
                _tmpMessage = null;
              } else {
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
              }
              final String _tmpChannelId;
              if (_cursor.isNull(_cursorIndexOfChannelId)) {
                _tmpChannelId = null;
              } else {
                _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
              }
              final String _tmpJson_2;
              if (_cursor.isNull(_cursorIndexOfCompany)) {
                _tmpJson_2 = null;
              } else {
                _tmpJson_2 = _cursor.getString(_cursorIndexOfCompany);
              }
              final Company _tmpCompany;
              _tmpCompany = __modelJsonConverter.parseCompany(_tmpJson_2);
              final String _tmpJson_3;
              if (_cursor.isNull(_cursorIndexOfAccount)) {
                _tmpJson_3 = null;
              } else {
                _tmpJson_3 = _cursor.getString(_cursorIndexOfAccount);
              }
              final Account _tmpAccount;
              _tmpAccount = __modelJsonConverter.parseAccount(_tmpJson_3);
              final String _tmpJson_4;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpJson_4 = null;
              } else {
                _tmpJson_4 = _cursor.getString(_cursorIndexOfStatus);
              }
              final ChatMessage.StatusEnum _tmpStatus;
              _tmpStatus = __modelJsonConverter.parseChatMessageStatus(_tmpJson_4);
              // Constructor arguments follow the column order of the insert: id, time, type, text,
              // channel, company, account, status.
              _item = new ChatMessage(_tmpId,_tmpCreatedAt,_tmpType,_tmpMessage,_tmpChannelId,_tmpCompany,_tmpAccount,_tmpStatus);
              _result.add(_item);
            }
            // Success is marked only after every row is read. An exception skips it, and
            // endTransaction then rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed even when mapping throws.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled statement is returned once the callable is garbage collected, because the
      // LiveData may re-run it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ChatChannelListItem>> observeChannelList() {
    // Newest activity comes first. The query takes no arguments, so the pooled statement gets zero
    // bind slots.
    final String _sql = "SELECT * FROM chats ORDER BY lastActivity DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the other two observers, this reader runs its query without opening a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"chats"}, false, new Callable<List<ChatChannelListItem>>() {
      @Override
      public List<ChatChannelListItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only six columns are mapped into the list item. Participants, readBy, onMyWay,
          // account, channel type and isTest stay unread.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfLastActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActivity");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosed");
          final List<ChatChannelListItem> _result = new ArrayList<ChatChannelListItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatChannelListItem _item;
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
            if (_cursor.isNull(_cursorIndexOfLastActivity)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastActivity);
            }
            final Date _tmpLastActivity;
            _tmpLastActivity = __modelJsonConverter.millisToDate(_tmp_1);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpJson_2;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpJson_2 = null;
            } else {
              _tmpJson_2 = _cursor.getString(_cursorIndexOfCompany);
            }
            final Company _tmpCompany;
            _tmpCompany = __modelJsonConverter.parseCompany(_tmpJson_2);
            final boolean _tmpIsClosed;
            final int _tmp_3;
            // Any non-zero stored value reads as closed. Unlike the other columns, isClosed never
            // becomes null.
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsClosed);
            _tmpIsClosed = _tmp_3 != 0;
            _item = new ChatChannelListItem(_tmpId,_tmpCreatedAt,_tmpLastActivity,_tmpName,_tmpCompany,_tmpIsClosed);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<ChatChannel> observeChannel(final String id) {
    // If several rows share the id, ORDER BY puts the one with the latest activity first, and only
    // that one is read.
    final String _sql = "SELECT * FROM chats WHERE id = ? ORDER BY lastActivity DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Re-runs on any change to chats, not only changes to this row.
    return __db.getInvalidationTracker().createLiveData(new String[] {"chats"}, true, new Callable<ChatChannel>() {
      @Override
      public ChatChannel call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfLastActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActivity");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
            final int _cursorIndexOfParticipants = CursorUtil.getColumnIndexOrThrow(_cursor, "participants");
            final int _cursorIndexOfReadBy = CursorUtil.getColumnIndexOrThrow(_cursor, "readBy");
            final int _cursorIndexOfOnMyWay = CursorUtil.getColumnIndexOrThrow(_cursor, "onMyWay");
            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
            final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosed");
            final int _cursorIndexOfIsTest = CursorUtil.getColumnIndexOrThrow(_cursor, "isTest");
            final ChatChannel _result;
            // Only the first row is mapped. With no match, the LiveData value is null.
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
              if (_cursor.isNull(_cursorIndexOfLastActivity)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfLastActivity);
              }
              final Date _tmpLastActivity;
              _tmpLastActivity = __modelJsonConverter.millisToDate(_tmp_1);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpJson_2;
              if (_cursor.isNull(_cursorIndexOfChannelType)) {
                _tmpJson_2 = null;
              } else {
                _tmpJson_2 = _cursor.getString(_cursorIndexOfChannelType);
              }
              final ChatChannel.ChannelType _tmpChannelType;
              // Each text column is parsed with the converter method that pairs with its writer in
              // the insert adapters.
              _tmpChannelType = __modelJsonConverter.parseChannelType(_tmpJson_2);
              final String _tmpJson_3;
              if (_cursor.isNull(_cursorIndexOfParticipants)) {
                _tmpJson_3 = null;
              } else {
                _tmpJson_3 = _cursor.getString(_cursorIndexOfParticipants);
              }
              final List<Account> _tmpParticipants;
              // All three account lists use parseAccounts. What a NULL column becomes depends on
              // that converter.
              _tmpParticipants = __modelJsonConverter.parseAccounts(_tmpJson_3);
              final String _tmpJson_4;
              if (_cursor.isNull(_cursorIndexOfReadBy)) {
                _tmpJson_4 = null;
              } else {
                _tmpJson_4 = _cursor.getString(_cursorIndexOfReadBy);
              }
              final List<Account> _tmpReadBy;
              _tmpReadBy = __modelJsonConverter.parseAccounts(_tmpJson_4);
              final String _tmpJson_5;
              if (_cursor.isNull(_cursorIndexOfOnMyWay)) {
                _tmpJson_5 = null;
              } else {
                _tmpJson_5 = _cursor.getString(_cursorIndexOfOnMyWay);
              }
              final List<Account> _tmpOnMyWay;
              _tmpOnMyWay = __modelJsonConverter.parseAccounts(_tmpJson_5);
              final String _tmpJson_6;
              if (_cursor.isNull(_cursorIndexOfCompany)) {
                _tmpJson_6 = null;
              } else {
                _tmpJson_6 = _cursor.getString(_cursorIndexOfCompany);
              }
              final Company _tmpCompany;
              _tmpCompany = __modelJsonConverter.parseCompany(_tmpJson_6);
              final String _tmpJson_7;
              if (_cursor.isNull(_cursorIndexOfAccount)) {
                _tmpJson_7 = null;
              } else {
                _tmpJson_7 = _cursor.getString(_cursorIndexOfAccount);
              }
              final Account _tmpAccount;
              _tmpAccount = __modelJsonConverter.parseAccount(_tmpJson_7);
              final boolean _tmpIsClosed;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsClosed);
              _tmpIsClosed = _tmp_8 != 0;
              final boolean _tmpIsTest;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsTest);
              _tmpIsTest = _tmp_9 != 0;
              // Argument order matches the twelve-column layout of the chats inserts.
              _result = new ChatChannel(_tmpId,_tmpCreatedAt,_tmpLastActivity,_tmpName,_tmpChannelType,_tmpParticipants,_tmpReadBy,_tmpOnMyWay,_tmpCompany,_tmpAccount,_tmpIsClosed,_tmpIsTest);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getChannel(final String id, final Continuation<? super ChatChannel> $completion) {
    // The same lookup as observeChannel, without ordering, delivered once to a coroutine instead
    // of observed.
    final String _sql = "SELECT * FROM chats WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // If the calling coroutine is cancelled, this signal lets the running query be cancelled as
    // well.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The callable runs on Room's transaction dispatcher rather than the caller's thread, and the
    // coroutine resumes with its result.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ChatChannel>() {
      @Override
      public ChatChannel call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfLastActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActivity");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
            final int _cursorIndexOfParticipants = CursorUtil.getColumnIndexOrThrow(_cursor, "participants");
            final int _cursorIndexOfReadBy = CursorUtil.getColumnIndexOrThrow(_cursor, "readBy");
            final int _cursorIndexOfOnMyWay = CursorUtil.getColumnIndexOrThrow(_cursor, "onMyWay");
            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
            final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosed");
            final int _cursorIndexOfIsTest = CursorUtil.getColumnIndexOrThrow(_cursor, "isTest");
            final ChatChannel _result;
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
              if (_cursor.isNull(_cursorIndexOfLastActivity)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfLastActivity);
              }
              final Date _tmpLastActivity;
              _tmpLastActivity = __modelJsonConverter.millisToDate(_tmp_1);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpJson_2;
              if (_cursor.isNull(_cursorIndexOfChannelType)) {
                _tmpJson_2 = null;
              } else {
                _tmpJson_2 = _cursor.getString(_cursorIndexOfChannelType);
              }
              final ChatChannel.ChannelType _tmpChannelType;
              _tmpChannelType = __modelJsonConverter.parseChannelType(_tmpJson_2);
              final String _tmpJson_3;
              if (_cursor.isNull(_cursorIndexOfParticipants)) {
                _tmpJson_3 = null;
              } else {
                _tmpJson_3 = _cursor.getString(_cursorIndexOfParticipants);
              }
              final List<Account> _tmpParticipants;
              _tmpParticipants = __modelJsonConverter.parseAccounts(_tmpJson_3);
              final String _tmpJson_4;
              if (_cursor.isNull(_cursorIndexOfReadBy)) {
                _tmpJson_4 = null;
              } else {
                _tmpJson_4 = _cursor.getString(_cursorIndexOfReadBy);
              }
              final List<Account> _tmpReadBy;
              _tmpReadBy = __modelJsonConverter.parseAccounts(_tmpJson_4);
              final String _tmpJson_5;
              if (_cursor.isNull(_cursorIndexOfOnMyWay)) {
                _tmpJson_5 = null;
              } else {
                _tmpJson_5 = _cursor.getString(_cursorIndexOfOnMyWay);
              }
              final List<Account> _tmpOnMyWay;
              _tmpOnMyWay = __modelJsonConverter.parseAccounts(_tmpJson_5);
              final String _tmpJson_6;
              if (_cursor.isNull(_cursorIndexOfCompany)) {
                _tmpJson_6 = null;
              } else {
                _tmpJson_6 = _cursor.getString(_cursorIndexOfCompany);
              }
              final Company _tmpCompany;
              _tmpCompany = __modelJsonConverter.parseCompany(_tmpJson_6);
              final String _tmpJson_7;
              if (_cursor.isNull(_cursorIndexOfAccount)) {
                _tmpJson_7 = null;
              } else {
                _tmpJson_7 = _cursor.getString(_cursorIndexOfAccount);
              }
              final Account _tmpAccount;
              _tmpAccount = __modelJsonConverter.parseAccount(_tmpJson_7);
              final boolean _tmpIsClosed;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsClosed);
              _tmpIsClosed = _tmp_8 != 0;
              final boolean _tmpIsTest;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsTest);
              _tmpIsTest = _tmp_9 != 0;
              _result = new ChatChannel(_tmpId,_tmpCreatedAt,_tmpLastActivity,_tmpName,_tmpChannelType,_tmpParticipants,_tmpReadBy,_tmpOnMyWay,_tmpCompany,_tmpAccount,_tmpIsClosed,_tmpIsTest);
            } else {
              // With no row, null is handed to the resumed coroutine.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // A one-shot query returns its pooled statement as soon as the cursor closes. The
            // observed queries keep theirs until finalize.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteAllChannels() {
    // A blocking write must not run inside a suspending withTransaction block, and Room throws
    // here if it does.
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally after it
    // ends, even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChannels.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, but it is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllChannels.release(_stmt);
    }
  }

  @Override
  public Object deleteChannel(final String chatId, final Continuation<? super Unit> $completion) {
    // The work runs on Room's executor and resumes the coroutine when the delete is done.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired inside the callable, on the thread that runs it, and released in the finally
        // after the transaction ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChannel.acquire();
        int _argIndex = 1;
        // A null chatId binds NULL, so no row matches and nothing is deleted.
        if (chatId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, chatId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteChannel.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateOnMyWay(final String chatId, final String onMyWay, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOnMyWay.acquire();
        int _argIndex = 1;
        // The onMyWay string is stored as given. observeChannel and getChannel read this column
        // with parseAccounts, so it must be in the form accountsToJson writes.
        if (onMyWay == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, onMyWay);
        }
        // Position 2 is the WHERE id. A null id updates no row.
        _argIndex = 2;
        if (chatId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, chatId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateOnMyWay.release(_stmt);
        }
      }
    }, $completion);
  }

  // Every channel passed is written with the replacing insert inside one transaction. An empty
  // call writes nothing but still commits.
  @Override
  public void insertChannels(final ChatChannel... chat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatChannel.insert(chat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Unlike insertChannels, a channel whose key already exists is updated in place instead of being
  // removed and inserted again.
  @Override
  public Object upsertChannels(final ChatChannel[] chat, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfChatChannel.upsert(chat);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The list form of insertChannels, with the same replacing insert and single transaction.
  @Override
  public void saveChannels(final List<ChatChannel> chats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatChannel.insert(chats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps ChatDao's own refreshChannels in a transaction. Every write it makes commits together,
  // or, on an exception, none do.
  @Override
  public void refreshChannels(final List<ChatChannel> chats) {
    __db.beginTransaction();
    try {
      super.refreshChannels(chats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All messages go in one transaction, so a failure partway rolls back those already written.
  @Override
  public void saveMessages(final List<ChatMessage> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatMessage.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The suspend form for one message, using the same replacing insert.
  @Override
  public Object insertMessage(final ChatMessage chatMessage, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfChatMessage.insert(chatMessage);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateMessage(final ChatMessage old, final ChatMessage chatMsg, final Continuation<? super Unit> $completion) {
    // withTransaction runs ChatDao's suspend updateMessage inside one suspending transaction, so
    // whatever writes it makes with old and chatMsg apply together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChatDaoImpl.super.updateMessage(old, chatMsg, __cont), $completion);
  }

  // Deletes by the message's id through the deletion adapter.
  @Override
  public Object deleteMessage(final ChatMessage chatMessage, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfChatMessage.handle(chatMessage);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The same delete by id as deleteMessage, through the same adapter.
  @Override
  public Object removeMessage(final ChatMessage chatMsg, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfChatMessage.handle(chatMsg);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // A suspend update of a whole channel row, found by its id, with the OR REPLACE conflict rule of
  // the update adapter.
  @Override
  public Object updateChannel(final ChatChannel chat, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfChatChannel.handle(chat);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns an immutable empty list of classes.
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }
}
