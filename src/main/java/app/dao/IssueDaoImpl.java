/*
 * Stores issues and issue categories in two SQLite tables, issuesv2 and issue_categories, through
 * Room. It reads them back as LiveData lists, as a single LiveData issue, or as a paging source.
 * Each write turns an IssueV2 or IssueCategory into positional statement arguments, and one shared
 * converters instance turns nested objects, enums and dates into text or numbers. Each read
 * reverses that mapping column by column. The constructor builds all insert, update, delete and
 * shared statements once, and the public methods reuse them. Every write runs inside a database
 * transaction that commits only if setTransactionSuccessful is reached.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.ixretec.ixretec.api.model.Assignee;
import com.ixretec.ixretec.api.model.CustomFieldEntry;
import com.ixretec.ixretec.api.model.IssueCategory;
import com.ixretec.ixretec.api.model.IssueLocationType;
import com.ixretec.ixretec.api.model.IssueStatus;
import com.ixretec.ixretec.api.model.IssueV2;
import com.ixretec.ixretec.api.model.Point;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.paging.PagingSource;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete IssueCache whose overrides mostly run SQL directly. The exceptions are refreshIssues,
 * replaceCategories and insertIssueIfAbsent, which call the inherited version inside a
 * transaction. Issues are told apart by the isMyIssue flag. The paging query, the bulk clears and
 * the per-entity update and delete filter on it, while observeIssue and deleteIssue match on id
 * alone.
 */
public final class IssueDaoImpl extends IssueCache {
  /**
   * Every statement is compiled against this Room database. Its beginTransaction,
   * setTransactionSuccessful and endTransaction calls bracket each write, so a write is rolled
   * back when an exception escapes before setTransactionSuccessful.
   */
  private final androidx.room.RoomDatabase database;
  /**
   * Insert-or-ignore writer behind insertIssue: a row that conflicts with an existing key or
   * unique constraint is skipped, and the stored row is left as it was.
   */
  private final EntityInsertionAdapter<IssueV2> issueInsertAdapter;
  /**
   * Insert-or-replace writer behind insertIssues: a conflicting stored row is removed and the
   * incoming one is written in its place.
   */
  private final EntityInsertionAdapter<IssueV2> issueReplaceAdapter;
  /**
   * Category writer used by insertCategories. Its SQL is INSERT OR REPLACE, so a category whose id
   * already exists overwrites the stored one rather than being ignored.
   */
  private final EntityInsertionAdapter<IssueCategory> categoryInsertAdapter;
  /**
   * Deletes one issue row matched on both the id and the isMyIssue value taken from the entity
   * passed in.
   */
  private final androidx.room.EntityDeletionOrUpdateAdapter<IssueV2> issueDeleteAdapter;
  /**
   * Rewrites every column of the issue row found by id and isMyIssue. updateIssue uses it.
   */
  private final androidx.room.EntityDeletionOrUpdateAdapter<IssueV2> issueUpdateAdapter;
  /**
   * Rewrites every column of the category row found by id alone.
   */
  private final androidx.room.EntityDeletionOrUpdateAdapter<IssueCategory> categoryUpdateAdapter;
  /**
   * Reusable statement that removes every issue whose isMyIssue is 0. clearAllIssues runs it.
   */
  private final androidx.room.SharedSQLiteStatement deleteNonMineQuery;
  /**
   * Reusable statement that removes every issue whose isMyIssue is 1. clearMyIssues runs it.
   */
  private final androidx.room.SharedSQLiteStatement deleteMineQuery;
  /**
   * Reusable statement that empties issue_categories. clearCategories runs it.
   */
  private final androidx.room.SharedSQLiteStatement deleteCategoriesQuery;
  /**
   * Reusable statement that removes issues by id whatever their isMyIssue value. deleteIssue runs
   * it.
   */
  private final androidx.room.SharedSQLiteStatement deleteIssueQuery;
  /**
   * One converter instance serves all bind and read code. Each converted column is written through
   * one of its methods and read back through the parse method the read code pairs with that
   * column. Changing either side alone changes what comes back out of the table.
   */
  private final ModelJsonConverter converters = new ModelJsonConverter();

  /**
   * Only builds the statement holders, and no SQL runs here. Each holder keeps the same __db and
   * supplies its SQL through createQuery, and the anonymous bind methods capture this instance's
   * converters field.
   */
  public IssueDaoImpl(androidx.room.RoomDatabase __db) {
    this.database = __db;
    this.issueInsertAdapter = new EntityInsertionAdapter<IssueV2>(__db) {
      @Override
      public String createQuery() {
        // Thirty-nine columns and thirty-nine placeholders. Placeholder n receives whatever bind
        // passes to index n, so the column list and the bind indexes must change together.
        return "INSERT OR IGNORE INTO `issuesv2` (`issueNumber`,`issuePrefix`,`location`,`locationCoordinates`,`locationType`,`status`,`category`,`externalIssue`,`assignees`,`isMyIssue`,`customFieldEntries`,`msgType`,`id`,`inGroupId`,`channelId`,`channel`,`score`,`createdAt`,`lastEdit`,`title`,`content`,`company`,`account`,`isPrivate`,`replyCount`,`interestCount`,`isInterested`,`isFollowing`,`hasReplied`,`attachments`,`embeds`,`targets`,`latestReplies`,`latestInterested`,`inMyTimeline`,`repliesDisabled`,`publishStatus`,`scheduledAt`,`permissions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IssueV2 value) {
        // issueNumber is a primitive, so it is always bound and is never NULL.
        statement.bindLong(1, value.getIssueNumber());
        if (value.getIssuePrefix() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getIssuePrefix());
        }
        if (value.getLocation() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLocation());
        }
        // Coordinates are stored as the text returned by pointToJson. If that call returns null,
        // column 4 is bound as NULL.
        final String _tmp = converters.pointToJson(value.getLocationCoordinates());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = converters.issueLocationTypeToString(value.getLocationType());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final String _tmp_2 = converters.issueStatusToString(value.getStatus());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final String _tmp_3 = converters.issueCategoryToJson(value.getCategory());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        if (value.getExternalIssue() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getExternalIssue());
        }
        final String _tmp_4 = converters.assigneesToJson(value.getAssignees());
        if (_tmp_4 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_4);
        }
        // isMyIssue is a primitive boolean, so the column always holds 1 or 0. That is exactly
        // what the delete-by-flag statements and the paging filter compare against.
        final int _tmp_5 = value.isMyIssue() ? 1 : 0;
        statement.bindLong(10, _tmp_5);
        final String _tmp_6 = converters.customFieldEntriesToJson(value.getCustomFieldEntries());
        if (_tmp_6 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_6);
        }
        final String _tmp_7 = converters.msgTypeToName(value.getMsgType());
        if (_tmp_7 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_7);
        }
        // id sits at index 13, in the middle of the list rather than first. The update adapter
        // binds it a second time at index 40 for its WHERE clause.
        if (value.getId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getId());
        }
        if (value.getInGroupId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getInGroupId());
        }
        if (value.getChannelId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getChannelId());
        }
        final String _tmp_8 = converters.channelToJson(value.getChannel());
        if (_tmp_8 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_8);
        }
        if (value.getScore() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, value.getScore());
        }
        // Dates are stored as the Long from dateToMillis, or as NULL when that is null. The read
        // code turns them back with millisToDate.
        final Long _tmp_9 = converters.dateToMillis(value.getCreatedAt());
        if (_tmp_9 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_9);
        }
        final Long _tmp_10 = converters.dateToMillis(value.getLastEdit());
        if (_tmp_10 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_10);
        }
        if (value.getTitle() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getTitle());
        }
        if (value.getContent() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getContent());
        }
        final String _tmp_11 = converters.companyToJson(value.getCompany());
        if (_tmp_11 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_11);
        }
        final String _tmp_12 = converters.accountToJson(value.getAccount());
        if (_tmp_12 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_12);
        }
        // A nullable Boolean keeps three states: null binds NULL, TRUE binds 1 and FALSE binds 0.
        // The readers map NULL back to null and any nonzero number to true.
        final Integer _tmp_13;
        if (value.getIsPrivate() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = value.getIsPrivate() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp_13);
        }
        // Counts are nullable Integers bound as longs, so a missing count stays NULL rather than
        // becoming 0.
        if (value.getReplyCount() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, value.getReplyCount());
        }
        if (value.getInterestCount() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, value.getInterestCount());
        }
        final Integer _tmp_14;
        if (value.getIsInterested() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = value.getIsInterested() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, _tmp_14);
        }
        final Integer _tmp_15;
        if (value.getIsFollowing() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = value.getIsFollowing() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, _tmp_15);
        }
        final Integer _tmp_16;
        if (value.getHasReplied() == null) {
          _tmp_16 = null;
        } else {
          _tmp_16 = value.getHasReplied() ? 1 : 0;
        }
        if (_tmp_16 == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, _tmp_16);
        }
        final String _tmp_17 = converters.filesToJson(value.getAttachments());
        if (_tmp_17 == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmp_17);
        }
        final String _tmp_18 = converters.embedItemsToJson(value.getEmbeds());
        if (_tmp_18 == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmp_18);
        }
        final String _tmp_19 = converters.quickListToJson(value.getTargets());
        if (_tmp_19 == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, _tmp_19);
        }
        final String _tmp_20 = converters.repliesToJson(value.getLatestReplies());
        if (_tmp_20 == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, _tmp_20);
        }
        final String _tmp_21 = converters.interestsToJson(value.getLatestInterested());
        if (_tmp_21 == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, _tmp_21);
        }
        final Integer _tmp_22;
        if (value.getInMyTimeline() == null) {
          _tmp_22 = null;
        } else {
          _tmp_22 = value.getInMyTimeline() ? 1 : 0;
        }
        if (_tmp_22 == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, _tmp_22);
        }
        final Integer _tmp_23;
        if (value.getRepliesDisabled() == null) {
          _tmp_23 = null;
        } else {
          _tmp_23 = value.getRepliesDisabled() ? 1 : 0;
        }
        if (_tmp_23 == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, _tmp_23);
        }
        final String _tmp_24 = converters.publishStatusToValue(value.getPublishStatus());
        if (_tmp_24 == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, _tmp_24);
        }
        final Long _tmp_25 = converters.dateToMillis(value.getScheduledAt());
        if (_tmp_25 == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, _tmp_25);
        }
        // Permissions fill the last placeholder, 39, closing the column list.
        final String _tmp_26 = converters.stringsToJson(value.getPermissions());
        if (_tmp_26 == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, _tmp_26);
        }
      }
    };
    // Same column list and bindings as issueInsertAdapter. Only the conflict clause differs.
    this.issueReplaceAdapter = new EntityInsertionAdapter<IssueV2>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any row that conflicts on a key or unique constraint before
        // inserting, so an incoming issue overwrites its stored copy in full.
        return "INSERT OR REPLACE INTO `issuesv2` (`issueNumber`,`issuePrefix`,`location`,`locationCoordinates`,`locationType`,`status`,`category`,`externalIssue`,`assignees`,`isMyIssue`,`customFieldEntries`,`msgType`,`id`,`inGroupId`,`channelId`,`channel`,`score`,`createdAt`,`lastEdit`,`title`,`content`,`company`,`account`,`isPrivate`,`replyCount`,`interestCount`,`isInterested`,`isFollowing`,`hasReplied`,`attachments`,`embeds`,`targets`,`latestReplies`,`latestInterested`,`inMyTimeline`,`repliesDisabled`,`publishStatus`,`scheduledAt`,`permissions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IssueV2 value) {
        // The binding mirrors issueInsertAdapter index for index. A new column must be added here,
        // there, and in issueUpdateAdapter, or the placeholder counts stop matching.
        statement.bindLong(1, value.getIssueNumber());
        if (value.getIssuePrefix() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getIssuePrefix());
        }
        if (value.getLocation() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLocation());
        }
        final String _tmp = converters.pointToJson(value.getLocationCoordinates());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = converters.issueLocationTypeToString(value.getLocationType());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final String _tmp_2 = converters.issueStatusToString(value.getStatus());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final String _tmp_3 = converters.issueCategoryToJson(value.getCategory());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        if (value.getExternalIssue() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getExternalIssue());
        }
        final String _tmp_4 = converters.assigneesToJson(value.getAssignees());
        if (_tmp_4 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_4);
        }
        final int _tmp_5 = value.isMyIssue() ? 1 : 0;
        statement.bindLong(10, _tmp_5);
        final String _tmp_6 = converters.customFieldEntriesToJson(value.getCustomFieldEntries());
        if (_tmp_6 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_6);
        }
        final String _tmp_7 = converters.msgTypeToName(value.getMsgType());
        if (_tmp_7 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_7);
        }
        if (value.getId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getId());
        }
        if (value.getInGroupId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getInGroupId());
        }
        if (value.getChannelId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getChannelId());
        }
        final String _tmp_8 = converters.channelToJson(value.getChannel());
        if (_tmp_8 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_8);
        }
        if (value.getScore() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, value.getScore());
        }
        final Long _tmp_9 = converters.dateToMillis(value.getCreatedAt());
        if (_tmp_9 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_9);
        }
        final Long _tmp_10 = converters.dateToMillis(value.getLastEdit());
        if (_tmp_10 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_10);
        }
        if (value.getTitle() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getTitle());
        }
        if (value.getContent() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getContent());
        }
        final String _tmp_11 = converters.companyToJson(value.getCompany());
        if (_tmp_11 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_11);
        }
        final String _tmp_12 = converters.accountToJson(value.getAccount());
        if (_tmp_12 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_12);
        }
        final Integer _tmp_13;
        if (value.getIsPrivate() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = value.getIsPrivate() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp_13);
        }
        if (value.getReplyCount() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, value.getReplyCount());
        }
        if (value.getInterestCount() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, value.getInterestCount());
        }
        final Integer _tmp_14;
        if (value.getIsInterested() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = value.getIsInterested() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, _tmp_14);
        }
        final Integer _tmp_15;
        if (value.getIsFollowing() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = value.getIsFollowing() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, _tmp_15);
        }
        final Integer _tmp_16;
        if (value.getHasReplied() == null) {
          _tmp_16 = null;
        } else {
          _tmp_16 = value.getHasReplied() ? 1 : 0;
        }
        if (_tmp_16 == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, _tmp_16);
        }
        final String _tmp_17 = converters.filesToJson(value.getAttachments());
        if (_tmp_17 == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmp_17);
        }
        final String _tmp_18 = converters.embedItemsToJson(value.getEmbeds());
        if (_tmp_18 == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmp_18);
        }
        final String _tmp_19 = converters.quickListToJson(value.getTargets());
        if (_tmp_19 == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, _tmp_19);
        }
        final String _tmp_20 = converters.repliesToJson(value.getLatestReplies());
        if (_tmp_20 == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, _tmp_20);
        }
        final String _tmp_21 = converters.interestsToJson(value.getLatestInterested());
        if (_tmp_21 == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, _tmp_21);
        }
        final Integer _tmp_22;
        if (value.getInMyTimeline() == null) {
          _tmp_22 = null;
        } else {
          _tmp_22 = value.getInMyTimeline() ? 1 : 0;
        }
        if (_tmp_22 == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, _tmp_22);
        }
        final Integer _tmp_23;
        if (value.getRepliesDisabled() == null) {
          _tmp_23 = null;
        } else {
          _tmp_23 = value.getRepliesDisabled() ? 1 : 0;
        }
        if (_tmp_23 == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, _tmp_23);
        }
        final String _tmp_24 = converters.publishStatusToValue(value.getPublishStatus());
        if (_tmp_24 == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, _tmp_24);
        }
        final Long _tmp_25 = converters.dateToMillis(value.getScheduledAt());
        if (_tmp_25 == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, _tmp_25);
        }
        final String _tmp_26 = converters.stringsToJson(value.getPermissions());
        if (_tmp_26 == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, _tmp_26);
        }
      }
    };
    // Binds the seven category columns for insertCategories.
    this.categoryInsertAdapter = new EntityInsertionAdapter<IssueCategory>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that inserting a category whose id already exists replaces that row.
        return "INSERT OR REPLACE INTO `issue_categories` (`id`,`hasStatus`,`visibility`,`name`,`note`,`parentId`,`hasChildren`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IssueCategory value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        // hasStatus is primitive, so the column is always 1 or 0.
        final int _tmp = value.getHasStatus() ? 1 : 0;
        statement.bindLong(2, _tmp);
        // Visibility is stored as the string from issueVisibilityToName, or as NULL when that is
        // null.
        final String _tmp_1 = converters.issueVisibilityToName(value.getVisibility());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
        if (value.getNote() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getNote());
        }
        if (value.getParentId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getParentId());
        }
        // hasChildren is primitive as well, always bound as 1 or 0.
        final int _tmp_2 = value.getHasChildren() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
      }
    };
    // Delete writer that matches the entity's id and isMyIssue pair.
    this.issueDeleteAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<IssueV2>(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold. Deleting an issue object whose isMyIssue is false leaves a
        // stored row with the same id and isMyIssue 1 in place.
        return "DELETE FROM `issuesv2` WHERE `id` = ? AND `isMyIssue` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IssueV2 value) {
        // A null id binds NULL, and id = NULL never matches in SQL, so such an entity deletes
        // nothing.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        final int _tmp = value.isMyIssue() ? 1 : 0;
        statement.bindLong(2, _tmp);
      }
    };
    // Update writer. It binds 39 SET arguments followed by the two WHERE arguments, 41 in all.
    this.issueUpdateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<IssueV2>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, new values that break a constraint undo the statement and raise an
        // exception, so updateIssue never reaches setTransactionSuccessful. SET includes id and
        // isMyIssue with the same values the WHERE clause matches, so the row keeps its key.
        return "UPDATE OR ABORT `issuesv2` SET `issueNumber` = ?,`issuePrefix` = ?,`location` = ?,`locationCoordinates` = ?,`locationType` = ?,`status` = ?,`category` = ?,`externalIssue` = ?,`assignees` = ?,`isMyIssue` = ?,`customFieldEntries` = ?,`msgType` = ?,`id` = ?,`inGroupId` = ?,`channelId` = ?,`channel` = ?,`score` = ?,`createdAt` = ?,`lastEdit` = ?,`title` = ?,`content` = ?,`company` = ?,`account` = ?,`isPrivate` = ?,`replyCount` = ?,`interestCount` = ?,`isInterested` = ?,`isFollowing` = ?,`hasReplied` = ?,`attachments` = ?,`embeds` = ?,`targets` = ?,`latestReplies` = ?,`latestInterested` = ?,`inMyTimeline` = ?,`repliesDisabled` = ?,`publishStatus` = ?,`scheduledAt` = ?,`permissions` = ? WHERE `id` = ? AND `isMyIssue` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IssueV2 value) {
        // Indexes 1 to 39 repeat the insert writers' layout exactly.
        statement.bindLong(1, value.getIssueNumber());
        if (value.getIssuePrefix() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getIssuePrefix());
        }
        if (value.getLocation() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLocation());
        }
        final String _tmp = converters.pointToJson(value.getLocationCoordinates());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = converters.issueLocationTypeToString(value.getLocationType());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final String _tmp_2 = converters.issueStatusToString(value.getStatus());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final String _tmp_3 = converters.issueCategoryToJson(value.getCategory());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        if (value.getExternalIssue() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getExternalIssue());
        }
        final String _tmp_4 = converters.assigneesToJson(value.getAssignees());
        if (_tmp_4 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_4);
        }
        final int _tmp_5 = value.isMyIssue() ? 1 : 0;
        statement.bindLong(10, _tmp_5);
        final String _tmp_6 = converters.customFieldEntriesToJson(value.getCustomFieldEntries());
        if (_tmp_6 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_6);
        }
        final String _tmp_7 = converters.msgTypeToName(value.getMsgType());
        if (_tmp_7 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_7);
        }
        if (value.getId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getId());
        }
        if (value.getInGroupId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getInGroupId());
        }
        if (value.getChannelId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getChannelId());
        }
        final String _tmp_8 = converters.channelToJson(value.getChannel());
        if (_tmp_8 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_8);
        }
        if (value.getScore() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, value.getScore());
        }
        final Long _tmp_9 = converters.dateToMillis(value.getCreatedAt());
        if (_tmp_9 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_9);
        }
        final Long _tmp_10 = converters.dateToMillis(value.getLastEdit());
        if (_tmp_10 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_10);
        }
        if (value.getTitle() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getTitle());
        }
        if (value.getContent() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getContent());
        }
        final String _tmp_11 = converters.companyToJson(value.getCompany());
        if (_tmp_11 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_11);
        }
        final String _tmp_12 = converters.accountToJson(value.getAccount());
        if (_tmp_12 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_12);
        }
        final Integer _tmp_13;
        if (value.getIsPrivate() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = value.getIsPrivate() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp_13);
        }
        if (value.getReplyCount() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, value.getReplyCount());
        }
        if (value.getInterestCount() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, value.getInterestCount());
        }
        final Integer _tmp_14;
        if (value.getIsInterested() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = value.getIsInterested() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, _tmp_14);
        }
        final Integer _tmp_15;
        if (value.getIsFollowing() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = value.getIsFollowing() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, _tmp_15);
        }
        final Integer _tmp_16;
        if (value.getHasReplied() == null) {
          _tmp_16 = null;
        } else {
          _tmp_16 = value.getHasReplied() ? 1 : 0;
        }
        if (_tmp_16 == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, _tmp_16);
        }
        final String _tmp_17 = converters.filesToJson(value.getAttachments());
        if (_tmp_17 == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmp_17);
        }
        final String _tmp_18 = converters.embedItemsToJson(value.getEmbeds());
        if (_tmp_18 == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmp_18);
        }
        final String _tmp_19 = converters.quickListToJson(value.getTargets());
        if (_tmp_19 == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, _tmp_19);
        }
        final String _tmp_20 = converters.repliesToJson(value.getLatestReplies());
        if (_tmp_20 == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, _tmp_20);
        }
        final String _tmp_21 = converters.interestsToJson(value.getLatestInterested());
        if (_tmp_21 == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, _tmp_21);
        }
        final Integer _tmp_22;
        if (value.getInMyTimeline() == null) {
          _tmp_22 = null;
        } else {
          _tmp_22 = value.getInMyTimeline() ? 1 : 0;
        }
        if (_tmp_22 == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, _tmp_22);
        }
        final Integer _tmp_23;
        if (value.getRepliesDisabled() == null) {
          _tmp_23 = null;
        } else {
          _tmp_23 = value.getRepliesDisabled() ? 1 : 0;
        }
        if (_tmp_23 == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, _tmp_23);
        }
        final String _tmp_24 = converters.publishStatusToValue(value.getPublishStatus());
        if (_tmp_24 == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, _tmp_24);
        }
        final Long _tmp_25 = converters.dateToMillis(value.getScheduledAt());
        if (_tmp_25 == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, _tmp_25);
        }
        final String _tmp_26 = converters.stringsToJson(value.getPermissions());
        if (_tmp_26 == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, _tmp_26);
        }
        // Arguments of the WHERE clause
        if (value.getId() == null) {
          // A null id binds NULL here, which matches no row, so the update changes nothing.
          statement.bindNull(40);
        } else {
          statement.bindString(40, value.getId());
        }
        // Index 41 is the flag. An object whose isMyIssue differs from the stored row's updates
        // nothing. For example, an object with isMyIssue true does not touch a stored row with the
        // same id and 0.
        final int _tmp_27 = value.isMyIssue() ? 1 : 0;
        statement.bindLong(41, _tmp_27);
      }
    };
    // Category update writer: seven SET arguments, then the id again for WHERE.
    this.categoryUpdateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<IssueCategory>(__db) {
      @Override
      public String createQuery() {
        // Categories are matched by id only, whereas issue updates also match on isMyIssue.
        return "UPDATE OR ABORT `issue_categories` SET `id` = ?,`hasStatus` = ?,`visibility` = ?,`name` = ?,`note` = ?,`parentId` = ?,`hasChildren` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IssueCategory value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        final int _tmp = value.getHasStatus() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final String _tmp_1 = converters.issueVisibilityToName(value.getVisibility());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
        if (value.getNote() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getNote());
        }
        if (value.getParentId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getParentId());
        }
        final int _tmp_2 = value.getHasChildren() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        // Index 8 binds the WHERE id. SET id receives the same value, so the id itself never
        // changes through this writer.
        if (value.getId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getId());
        }
      }
    };
    // Removes rows flagged 0 only. Rows with isMyIssue 1 survive it.
    this.deleteNonMineQuery = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM issuesv2 WHERE isMyIssue = 0";
      }
    };
    // Removes rows flagged 1 only, the counterpart of deleteNonMineQuery.
    this.deleteMineQuery = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM issuesv2 WHERE isMyIssue = 1";
      }
    };
    // No WHERE clause, so every category row goes.
    this.deleteCategoriesQuery = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM issue_categories";
      }
    };
    // Filters on id alone, so both the 0 and the 1 row for an id are removed.
    this.deleteIssueQuery = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM issuesv2 WHERE id = ?";
      }
    };
  }

  // This DAO needs no type converter classes.
  public static List<Class<?>> getRequiredConverters() {
    // Returns an immutable empty list. The conversion work lives in the converters field instead.
    return Collections.emptyList();
  }

  /**
   * Deletes only issues with isMyIssue 0. Rows with isMyIssue 1 stay until clearMyIssues runs.
   */
  @Override
  public void clearAllIssues() {
    // Room's guard: it throws if this thread is inside a suspending transaction, before any
    // statement is taken.
    this.database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so it
    // returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = this.deleteNonMineQuery.acquire();
    this.database.beginTransaction();
    try {
      // executeUpdateDelete returns the deleted-row count, which is not used here.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran. Otherwise the delete is
      // rolled back.
      this.database.endTransaction();
      this.deleteNonMineQuery.release(_stmt);
    }
  }

  /**
   * Empties issue_categories inside a transaction, using the same acquire, execute, end and
   * release order as clearAllIssues.
   */
  @Override
  public void clearCategories() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteCategoriesQuery.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteCategoriesQuery.release(_stmt);
    }
  }

  /**
   * Deletes every row whose id matches, both the isMyIssue 0 and the isMyIssue 1 rows, unlike the
   * entity delete writer.
   */
  @Override
  public void deleteIssue(String id) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteIssueQuery.acquire();
    // Binds id to the single placeholder of DELETE ... WHERE id = ? before the transaction opens.
    _stmt.bindString(1, id);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteIssueQuery.release(_stmt);
    }
  }

  /**
   * Removes only issues with isMyIssue 1, inside its own transaction.
   */
  @Override
  public void clearMyIssues() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteMineQuery.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteMineQuery.release(_stmt);
    }
  }

  /**
   * Runs the inherited refresh inside one transaction. Writes it makes through this database then
   * commit together, or none commit if it throws.
   */
  @Override
  public void refreshIssues(List<IssueV2> issues, boolean isMyIssue) {
    this.database.beginTransaction();
    try {
      // If the inherited code calls the write methods above, their own begin and end pairs nest
      // inside this transaction, and the outer endTransaction decides the commit.
      super.refreshIssues(issues, isMyIssue);
      this.database.setTransactionSuccessful();
    } finally {
      // When super throws, setTransactionSuccessful is skipped and this ends the transaction with
      // a rollback.
      this.database.endTransaction();
    }
  }

  /**
   * Runs the inherited category replacement inside one transaction. Whatever it deletes and
   * inserts through this database is committed together or rolled back together.
   */
  @Override
  public void replaceCategories(List<IssueCategory> categories) {
    this.database.beginTransaction();
    try {
      // Any nested clearCategories or insertCategories calls join this outer transaction rather
      // than committing separately.
      super.replaceCategories(categories);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Live list of the categories whose parentId equals the argument. The query re-runs and a new
   * list is posted whenever issue_categories changes.
   */
  @Override
  public LiveData<List<IssueCategory>> observeCategoriesByParent(String parentId) {
    final String _sql = "SELECT * FROM issue_categories WHERE parentId = ?";
    // A pooled query with one argument slot. It stays bound for the life of the LiveData and is
    // released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null parentId binds NULL, and parentId = NULL matches no row, so the list is empty.
    // observeAllCategories is the query that selects parentId is null.
    if (parentId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, parentId);
    }
    // Observes the issue_categories table. The false argument means the callable runs outside a
    // transaction.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"issue_categories"}, false, new Callable<List<IssueCategory>>() {
      @Override
      public List<IssueCategory> call() throws Exception {
        // Runs the bound query. The cursor is closed in finally after each evaluation, including
        // when mapping throws.
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are looked up by name once per evaluation, not per row. A reordered
          // table still reads correctly, but a missing column throws.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHasStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasStatus");
          final int _cursorIndexOfVisibility = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNote = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfParentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfHasChildren = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasChildren");
          // Presized to the row count. No rows yield an empty list, never null.
          final List<IssueCategory> _result = new ArrayList<IssueCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final IssueCategory _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final boolean _tmpHasStatus;
            final int _tmp;
            // Any nonzero stored value reads as true, so the 1 written by the category writer
            // comes back as true.
            _tmp = _cursor.getInt(_cursorIndexOfHasStatus);
            _tmpHasStatus = _tmp != 0;
            final IssueCategory.Visibility _tmpVisibility;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfVisibility)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfVisibility);
            }
            // The visibility text, or null when the column is NULL, is handed to
            // parseIssueVisibility.
            _tmpVisibility = converters.parseIssueVisibility(_tmp_1);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final boolean _tmpHasChildren;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasChildren);
            _tmpHasChildren = _tmp_2 != 0;
            // All seven fields go through the constructor, so categories need no setters.
            _item = new IssueCategory(_tmpId,_tmpHasStatus,_tmpVisibility,_tmpName,_tmpNote,_tmpParentId,_tmpHasChildren);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query back to Room once the callable is garbage-collected. It must
        // stay bound for as long as the LiveData can re-run.
        _statement.release();
      }
    });
  }

  /**
   * Live single issue by id, re-queried on any issuesv2 change. It does not filter on isMyIssue,
   * and with no ORDER BY, SQLite decides which row comes first when both flags exist for one id.
   */
  @Override
  public LiveData<IssueV2> observeIssue(String id) {
    // LIMIT 1 keeps at most one row, so the mapping below reads only the first.
    final String _sql = "SELECT * FROM issuesv2 WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // Re-evaluates whenever any write touches issuesv2, not only writes to this id.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"issuesv2"}, false, new Callable<IssueV2>() {
      @Override
      public IssueV2 call() throws Exception {
        // The query runs without cancellation support, and the cursor is closed in finally.
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          // Name-based index lookups for all 39 columns, done once per evaluation.
          final int _cursorIndexOfIssueNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "issueNumber");
          final int _cursorIndexOfIssuePrefix = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "issuePrefix");
          final int _cursorIndexOfLocation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfLocationCoordinates = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "locationCoordinates");
          final int _cursorIndexOfLocationType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "locationType");
          final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCategory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfExternalIssue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "externalIssue");
          final int _cursorIndexOfAssignees = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "assignees");
          final int _cursorIndexOfIsMyIssue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isMyIssue");
          final int _cursorIndexOfCustomFieldEntries = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customFieldEntries");
          final int _cursorIndexOfMsgType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInGroupId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "inGroupId");
          final int _cursorIndexOfChannelId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfChannel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfScore = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfLastEdit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastEdit");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCompany = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfAccount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfIsPrivate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfReplyCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "replyCount");
          final int _cursorIndexOfInterestCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "interestCount");
          final int _cursorIndexOfIsInterested = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isInterested");
          final int _cursorIndexOfIsFollowing = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
          final int _cursorIndexOfHasReplied = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasReplied");
          final int _cursorIndexOfAttachments = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfEmbeds = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "embeds");
          final int _cursorIndexOfTargets = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "targets");
          final int _cursorIndexOfLatestReplies = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latestReplies");
          final int _cursorIndexOfLatestInterested = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latestInterested");
          final int _cursorIndexOfInMyTimeline = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "inMyTimeline");
          final int _cursorIndexOfRepliesDisabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "repliesDisabled");
          final int _cursorIndexOfPublishStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "publishStatus");
          final int _cursorIndexOfScheduledAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledAt");
          final int _cursorIndexOfPermissions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final IssueV2 _result;
          // Only the first row is read. With no match, the result, and so the LiveData value, is
          // null.
          if (_cursor.moveToFirst()) {
            final int _tmpIssueNumber;
            // issueNumber is read as a primitive int.
            _tmpIssueNumber = _cursor.getInt(_cursorIndexOfIssueNumber);
            final String _tmpIssuePrefix;
            if (_cursor.isNull(_cursorIndexOfIssuePrefix)) {
              _tmpIssuePrefix = null;
            } else {
              _tmpIssuePrefix = _cursor.getString(_cursorIndexOfIssuePrefix);
            }
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final Point _tmpLocationCoordinates;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLocationCoordinates)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLocationCoordinates);
            }
            // Each converted column is read as text, with NULL passed on as null, and handed to
            // its parse method.
            _tmpLocationCoordinates = converters.parsePoint(_tmp);
            final IssueLocationType _tmpLocationType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLocationType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLocationType);
            }
            _tmpLocationType = converters.parseIssueLocationType(_tmp_1);
            final IssueStatus _tmpStatus;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = converters.parseIssueStatus(_tmp_2);
            final IssueCategory _tmpCategory;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCategory);
            }
            _tmpCategory = converters.parseIssueCategory(_tmp_3);
            final String _tmpExternalIssue;
            if (_cursor.isNull(_cursorIndexOfExternalIssue)) {
              _tmpExternalIssue = null;
            } else {
              _tmpExternalIssue = _cursor.getString(_cursorIndexOfExternalIssue);
            }
            final List<Assignee> _tmpAssignees;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAssignees)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAssignees);
            }
            _tmpAssignees = converters.parseAssignees(_tmp_4);
            final boolean _tmpIsMyIssue;
            final int _tmp_5;
            // A nonzero value reads as true, so the 0 or 1 written by the writers round-trips.
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsMyIssue);
            _tmpIsMyIssue = _tmp_5 != 0;
            final List<CustomFieldEntry> _tmpCustomFieldEntries;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCustomFieldEntries)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCustomFieldEntries);
            }
            _tmpCustomFieldEntries = converters.parseCustomFieldEntries(_tmp_6);
            // Eleven fields go through the constructor, and the remaining 28 columns are applied
            // afterwards through setters. _result must therefore exist before any setter below
            // runs.
            _result = new IssueV2(_tmpIssueNumber,_tmpIssuePrefix,_tmpLocation,_tmpLocationCoordinates,_tmpLocationType,_tmpStatus,_tmpCategory,_tmpExternalIssue,_tmpAssignees,_tmpIsMyIssue,_tmpCustomFieldEntries);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfMsgType)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfMsgType);
            }
            // From here, each setter receives one column in table order, starting with msgType.
            _result.setMsgType(converters.parseMsgType(_tmp_7));
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpInGroupId;
            if (_cursor.isNull(_cursorIndexOfInGroupId)) {
              _tmpInGroupId = null;
            } else {
              _tmpInGroupId = _cursor.getString(_cursorIndexOfInGroupId);
            }
            _result.setInGroupId(_tmpInGroupId);
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            _result.setChannelId(_tmpChannelId);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfChannel);
            }
            _result.setChannel(converters.parseChannel(_tmp_8));
            final Integer _tmpScore;
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _tmpScore = null;
            } else {
              // score is read with getInt and boxed, and NULL stays null.
              _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            }
            _result.setScore(_tmpScore);
            final Long _tmp_9;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            // createdAt, lastEdit and scheduledAt are read as longs and turned back with
            // millisToDate. A NULL column is passed as null.
            _result.setCreatedAt(converters.millisToDate(_tmp_9));
            final Long _tmp_10;
            if (_cursor.isNull(_cursorIndexOfLastEdit)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getLong(_cursorIndexOfLastEdit);
            }
            _result.setLastEdit(converters.millisToDate(_tmp_10));
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _result.setTitle(_tmpTitle);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _result.setContent(_tmpContent);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfCompany);
            }
            _result.setCompany(converters.parseCompany(_tmp_11));
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfAccount);
            }
            _result.setAccount(converters.parseAccount(_tmp_12));
            final Boolean _tmpIsPrivate;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfIsPrivate);
            }
            // Stored 1 gives true, 0 gives false and NULL gives null, matching the three states
            // the writers store.
            _tmpIsPrivate = _tmp_13 == null ? null : _tmp_13 != 0;
            _result.setIsPrivate(_tmpIsPrivate);
            final Integer _tmpReplyCount;
            if (_cursor.isNull(_cursorIndexOfReplyCount)) {
              _tmpReplyCount = null;
            } else {
              _tmpReplyCount = _cursor.getInt(_cursorIndexOfReplyCount);
            }
            _result.setReplyCount(_tmpReplyCount);
            final Integer _tmpInterestCount;
            if (_cursor.isNull(_cursorIndexOfInterestCount)) {
              _tmpInterestCount = null;
            } else {
              _tmpInterestCount = _cursor.getInt(_cursorIndexOfInterestCount);
            }
            _result.setInterestCount(_tmpInterestCount);
            final Boolean _tmpIsInterested;
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfIsInterested)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfIsInterested);
            }
            _tmpIsInterested = _tmp_14 == null ? null : _tmp_14 != 0;
            _result.setIsInterested(_tmpIsInterested);
            final Boolean _tmpIsFollowing;
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfIsFollowing);
            }
            _tmpIsFollowing = _tmp_15 == null ? null : _tmp_15 != 0;
            _result.setIsFollowing(_tmpIsFollowing);
            final Boolean _tmpHasReplied;
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfHasReplied)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfHasReplied);
            }
            _tmpHasReplied = _tmp_16 == null ? null : _tmp_16 != 0;
            _result.setHasReplied(_tmpHasReplied);
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfAttachments)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfAttachments);
            }
            _result.setAttachments(converters.parseFiles(_tmp_17));
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfEmbeds)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfEmbeds);
            }
            _result.setEmbeds(converters.parseEmbedItems(_tmp_18));
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfTargets)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfTargets);
            }
            _result.setTargets(converters.parseQuickList(_tmp_19));
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfLatestReplies)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfLatestReplies);
            }
            _result.setLatestReplies(converters.parseReplies(_tmp_20));
            final String _tmp_21;
            if (_cursor.isNull(_cursorIndexOfLatestInterested)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfLatestInterested);
            }
            _result.setLatestInterested(converters.parseInterests(_tmp_21));
            final Boolean _tmpInMyTimeline;
            final Integer _tmp_22;
            if (_cursor.isNull(_cursorIndexOfInMyTimeline)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getInt(_cursorIndexOfInMyTimeline);
            }
            _tmpInMyTimeline = _tmp_22 == null ? null : _tmp_22 != 0;
            _result.setInMyTimeline(_tmpInMyTimeline);
            final Boolean _tmpRepliesDisabled;
            final Integer _tmp_23;
            if (_cursor.isNull(_cursorIndexOfRepliesDisabled)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getInt(_cursorIndexOfRepliesDisabled);
            }
            _tmpRepliesDisabled = _tmp_23 == null ? null : _tmp_23 != 0;
            _result.setRepliesDisabled(_tmpRepliesDisabled);
            final String _tmp_24;
            if (_cursor.isNull(_cursorIndexOfPublishStatus)) {
              _tmp_24 = null;
            } else {
              _tmp_24 = _cursor.getString(_cursorIndexOfPublishStatus);
            }
            _result.setPublishStatus(converters.parsePublishStatus(_tmp_24));
            final Long _tmp_25;
            if (_cursor.isNull(_cursorIndexOfScheduledAt)) {
              _tmp_25 = null;
            } else {
              _tmp_25 = _cursor.getLong(_cursorIndexOfScheduledAt);
            }
            _result.setScheduledAt(converters.millisToDate(_tmp_25));
            final String _tmp_26;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getString(_cursorIndexOfPermissions);
            }
            _result.setPermissions(converters.parseStrings(_tmp_26));
          } else {
            // With no row for this id, the callable returns null.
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

  /**
   * Paging source over issues that share one isMyIssue value. Passing false selects only the
   * non-mine issues, not all issues.
   */
  @Override
  public PagingSource<Integer, IssueV2> issuesPagingSource(boolean myIssuesOnly) {
    // Highest issueNumber first. For example, issues numbered 7, 42 and 41 page as 42, 41, 7.
    final String _sql = "SELECT * FROM issuesv2 WHERE isMyIssue = ? ORDER BY issueNumber DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The flag becomes 1 or 0 to match the stored column.
    final int _tmp = myIssuesOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The query, the database and the table name issuesv2 go to LimitOffsetPagingSource, and
    // convertRows maps each loaded cursor to issues.
    return new LimitOffsetPagingSource<IssueV2>(_statement, database, "issuesv2") {
      @Override
      protected List<IssueV2> convertRows(Cursor cursor) {
        // These index lookups run on every convertRows call.
        final int _cursorIndexOfIssueNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "issueNumber");
        final int _cursorIndexOfIssuePrefix = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "issuePrefix");
        final int _cursorIndexOfLocation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "location");
        final int _cursorIndexOfLocationCoordinates = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "locationCoordinates");
        final int _cursorIndexOfLocationType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "locationType");
        final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int _cursorIndexOfCategory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "category");
        final int _cursorIndexOfExternalIssue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "externalIssue");
        final int _cursorIndexOfAssignees = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "assignees");
        final int _cursorIndexOfIsMyIssue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isMyIssue");
        final int _cursorIndexOfCustomFieldEntries = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "customFieldEntries");
        final int _cursorIndexOfMsgType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "msgType");
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfInGroupId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "inGroupId");
        final int _cursorIndexOfChannelId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
        final int _cursorIndexOfChannel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "channel");
        final int _cursorIndexOfScore = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "score");
        final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        final int _cursorIndexOfLastEdit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastEdit");
        final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "content");
        final int _cursorIndexOfCompany = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "company");
        final int _cursorIndexOfAccount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "account");
        final int _cursorIndexOfIsPrivate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isPrivate");
        final int _cursorIndexOfReplyCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "replyCount");
        final int _cursorIndexOfInterestCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "interestCount");
        final int _cursorIndexOfIsInterested = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isInterested");
        final int _cursorIndexOfIsFollowing = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isFollowing");
        final int _cursorIndexOfHasReplied = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hasReplied");
        final int _cursorIndexOfAttachments = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "attachments");
        final int _cursorIndexOfEmbeds = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "embeds");
        final int _cursorIndexOfTargets = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "targets");
        final int _cursorIndexOfLatestReplies = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "latestReplies");
        final int _cursorIndexOfLatestInterested = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "latestInterested");
        final int _cursorIndexOfInMyTimeline = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "inMyTimeline");
        final int _cursorIndexOfRepliesDisabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "repliesDisabled");
        final int _cursorIndexOfPublishStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "publishStatus");
        final int _cursorIndexOfScheduledAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "scheduledAt");
        final int _cursorIndexOfPermissions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
        // Rows are read in cursor order, which keeps the query's issueNumber DESC ordering in the
        // returned list.
        final List<IssueV2> _result = new ArrayList<IssueV2>(cursor.getCount());
        while (cursor.moveToNext()) {
          final IssueV2 _item;
          final int _tmpIssueNumber;
          _tmpIssueNumber = cursor.getInt(_cursorIndexOfIssueNumber);
          final String _tmpIssuePrefix;
          if (cursor.isNull(_cursorIndexOfIssuePrefix)) {
            _tmpIssuePrefix = null;
          } else {
            _tmpIssuePrefix = cursor.getString(_cursorIndexOfIssuePrefix);
          }
          final String _tmpLocation;
          if (cursor.isNull(_cursorIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = cursor.getString(_cursorIndexOfLocation);
          }
          final Point _tmpLocationCoordinates;
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfLocationCoordinates)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfLocationCoordinates);
          }
          _tmpLocationCoordinates = converters.parsePoint(_tmp_1);
          final IssueLocationType _tmpLocationType;
          final String _tmp_2;
          if (cursor.isNull(_cursorIndexOfLocationType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfLocationType);
          }
          _tmpLocationType = converters.parseIssueLocationType(_tmp_2);
          final IssueStatus _tmpStatus;
          final String _tmp_3;
          if (cursor.isNull(_cursorIndexOfStatus)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getString(_cursorIndexOfStatus);
          }
          _tmpStatus = converters.parseIssueStatus(_tmp_3);
          final IssueCategory _tmpCategory;
          final String _tmp_4;
          if (cursor.isNull(_cursorIndexOfCategory)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getString(_cursorIndexOfCategory);
          }
          _tmpCategory = converters.parseIssueCategory(_tmp_4);
          final String _tmpExternalIssue;
          if (cursor.isNull(_cursorIndexOfExternalIssue)) {
            _tmpExternalIssue = null;
          } else {
            _tmpExternalIssue = cursor.getString(_cursorIndexOfExternalIssue);
          }
          final List<Assignee> _tmpAssignees;
          final String _tmp_5;
          if (cursor.isNull(_cursorIndexOfAssignees)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getString(_cursorIndexOfAssignees);
          }
          _tmpAssignees = converters.parseAssignees(_tmp_5);
          final boolean _tmpIsMyIssue;
          final int _tmp_6;
          _tmp_6 = cursor.getInt(_cursorIndexOfIsMyIssue);
          _tmpIsMyIssue = _tmp_6 != 0;
          final List<CustomFieldEntry> _tmpCustomFieldEntries;
          final String _tmp_7;
          if (cursor.isNull(_cursorIndexOfCustomFieldEntries)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getString(_cursorIndexOfCustomFieldEntries);
          }
          _tmpCustomFieldEntries = converters.parseCustomFieldEntries(_tmp_7);
          // Built the same way as in observeIssue: the constructor fills eleven fields and setters
          // fill the rest.
          _item = new IssueV2(_tmpIssueNumber,_tmpIssuePrefix,_tmpLocation,_tmpLocationCoordinates,_tmpLocationType,_tmpStatus,_tmpCategory,_tmpExternalIssue,_tmpAssignees,_tmpIsMyIssue,_tmpCustomFieldEntries);
          final String _tmp_8;
          if (cursor.isNull(_cursorIndexOfMsgType)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = cursor.getString(_cursorIndexOfMsgType);
          }
          _item.setMsgType(converters.parseMsgType(_tmp_8));
          final String _tmpId;
          if (cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = cursor.getString(_cursorIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpInGroupId;
          if (cursor.isNull(_cursorIndexOfInGroupId)) {
            _tmpInGroupId = null;
          } else {
            _tmpInGroupId = cursor.getString(_cursorIndexOfInGroupId);
          }
          _item.setInGroupId(_tmpInGroupId);
          final String _tmpChannelId;
          if (cursor.isNull(_cursorIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = cursor.getString(_cursorIndexOfChannelId);
          }
          _item.setChannelId(_tmpChannelId);
          final String _tmp_9;
          if (cursor.isNull(_cursorIndexOfChannel)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = cursor.getString(_cursorIndexOfChannel);
          }
          _item.setChannel(converters.parseChannel(_tmp_9));
          final Integer _tmpScore;
          if (cursor.isNull(_cursorIndexOfScore)) {
            _tmpScore = null;
          } else {
            _tmpScore = cursor.getInt(_cursorIndexOfScore);
          }
          _item.setScore(_tmpScore);
          final Long _tmp_10;
          if (cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = cursor.getLong(_cursorIndexOfCreatedAt);
          }
          _item.setCreatedAt(converters.millisToDate(_tmp_10));
          final Long _tmp_11;
          if (cursor.isNull(_cursorIndexOfLastEdit)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = cursor.getLong(_cursorIndexOfLastEdit);
          }
          _item.setLastEdit(converters.millisToDate(_tmp_11));
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          _item.setTitle(_tmpTitle);
          final String _tmpContent;
          if (cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = cursor.getString(_cursorIndexOfContent);
          }
          _item.setContent(_tmpContent);
          final String _tmp_12;
          if (cursor.isNull(_cursorIndexOfCompany)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = cursor.getString(_cursorIndexOfCompany);
          }
          _item.setCompany(converters.parseCompany(_tmp_12));
          final String _tmp_13;
          if (cursor.isNull(_cursorIndexOfAccount)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = cursor.getString(_cursorIndexOfAccount);
          }
          _item.setAccount(converters.parseAccount(_tmp_13));
          final Boolean _tmpIsPrivate;
          final Integer _tmp_14;
          if (cursor.isNull(_cursorIndexOfIsPrivate)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = cursor.getInt(_cursorIndexOfIsPrivate);
          }
          // Same null, 0 and nonzero mapping as in observeIssue.
          _tmpIsPrivate = _tmp_14 == null ? null : _tmp_14 != 0;
          _item.setIsPrivate(_tmpIsPrivate);
          final Integer _tmpReplyCount;
          if (cursor.isNull(_cursorIndexOfReplyCount)) {
            _tmpReplyCount = null;
          } else {
            _tmpReplyCount = cursor.getInt(_cursorIndexOfReplyCount);
          }
          _item.setReplyCount(_tmpReplyCount);
          final Integer _tmpInterestCount;
          if (cursor.isNull(_cursorIndexOfInterestCount)) {
            _tmpInterestCount = null;
          } else {
            _tmpInterestCount = cursor.getInt(_cursorIndexOfInterestCount);
          }
          _item.setInterestCount(_tmpInterestCount);
          final Boolean _tmpIsInterested;
          final Integer _tmp_15;
          if (cursor.isNull(_cursorIndexOfIsInterested)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = cursor.getInt(_cursorIndexOfIsInterested);
          }
          _tmpIsInterested = _tmp_15 == null ? null : _tmp_15 != 0;
          _item.setIsInterested(_tmpIsInterested);
          final Boolean _tmpIsFollowing;
          final Integer _tmp_16;
          if (cursor.isNull(_cursorIndexOfIsFollowing)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = cursor.getInt(_cursorIndexOfIsFollowing);
          }
          _tmpIsFollowing = _tmp_16 == null ? null : _tmp_16 != 0;
          _item.setIsFollowing(_tmpIsFollowing);
          final Boolean _tmpHasReplied;
          final Integer _tmp_17;
          if (cursor.isNull(_cursorIndexOfHasReplied)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = cursor.getInt(_cursorIndexOfHasReplied);
          }
          _tmpHasReplied = _tmp_17 == null ? null : _tmp_17 != 0;
          _item.setHasReplied(_tmpHasReplied);
          final String _tmp_18;
          if (cursor.isNull(_cursorIndexOfAttachments)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = cursor.getString(_cursorIndexOfAttachments);
          }
          _item.setAttachments(converters.parseFiles(_tmp_18));
          final String _tmp_19;
          if (cursor.isNull(_cursorIndexOfEmbeds)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = cursor.getString(_cursorIndexOfEmbeds);
          }
          _item.setEmbeds(converters.parseEmbedItems(_tmp_19));
          final String _tmp_20;
          if (cursor.isNull(_cursorIndexOfTargets)) {
            _tmp_20 = null;
          } else {
            _tmp_20 = cursor.getString(_cursorIndexOfTargets);
          }
          _item.setTargets(converters.parseQuickList(_tmp_20));
          final String _tmp_21;
          if (cursor.isNull(_cursorIndexOfLatestReplies)) {
            _tmp_21 = null;
          } else {
            _tmp_21 = cursor.getString(_cursorIndexOfLatestReplies);
          }
          _item.setLatestReplies(converters.parseReplies(_tmp_21));
          final String _tmp_22;
          if (cursor.isNull(_cursorIndexOfLatestInterested)) {
            _tmp_22 = null;
          } else {
            _tmp_22 = cursor.getString(_cursorIndexOfLatestInterested);
          }
          _item.setLatestInterested(converters.parseInterests(_tmp_22));
          final Boolean _tmpInMyTimeline;
          final Integer _tmp_23;
          if (cursor.isNull(_cursorIndexOfInMyTimeline)) {
            _tmp_23 = null;
          } else {
            _tmp_23 = cursor.getInt(_cursorIndexOfInMyTimeline);
          }
          _tmpInMyTimeline = _tmp_23 == null ? null : _tmp_23 != 0;
          _item.setInMyTimeline(_tmpInMyTimeline);
          final Boolean _tmpRepliesDisabled;
          final Integer _tmp_24;
          if (cursor.isNull(_cursorIndexOfRepliesDisabled)) {
            _tmp_24 = null;
          } else {
            _tmp_24 = cursor.getInt(_cursorIndexOfRepliesDisabled);
          }
          _tmpRepliesDisabled = _tmp_24 == null ? null : _tmp_24 != 0;
          _item.setRepliesDisabled(_tmpRepliesDisabled);
          final String _tmp_25;
          if (cursor.isNull(_cursorIndexOfPublishStatus)) {
            _tmp_25 = null;
          } else {
            _tmp_25 = cursor.getString(_cursorIndexOfPublishStatus);
          }
          _item.setPublishStatus(converters.parsePublishStatus(_tmp_25));
          final Long _tmp_26;
          if (cursor.isNull(_cursorIndexOfScheduledAt)) {
            _tmp_26 = null;
          } else {
            _tmp_26 = cursor.getLong(_cursorIndexOfScheduledAt);
          }
          _item.setScheduledAt(converters.millisToDate(_tmp_26));
          final String _tmp_27;
          if (cursor.isNull(_cursorIndexOfPermissions)) {
            _tmp_27 = null;
          } else {
            _tmp_27 = cursor.getString(_cursorIndexOfPermissions);
          }
          // permissions is the last field set, and the item is added only after every field is
          // filled.
          _item.setPermissions(converters.parseStrings(_tmp_27));
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Live list of root categories, those whose parentId is NULL. It re-runs on any issue_categories
   * change.
   */
  @Override
  public LiveData<List<IssueCategory>> observeAllCategories() {
    // The query needs is null here because = NULL would match nothing.
    final String _sql = "SELECT * FROM issue_categories WHERE parentId is null";
    // The query takes no arguments, so it has zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return this.database.getInvalidationTracker().createLiveData(new String[] {"issue_categories"}, false, new Callable<List<IssueCategory>>() {
      @Override
      public List<IssueCategory> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHasStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasStatus");
          final int _cursorIndexOfVisibility = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNote = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfParentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfHasChildren = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasChildren");
          final List<IssueCategory> _result = new ArrayList<IssueCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final IssueCategory _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final boolean _tmpHasStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasStatus);
            _tmpHasStatus = _tmp != 0;
            final IssueCategory.Visibility _tmpVisibility;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfVisibility)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfVisibility);
            }
            _tmpVisibility = converters.parseIssueVisibility(_tmp_1);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final boolean _tmpHasChildren;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasChildren);
            _tmpHasChildren = _tmp_2 != 0;
            _item = new IssueCategory(_tmpId,_tmpHasStatus,_tmpVisibility,_tmpName,_tmpNote,_tmpParentId,_tmpHasChildren);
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

  /**
   * Inserts one issue with OR IGNORE and returns the new row id. If a conflict ignores the row,
   * the stored issue stays unchanged and the returned value is -1.
   */
  @Override
  public long insertIssue(IssueV2 issue) {
    long _result;
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The id is captured inside the try block and returned only after endTransaction has
      // committed.
      _result = this.issueInsertAdapter.insertAndReturnId(issue);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
    return _result;
  }

  /**
   * Bulk write where every issue goes through OR REPLACE in one transaction, so a conflicting
   * stored issue is overwritten. An empty list writes nothing but still opens and commits a
   * transaction.
   */
  @Override
  public void insertIssues(List<IssueV2> issues) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The writer binds and executes its statement once per element. An exception on any element
      // rolls back the whole batch.
      this.issueReplaceAdapter.insert(issues);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Writes every category with OR REPLACE in one transaction, so a category with a stored id is
   * overwritten.
   */
  @Override
  public void insertCategories(List<IssueCategory> categories) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Each element is bound and executed in turn, and one failure rolls back the rest.
      this.categoryInsertAdapter.insert(categories);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Updates the row matching the issue's id and isMyIssue. With no match, nothing changes and no
   * error is raised. A constraint break throws and rolls back.
   */
  @Override
  public void updateIssue(IssueV2 issue) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handle returns the updated-row count, which is not used here.
      this.issueUpdateAdapter.handle(issue);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Runs the inherited insert-if-absent logic inside one transaction, so any check it makes and
   * any insert that follows form one unit that commits or rolls back together.
   */
  @Override
  public void insertIssueIfAbsent(IssueV2 issue) {
    this.database.beginTransaction();
    try {
      // Writes made by super through this DAO's other methods nest inside this transaction, and
      // the outer endTransaction settles them.
      super.insertIssueIfAbsent(issue);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
