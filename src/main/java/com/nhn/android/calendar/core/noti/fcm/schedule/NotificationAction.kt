/*
 * Holds the icon, the title string resource and the intent for one notification action button.
 */
package com.nhn.android.calendar.core.noti.fcm.schedule

import android.app.PendingIntent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class NotificationAction(
    @DrawableRes val iconResId: Int,
    @StringRes val titleResId: Int,
    val pendingIntent: PendingIntent,
)
