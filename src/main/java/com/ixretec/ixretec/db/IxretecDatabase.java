/*
 * Gives access to the app's local Room database: each abstract method returns one DAO or cache for
 * one kind of stored data, such as accounts, issues, bookings, chats or notifications. Room
 * supplies the concrete subclass that implements these methods, so callers get data-access objects
 * only from a database instance that Room has built. The accessors share that instance and its
 * underlying connection, and callers use the returned objects rather than querying the database
 * directly.
 */
package com.ixretec.ixretec.db;

import androidx.room.RoomDatabase;

import app.dao.AccountDao;
import app.dao.AlarmRecipientDao;
import app.dao.BaseSignupRequestDao;
import app.dao.BaseSurveyDao;
import app.dao.BookingDao;
import app.dao.ChannelDao;
import app.dao.ChatDao;
import app.dao.CompleteMessageDao;
import app.dao.DiscountDao;
import app.dao.EnvironmentDao;
import app.dao.EventDaoBase;
import app.dao.FootfallReportDao;
import app.dao.IssueCache;
import app.dao.IssueDao;
import app.dao.MemberAccountCache;
import app.dao.MemberCompanyDao;
import app.dao.NotificationDao;
import app.dao.PushNotificationDao;
import app.dao.QuickListDao;
import app.dao.RemoteKeysDao;
import app.dao.ReplyDao;
import app.dao.RequestFormDao;
import app.dao.ResourceDaoBase;
import app.dao.SearchResultDao;
import app.dao.ServiceCache;
import app.dao.TurnoverDao;

public abstract class IxretecDatabase extends RoomDatabase {
    public abstract NotificationDao notificationDao();
    public abstract AlarmRecipientDao alarmRecipientDao();
    /**
     * The return type shows this plain-named accessor yields the CompleteMessageDao; other code
     * reaches that DAO only through this name.
     */
    public abstract CompleteMessageDao dao();

    /**
     * Several accessors return types named as caches rather than DAOs, but they are served by the
     * same database as every other accessor here.
     */
    public abstract IssueCache issueCache();
    public abstract AccountDao accountDao();
    public abstract MemberAccountCache memberAccountCache();
    public abstract ChannelDao channelDao();
    public abstract RemoteKeysDao remoteKeysDao();
    public abstract  ResourceDaoBase resourceDao();
    public abstract FootfallReportDao footfallReportDao();
    public abstract TurnoverDao turnoverDao();
    public abstract EnvironmentDao environmentDao();
    public abstract EventDaoBase eventDao();
    public abstract DiscountDao discountDao();
    public abstract BookingDao bookingDao();
    public abstract IssueDao issueDao();
    public abstract ReplyDao replyDao();
    public abstract RequestFormDao requestFormDao();
    public abstract SearchResultDao searchResultDao();
    public abstract BaseSurveyDao surveyDao();
    public abstract PushNotificationDao pushNotificationDao();
    public abstract ServiceCache serviceCache();
    public abstract BaseSignupRequestDao signupRequestDao();
    public abstract MemberCompanyDao memberCompanyDao();
    public abstract QuickListDao quickListDao();

    public abstract ChatDao chatDao();


}
