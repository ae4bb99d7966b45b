package com.nhn.android.calendar.core.common.support.extension

import android.app.Notification
import android.app.NotificationManager

/**
 * Notification 설정이 켜진 경우에만 Notification을 보내기 위한 Extension
 * @receiver [NotificationManager]
 */
fun NotificationManager.notifyIfEnabled(id: Int, notification: Notification) {
    // When notifications are disabled, the notification is dropped without any signal to the
    // caller.
    if (areNotificationsEnabled()) {
        notify(id, notification)
    }
}

/**
 * Notification 설정이 켜진 경우에만 Notification을 보내기 위한 Extension
 * @receiver [NotificationManager]
 */
fun NotificationManager.notifyIfEnabledWithTag(
    tag: String?,
    id: Int,
    notification: Notification,
) {
    // A null tag uses the untagged notify path, which applies the same enabled check.
    if (tag == null) {
        notifyIfEnabled(id, notification)
    } else if (areNotificationsEnabled()) {
        notify(tag, id, notification)
    }
}
