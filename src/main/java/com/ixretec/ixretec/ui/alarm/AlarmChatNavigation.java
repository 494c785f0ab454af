package com.ixretec.ixretec.ui.alarm;

import navigation.AlarmChatDirections;

public class AlarmChatNavigation {

    public static AlarmChatDirections.ActionToAlarmChat actionToAlarmChat(String chatId) {
        return AlarmChatDirections.actionToAlarmChat(chatId);
    }
}
