/*
 * Decides which local alarms get stored and returns alarm history for a date range. insertAlarm
 * first drops removal requests for keys that have no stored alarm. It then asks isLocalOnlyAlarm,
 * which checks the notification type and whether the event behind the key has an external account.
 * Only an alarm that passes both checks reaches the DAO, and -1 signals a skipped insert.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.mobile.database.alarm.dao.LocalAlarmDAO
import com.nhn.android.calendar.core.mobile.database.alarm.dao.LocalAlarmHistoryDAO
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO
import com.nhn.android.calendar.core.mobile.domain.localalarm.LocalAlarmRepository
import com.nhn.android.calendar.core.mobile.model.notification.NotificationMethod
import com.nhn.android.calendar.core.model.noti.NotificationType
import com.nhn.android.calendar.core.model.wear.WearLocalAlarmHistory
import com.nhn.android.calendar.legacy.model.db.localalarm.LocalAlarm
import java.time.LocalDateTime
import javax.inject.Inject
import timber.log.Timber

internal class DefaultLocalAlarmRepository @Inject constructor(
    private val eventDAO: EventDAO,
    private val localAlarmDAO: LocalAlarmDAO,
    private val localAlarmHistoryDAO: LocalAlarmHistoryDAO,
) : LocalAlarmRepository {

    private fun isLocalOnlyAlarm(localAlarm: LocalAlarm): Boolean {
        val notificationType = NotificationType.valueOf(localAlarm.alarmType)
        // Types that use only NPush return true without querying the event table.
        if (NotificationType.isUseOnlyNPush(notificationType)) {
            return true
        }

        // A lookup that throws is logged and treated as having no external account, so the alarm
        // counts as local-only.
        val hasExternalAccount = try {
            eventDAO.hasExternalAccount(localAlarm.key)
        } catch (e: Exception) {
            Timber.d("userNPush() externalAccount is null($notificationType, ${localAlarm.key})")
            false
        }
        // The result is true unless the event has an external account.
        return !hasExternalAccount
    }

    override fun getAlarmHistory(
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime,
    ): List<WearLocalAlarmHistory> {
        return localAlarmHistoryDAO.findInDateRange(startDateTime, endDateTime)
    }

    override fun insertAlarm(alarm: LocalAlarm): Long {
        // A REMOVE for a key with no stored local alarm has nothing to cancel, so it returns -1.
        if (
            alarm.method == NotificationMethod.REMOVE.value
            && !localAlarmDAO.hasLocalAlarm(alarm.key)
        ) {
            return -1L
        }

        // An event with an external account and a type that is not NPush-only reaches insert; the
        // same alarm on an event without one returns -1.
        return if (isLocalOnlyAlarm(alarm)) {
            -1L
        } else {
            localAlarmDAO.insert(alarm)
        }
    }
}
