/*
 * Maps NotificationActionType and AlarmActionType in both directions. Only email, popup and the
 * combined popup-and-email action have their own matches. Every other value maps to NONE both
 * ways, so SMS, MEMO, DESKTOP and NOTE all come back as NONE after a round trip.
 */
package com.nhn.android.calendar.core.mobile.model.alarm

import com.nhn.android.calendar.core.model.noti.NotificationActionType

fun NotificationActionType.toAlarmActionType(): AlarmActionType {
    return when (this) {
        NotificationActionType.EMAIL -> {
            AlarmActionType.MAIL
        }

        NotificationActionType.POPUP -> {
            AlarmActionType.POPUP
        }

        NotificationActionType.POPUP_EMAIL -> {
            AlarmActionType.MAIL_POPUP
        }

        else -> {
            // Any notification type other than the three above falls back to NONE.
            AlarmActionType.NONE
        }
    }
}

fun AlarmActionType.toNotificationActionType(): NotificationActionType {
    return when (this) {
        AlarmActionType.MAIL -> {
            NotificationActionType.EMAIL
        }

        AlarmActionType.POPUP -> {
            NotificationActionType.POPUP
        }

        AlarmActionType.MAIL_POPUP -> {
            NotificationActionType.POPUP_EMAIL
        }

        else -> {
            // SMS, MEMO, DESKTOP, NOTE and NONE all end up here.
            NotificationActionType.NONE
        }
    }
}
