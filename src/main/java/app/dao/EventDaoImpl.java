/*
 * Stores Event objects in the SQLite table events and reads them back, using a RoomDatabase passed
 * to the constructor. The constructor builds four reusable statement helpers: insert-or-replace,
 * delete by id, update by id and delete all. Each write method wraps its helper in
 * beginTransaction, setTransactionSuccessful and endTransaction, so a batch either commits as a
 * whole or rolls back as a whole. Plain fields map directly to columns and Booleans become 1 or 0.
 * Nested objects, lists, message types, publish statuses and date values go through one shared
 * ModelJsonConverter, in both directions. observeEvents returns LiveData that runs the SELECT
 * again whenever the events table is invalidated, and it rebuilds each Event column by column with
 * the reverse conversions.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.ixretec.ixretec.api.model.Event;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the data methods of EventDaoBase with direct SQL against the events table.
 * upsertEvents is the exception: it reuses the base class logic and only adds a transaction around
 * it.
 */
public final class EventDaoImpl extends EventDaoBase {
    /**
     * Database that owns the connection, the transactions and the invalidation tracker. Every
     * helper below is created against this instance, so their statements share its transactions.
     */
    private final RoomDatabase __db;

    /**
     * Created once in the constructor and reused by every insert call. It holds the INSERT OR
     * REPLACE statement and binds one Event per execution.
     */
    private final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;

    /**
     * One converter instance shared by both binders and by the query mapper. Each structured field
     * is written and read through a matching pair of its methods, for example channelToJson on
     * write and parseChannel on read.
     */
    private final ModelJsonConverter converters = new ModelJsonConverter();

    /**
     * Deletes the row whose id column equals the entity's id. No other field of the Event takes
     * part in the match.
     */
    private final EntityDeletionOrUpdateAdapter<Event> __deletionAdapterOfEvent;

    /**
     * Rewrites all 39 columns of the row matched by the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter<Event> __updateAdapterOfEvent;

    /**
     * Shared statement that empties the table. Each acquire must be paired with a release so the
     * compiled statement can be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllEvents;

    /**
     * Only stores the database and creates the helper objects; no SQL runs here. Each helper
     * supplies its SQL text through createQuery and binds values through its bind method.
     */
    public EventDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Insert helper. On a uniqueness conflict, SQLite's REPLACE deletes the conflicting row
        // and inserts the new one instead of failing, so writing an Event again overwrites the
        // stored copy.
        this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
            @Override
            public String createQuery() {
                // The order of the column list fixes the parameter positions: presentCount is 1
                // and permissions is 39. bind must use exactly this numbering. Adding a column
                // means extending both this list and the placeholder list, which must keep one
                // question mark per column.
                return "INSERT OR REPLACE INTO `events` (`presentCount`,`date`,`endDate`,`endTime`,`startTime`,`isPresent`,`calendarOnly`,`place`,`videoUrl`,`canRegister`,`latestRegistered`,`msgType`,`id`,`inGroupId`,`channelId`,`channel`,`score`,`createdAt`,`lastEdit`,`title`,`content`,`company`,`account`,`isPrivate`,`replyCount`,`interestCount`,`isInterested`,`isFollowing`,`hasReplied`,`attachments`,`embeds`,`targets`,`latestReplies`,`latestInterested`,`inMyTimeline`,`repliesDisabled`,`publishStatus`,`scheduledAt`,`permissions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Event entity) {
                // A count is bound as a 64-bit integer from its int value, so a presentCount of 12
                // is stored as INTEGER 12, and null is stored as NULL.
                if (entity.getPresentCount() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getPresentCount().intValue());
                }
                // Text fields such as date, endDate, endTime and startTime are stored exactly as
                // the entity holds them; no parsing or reformatting happens here.
                if (entity.getDate() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getDate());
                }
                if (entity.getEndDate() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getEndDate());
                }
                if (entity.getEndTime() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getEndTime());
                }
                if (entity.getStartTime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getStartTime());
                }
                // Booleans are stored in three states: true binds 1, false binds 0, and null stays
                // NULL. The read path turns any nonzero value back into true, so true written here
                // round-trips as true.
                final Integer _tmp;
                if (entity.getIsPresent() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getIsPresent() ? 1 : 0;
                }
                // The Integer step keeps the null case apart from false. Binding 0 for null would
                // make an unknown flag read back as false.
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp);
                }
                final Integer _tmp_1;
                if (entity.getCalendarOnly() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getCalendarOnly() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp_1);
                }
                // place and videoUrl are plain strings stored as they are; an empty string stays
                // an empty string, which is different from NULL.
                if (entity.getPlace() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getPlace());
                }
                if (entity.getVideoUrl() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getVideoUrl());
                }
                final Integer _tmp_2;
                if (entity.getCanRegister() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.getCanRegister() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmp_2);
                }
                // From here on, structured fields are turned into text by the converters. The
                // returned string is stored verbatim, and a null result is stored as NULL. What
                // each converter returns for a null input is up to the converter.
                final String _tmp_3 = converters.presencesToJson(entity.getLatestRegistered());
                if (_tmp_3 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmp_3);
                }
                // The message type is stored as the text that msgTypeToName produces. parseMsgType
                // on the read path must accept that same text, or the value will not round-trip.
                final String _tmp_4 = converters.msgTypeToName(entity.getMsgType());
                if (_tmp_4 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmp_4);
                }
                // id sits at position 13 like any other column. The delete and update statements
                // use this same column as their match key.
                if (entity.getId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getId());
                }
                if (entity.getInGroupId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getInGroupId());
                }
                if (entity.getChannelId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getChannelId());
                }
                // The channel object is stored as one text column, next to channelId, which is
                // stored separately at 15. The two are written independently, and nothing here
                // checks that they agree.
                final String _tmp_5 = converters.channelToJson(entity.getChannel());
                if (_tmp_5 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, _tmp_5);
                }
                // score uses the same null-or-int pattern as the other counts, so null and 0 stay
                // distinguishable in the table.
                if (entity.getScore() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, entity.getScore().intValue());
                }
                // createdAt is stored as the Long that dateToMillis returns, so this column holds
                // an integer. lastEdit and scheduledAt are stored the same way.
                final Long _tmp_6 = converters.dateToMillis(entity.getCreatedAt());
                if (_tmp_6 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, _tmp_6);
                }
                final Long _tmp_7 = converters.dateToMillis(entity.getLastEdit());
                if (_tmp_7 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, _tmp_7);
                }
                // title and content are plain strings and are stored without any length limit or
                // trimming on this side.
                if (entity.getTitle() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getTitle());
                }
                if (entity.getContent() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getContent());
                }
                // The company and account objects are each stored as one text blob. Reading them
                // back depends on parseCompany and parseAccount accepting the text written here.
                final String _tmp_8 = converters.companyToJson(entity.getCompany());
                if (_tmp_8 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, _tmp_8);
                }
                final String _tmp_9 = converters.accountToJson(entity.getAccount());
                if (_tmp_9 == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, _tmp_9);
                }
                // isPrivate follows the 1, 0 or NULL encoding described above.
                final Integer _tmp_10;
                if (entity.getIsPrivate() == null) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = entity.getIsPrivate() ? 1 : 0;
                }
                if (_tmp_10 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, _tmp_10);
                }
                // replyCount and interestCount are stored as plain integers. They are counters
                // held on the entity, not counts computed from other rows.
                if (entity.getReplyCount() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, entity.getReplyCount().intValue());
                }
                if (entity.getInterestCount() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, entity.getInterestCount().intValue());
                }
                // isInterested, isFollowing and hasReplied each use the same 1, 0 or NULL encoding
                // at positions 27 to 29.
                final Integer _tmp_11;
                if (entity.getIsInterested() == null) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = entity.getIsInterested() ? 1 : 0;
                }
                if (_tmp_11 == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, _tmp_11);
                }
                final Integer _tmp_12;
                if (entity.getIsFollowing() == null) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = entity.getIsFollowing() ? 1 : 0;
                }
                if (_tmp_12 == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindLong(28, _tmp_12);
                }
                final Integer _tmp_13;
                if (entity.getHasReplied() == null) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = entity.getHasReplied() ? 1 : 0;
                }
                if (_tmp_13 == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindLong(29, _tmp_13);
                }
                // Each collection, from attachments to latestInterested at positions 30 to 34, is
                // flattened into one text column. Every write therefore replaces the whole list;
                // it is never merged with the list already stored.
                final String _tmp_14 = converters.filesToJson(entity.getAttachments());
                if (_tmp_14 == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, _tmp_14);
                }
                final String _tmp_15 = converters.embedItemsToJson(entity.getEmbeds());
                if (_tmp_15 == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, _tmp_15);
                }
                // targets goes through quickListToJson, and the read path must use the matching
                // parseQuickList.
                final String _tmp_16 = converters.quickListToJson(entity.getTargets());
                if (_tmp_16 == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, _tmp_16);
                }
                final String _tmp_17 = converters.repliesToJson(entity.getLatestReplies());
                if (_tmp_17 == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, _tmp_17);
                }
                final String _tmp_18 = converters.interestsToJson(entity.getLatestInterested());
                if (_tmp_18 == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, _tmp_18);
                }
                // inMyTimeline and repliesDisabled keep the three-state Boolean encoding at
                // positions 35 and 36.
                final Integer _tmp_19;
                if (entity.getInMyTimeline() == null) {
                    _tmp_19 = null;
                } else {
                    _tmp_19 = entity.getInMyTimeline() ? 1 : 0;
                }
                if (_tmp_19 == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindLong(35, _tmp_19);
                }
                final Integer _tmp_20;
                if (entity.getRepliesDisabled() == null) {
                    _tmp_20 = null;
                } else {
                    _tmp_20 = entity.getRepliesDisabled() ? 1 : 0;
                }
                if (_tmp_20 == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindLong(36, _tmp_20);
                }
                // The publish status is stored as the text that publishStatusToValue returns.
                // parsePublishStatus reverses it when the row is read.
                final String _tmp_21 = converters.publishStatusToValue(entity.getPublishStatus());
                if (_tmp_21 == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, _tmp_21);
                }
                // scheduledAt uses the same date converter as createdAt and lastEdit, so all three
                // date columns share one integer representation.
                final Long _tmp_22 = converters.dateToMillis(entity.getScheduledAt());
                if (_tmp_22 == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindLong(38, _tmp_22);
                }
                // permissions is the last column, at position 39, matching the last placeholder in
                // the column list.
                final String _tmp_23 = converters.stringsToJson(entity.getPermissions());
                if (_tmp_23 == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, _tmp_23);
                }
            }
        };
        // Delete helper. It binds only the id, so two Event objects with the same id delete the
        // same row.
        this.__deletionAdapterOfEvent = new EntityDeletionOrUpdateAdapter<Event>(__db) {
            @Override
            public String createQuery() {
                // Matches on id only. If the Event's id is null, the bound NULL makes the
                // comparison false for every row, so nothing is deleted.
                return "DELETE FROM `events` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Event entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }
        };
        // Update helper. With UPDATE OR ABORT, a constraint violation stops the statement with an
        // exception. Inside updateEvent's transaction that exception skips
        // setTransactionSuccessful, so the transaction is rolled back.
        this.__updateAdapterOfEvent = new EntityDeletionOrUpdateAdapter<Event>(__db) {
            @Override
            public String createQuery() {
                // Forty parameters: positions 1 to 39 carry the new column values in the same
                // order as the insert, and position 40 is the id used in WHERE. Updating an id
                // that has no row changes zero rows and raises no error.
                return "UPDATE OR ABORT `events` SET `presentCount` = ?,`date` = ?,`endDate` = ?,`endTime` = ?,`startTime` = ?,`isPresent` = ?,`calendarOnly` = ?,`place` = ?,`videoUrl` = ?,`canRegister` = ?,`latestRegistered` = ?,`msgType` = ?,`id` = ?,`inGroupId` = ?,`channelId` = ?,`channel` = ?,`score` = ?,`createdAt` = ?,`lastEdit` = ?,`title` = ?,`content` = ?,`company` = ?,`account` = ?,`isPrivate` = ?,`replyCount` = ?,`interestCount` = ?,`isInterested` = ?,`isFollowing` = ?,`hasReplied` = ?,`attachments` = ?,`embeds` = ?,`targets` = ?,`latestReplies` = ?,`latestInterested` = ?,`inMyTimeline` = ?,`repliesDisabled` = ?,`publishStatus` = ?,`scheduledAt` = ?,`permissions` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Event entity) {
                // Counts are bound as long values, with NULL for null, exactly as in the insert
                // binder.
                if (entity.getPresentCount() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getPresentCount().intValue());
                }
                if (entity.getDate() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getDate());
                }
                if (entity.getEndDate() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getEndDate());
                }
                if (entity.getEndTime() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getEndTime());
                }
                if (entity.getStartTime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getStartTime());
                }
                // The Boolean encoding is the same 1, 0 or NULL as on insert, so an updated row
                // reads back the same way as an inserted one.
                final Integer _tmp;
                if (entity.getIsPresent() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getIsPresent() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp);
                }
                final Integer _tmp_1;
                if (entity.getCalendarOnly() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getCalendarOnly() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp_1);
                }
                if (entity.getPlace() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getPlace());
                }
                if (entity.getVideoUrl() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getVideoUrl());
                }
                final Integer _tmp_2;
                if (entity.getCanRegister() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.getCanRegister() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmp_2);
                }
                // The structured fields use the same converters as on insert, so updating a row
                // cannot change the text format of its columns.
                final String _tmp_3 = converters.presencesToJson(entity.getLatestRegistered());
                if (_tmp_3 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmp_3);
                }
                final String _tmp_4 = converters.msgTypeToName(entity.getMsgType());
                if (_tmp_4 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmp_4);
                }
                // The id written at 13 is the same value matched at 40. The key column is
                // rewritten with its own value, so this statement never moves a row to a different
                // id.
                if (entity.getId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getId());
                }
                if (entity.getInGroupId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getInGroupId());
                }
                if (entity.getChannelId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getChannelId());
                }
                final String _tmp_5 = converters.channelToJson(entity.getChannel());
                if (_tmp_5 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, _tmp_5);
                }
                if (entity.getScore() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, entity.getScore().intValue());
                }
                // Date columns are converted with dateToMillis here as well, keeping them integers
                // after an update.
                final Long _tmp_6 = converters.dateToMillis(entity.getCreatedAt());
                if (_tmp_6 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, _tmp_6);
                }
                final Long _tmp_7 = converters.dateToMillis(entity.getLastEdit());
                if (_tmp_7 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, _tmp_7);
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getTitle());
                }
                if (entity.getContent() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getContent());
                }
                final String _tmp_8 = converters.companyToJson(entity.getCompany());
                if (_tmp_8 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, _tmp_8);
                }
                final String _tmp_9 = converters.accountToJson(entity.getAccount());
                if (_tmp_9 == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, _tmp_9);
                }
                final Integer _tmp_10;
                if (entity.getIsPrivate() == null) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = entity.getIsPrivate() ? 1 : 0;
                }
                if (_tmp_10 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, _tmp_10);
                }
                if (entity.getReplyCount() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, entity.getReplyCount().intValue());
                }
                if (entity.getInterestCount() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, entity.getInterestCount().intValue());
                }
                final Integer _tmp_11;
                if (entity.getIsInterested() == null) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = entity.getIsInterested() ? 1 : 0;
                }
                if (_tmp_11 == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, _tmp_11);
                }
                final Integer _tmp_12;
                if (entity.getIsFollowing() == null) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = entity.getIsFollowing() ? 1 : 0;
                }
                if (_tmp_12 == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindLong(28, _tmp_12);
                }
                final Integer _tmp_13;
                if (entity.getHasReplied() == null) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = entity.getHasReplied() ? 1 : 0;
                }
                if (_tmp_13 == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindLong(29, _tmp_13);
                }
                // Collections are serialized again in full, so an update replaces each stored list
                // as a whole.
                final String _tmp_14 = converters.filesToJson(entity.getAttachments());
                if (_tmp_14 == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, _tmp_14);
                }
                final String _tmp_15 = converters.embedItemsToJson(entity.getEmbeds());
                if (_tmp_15 == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, _tmp_15);
                }
                final String _tmp_16 = converters.quickListToJson(entity.getTargets());
                if (_tmp_16 == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, _tmp_16);
                }
                final String _tmp_17 = converters.repliesToJson(entity.getLatestReplies());
                if (_tmp_17 == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, _tmp_17);
                }
                final String _tmp_18 = converters.interestsToJson(entity.getLatestInterested());
                if (_tmp_18 == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, _tmp_18);
                }
                final Integer _tmp_19;
                if (entity.getInMyTimeline() == null) {
                    _tmp_19 = null;
                } else {
                    _tmp_19 = entity.getInMyTimeline() ? 1 : 0;
                }
                if (_tmp_19 == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindLong(35, _tmp_19);
                }
                final Integer _tmp_20;
                if (entity.getRepliesDisabled() == null) {
                    _tmp_20 = null;
                } else {
                    _tmp_20 = entity.getRepliesDisabled() ? 1 : 0;
                }
                if (_tmp_20 == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindLong(36, _tmp_20);
                }
                // The publish status goes through the same publishStatusToValue mapping as on
                // insert.
                final String _tmp_21 = converters.publishStatusToValue(entity.getPublishStatus());
                if (_tmp_21 == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, _tmp_21);
                }
                final Long _tmp_22 = converters.dateToMillis(entity.getScheduledAt());
                if (_tmp_22 == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindLong(38, _tmp_22);
                }
                final String _tmp_23 = converters.stringsToJson(entity.getPermissions());
                if (_tmp_23 == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, _tmp_23);
                }
                // Binds the WHERE key. With a null id the comparison matches nothing, so the
                // update does nothing.
                if (entity.getId() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, entity.getId());
                }
            }
        };
        // Delete-all helper. As a SharedSQLiteStatement it compiles its SQL once and hands the
        // same statement out on each acquire.
        this.__preparedStmtOfDeleteAllEvents = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row of events is removed. Because the table changes,
                // LiveData from observeEvents runs its query again and gets an empty list.
                final String _query = "DELETE FROM events";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list, so this class needs no converter classes from outside. Its converters
     * come from the field created in this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Empties the table in its own transaction and keeps the shared statement reusable whether or
     * not the delete succeeds.
     */
    @Override
    public void deleteAllEvents() {
        // Throws if the calling thread is inside a suspending transaction, where this blocking
        // call must not run.
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released in finally, so it
        // is returned even when the delete throws.
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEvents.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of deleted rows, which is ignored here. An
            // already empty table simply deletes zero rows.
            _stmt.executeUpdateDelete();
            // Success is marked as the last step in try. If the delete throws, this line is
            // skipped and endTransaction rolls the delete back.
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; otherwise it
            // rolls back.
            __db.endTransaction();
            // Released after the transaction has ended, so the statement is not handed to another
            // caller while this transaction is still open.
            __preparedStmtOfDeleteAllEvents.release(_stmt);
        }
    }

    /**
     * Runs the base class upsert logic inside one transaction, so the writes it makes through this
     * database commit together. An exception from it rolls all of them back and then propagates to
     * the caller.
     */
    @Override
    public void upsertEvents(List<? extends Event> events) {
        __db.beginTransaction();
        try {
            super.upsertEvents(events);
            // Reached only if super.upsertEvents returns normally. A partial upsert is therefore
            // never committed.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts a whole list in one transaction, using the shared insert-or-replace statement for
     * each element.
     */
    @Override
    public void insertEventList(List<? extends Event> events) {
        // Same guard as deleteAllEvents: throws if the calling thread is inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds and runs the statement once per element, in list order. If two elements
            // collide, the later one replaces the earlier one. If the third of five events fails,
            // the first two are rolled back as well.
            __insertionAdapterOfEvent.insert(events);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns LiveData that holds every row of events as Event objects. It is re-queried whenever
     * the table is invalidated.
     */
    @Override
    public LiveData<List<Event>> observeEvents() {
        // Sorted descending on date. Rows that share a date value have no defined relative order,
        // and rows with a NULL date come last, because SQLite treats NULL as the smallest value.
        final String _sql = "SELECT * FROM events ORDER BY date DESC";
        // Acquired once per observeEvents call, with zero arguments. The same query object is
        // reused on every rerun of the callable below and is released only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The LiveData is tied to the events table: after a write invalidates that table, the
        // callable runs again and the new list is delivered. The false argument means the query is
        // not run inside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"events"}, false, new Callable<List<Event>>() {
            @Override
            public List<Event> call() throws Exception {
                // The third argument, false, leaves the cursor uncopied, and null passes no
                // cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run, before the loop, and
                    // reused for every row. getColumnIndexOrThrow throws if a column is missing,
                    // so the whole query fails instead of producing partly filled Events.
                    final int _cursorIndexOfPresentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "presentCount");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
                    final int _cursorIndexOfIsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPresent");
                    final int _cursorIndexOfCalendarOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarOnly");
                    final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
                    final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
                    final int _cursorIndexOfCanRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "canRegister");
                    final int _cursorIndexOfLatestRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "latestRegistered");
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
                    // Sized to the row count so the list does not have to grow while rows are
                    // added. An empty table gives an empty list, never null.
                    final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Event _item;
                        // Each row builds a new Event through the no-argument constructor and its
                        // setters. Fields are filled in the same column order as the insert.
                        _item = new Event();
                        final Integer _tmpPresentCount;
                        // isNull is checked before getInt because getInt cannot report NULL.
                        // Without the check, an unknown count would come back as a number such as
                        // 0.
                        if (_cursor.isNull(_cursorIndexOfPresentCount)) {
                            _tmpPresentCount = null;
                        } else {
                            _tmpPresentCount = _cursor.getInt(_cursorIndexOfPresentCount);
                        }
                        _item.setPresentCount(_tmpPresentCount);
                        final String _tmpDate;
                        // Text columns are read back exactly as stored, and NULL becomes a null
                        // field.
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        _item.setDate(_tmpDate);
                        final String _tmpEndDate;
                        if (_cursor.isNull(_cursorIndexOfEndDate)) {
                            _tmpEndDate = null;
                        } else {
                            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                        }
                        _item.setEndDate(_tmpEndDate);
                        final String _tmpEndTime;
                        if (_cursor.isNull(_cursorIndexOfEndTime)) {
                            _tmpEndTime = null;
                        } else {
                            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
                        }
                        _item.setEndTime(_tmpEndTime);
                        final String _tmpStartTime;
                        if (_cursor.isNull(_cursorIndexOfStartTime)) {
                            _tmpStartTime = null;
                        } else {
                            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
                        }
                        _item.setStartTime(_tmpStartTime);
                        final Boolean _tmpIsPresent;
                        final Integer _tmp;
                        // A NULL flag becomes a null Boolean rather than false, which keeps all
                        // three states written by the binder.
                        if (_cursor.isNull(_cursorIndexOfIsPresent)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsPresent);
                        }
                        if (_tmp == null) {
                            _tmpIsPresent = null;
                        } else {
                            // Reverses the 1/0 encoding: any nonzero value counts as true, so 1
                            // and 7 both read as true, and 0 reads as false.
                            _tmpIsPresent = _tmp != 0;
                        }
                        _item.setIsPresent(_tmpIsPresent);
                        final Boolean _tmpCalendarOnly;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCalendarOnly)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfCalendarOnly);
                        }
                        if (_tmp_1 == null) {
                            _tmpCalendarOnly = null;
                        } else {
                            _tmpCalendarOnly = _tmp_1 != 0;
                        }
                        _item.setCalendarOnly(_tmpCalendarOnly);
                        final String _tmpPlace;
                        if (_cursor.isNull(_cursorIndexOfPlace)) {
                            _tmpPlace = null;
                        } else {
                            _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
                        }
                        _item.setPlace(_tmpPlace);
                        final String _tmpVideoUrl;
                        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                            _tmpVideoUrl = null;
                        } else {
                            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                        }
                        _item.setVideoUrl(_tmpVideoUrl);
                        final Boolean _tmpCanRegister;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfCanRegister)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfCanRegister);
                        }
                        if (_tmp_2 == null) {
                            _tmpCanRegister = null;
                        } else {
                            _tmpCanRegister = _tmp_2 != 0;
                        }
                        _item.setCanRegister(_tmpCanRegister);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfLatestRegistered)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfLatestRegistered);
                        }
                        // The raw text, or null for a NULL column, is handed to parsePresences.
                        // What a null input produces is decided by the converter.
                        _item.setLatestRegistered(converters.parsePresences(_tmp_3));
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfMsgType)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfMsgType);
                        }
                        // parseMsgType reverses msgTypeToName, so a text value it does not
                        // recognize is handled by the converter, not here.
                        _item.setMsgType(converters.parseMsgType(_tmp_4));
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
                        // The channel object is rebuilt from its text column on its own; channelId
                        // is read separately from column 15.
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfChannel)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfChannel);
                        }
                        _item.setChannel(converters.parseChannel(_tmp_5));
                        // score is read with the same isNull guard as the other counts, so a NULL
                        // score stays null instead of becoming 0.
                        final Integer _tmpScore;
                        if (_cursor.isNull(_cursorIndexOfScore)) {
                            _tmpScore = null;
                        } else {
                            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                        }
                        _item.setScore(_tmpScore);
                        final Long _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_6 = null;
                        } else {
                            // Read as a long to keep full precision, then turned back into the
                            // entity's date type by millisToDate, the counterpart of dateToMillis
                            // used when binding.
                            _tmp_6 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _item.setCreatedAt(converters.millisToDate(_tmp_6));
                        final Long _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfLastEdit)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getLong(_cursorIndexOfLastEdit);
                        }
                        _item.setLastEdit(converters.millisToDate(_tmp_7));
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
                        // company and account are rebuilt from their text columns by parseCompany
                        // and parseAccount. A format change in the converter affects rows written
                        // earlier.
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfCompany)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfCompany);
                        }
                        _item.setCompany(converters.parseCompany(_tmp_8));
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfAccount)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfAccount);
                        }
                        _item.setAccount(converters.parseAccount(_tmp_9));
                        // isPrivate is decoded with the same nonzero-means-true rule.
                        final Boolean _tmpIsPrivate;
                        final Integer _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getInt(_cursorIndexOfIsPrivate);
                        }
                        if (_tmp_10 == null) {
                            _tmpIsPrivate = null;
                        } else {
                            _tmpIsPrivate = _tmp_10 != 0;
                        }
                        _item.setIsPrivate(_tmpIsPrivate);
                        // replyCount and interestCount are read as plain integers, keeping NULL
                        // apart from 0.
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
                        final Boolean _tmpIsInterested;
                        final Integer _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfIsInterested)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getInt(_cursorIndexOfIsInterested);
                        }
                        if (_tmp_11 == null) {
                            _tmpIsInterested = null;
                        } else {
                            _tmpIsInterested = _tmp_11 != 0;
                        }
                        _item.setIsInterested(_tmpIsInterested);
                        final Boolean _tmpIsFollowing;
                        final Integer _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getInt(_cursorIndexOfIsFollowing);
                        }
                        if (_tmp_12 == null) {
                            _tmpIsFollowing = null;
                        } else {
                            _tmpIsFollowing = _tmp_12 != 0;
                        }
                        _item.setIsFollowing(_tmpIsFollowing);
                        final Boolean _tmpHasReplied;
                        final Integer _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfHasReplied)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getInt(_cursorIndexOfHasReplied);
                        }
                        if (_tmp_13 == null) {
                            _tmpHasReplied = null;
                        } else {
                            _tmpHasReplied = _tmp_13 != 0;
                        }
                        _item.setHasReplied(_tmpHasReplied);
                        // Each collection column is parsed back into a whole list. An element
                        // cannot be read without parsing the full text.
                        final String _tmp_14;
                        if (_cursor.isNull(_cursorIndexOfAttachments)) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = _cursor.getString(_cursorIndexOfAttachments);
                        }
                        _item.setAttachments(converters.parseFiles(_tmp_14));
                        final String _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfEmbeds)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getString(_cursorIndexOfEmbeds);
                        }
                        _item.setEmbeds(converters.parseEmbedItems(_tmp_15));
                        final String _tmp_16;
                        if (_cursor.isNull(_cursorIndexOfTargets)) {
                            _tmp_16 = null;
                        } else {
                            _tmp_16 = _cursor.getString(_cursorIndexOfTargets);
                        }
                        // targets is rebuilt by parseQuickList, the counterpart of quickListToJson
                        // used when binding.
                        _item.setTargets(converters.parseQuickList(_tmp_16));
                        final String _tmp_17;
                        if (_cursor.isNull(_cursorIndexOfLatestReplies)) {
                            _tmp_17 = null;
                        } else {
                            _tmp_17 = _cursor.getString(_cursorIndexOfLatestReplies);
                        }
                        _item.setLatestReplies(converters.parseReplies(_tmp_17));
                        final String _tmp_18;
                        if (_cursor.isNull(_cursorIndexOfLatestInterested)) {
                            _tmp_18 = null;
                        } else {
                            _tmp_18 = _cursor.getString(_cursorIndexOfLatestInterested);
                        }
                        // latestInterested is rebuilt by parseInterests from the text written by
                        // interestsToJson.
                        _item.setLatestInterested(converters.parseInterests(_tmp_18));
                        final Boolean _tmpInMyTimeline;
                        final Integer _tmp_19;
                        if (_cursor.isNull(_cursorIndexOfInMyTimeline)) {
                            _tmp_19 = null;
                        } else {
                            _tmp_19 = _cursor.getInt(_cursorIndexOfInMyTimeline);
                        }
                        if (_tmp_19 == null) {
                            _tmpInMyTimeline = null;
                        } else {
                            _tmpInMyTimeline = _tmp_19 != 0;
                        }
                        _item.setInMyTimeline(_tmpInMyTimeline);
                        // repliesDisabled, like inMyTimeline above, keeps the null, true or false
                        // state it was written with.
                        final Boolean _tmpRepliesDisabled;
                        final Integer _tmp_20;
                        if (_cursor.isNull(_cursorIndexOfRepliesDisabled)) {
                            _tmp_20 = null;
                        } else {
                            _tmp_20 = _cursor.getInt(_cursorIndexOfRepliesDisabled);
                        }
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
                        // parsePublishStatus reverses publishStatusToValue from the binders.
                        _item.setPublishStatus(converters.parsePublishStatus(_tmp_21));
                        final Long _tmp_22;
                        if (_cursor.isNull(_cursorIndexOfScheduledAt)) {
                            _tmp_22 = null;
                        } else {
                            _tmp_22 = _cursor.getLong(_cursorIndexOfScheduledAt);
                        }
                        // scheduledAt goes through the same millisToDate conversion as createdAt
                        // and lastEdit.
                        _item.setScheduledAt(converters.millisToDate(_tmp_22));
                        final String _tmp_23;
                        if (_cursor.isNull(_cursorIndexOfPermissions)) {
                            _tmp_23 = null;
                        } else {
                            _tmp_23 = _cursor.getString(_cursorIndexOfPermissions);
                        }
                        // permissions, the last column, is rebuilt by parseStrings from the text
                        // written by stringsToJson.
                        _item.setPermissions(converters.parseStrings(_tmp_23));
                        // Rows are appended in cursor order, so the list keeps the date-descending
                        // order of the query.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally, so a converter that throws partway through a row does not
                    // leave the cursor open.
                    _cursor.close();
                }
            }

            // Returns the shared query object to Room's pool once this callable is garbage
            // collected. Until then, every rerun reuses the same query.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Varargs form of insertEventList. All given events go through the same statement in one
     * transaction, and a call with no arguments inserts nothing.
     */
    @Override
    public void insertEvents(Event... events) {
        // Throws if the calling thread is inside a suspending transaction, as the other blocking
        // writes do.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A failure on any element skips setTransactionSuccessful, so none of the events
            // passed in this call are kept.
            __insertionAdapterOfEvent.insert(events);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Overwrites every column of the stored row whose id matches the given Event, in one
     * transaction.
     */
    @Override
    public void updateEvent(Event event) {
        // Same guard as the other writes: no call from inside a suspending transaction on this
        // thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows changed, which is ignored. An Event whose id
            // matches no row is silently skipped, and no row is created, unlike the insert path.
            __updateAdapterOfEvent.handle(event);
            // Reached only when the update did not abort, so a constraint failure leaves the
            // stored row unchanged.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
