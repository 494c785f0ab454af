package com.ixretec.ixretec.ui.messages;

// Dagger's members injector: sets the injected fields that the component hands in.
public final class MessageActivityMembersInjector {
    private MessageActivityMembersInjector() {
    }

    public static void injectNotificationHandler(com.ixretec.ixretec.ui.messages.MessageActivity instance, com.ixretec.ixretec.notifications.NotificationHandler notificationHandler) {
        instance.notificationHandler = notificationHandler;
    }
}
