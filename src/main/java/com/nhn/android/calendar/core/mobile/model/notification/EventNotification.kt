/*
 * Describes one event alarm notification with mutable fields, and every field has a default, so
 * @JvmOverloads gives Java callers shorter constructors.
 */
package com.nhn.android.calendar.core.mobile.model.notification

import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmType

/**
 * Defaults are event id 0, the POPUP action, isDirect false and a null alarmType.
 */
data class EventNotification @JvmOverloads constructor(
    var eventId: Long = 0,
    var scheduleTime: String = "",
    var actionType: AlarmActionType = AlarmActionType.POPUP,
    var isDirect: Boolean = false,
    var alarmType: AlarmType? = null,
) {
    override fun toString(): String {
        return "EventNotification(eventId=$eventId, scheduleTime=$scheduleTime, actionType=$actionType, isDirect=$isDirect, alarmType=$alarmType)"
    }
}
