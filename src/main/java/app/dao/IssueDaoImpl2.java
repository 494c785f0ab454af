/*
 * Stores Issue objects in the issues table of a Room database and exposes the whole table as
 * observable data. The constructor builds four statements (insert, update, delete by id and
 * clear), all sharing one converter field that turns the non-primitive Issue fields into String or
 * Long column values and back. Each write method wraps its work in a begin, mark-successful, end
 * transaction, so an exception thrown mid-way rolls the work back. findAllLive reads every row in
 * score order and rebuilds each Issue column by column through the same converter. It is re-run
 * whenever the issues table is invalidated.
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

import com.ixretec.ixretec.api.model.Issue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete IssueDao bound to one RoomDatabase. Every statement and query below runs against the
 * __db passed to the constructor.
 */
public final class IssueDaoImpl2 extends IssueDao {
  /**
   * Database that owns the transactions, the compiled statements and the invalidation tracker used
   * by findAllLive.
   */
  private final RoomDatabase __db;

  /**
   * Single converter instance shared by the insert and update binders and by the read path in
   * findAllLive. Values must round-trip through matching pairs, such as dateToMillis with
   * millisToDate and pointToJson with parsePoint, or rows read back will differ from rows written.
   */
  private final ModelJsonConverter __modelJsonConverter = new ModelJsonConverter();

  /**
   * Compiled once per adapter and reused by insertVarargs and insertList; its bind method fills
   * all 33 placeholders for one Issue at a time.
   */
  private final EntityInsertionAdapter<Issue> __insertionAdapterOfIssue;

  /**
   * Binds only the id, so deleting an Issue depends on that field alone and ignores every other
   * value it holds.
   */
  private final EntityDeletionOrUpdateAdapter<Issue> __deletionAdapterOfIssue;

  /**
   * Used by updateIssue; binds 34 values, the 33 columns followed by the id for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<Issue> __updateAdapterOfIssue;

  /**
   * Shared statement for clear. It must be acquired before use and released afterwards so the
   * compiled statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  /**
   * Builds every adapter eagerly, so each later DAO call only binds values and executes. The
   * anonymous classes capture __modelJsonConverter, which is why that field is initialised at its
   * declaration before this constructor body runs.
   */
  public IssueDaoImpl2(final RoomDatabase __db) {
    this.__db = __db;
    // Each bind call below uses 1-based placeholder indexes that must follow the column order in
    // this query exactly. Adding or moving a column means renumbering every later bindX call here
    // and in the update binder.
    this.__insertionAdapterOfIssue = new EntityInsertionAdapter<Issue>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that conflicts on a uniqueness
        // constraint and insert the new one. Re-inserting an Issue therefore overwrites the stored
        // copy instead of failing.
        return "INSERT OR REPLACE INTO `issues` (`type`,`locationString`,`location`,`issueTime`,`status`,`msgType`,`id`,`inGroupId`,`channelId`,`channel`,`score`,`createdAt`,`lastEdit`,`title`,`content`,`company`,`account`,`isPrivate`,`replyCount`,`interestCount`,`isInterested`,`isFollowing`,`hasReplied`,`attachments`,`embeds`,`targets`,`latestReplies`,`latestInterested`,`inMyTimeline`,`repliesDisabled`,`publishStatus`,`scheduledAt`,`permissions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Issue value) {
        // Each converted value is checked for null so the column gets SQL NULL rather than a
        // string or number. Whatever the converter returns for a given input is what is stored; a
        // null result becomes NULL in column 1.
        final String _tmp = __modelJsonConverter.issueTypeToJson(value.getType());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // Plain String fields are bound directly. A null field becomes NULL, which findAllLive
        // later reads back as null.
        if (value.getLocationString() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocationString());
        }
        final String _tmp_1 = __modelJsonConverter.pointToJson(value.getLocation());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // Dates are stored as Long values from dateToMillis, bound with bindLong. The same pattern
        // is repeated for createdAt, lastEdit and scheduledAt.
        final Long _tmp_2 = __modelJsonConverter.dateToMillis(value.getIssueTime());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        final String _tmp_3 = __modelJsonConverter.statusEnumToName(value.getStatus());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        final String _tmp_4 = __modelJsonConverter.msgTypeToName(value.getMsgType());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        // The id goes to column 7. Delete and update locate their row by matching this same value.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
        if (value.getInGroupId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInGroupId());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChannelId());
        }
        final String _tmp_5 = __modelJsonConverter.channelToJson(value.getChannel());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
        // score is unboxed into bindLong. findAllLive later reads it back with getInt, so a value
        // is only preserved if it fits in an int.
        if (value.getScore() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getScore());
        }
        final Long _tmp_6 = __modelJsonConverter.dateToMillis(value.getCreatedAt());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_6);
        }
        final Long _tmp_7 = __modelJsonConverter.dateToMillis(value.getLastEdit());
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_7);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getContent());
        }
        final String _tmp_8 = __modelJsonConverter.companyToJson(value.getCompany());
        if (_tmp_8 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_8);
        }
        final String _tmp_9 = __modelJsonConverter.accountToJson(value.getAccount());
        if (_tmp_9 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_9);
        }
        // Booleans are stored as 1 or 0, and null stays null, giving three states. For example,
        // TRUE binds 1, FALSE binds 0 and a null isPrivate binds NULL. The same scheme is used for
        // isInterested, isFollowing, hasReplied, inMyTimeline and repliesDisabled.
        final Integer _tmp_10 = value.getIsPrivate() == null ? null : (value.getIsPrivate() ? 1 : 0);
        if (_tmp_10 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_10);
        }
        if (value.getReplyCount() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getReplyCount());
        }
        if (value.getInterestCount() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getInterestCount());
        }
        final Integer _tmp_11 = value.getIsInterested() == null ? null : (value.getIsInterested() ? 1 : 0);
        if (_tmp_11 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_11);
        }
        final Integer _tmp_12 = value.getIsFollowing() == null ? null : (value.getIsFollowing() ? 1 : 0);
        if (_tmp_12 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_12);
        }
        final Integer _tmp_13 = value.getHasReplied() == null ? null : (value.getHasReplied() ? 1 : 0);
        if (_tmp_13 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_13);
        }
        // Collection-valued fields are stored as single text columns produced by the converter.
        // They are only as searchable in SQL as that text form allows.
        final String _tmp_14 = __modelJsonConverter.filesToJson(value.getAttachments());
        if (_tmp_14 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_14);
        }
        final String _tmp_15 = __modelJsonConverter.embedItemsToJson(value.getEmbeds());
        if (_tmp_15 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_15);
        }
        final String _tmp_16 = __modelJsonConverter.quickListToJson(value.getTargets());
        if (_tmp_16 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_16);
        }
        final String _tmp_17 = __modelJsonConverter.repliesToJson(value.getLatestReplies());
        if (_tmp_17 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_17);
        }
        final String _tmp_18 = __modelJsonConverter.interestsToJson(value.getLatestInterested());
        if (_tmp_18 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_18);
        }
        // Column 29, following the same 1/0/NULL encoding as column 18.
        final Integer _tmp_19 = value.getInMyTimeline() == null ? null : (value.getInMyTimeline() ? 1 : 0);
        if (_tmp_19 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_19);
        }
        final Integer _tmp_20 = value.getRepliesDisabled() == null ? null : (value.getRepliesDisabled() ? 1 : 0);
        if (_tmp_20 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_20);
        }
        final String _tmp_21 = __modelJsonConverter.publishStatusToValue(value.getPublishStatus());
        if (_tmp_21 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_21);
        }
        final Long _tmp_22 = __modelJsonConverter.dateToMillis(value.getScheduledAt());
        if (_tmp_22 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_22);
        }
        // Last of the 33 insert placeholders. The count of bindX calls must equal the count of
        // question marks in createQuery, or the insert binds the wrong columns.
        final String _tmp_23 = __modelJsonConverter.stringsToJson(value.getPermissions());
        if (_tmp_23 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_23);
        }
      }
    };
    // Delete statement keyed on id. No method shown here calls this adapter.
    this.__deletionAdapterOfIssue = new EntityDeletionOrUpdateAdapter<Issue>(__db) {
      @Override
      public String createQuery() {
        // When id is bound as NULL, the comparison `id` = NULL is never true in SQL, so nothing is
        // deleted.
        return "DELETE FROM `issues` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Issue value) {
        // A null id binds NULL, so a delete with a null id affects zero rows rather than throwing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Update statement that rewrites every column of the row whose id matches.
    this.__updateAdapterOfIssue = new EntityDeletionOrUpdateAdapter<Issue>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation stops this statement with an exception.
        // updateIssue then skips setTransactionSuccessful and the surrounding transaction rolls
        // back.
        return "UPDATE OR ABORT `issues` SET `type` = ?,`locationString` = ?,`location` = ?,`issueTime` = ?,`status` = ?,`msgType` = ?,`id` = ?,`inGroupId` = ?,`channelId` = ?,`channel` = ?,`score` = ?,`createdAt` = ?,`lastEdit` = ?,`title` = ?,`content` = ?,`company` = ?,`account` = ?,`isPrivate` = ?,`replyCount` = ?,`interestCount` = ?,`isInterested` = ?,`isFollowing` = ?,`hasReplied` = ?,`attachments` = ?,`embeds` = ?,`targets` = ?,`latestReplies` = ?,`latestInterested` = ?,`inMyTimeline` = ?,`repliesDisabled` = ?,`publishStatus` = ?,`scheduledAt` = ?,`permissions` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Issue value) {
        // Placeholders 1 to 33 are bound exactly as in the insert binder. Both binders must be
        // changed together when a column changes.
        final String _tmp = __modelJsonConverter.issueTypeToJson(value.getType());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getLocationString() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocationString());
        }
        final String _tmp_1 = __modelJsonConverter.pointToJson(value.getLocation());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final Long _tmp_2 = __modelJsonConverter.dateToMillis(value.getIssueTime());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        final String _tmp_3 = __modelJsonConverter.statusEnumToName(value.getStatus());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        final String _tmp_4 = __modelJsonConverter.msgTypeToName(value.getMsgType());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
        // The SET list writes the id into column 7 from the same value used in the WHERE clause.
        // An update therefore never changes a row's id.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
        if (value.getInGroupId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInGroupId());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChannelId());
        }
        final String _tmp_5 = __modelJsonConverter.channelToJson(value.getChannel());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
        if (value.getScore() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getScore());
        }
        final Long _tmp_6 = __modelJsonConverter.dateToMillis(value.getCreatedAt());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_6);
        }
        final Long _tmp_7 = __modelJsonConverter.dateToMillis(value.getLastEdit());
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_7);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getContent());
        }
        final String _tmp_8 = __modelJsonConverter.companyToJson(value.getCompany());
        if (_tmp_8 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_8);
        }
        final String _tmp_9 = __modelJsonConverter.accountToJson(value.getAccount());
        if (_tmp_9 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_9);
        }
        final Integer _tmp_10 = value.getIsPrivate() == null ? null : (value.getIsPrivate() ? 1 : 0);
        if (_tmp_10 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_10);
        }
        if (value.getReplyCount() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getReplyCount());
        }
        if (value.getInterestCount() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getInterestCount());
        }
        final Integer _tmp_11 = value.getIsInterested() == null ? null : (value.getIsInterested() ? 1 : 0);
        if (_tmp_11 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_11);
        }
        final Integer _tmp_12 = value.getIsFollowing() == null ? null : (value.getIsFollowing() ? 1 : 0);
        if (_tmp_12 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_12);
        }
        final Integer _tmp_13 = value.getHasReplied() == null ? null : (value.getHasReplied() ? 1 : 0);
        if (_tmp_13 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_13);
        }
        final String _tmp_14 = __modelJsonConverter.filesToJson(value.getAttachments());
        if (_tmp_14 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_14);
        }
        final String _tmp_15 = __modelJsonConverter.embedItemsToJson(value.getEmbeds());
        if (_tmp_15 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_15);
        }
        final String _tmp_16 = __modelJsonConverter.quickListToJson(value.getTargets());
        if (_tmp_16 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_16);
        }
        final String _tmp_17 = __modelJsonConverter.repliesToJson(value.getLatestReplies());
        if (_tmp_17 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_17);
        }
        final String _tmp_18 = __modelJsonConverter.interestsToJson(value.getLatestInterested());
        if (_tmp_18 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_18);
        }
        final Integer _tmp_19 = value.getInMyTimeline() == null ? null : (value.getInMyTimeline() ? 1 : 0);
        if (_tmp_19 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_19);
        }
        final Integer _tmp_20 = value.getRepliesDisabled() == null ? null : (value.getRepliesDisabled() ? 1 : 0);
        if (_tmp_20 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_20);
        }
        final String _tmp_21 = __modelJsonConverter.publishStatusToValue(value.getPublishStatus());
        if (_tmp_21 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_21);
        }
        final Long _tmp_22 = __modelJsonConverter.dateToMillis(value.getScheduledAt());
        if (_tmp_22 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_22);
        }
        final String _tmp_23 = __modelJsonConverter.stringsToJson(value.getPermissions());
        if (_tmp_23 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_23);
        }
        // Placeholder 34 is the WHERE id. A null id binds NULL, which matches no row, so the
        // update silently affects nothing.
        if (value.getId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getId());
        }
      }
    };
    // Statement with no parameters, compiled once and handed out through acquire and release in
    // clear.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row from issues. There is no WHERE clause, so the table is left empty but
        // keeps its schema.
        final String _query = "DELETE FROM issues";
        return _query;
      }
    };
  }

  /**
   * Reports no converter classes that must be supplied to the database from outside. The converter
   * used here is constructed directly in a field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts each Issue in the array with INSERT OR REPLACE inside one transaction, so either all
   * rows are written or, if one fails, none are. An empty array still opens and commits an empty
   * transaction.
   */
  @Override
  public void insertVarargs(final Issue... issues) {
    // Room's check that this blocking call is not being made from inside one of the database's
    // suspending transactions.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the compiled insert once per element, reusing the same statement.
      __insertionAdapterOfIssue.insert(issues);
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert threw. Without setTransactionSuccessful having been
      // reached, it rolls the transaction back.
      __db.endTransaction();
    }
  }

  /**
   * Rewrites one stored Issue in a transaction. Throws if the update aborts on a constraint, and
   * changes nothing if no row has the Issue's id.
   */
  @Override
  public void updateIssue(final Issue issue) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the Issue and executes the UPDATE, affecting at most the rows whose id equals
      // the bound value.
      __updateAdapterOfIssue.handle(issue);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful ran; otherwise the update is rolled back.
      __db.endTransaction();
    }
  }

  /**
   * Deletes all issues in a single transaction, which invalidates the issues table and makes
   * active findAllLive observers re-query and receive an empty list.
   */
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and paired with the release in finally. If release
    // were skipped, the shared statement would not be returned for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, but the value is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction even if the delete threw, so the statement is always handed
      // back.
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  /**
   * Wraps the inherited replaceAll logic in one outer transaction. Any writes it performs through
   * this DAO's own methods begin nested transactions that join this one, so observers only see the
   * result after the final commit.
   */
  @Override
  public void replaceAll(final List<? extends Issue> items) {
    __db.beginTransaction();
    try {
      // Behaviour of the replacement itself comes from IssueDao; this override only adds the
      // transaction boundary around it.
      super.replaceAll(items);
      __db.setTransactionSuccessful();
    } finally {
      // If super.replaceAll threw, setTransactionSuccessful was skipped and every write it made
      // inside this transaction is rolled back.
      __db.endTransaction();
    }
  }

  /**
   * List counterpart of insertVarargs, using the same insert adapter and the same all-or-nothing
   * transaction.
   */
  @Override
  public void insertList(final List<? extends Issue> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Iterates the list and runs the compiled INSERT OR REPLACE once per element. A later
      // duplicate replaces an earlier one with the same key within the same call.
      __insertionAdapterOfIssue.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns LiveData that re-runs the query below whenever the issues table changes, and emits the
   * full table each time rather than a diff.
   */
  @Override
  public LiveData<List<Issue>> findAllLive() {
    // SQLite treats NULL as smaller than any value, so NULL scores come last under DESC. For
    // example, scores 5, NULL, 9 come back in the order 9, 5, NULL; rows with equal scores have no
    // defined order.
    final String _sql = "SELECT * FROM issues ORDER BY score DESC";
    // The query takes zero bind arguments. The pooled statement object is reused on every re-run
    // of the callable and is only released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the issues table. The false argument means each run of the query is not wrapped
    // in its own transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"issues"}, false, new Callable<List<Issue>>() {
      @Override
      public List<Issue> call() throws Exception {
        // Executes the SELECT directly against __db with no cursor copy and no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once, before the row loop. getColumnIndexOrThrow throws
          // when a column is missing, so a schema without one of these columns fails here instead
          // of reading wrong data.
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLocationString = CursorUtil.getColumnIndexOrThrow(_cursor, "locationString");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfIssueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "issueTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "inGroupId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfLastEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEdit");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfReplyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "replyCount");
          final int _cursorIndexOfInterestCount = CursorUtil.getColumnIndexOrThrow(_cursor, "interestCount");
          final int _cursorIndexOfIsInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterested");
          final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
          final int _cursorIndexOfHasReplied = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReplied");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfEmbeds = CursorUtil.getColumnIndexOrThrow(_cursor, "embeds");
          final int _cursorIndexOfTargets = CursorUtil.getColumnIndexOrThrow(_cursor, "targets");
          final int _cursorIndexOfLatestReplies = CursorUtil.getColumnIndexOrThrow(_cursor, "latestReplies");
          final int _cursorIndexOfLatestInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "latestInterested");
          final int _cursorIndexOfInMyTimeline = CursorUtil.getColumnIndexOrThrow(_cursor, "inMyTimeline");
          final int _cursorIndexOfRepliesDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "repliesDisabled");
          final int _cursorIndexOfPublishStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "publishStatus");
          final int _cursorIndexOfScheduledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledAt");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          // Capacity is set to the row count so the list does not grow while filling. An empty
          // table yields an empty list, never null.
          final List<Issue> _result = new ArrayList<Issue>(_cursor.getCount());
          // Builds one Issue per row through its no-argument constructor and setters, in the same
          // column order the binders write.
          while (_cursor.moveToNext()) {
            final Issue _item;
            _item = new Issue();
            final String _tmp;
            // isNull is checked before each read because Cursor getters return 0 or similar
            // defaults for NULL. Checking first keeps a stored NULL as a Java null instead.
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            // The column text, or null, goes through the parse counterpart of issueTypeToJson. The
            // Issue receives whatever that method returns.
            _item.setType(__modelJsonConverter.parseIssueType(_tmp));
            final String _tmpLocationString;
            if (_cursor.isNull(_cursorIndexOfLocationString)) {
              _tmpLocationString = null;
            } else {
              _tmpLocationString = _cursor.getString(_cursorIndexOfLocationString);
            }
            _item.setLocationString(_tmpLocationString);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLocation);
            }
            _item.setLocation(__modelJsonConverter.parsePoint(_tmp_1));
            // Using a boxed Long lets a NULL issueTime reach millisToDate as null rather than as
            // 0.
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIssueTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfIssueTime);
            }
            // Dates stored by dateToMillis come back through millisToDate. The same pairing
            // applies to createdAt, lastEdit and scheduledAt below.
            _item.setIssueTime(__modelJsonConverter.millisToDate(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(__modelJsonConverter.parseStatusEnum(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMsgType)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMsgType);
            }
            _item.setMsgType(__modelJsonConverter.parseMsgType(_tmp_4));
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpInGroupId;
            if (_cursor.isNull(_cursorIndexOfInGroupId)) {
              _tmpInGroupId = null;
            } else {
              _tmpInGroupId = _cursor.getString(_cursorIndexOfInGroupId);
            }
            _item.setInGroupId(_tmpInGroupId);
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            _item.setChannelId(_tmpChannelId);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfChannel);
            }
            _item.setChannel(__modelJsonConverter.parseChannel(_tmp_5));
            // score is read as an Integer. A value written through bindLong that exceeds the int
            // range would not read back unchanged.
            final Integer _tmpScore;
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _tmpScore = null;
            } else {
              // getInt reads the stored number; a NULL score never reaches this line because of
              // the isNull check above.
              _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            }
            _item.setScore(_tmpScore);
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(__modelJsonConverter.millisToDate(_tmp_6));
            final Long _tmp_7;
            if (_cursor.isNull(_cursorIndexOfLastEdit)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfLastEdit);
            }
            _item.setLastEdit(__modelJsonConverter.millisToDate(_tmp_7));
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCompany);
            }
            _item.setCompany(__modelJsonConverter.parseCompany(_tmp_8));
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfAccount);
            }
            _item.setAccount(__modelJsonConverter.parseAccount(_tmp_9));
            // Boolean columns are read in two steps: first as a nullable Integer, then mapped to a
            // nullable Boolean.
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsPrivate);
            }
            final Boolean _tmpIsPrivate;
            if (_tmp_10 == null) {
              _tmpIsPrivate = null;
            } else {
              // Any non-zero value reads as true, not just 1. For example, a stored 2 becomes TRUE
              // and a stored 0 becomes FALSE, while NULL stays null.
              _tmpIsPrivate = _tmp_10 != 0;
            }
            _item.setIsPrivate(_tmpIsPrivate);
            final Integer _tmpReplyCount;
            if (_cursor.isNull(_cursorIndexOfReplyCount)) {
              _tmpReplyCount = null;
            } else {
              _tmpReplyCount = _cursor.getInt(_cursorIndexOfReplyCount);
            }
            _item.setReplyCount(_tmpReplyCount);
            final Integer _tmpInterestCount;
            if (_cursor.isNull(_cursorIndexOfInterestCount)) {
              _tmpInterestCount = null;
            } else {
              _tmpInterestCount = _cursor.getInt(_cursorIndexOfInterestCount);
            }
            _item.setInterestCount(_tmpInterestCount);
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfIsInterested)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsInterested);
            }
            final Boolean _tmpIsInterested;
            if (_tmp_11 == null) {
              _tmpIsInterested = null;
            } else {
              _tmpIsInterested = _tmp_11 != 0;
            }
            _item.setIsInterested(_tmpIsInterested);
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfIsFollowing);
            }
            final Boolean _tmpIsFollowing;
            if (_tmp_12 == null) {
              _tmpIsFollowing = null;
            } else {
              _tmpIsFollowing = _tmp_12 != 0;
            }
            _item.setIsFollowing(_tmpIsFollowing);
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfHasReplied)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfHasReplied);
            }
            final Boolean _tmpHasReplied;
            if (_tmp_13 == null) {
              _tmpHasReplied = null;
            } else {
              _tmpHasReplied = _tmp_13 != 0;
            }
            _item.setHasReplied(_tmpHasReplied);
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfAttachments)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfAttachments);
            }
            // Text columns holding collections are parsed back by the converter, so the list
            // objects on each returned Issue are rebuilt from text on every query run.
            _item.setAttachments(__modelJsonConverter.parseFiles(_tmp_14));
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfEmbeds)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfEmbeds);
            }
            _item.setEmbeds(__modelJsonConverter.parseEmbedItems(_tmp_15));
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfTargets)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfTargets);
            }
            _item.setTargets(__modelJsonConverter.parseQuickList(_tmp_16));
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfLatestReplies)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfLatestReplies);
            }
            _item.setLatestReplies(__modelJsonConverter.parseReplies(_tmp_17));
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfLatestInterested)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfLatestInterested);
            }
            _item.setLatestInterested(__modelJsonConverter.parseInterests(_tmp_18));
            final Integer _tmp_19;
            if (_cursor.isNull(_cursorIndexOfInMyTimeline)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getInt(_cursorIndexOfInMyTimeline);
            }
            final Boolean _tmpInMyTimeline;
            if (_tmp_19 == null) {
              _tmpInMyTimeline = null;
            } else {
              _tmpInMyTimeline = _tmp_19 != 0;
            }
            _item.setInMyTimeline(_tmpInMyTimeline);
            final Integer _tmp_20;
            if (_cursor.isNull(_cursorIndexOfRepliesDisabled)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getInt(_cursorIndexOfRepliesDisabled);
            }
            final Boolean _tmpRepliesDisabled;
            if (_tmp_20 == null) {
              _tmpRepliesDisabled = null;
            } else {
              _tmpRepliesDisabled = _tmp_20 != 0;
            }
            _item.setRepliesDisabled(_tmpRepliesDisabled);
            final String _tmp_21;
            if (_cursor.isNull(_cursorIndexOfPublishStatus)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfPublishStatus);
            }
            // publishStatus round-trips through publishStatusToValue and parsePublishStatus, so
            // those two methods must stay inverse to each other.
            _item.setPublishStatus(__modelJsonConverter.parsePublishStatus(_tmp_21));
            final Long _tmp_22;
            if (_cursor.isNull(_cursorIndexOfScheduledAt)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getLong(_cursorIndexOfScheduledAt);
            }
            _item.setScheduledAt(__modelJsonConverter.millisToDate(_tmp_22));
            final String _tmp_23;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getString(_cursorIndexOfPermissions);
            }
            // Permissions is the last of the 33 columns. A column added to the schema must also be
            // read here or it will be lost when Issues are loaded.
            _item.setPermissions(__modelJsonConverter.parseStrings(_tmp_23));
            // Rows are appended in cursor order, so the list keeps the ORDER BY score DESC
            // ordering.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor even if a getColumnIndexOrThrow or converter call throws partway
          // through the rows.
          _cursor.close();
        }
      }

      // The pooled query is returned only when the callable is finalized. It therefore stays valid
      // for as long as the LiveData can still re-run the query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
