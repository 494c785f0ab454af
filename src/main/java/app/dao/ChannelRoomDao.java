/*
 * Stores and reads channel rows in the SQLite table `channels` through the Room library, mapping
 * each Channel to 21 columns and back. Writes go through three entity adapters (insert-or-ignore,
 * insert-or-replace, and an update matched on id plus communityId) and a set of shared
 * single-statement updates and deletes. Each write runs inside its own transaction. Nested file,
 * message, quick-list and message-type values are stored as text produced by one converter
 * instance. Blocking methods must not be called from inside a suspending Room transaction; the
 * suspending methods hand their work to Room's coroutine executor instead. Reads either run once
 * and return the first matching row, or return LiveData or a Flow that queries again whenever the
 * `channels` table changes.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import com.ixretec.ixretec.api.model.Channel;
import com.ixretec.ixretec.api.model.File;
import com.ixretec.ixretec.api.model.Message;
import com.ixretec.ixretec.api.model.MsgTypeEnum;
import com.ixretec.ixretec.api.model.QuickList;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Subclass of ChannelDao that overrides its data-access methods. The three transaction-wrapping
 * overrides call back into the parent's own implementations, so whatever those write commits or
 * rolls back as one unit.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelRoomDao extends ChannelDao {
  // Every adapter, statement, query and observer in this class is bound to this one database.
  // Because they share its invalidation tracker, the LiveData and Flow readers below see the
  // writes made here.
  private final RoomDatabase __db;

  // Uses INSERT OR IGNORE. If the new row conflicts with a key or unique constraint of the table,
  // the incoming values are dropped and the stored row stays as it was.
  private final EntityInsertionAdapter<Channel> __insertIgnoreAdapterOfChannel;

  // Uses INSERT OR REPLACE. On a constraint conflict the stored row is removed and the incoming
  // one is written. Every column, including isSelected and the counts, then takes the incoming
  // object's values.
  private final EntityInsertionAdapter<Channel> __insertReplaceAdapterOfChannel;

  // Rewrites the row whose id and communityId equal the object's own. A Channel with no matching
  // row changes nothing. OR ABORT makes a constraint violation fail the statement.
  private final EntityDeletionOrUpdateAdapter<Channel> __updateAdapterOfChannel;

  // Turns the image, target groups, message types, pinned message and upcoming message into column
  // text and back. One instance serves every adapter and query of this object, so all of them
  // share one conversion.
  private final ModelJsonConverter converters = new ModelJsonConverter();

  // Each shared statement is compiled on first use and then lent out through acquire and release.
  // Every method below releases in a finally block, so the statement can be reused even after an
  // exception.
  private final SharedSQLiteStatement __preparedStmtOfSetSelected;

  private final SharedSQLiteStatement __preparedStmtOfClearSelected;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCommunity;

  private final SharedSQLiteStatement __preparedStmtOfResetNewCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePinned;

  // Only builds the adapter and statement objects. Their SQL is compiled later, on first acquire,
  // against the given database.
  public ChannelRoomDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertIgnoreAdapterOfChannel = new EntityInsertionAdapter<Channel>(__db) {
      @Override
      public String createQuery() {
        // The column list and the placeholders both number 21 and follow the same order. bind
        // fills positions 1 to 21 in that order, so adding or moving a column means changing the
        // list, the placeholders and every index together.
        return "INSERT OR IGNORE INTO `channels` (`id`,`name`,`communityId`,`description`,`image`,`isFollowing`,`canUnfollow`,`canWrite`,`newCount`,`followCount`,`targetGroups`,`defaultTargetId`,`limitTargetId`,`messageTypes`,`repliesDisabled`,`pinnedMessage`,`isSystem`,`draftCount`,`scheduledCount`,`upcomingMessage`,`isSelected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Channel value) {
        // Android's bindString rejects a null string, so each nullable text field is checked
        // first. A null value is bound with bindNull and stored as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCommunityId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCommunityId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // The converter's result, not the File itself, decides between NULL and text. Whatever the
        // converter returns null for is stored as NULL.
        final String _tmp = converters.fileToJson(value.getImage());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // Booleans are stored as 1 or 0. The readers below turn any non-zero value back into true.
        // observeWritableChannels filters on canWrite = 1, which matches because true is always
        // written as exactly 1.
        final int _tmp_1 = value.isFollowing() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2 = value.getCanUnfollow() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3 = value.getCanWrite() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        // The int counts widen to long for bindLong without any loss. For example, a newCount of 7
        // is stored as 7.
        stmt.bindLong(9, value.getNewCount());
        stmt.bindLong(10, value.getFollowCount());
        // Target groups become one text column. The list is never split into rows, so a query
        // cannot filter on a single group.
        final String _tmp_4 = converters.quickListsToJson(value.getTargetGroups());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        if (value.getDefaultTargetId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDefaultTargetId());
        }
        if (value.getLimitTargetId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLimitTargetId());
        }
        // Message types are also stored as one converter-produced text value and are read back
        // only through parseMsgTypes.
        final String _tmp_5 = converters.msgTypesToJson(value.getMessageTypes());
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_5);
        }
        final int _tmp_6 = value.getRepliesDisabled() ? 1 : 0;
        stmt.bindLong(15, _tmp_6);
        // Pinned and upcoming messages use the same messageToJson conversion, so both columns hold
        // the same text format and are both read back with parseMessage.
        final String _tmp_7 = converters.messageToJson(value.getPinnedMessage());
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_7);
        }
        final int _tmp_8 = value.isSystem() ? 1 : 0;
        stmt.bindLong(17, _tmp_8);
        stmt.bindLong(18, value.getDraftCount());
        stmt.bindLong(19, value.getScheduledCount());
        final String _tmp_9 = converters.messageToJson(value.getUpcomingMessage());
        if (_tmp_9 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_9);
        }
        // isSelected comes from the object as well. Inserting a Channel whose flag is true marks
        // it selected without clearing the flag on any other row.
        final int _tmp_10 = value.isSelected() ? 1 : 0;
        stmt.bindLong(21, _tmp_10);
      }
    };
    // Binds exactly like the ignore adapter, position for position; only the conflict clause
    // differs. When a column changes, both bind bodies and the update adapter must change the same
    // way.
    this.__insertReplaceAdapterOfChannel = new EntityInsertionAdapter<Channel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `channels` (`id`,`name`,`communityId`,`description`,`image`,`isFollowing`,`canUnfollow`,`canWrite`,`newCount`,`followCount`,`targetGroups`,`defaultTargetId`,`limitTargetId`,`messageTypes`,`repliesDisabled`,`pinnedMessage`,`isSystem`,`draftCount`,`scheduledCount`,`upcomingMessage`,`isSelected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Channel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCommunityId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCommunityId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        final String _tmp = converters.fileToJson(value.getImage());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final int _tmp_1 = value.isFollowing() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2 = value.getCanUnfollow() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3 = value.getCanWrite() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        stmt.bindLong(9, value.getNewCount());
        stmt.bindLong(10, value.getFollowCount());
        final String _tmp_4 = converters.quickListsToJson(value.getTargetGroups());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        if (value.getDefaultTargetId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDefaultTargetId());
        }
        if (value.getLimitTargetId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLimitTargetId());
        }
        final String _tmp_5 = converters.msgTypesToJson(value.getMessageTypes());
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_5);
        }
        final int _tmp_6 = value.getRepliesDisabled() ? 1 : 0;
        stmt.bindLong(15, _tmp_6);
        final String _tmp_7 = converters.messageToJson(value.getPinnedMessage());
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_7);
        }
        final int _tmp_8 = value.isSystem() ? 1 : 0;
        stmt.bindLong(17, _tmp_8);
        stmt.bindLong(18, value.getDraftCount());
        stmt.bindLong(19, value.getScheduledCount());
        final String _tmp_9 = converters.messageToJson(value.getUpcomingMessage());
        if (_tmp_9 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_9);
        }
        final int _tmp_10 = value.isSelected() ? 1 : 0;
        stmt.bindLong(21, _tmp_10);
      }
    };
    this.__updateAdapterOfChannel = new EntityDeletionOrUpdateAdapter<Channel>(__db) {
      @Override
      public String createQuery() {
        // The SET list writes all 21 columns, id and communityId included. The WHERE clause reuses
        // those two as positions 22 and 23. Both come from the same object, so an update only
        // rewrites the matched row and never moves it to another id or community.
        return "UPDATE OR ABORT `channels` SET `id` = ?,`name` = ?,`communityId` = ?,`description` = ?,`image` = ?,`isFollowing` = ?,`canUnfollow` = ?,`canWrite` = ?,`newCount` = ?,`followCount` = ?,`targetGroups` = ?,`defaultTargetId` = ?,`limitTargetId` = ?,`messageTypes` = ?,`repliesDisabled` = ?,`pinnedMessage` = ?,`isSystem` = ?,`draftCount` = ?,`scheduledCount` = ?,`upcomingMessage` = ?,`isSelected` = ? WHERE `id` = ? AND `communityId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Channel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCommunityId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCommunityId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        final String _tmp = converters.fileToJson(value.getImage());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final int _tmp_1 = value.isFollowing() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2 = value.getCanUnfollow() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3 = value.getCanWrite() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        stmt.bindLong(9, value.getNewCount());
        stmt.bindLong(10, value.getFollowCount());
        final String _tmp_4 = converters.quickListsToJson(value.getTargetGroups());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        if (value.getDefaultTargetId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDefaultTargetId());
        }
        if (value.getLimitTargetId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLimitTargetId());
        }
        final String _tmp_5 = converters.msgTypesToJson(value.getMessageTypes());
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_5);
        }
        final int _tmp_6 = value.getRepliesDisabled() ? 1 : 0;
        stmt.bindLong(15, _tmp_6);
        final String _tmp_7 = converters.messageToJson(value.getPinnedMessage());
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_7);
        }
        final int _tmp_8 = value.isSystem() ? 1 : 0;
        stmt.bindLong(17, _tmp_8);
        stmt.bindLong(18, value.getDraftCount());
        stmt.bindLong(19, value.getScheduledCount());
        final String _tmp_9 = converters.messageToJson(value.getUpcomingMessage());
        if (_tmp_9 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_9);
        }
        final int _tmp_10 = value.isSelected() ? 1 : 0;
        stmt.bindLong(21, _tmp_10);
        // Positions 22 and 23 repeat id and communityId for the WHERE clause. For example, a
        // Channel with id "a" and communityId "c" updates only the row holding ("a","c"). If
        // either value is null, the SQL equality is never true, so no row is updated.
        if (value.getId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getId());
        }
        if (value.getCommunityId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCommunityId());
        }
      }
    };
    this.__preparedStmtOfSetSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Flags one row and leaves every other row alone. To keep exactly one selected row,
        // clearSelected has to run first. observeSelectedChannel reads only the first flagged row
        // it finds.
        final String _query = "UPDATE channels SET isSelected = 1 WHERE id = ? AND communityId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only rows that are currently flagged. With a single selected channel it writes
        // one row, not the whole table.
        final String _query = "UPDATE channels SET isSelected = 0 WHERE isSelected = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM channels";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCommunity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM channels WHERE communityId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetNewCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, unlike the other single-row statements. A channel id stored under
        // more than one community has its newCount zeroed in every one of them.
        final String _query = "UPDATE channels SET newCount = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePinned = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Position 1 is the pinned-message text, then id, then communityId. updatePinnedMessage
        // binds them in that order even though its parameters list communityId first.
        final String _query = "UPDATE channels SET pinnedMessage = ? WHERE id = ? AND communityId = ?";
        return _query;
      }
    };
  }

  // Returns the shared immutable empty list from Collections. Calling add on it throws
  // UnsupportedOperationException.
  public static List<Class<?>> emptyClassList() {
    return Collections.<Class<?>>emptyList();
  }

  // Runs the inherited implementation inside a database transaction.
  @Override
  public Object setSelectedInTransaction(final String communityId, final String channelId,
      final Continuation<? super Unit> p2) {
    // withTransaction suspends until a transaction is open and resumes the caller through p2.
    // While it is open, the blocking methods of this class throw from
    // assertNotSuspendingTransaction, so the inherited steps have to use the suspending methods.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChannelRoomDao.super.setSelectedInTransaction(communityId, channelId, __cont), p2);
  }

  // Runs the inherited implementation inside a database transaction.
  @Override
  public Object insertChannelInTransaction(final Channel channel,
      final Continuation<? super Unit> p1) {
    // The captured channel reaches the parent unchanged. An exception thrown there rolls back
    // everything written during the call.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChannelRoomDao.super.insertChannelInTransaction(channel, __cont), p1);
  }

  // Runs the inherited implementation inside a database transaction.
  @Override
  public Object replaceChannels(final String communityId, final List<Channel> channels,
      final String selectedChannelId, final Continuation<? super Unit> p3) {
    // All three arguments reach the parent unchanged. Everything the parent writes commits
    // together or not at all. Room notifies observers of the table only after the transaction
    // ends, so they do not see a partly replaced list.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChannelRoomDao.super.replaceChannels(communityId, channels, selectedChannelId, __cont), p3);
  }

  // CoroutinesRoom.execute runs the callable on Room's executor, or inline when the caller is
  // already inside a suspending transaction. The explicit begin and end make the insert and its
  // commit one unit.
  @Override
  protected Object insertIgnoreChannel(final Channel channel, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A row that conflicts with a stored one leaves the stored values unchanged, isSelected
          // and counts included. If the insert throws, endTransaction in the finally block rolls
          // back, because setTransactionSuccessful was never reached.
          __insertIgnoreAdapterOfChannel.insert(channel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public void insertAll(final List<Channel> channels) {
    // Throws IllegalStateException when called inside a suspending Room transaction, such as the
    // withTransaction calls above. Call it from a plain background thread instead.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the channels in list order within one transaction, so a failure part-way leaves
      // the table as it was before. If two entries in the list conflict on a key, the later one is
      // what stays stored. An empty list commits with no change.
      __insertReplaceAdapterOfChannel.insert(channels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object setSelected(final String communityId, final String channelId,
      final Continuation<? super Unit> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // channelId goes to position 1 and communityId to position 2, following the WHERE order of
        // id then communityId rather than the parameter order.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetSelected.acquire();
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, channelId);
        }
        _argIndex = 2;
        if (communityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, communityId);
        }
        // The arguments are bound before the transaction begins. The statement is released only
        // after endTransaction, so it is never handed out again while still in use here.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetSelected.release(_stmt);
        }
      }
    }, p2);
  }

  @Override
  public Object clearSelected(final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // There are no arguments to bind. Running it when no row is flagged is a harmless update
        // of zero rows.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearSelected.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearSelected.release(_stmt);
        }
      }
    }, p1);
  }

  @Override
  public void deleteByCommunity(final String communityId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCommunity.acquire();
    int _argIndex = 1;
    // A null communityId binds SQL NULL. Because communityId = NULL is never true in SQL, a null
    // argument deletes nothing rather than every row.
    if (communityId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, communityId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByCommunity.release(_stmt);
    }
  }

  @Override
  public void resetNewCount(final String channelId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetNewCount.acquire();
    int _argIndex = 1;
    // As with deleteByCommunity, a null channelId matches no row, so nothing is reset.
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetNewCount.release(_stmt);
    }
  }

  @Override
  public void updatePinnedMessage(final String communityId, final String channelId,
      final Message pinnedMessage) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePinned.acquire();
    int _argIndex = 1;
    // A null pinnedMessage is still passed to the converter. When the converter returns null, the
    // column is set to SQL NULL, which readers pass back through parseMessage.
    final String _tmp = converters.messageToJson(pinnedMessage);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
    }
    _argIndex = 3;
    if (communityId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, communityId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePinned.release(_stmt);
    }
  }

  // Blocking twin of updateChannel; both go through the same update adapter. handle returns the
  // number of changed rows, but that count is discarded here, so a missing row gives the caller no
  // signal.
  @Override
  public void updateChannelBlocking(final Channel channel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChannel.handle(channel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateChannel(final Channel channel, final Continuation<? super Unit> p1) {
    // Because this goes through CoroutinesRoom.execute, it can run inside a suspending
    // transaction, where updateChannelBlocking would throw.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfChannel.handle(channel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object getChannel(final String communityId, final String channelId,
      final Continuation<? super Channel> p2) {
    final String _sql = "SELECT * FROM channels WHERE id = ? AND communityId = ?";
    // Borrows a pooled query object sized for two arguments. It is released in the finally block
    // after the cursor closes, so it serves only this one call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    // The signal ties the running query to the calling coroutine. Cancelling the coroutine can
    // stop the query instead of letting it finish unseen.
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    // false means the read is not wrapped in a transaction, since a single SELECT needs none.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Channel>() {
      @Override
      public Channel call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run. A missing column throws
          // IllegalArgumentException instead of reading the wrong field, which matters because
          // SELECT * follows the table's current columns.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCommunityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfIsFollowing = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
          final int _cursorIndexOfCanUnfollow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "canUnfollow");
          final int _cursorIndexOfCanWrite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "canWrite");
          final int _cursorIndexOfNewCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "newCount");
          final int _cursorIndexOfFollowCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "followCount");
          final int _cursorIndexOfTargetGroups = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "targetGroups");
          final int _cursorIndexOfDefaultTargetId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "defaultTargetId");
          final int _cursorIndexOfLimitTargetId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "limitTargetId");
          final int _cursorIndexOfMessageTypes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "messageTypes");
          final int _cursorIndexOfRepliesDisabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "repliesDisabled");
          final int _cursorIndexOfPinnedMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedMessage");
          final int _cursorIndexOfIsSystem = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
          final int _cursorIndexOfDraftCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "draftCount");
          final int _cursorIndexOfScheduledCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledCount");
          final int _cursorIndexOfUpcomingMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "upcomingMessage");
          final int _cursorIndexOfIsSelected = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final Channel _result;
          // Only the first row is used; if several rows match, the rest are ignored. With no
          // match, the call resolves to null instead of throwing.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCommunityId;
            if (_cursor.isNull(_cursorIndexOfCommunityId)) {
              _tmpCommunityId = null;
            } else {
              _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpJson;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfImage);
            }
            final File _tmpImage;
            // A NULL image column reaches the converter as null. What parseFile returns for null
            // is up to the converter.
            _tmpImage = converters.parseFile(_tmpJson);
            final boolean _tmpIsFollowing;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFollowing);
            // Any non-zero integer reads as true. For example, a stored 1 or 2 gives true, and 0
            // gives false.
            _tmpIsFollowing = _tmp != 0;
            final boolean _tmpCanUnfollow;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanUnfollow);
            _tmpCanUnfollow = _tmp_1 != 0;
            final boolean _tmpCanWrite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanWrite);
            _tmpCanWrite = _tmp_2 != 0;
            final int _tmpNewCount;
            _tmpNewCount = _cursor.getInt(_cursorIndexOfNewCount);
            final int _tmpFollowCount;
            _tmpFollowCount = _cursor.getInt(_cursorIndexOfFollowCount);
            final String _tmpJson_1;
            if (_cursor.isNull(_cursorIndexOfTargetGroups)) {
              _tmpJson_1 = null;
            } else {
              _tmpJson_1 = _cursor.getString(_cursorIndexOfTargetGroups);
            }
            final List<QuickList> _tmpTargetGroups;
            _tmpTargetGroups = converters.parseQuickLists(_tmpJson_1);
            final String _tmpDefaultTargetId;
            if (_cursor.isNull(_cursorIndexOfDefaultTargetId)) {
              _tmpDefaultTargetId = null;
            } else {
              _tmpDefaultTargetId = _cursor.getString(_cursorIndexOfDefaultTargetId);
            }
            final String _tmpLimitTargetId;
            if (_cursor.isNull(_cursorIndexOfLimitTargetId)) {
              _tmpLimitTargetId = null;
            } else {
              _tmpLimitTargetId = _cursor.getString(_cursorIndexOfLimitTargetId);
            }
            final String _tmpJson_2;
            if (_cursor.isNull(_cursorIndexOfMessageTypes)) {
              _tmpJson_2 = null;
            } else {
              _tmpJson_2 = _cursor.getString(_cursorIndexOfMessageTypes);
            }
            final List<MsgTypeEnum> _tmpMessageTypes;
            _tmpMessageTypes = converters.parseMsgTypes(_tmpJson_2);
            final boolean _tmpRepliesDisabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfRepliesDisabled);
            _tmpRepliesDisabled = _tmp_3 != 0;
            final String _tmpJson_3;
            if (_cursor.isNull(_cursorIndexOfPinnedMessage)) {
              _tmpJson_3 = null;
            } else {
              _tmpJson_3 = _cursor.getString(_cursorIndexOfPinnedMessage);
            }
            final Message _tmpPinnedMessage;
            _tmpPinnedMessage = converters.parseMessage(_tmpJson_3);
            final boolean _tmpIsSystem;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSystem);
            _tmpIsSystem = _tmp_4 != 0;
            final int _tmpDraftCount;
            _tmpDraftCount = _cursor.getInt(_cursorIndexOfDraftCount);
            final int _tmpScheduledCount;
            _tmpScheduledCount = _cursor.getInt(_cursorIndexOfScheduledCount);
            final String _tmpJson_4;
            if (_cursor.isNull(_cursorIndexOfUpcomingMessage)) {
              _tmpJson_4 = null;
            } else {
              _tmpJson_4 = _cursor.getString(_cursorIndexOfUpcomingMessage);
            }
            final Message _tmpUpcomingMessage;
            _tmpUpcomingMessage = converters.parseMessage(_tmpJson_4);
            final boolean _tmpIsSelected;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_5 != 0;
            // The arguments follow the column order, which is also the Channel constructor's
            // order. Swapping two same-typed neighbours, such as draftCount and scheduledCount,
            // would still compile but mix up their values.
            _result = new Channel(_tmpId,_tmpName,_tmpCommunityId,_tmpDescription,_tmpImage,_tmpIsFollowing,_tmpCanUnfollow,_tmpCanWrite,_tmpNewCount,_tmpFollowCount,_tmpTargetGroups,_tmpDefaultTargetId,_tmpLimitTargetId,_tmpMessageTypes,_tmpRepliesDisabled,_tmpPinnedMessage,_tmpIsSystem,_tmpDraftCount,_tmpScheduledCount,_tmpUpcomingMessage,_tmpIsSelected);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, so the query goes back to
          // the pool only once nothing reads from it.
          _cursor.close();
          _statement.release();
        }
      }
    }, p2);
  }

  @Override
  public LiveData<List<Channel>> observeChannels(final String communityId) {
    final String _sql = "SELECT * FROM channels WHERE communityId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    // createLiveData runs the callable again whenever the channels table is reported changed while
    // the LiveData is observed. false means no run is wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"channels"}, false, new Callable<List<Channel>>() {
      @Override
      public List<Channel> call() throws Exception {
        // Each run closes its own cursor. The bound query stays acquired across runs because every
        // change runs it again; it is released only by finalize.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCommunityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfIsFollowing = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
          final int _cursorIndexOfCanUnfollow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "canUnfollow");
          final int _cursorIndexOfCanWrite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "canWrite");
          final int _cursorIndexOfNewCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "newCount");
          final int _cursorIndexOfFollowCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "followCount");
          final int _cursorIndexOfTargetGroups = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "targetGroups");
          final int _cursorIndexOfDefaultTargetId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "defaultTargetId");
          final int _cursorIndexOfLimitTargetId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "limitTargetId");
          final int _cursorIndexOfMessageTypes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "messageTypes");
          final int _cursorIndexOfRepliesDisabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "repliesDisabled");
          final int _cursorIndexOfPinnedMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedMessage");
          final int _cursorIndexOfIsSystem = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
          final int _cursorIndexOfDraftCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "draftCount");
          final int _cursorIndexOfScheduledCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledCount");
          final int _cursorIndexOfUpcomingMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "upcomingMessage");
          final int _cursorIndexOfIsSelected = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          // The list is presized to the row count. A community with no rows gives an empty list,
          // never null. No ORDER BY is used, so the row order is whatever SQLite returns.
          final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Channel _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCommunityId;
            if (_cursor.isNull(_cursorIndexOfCommunityId)) {
              _tmpCommunityId = null;
            } else {
              _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpJson;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfImage);
            }
            final File _tmpImage;
            _tmpImage = converters.parseFile(_tmpJson);
            final boolean _tmpIsFollowing;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFollowing);
            _tmpIsFollowing = _tmp != 0;
            final boolean _tmpCanUnfollow;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanUnfollow);
            _tmpCanUnfollow = _tmp_1 != 0;
            final boolean _tmpCanWrite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanWrite);
            _tmpCanWrite = _tmp_2 != 0;
            final int _tmpNewCount;
            _tmpNewCount = _cursor.getInt(_cursorIndexOfNewCount);
            final int _tmpFollowCount;
            _tmpFollowCount = _cursor.getInt(_cursorIndexOfFollowCount);
            final String _tmpJson_1;
            if (_cursor.isNull(_cursorIndexOfTargetGroups)) {
              _tmpJson_1 = null;
            } else {
              _tmpJson_1 = _cursor.getString(_cursorIndexOfTargetGroups);
            }
            final List<QuickList> _tmpTargetGroups;
            _tmpTargetGroups = converters.parseQuickLists(_tmpJson_1);
            final String _tmpDefaultTargetId;
            if (_cursor.isNull(_cursorIndexOfDefaultTargetId)) {
              _tmpDefaultTargetId = null;
            } else {
              _tmpDefaultTargetId = _cursor.getString(_cursorIndexOfDefaultTargetId);
            }
            final String _tmpLimitTargetId;
            if (_cursor.isNull(_cursorIndexOfLimitTargetId)) {
              _tmpLimitTargetId = null;
            } else {
              _tmpLimitTargetId = _cursor.getString(_cursorIndexOfLimitTargetId);
            }
            final String _tmpJson_2;
            if (_cursor.isNull(_cursorIndexOfMessageTypes)) {
              _tmpJson_2 = null;
            } else {
              _tmpJson_2 = _cursor.getString(_cursorIndexOfMessageTypes);
            }
            final List<MsgTypeEnum> _tmpMessageTypes;
            _tmpMessageTypes = converters.parseMsgTypes(_tmpJson_2);
            final boolean _tmpRepliesDisabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfRepliesDisabled);
            _tmpRepliesDisabled = _tmp_3 != 0;
            final String _tmpJson_3;
            if (_cursor.isNull(_cursorIndexOfPinnedMessage)) {
              _tmpJson_3 = null;
            } else {
              _tmpJson_3 = _cursor.getString(_cursorIndexOfPinnedMessage);
            }
            final Message _tmpPinnedMessage;
            _tmpPinnedMessage = converters.parseMessage(_tmpJson_3);
            final boolean _tmpIsSystem;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSystem);
            _tmpIsSystem = _tmp_4 != 0;
            final int _tmpDraftCount;
            _tmpDraftCount = _cursor.getInt(_cursorIndexOfDraftCount);
            final int _tmpScheduledCount;
            _tmpScheduledCount = _cursor.getInt(_cursorIndexOfScheduledCount);
            final String _tmpJson_4;
            if (_cursor.isNull(_cursorIndexOfUpcomingMessage)) {
              _tmpJson_4 = null;
            } else {
              _tmpJson_4 = _cursor.getString(_cursorIndexOfUpcomingMessage);
            }
            final Message _tmpUpcomingMessage;
            _tmpUpcomingMessage = converters.parseMessage(_tmpJson_4);
            final boolean _tmpIsSelected;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_5 != 0;
            _item = new Channel(_tmpId,_tmpName,_tmpCommunityId,_tmpDescription,_tmpImage,_tmpIsFollowing,_tmpCanUnfollow,_tmpCanWrite,_tmpNewCount,_tmpFollowCount,_tmpTargetGroups,_tmpDefaultTargetId,_tmpLimitTargetId,_tmpMessageTypes,_tmpRepliesDisabled,_tmpPinnedMessage,_tmpIsSystem,_tmpDraftCount,_tmpScheduledCount,_tmpUpcomingMessage,_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query once the observer is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Channel>> observeWritableChannels(final String communityId) {
    // Unlike observeChannels, rows come back sorted by id in ascending order. canWrite = 1 keeps
    // only rows stored with canWrite true.
    final String _sql = "SELECT * FROM channels WHERE communityId = ? AND canWrite = 1 ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"channels"}, false, new Callable<List<Channel>>() {
      @Override
      public List<Channel> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCommunityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfIsFollowing = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
          final int _cursorIndexOfCanUnfollow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "canUnfollow");
          final int _cursorIndexOfCanWrite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "canWrite");
          final int _cursorIndexOfNewCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "newCount");
          final int _cursorIndexOfFollowCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "followCount");
          final int _cursorIndexOfTargetGroups = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "targetGroups");
          final int _cursorIndexOfDefaultTargetId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "defaultTargetId");
          final int _cursorIndexOfLimitTargetId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "limitTargetId");
          final int _cursorIndexOfMessageTypes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "messageTypes");
          final int _cursorIndexOfRepliesDisabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "repliesDisabled");
          final int _cursorIndexOfPinnedMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedMessage");
          final int _cursorIndexOfIsSystem = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
          final int _cursorIndexOfDraftCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "draftCount");
          final int _cursorIndexOfScheduledCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledCount");
          final int _cursorIndexOfUpcomingMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "upcomingMessage");
          final int _cursorIndexOfIsSelected = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          // As in observeChannels, the list is presized to the row count; an empty result emits an
          // empty list, not null.
          final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Channel _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCommunityId;
            if (_cursor.isNull(_cursorIndexOfCommunityId)) {
              _tmpCommunityId = null;
            } else {
              _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpJson;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfImage);
            }
            final File _tmpImage;
            _tmpImage = converters.parseFile(_tmpJson);
            final boolean _tmpIsFollowing;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFollowing);
            _tmpIsFollowing = _tmp != 0;
            final boolean _tmpCanUnfollow;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanUnfollow);
            _tmpCanUnfollow = _tmp_1 != 0;
            final boolean _tmpCanWrite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanWrite);
            _tmpCanWrite = _tmp_2 != 0;
            final int _tmpNewCount;
            _tmpNewCount = _cursor.getInt(_cursorIndexOfNewCount);
            final int _tmpFollowCount;
            _tmpFollowCount = _cursor.getInt(_cursorIndexOfFollowCount);
            final String _tmpJson_1;
            if (_cursor.isNull(_cursorIndexOfTargetGroups)) {
              _tmpJson_1 = null;
            } else {
              _tmpJson_1 = _cursor.getString(_cursorIndexOfTargetGroups);
            }
            final List<QuickList> _tmpTargetGroups;
            _tmpTargetGroups = converters.parseQuickLists(_tmpJson_1);
            final String _tmpDefaultTargetId;
            if (_cursor.isNull(_cursorIndexOfDefaultTargetId)) {
              _tmpDefaultTargetId = null;
            } else {
              _tmpDefaultTargetId = _cursor.getString(_cursorIndexOfDefaultTargetId);
            }
            final String _tmpLimitTargetId;
            if (_cursor.isNull(_cursorIndexOfLimitTargetId)) {
              _tmpLimitTargetId = null;
            } else {
              _tmpLimitTargetId = _cursor.getString(_cursorIndexOfLimitTargetId);
            }
            final String _tmpJson_2;
            if (_cursor.isNull(_cursorIndexOfMessageTypes)) {
              _tmpJson_2 = null;
            } else {
              _tmpJson_2 = _cursor.getString(_cursorIndexOfMessageTypes);
            }
            final List<MsgTypeEnum> _tmpMessageTypes;
            _tmpMessageTypes = converters.parseMsgTypes(_tmpJson_2);
            final boolean _tmpRepliesDisabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfRepliesDisabled);
            _tmpRepliesDisabled = _tmp_3 != 0;
            final String _tmpJson_3;
            if (_cursor.isNull(_cursorIndexOfPinnedMessage)) {
              _tmpJson_3 = null;
            } else {
              _tmpJson_3 = _cursor.getString(_cursorIndexOfPinnedMessage);
            }
            final Message _tmpPinnedMessage;
            _tmpPinnedMessage = converters.parseMessage(_tmpJson_3);
            final boolean _tmpIsSystem;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSystem);
            _tmpIsSystem = _tmp_4 != 0;
            final int _tmpDraftCount;
            _tmpDraftCount = _cursor.getInt(_cursorIndexOfDraftCount);
            final int _tmpScheduledCount;
            _tmpScheduledCount = _cursor.getInt(_cursorIndexOfScheduledCount);
            final String _tmpJson_4;
            if (_cursor.isNull(_cursorIndexOfUpcomingMessage)) {
              _tmpJson_4 = null;
            } else {
              _tmpJson_4 = _cursor.getString(_cursorIndexOfUpcomingMessage);
            }
            final Message _tmpUpcomingMessage;
            _tmpUpcomingMessage = converters.parseMessage(_tmpJson_4);
            final boolean _tmpIsSelected;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_5 != 0;
            // Built with the same column-to-constructor order as the other readers, so a column
            // change must be made in all four full-row readers alike.
            _item = new Channel(_tmpId,_tmpName,_tmpCommunityId,_tmpDescription,_tmpImage,_tmpIsFollowing,_tmpCanUnfollow,_tmpCanWrite,_tmpNewCount,_tmpFollowCount,_tmpTargetGroups,_tmpDefaultTargetId,_tmpLimitTargetId,_tmpMessageTypes,_tmpRepliesDisabled,_tmpPinnedMessage,_tmpIsSystem,_tmpDraftCount,_tmpScheduledCount,_tmpUpcomingMessage,_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query once the observer is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Channel> observeSelectedChannel() {
    // No arguments are bound. If more than one row is flagged, the moveToFirst below takes just
    // one of them. With no flagged row, the LiveData receives null.
    final String _sql = "SELECT * FROM  channels WHERE isSelected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"channels"}, false, new Callable<Channel>() {
      @Override
      public Channel call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCommunityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfIsFollowing = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
          final int _cursorIndexOfCanUnfollow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "canUnfollow");
          final int _cursorIndexOfCanWrite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "canWrite");
          final int _cursorIndexOfNewCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "newCount");
          final int _cursorIndexOfFollowCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "followCount");
          final int _cursorIndexOfTargetGroups = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "targetGroups");
          final int _cursorIndexOfDefaultTargetId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "defaultTargetId");
          final int _cursorIndexOfLimitTargetId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "limitTargetId");
          final int _cursorIndexOfMessageTypes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "messageTypes");
          final int _cursorIndexOfRepliesDisabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "repliesDisabled");
          final int _cursorIndexOfPinnedMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedMessage");
          final int _cursorIndexOfIsSystem = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
          final int _cursorIndexOfDraftCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "draftCount");
          final int _cursorIndexOfScheduledCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledCount");
          final int _cursorIndexOfUpcomingMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "upcomingMessage");
          final int _cursorIndexOfIsSelected = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final Channel _result;
          // Like getChannel, only the first row is read. Its isSelected value is always true here,
          // since the query filters on it.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCommunityId;
            if (_cursor.isNull(_cursorIndexOfCommunityId)) {
              _tmpCommunityId = null;
            } else {
              _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpJson;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfImage);
            }
            final File _tmpImage;
            _tmpImage = converters.parseFile(_tmpJson);
            final boolean _tmpIsFollowing;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFollowing);
            _tmpIsFollowing = _tmp != 0;
            final boolean _tmpCanUnfollow;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanUnfollow);
            _tmpCanUnfollow = _tmp_1 != 0;
            final boolean _tmpCanWrite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanWrite);
            _tmpCanWrite = _tmp_2 != 0;
            final int _tmpNewCount;
            _tmpNewCount = _cursor.getInt(_cursorIndexOfNewCount);
            final int _tmpFollowCount;
            _tmpFollowCount = _cursor.getInt(_cursorIndexOfFollowCount);
            final String _tmpJson_1;
            if (_cursor.isNull(_cursorIndexOfTargetGroups)) {
              _tmpJson_1 = null;
            } else {
              _tmpJson_1 = _cursor.getString(_cursorIndexOfTargetGroups);
            }
            final List<QuickList> _tmpTargetGroups;
            _tmpTargetGroups = converters.parseQuickLists(_tmpJson_1);
            final String _tmpDefaultTargetId;
            if (_cursor.isNull(_cursorIndexOfDefaultTargetId)) {
              _tmpDefaultTargetId = null;
            } else {
              _tmpDefaultTargetId = _cursor.getString(_cursorIndexOfDefaultTargetId);
            }
            final String _tmpLimitTargetId;
            if (_cursor.isNull(_cursorIndexOfLimitTargetId)) {
              _tmpLimitTargetId = null;
            } else {
              _tmpLimitTargetId = _cursor.getString(_cursorIndexOfLimitTargetId);
            }
            final String _tmpJson_2;
            if (_cursor.isNull(_cursorIndexOfMessageTypes)) {
              _tmpJson_2 = null;
            } else {
              _tmpJson_2 = _cursor.getString(_cursorIndexOfMessageTypes);
            }
            final List<MsgTypeEnum> _tmpMessageTypes;
            _tmpMessageTypes = converters.parseMsgTypes(_tmpJson_2);
            final boolean _tmpRepliesDisabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfRepliesDisabled);
            _tmpRepliesDisabled = _tmp_3 != 0;
            final String _tmpJson_3;
            if (_cursor.isNull(_cursorIndexOfPinnedMessage)) {
              _tmpJson_3 = null;
            } else {
              _tmpJson_3 = _cursor.getString(_cursorIndexOfPinnedMessage);
            }
            final Message _tmpPinnedMessage;
            _tmpPinnedMessage = converters.parseMessage(_tmpJson_3);
            final boolean _tmpIsSystem;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSystem);
            _tmpIsSystem = _tmp_4 != 0;
            final int _tmpDraftCount;
            _tmpDraftCount = _cursor.getInt(_cursorIndexOfDraftCount);
            final int _tmpScheduledCount;
            _tmpScheduledCount = _cursor.getInt(_cursorIndexOfScheduledCount);
            final String _tmpJson_4;
            if (_cursor.isNull(_cursorIndexOfUpcomingMessage)) {
              _tmpJson_4 = null;
            } else {
              _tmpJson_4 = _cursor.getString(_cursorIndexOfUpcomingMessage);
            }
            final Message _tmpUpcomingMessage;
            _tmpUpcomingMessage = converters.parseMessage(_tmpJson_4);
            final boolean _tmpIsSelected;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_5 != 0;
            _result = new Channel(_tmpId,_tmpName,_tmpCommunityId,_tmpDescription,_tmpImage,_tmpIsFollowing,_tmpCanUnfollow,_tmpCanWrite,_tmpNewCount,_tmpFollowCount,_tmpTargetGroups,_tmpDefaultTargetId,_tmpLimitTargetId,_tmpMessageTypes,_tmpRepliesDisabled,_tmpPinnedMessage,_tmpIsSystem,_tmpDraftCount,_tmpScheduledCount,_tmpUpcomingMessage,_tmpIsSelected);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query once the observer is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Message> observeUpcomingMessage() {
    // Selects a single column, so the value sits at cursor index 0 and no index lookup is needed.
    // With no selected row, the result is null.
    final String _sql = "SELECT upcomingMessage FROM  channels WHERE isSelected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"channels"}, false, new Callable<Message>() {
      @Override
      public Message call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final Message _result;
          if (_cursor.moveToFirst()) {
            final String _tmpJson;
            if (_cursor.isNull(0)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(0);
            }
            // A selected row whose upcomingMessage is NULL still goes through parseMessage with
            // null, so the emitted value is whatever the converter returns for null.
            _result = converters.parseMessage(_tmpJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query once the observer is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Message> observePinnedMessage(final String channelId, final String communityId) {
    // The parameters arrive as channelId then communityId, the reverse of getChannel and
    // setSelected. They are bound in the WHERE order of id then communityId.
    final String _sql = "SELECT pinnedMessage FROM channels WHERE id = ? AND communityId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    // createFlow emits a first value when collection starts and queries again after each change to
    // channels. An id pair with no matching row emits null; the flow does not complete.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"channels"}, new Callable<Message>() {
      @Override
      public Message call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final Message _result;
          if (_cursor.moveToFirst()) {
            final String _tmpJson;
            if (_cursor.isNull(0)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(0);
            }
            // Because only pinnedMessage is selected, a change to any other column of the channels
            // table still triggers a new query and emits the same message again.
            _result = converters.parseMessage(_tmpJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query once the flow's callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
