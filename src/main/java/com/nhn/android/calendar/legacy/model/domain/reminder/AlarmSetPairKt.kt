/*
 * Converts an AlarmSetPair to and from lists of ReminderData and EventNotification, and adds,
 * removes or looks up single reminders. Each function picks the popup or mail set from the
 * reminder type or action type and builds a new pair rather than changing the receiver.
 * toNotifications and toAlarmSetPair work as a pair: each alarm type goes out with its dbCode as
 * the schedule time, and an EMPTY custom type coming back is rebuilt from that time.
 */
@file:JvmName("AlarmSetPairKt")

package com.nhn.android.calendar.legacy.model.domain.reminder

import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmType
import com.nhn.android.calendar.core.mobile.model.notification.EventNotification
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderData
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderType
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmCustomType

/**
 * Only the set matching the reminder's type is searched, so an alarm type held only in the other
 * set gives false.
 */
fun AlarmSetPair.containsReminder(reminderData: ReminderData): Boolean {
    val set = when (reminderData.reminderType) {
        ReminderType.POPUP -> popupSet
        ReminderType.MAIL -> mailSet
    }
    return set.contains(reminderData.alarmType)
}

/**
 * Set plus ignores an element already present, so adding a POPUP type the pair already holds
 * leaves totalSize unchanged.
 */
fun AlarmSetPair.withReminder(reminderData: ReminderData): AlarmSetPair {
    return when (reminderData.reminderType) {
        ReminderType.POPUP -> AlarmSetPair(popupSet + reminderData.alarmType, mailSet)
        ReminderType.MAIL -> AlarmSetPair(popupSet, mailSet + reminderData.alarmType)
    }
}

/**
 * Removing an alarm type that is not in the set gives an equal pair instead of failing.
 */
fun AlarmSetPair.withoutReminder(reminderData: ReminderData): AlarmSetPair {
    return when (reminderData.reminderType) {
        ReminderType.POPUP -> AlarmSetPair(popupSet - reminderData.alarmType, mailSet)
        ReminderType.MAIL -> AlarmSetPair(popupSet, mailSet - reminderData.alarmType)
    }
}

/**
 * All popup reminders come before all mail reminders; order within each group follows the set's
 * iteration order.
 */
fun AlarmSetPair.toReminders(): List<ReminderData> {
    return ArrayList<ReminderData>().apply {
        popupSet.forEach {
            add(ReminderData(ReminderType.POPUP, it))
        }
        mailSet.forEach {
            add(ReminderData(ReminderType.MAIL, it))
        }
    }
}

/**
 * alarmType is set after construction so the notification carries the original type, which
 * toAlarmSetPair reads back.
 */
fun AlarmSetPair.toNotifications(): ArrayList<EventNotification> {
    return ArrayList<EventNotification>().apply {
        popupSet.forEach {
            add(
                EventNotification(
                    scheduleTime = it.dbCode,
                    actionType = AlarmActionType.POPUP,
                ).apply { alarmType = it }
            )
        }
        mailSet.forEach {
            add(
                EventNotification(
                    scheduleTime = it.dbCode,
                    actionType = AlarmActionType.MAIL,
                ).apply { alarmType = it }
            )
        }
    }
}

/**
 * Notifications with any other action type, or with a null alarmType, are skipped; duplicates
 * collapse in the hash sets.
 */
fun List<EventNotification>.toAlarmSetPair(): AlarmSetPair {
    val popupSet = HashSet<AlarmType>()
    val mailSet = HashSet<AlarmType>()
    forEach { notification ->
        when (notification.actionType) {
            AlarmActionType.POPUP -> {
                notification.alarmType?.let { type ->
                    when (type) {
                        // A custom alarm is rebuilt from the notification's schedule time
                        AlarmCustomType.EMPTY -> {
                            popupSet.add(AlarmCustomType.createByScheduleTime(notification.scheduleTime))
                        }

                        else -> {
                            popupSet.add(type)
                        }
                    }
                }
            }

            AlarmActionType.MAIL -> {
                notification.alarmType?.let { type ->
                    when (type) {
                        // Same rebuild as the popup branch, but into the mail set.
                        AlarmCustomType.EMPTY -> {
                            mailSet.add(AlarmCustomType.createByScheduleTime(notification.scheduleTime))
                        }

                        else -> {
                            mailSet.add(type)
                        }
                    }
                }
            }

            else -> Unit
        }
    }
    return AlarmSetPair(popupSet, mailSet)
}
