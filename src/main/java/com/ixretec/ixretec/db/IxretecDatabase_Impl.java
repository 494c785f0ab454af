/*
 * Serves as the concrete Room database behind IxretecDatabase: it builds the SQLite open helper,
 * declares the 33 entity tables, checks the on-disk schema and hands out one DAO instance per
 * accessor. createOpenHelper wraps an anonymous RoomOpenHelper.Delegate whose callbacks create the
 * tables on a new file, drop them on a destructive migration, switch on foreign keys on every
 * open, and compare each live table with the expected column layout before the database is used.
 * createInvalidationTracker gives RoomDatabase the same table names so observers of those tables
 * are notified after writes, and clearAllTables empties them all in one transaction. Each DAO
 * accessor creates its instance on first call under a lock on this database and caches it in a
 * volatile field. getRequiredTypeConverters pairs each DAO type with a converter list that
 * RoomDatabase checks during initialisation.
 */
package com.ixretec.ixretec.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.AccountDao;
import app.dao.AccountDaoImpl;
import app.dao.AlarmRecipientDao;
import app.dao.AlarmRecipientDaoImpl;
import app.dao.BaseSignupRequestDao;
import app.dao.BaseSurveyDao;
import app.dao.BookingDao;
import app.dao.BookingDaoImpl;
import app.dao.ChannelDao;
import app.dao.ChannelRoomDao;
import app.dao.ChatDao;
import app.dao.ChatDaoImpl;
import app.dao.CompleteMessageDao;
import app.dao.DiscountDao;
import app.dao.DiscountDaoImpl;
import app.dao.EnvironmentDao;
import app.dao.EnvironmentDaoImpl;
import app.dao.EventDaoBase;
import app.dao.EventDaoImpl;
import app.dao.FootfallReportDao;
import app.dao.FootfallReportDaoImpl;
import app.dao.IssueCache;
import app.dao.IssueDao;
import app.dao.IssueDaoImpl;
import app.dao.IssueDaoImpl2;
import app.dao.MemberAccountCache;
import app.dao.MemberAccountDaoImpl;
import app.dao.MemberCompanyDao;
import app.dao.MemberCompanyDaoImpl;
import app.dao.MessageDaoImpl;
import app.dao.NotificationDao;
import app.dao.NotificationDaoImpl;
import app.dao.PushNotificationDao;
import app.dao.PushNotificationDaoImpl;
import app.dao.QuickListDao;
import app.dao.RemoteKeysDao;
import dao.RemoteKeysDaoImpl;
import db.QuickListDaoImpl;
import app.dao.ReplyDao;
import app.dao.ReplyDaoImpl;
import app.dao.RequestDao;
import app.dao.RequestFormDao;
import app.dao.ResourceDaoBase;
import app.dao.ResourceDaoImpl;
import app.dao.SearchDaoImpl;
import app.dao.SearchResultDao;
import app.dao.ServiceCache;
import app.dao.ServiceDaoImpl;
import app.dao.SignupRequestDao;
import app.dao.SurveyDao;
import app.dao.TurnoverDao;
import app.dao.TurnoverReportDaoImpl;

/**
 * RoomDatabase calls createOpenHelper and createInvalidationTracker while it initialises, so both
 * must succeed before any accessor below is used. The class is final, and every DAO it returns
 * receives this instance in its constructor, so all DAOs share one open helper, one transaction
 * state and one invalidation tracker.
 */
public final class IxretecDatabase_Impl extends IxretecDatabase {
  /**
   * Each of the 26 volatile fields caches the DAO that one accessor returns; it stays null until
   * that accessor is first called. The volatile modifier lets the unsynchronized null check in the
   * accessor see a reference that another thread wrote inside the synchronized block, so a thread
   * either builds the instance under the lock or reads the finished one.
   */
  private volatile CompleteMessageDao _completeMessageDao;

  /**
   * Holds an IssueDaoImpl2 created by issueDao(), which is a different class from the IssueDaoImpl
   * held in _issueCache, so the two issue accessors return two separate objects.
   */
  private volatile IssueDao _issueDao;

  private volatile EnvironmentDao _environmentDao;

  private volatile AccountDao _accountDao;

  private volatile MemberCompanyDao _memberCompanyDao;

  /**
   * Declared with the ResourceDaoBase type, but resourceDao() fills it with a ResourceDaoImpl;
   * callers only see the base type.
   */
  private volatile ResourceDaoBase _resourceDaoBase;

  /**
   * Declared as EventDaoBase and filled with an EventDaoImpl by eventDao().
   */
  private volatile EventDaoBase _eventDaoBase;

  private volatile NotificationDao _notificationDao;

  private volatile ReplyDao _replyDao;

  private volatile ChatDao _chatDao;

  private volatile AlarmRecipientDao _alarmRecipientDao;

  private volatile PushNotificationDao _pushNotificationDao;

  /**
   * Filled by surveyDao() with a SurveyDao instance; SurveyDao also supplies this DAO type's
   * converter list in getRequiredTypeConverters.
   */
  private volatile BaseSurveyDao _baseSurveyDao;

  /**
   * Typed as MemberAccountCache but holds a MemberAccountDaoImpl built by memberAccountCache().
   */
  private volatile MemberAccountCache _memberAccountCache;

  private volatile QuickListDao _quickListDao;

  private volatile SearchResultDao _searchResultDao;

  /**
   * Typed as ServiceCache but holds the ServiceDaoImpl that serviceCache() creates.
   */
  private volatile ServiceCache _serviceCache;

  /**
   * Holds the SignupRequestDao instance that signupRequestDao() creates behind the
   * BaseSignupRequestDao type.
   */
  private volatile BaseSignupRequestDao _baseSignupRequestDao;

  /**
   * Holds an IssueDaoImpl, distinct from the IssueDaoImpl2 in _issueDao, so one issue accessor
   * cannot stand in for the other.
   */
  private volatile IssueCache _issueCache;

  /**
   * Filled by channelDao() with a ChannelRoomDao.
   */
  private volatile ChannelDao _channelDao;

  private volatile TurnoverDao _turnoverDao;

  private volatile FootfallReportDao _footfallReportDao;

  /**
   * Typed as RemoteKeysDao but created from dao.RemoteKeysDaoImpl, which comes from a different
   * package than the other implementations imported here.
   */
  private volatile RemoteKeysDao _remoteKeysDao;

  private volatile DiscountDao _discountDao;

  private volatile BookingDao _bookingDao;

  /**
   * Holds the RequestDao instance that requestFormDao() creates for the RequestFormDao type.
   */
  private volatile RequestFormDao _requestFormDao;

  /**
   * Builds the helper that opens the database file: the Delegate defines schema creation,
   * destruction, opening and validation, and RoomOpenHelper wraps it with version and identity
   * checks. The file is not opened here; the callbacks run when the helper first hands out a
   * database connection.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 147 passed to the Delegate is the schema version RoomOpenHelper compares with the file's
    // stored version to decide between creating, upgrading or opening as is. The first of the two
    // hash strings passed after this delegate is the same value createAllTables writes into
    // room_master_table, and RoomOpenHelper checks the stored value against it on open and refuses
    // to continue when they differ.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(147) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Only id is NOT NULL; the other 54 columns accept NULL, so a row can leave any field
        // unset. List and object values such as attachments, targets, poll and questions are held
        // in TEXT columns, and booleans like isPrivate in INTEGER columns, so whatever is written
        // must already be in those storage forms.
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`msgType` TEXT, `id` TEXT NOT NULL, `inGroupId` TEXT, `channelId` TEXT, `channel` TEXT, `inMyTimeline` INTEGER, `score` INTEGER, `createdAt` INTEGER, `lastEdit` INTEGER, `title` TEXT, `content` TEXT, `company` TEXT, `account` TEXT, `isPrivate` INTEGER, `replyCount` INTEGER, `interestCount` INTEGER, `isInterested` INTEGER, `isFollowing` INTEGER, `hasReplied` INTEGER, `attachments` TEXT, `embeds` TEXT, `targets` TEXT, `presentCount` INTEGER, `date` TEXT, `endDate` TEXT, `startDate` TEXT, `endTime` TEXT, `startTime` TEXT, `isPresent` INTEGER, `calendarOnly` INTEGER, `place` TEXT, `canRegister` INTEGER, `tags` TEXT, `poll` TEXT, `type` TEXT, `locationString` TEXT, `location` TEXT, `issueTime` INTEGER, `status` TEXT, `latestReplies` TEXT, `latestInterested` TEXT, `latestRegistered` TEXT, `repliesDisabled` INTEGER, `videoUrl` TEXT, `publishStatus` TEXT, `scheduledAt` INTEGER, `permissions` TEXT, `closeDate` INTEGER, `userType` TEXT, `resultsPublic` INTEGER, `questionCount` INTEGER, `questions` TEXT, `hasCompleted` INTEGER, `submissionCount` INTEGER, `latestSubmissions` TEXT, PRIMARY KEY(`id`))");
        // Separate from messages even though most column names overlap, so a row stored here never
        // appears in a messages query and vice versa. Its 33 columns are all nullable except the
        // primary key id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `issues` (`type` TEXT, `locationString` TEXT, `location` TEXT, `issueTime` INTEGER, `status` TEXT, `msgType` TEXT, `id` TEXT NOT NULL, `inGroupId` TEXT, `channelId` TEXT, `channel` TEXT, `score` INTEGER, `createdAt` INTEGER, `lastEdit` INTEGER, `title` TEXT, `content` TEXT, `company` TEXT, `account` TEXT, `isPrivate` INTEGER, `replyCount` INTEGER, `interestCount` INTEGER, `isInterested` INTEGER, `isFollowing` INTEGER, `hasReplied` INTEGER, `attachments` TEXT, `embeds` TEXT, `targets` TEXT, `latestReplies` TEXT, `latestInterested` TEXT, `inMyTimeline` INTEGER, `repliesDisabled` INTEGER, `publishStatus` TEXT, `scheduledAt` INTEGER, `permissions` TEXT, PRIMARY KEY(`id`))");
        // Nine columns besides id are NOT NULL (name, firstName, lastName, locale, rights,
        // visibility, timeZone, activeCompany, functions), so an insert that leaves any of them
        // null fails with a constraint error. The c_ prefixed columns are nullable and sit in the
        // same row as the account fields.
        db.execSQL("CREATE TABLE IF NOT EXISTS `account` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `email` TEXT, `locale` TEXT NOT NULL, `rights` TEXT NOT NULL, `visibility` TEXT NOT NULL, `timeZone` TEXT NOT NULL, `activeCompany` TEXT NOT NULL, `companies` TEXT, `image` TEXT, `function` TEXT, `functions` TEXT NOT NULL, `signupRequest` TEXT, `privacy` TEXT, `roles` TEXT, `activeGroup` TEXT, `c_phone` TEXT, `c_website` TEXT, `c_isWebshop` INTEGER, `c_email` TEXT, `c_remark` TEXT, `c_socialMedia` TEXT, PRIMARY KEY(`id`))");
        // The smallest table: a required id as primary key and one nullable chainType text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `members` (`id` TEXT NOT NULL, `chainType` TEXT, PRIMARY KEY(`id`))");
        // 41 columns, all nullable except id; latitude and longitude are REAL so they keep
        // fractional degrees, while the remaining flags such as isGroup and isWebshop are INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `memberCompanies` (`chainId` TEXT, `id` TEXT NOT NULL, `name` TEXT, `companyType` TEXT, `entityType` TEXT, `isGroup` INTEGER, `isDwelling` INTEGER, `logoResource` TEXT, `logoResourceSquare` TEXT, `appUsers` TEXT, `covers` TEXT, `addressLine` TEXT, `aboutText` TEXT, `mission` TEXT, `founded` INTEGER, `hours` TEXT, `specialHours` TEXT, `hoursComment` TEXT, `phone` TEXT, `website` TEXT, `isWebshop` INTEGER, `email` TEXT, `remark` TEXT, `socialMedia` TEXT, `street` TEXT, `number` TEXT, `unit` TEXT, `zipcode` TEXT, `city` TEXT, `state` TEXT, `countryCode` TEXT, `latitude` REAL, `longitude` REAL, `geohash` TEXT, `indKey` TEXT, `indName` TEXT, `subindustries` TEXT, `subIndKey` TEXT, `subIndName` TEXT, `retailKey` TEXT, `retailName` TEXT, PRIMARY KEY(`id`))");
        // The parent column is plain TEXT with no foreign key, so a resource can name a parent
        // that is not stored here and removing a parent leaves its children in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `resources` (`id` TEXT NOT NULL, `name` TEXT, `createdAt` INTEGER, `company` TEXT, `account` TEXT, `parent` TEXT, `childCount` INTEGER, `targets` TEXT, `size` INTEGER, `mimeType` TEXT, `url` TEXT, `resizedUrl` TEXT, `resizedUrlSmall` TEXT, `resizedUrlLarge` TEXT, `resourceType` TEXT, PRIMARY KEY(`id`))");
        // Carries the message columns plus event-specific ones such as presentCount, place and
        // canRegister; date, endDate, startTime and endTime are TEXT here rather than INTEGER
        // timestamps.
        db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`presentCount` INTEGER, `date` TEXT, `endDate` TEXT, `endTime` TEXT, `startTime` TEXT, `isPresent` INTEGER, `calendarOnly` INTEGER, `place` TEXT, `videoUrl` TEXT, `canRegister` INTEGER, `latestRegistered` TEXT, `msgType` TEXT, `id` TEXT NOT NULL, `inGroupId` TEXT, `channelId` TEXT, `channel` TEXT, `score` INTEGER, `createdAt` INTEGER, `lastEdit` INTEGER, `title` TEXT, `content` TEXT, `company` TEXT, `account` TEXT, `isPrivate` INTEGER, `replyCount` INTEGER, `interestCount` INTEGER, `isInterested` INTEGER, `isFollowing` INTEGER, `hasReplied` INTEGER, `attachments` TEXT, `embeds` TEXT, `targets` TEXT, `latestReplies` TEXT, `latestInterested` TEXT, `inMyTimeline` INTEGER, `repliesDisabled` INTEGER, `publishStatus` TEXT, `scheduledAt` INTEGER, `permissions` TEXT, PRIMARY KEY(`id`))");
        // Eight columns keyed by id; isRead is a nullable INTEGER, so a row may have NULL there as
        // well as 0 or 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` TEXT NOT NULL, `createdAt` INTEGER, `content` TEXT, `contentKey` TEXT, `isRead` INTEGER, `company` TEXT, `community` TEXT, `messageId` TEXT, PRIMARY KEY(`id`))");
        // createdAt, content, company and account are NOT NULL, while ownerId, icon, event and
        // replyType may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `replies` (`id` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `content` TEXT NOT NULL, `company` TEXT NOT NULL, `account` TEXT NOT NULL, `ownerId` TEXT, `icon` TEXT, `event` TEXT, `replyType` TEXT, PRIMARY KEY(`id`))");
        // Every one of the 12 columns is NOT NULL, including the list-like participants and readBy
        // columns, so an empty list must still be written as some non-null text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chats` (`id` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `lastActivity` INTEGER NOT NULL, `name` TEXT NOT NULL, `channelType` TEXT NOT NULL, `participants` TEXT NOT NULL, `readBy` TEXT NOT NULL, `onMyWay` TEXT NOT NULL, `company` TEXT NOT NULL, `account` TEXT NOT NULL, `isClosed` INTEGER NOT NULL, `isTest` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // All eight columns are NOT NULL. channelId is plain TEXT without a foreign key to chats,
        // so deleting a chat row does not remove its messages here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_messages` (`id` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `type` TEXT NOT NULL, `message` TEXT NOT NULL, `channelId` TEXT NOT NULL, `company` TEXT NOT NULL, `account` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Starts with three NOT NULL columns (isPersonal, isDefault, appUsersCount) and then
        // repeats the company columns used by memberCompanies, minus chainId, giving 43 columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `alarm_recipients` (`isPersonal` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `appUsersCount` INTEGER NOT NULL, `id` TEXT NOT NULL, `name` TEXT, `companyType` TEXT, `entityType` TEXT, `isGroup` INTEGER, `isDwelling` INTEGER, `logoResource` TEXT, `logoResourceSquare` TEXT, `appUsers` TEXT, `covers` TEXT, `addressLine` TEXT, `aboutText` TEXT, `mission` TEXT, `founded` INTEGER, `hours` TEXT, `specialHours` TEXT, `hoursComment` TEXT, `phone` TEXT, `website` TEXT, `isWebshop` INTEGER, `email` TEXT, `remark` TEXT, `socialMedia` TEXT, `street` TEXT, `number` TEXT, `unit` TEXT, `zipcode` TEXT, `city` TEXT, `state` TEXT, `countryCode` TEXT, `latitude` REAL, `longitude` REAL, `geohash` TEXT, `indKey` TEXT, `indName` TEXT, `subindustries` TEXT, `subIndKey` TEXT, `subIndName` TEXT, `retailKey` TEXT, `retailName` TEXT, PRIMARY KEY(`id`))");
        // The only table with a numeric key: with INTEGER PRIMARY KEY AUTOINCREMENT, inserting a
        // row whose id is NULL lets SQLite assign the next id, and AUTOINCREMENT keeps ids of
        // deleted rows from being handed out again. isAlarm is the one other NOT NULL column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `p_notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdAt` INTEGER, `title` TEXT, `message` TEXT, `chatId` TEXT, `isAlarm` INTEGER NOT NULL)");
        // Parent side of the only foreign key in the schema; all five columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `survey_submissions` (`id` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `messageId` TEXT NOT NULL, `company` TEXT NOT NULL, `account` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `survey_answers` (`id` TEXT NOT NULL, `questionType` TEXT, `answerType` TEXT, `questionId` TEXT, `submissionId` TEXT, `open_answer` TEXT, `multi_answer` TEXT, `rating_answer` TEXT, `single_answer` INTEGER, `upload_answer` TEXT, `other_answer` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`submissionId`) REFERENCES `survey_submissions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The primary key is the pair (id, companyId), so one account can be stored once per
        // company: rows (a1, c1) and (a1, c2) coexist, while a second (a1, c1) collides with the
        // first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `member_accounts` (`id` TEXT NOT NULL, `companyId` TEXT NOT NULL, `name` TEXT, `email` TEXT, `function` TEXT, `functions` TEXT NOT NULL, `image` TEXT, `companies` TEXT NOT NULL, `roles` TEXT, `c_phone` TEXT, `c_website` TEXT, `c_isWebshop` INTEGER, `c_email` TEXT, `c_remark` TEXT, `c_socialMedia` TEXT, PRIMARY KEY(`id`, `companyId`))");
        // Of the four counts_ columns only counts_community is NOT NULL; counts_company,
        // counts_household and counts_serviceProvider may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `quicklists` (`id` TEXT NOT NULL, `communityId` TEXT NOT NULL, `name` TEXT, `description` TEXT, `isPrivate` INTEGER NOT NULL, `count` INTEGER NOT NULL, `accountCount` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `image` TEXT, `companies` TEXT, `accounts` TEXT, `counts_community` INTEGER NOT NULL, `counts_company` INTEGER, `counts_household` INTEGER, `counts_serviceProvider` INTEGER, PRIMARY KEY(`id`))");
        // score is REAL NOT NULL and indexInResponse INTEGER NOT NULL; the primary key is id
        // alone, so a company with the same id cannot be stored twice here even under two
        // different communityId values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_companies` (`score` REAL NOT NULL, `indexInResponse` INTEGER NOT NULL, `communityId` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT, `companyType` TEXT, `entityType` TEXT, `isGroup` INTEGER, `isDwelling` INTEGER, `logoResource` TEXT, `logoResourceSquare` TEXT, `appUsers` TEXT, `covers` TEXT, `addressLine` TEXT, `indKey` TEXT, `indName` TEXT, `subindustries` TEXT, `subIndKey` TEXT, `subIndName` TEXT, `retailKey` TEXT, `retailName` TEXT, PRIMARY KEY(`id`))");
        // Repeats the account columns with the same NOT NULL rules and adds score, indexInResponse
        // and communityId in front; keyed by id only, like search_companies.
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_accounts` (`score` REAL NOT NULL, `indexInResponse` INTEGER NOT NULL, `communityId` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `email` TEXT, `locale` TEXT NOT NULL, `rights` TEXT NOT NULL, `visibility` TEXT NOT NULL, `timeZone` TEXT NOT NULL, `activeCompany` TEXT NOT NULL, `companies` TEXT, `image` TEXT, `function` TEXT, `functions` TEXT NOT NULL, `signupRequest` TEXT, `privacy` TEXT, `roles` TEXT, `activeGroup` TEXT, `c_phone` TEXT, `c_website` TEXT, `c_isWebshop` INTEGER, `c_email` TEXT, `c_remark` TEXT, `c_socialMedia` TEXT, PRIMARY KEY(`id`))");
        // The column named order is backtick-quoted because ORDER is an SQL keyword; any
        // hand-written query against it needs the same quoting. The five cat-prefixed columns are
        // NOT NULL and live in the same row as the service.
        db.execSQL("CREATE TABLE IF NOT EXISTS `services` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `cover` TEXT, `icon` TEXT NOT NULL, `serviceType` TEXT NOT NULL, `communityId` TEXT NOT NULL, `order` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, `webUrl` TEXT, `content` TEXT, `config` TEXT, `isAdmin` INTEGER, `isEditor` INTEGER, `permissions` TEXT, `catid` TEXT NOT NULL, `catname` TEXT NOT NULL, `catorder` INTEGER NOT NULL, `catcommunityId` TEXT NOT NULL, `catisOther` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Six columns; account is the only nullable one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `signup_requests` (`id` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `status` TEXT NOT NULL, `toCompany` TEXT NOT NULL, `toCommunity` TEXT NOT NULL, `account` TEXT, PRIMARY KEY(`id`))");
        // The key is (id, isMyIssue), so one issue id can be held twice: once with isMyIssue 0 and
        // once with 1. Writing id 7 with isMyIssue 1 therefore leaves the row for id 7 with
        // isMyIssue 0 untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `issuesv2` (`issueNumber` INTEGER NOT NULL, `issuePrefix` TEXT NOT NULL, `location` TEXT, `locationCoordinates` TEXT, `locationType` TEXT NOT NULL, `status` TEXT, `category` TEXT NOT NULL, `externalIssue` TEXT, `assignees` TEXT, `isMyIssue` INTEGER NOT NULL, `customFieldEntries` TEXT, `msgType` TEXT, `id` TEXT NOT NULL, `inGroupId` TEXT, `channelId` TEXT, `channel` TEXT, `score` INTEGER, `createdAt` INTEGER, `lastEdit` INTEGER, `title` TEXT, `content` TEXT, `company` TEXT, `account` TEXT, `isPrivate` INTEGER, `replyCount` INTEGER, `interestCount` INTEGER, `isInterested` INTEGER, `isFollowing` INTEGER, `hasReplied` INTEGER, `attachments` TEXT, `embeds` TEXT, `targets` TEXT, `latestReplies` TEXT, `latestInterested` TEXT, `inMyTimeline` INTEGER, `repliesDisabled` INTEGER, `publishStatus` TEXT, `scheduledAt` INTEGER, `permissions` TEXT, PRIMARY KEY(`id`, `isMyIssue`))");
        // parentId and note may be NULL; hasStatus, visibility, name and hasChildren are required.
        // parentId has no foreign key, so the tree is not checked by SQLite.
        db.execSQL("CREATE TABLE IF NOT EXISTS `issue_categories` (`id` TEXT NOT NULL, `hasStatus` INTEGER NOT NULL, `visibility` TEXT NOT NULL, `name` TEXT NOT NULL, `note` TEXT, `parentId` TEXT, `hasChildren` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by (id, communityId), so the same channel id can appear once per community. Most
        // flags and counters are NOT NULL INTEGER, while targetGroups, messageTypes, pinnedMessage
        // and upcomingMessage may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `channels` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `communityId` TEXT NOT NULL, `description` TEXT, `image` TEXT, `isFollowing` INTEGER NOT NULL, `canUnfollow` INTEGER NOT NULL, `canWrite` INTEGER NOT NULL, `newCount` INTEGER NOT NULL, `followCount` INTEGER NOT NULL, `targetGroups` TEXT, `defaultTargetId` TEXT, `limitTargetId` TEXT, `messageTypes` TEXT, `repliesDisabled` INTEGER NOT NULL, `pinnedMessage` TEXT, `isSystem` INTEGER NOT NULL, `draftCount` INTEGER NOT NULL, `scheduledCount` INTEGER NOT NULL, `upcomingMessage` TEXT, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`, `communityId`))");
        // The key is (scheme_id, period_id, company), in that order; id is nullable and outside
        // the key, so a report can be stored before it has an id. The scheme_ and period_ columns
        // sit in each report row, so two reports for one scheme each carry their own copy of the
        // scheme values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `turnover_reports` (`deadline` INTEGER NOT NULL, `company` TEXT NOT NULL, `status` TEXT NOT NULL, `id` TEXT, `account` TEXT, `filledInByCompany` TEXT, `filledInByAccount` TEXT, `createdAt` INTEGER, `lastEdit` INTEGER, `turnoverFieldAnswers` TEXT, `turnoverQuestionAnswers` TEXT, `turnoverDeltas` TEXT, `revisions` TEXT, `companyId` TEXT NOT NULL, `scheme_id` TEXT NOT NULL, `scheme_communityId` TEXT NOT NULL, `scheme_currency` TEXT NOT NULL, `scheme_interval` TEXT NOT NULL, `scheme_name` TEXT NOT NULL, `scheme_policy` TEXT, `scheme_status` TEXT NOT NULL, `scheme_turnoverFields` TEXT NOT NULL, `scheme_turnoverQuestions` TEXT NOT NULL, `period_id` TEXT NOT NULL, `period_startDate` INTEGER NOT NULL, `period_endDate` INTEGER NOT NULL, `period_nameLong` TEXT NOT NULL, `period_nameMedium` TEXT NOT NULL, `period_nameShort` TEXT NOT NULL, `period_chartNameShort` TEXT, `period_chartNameLong` TEXT, PRIMARY KEY(`scheme_id`, `period_id`, `company`))");
        // All five columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `footfall_reports` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `communityId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // One row per listType; nextKey is a nullable INTEGER, so a stored row may hold NULL
        // there.
        db.execSQL("CREATE TABLE IF NOT EXISTS `remote_keys` (`listType` TEXT NOT NULL, `nextKey` INTEGER, PRIMARY KEY(`listType`))");
        // community may be NULL while company, communityId and companyId are required; isActive is
        // a NOT NULL INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `environments` (`id` TEXT NOT NULL, `communityId` TEXT NOT NULL, `companyId` TEXT NOT NULL, `community` TEXT, `company` TEXT NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // expirationDate is the only nullable timestamp; terms may also be NULL. isFavorite and
        // favoriteCount are required integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `discounts` (`id` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `expirationDate` INTEGER, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `terms` TEXT, `isFavorite` INTEGER NOT NULL, `favoriteCount` INTEGER NOT NULL, `fromMember` TEXT NOT NULL, `communityId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The category- and scheme-prefixed columns are part of each bookable row; schememaxSlots
        // is the one nullable scheme column, so a bookable can have a minimum without a maximum.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bookables` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `coverImage` TEXT NOT NULL, `location` TEXT, `capacity` TEXT, `note` TEXT, `policy` TEXT, `media` TEXT NOT NULL, `attachments` TEXT NOT NULL, `questions` TEXT, `isApprovalRequired` INTEGER NOT NULL, `isCancelable` INTEGER NOT NULL, `hasPricing` INTEGER NOT NULL, `pricing` TEXT, `upcomingSlots` TEXT, `serviceId` TEXT NOT NULL, `permissions` TEXT NOT NULL, `categoryid` TEXT NOT NULL, `categoryname` TEXT NOT NULL, `categoryicon` TEXT NOT NULL, `schememinSlots` INTEGER NOT NULL, `schememaxSlots` INTEGER, `schemeinterval` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The four price-prefixed columns are all nullable TEXT, so a booking can carry no price
        // at all. startDate, endDate and endDateInclusive are NOT NULL integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bookings` (`id` TEXT NOT NULL, `approvalState` TEXT NOT NULL, `bookable` TEXT NOT NULL, `bookingNumber` INTEGER NOT NULL, `bookingPrefix` TEXT NOT NULL, `bookingPrefixNumber` TEXT NOT NULL, `bookingAnswers` TEXT, `createdAt` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `endDateInclusive` INTEGER NOT NULL, `formattedDate` TEXT NOT NULL, `duration` TEXT NOT NULL, `account` TEXT NOT NULL, `company` TEXT NOT NULL, `filledInByAccount` TEXT, `filledInByCompany` TEXT, `serviceId` TEXT NOT NULL, `communityId` TEXT NOT NULL, `permissions` TEXT NOT NULL, `priceamount` TEXT, `pricecurrency` TEXT, `priceformattedValue` TEXT, `pricevalue` TEXT, PRIMARY KEY(`id`))");
        // Twelve columns keyed by id; summary, description and questions may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `request_forms` (`id` TEXT NOT NULL, `serviceId` TEXT NOT NULL, `communityId` TEXT NOT NULL, `name` TEXT NOT NULL, `summary` TEXT, `description` TEXT, `icon` TEXT NOT NULL, `coverImage` TEXT NOT NULL, `questions` TEXT, `policies` TEXT NOT NULL, `isApprovalRequired` INTEGER NOT NULL, `permissions` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by (id, isMySubmission), following the same two-row pattern as issuesv2: one
        // submission id may exist once with isMySubmission 0 and once with 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `request_submissions` (`id` TEXT NOT NULL, `communityId` TEXT NOT NULL, `serviceId` TEXT NOT NULL, `requestForm` TEXT NOT NULL, `submissionNumber` INTEGER NOT NULL, `submissionPrefix` TEXT NOT NULL, `submissionPrefixNumber` TEXT NOT NULL, `submissionAnswers` TEXT, `status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `account` TEXT NOT NULL, `company` TEXT NOT NULL, `filledInByAccount` TEXT, `filledInByCompany` TEXT, `permissions` TEXT NOT NULL, `transitions` TEXT NOT NULL, `isAssigned` INTEGER NOT NULL, `approvalFlow` TEXT, `isMySubmission` INTEGER NOT NULL, PRIMARY KEY(`id`, `isMySubmission`))");
        // Holds the identity row and nothing else; it is not in dropAllTables, not cleared by
        // clearAllTables and not passed to the invalidation tracker.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps a single row, replacing the previous identity on
        // every run. The hash must stay equal to the first hash passed to RoomOpenHelper, or
        // opening the file later is refused.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c2a8ba643c89c1a23af70f295009b1ae')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `messages`");
        db.execSQL("DROP TABLE IF EXISTS `issues`");
        db.execSQL("DROP TABLE IF EXISTS `account`");
        db.execSQL("DROP TABLE IF EXISTS `members`");
        db.execSQL("DROP TABLE IF EXISTS `memberCompanies`");
        db.execSQL("DROP TABLE IF EXISTS `resources`");
        db.execSQL("DROP TABLE IF EXISTS `events`");
        db.execSQL("DROP TABLE IF EXISTS `notifications`");
        db.execSQL("DROP TABLE IF EXISTS `replies`");
        db.execSQL("DROP TABLE IF EXISTS `chats`");
        db.execSQL("DROP TABLE IF EXISTS `chat_messages`");
        db.execSQL("DROP TABLE IF EXISTS `alarm_recipients`");
        db.execSQL("DROP TABLE IF EXISTS `p_notifications`");
        // survey_submissions is dropped before survey_answers; with foreign keys on, SQLite first
        // deletes the parent rows, which cascades to the answers, before the answers table itself
        // is dropped.
        db.execSQL("DROP TABLE IF EXISTS `survey_submissions`");
        db.execSQL("DROP TABLE IF EXISTS `survey_answers`");
        db.execSQL("DROP TABLE IF EXISTS `member_accounts`");
        db.execSQL("DROP TABLE IF EXISTS `quicklists`");
        db.execSQL("DROP TABLE IF EXISTS `search_companies`");
        db.execSQL("DROP TABLE IF EXISTS `search_accounts`");
        db.execSQL("DROP TABLE IF EXISTS `services`");
        db.execSQL("DROP TABLE IF EXISTS `signup_requests`");
        db.execSQL("DROP TABLE IF EXISTS `issuesv2`");
        db.execSQL("DROP TABLE IF EXISTS `issue_categories`");
        db.execSQL("DROP TABLE IF EXISTS `channels`");
        db.execSQL("DROP TABLE IF EXISTS `turnover_reports`");
        db.execSQL("DROP TABLE IF EXISTS `footfall_reports`");
        db.execSQL("DROP TABLE IF EXISTS `remote_keys`");
        db.execSQL("DROP TABLE IF EXISTS `environments`");
        db.execSQL("DROP TABLE IF EXISTS `discounts`");
        db.execSQL("DROP TABLE IF EXISTS `bookables`");
        db.execSQL("DROP TABLE IF EXISTS `bookings`");
        db.execSQL("DROP TABLE IF EXISTS `request_forms`");
        db.execSQL("DROP TABLE IF EXISTS `request_submissions`");
        // mCallbacks comes from RoomDatabase and is null when the builder was given no callbacks,
        // so the check avoids a NullPointerException. Callbacks are told after all tables are
        // gone, so they see an empty schema.
        if (mCallbacks != null) {
          // Iterates by index over a size read once, so each registered callback is called in
          // registration order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is assigned before anything else so that RoomDatabase methods reached from the
        // callbacks below already work with this connection.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking for the tables listed in createInvalidationTracker; it runs
        // before the callbacks so writes made inside an onOpen callback are already tracked.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The initial capacity is the column count, 55 here, one map entry per column of the
        // messages table.
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(55);
        // TableInfo.Column takes the name, the declared type, whether it is NOT NULL, its position
        // in the primary key (0 for columns outside the key) and the default value. Every flag
        // here must agree with the CREATE statement or the check fails even on a fresh file.
        _columnsMessages.put("msgType", new TableInfo.Column("msgType", "TEXT", false, 0, null, 1));
        // id is (true, 1): NOT NULL and first in the key, matching PRIMARY KEY(`id`) in
        // createAllTables.
        _columnsMessages.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsMessages.put("inGroupId", new TableInfo.Column("inGroupId", "TEXT", false, 0, null, 1));
        _columnsMessages.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, 1));
        _columnsMessages.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, 1));
        _columnsMessages.put("inMyTimeline", new TableInfo.Column("inMyTimeline", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("score", new TableInfo.Column("score", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("lastEdit", new TableInfo.Column("lastEdit", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsMessages.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsMessages.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, 1));
        _columnsMessages.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, 1));
        _columnsMessages.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("replyCount", new TableInfo.Column("replyCount", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("interestCount", new TableInfo.Column("interestCount", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("isInterested", new TableInfo.Column("isInterested", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("isFollowing", new TableInfo.Column("isFollowing", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("hasReplied", new TableInfo.Column("hasReplied", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, 1));
        _columnsMessages.put("embeds", new TableInfo.Column("embeds", "TEXT", false, 0, null, 1));
        _columnsMessages.put("targets", new TableInfo.Column("targets", "TEXT", false, 0, null, 1));
        _columnsMessages.put("presentCount", new TableInfo.Column("presentCount", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsMessages.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, 1));
        _columnsMessages.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, 1));
        _columnsMessages.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, 1));
        _columnsMessages.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, 1));
        _columnsMessages.put("isPresent", new TableInfo.Column("isPresent", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("calendarOnly", new TableInfo.Column("calendarOnly", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("place", new TableInfo.Column("place", "TEXT", false, 0, null, 1));
        _columnsMessages.put("canRegister", new TableInfo.Column("canRegister", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
        _columnsMessages.put("poll", new TableInfo.Column("poll", "TEXT", false, 0, null, 1));
        _columnsMessages.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsMessages.put("locationString", new TableInfo.Column("locationString", "TEXT", false, 0, null, 1));
        _columnsMessages.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        _columnsMessages.put("issueTime", new TableInfo.Column("issueTime", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsMessages.put("latestReplies", new TableInfo.Column("latestReplies", "TEXT", false, 0, null, 1));
        _columnsMessages.put("latestInterested", new TableInfo.Column("latestInterested", "TEXT", false, 0, null, 1));
        _columnsMessages.put("latestRegistered", new TableInfo.Column("latestRegistered", "TEXT", false, 0, null, 1));
        _columnsMessages.put("repliesDisabled", new TableInfo.Column("repliesDisabled", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, 1));
        _columnsMessages.put("publishStatus", new TableInfo.Column("publishStatus", "TEXT", false, 0, null, 1));
        _columnsMessages.put("scheduledAt", new TableInfo.Column("scheduledAt", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("permissions", new TableInfo.Column("permissions", "TEXT", false, 0, null, 1));
        _columnsMessages.put("closeDate", new TableInfo.Column("closeDate", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("userType", new TableInfo.Column("userType", "TEXT", false, 0, null, 1));
        _columnsMessages.put("resultsPublic", new TableInfo.Column("resultsPublic", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("questionCount", new TableInfo.Column("questionCount", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("questions", new TableInfo.Column("questions", "TEXT", false, 0, null, 1));
        _columnsMessages.put("hasCompleted", new TableInfo.Column("hasCompleted", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("submissionCount", new TableInfo.Column("submissionCount", "INTEGER", false, 0, null, 1));
        _columnsMessages.put("latestSubmissions", new TableInfo.Column("latestSubmissions", "TEXT", false, 0, null, 1));
        // No foreign keys or indices are expected for messages, so an index added to this table by
        // a migration would make the found info differ and fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(0);
        // Built from the three collections above; TableInfo.equals compares the columns, foreign
        // keys and indices.
        final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        // TableInfo.read queries SQLite for the table as it exists now. For example, an older file
        // whose messages table lacks latestSubmissions yields 54 columns against the expected 55,
        // so equals is false.
        final TableInfo _existingMessages = TableInfo.read(db, "messages");
        if (!_infoMessages.equals(_existingMessages)) {
          // The message puts the table name with its entity class in parentheses, then both
          // layouts, so the mismatching column can be spotted in the exception text.
          return new RoomOpenHelper.ValidationResult(false, "messages(com.ixretec.ixretec.api.model.CompleteMessage).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        // 33 expected columns for issues, again with only id NOT NULL and the key on id.
        final HashMap<String, TableInfo.Column> _columnsIssues = new HashMap<String, TableInfo.Column>(33);
        _columnsIssues.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsIssues.put("locationString", new TableInfo.Column("locationString", "TEXT", false, 0, null, 1));
        _columnsIssues.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        _columnsIssues.put("issueTime", new TableInfo.Column("issueTime", "INTEGER", false, 0, null, 1));
        _columnsIssues.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsIssues.put("msgType", new TableInfo.Column("msgType", "TEXT", false, 0, null, 1));
        _columnsIssues.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsIssues.put("inGroupId", new TableInfo.Column("inGroupId", "TEXT", false, 0, null, 1));
        _columnsIssues.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, 1));
        _columnsIssues.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, 1));
        _columnsIssues.put("score", new TableInfo.Column("score", "INTEGER", false, 0, null, 1));
        _columnsIssues.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsIssues.put("lastEdit", new TableInfo.Column("lastEdit", "INTEGER", false, 0, null, 1));
        _columnsIssues.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsIssues.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsIssues.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, 1));
        _columnsIssues.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, 1));
        _columnsIssues.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", false, 0, null, 1));
        _columnsIssues.put("replyCount", new TableInfo.Column("replyCount", "INTEGER", false, 0, null, 1));
        _columnsIssues.put("interestCount", new TableInfo.Column("interestCount", "INTEGER", false, 0, null, 1));
        _columnsIssues.put("isInterested", new TableInfo.Column("isInterested", "INTEGER", false, 0, null, 1));
        _columnsIssues.put("isFollowing", new TableInfo.Column("isFollowing", "INTEGER", false, 0, null, 1));
        _columnsIssues.put("hasReplied", new TableInfo.Column("hasReplied", "INTEGER", false, 0, null, 1));
        _columnsIssues.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, 1));
        _columnsIssues.put("embeds", new TableInfo.Column("embeds", "TEXT", false, 0, null, 1));
        _columnsIssues.put("targets", new TableInfo.Column("targets", "TEXT", false, 0, null, 1));
        _columnsIssues.put("latestReplies", new TableInfo.Column("latestReplies", "TEXT", false, 0, null, 1));
        _columnsIssues.put("latestInterested", new TableInfo.Column("latestInterested", "TEXT", false, 0, null, 1));
        _columnsIssues.put("inMyTimeline", new TableInfo.Column("inMyTimeline", "INTEGER", false, 0, null, 1));
        _columnsIssues.put("repliesDisabled", new TableInfo.Column("repliesDisabled", "INTEGER", false, 0, null, 1));
        _columnsIssues.put("publishStatus", new TableInfo.Column("publishStatus", "TEXT", false, 0, null, 1));
        _columnsIssues.put("scheduledAt", new TableInfo.Column("scheduledAt", "INTEGER", false, 0, null, 1));
        _columnsIssues.put("permissions", new TableInfo.Column("permissions", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIssues = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIssues = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIssues = new TableInfo("issues", _columnsIssues, _foreignKeysIssues, _indicesIssues);
        // Reads the live issues table; returning early here means none of the later tables are
        // examined.
        final TableInfo _existingIssues = TableInfo.read(db, "issues");
        if (!_infoIssues.equals(_existingIssues)) {
          return new RoomOpenHelper.ValidationResult(false, "issues(com.ixretec.ixretec.api.model.Issue).\n"
                  + " Expected:\n" + _infoIssues + "\n"
                  + " Found:\n" + _existingIssues);
        }
        // The notNull true flags for name, firstName, lastName, locale, rights, visibility,
        // timeZone, activeCompany and functions mirror the NOT NULL columns in the account CREATE
        // statement; dropping one of them in either place alone causes a mismatch.
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(24);
        _columnsAccount.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAccount.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsAccount.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
        _columnsAccount.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
        _columnsAccount.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsAccount.put("locale", new TableInfo.Column("locale", "TEXT", true, 0, null, 1));
        _columnsAccount.put("rights", new TableInfo.Column("rights", "TEXT", true, 0, null, 1));
        _columnsAccount.put("visibility", new TableInfo.Column("visibility", "TEXT", true, 0, null, 1));
        _columnsAccount.put("timeZone", new TableInfo.Column("timeZone", "TEXT", true, 0, null, 1));
        _columnsAccount.put("activeCompany", new TableInfo.Column("activeCompany", "TEXT", true, 0, null, 1));
        _columnsAccount.put("companies", new TableInfo.Column("companies", "TEXT", false, 0, null, 1));
        _columnsAccount.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsAccount.put("function", new TableInfo.Column("function", "TEXT", false, 0, null, 1));
        _columnsAccount.put("functions", new TableInfo.Column("functions", "TEXT", true, 0, null, 1));
        _columnsAccount.put("signupRequest", new TableInfo.Column("signupRequest", "TEXT", false, 0, null, 1));
        _columnsAccount.put("privacy", new TableInfo.Column("privacy", "TEXT", false, 0, null, 1));
        _columnsAccount.put("roles", new TableInfo.Column("roles", "TEXT", false, 0, null, 1));
        _columnsAccount.put("activeGroup", new TableInfo.Column("activeGroup", "TEXT", false, 0, null, 1));
        _columnsAccount.put("c_phone", new TableInfo.Column("c_phone", "TEXT", false, 0, null, 1));
        _columnsAccount.put("c_website", new TableInfo.Column("c_website", "TEXT", false, 0, null, 1));
        _columnsAccount.put("c_isWebshop", new TableInfo.Column("c_isWebshop", "INTEGER", false, 0, null, 1));
        _columnsAccount.put("c_email", new TableInfo.Column("c_email", "TEXT", false, 0, null, 1));
        _columnsAccount.put("c_remark", new TableInfo.Column("c_remark", "TEXT", false, 0, null, 1));
        _columnsAccount.put("c_socialMedia", new TableInfo.Column("c_socialMedia", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        final TableInfo _existingAccount = TableInfo.read(db, "account");
        if (!_infoAccount.equals(_existingAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "account(com.ixretec.ixretec.api.model.Account).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        // Two expected columns; chainType is nullable.
        final HashMap<String, TableInfo.Column> _columnsMembers = new HashMap<String, TableInfo.Column>(2);
        _columnsMembers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsMembers.put("chainType", new TableInfo.Column("chainType", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMembers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMembers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMembers = new TableInfo("members", _columnsMembers, _foreignKeysMembers, _indicesMembers);
        final TableInfo _existingMembers = TableInfo.read(db, "members");
        if (!_infoMembers.equals(_existingMembers)) {
          // The entity class named in this message is ChainMeta, which does not share the members
          // table name.
          return new RoomOpenHelper.ValidationResult(false, "members(com.ixretec.ixretec.api.model.ChainMeta).\n"
                  + " Expected:\n" + _infoMembers + "\n"
                  + " Found:\n" + _existingMembers);
        }
        // 41 expected columns; latitude and longitude are expected as REAL, so a file that stored
        // them as another type fails here.
        final HashMap<String, TableInfo.Column> _columnsMemberCompanies = new HashMap<String, TableInfo.Column>(41);
        _columnsMemberCompanies.put("chainId", new TableInfo.Column("chainId", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsMemberCompanies.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("companyType", new TableInfo.Column("companyType", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("entityType", new TableInfo.Column("entityType", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("isGroup", new TableInfo.Column("isGroup", "INTEGER", false, 0, null, 1));
        _columnsMemberCompanies.put("isDwelling", new TableInfo.Column("isDwelling", "INTEGER", false, 0, null, 1));
        _columnsMemberCompanies.put("logoResource", new TableInfo.Column("logoResource", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("logoResourceSquare", new TableInfo.Column("logoResourceSquare", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("appUsers", new TableInfo.Column("appUsers", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("covers", new TableInfo.Column("covers", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("addressLine", new TableInfo.Column("addressLine", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("aboutText", new TableInfo.Column("aboutText", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("mission", new TableInfo.Column("mission", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("founded", new TableInfo.Column("founded", "INTEGER", false, 0, null, 1));
        _columnsMemberCompanies.put("hours", new TableInfo.Column("hours", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("specialHours", new TableInfo.Column("specialHours", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("hoursComment", new TableInfo.Column("hoursComment", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("isWebshop", new TableInfo.Column("isWebshop", "INTEGER", false, 0, null, 1));
        _columnsMemberCompanies.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("socialMedia", new TableInfo.Column("socialMedia", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("zipcode", new TableInfo.Column("zipcode", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        _columnsMemberCompanies.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        _columnsMemberCompanies.put("geohash", new TableInfo.Column("geohash", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("indKey", new TableInfo.Column("indKey", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("indName", new TableInfo.Column("indName", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("subindustries", new TableInfo.Column("subindustries", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("subIndKey", new TableInfo.Column("subIndKey", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("subIndName", new TableInfo.Column("subIndName", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("retailKey", new TableInfo.Column("retailKey", "TEXT", false, 0, null, 1));
        _columnsMemberCompanies.put("retailName", new TableInfo.Column("retailName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMemberCompanies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMemberCompanies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMemberCompanies = new TableInfo("memberCompanies", _columnsMemberCompanies, _foreignKeysMemberCompanies, _indicesMemberCompanies);
        final TableInfo _existingMemberCompanies = TableInfo.read(db, "memberCompanies");
        if (!_infoMemberCompanies.equals(_existingMemberCompanies)) {
          return new RoomOpenHelper.ValidationResult(false, "memberCompanies(com.ixretec.ixretec.api.model.MemberCompanyEntity).\n"
                  + " Expected:\n" + _infoMemberCompanies + "\n"
                  + " Found:\n" + _existingMemberCompanies);
        }
        // 15 expected columns for resources, all nullable except id.
        final HashMap<String, TableInfo.Column> _columnsResources = new HashMap<String, TableInfo.Column>(15);
        _columnsResources.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsResources.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsResources.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsResources.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, 1));
        _columnsResources.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, 1));
        _columnsResources.put("parent", new TableInfo.Column("parent", "TEXT", false, 0, null, 1));
        _columnsResources.put("childCount", new TableInfo.Column("childCount", "INTEGER", false, 0, null, 1));
        _columnsResources.put("targets", new TableInfo.Column("targets", "TEXT", false, 0, null, 1));
        _columnsResources.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, 1));
        _columnsResources.put("mimeType", new TableInfo.Column("mimeType", "TEXT", false, 0, null, 1));
        _columnsResources.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsResources.put("resizedUrl", new TableInfo.Column("resizedUrl", "TEXT", false, 0, null, 1));
        _columnsResources.put("resizedUrlSmall", new TableInfo.Column("resizedUrlSmall", "TEXT", false, 0, null, 1));
        _columnsResources.put("resizedUrlLarge", new TableInfo.Column("resizedUrlLarge", "TEXT", false, 0, null, 1));
        _columnsResources.put("resourceType", new TableInfo.Column("resourceType", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResources = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResources = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResources = new TableInfo("resources", _columnsResources, _foreignKeysResources, _indicesResources);
        final TableInfo _existingResources = TableInfo.read(db, "resources");
        if (!_infoResources.equals(_existingResources)) {
          return new RoomOpenHelper.ValidationResult(false, "resources(com.ixretec.ixretec.api.model.GenericResource).\n"
                  + " Expected:\n" + _infoResources + "\n"
                  + " Found:\n" + _existingResources);
        }
        // 39 expected columns; the map is filled in the same order as the CREATE statement,
        // although map order does not affect equals.
        final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(39);
        _columnsEvents.put("presentCount", new TableInfo.Column("presentCount", "INTEGER", false, 0, null, 1));
        _columnsEvents.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsEvents.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, 1));
        _columnsEvents.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, 1));
        _columnsEvents.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, 1));
        _columnsEvents.put("isPresent", new TableInfo.Column("isPresent", "INTEGER", false, 0, null, 1));
        _columnsEvents.put("calendarOnly", new TableInfo.Column("calendarOnly", "INTEGER", false, 0, null, 1));
        _columnsEvents.put("place", new TableInfo.Column("place", "TEXT", false, 0, null, 1));
        _columnsEvents.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, 1));
        _columnsEvents.put("canRegister", new TableInfo.Column("canRegister", "INTEGER", false, 0, null, 1));
        _columnsEvents.put("latestRegistered", new TableInfo.Column("latestRegistered", "TEXT", false, 0, null, 1));
        _columnsEvents.put("msgType", new TableInfo.Column("msgType", "TEXT", false, 0, null, 1));
        _columnsEvents.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsEvents.put("inGroupId", new TableInfo.Column("inGroupId", "TEXT", false, 0, null, 1));
        _columnsEvents.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, 1));
        _columnsEvents.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, 1));
        _columnsEvents.put("score", new TableInfo.Column("score", "INTEGER", false, 0, null, 1));
        _columnsEvents.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsEvents.put("lastEdit", new TableInfo.Column("lastEdit", "INTEGER", false, 0, null, 1));
        _columnsEvents.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsEvents.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsEvents.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, 1));
        _columnsEvents.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, 1));
        _columnsEvents.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", false, 0, null, 1));
        _columnsEvents.put("replyCount", new TableInfo.Column("replyCount", "INTEGER", false, 0, null, 1));
        _columnsEvents.put("interestCount", new TableInfo.Column("interestCount", "INTEGER", false, 0, null, 1));
        _columnsEvents.put("isInterested", new TableInfo.Column("isInterested", "INTEGER", false, 0, null, 1));
        _columnsEvents.put("isFollowing", new TableInfo.Column("isFollowing", "INTEGER", false, 0, null, 1));
        _columnsEvents.put("hasReplied", new TableInfo.Column("hasReplied", "INTEGER", false, 0, null, 1));
        _columnsEvents.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, 1));
        _columnsEvents.put("embeds", new TableInfo.Column("embeds", "TEXT", false, 0, null, 1));
        _columnsEvents.put("targets", new TableInfo.Column("targets", "TEXT", false, 0, null, 1));
        _columnsEvents.put("latestReplies", new TableInfo.Column("latestReplies", "TEXT", false, 0, null, 1));
        _columnsEvents.put("latestInterested", new TableInfo.Column("latestInterested", "TEXT", false, 0, null, 1));
        _columnsEvents.put("inMyTimeline", new TableInfo.Column("inMyTimeline", "INTEGER", false, 0, null, 1));
        _columnsEvents.put("repliesDisabled", new TableInfo.Column("repliesDisabled", "INTEGER", false, 0, null, 1));
        _columnsEvents.put("publishStatus", new TableInfo.Column("publishStatus", "TEXT", false, 0, null, 1));
        _columnsEvents.put("scheduledAt", new TableInfo.Column("scheduledAt", "INTEGER", false, 0, null, 1));
        _columnsEvents.put("permissions", new TableInfo.Column("permissions", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final TableInfo _existingEvents = TableInfo.read(db, "events");
        if (!_infoEvents.equals(_existingEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "events(com.ixretec.ixretec.api.model.Event).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        // Eight expected columns with only id required.
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(8);
        _columnsNotifications.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsNotifications.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsNotifications.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("contentKey", new TableInfo.Column("contentKey", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("isRead", new TableInfo.Column("isRead", "INTEGER", false, 0, null, 1));
        _columnsNotifications.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("community", new TableInfo.Column("community", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("messageId", new TableInfo.Column("messageId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(db, "notifications");
        if (!_infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(com.ixretec.ixretec.api.model.Notification).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        // Four columns besides id are expected NOT NULL: createdAt, content, company and account.
        final HashMap<String, TableInfo.Column> _columnsReplies = new HashMap<String, TableInfo.Column>(9);
        _columnsReplies.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsReplies.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsReplies.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsReplies.put("company", new TableInfo.Column("company", "TEXT", true, 0, null, 1));
        _columnsReplies.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, 1));
        _columnsReplies.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, 1));
        _columnsReplies.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsReplies.put("event", new TableInfo.Column("event", "TEXT", false, 0, null, 1));
        _columnsReplies.put("replyType", new TableInfo.Column("replyType", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReplies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReplies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReplies = new TableInfo("replies", _columnsReplies, _foreignKeysReplies, _indicesReplies);
        final TableInfo _existingReplies = TableInfo.read(db, "replies");
        if (!_infoReplies.equals(_existingReplies)) {
          return new RoomOpenHelper.ValidationResult(false, "replies(com.ixretec.ixretec.api.model.Reply).\n"
                  + " Expected:\n" + _infoReplies + "\n"
                  + " Found:\n" + _existingReplies);
        }
        // All 12 columns are expected with notNull true, matching the fully NOT NULL chats table.
        final HashMap<String, TableInfo.Column> _columnsChats = new HashMap<String, TableInfo.Column>(12);
        _columnsChats.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsChats.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsChats.put("lastActivity", new TableInfo.Column("lastActivity", "INTEGER", true, 0, null, 1));
        _columnsChats.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsChats.put("channelType", new TableInfo.Column("channelType", "TEXT", true, 0, null, 1));
        _columnsChats.put("participants", new TableInfo.Column("participants", "TEXT", true, 0, null, 1));
        _columnsChats.put("readBy", new TableInfo.Column("readBy", "TEXT", true, 0, null, 1));
        _columnsChats.put("onMyWay", new TableInfo.Column("onMyWay", "TEXT", true, 0, null, 1));
        _columnsChats.put("company", new TableInfo.Column("company", "TEXT", true, 0, null, 1));
        _columnsChats.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, 1));
        _columnsChats.put("isClosed", new TableInfo.Column("isClosed", "INTEGER", true, 0, null, 1));
        _columnsChats.put("isTest", new TableInfo.Column("isTest", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChats = new TableInfo("chats", _columnsChats, _foreignKeysChats, _indicesChats);
        final TableInfo _existingChats = TableInfo.read(db, "chats");
        if (!_infoChats.equals(_existingChats)) {
          return new RoomOpenHelper.ValidationResult(false, "chats(com.ixretec.ixretec.api.model.ChatChannel).\n"
                  + " Expected:\n" + _infoChats + "\n"
                  + " Found:\n" + _existingChats);
        }
        // All eight chat_messages columns are expected NOT NULL, and no foreign key is expected
        // toward chats.
        final HashMap<String, TableInfo.Column> _columnsChatMessages = new HashMap<String, TableInfo.Column>(8);
        _columnsChatMessages.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsChatMessages.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsChatMessages.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsChatMessages.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        _columnsChatMessages.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
        _columnsChatMessages.put("company", new TableInfo.Column("company", "TEXT", true, 0, null, 1));
        _columnsChatMessages.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, 1));
        _columnsChatMessages.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatMessages = new TableInfo("chat_messages", _columnsChatMessages, _foreignKeysChatMessages, _indicesChatMessages);
        final TableInfo _existingChatMessages = TableInfo.read(db, "chat_messages");
        if (!_infoChatMessages.equals(_existingChatMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_messages(com.ixretec.ixretec.api.model.ChatMessage).\n"
                  + " Expected:\n" + _infoChatMessages + "\n"
                  + " Found:\n" + _existingChatMessages);
        }
        // 43 expected columns: the three required leading columns, id, and the company columns.
        final HashMap<String, TableInfo.Column> _columnsAlarmRecipients = new HashMap<String, TableInfo.Column>(43);
        _columnsAlarmRecipients.put("isPersonal", new TableInfo.Column("isPersonal", "INTEGER", true, 0, null, 1));
        _columnsAlarmRecipients.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
        _columnsAlarmRecipients.put("appUsersCount", new TableInfo.Column("appUsersCount", "INTEGER", true, 0, null, 1));
        _columnsAlarmRecipients.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAlarmRecipients.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("companyType", new TableInfo.Column("companyType", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("entityType", new TableInfo.Column("entityType", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("isGroup", new TableInfo.Column("isGroup", "INTEGER", false, 0, null, 1));
        _columnsAlarmRecipients.put("isDwelling", new TableInfo.Column("isDwelling", "INTEGER", false, 0, null, 1));
        _columnsAlarmRecipients.put("logoResource", new TableInfo.Column("logoResource", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("logoResourceSquare", new TableInfo.Column("logoResourceSquare", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("appUsers", new TableInfo.Column("appUsers", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("covers", new TableInfo.Column("covers", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("addressLine", new TableInfo.Column("addressLine", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("aboutText", new TableInfo.Column("aboutText", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("mission", new TableInfo.Column("mission", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("founded", new TableInfo.Column("founded", "INTEGER", false, 0, null, 1));
        _columnsAlarmRecipients.put("hours", new TableInfo.Column("hours", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("specialHours", new TableInfo.Column("specialHours", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("hoursComment", new TableInfo.Column("hoursComment", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("isWebshop", new TableInfo.Column("isWebshop", "INTEGER", false, 0, null, 1));
        _columnsAlarmRecipients.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("socialMedia", new TableInfo.Column("socialMedia", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("zipcode", new TableInfo.Column("zipcode", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        _columnsAlarmRecipients.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        _columnsAlarmRecipients.put("geohash", new TableInfo.Column("geohash", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("indKey", new TableInfo.Column("indKey", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("indName", new TableInfo.Column("indName", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("subindustries", new TableInfo.Column("subindustries", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("subIndKey", new TableInfo.Column("subIndKey", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("subIndName", new TableInfo.Column("subIndName", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("retailKey", new TableInfo.Column("retailKey", "TEXT", false, 0, null, 1));
        _columnsAlarmRecipients.put("retailName", new TableInfo.Column("retailName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlarmRecipients = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlarmRecipients = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlarmRecipients = new TableInfo("alarm_recipients", _columnsAlarmRecipients, _foreignKeysAlarmRecipients, _indicesAlarmRecipients);
        final TableInfo _existingAlarmRecipients = TableInfo.read(db, "alarm_recipients");
        if (!_infoAlarmRecipients.equals(_existingAlarmRecipients)) {
          return new RoomOpenHelper.ValidationResult(false, "alarm_recipients(com.ixretec.ixretec.api.model.AlarmRecipientCompany).\n"
                  + " Expected:\n" + _infoAlarmRecipients + "\n"
                  + " Found:\n" + _existingAlarmRecipients);
        }
        // id is expected as INTEGER, NOT NULL and key position 1; the Column records only type,
        // nullability and key position, so nothing here mentions AUTOINCREMENT.
        final HashMap<String, TableInfo.Column> _columnsPNotifications = new HashMap<String, TableInfo.Column>(6);
        _columnsPNotifications.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPNotifications.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsPNotifications.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsPNotifications.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsPNotifications.put("chatId", new TableInfo.Column("chatId", "TEXT", false, 0, null, 1));
        _columnsPNotifications.put("isAlarm", new TableInfo.Column("isAlarm", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPNotifications = new TableInfo("p_notifications", _columnsPNotifications, _foreignKeysPNotifications, _indicesPNotifications);
        final TableInfo _existingPNotifications = TableInfo.read(db, "p_notifications");
        if (!_infoPNotifications.equals(_existingPNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "p_notifications(com.ixretec.ixretec.notifications.PlatformNotification).\n"
                  + " Expected:\n" + _infoPNotifications + "\n"
                  + " Found:\n" + _existingPNotifications);
        }
        // Five expected columns, all NOT NULL, with no foreign key on this side of the relation.
        final HashMap<String, TableInfo.Column> _columnsSurveySubmissions = new HashMap<String, TableInfo.Column>(5);
        _columnsSurveySubmissions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSurveySubmissions.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsSurveySubmissions.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 0, null, 1));
        _columnsSurveySubmissions.put("company", new TableInfo.Column("company", "TEXT", true, 0, null, 1));
        _columnsSurveySubmissions.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveySubmissions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurveySubmissions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSurveySubmissions = new TableInfo("survey_submissions", _columnsSurveySubmissions, _foreignKeysSurveySubmissions, _indicesSurveySubmissions);
        final TableInfo _existingSurveySubmissions = TableInfo.read(db, "survey_submissions");
        if (!_infoSurveySubmissions.equals(_existingSurveySubmissions)) {
          return new RoomOpenHelper.ValidationResult(false, "survey_submissions(com.ixretec.ixretec.api.model.SurveySubmission).\n"
                  + " Expected:\n" + _infoSurveySubmissions + "\n"
                  + " Found:\n" + _existingSurveySubmissions);
        }
        // 11 expected columns; single_answer is the one INTEGER answer column, the other answer
        // columns are TEXT.
        final HashMap<String, TableInfo.Column> _columnsSurveyAnswers = new HashMap<String, TableInfo.Column>(11);
        _columnsSurveyAnswers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSurveyAnswers.put("questionType", new TableInfo.Column("questionType", "TEXT", false, 0, null, 1));
        _columnsSurveyAnswers.put("answerType", new TableInfo.Column("answerType", "TEXT", false, 0, null, 1));
        _columnsSurveyAnswers.put("questionId", new TableInfo.Column("questionId", "TEXT", false, 0, null, 1));
        _columnsSurveyAnswers.put("submissionId", new TableInfo.Column("submissionId", "TEXT", false, 0, null, 1));
        _columnsSurveyAnswers.put("open_answer", new TableInfo.Column("open_answer", "TEXT", false, 0, null, 1));
        _columnsSurveyAnswers.put("multi_answer", new TableInfo.Column("multi_answer", "TEXT", false, 0, null, 1));
        _columnsSurveyAnswers.put("rating_answer", new TableInfo.Column("rating_answer", "TEXT", false, 0, null, 1));
        _columnsSurveyAnswers.put("single_answer", new TableInfo.Column("single_answer", "INTEGER", false, 0, null, 1));
        _columnsSurveyAnswers.put("upload_answer", new TableInfo.Column("upload_answer", "TEXT", false, 0, null, 1));
        _columnsSurveyAnswers.put("other_answer", new TableInfo.Column("other_answer", "TEXT", false, 0, null, 1));
        // Sized for the one foreign key survey_answers has.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyAnswers = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns; they match the FOREIGN KEY clause in
        // createAllTables, and changing either side alone fails this check.
        _foreignKeysSurveyAnswers.add(new TableInfo.ForeignKey("survey_submissions", "CASCADE", "NO ACTION", Arrays.asList("submissionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSurveyAnswers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSurveyAnswers = new TableInfo("survey_answers", _columnsSurveyAnswers, _foreignKeysSurveyAnswers, _indicesSurveyAnswers);
        final TableInfo _existingSurveyAnswers = TableInfo.read(db, "survey_answers");
        if (!_infoSurveyAnswers.equals(_existingSurveyAnswers)) {
          return new RoomOpenHelper.ValidationResult(false, "survey_answers(com.ixretec.ixretec.db.CompleteSurveyAnswer).\n"
                  + " Expected:\n" + _infoSurveyAnswers + "\n"
                  + " Found:\n" + _existingSurveyAnswers);
        }
        // 15 expected columns with a two-column key.
        final HashMap<String, TableInfo.Column> _columnsMemberAccounts = new HashMap<String, TableInfo.Column>(15);
        _columnsMemberAccounts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        // companyId is key position 2 after id at position 1, matching PRIMARY KEY(`id`,
        // `companyId`); swapping the positions would not match the table.
        _columnsMemberAccounts.put("companyId", new TableInfo.Column("companyId", "TEXT", true, 2, null, 1));
        _columnsMemberAccounts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsMemberAccounts.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsMemberAccounts.put("function", new TableInfo.Column("function", "TEXT", false, 0, null, 1));
        _columnsMemberAccounts.put("functions", new TableInfo.Column("functions", "TEXT", true, 0, null, 1));
        _columnsMemberAccounts.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsMemberAccounts.put("companies", new TableInfo.Column("companies", "TEXT", true, 0, null, 1));
        _columnsMemberAccounts.put("roles", new TableInfo.Column("roles", "TEXT", false, 0, null, 1));
        _columnsMemberAccounts.put("c_phone", new TableInfo.Column("c_phone", "TEXT", false, 0, null, 1));
        _columnsMemberAccounts.put("c_website", new TableInfo.Column("c_website", "TEXT", false, 0, null, 1));
        _columnsMemberAccounts.put("c_isWebshop", new TableInfo.Column("c_isWebshop", "INTEGER", false, 0, null, 1));
        _columnsMemberAccounts.put("c_email", new TableInfo.Column("c_email", "TEXT", false, 0, null, 1));
        _columnsMemberAccounts.put("c_remark", new TableInfo.Column("c_remark", "TEXT", false, 0, null, 1));
        _columnsMemberAccounts.put("c_socialMedia", new TableInfo.Column("c_socialMedia", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMemberAccounts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMemberAccounts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMemberAccounts = new TableInfo("member_accounts", _columnsMemberAccounts, _foreignKeysMemberAccounts, _indicesMemberAccounts);
        final TableInfo _existingMemberAccounts = TableInfo.read(db, "member_accounts");
        if (!_infoMemberAccounts.equals(_existingMemberAccounts)) {
          return new RoomOpenHelper.ValidationResult(false, "member_accounts(com.ixretec.ixretec.api.model.MemberAccount).\n"
                  + " Expected:\n" + _infoMemberAccounts + "\n"
                  + " Found:\n" + _existingMemberAccounts);
        }
        // 15 expected columns; counts_community is the only counts_ column expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsQuickLists = new HashMap<String, TableInfo.Column>(15);
        _columnsQuickLists.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsQuickLists.put("communityId", new TableInfo.Column("communityId", "TEXT", true, 0, null, 1));
        _columnsQuickLists.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsQuickLists.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsQuickLists.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0, null, 1));
        _columnsQuickLists.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        _columnsQuickLists.put("accountCount", new TableInfo.Column("accountCount", "INTEGER", true, 0, null, 1));
        _columnsQuickLists.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
        _columnsQuickLists.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsQuickLists.put("companies", new TableInfo.Column("companies", "TEXT", false, 0, null, 1));
        _columnsQuickLists.put("accounts", new TableInfo.Column("accounts", "TEXT", false, 0, null, 1));
        _columnsQuickLists.put("counts_community", new TableInfo.Column("counts_community", "INTEGER", true, 0, null, 1));
        _columnsQuickLists.put("counts_company", new TableInfo.Column("counts_company", "INTEGER", false, 0, null, 1));
        _columnsQuickLists.put("counts_household", new TableInfo.Column("counts_household", "INTEGER", false, 0, null, 1));
        _columnsQuickLists.put("counts_serviceProvider", new TableInfo.Column("counts_serviceProvider", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuickLists = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuickLists = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuickLists = new TableInfo("quicklists", _columnsQuickLists, _foreignKeysQuickLists, _indicesQuickLists);
        final TableInfo _existingQuickLists = TableInfo.read(db, "quicklists");
        if (!_infoQuickLists.equals(_existingQuickLists)) {
          return new RoomOpenHelper.ValidationResult(false, "quicklists(com.ixretec.ixretec.api.model.QuickList).\n"
                  + " Expected:\n" + _infoQuickLists + "\n"
                  + " Found:\n" + _existingQuickLists);
        }
        // 21 expected columns; score is REAL NOT NULL and indexInResponse INTEGER NOT NULL, and
        // the key is id alone.
        final HashMap<String, TableInfo.Column> _columnsSearchCompanies = new HashMap<String, TableInfo.Column>(21);
        _columnsSearchCompanies.put("score", new TableInfo.Column("score", "REAL", true, 0, null, 1));
        _columnsSearchCompanies.put("indexInResponse", new TableInfo.Column("indexInResponse", "INTEGER", true, 0, null, 1));
        _columnsSearchCompanies.put("communityId", new TableInfo.Column("communityId", "TEXT", true, 0, null, 1));
        _columnsSearchCompanies.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSearchCompanies.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsSearchCompanies.put("companyType", new TableInfo.Column("companyType", "TEXT", false, 0, null, 1));
        _columnsSearchCompanies.put("entityType", new TableInfo.Column("entityType", "TEXT", false, 0, null, 1));
        _columnsSearchCompanies.put("isGroup", new TableInfo.Column("isGroup", "INTEGER", false, 0, null, 1));
        _columnsSearchCompanies.put("isDwelling", new TableInfo.Column("isDwelling", "INTEGER", false, 0, null, 1));
        _columnsSearchCompanies.put("logoResource", new TableInfo.Column("logoResource", "TEXT", false, 0, null, 1));
        _columnsSearchCompanies.put("logoResourceSquare", new TableInfo.Column("logoResourceSquare", "TEXT", false, 0, null, 1));
        _columnsSearchCompanies.put("appUsers", new TableInfo.Column("appUsers", "TEXT", false, 0, null, 1));
        _columnsSearchCompanies.put("covers", new TableInfo.Column("covers", "TEXT", false, 0, null, 1));
        _columnsSearchCompanies.put("addressLine", new TableInfo.Column("addressLine", "TEXT", false, 0, null, 1));
        _columnsSearchCompanies.put("indKey", new TableInfo.Column("indKey", "TEXT", false, 0, null, 1));
        _columnsSearchCompanies.put("indName", new TableInfo.Column("indName", "TEXT", false, 0, null, 1));
        _columnsSearchCompanies.put("subindustries", new TableInfo.Column("subindustries", "TEXT", false, 0, null, 1));
        _columnsSearchCompanies.put("subIndKey", new TableInfo.Column("subIndKey", "TEXT", false, 0, null, 1));
        _columnsSearchCompanies.put("subIndName", new TableInfo.Column("subIndName", "TEXT", false, 0, null, 1));
        _columnsSearchCompanies.put("retailKey", new TableInfo.Column("retailKey", "TEXT", false, 0, null, 1));
        _columnsSearchCompanies.put("retailName", new TableInfo.Column("retailName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchCompanies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchCompanies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchCompanies = new TableInfo("search_companies", _columnsSearchCompanies, _foreignKeysSearchCompanies, _indicesSearchCompanies);
        final TableInfo _existingSearchCompanies = TableInfo.read(db, "search_companies");
        if (!_infoSearchCompanies.equals(_existingSearchCompanies)) {
          return new RoomOpenHelper.ValidationResult(false, "search_companies(com.ixretec.ixretec.api.model.CompanySearchResult).\n"
                  + " Expected:\n" + _infoSearchCompanies + "\n"
                  + " Found:\n" + _existingSearchCompanies);
        }
        // 27 expected columns: score, indexInResponse and communityId followed by the account
        // columns with the same nullability as the account table.
        final HashMap<String, TableInfo.Column> _columnsSearchAccounts = new HashMap<String, TableInfo.Column>(27);
        _columnsSearchAccounts.put("score", new TableInfo.Column("score", "REAL", true, 0, null, 1));
        _columnsSearchAccounts.put("indexInResponse", new TableInfo.Column("indexInResponse", "INTEGER", true, 0, null, 1));
        _columnsSearchAccounts.put("communityId", new TableInfo.Column("communityId", "TEXT", true, 0, null, 1));
        _columnsSearchAccounts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSearchAccounts.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsSearchAccounts.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
        _columnsSearchAccounts.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
        _columnsSearchAccounts.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsSearchAccounts.put("locale", new TableInfo.Column("locale", "TEXT", true, 0, null, 1));
        _columnsSearchAccounts.put("rights", new TableInfo.Column("rights", "TEXT", true, 0, null, 1));
        _columnsSearchAccounts.put("visibility", new TableInfo.Column("visibility", "TEXT", true, 0, null, 1));
        _columnsSearchAccounts.put("timeZone", new TableInfo.Column("timeZone", "TEXT", true, 0, null, 1));
        _columnsSearchAccounts.put("activeCompany", new TableInfo.Column("activeCompany", "TEXT", true, 0, null, 1));
        _columnsSearchAccounts.put("companies", new TableInfo.Column("companies", "TEXT", false, 0, null, 1));
        _columnsSearchAccounts.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsSearchAccounts.put("function", new TableInfo.Column("function", "TEXT", false, 0, null, 1));
        _columnsSearchAccounts.put("functions", new TableInfo.Column("functions", "TEXT", true, 0, null, 1));
        _columnsSearchAccounts.put("signupRequest", new TableInfo.Column("signupRequest", "TEXT", false, 0, null, 1));
        _columnsSearchAccounts.put("privacy", new TableInfo.Column("privacy", "TEXT", false, 0, null, 1));
        _columnsSearchAccounts.put("roles", new TableInfo.Column("roles", "TEXT", false, 0, null, 1));
        _columnsSearchAccounts.put("activeGroup", new TableInfo.Column("activeGroup", "TEXT", false, 0, null, 1));
        _columnsSearchAccounts.put("c_phone", new TableInfo.Column("c_phone", "TEXT", false, 0, null, 1));
        _columnsSearchAccounts.put("c_website", new TableInfo.Column("c_website", "TEXT", false, 0, null, 1));
        _columnsSearchAccounts.put("c_isWebshop", new TableInfo.Column("c_isWebshop", "INTEGER", false, 0, null, 1));
        _columnsSearchAccounts.put("c_email", new TableInfo.Column("c_email", "TEXT", false, 0, null, 1));
        _columnsSearchAccounts.put("c_remark", new TableInfo.Column("c_remark", "TEXT", false, 0, null, 1));
        _columnsSearchAccounts.put("c_socialMedia", new TableInfo.Column("c_socialMedia", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchAccounts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchAccounts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchAccounts = new TableInfo("search_accounts", _columnsSearchAccounts, _foreignKeysSearchAccounts, _indicesSearchAccounts);
        final TableInfo _existingSearchAccounts = TableInfo.read(db, "search_accounts");
        if (!_infoSearchAccounts.equals(_existingSearchAccounts)) {
          return new RoomOpenHelper.ValidationResult(false, "search_accounts(com.ixretec.ixretec.api.model.AccountSearchResult).\n"
                  + " Expected:\n" + _infoSearchAccounts + "\n"
                  + " Found:\n" + _existingSearchAccounts);
        }
        // 19 expected columns; the map key order is plain text without quoting, because quoting is
        // only needed inside SQL.
        final HashMap<String, TableInfo.Column> _columnsServices = new HashMap<String, TableInfo.Column>(19);
        _columnsServices.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsServices.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsServices.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
        _columnsServices.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
        _columnsServices.put("serviceType", new TableInfo.Column("serviceType", "TEXT", true, 0, null, 1));
        _columnsServices.put("communityId", new TableInfo.Column("communityId", "TEXT", true, 0, null, 1));
        _columnsServices.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        _columnsServices.put("pinned", new TableInfo.Column("pinned", "INTEGER", true, 0, null, 1));
        _columnsServices.put("webUrl", new TableInfo.Column("webUrl", "TEXT", false, 0, null, 1));
        _columnsServices.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsServices.put("config", new TableInfo.Column("config", "TEXT", false, 0, null, 1));
        _columnsServices.put("isAdmin", new TableInfo.Column("isAdmin", "INTEGER", false, 0, null, 1));
        _columnsServices.put("isEditor", new TableInfo.Column("isEditor", "INTEGER", false, 0, null, 1));
        _columnsServices.put("permissions", new TableInfo.Column("permissions", "TEXT", false, 0, null, 1));
        _columnsServices.put("catid", new TableInfo.Column("catid", "TEXT", true, 0, null, 1));
        _columnsServices.put("catname", new TableInfo.Column("catname", "TEXT", true, 0, null, 1));
        _columnsServices.put("catorder", new TableInfo.Column("catorder", "INTEGER", true, 0, null, 1));
        _columnsServices.put("catcommunityId", new TableInfo.Column("catcommunityId", "TEXT", true, 0, null, 1));
        _columnsServices.put("catisOther", new TableInfo.Column("catisOther", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServices = new TableInfo("services", _columnsServices, _foreignKeysServices, _indicesServices);
        final TableInfo _existingServices = TableInfo.read(db, "services");
        if (!_infoServices.equals(_existingServices)) {
          return new RoomOpenHelper.ValidationResult(false, "services(com.ixretec.ixretec.api.model.Service).\n"
                  + " Expected:\n" + _infoServices + "\n"
                  + " Found:\n" + _existingServices);
        }
        // Six expected columns; account is the only one that may be NULL.
        final HashMap<String, TableInfo.Column> _columnsSignupRequests = new HashMap<String, TableInfo.Column>(6);
        _columnsSignupRequests.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSignupRequests.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsSignupRequests.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsSignupRequests.put("toCompany", new TableInfo.Column("toCompany", "TEXT", true, 0, null, 1));
        _columnsSignupRequests.put("toCommunity", new TableInfo.Column("toCommunity", "TEXT", true, 0, null, 1));
        _columnsSignupRequests.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSignupRequests = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSignupRequests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSignupRequests = new TableInfo("signup_requests", _columnsSignupRequests, _foreignKeysSignupRequests, _indicesSignupRequests);
        final TableInfo _existingSignupRequests = TableInfo.read(db, "signup_requests");
        if (!_infoSignupRequests.equals(_existingSignupRequests)) {
          return new RoomOpenHelper.ValidationResult(false, "signup_requests(com.ixretec.ixretec.api.model.SignupRequest).\n"
                  + " Expected:\n" + _infoSignupRequests + "\n"
                  + " Found:\n" + _existingSignupRequests);
        }
        // 39 expected columns with a two-column key.
        final HashMap<String, TableInfo.Column> _columnsIssuesv2 = new HashMap<String, TableInfo.Column>(39);
        _columnsIssuesv2.put("issueNumber", new TableInfo.Column("issueNumber", "INTEGER", true, 0, null, 1));
        _columnsIssuesv2.put("issuePrefix", new TableInfo.Column("issuePrefix", "TEXT", true, 0, null, 1));
        _columnsIssuesv2.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        _columnsIssuesv2.put("locationCoordinates", new TableInfo.Column("locationCoordinates", "TEXT", false, 0, null, 1));
        _columnsIssuesv2.put("locationType", new TableInfo.Column("locationType", "TEXT", true, 0, null, 1));
        _columnsIssuesv2.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsIssuesv2.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        _columnsIssuesv2.put("externalIssue", new TableInfo.Column("externalIssue", "TEXT", false, 0, null, 1));
        _columnsIssuesv2.put("assignees", new TableInfo.Column("assignees", "TEXT", false, 0, null, 1));
        // isMyIssue is NOT NULL with key position 2, and id (below) is position 1, matching
        // PRIMARY KEY(`id`, `isMyIssue`).
        _columnsIssuesv2.put("isMyIssue", new TableInfo.Column("isMyIssue", "INTEGER", true, 2, null, 1));
        _columnsIssuesv2.put("customFieldEntries", new TableInfo.Column("customFieldEntries", "TEXT", false, 0, null, 1));
        _columnsIssuesv2.put("msgType", new TableInfo.Column("msgType", "TEXT", false, 0, null, 1));
        _columnsIssuesv2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsIssuesv2.put("inGroupId", new TableInfo.Column("inGroupId", "TEXT", false, 0, null, 1));
        _columnsIssuesv2.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, 1));
        _columnsIssuesv2.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, 1));
        _columnsIssuesv2.put("score", new TableInfo.Column("score", "INTEGER", false, 0, null, 1));
        _columnsIssuesv2.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsIssuesv2.put("lastEdit", new TableInfo.Column("lastEdit", "INTEGER", false, 0, null, 1));
        _columnsIssuesv2.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsIssuesv2.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsIssuesv2.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, 1));
        _columnsIssuesv2.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, 1));
        _columnsIssuesv2.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", false, 0, null, 1));
        _columnsIssuesv2.put("replyCount", new TableInfo.Column("replyCount", "INTEGER", false, 0, null, 1));
        _columnsIssuesv2.put("interestCount", new TableInfo.Column("interestCount", "INTEGER", false, 0, null, 1));
        _columnsIssuesv2.put("isInterested", new TableInfo.Column("isInterested", "INTEGER", false, 0, null, 1));
        _columnsIssuesv2.put("isFollowing", new TableInfo.Column("isFollowing", "INTEGER", false, 0, null, 1));
        _columnsIssuesv2.put("hasReplied", new TableInfo.Column("hasReplied", "INTEGER", false, 0, null, 1));
        _columnsIssuesv2.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, 1));
        _columnsIssuesv2.put("embeds", new TableInfo.Column("embeds", "TEXT", false, 0, null, 1));
        _columnsIssuesv2.put("targets", new TableInfo.Column("targets", "TEXT", false, 0, null, 1));
        _columnsIssuesv2.put("latestReplies", new TableInfo.Column("latestReplies", "TEXT", false, 0, null, 1));
        _columnsIssuesv2.put("latestInterested", new TableInfo.Column("latestInterested", "TEXT", false, 0, null, 1));
        _columnsIssuesv2.put("inMyTimeline", new TableInfo.Column("inMyTimeline", "INTEGER", false, 0, null, 1));
        _columnsIssuesv2.put("repliesDisabled", new TableInfo.Column("repliesDisabled", "INTEGER", false, 0, null, 1));
        _columnsIssuesv2.put("publishStatus", new TableInfo.Column("publishStatus", "TEXT", false, 0, null, 1));
        _columnsIssuesv2.put("scheduledAt", new TableInfo.Column("scheduledAt", "INTEGER", false, 0, null, 1));
        _columnsIssuesv2.put("permissions", new TableInfo.Column("permissions", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIssuesv2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIssuesv2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIssuesv2 = new TableInfo("issuesv2", _columnsIssuesv2, _foreignKeysIssuesv2, _indicesIssuesv2);
        final TableInfo _existingIssuesv2 = TableInfo.read(db, "issuesv2");
        if (!_infoIssuesv2.equals(_existingIssuesv2)) {
          return new RoomOpenHelper.ValidationResult(false, "issuesv2(com.ixretec.ixretec.api.model.IssueV2).\n"
                  + " Expected:\n" + _infoIssuesv2 + "\n"
                  + " Found:\n" + _existingIssuesv2);
        }
        // Seven expected columns; note and parentId are the nullable ones.
        final HashMap<String, TableInfo.Column> _columnsIssueCategories = new HashMap<String, TableInfo.Column>(7);
        _columnsIssueCategories.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsIssueCategories.put("hasStatus", new TableInfo.Column("hasStatus", "INTEGER", true, 0, null, 1));
        _columnsIssueCategories.put("visibility", new TableInfo.Column("visibility", "TEXT", true, 0, null, 1));
        _columnsIssueCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsIssueCategories.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        _columnsIssueCategories.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, 1));
        _columnsIssueCategories.put("hasChildren", new TableInfo.Column("hasChildren", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIssueCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIssueCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIssueCategories = new TableInfo("issue_categories", _columnsIssueCategories, _foreignKeysIssueCategories, _indicesIssueCategories);
        final TableInfo _existingIssueCategories = TableInfo.read(db, "issue_categories");
        if (!_infoIssueCategories.equals(_existingIssueCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "issue_categories(com.ixretec.ixretec.api.model.IssueCategory).\n"
                  + " Expected:\n" + _infoIssueCategories + "\n"
                  + " Found:\n" + _existingIssueCategories);
        }
        // 21 expected columns.
        final HashMap<String, TableInfo.Column> _columnsChannels = new HashMap<String, TableInfo.Column>(21);
        _columnsChannels.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsChannels.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        // communityId is key position 2, pairing with id at position 1 for the composite key.
        _columnsChannels.put("communityId", new TableInfo.Column("communityId", "TEXT", true, 2, null, 1));
        _columnsChannels.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsChannels.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsChannels.put("isFollowing", new TableInfo.Column("isFollowing", "INTEGER", true, 0, null, 1));
        _columnsChannels.put("canUnfollow", new TableInfo.Column("canUnfollow", "INTEGER", true, 0, null, 1));
        _columnsChannels.put("canWrite", new TableInfo.Column("canWrite", "INTEGER", true, 0, null, 1));
        _columnsChannels.put("newCount", new TableInfo.Column("newCount", "INTEGER", true, 0, null, 1));
        _columnsChannels.put("followCount", new TableInfo.Column("followCount", "INTEGER", true, 0, null, 1));
        _columnsChannels.put("targetGroups", new TableInfo.Column("targetGroups", "TEXT", false, 0, null, 1));
        _columnsChannels.put("defaultTargetId", new TableInfo.Column("defaultTargetId", "TEXT", false, 0, null, 1));
        _columnsChannels.put("limitTargetId", new TableInfo.Column("limitTargetId", "TEXT", false, 0, null, 1));
        _columnsChannels.put("messageTypes", new TableInfo.Column("messageTypes", "TEXT", false, 0, null, 1));
        _columnsChannels.put("repliesDisabled", new TableInfo.Column("repliesDisabled", "INTEGER", true, 0, null, 1));
        _columnsChannels.put("pinnedMessage", new TableInfo.Column("pinnedMessage", "TEXT", false, 0, null, 1));
        _columnsChannels.put("isSystem", new TableInfo.Column("isSystem", "INTEGER", true, 0, null, 1));
        _columnsChannels.put("draftCount", new TableInfo.Column("draftCount", "INTEGER", true, 0, null, 1));
        _columnsChannels.put("scheduledCount", new TableInfo.Column("scheduledCount", "INTEGER", true, 0, null, 1));
        _columnsChannels.put("upcomingMessage", new TableInfo.Column("upcomingMessage", "TEXT", false, 0, null, 1));
        _columnsChannels.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannels = new TableInfo("channels", _columnsChannels, _foreignKeysChannels, _indicesChannels);
        final TableInfo _existingChannels = TableInfo.read(db, "channels");
        if (!_infoChannels.equals(_existingChannels)) {
          return new RoomOpenHelper.ValidationResult(false, "channels(com.ixretec.ixretec.api.model.Channel).\n"
                  + " Expected:\n" + _infoChannels + "\n"
                  + " Found:\n" + _existingChannels);
        }
        // 31 expected columns; key positions come from the numbers passed, not from the order of
        // put calls.
        final HashMap<String, TableInfo.Column> _columnsTurnoverReports = new HashMap<String, TableInfo.Column>(31);
        _columnsTurnoverReports.put("deadline", new TableInfo.Column("deadline", "INTEGER", true, 0, null, 1));
        // company is put second but carries key position 3, and scheme_id is 1 and period_id is 2
        // further down, matching PRIMARY KEY(`scheme_id`, `period_id`, `company`).
        _columnsTurnoverReports.put("company", new TableInfo.Column("company", "TEXT", true, 3, null, 1));
        _columnsTurnoverReports.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        // id is expected nullable with key position 0, so a report row may lack an id.
        _columnsTurnoverReports.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        _columnsTurnoverReports.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, 1));
        _columnsTurnoverReports.put("filledInByCompany", new TableInfo.Column("filledInByCompany", "TEXT", false, 0, null, 1));
        _columnsTurnoverReports.put("filledInByAccount", new TableInfo.Column("filledInByAccount", "TEXT", false, 0, null, 1));
        _columnsTurnoverReports.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsTurnoverReports.put("lastEdit", new TableInfo.Column("lastEdit", "INTEGER", false, 0, null, 1));
        _columnsTurnoverReports.put("turnoverFieldAnswers", new TableInfo.Column("turnoverFieldAnswers", "TEXT", false, 0, null, 1));
        _columnsTurnoverReports.put("turnoverQuestionAnswers", new TableInfo.Column("turnoverQuestionAnswers", "TEXT", false, 0, null, 1));
        _columnsTurnoverReports.put("turnoverDeltas", new TableInfo.Column("turnoverDeltas", "TEXT", false, 0, null, 1));
        _columnsTurnoverReports.put("revisions", new TableInfo.Column("revisions", "TEXT", false, 0, null, 1));
        _columnsTurnoverReports.put("companyId", new TableInfo.Column("companyId", "TEXT", true, 0, null, 1));
        _columnsTurnoverReports.put("scheme_id", new TableInfo.Column("scheme_id", "TEXT", true, 1, null, 1));
        _columnsTurnoverReports.put("scheme_communityId", new TableInfo.Column("scheme_communityId", "TEXT", true, 0, null, 1));
        _columnsTurnoverReports.put("scheme_currency", new TableInfo.Column("scheme_currency", "TEXT", true, 0, null, 1));
        _columnsTurnoverReports.put("scheme_interval", new TableInfo.Column("scheme_interval", "TEXT", true, 0, null, 1));
        _columnsTurnoverReports.put("scheme_name", new TableInfo.Column("scheme_name", "TEXT", true, 0, null, 1));
        _columnsTurnoverReports.put("scheme_policy", new TableInfo.Column("scheme_policy", "TEXT", false, 0, null, 1));
        _columnsTurnoverReports.put("scheme_status", new TableInfo.Column("scheme_status", "TEXT", true, 0, null, 1));
        _columnsTurnoverReports.put("scheme_turnoverFields", new TableInfo.Column("scheme_turnoverFields", "TEXT", true, 0, null, 1));
        _columnsTurnoverReports.put("scheme_turnoverQuestions", new TableInfo.Column("scheme_turnoverQuestions", "TEXT", true, 0, null, 1));
        _columnsTurnoverReports.put("period_id", new TableInfo.Column("period_id", "TEXT", true, 2, null, 1));
        _columnsTurnoverReports.put("period_startDate", new TableInfo.Column("period_startDate", "INTEGER", true, 0, null, 1));
        _columnsTurnoverReports.put("period_endDate", new TableInfo.Column("period_endDate", "INTEGER", true, 0, null, 1));
        _columnsTurnoverReports.put("period_nameLong", new TableInfo.Column("period_nameLong", "TEXT", true, 0, null, 1));
        _columnsTurnoverReports.put("period_nameMedium", new TableInfo.Column("period_nameMedium", "TEXT", true, 0, null, 1));
        _columnsTurnoverReports.put("period_nameShort", new TableInfo.Column("period_nameShort", "TEXT", true, 0, null, 1));
        _columnsTurnoverReports.put("period_chartNameShort", new TableInfo.Column("period_chartNameShort", "TEXT", false, 0, null, 1));
        _columnsTurnoverReports.put("period_chartNameLong", new TableInfo.Column("period_chartNameLong", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTurnoverReports = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTurnoverReports = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTurnoverReports = new TableInfo("turnover_reports", _columnsTurnoverReports, _foreignKeysTurnoverReports, _indicesTurnoverReports);
        final TableInfo _existingTurnoverReports = TableInfo.read(db, "turnover_reports");
        if (!_infoTurnoverReports.equals(_existingTurnoverReports)) {
          return new RoomOpenHelper.ValidationResult(false, "turnover_reports(com.ixretec.ixretec.api.model.TurnoverReport).\n"
                  + " Expected:\n" + _infoTurnoverReports + "\n"
                  + " Found:\n" + _existingTurnoverReports);
        }
        // Five expected columns, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsFootfallReports = new HashMap<String, TableInfo.Column>(5);
        _columnsFootfallReports.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsFootfallReports.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsFootfallReports.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsFootfallReports.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsFootfallReports.put("communityId", new TableInfo.Column("communityId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFootfallReports = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFootfallReports = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFootfallReports = new TableInfo("footfall_reports", _columnsFootfallReports, _foreignKeysFootfallReports, _indicesFootfallReports);
        final TableInfo _existingFootfallReports = TableInfo.read(db, "footfall_reports");
        if (!_infoFootfallReports.equals(_existingFootfallReports)) {
          return new RoomOpenHelper.ValidationResult(false, "footfall_reports(com.ixretec.ixretec.api.model.FootfallReport).\n"
                  + " Expected:\n" + _infoFootfallReports + "\n"
                  + " Found:\n" + _existingFootfallReports);
        }
        // Two expected columns: listType as the required key and nextKey as a nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsRemoteKeys = new HashMap<String, TableInfo.Column>(2);
        _columnsRemoteKeys.put("listType", new TableInfo.Column("listType", "TEXT", true, 1, null, 1));
        _columnsRemoteKeys.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteKeys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteKeys = new TableInfo("remote_keys", _columnsRemoteKeys, _foreignKeysRemoteKeys, _indicesRemoteKeys);
        final TableInfo _existingRemoteKeys = TableInfo.read(db, "remote_keys");
        if (!_infoRemoteKeys.equals(_existingRemoteKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "remote_keys(com.ixretec.ixretec.db.RemoteKeys).\n"
                  + " Expected:\n" + _infoRemoteKeys + "\n"
                  + " Found:\n" + _existingRemoteKeys);
        }
        // Six expected columns; community is the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsEnvironments = new HashMap<String, TableInfo.Column>(6);
        _columnsEnvironments.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsEnvironments.put("communityId", new TableInfo.Column("communityId", "TEXT", true, 0, null, 1));
        _columnsEnvironments.put("companyId", new TableInfo.Column("companyId", "TEXT", true, 0, null, 1));
        _columnsEnvironments.put("community", new TableInfo.Column("community", "TEXT", false, 0, null, 1));
        _columnsEnvironments.put("company", new TableInfo.Column("company", "TEXT", true, 0, null, 1));
        _columnsEnvironments.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnvironments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEnvironments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEnvironments = new TableInfo("environments", _columnsEnvironments, _foreignKeysEnvironments, _indicesEnvironments);
        final TableInfo _existingEnvironments = TableInfo.read(db, "environments");
        if (!_infoEnvironments.equals(_existingEnvironments)) {
          return new RoomOpenHelper.ValidationResult(false, "environments(com.ixretec.ixretec.api.model.Environment).\n"
                  + " Expected:\n" + _infoEnvironments + "\n"
                  + " Found:\n" + _existingEnvironments);
        }
        // Ten expected columns; expirationDate and terms may be NULL.
        final HashMap<String, TableInfo.Column> _columnsDiscounts = new HashMap<String, TableInfo.Column>(10);
        _columnsDiscounts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsDiscounts.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsDiscounts.put("expirationDate", new TableInfo.Column("expirationDate", "INTEGER", false, 0, null, 1));
        _columnsDiscounts.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsDiscounts.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsDiscounts.put("terms", new TableInfo.Column("terms", "TEXT", false, 0, null, 1));
        _columnsDiscounts.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
        _columnsDiscounts.put("favoriteCount", new TableInfo.Column("favoriteCount", "INTEGER", true, 0, null, 1));
        _columnsDiscounts.put("fromMember", new TableInfo.Column("fromMember", "TEXT", true, 0, null, 1));
        _columnsDiscounts.put("communityId", new TableInfo.Column("communityId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscounts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscounts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscounts = new TableInfo("discounts", _columnsDiscounts, _foreignKeysDiscounts, _indicesDiscounts);
        final TableInfo _existingDiscounts = TableInfo.read(db, "discounts");
        if (!_infoDiscounts.equals(_existingDiscounts)) {
          return new RoomOpenHelper.ValidationResult(false, "discounts(com.ixretec.ixretec.api.model.Discount).\n"
                  + " Expected:\n" + _infoDiscounts + "\n"
                  + " Found:\n" + _existingDiscounts);
        }
        // 24 expected columns; schememaxSlots is the only scheme column expected nullable.
        final HashMap<String, TableInfo.Column> _columnsBookables = new HashMap<String, TableInfo.Column>(24);
        _columnsBookables.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsBookables.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsBookables.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsBookables.put("coverImage", new TableInfo.Column("coverImage", "TEXT", true, 0, null, 1));
        _columnsBookables.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        _columnsBookables.put("capacity", new TableInfo.Column("capacity", "TEXT", false, 0, null, 1));
        _columnsBookables.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        _columnsBookables.put("policy", new TableInfo.Column("policy", "TEXT", false, 0, null, 1));
        _columnsBookables.put("media", new TableInfo.Column("media", "TEXT", true, 0, null, 1));
        _columnsBookables.put("attachments", new TableInfo.Column("attachments", "TEXT", true, 0, null, 1));
        _columnsBookables.put("questions", new TableInfo.Column("questions", "TEXT", false, 0, null, 1));
        _columnsBookables.put("isApprovalRequired", new TableInfo.Column("isApprovalRequired", "INTEGER", true, 0, null, 1));
        _columnsBookables.put("isCancelable", new TableInfo.Column("isCancelable", "INTEGER", true, 0, null, 1));
        _columnsBookables.put("hasPricing", new TableInfo.Column("hasPricing", "INTEGER", true, 0, null, 1));
        _columnsBookables.put("pricing", new TableInfo.Column("pricing", "TEXT", false, 0, null, 1));
        _columnsBookables.put("upcomingSlots", new TableInfo.Column("upcomingSlots", "TEXT", false, 0, null, 1));
        _columnsBookables.put("serviceId", new TableInfo.Column("serviceId", "TEXT", true, 0, null, 1));
        _columnsBookables.put("permissions", new TableInfo.Column("permissions", "TEXT", true, 0, null, 1));
        _columnsBookables.put("categoryid", new TableInfo.Column("categoryid", "TEXT", true, 0, null, 1));
        _columnsBookables.put("categoryname", new TableInfo.Column("categoryname", "TEXT", true, 0, null, 1));
        _columnsBookables.put("categoryicon", new TableInfo.Column("categoryicon", "TEXT", true, 0, null, 1));
        _columnsBookables.put("schememinSlots", new TableInfo.Column("schememinSlots", "INTEGER", true, 0, null, 1));
        _columnsBookables.put("schememaxSlots", new TableInfo.Column("schememaxSlots", "INTEGER", false, 0, null, 1));
        _columnsBookables.put("schemeinterval", new TableInfo.Column("schemeinterval", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookables = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookables = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookables = new TableInfo("bookables", _columnsBookables, _foreignKeysBookables, _indicesBookables);
        final TableInfo _existingBookables = TableInfo.read(db, "bookables");
        if (!_infoBookables.equals(_existingBookables)) {
          return new RoomOpenHelper.ValidationResult(false, "bookables(com.ixretec.ixretec.api.model.Bookable).\n"
                  + " Expected:\n" + _infoBookables + "\n"
                  + " Found:\n" + _existingBookables);
        }
        // 24 expected columns; the four price-prefixed columns are expected nullable.
        final HashMap<String, TableInfo.Column> _columnsBookings = new HashMap<String, TableInfo.Column>(24);
        _columnsBookings.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsBookings.put("approvalState", new TableInfo.Column("approvalState", "TEXT", true, 0, null, 1));
        _columnsBookings.put("bookable", new TableInfo.Column("bookable", "TEXT", true, 0, null, 1));
        _columnsBookings.put("bookingNumber", new TableInfo.Column("bookingNumber", "INTEGER", true, 0, null, 1));
        _columnsBookings.put("bookingPrefix", new TableInfo.Column("bookingPrefix", "TEXT", true, 0, null, 1));
        _columnsBookings.put("bookingPrefixNumber", new TableInfo.Column("bookingPrefixNumber", "TEXT", true, 0, null, 1));
        _columnsBookings.put("bookingAnswers", new TableInfo.Column("bookingAnswers", "TEXT", false, 0, null, 1));
        _columnsBookings.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsBookings.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, 1));
        _columnsBookings.put("endDate", new TableInfo.Column("endDate", "INTEGER", true, 0, null, 1));
        _columnsBookings.put("endDateInclusive", new TableInfo.Column("endDateInclusive", "INTEGER", true, 0, null, 1));
        _columnsBookings.put("formattedDate", new TableInfo.Column("formattedDate", "TEXT", true, 0, null, 1));
        _columnsBookings.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, 1));
        _columnsBookings.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, 1));
        _columnsBookings.put("company", new TableInfo.Column("company", "TEXT", true, 0, null, 1));
        _columnsBookings.put("filledInByAccount", new TableInfo.Column("filledInByAccount", "TEXT", false, 0, null, 1));
        _columnsBookings.put("filledInByCompany", new TableInfo.Column("filledInByCompany", "TEXT", false, 0, null, 1));
        _columnsBookings.put("serviceId", new TableInfo.Column("serviceId", "TEXT", true, 0, null, 1));
        _columnsBookings.put("communityId", new TableInfo.Column("communityId", "TEXT", true, 0, null, 1));
        _columnsBookings.put("permissions", new TableInfo.Column("permissions", "TEXT", true, 0, null, 1));
        _columnsBookings.put("priceamount", new TableInfo.Column("priceamount", "TEXT", false, 0, null, 1));
        _columnsBookings.put("pricecurrency", new TableInfo.Column("pricecurrency", "TEXT", false, 0, null, 1));
        _columnsBookings.put("priceformattedValue", new TableInfo.Column("priceformattedValue", "TEXT", false, 0, null, 1));
        _columnsBookings.put("pricevalue", new TableInfo.Column("pricevalue", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookings = new TableInfo("bookings", _columnsBookings, _foreignKeysBookings, _indicesBookings);
        final TableInfo _existingBookings = TableInfo.read(db, "bookings");
        if (!_infoBookings.equals(_existingBookings)) {
          return new RoomOpenHelper.ValidationResult(false, "bookings(com.ixretec.ixretec.api.model.Booking).\n"
                  + " Expected:\n" + _infoBookings + "\n"
                  + " Found:\n" + _existingBookings);
        }
        // 12 expected columns with the key on id.
        final HashMap<String, TableInfo.Column> _columnsRequestForms = new HashMap<String, TableInfo.Column>(12);
        _columnsRequestForms.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsRequestForms.put("serviceId", new TableInfo.Column("serviceId", "TEXT", true, 0, null, 1));
        _columnsRequestForms.put("communityId", new TableInfo.Column("communityId", "TEXT", true, 0, null, 1));
        _columnsRequestForms.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsRequestForms.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        _columnsRequestForms.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsRequestForms.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
        _columnsRequestForms.put("coverImage", new TableInfo.Column("coverImage", "TEXT", true, 0, null, 1));
        _columnsRequestForms.put("questions", new TableInfo.Column("questions", "TEXT", false, 0, null, 1));
        _columnsRequestForms.put("policies", new TableInfo.Column("policies", "TEXT", true, 0, null, 1));
        _columnsRequestForms.put("isApprovalRequired", new TableInfo.Column("isApprovalRequired", "INTEGER", true, 0, null, 1));
        _columnsRequestForms.put("permissions", new TableInfo.Column("permissions", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRequestForms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRequestForms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRequestForms = new TableInfo("request_forms", _columnsRequestForms, _foreignKeysRequestForms, _indicesRequestForms);
        final TableInfo _existingRequestForms = TableInfo.read(db, "request_forms");
        if (!_infoRequestForms.equals(_existingRequestForms)) {
          return new RoomOpenHelper.ValidationResult(false, "request_forms(com.ixretec.ixretec.api.model.RequestForm).\n"
                  + " Expected:\n" + _infoRequestForms + "\n"
                  + " Found:\n" + _existingRequestForms);
        }
        // 19 expected columns; isMySubmission is key position 2 alongside id at position 1.
        final HashMap<String, TableInfo.Column> _columnsRequestSubmissions = new HashMap<String, TableInfo.Column>(19);
        _columnsRequestSubmissions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsRequestSubmissions.put("communityId", new TableInfo.Column("communityId", "TEXT", true, 0, null, 1));
        _columnsRequestSubmissions.put("serviceId", new TableInfo.Column("serviceId", "TEXT", true, 0, null, 1));
        _columnsRequestSubmissions.put("requestForm", new TableInfo.Column("requestForm", "TEXT", true, 0, null, 1));
        _columnsRequestSubmissions.put("submissionNumber", new TableInfo.Column("submissionNumber", "INTEGER", true, 0, null, 1));
        _columnsRequestSubmissions.put("submissionPrefix", new TableInfo.Column("submissionPrefix", "TEXT", true, 0, null, 1));
        _columnsRequestSubmissions.put("submissionPrefixNumber", new TableInfo.Column("submissionPrefixNumber", "TEXT", true, 0, null, 1));
        _columnsRequestSubmissions.put("submissionAnswers", new TableInfo.Column("submissionAnswers", "TEXT", false, 0, null, 1));
        _columnsRequestSubmissions.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsRequestSubmissions.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsRequestSubmissions.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, 1));
        _columnsRequestSubmissions.put("company", new TableInfo.Column("company", "TEXT", true, 0, null, 1));
        _columnsRequestSubmissions.put("filledInByAccount", new TableInfo.Column("filledInByAccount", "TEXT", false, 0, null, 1));
        _columnsRequestSubmissions.put("filledInByCompany", new TableInfo.Column("filledInByCompany", "TEXT", false, 0, null, 1));
        _columnsRequestSubmissions.put("permissions", new TableInfo.Column("permissions", "TEXT", true, 0, null, 1));
        _columnsRequestSubmissions.put("transitions", new TableInfo.Column("transitions", "TEXT", true, 0, null, 1));
        _columnsRequestSubmissions.put("isAssigned", new TableInfo.Column("isAssigned", "INTEGER", true, 0, null, 1));
        _columnsRequestSubmissions.put("approvalFlow", new TableInfo.Column("approvalFlow", "TEXT", false, 0, null, 1));
        _columnsRequestSubmissions.put("isMySubmission", new TableInfo.Column("isMySubmission", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRequestSubmissions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRequestSubmissions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRequestSubmissions = new TableInfo("request_submissions", _columnsRequestSubmissions, _foreignKeysRequestSubmissions, _indicesRequestSubmissions);
        final TableInfo _existingRequestSubmissions = TableInfo.read(db, "request_submissions");
        if (!_infoRequestSubmissions.equals(_existingRequestSubmissions)) {
          return new RoomOpenHelper.ValidationResult(false, "request_submissions(com.ixretec.ixretec.api.model.RequestSubmission).\n"
                  + " Expected:\n" + _infoRequestSubmissions + "\n"
                  + " Found:\n" + _existingRequestSubmissions);
        }
        // Reached only after all 33 tables matched; the null message marks success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // No work after migrations; FTS triggers dropped in onPreMigrate are not recreated, which
      // fits a schema with no FTS tables.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }
    }, "c2a8ba643c89c1a23af70f295009b1ae", "cd7482a16f5f391e417e7e6f83ac0f26");
    // The configuration carries the context, the file name from the builder and the RoomOpenHelper
    // as its callback, so the helper forwards create, upgrade and open events to the delegate
    // above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the builder configuration decides which SQLite helper implementation is
    // used; the returned helper is kept by RoomDatabase and reused for every connection.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the 33 tables in creation order; a table left out of this list would be written
    // without its observers being notified. room_master_table is not included.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "messages","issues","account","members","memberCompanies","resources","events","notifications","replies","chats","chat_messages","alarm_recipients","p_notifications","survey_submissions","survey_answers","member_accounts","quicklists","search_companies","search_accounts","services","signup_requests","issuesv2","issue_categories","channels","turnover_reports","footfall_reports","remote_keys","environments","discounts","bookables","bookings","request_forms","request_submissions");
  }

  @Override
  public void clearAllTables() {
    // RoomDatabase throws here when called on the main thread, unless the builder allowed
    // main-thread queries, because the deletes and VACUUM can take a long time.
    super.assertNotMainThread();
    // Gets the writable connection, opening the file and running onOpen first if it is not open
    // yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // On API 21 and later foreign key checks are deferred inside the transaction; on older
    // releases they are switched off for the whole clear.
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // All deletes run in one transaction, so a failure part-way leaves every table as it was.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Tables are emptied in creation order; deleting survey_submissions already cascades to its
      // answers, so the later delete of survey_answers finds no rows left from that relation.
      _db.execSQL("DELETE FROM `messages`");
      _db.execSQL("DELETE FROM `issues`");
      _db.execSQL("DELETE FROM `account`");
      _db.execSQL("DELETE FROM `members`");
      _db.execSQL("DELETE FROM `memberCompanies`");
      _db.execSQL("DELETE FROM `resources`");
      _db.execSQL("DELETE FROM `events`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `replies`");
      _db.execSQL("DELETE FROM `chats`");
      _db.execSQL("DELETE FROM `chat_messages`");
      _db.execSQL("DELETE FROM `alarm_recipients`");
      _db.execSQL("DELETE FROM `p_notifications`");
      _db.execSQL("DELETE FROM `survey_submissions`");
      _db.execSQL("DELETE FROM `survey_answers`");
      _db.execSQL("DELETE FROM `member_accounts`");
      _db.execSQL("DELETE FROM `quicklists`");
      _db.execSQL("DELETE FROM `search_companies`");
      _db.execSQL("DELETE FROM `search_accounts`");
      _db.execSQL("DELETE FROM `services`");
      _db.execSQL("DELETE FROM `signup_requests`");
      _db.execSQL("DELETE FROM `issuesv2`");
      _db.execSQL("DELETE FROM `issue_categories`");
      _db.execSQL("DELETE FROM `channels`");
      _db.execSQL("DELETE FROM `turnover_reports`");
      _db.execSQL("DELETE FROM `footfall_reports`");
      _db.execSQL("DELETE FROM `remote_keys`");
      _db.execSQL("DELETE FROM `environments`");
      _db.execSQL("DELETE FROM `discounts`");
      _db.execSQL("DELETE FROM `bookables`");
      _db.execSQL("DELETE FROM `bookings`");
      _db.execSQL("DELETE FROM `request_forms`");
      _db.execSQL("DELETE FROM `request_submissions`");
      // Reached only if every delete succeeded; an exception skips it, and endTransaction then
      // rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not the deletes succeeded, committing only if it was
      // marked successful.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // The checkpoint is issued as a query whose cursor is closed at once; only its effect of
      // writing the log back into the main file matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _dependencies = new HashMap<Class<?>, List<Class<?>>>();
    _dependencies.put(CompleteMessageDao.class, MessageDaoImpl.getDependencies());
    // IssueDao takes its list from IssueDaoImpl2, matching the class issueDao() creates, while
    // IssueCache further down takes its list from IssueDaoImpl.
    _dependencies.put(IssueDao.class, IssueDaoImpl2.getRequiredConverters());
    _dependencies.put(EnvironmentDao.class, EnvironmentDaoImpl.getRequiredConverters());
    _dependencies.put(AccountDao.class, AccountDaoImpl.getRequiredConverters());
    _dependencies.put(MemberCompanyDao.class, MemberCompanyDaoImpl.getRequiredConverters());
    _dependencies.put(ResourceDaoBase.class, ResourceDaoImpl.getRequiredConverters());
    _dependencies.put(EventDaoBase.class, EventDaoImpl.getRequiredConverters());
    _dependencies.put(NotificationDao.class, NotificationDaoImpl.getRequiredConverters());
    _dependencies.put(ReplyDao.class, ReplyDaoImpl.getRequiredConverters());
    // ChatDao, QuickListDao and ChannelDao take their lists from a method named emptyClassList
    // instead of getRequiredConverters.
    _dependencies.put(ChatDao.class, ChatDaoImpl.emptyClassList());
    _dependencies.put(AlarmRecipientDao.class, AlarmRecipientDaoImpl.getRequiredConverters());
    _dependencies.put(PushNotificationDao.class, PushNotificationDaoImpl.getRequiredConverters());
    // BaseSurveyDao, BaseSignupRequestDao and RequestFormDao take their lists from the classes
    // their accessors instantiate: SurveyDao, SignupRequestDao and RequestDao.
    _dependencies.put(BaseSurveyDao.class, SurveyDao.getRequiredConverters());
    _dependencies.put(MemberAccountCache.class, MemberAccountDaoImpl.getRequiredConverters());
    _dependencies.put(QuickListDao.class, QuickListDaoImpl.emptyClassList());
    _dependencies.put(SearchResultDao.class, SearchDaoImpl.getRequiredConverters());
    _dependencies.put(ServiceCache.class, ServiceDaoImpl.getRequiredConverters());
    _dependencies.put(BaseSignupRequestDao.class, SignupRequestDao.getRequiredConverters());
    _dependencies.put(IssueCache.class, IssueDaoImpl.getRequiredConverters());
    _dependencies.put(ChannelDao.class, ChannelRoomDao.emptyClassList());
    _dependencies.put(TurnoverDao.class, TurnoverReportDaoImpl.getRequiredConverters());
    _dependencies.put(FootfallReportDao.class, FootfallReportDaoImpl.getRequiredConverters());
    _dependencies.put(DiscountDao.class, DiscountDaoImpl.getRequiredConverters());
    _dependencies.put(BookingDao.class, BookingDaoImpl.getRequiredConverters());
    _dependencies.put(RequestFormDao.class, RequestDao.getRequiredConverters());
    _dependencies.put(RemoteKeysDao.class, RemoteKeysDaoImpl.getRequiredConverters());
    return _dependencies;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecs;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // An empty fixed-size list: no automatic migrations exist, so upgrades rely on migrations
    // added through the builder or on the destructive path; adding to this list would throw
    // UnsupportedOperationException.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public CompleteMessageDao dao() {
    if (_completeMessageDao != null) {
      return _completeMessageDao;
    } else {
      // Locking on this database serializes the first creation across threads; every accessor
      // below uses the same monitor, so the first call of two different accessors on two threads
      // also waits on the same lock.
      synchronized(this) {
        // The second null check inside the lock keeps two threads that both saw null from creating
        // two instances; the one that enters second finds the field set and returns it.
        if(_completeMessageDao == null) {
          // The DAO receives this database, so its queries and transactions go through the helper
          // built in createOpenHelper.
          _completeMessageDao = new MessageDaoImpl(this);
        }
        return _completeMessageDao;
      }
    }
  }

  @Override
  public IssueDao issueDao() {
    if (_issueDao != null) {
      return _issueDao;
    } else {
      synchronized(this) {
        if(_issueDao == null) {
          // Creates IssueDaoImpl2, a different class from the IssueDaoImpl that issueCache()
          // creates.
          _issueDao = new IssueDaoImpl2(this);
        }
        return _issueDao;
      }
    }
  }

  @Override
  public EnvironmentDao environmentDao() {
    if (_environmentDao != null) {
      return _environmentDao;
    } else {
      synchronized(this) {
        if(_environmentDao == null) {
          // Same double-checked pattern; EnvironmentDaoImpl is built once and then returned to
          // every caller.
          _environmentDao = new EnvironmentDaoImpl(this);
        }
        return _environmentDao;
      }
    }
  }

  @Override
  public AccountDao accountDao() {
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        if(_accountDao == null) {
          // AccountDaoImpl is created on first use and cached in _accountDao.
          _accountDao = new AccountDaoImpl(this);
        }
        return _accountDao;
      }
    }
  }

  @Override
  public MemberCompanyDao memberCompanyDao() {
    if (_memberCompanyDao != null) {
      return _memberCompanyDao;
    } else {
      synchronized(this) {
        if(_memberCompanyDao == null) {
          // MemberCompanyDaoImpl is created on first use and cached.
          _memberCompanyDao = new MemberCompanyDaoImpl(this);
        }
        return _memberCompanyDao;
      }
    }
  }

  @Override
  public ResourceDaoBase resourceDao() {
    if (_resourceDaoBase != null) {
      return _resourceDaoBase;
    } else {
      synchronized(this) {
        if(_resourceDaoBase == null) {
          // Returns a ResourceDaoImpl behind the ResourceDaoBase type.
          _resourceDaoBase = new ResourceDaoImpl(this);
        }
        return _resourceDaoBase;
      }
    }
  }

  @Override
  public EventDaoBase eventDao() {
    if (_eventDaoBase != null) {
      return _eventDaoBase;
    } else {
      synchronized(this) {
        if(_eventDaoBase == null) {
          // Returns an EventDaoImpl behind the EventDaoBase type.
          _eventDaoBase = new EventDaoImpl(this);
        }
        return _eventDaoBase;
      }
    }
  }

  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          // NotificationDaoImpl is created once under the lock and cached.
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public ReplyDao replyDao() {
    if (_replyDao != null) {
      return _replyDao;
    } else {
      synchronized(this) {
        if(_replyDao == null) {
          // ReplyDaoImpl is created once under the lock and cached.
          _replyDao = new ReplyDaoImpl(this);
        }
        return _replyDao;
      }
    }
  }

  @Override
  public ChatDao chatDao() {
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          // ChatDaoImpl is created once under the lock and cached.
          _chatDao = new ChatDaoImpl(this);
        }
        return _chatDao;
      }
    }
  }

  @Override
  public AlarmRecipientDao alarmRecipientDao() {
    if (_alarmRecipientDao != null) {
      return _alarmRecipientDao;
    } else {
      synchronized(this) {
        if(_alarmRecipientDao == null) {
          // AlarmRecipientDaoImpl is created on first use and cached.
          _alarmRecipientDao = new AlarmRecipientDaoImpl(this);
        }
        return _alarmRecipientDao;
      }
    }
  }

  @Override
  public PushNotificationDao pushNotificationDao() {
    if (_pushNotificationDao != null) {
      return _pushNotificationDao;
    } else {
      synchronized(this) {
        if(_pushNotificationDao == null) {
          // PushNotificationDaoImpl is created on first use and cached.
          _pushNotificationDao = new PushNotificationDaoImpl(this);
        }
        return _pushNotificationDao;
      }
    }
  }

  @Override
  public BaseSurveyDao surveyDao() {
    if (_baseSurveyDao != null) {
      return _baseSurveyDao;
    } else {
      synchronized(this) {
        if(_baseSurveyDao == null) {
          // The accessor is named surveyDao, the field _baseSurveyDao, and the class created is
          // SurveyDao.
          _baseSurveyDao = new SurveyDao(this);
        }
        return _baseSurveyDao;
      }
    }
  }

  @Override
  public MemberAccountCache memberAccountCache() {
    if (_memberAccountCache != null) {
      return _memberAccountCache;
    } else {
      synchronized(this) {
        if(_memberAccountCache == null) {
          // The accessor returns the cache type while creating a MemberAccountDaoImpl.
          _memberAccountCache = new MemberAccountDaoImpl(this);
        }
        return _memberAccountCache;
      }
    }
  }

  @Override
  public QuickListDao quickListDao() {
    if (_quickListDao != null) {
      return _quickListDao;
    } else {
      synchronized(this) {
        if(_quickListDao == null) {
          // QuickListDaoImpl comes from the db package, not from app.dao like most other
          // implementations here.
          _quickListDao = new QuickListDaoImpl(this);
        }
        return _quickListDao;
      }
    }
  }

  @Override
  public SearchResultDao searchResultDao() {
    if (_searchResultDao != null) {
      return _searchResultDao;
    } else {
      synchronized(this) {
        if(_searchResultDao == null) {
          // SearchDaoImpl is created once and returned as SearchResultDao.
          _searchResultDao = new SearchDaoImpl(this);
        }
        return _searchResultDao;
      }
    }
  }

  @Override
  public ServiceCache serviceCache() {
    if (_serviceCache != null) {
      return _serviceCache;
    } else {
      synchronized(this) {
        if(_serviceCache == null) {
          // ServiceDaoImpl is created once and returned as ServiceCache.
          _serviceCache = new ServiceDaoImpl(this);
        }
        return _serviceCache;
      }
    }
  }

  @Override
  public BaseSignupRequestDao signupRequestDao() {
    if (_baseSignupRequestDao != null) {
      return _baseSignupRequestDao;
    } else {
      synchronized(this) {
        if(_baseSignupRequestDao == null) {
          // SignupRequestDao is created once and returned as BaseSignupRequestDao.
          _baseSignupRequestDao = new SignupRequestDao(this);
        }
        return _baseSignupRequestDao;
      }
    }
  }

  @Override
  public IssueCache issueCache() {
    if (_issueCache != null) {
      return _issueCache;
    } else {
      synchronized(this) {
        if(_issueCache == null) {
          // Creates IssueDaoImpl, kept apart from the IssueDaoImpl2 that issueDao() returns.
          _issueCache = new IssueDaoImpl(this);
        }
        return _issueCache;
      }
    }
  }

  @Override
  public RemoteKeysDao remoteKeysDao() {
    if (_remoteKeysDao != null) {
      return _remoteKeysDao;
    } else {
      synchronized(this) {
        if(_remoteKeysDao == null) {
          // RemoteKeysDaoImpl is created once and cached in _remoteKeysDao.
          _remoteKeysDao = new RemoteKeysDaoImpl(this);
        }
        return _remoteKeysDao;
      }
    }
  }

  @Override
  public ChannelDao channelDao() {
    if (_channelDao != null) {
      return _channelDao;
    } else {
      synchronized(this) {
        if(_channelDao == null) {
          // ChannelRoomDao is created once and returned as ChannelDao.
          _channelDao = new ChannelRoomDao(this);
        }
        return _channelDao;
      }
    }
  }

  @Override
  public TurnoverDao turnoverDao() {
    if (_turnoverDao != null) {
      return _turnoverDao;
    } else {
      synchronized(this) {
        if(_turnoverDao == null) {
          // TurnoverReportDaoImpl is created once and returned as TurnoverDao.
          _turnoverDao = new TurnoverReportDaoImpl(this);
        }
        return _turnoverDao;
      }
    }
  }

  @Override
  public FootfallReportDao footfallReportDao() {
    if (_footfallReportDao != null) {
      return _footfallReportDao;
    } else {
      synchronized(this) {
        if(_footfallReportDao == null) {
          // FootfallReportDaoImpl is created once and cached.
          _footfallReportDao = new FootfallReportDaoImpl(this);
        }
        return _footfallReportDao;
      }
    }
  }

  @Override
  public DiscountDao discountDao() {
    if (_discountDao != null) {
      return _discountDao;
    } else {
      synchronized(this) {
        if(_discountDao == null) {
          // DiscountDaoImpl is created once and cached.
          _discountDao = new DiscountDaoImpl(this);
        }
        return _discountDao;
      }
    }
  }

  @Override
  public BookingDao bookingDao() {
    if (_bookingDao != null) {
      return _bookingDao;
    } else {
      synchronized(this) {
        if(_bookingDao == null) {
          // BookingDaoImpl is created once and cached.
          _bookingDao = new BookingDaoImpl(this);
        }
        return _bookingDao;
      }
    }
  }

  @Override
  public RequestFormDao requestFormDao() {
    if (_requestFormDao != null) {
      return _requestFormDao;
    } else {
      synchronized(this) {
        if(_requestFormDao == null) {
          // RequestDao is created once and returned as RequestFormDao; it is also the source of
          // this type's converter list in getRequiredTypeConverters.
          _requestFormDao = new RequestDao(this);
        }
        return _requestFormDao;
      }
    }
  }
}
