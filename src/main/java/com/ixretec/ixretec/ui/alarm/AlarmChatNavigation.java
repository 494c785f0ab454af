/*
 * Wraps AlarmChatDirections so callers can build the alarm-chat navigation action from a chat id.
 */
package com.ixretec.ixretec.ui.alarm;

public class AlarmChatNavigation {

    public static AlarmChatDirections.ActionToAlarmChat actionToAlarmChat(String chatId) {
        return AlarmChatDirections.actionToAlarmChat(chatId);
    }
}
