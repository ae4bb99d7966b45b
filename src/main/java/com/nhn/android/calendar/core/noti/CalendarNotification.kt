/*
 * Pairs a built Notification with the id and optional tag it is posted under.
 */
package com.nhn.android.calendar.core.noti

import android.app.Notification

data class CalendarNotification(
    val id: Int,
    val tag: String? = null,
    val notification: Notification,
)
