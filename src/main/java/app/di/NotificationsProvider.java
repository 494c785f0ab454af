package app.di;

import android.app.Application;

import com.ixretec.ixretec.notifications.NotificationHandler;

import inject.ProviderFactory;
import json.JsonConverter;
import provision.ProvisionChecks;
import app.repository2.AccountRepository;
import app.repository2.ChatRepository;
import app.repository2.IssueRepository2;
import app.repository2.MessageRepository;
import app.repository2.NotificationRepository;
import app.repository2.NotificationRepository2;

public final class NotificationsProvider implements ProviderFactory {
    public static NotificationHandler provideNotifications(Application application, JsonConverter jsonConverter, NotificationRepository2 notificationRepository2, NotificationRepository notificationRepository, MessageRepository messageRepository, ChatRepository chatRepository, AccountRepository accountRepository, IssueRepository2 issueRepository2) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideNotificationHandler(application, jsonConverter, notificationRepository2, notificationRepository, messageRepository, chatRepository, accountRepository, issueRepository2));
    }
}
