/*
 * Creates local alarm history rows for an event's popup notifications. refreshAlarmHistory loads
 * the event, builds its Schedule and picks base times. For a repeating event these are the
 * occurrence starts in a window from today to a week ahead; otherwise it is the schedule start.
 * insertAlarmHistories passes each base time to createAlarmHistories, which keeps POPUP
 * notifications and has createAlarmHistory turn each one into a row, then inserts the rows. The
 * ScheduleBO and DAO are created lazily on first use.
 */
package com.nhn.android.calendar.core.mobile.sync.dbupdater.localalarm

import android.net.Uri
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.nhn.android.calendar.core.datetime.extension.toEpochMillis
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.support.ZoneIdSupport
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.alarm.dao.LocalAlarmHistoryDAO
import com.nhn.android.calendar.core.mobile.database.alarm.model.LocalAlarmHistory
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType
import com.nhn.android.calendar.core.mobile.model.notification.EventNotification
import com.nhn.android.calendar.core.model.noti.NotificationType
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.database.builder.ScheduleBuilder
import com.nhn.android.calendar.legacy.database.converter.AlarmConverter
import com.nhn.android.calendar.legacy.database.model.Schedule
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import timber.log.Timber
import java.time.LocalDateTime
import java.time.Period
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlin.time.Duration

class LocalAlarmHistoryOnDB {

    private val scheduleBO: ScheduleBO by lazy {
        ScheduleBO()
    }

    private val localAlarmHistoryDAO: LocalAlarmHistoryDAO by lazy {
        DatabaseFactory.localAlarmHistoryDAO()
    }

    private fun insertAlarmHistories(
        scheduleId: Long,
        alarmList: ArrayList<EventNotification>,
        schedule: Schedule,
        datetime: Datetime,
    ) {
        createAlarmHistories(
            alarmList = alarmList,
            datetime = datetime,
            schedule = schedule,
            id = scheduleId,
        ).forEach {
            localAlarmHistoryDAO.insert(it)
        }
    }

    private fun createAlarmHistories(
        alarmList: ArrayList<EventNotification>,
        datetime: Datetime,
        schedule: Schedule,
        id: Long,
    ): List<LocalAlarmHistory> {
        return alarmList
            .filter { it.actionType == AlarmActionType.POPUP }
            .mapNotNull { eventNotification ->
                createAlarmHistory(
                    it = eventNotification,
                    scheduleStartTime = datetime,
                    schedule = schedule,
                    id = id,
                )
            }
            .toList()
    }

    @VisibleForTesting
    fun createAlarmHistory(
        it: EventNotification,
        scheduleStartTime: Datetime,
        schedule: Schedule,
        id: Long,
    ): LocalAlarmHistory? {
        // scheduleTime is tried first as a Kotlin ISO duration, then as a java.time Period, then
        // as an absolute UTC timestamp, and the first form that parses sets the alarm time.
        val lataDuration = try {
            Duration.parseIsoString(it.scheduleTime)
        } catch (e: Exception) {
            null
        }

        val lataPeriod = if (lataDuration == null) {
            try {
                Period.parse(it.scheduleTime)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        val scheduleStartTimeInLocalZone = scheduleStartTime.toLocalDateTime()

        val alarmDatetime = if (lataDuration != null || lataPeriod != null) {
            when {
                lataDuration != null -> {
                    // This is a relative offset in whole minutes, truncated toward zero, added to
                    // the local start, so "-PT10M" on a 09:00 start gives 08:50.
                    scheduleStartTimeInLocalZone.plusMinutes(lataDuration.inWholeMinutes)
                }
                lataPeriod != null -> {
                    // Only the period's days component is added, to the zoned start; its months
                    // and years are not used.
                    scheduleStartTime.toZonedDateTime().plusDays(lataPeriod.days.toLong()).toLocalDateTime()
                }
                else -> {
                    null
                }
            }
        } else {
            try {
                // In the absolute form, the timestamp is read as UTC, shifted into the schedule's
                // own time zone, and then the zone is dropped.
                ZonedDateTime.of(
                    LocalDateTime.parse(
                        it.scheduleTime,
                        DateTimeFormatters.compactUtcTimestamp,
                    ),
                    ZoneOffset.UTC,
                ).withZoneSameInstant(ZoneIdSupport.of(scheduleStartTime.timeZone.id)).toLocalDateTime()
            } catch (e: Exception) {
                null
            }
        }

        // When no form accepts scheduleTime, only this notification is dropped, because
        // createAlarmHistories discards the null through mapNotNull.
        if (alarmDatetime == null) {
            Timber.w("Invalid alarm format : ${it.scheduleTime}")
            return null
        }

        // The body shows the start date, and adds the time only for timed events.
        val body = if (schedule.isAllDay) {
            scheduleStartTimeInLocalZone.format(DateTimeFormatters.dateWithWeekday)
        } else {
            scheduleStartTimeInLocalZone.format(DateTimeFormatters.dateWithWeekdayTime)
        }

        // All-day events show the bare title, while timed events append the converted alarm time
        // in parentheses.
        val ticker = if (schedule.isAllDay) {
            schedule.title
        } else {
            val scheduleAlarmTime = AlarmConverter.replaceAlarmTimeWithKor(
                it.scheduleTime,
                schedule.isAllDay,
            )

            "${schedule.title} ($scheduleAlarmTime)"
        }

        val time = alarmDatetime.toEpochMillis()
        val type = NotificationType.SCHEDULE

        // Uri.fromParts is used only to read back its scheme-specific part, a dot-joined string of
        // type value, event id and alarm millis, such as "<type value>.42.1700000000000".
        val data = Uri.fromParts(
            "calendar",
            String.format(
                "%d.%d.%d",
                type.value,
                id,
                time,
            ),
            null,
        )?.schemeSpecificPart

        return LocalAlarmHistory().apply {
            // The row id is the event id, so every alarm row of one event carries the same id and
            // the SCHEDULE type.
            this.id = id
            this.type = type.value
            this.data = data
            this.time = time
            this.ticker = ticker
            this.title = schedule.title
            this.body = body
        }
    }

    @WorkerThread
    fun refreshAlarmHistory(eventId: Long, alarmEnabled: Boolean) {
        // Nothing is written when alarms are off, when the event is not found, or when it has no
        // notifications.
        if (!alarmEnabled) {
            return
        }

        val eventData = scheduleBO.getEventData(eventId) ?: return

        // Any exception from building the schedule, expanding occurrences or inserting is logged
        // at info level, and rows inserted before it stay in the database.
        try {
            val schedule = ScheduleBuilder.createFromEventData(eventData)

            val eventNotifications = schedule.eventData.eventNotifications
            if (eventNotifications.isNullOrEmpty()) {
                return
            }

            if (eventData.event.isRepeat) {
                // The window runs from Datetime.today() to the end of the day seven days later,
                // and only the occurrences getRanges returns for it get rows.
                val sevenDaysAfterToday = Datetime.today().plusDays(7).setEndOfDay()
                val occurrences = schedule.recurrence.getRanges(
                    DatetimeRange(Datetime.today(), sevenDaysAfterToday),
                )

                localAlarmHistoryDAO.countByKeyAndType(
                    eventId,
                    NotificationType.SCHEDULE.value,
                )

                // Each occurrence start is the base time for every popup notification, which gives
                // at most occurrences × popups rows.
                occurrences.forEach {
                    insertAlarmHistories(
                        scheduleId = eventId,
                        alarmList = eventNotifications,
                        schedule = schedule,
                        datetime = it.start,
                    )
                }
            } else {
                localAlarmHistoryDAO.countByKeyAndType(
                    eventId,
                    NotificationType.SCHEDULE.value,
                )

                insertAlarmHistories(
                    scheduleId = eventId,
                    alarmList = eventNotifications,
                    schedule = schedule,
                    datetime = schedule.startDatetime,
                )
            }
        } catch (e: Exception) {
            Timber.tag("LocalAlarmHistoryOnDB").i(e)
        }
    }
}
