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

public final class EventDaoImpl extends EventDaoBase {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;

    private final ModelJsonConverter converters = new ModelJsonConverter();

    private final EntityDeletionOrUpdateAdapter<Event> __deletionAdapterOfEvent;

    private final EntityDeletionOrUpdateAdapter<Event> __updateAdapterOfEvent;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllEvents;

    public EventDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
            @Override
            public String d() {
                return "INSERT OR REPLACE INTO `events` (`presentCount`,`date`,`endDate`,`endTime`,`startTime`,`isPresent`,`calendarOnly`,`place`,`videoUrl`,`canRegister`,`latestRegistered`,`msgType`,`id`,`inGroupId`,`channelId`,`channel`,`score`,`createdAt`,`lastEdit`,`title`,`content`,`company`,`account`,`isPrivate`,`replyCount`,`interestCount`,`isInterested`,`isFollowing`,`hasReplied`,`attachments`,`embeds`,`targets`,`latestReplies`,`latestInterested`,`inMyTimeline`,`repliesDisabled`,`publishStatus`,`scheduledAt`,`permissions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void g(SupportSQLiteStatement statement, Event entity) {
                if (entity.getPresentCount() == null) {
                    statement.j0(1);
                } else {
                    statement.N(1, entity.getPresentCount().intValue());
                }
                if (entity.getDate() == null) {
                    statement.j0(2);
                } else {
                    statement.q(2, entity.getDate());
                }
                if (entity.getEndDate() == null) {
                    statement.j0(3);
                } else {
                    statement.q(3, entity.getEndDate());
                }
                if (entity.getEndTime() == null) {
                    statement.j0(4);
                } else {
                    statement.q(4, entity.getEndTime());
                }
                if (entity.getStartTime() == null) {
                    statement.j0(5);
                } else {
                    statement.q(5, entity.getStartTime());
                }
                final Integer _tmp;
                if (entity.getIsPresent() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getIsPresent() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.j0(6);
                } else {
                    statement.N(6, _tmp);
                }
                final Integer _tmp_1;
                if (entity.getCalendarOnly() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getCalendarOnly() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.j0(7);
                } else {
                    statement.N(7, _tmp_1);
                }
                if (entity.getPlace() == null) {
                    statement.j0(8);
                } else {
                    statement.q(8, entity.getPlace());
                }
                if (entity.getVideoUrl() == null) {
                    statement.j0(9);
                } else {
                    statement.q(9, entity.getVideoUrl());
                }
                final Integer _tmp_2;
                if (entity.getCanRegister() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.getCanRegister() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.j0(10);
                } else {
                    statement.N(10, _tmp_2);
                }
                final String _tmp_3 = converters.presencesToJson(entity.getLatestRegistered());
                if (_tmp_3 == null) {
                    statement.j0(11);
                } else {
                    statement.q(11, _tmp_3);
                }
                final String _tmp_4 = converters.msgTypeToName(entity.getMsgType());
                if (_tmp_4 == null) {
                    statement.j0(12);
                } else {
                    statement.q(12, _tmp_4);
                }
                if (entity.getId() == null) {
                    statement.j0(13);
                } else {
                    statement.q(13, entity.getId());
                }
                if (entity.getInGroupId() == null) {
                    statement.j0(14);
                } else {
                    statement.q(14, entity.getInGroupId());
                }
                if (entity.getChannelId() == null) {
                    statement.j0(15);
                } else {
                    statement.q(15, entity.getChannelId());
                }
                final String _tmp_5 = converters.channelToJson(entity.getChannel());
                if (_tmp_5 == null) {
                    statement.j0(16);
                } else {
                    statement.q(16, _tmp_5);
                }
                if (entity.getScore() == null) {
                    statement.j0(17);
                } else {
                    statement.N(17, entity.getScore().intValue());
                }
                final Long _tmp_6 = converters.dateToMillis(entity.getCreatedAt());
                if (_tmp_6 == null) {
                    statement.j0(18);
                } else {
                    statement.N(18, _tmp_6);
                }
                final Long _tmp_7 = converters.dateToMillis(entity.getLastEdit());
                if (_tmp_7 == null) {
                    statement.j0(19);
                } else {
                    statement.N(19, _tmp_7);
                }
                if (entity.getTitle() == null) {
                    statement.j0(20);
                } else {
                    statement.q(20, entity.getTitle());
                }
                if (entity.getContent() == null) {
                    statement.j0(21);
                } else {
                    statement.q(21, entity.getContent());
                }
                final String _tmp_8 = converters.companyToJson(entity.getCompany());
                if (_tmp_8 == null) {
                    statement.j0(22);
                } else {
                    statement.q(22, _tmp_8);
                }
                final String _tmp_9 = converters.accountToJson(entity.getAccount());
                if (_tmp_9 == null) {
                    statement.j0(23);
                } else {
                    statement.q(23, _tmp_9);
                }
                final Integer _tmp_10;
                if (entity.getIsPrivate() == null) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = entity.getIsPrivate() ? 1 : 0;
                }
                if (_tmp_10 == null) {
                    statement.j0(24);
                } else {
                    statement.N(24, _tmp_10);
                }
                if (entity.getReplyCount() == null) {
                    statement.j0(25);
                } else {
                    statement.N(25, entity.getReplyCount().intValue());
                }
                if (entity.getInterestCount() == null) {
                    statement.j0(26);
                } else {
                    statement.N(26, entity.getInterestCount().intValue());
                }
                final Integer _tmp_11;
                if (entity.getIsInterested() == null) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = entity.getIsInterested() ? 1 : 0;
                }
                if (_tmp_11 == null) {
                    statement.j0(27);
                } else {
                    statement.N(27, _tmp_11);
                }
                final Integer _tmp_12;
                if (entity.getIsFollowing() == null) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = entity.getIsFollowing() ? 1 : 0;
                }
                if (_tmp_12 == null) {
                    statement.j0(28);
                } else {
                    statement.N(28, _tmp_12);
                }
                final Integer _tmp_13;
                if (entity.getHasReplied() == null) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = entity.getHasReplied() ? 1 : 0;
                }
                if (_tmp_13 == null) {
                    statement.j0(29);
                } else {
                    statement.N(29, _tmp_13);
                }
                final String _tmp_14 = converters.filesToJson(entity.getAttachments());
                if (_tmp_14 == null) {
                    statement.j0(30);
                } else {
                    statement.q(30, _tmp_14);
                }
                final String _tmp_15 = converters.embedItemsToJson(entity.getEmbeds());
                if (_tmp_15 == null) {
                    statement.j0(31);
                } else {
                    statement.q(31, _tmp_15);
                }
                final String _tmp_16 = converters.quickListToJson(entity.getTargets());
                if (_tmp_16 == null) {
                    statement.j0(32);
                } else {
                    statement.q(32, _tmp_16);
                }
                final String _tmp_17 = converters.repliesToJson(entity.getLatestReplies());
                if (_tmp_17 == null) {
                    statement.j0(33);
                } else {
                    statement.q(33, _tmp_17);
                }
                final String _tmp_18 = converters.interestsToJson(entity.getLatestInterested());
                if (_tmp_18 == null) {
                    statement.j0(34);
                } else {
                    statement.q(34, _tmp_18);
                }
                final Integer _tmp_19;
                if (entity.getInMyTimeline() == null) {
                    _tmp_19 = null;
                } else {
                    _tmp_19 = entity.getInMyTimeline() ? 1 : 0;
                }
                if (_tmp_19 == null) {
                    statement.j0(35);
                } else {
                    statement.N(35, _tmp_19);
                }
                final Integer _tmp_20;
                if (entity.getRepliesDisabled() == null) {
                    _tmp_20 = null;
                } else {
                    _tmp_20 = entity.getRepliesDisabled() ? 1 : 0;
                }
                if (_tmp_20 == null) {
                    statement.j0(36);
                } else {
                    statement.N(36, _tmp_20);
                }
                final String _tmp_21 = converters.publishStatusToValue(entity.getPublishStatus());
                if (_tmp_21 == null) {
                    statement.j0(37);
                } else {
                    statement.q(37, _tmp_21);
                }
                final Long _tmp_22 = converters.dateToMillis(entity.getScheduledAt());
                if (_tmp_22 == null) {
                    statement.j0(38);
                } else {
                    statement.N(38, _tmp_22);
                }
                final String _tmp_23 = converters.stringsToJson(entity.getPermissions());
                if (_tmp_23 == null) {
                    statement.j0(39);
                } else {
                    statement.q(39, _tmp_23);
                }
            }
        };
        this.__deletionAdapterOfEvent = new EntityDeletionOrUpdateAdapter<Event>(__db) {
            @Override
            public String d() {
                return "DELETE FROM `events` WHERE `id` = ?";
            }

            @Override
            public void g(SupportSQLiteStatement statement, Event entity) {
                if (entity.getId() == null) {
                    statement.j0(1);
                } else {
                    statement.q(1, entity.getId());
                }
            }
        };
        this.__updateAdapterOfEvent = new EntityDeletionOrUpdateAdapter<Event>(__db) {
            @Override
            public String d() {
                return "UPDATE OR ABORT `events` SET `presentCount` = ?,`date` = ?,`endDate` = ?,`endTime` = ?,`startTime` = ?,`isPresent` = ?,`calendarOnly` = ?,`place` = ?,`videoUrl` = ?,`canRegister` = ?,`latestRegistered` = ?,`msgType` = ?,`id` = ?,`inGroupId` = ?,`channelId` = ?,`channel` = ?,`score` = ?,`createdAt` = ?,`lastEdit` = ?,`title` = ?,`content` = ?,`company` = ?,`account` = ?,`isPrivate` = ?,`replyCount` = ?,`interestCount` = ?,`isInterested` = ?,`isFollowing` = ?,`hasReplied` = ?,`attachments` = ?,`embeds` = ?,`targets` = ?,`latestReplies` = ?,`latestInterested` = ?,`inMyTimeline` = ?,`repliesDisabled` = ?,`publishStatus` = ?,`scheduledAt` = ?,`permissions` = ? WHERE `id` = ?";
            }

            @Override
            public void g(SupportSQLiteStatement statement, Event entity) {
                if (entity.getPresentCount() == null) {
                    statement.j0(1);
                } else {
                    statement.N(1, entity.getPresentCount().intValue());
                }
                if (entity.getDate() == null) {
                    statement.j0(2);
                } else {
                    statement.q(2, entity.getDate());
                }
                if (entity.getEndDate() == null) {
                    statement.j0(3);
                } else {
                    statement.q(3, entity.getEndDate());
                }
                if (entity.getEndTime() == null) {
                    statement.j0(4);
                } else {
                    statement.q(4, entity.getEndTime());
                }
                if (entity.getStartTime() == null) {
                    statement.j0(5);
                } else {
                    statement.q(5, entity.getStartTime());
                }
                final Integer _tmp;
                if (entity.getIsPresent() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getIsPresent() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.j0(6);
                } else {
                    statement.N(6, _tmp);
                }
                final Integer _tmp_1;
                if (entity.getCalendarOnly() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getCalendarOnly() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.j0(7);
                } else {
                    statement.N(7, _tmp_1);
                }
                if (entity.getPlace() == null) {
                    statement.j0(8);
                } else {
                    statement.q(8, entity.getPlace());
                }
                if (entity.getVideoUrl() == null) {
                    statement.j0(9);
                } else {
                    statement.q(9, entity.getVideoUrl());
                }
                final Integer _tmp_2;
                if (entity.getCanRegister() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.getCanRegister() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.j0(10);
                } else {
                    statement.N(10, _tmp_2);
                }
                final String _tmp_3 = converters.presencesToJson(entity.getLatestRegistered());
                if (_tmp_3 == null) {
                    statement.j0(11);
                } else {
                    statement.q(11, _tmp_3);
                }
                final String _tmp_4 = converters.msgTypeToName(entity.getMsgType());
                if (_tmp_4 == null) {
                    statement.j0(12);
                } else {
                    statement.q(12, _tmp_4);
                }
                if (entity.getId() == null) {
                    statement.j0(13);
                } else {
                    statement.q(13, entity.getId());
                }
                if (entity.getInGroupId() == null) {
                    statement.j0(14);
                } else {
                    statement.q(14, entity.getInGroupId());
                }
                if (entity.getChannelId() == null) {
                    statement.j0(15);
                } else {
                    statement.q(15, entity.getChannelId());
                }
                final String _tmp_5 = converters.channelToJson(entity.getChannel());
                if (_tmp_5 == null) {
                    statement.j0(16);
                } else {
                    statement.q(16, _tmp_5);
                }
                if (entity.getScore() == null) {
                    statement.j0(17);
                } else {
                    statement.N(17, entity.getScore().intValue());
                }
                final Long _tmp_6 = converters.dateToMillis(entity.getCreatedAt());
                if (_tmp_6 == null) {
                    statement.j0(18);
                } else {
                    statement.N(18, _tmp_6);
                }
                final Long _tmp_7 = converters.dateToMillis(entity.getLastEdit());
                if (_tmp_7 == null) {
                    statement.j0(19);
                } else {
                    statement.N(19, _tmp_7);
                }
                if (entity.getTitle() == null) {
                    statement.j0(20);
                } else {
                    statement.q(20, entity.getTitle());
                }
                if (entity.getContent() == null) {
                    statement.j0(21);
                } else {
                    statement.q(21, entity.getContent());
                }
                final String _tmp_8 = converters.companyToJson(entity.getCompany());
                if (_tmp_8 == null) {
                    statement.j0(22);
                } else {
                    statement.q(22, _tmp_8);
                }
                final String _tmp_9 = converters.accountToJson(entity.getAccount());
                if (_tmp_9 == null) {
                    statement.j0(23);
                } else {
                    statement.q(23, _tmp_9);
                }
                final Integer _tmp_10;
                if (entity.getIsPrivate() == null) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = entity.getIsPrivate() ? 1 : 0;
                }
                if (_tmp_10 == null) {
                    statement.j0(24);
                } else {
                    statement.N(24, _tmp_10);
                }
                if (entity.getReplyCount() == null) {
                    statement.j0(25);
                } else {
                    statement.N(25, entity.getReplyCount().intValue());
                }
                if (entity.getInterestCount() == null) {
                    statement.j0(26);
                } else {
                    statement.N(26, entity.getInterestCount().intValue());
                }
                final Integer _tmp_11;
                if (entity.getIsInterested() == null) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = entity.getIsInterested() ? 1 : 0;
                }
                if (_tmp_11 == null) {
                    statement.j0(27);
                } else {
                    statement.N(27, _tmp_11);
                }
                final Integer _tmp_12;
                if (entity.getIsFollowing() == null) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = entity.getIsFollowing() ? 1 : 0;
                }
                if (_tmp_12 == null) {
                    statement.j0(28);
                } else {
                    statement.N(28, _tmp_12);
                }
                final Integer _tmp_13;
                if (entity.getHasReplied() == null) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = entity.getHasReplied() ? 1 : 0;
                }
                if (_tmp_13 == null) {
                    statement.j0(29);
                } else {
                    statement.N(29, _tmp_13);
                }
                final String _tmp_14 = converters.filesToJson(entity.getAttachments());
                if (_tmp_14 == null) {
                    statement.j0(30);
                } else {
                    statement.q(30, _tmp_14);
                }
                final String _tmp_15 = converters.embedItemsToJson(entity.getEmbeds());
                if (_tmp_15 == null) {
                    statement.j0(31);
                } else {
                    statement.q(31, _tmp_15);
                }
                final String _tmp_16 = converters.quickListToJson(entity.getTargets());
                if (_tmp_16 == null) {
                    statement.j0(32);
                } else {
                    statement.q(32, _tmp_16);
                }
                final String _tmp_17 = converters.repliesToJson(entity.getLatestReplies());
                if (_tmp_17 == null) {
                    statement.j0(33);
                } else {
                    statement.q(33, _tmp_17);
                }
                final String _tmp_18 = converters.interestsToJson(entity.getLatestInterested());
                if (_tmp_18 == null) {
                    statement.j0(34);
                } else {
                    statement.q(34, _tmp_18);
                }
                final Integer _tmp_19;
                if (entity.getInMyTimeline() == null) {
                    _tmp_19 = null;
                } else {
                    _tmp_19 = entity.getInMyTimeline() ? 1 : 0;
                }
                if (_tmp_19 == null) {
                    statement.j0(35);
                } else {
                    statement.N(35, _tmp_19);
                }
                final Integer _tmp_20;
                if (entity.getRepliesDisabled() == null) {
                    _tmp_20 = null;
                } else {
                    _tmp_20 = entity.getRepliesDisabled() ? 1 : 0;
                }
                if (_tmp_20 == null) {
                    statement.j0(36);
                } else {
                    statement.N(36, _tmp_20);
                }
                final String _tmp_21 = converters.publishStatusToValue(entity.getPublishStatus());
                if (_tmp_21 == null) {
                    statement.j0(37);
                } else {
                    statement.q(37, _tmp_21);
                }
                final Long _tmp_22 = converters.dateToMillis(entity.getScheduledAt());
                if (_tmp_22 == null) {
                    statement.j0(38);
                } else {
                    statement.N(38, _tmp_22);
                }
                final String _tmp_23 = converters.stringsToJson(entity.getPermissions());
                if (_tmp_23 == null) {
                    statement.j0(39);
                } else {
                    statement.q(39, _tmp_23);
                }
                if (entity.getId() == null) {
                    statement.j0(40);
                } else {
                    statement.q(40, entity.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteAllEvents = new SharedSQLiteStatement(__db) {
            @Override
            public String d() {
                final String _query = "DELETE FROM events";
                return _query;
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteAllEvents() {
        __db.d();
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEvents.a();
        __db.e();
        try {
            _stmt.u();
            __db.E();
        } finally {
            __db.i();
            __preparedStmtOfDeleteAllEvents.f(_stmt);
        }
    }

    @Override
    public void upsertEvents(List<? extends Event> events) {
        __db.e();
        try {
            super.upsertEvents(events);
            __db.E();
        } finally {
            __db.i();
        }
    }

    @Override
    public void insertEventList(List<? extends Event> events) {
        __db.d();
        __db.e();
        try {
            __insertionAdapterOfEvent.h(events);
            __db.E();
        } finally {
            __db.i();
        }
    }

    @Override
    public LiveData<List<Event>> observeEvents() {
        final String _sql = "SELECT * FROM events ORDER BY date DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.n(_sql, 0);
        return __db.m().e(new String[]{"events"}, false, new Callable<List<Event>>() {
            @Override
            public List<Event> call() throws Exception {
                final Cursor _cursor = DBUtil.c(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPresentCount = CursorUtil.e(_cursor, "presentCount");
                    final int _cursorIndexOfDate = CursorUtil.e(_cursor, "date");
                    final int _cursorIndexOfEndDate = CursorUtil.e(_cursor, "endDate");
                    final int _cursorIndexOfEndTime = CursorUtil.e(_cursor, "endTime");
                    final int _cursorIndexOfStartTime = CursorUtil.e(_cursor, "startTime");
                    final int _cursorIndexOfIsPresent = CursorUtil.e(_cursor, "isPresent");
                    final int _cursorIndexOfCalendarOnly = CursorUtil.e(_cursor, "calendarOnly");
                    final int _cursorIndexOfPlace = CursorUtil.e(_cursor, "place");
                    final int _cursorIndexOfVideoUrl = CursorUtil.e(_cursor, "videoUrl");
                    final int _cursorIndexOfCanRegister = CursorUtil.e(_cursor, "canRegister");
                    final int _cursorIndexOfLatestRegistered = CursorUtil.e(_cursor, "latestRegistered");
                    final int _cursorIndexOfMsgType = CursorUtil.e(_cursor, "msgType");
                    final int _cursorIndexOfId = CursorUtil.e(_cursor, "id");
                    final int _cursorIndexOfInGroupId = CursorUtil.e(_cursor, "inGroupId");
                    final int _cursorIndexOfChannelId = CursorUtil.e(_cursor, "channelId");
                    final int _cursorIndexOfChannel = CursorUtil.e(_cursor, "channel");
                    final int _cursorIndexOfScore = CursorUtil.e(_cursor, "score");
                    final int _cursorIndexOfCreatedAt = CursorUtil.e(_cursor, "createdAt");
                    final int _cursorIndexOfLastEdit = CursorUtil.e(_cursor, "lastEdit");
                    final int _cursorIndexOfTitle = CursorUtil.e(_cursor, "title");
                    final int _cursorIndexOfContent = CursorUtil.e(_cursor, "content");
                    final int _cursorIndexOfCompany = CursorUtil.e(_cursor, "company");
                    final int _cursorIndexOfAccount = CursorUtil.e(_cursor, "account");
                    final int _cursorIndexOfIsPrivate = CursorUtil.e(_cursor, "isPrivate");
                    final int _cursorIndexOfReplyCount = CursorUtil.e(_cursor, "replyCount");
                    final int _cursorIndexOfInterestCount = CursorUtil.e(_cursor, "interestCount");
                    final int _cursorIndexOfIsInterested = CursorUtil.e(_cursor, "isInterested");
                    final int _cursorIndexOfIsFollowing = CursorUtil.e(_cursor, "isFollowing");
                    final int _cursorIndexOfHasReplied = CursorUtil.e(_cursor, "hasReplied");
                    final int _cursorIndexOfAttachments = CursorUtil.e(_cursor, "attachments");
                    final int _cursorIndexOfEmbeds = CursorUtil.e(_cursor, "embeds");
                    final int _cursorIndexOfTargets = CursorUtil.e(_cursor, "targets");
                    final int _cursorIndexOfLatestReplies = CursorUtil.e(_cursor, "latestReplies");
                    final int _cursorIndexOfLatestInterested = CursorUtil.e(_cursor, "latestInterested");
                    final int _cursorIndexOfInMyTimeline = CursorUtil.e(_cursor, "inMyTimeline");
                    final int _cursorIndexOfRepliesDisabled = CursorUtil.e(_cursor, "repliesDisabled");
                    final int _cursorIndexOfPublishStatus = CursorUtil.e(_cursor, "publishStatus");
                    final int _cursorIndexOfScheduledAt = CursorUtil.e(_cursor, "scheduledAt");
                    final int _cursorIndexOfPermissions = CursorUtil.e(_cursor, "permissions");
                    final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Event _item;
                        _item = new Event();
                        final Integer _tmpPresentCount;
                        if (_cursor.isNull(_cursorIndexOfPresentCount)) {
                            _tmpPresentCount = null;
                        } else {
                            _tmpPresentCount = _cursor.getInt(_cursorIndexOfPresentCount);
                        }
                        _item.setPresentCount(_tmpPresentCount);
                        final String _tmpDate;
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
                        if (_cursor.isNull(_cursorIndexOfIsPresent)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsPresent);
                        }
                        if (_tmp == null) {
                            _tmpIsPresent = null;
                        } else {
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
                        _item.setLatestRegistered(converters.parsePresences(_tmp_3));
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfMsgType)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfMsgType);
                        }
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
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfChannel)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfChannel);
                        }
                        _item.setChannel(converters.parseChannel(_tmp_5));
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
                        _item.setPublishStatus(converters.parsePublishStatus(_tmp_21));
                        final Long _tmp_22;
                        if (_cursor.isNull(_cursorIndexOfScheduledAt)) {
                            _tmp_22 = null;
                        } else {
                            _tmp_22 = _cursor.getLong(_cursorIndexOfScheduledAt);
                        }
                        _item.setScheduledAt(converters.millisToDate(_tmp_22));
                        final String _tmp_23;
                        if (_cursor.isNull(_cursorIndexOfPermissions)) {
                            _tmp_23 = null;
                        } else {
                            _tmp_23 = _cursor.getString(_cursorIndexOfPermissions);
                        }
                        _item.setPermissions(converters.parseStrings(_tmp_23));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.G();
            }
        });
    }

    @Override
    public void insertEvents(Event... events) {
        __db.d();
        __db.e();
        try {
            __insertionAdapterOfEvent.j(events);
            __db.E();
        } finally {
            __db.i();
        }
    }

    @Override
    public void updateEvent(Event event) {
        __db.d();
        __db.e();
        try {
            __updateAdapterOfEvent.h(event);
            __db.E();
        } finally {
            __db.i();
        }
    }
}
