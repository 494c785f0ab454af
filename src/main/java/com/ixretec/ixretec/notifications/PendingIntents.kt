/*
 * Builds a PendingIntent from a TaskStackBuilder's back stack. It is marked immutable on API 23
 * and up, and a matching existing intent has its extras updated.
 */
package com.ixretec.ixretec.notifications

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.core.app.TaskStackBuilder

internal fun TaskStackBuilder.createActivityIntent(requestCode: Int): PendingIntent? {
    val flags = if (SDK_INT >= Build.VERSION_CODES.M) FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT else FLAG_UPDATE_CURRENT
    return getPendingIntent( requestCode, flags)
}
