/*
 * Converts between EventNotification and EventNotificationEntity by passing eventId, scheduleTime,
 * actionType and isDirect into the other type's constructor; JvmName fixes the Java-facing class
 * name.
 */
@file:JvmName("EventNotificationEntityKt")

package com.nhn.android.calendar.core.mobile.database.notification.model

import com.nhn.android.calendar.core.mobile.model.notification.EventNotification

fun EventNotification.toEventNotificationEntity(): EventNotificationEntity {
    return EventNotificationEntity(eventId, scheduleTime, actionType, isDirect)
}

fun EventNotificationEntity.toEventNotification(): EventNotification {
    return EventNotification(eventId, scheduleTime, actionType, isDirect)
}
