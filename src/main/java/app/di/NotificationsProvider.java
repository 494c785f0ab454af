/*
 * Builds the NotificationBuilder by passing the application, the Gson and six repositories
 * unchanged and in this order to AppModule.instance.provideNotificationHandler, then throws
 * NullPointerException on a null result.
 */
package app.di;

import android.app.Application;

import com.ixretec.ixretec.notifications.NotificationBuilder;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import app.repository2.AccountRepository;
import app.repository2.ChatRepository;
import app.repository2.IssueRepository2;
import app.repository2.MessageRepository;
import app.repository2.NotificationRepository;
import app.repository2.NotificationRepository2;

public final class NotificationsProvider {
    /**
     * This method keeps no instance of its own, so whether callers share one handler depends
     * entirely on the enclosing graph's scoping.
     */
    public static NotificationBuilder provideNotifications(Application application, Gson gson, NotificationRepository2 notificationRepository2, NotificationRepository notificationRepository, MessageRepository messageRepository, ChatRepository chatRepository, AccountRepository accountRepository, IssueRepository2 issueRepository2) {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideNotificationHandler(application, gson, notificationRepository2, notificationRepository, messageRepository, chatRepository, accountRepository, issueRepository2));
    }
}
