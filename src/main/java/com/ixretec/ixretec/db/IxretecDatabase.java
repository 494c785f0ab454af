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
    public abstract NotificationDao getNotificationDao();
    public abstract AlarmRecipientDao getAlarmRecipientDao();
    public abstract CompleteMessageDao getCompleteMessageDao();

    public abstract IssueCache getIssueCache();
    public abstract AccountDao getAccountDao();
    public abstract MemberAccountCache getMemberAccountCache();
    public abstract ChannelDao getChannelDao();
    public abstract RemoteKeysDao getRemoteKeysDao();
    public abstract  ResourceDaoBase getResourceDaoBase();
    public abstract FootfallReportDao getFootfallReportDao();
    public abstract TurnoverDao getTurnoverDao();
    public abstract EnvironmentDao getEnvironmentDao();
    public abstract EventDaoBase getEventDaoBase();
    public abstract DiscountDao getDiscountDao();
    public abstract BookingDao getBookingDao();
    public abstract IssueDao getIssueDao();
    public abstract ReplyDao getReplyDao();
    public abstract RequestFormDao getRequestFormDao();
    public abstract SearchResultDao getSearchResultDao();
    public abstract BaseSurveyDao getBaseSurveyDao();
    public abstract PushNotificationDao getPushNotificationDao();
    public abstract ServiceCache getServiceCache();
    public abstract BaseSignupRequestDao getBaseSignupRequestDao();
    public abstract MemberCompanyDao getMemberCompanyDao();
    public abstract QuickListDao getQuickListDao();

    public abstract ChatDao getChatDao();


}
