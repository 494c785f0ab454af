/*
 * Holds one stored notification: its id, time, title, body, read flag and channel name.
 */
package com.ixretec.ixretec.notifications;

import java.util.Date;

public class NotificationData {
    public int id;
    public Date date;
    public String title;
    public String body;
    public boolean read;

    public String channel;
}
