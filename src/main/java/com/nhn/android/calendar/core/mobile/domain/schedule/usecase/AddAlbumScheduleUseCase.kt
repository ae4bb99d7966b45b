/*
 * Creates one album schedule for a date from a list of files and their capture times, and stores
 * it through ScheduleRepository with partial sync. buildAlbumEvent decides between an all-day
 * event and a timed one. A timed event runs from the earliest capture hour to one hour past the
 * last listed capture, capped at the day's end. The event, an empty EventDetail and the files are
 * wrapped in EventData and saved, and the stored id comes back inside a Result.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule.usecase

import com.nhn.android.calendar.core.common.ResourcesProvider
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport
import com.nhn.android.calendar.core.datetime.support.LocalTimeSupport
import com.nhn.android.calendar.core.mobile.domain.schedule.R
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDetail
import com.nhn.android.calendar.legacy.model.db.file.File

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class AddAlbumScheduleUseCase @Inject constructor(
    private val scheduleRepository: ScheduleRepository,
    private val resourcesProvider: ResourcesProvider,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<AddAlbumScheduleUseCase.Parameter, Long>(ioDispatcher) {

    suspend fun addAlbumSchedule(
        date: LocalDate,
        calendarId: Long,
        files: List<File>,
        capturedAt: List<LocalDateTime>,
    ): Result<Long> {
        // The arguments are packed into a Parameter, and invoke runs execute and wraps its value
        // in a Result.
        return invoke(Parameter(date, calendarId, files, capturedAt))
    }

    override suspend fun execute(parameter: Parameter): Long {
        val event = buildAlbumEvent(parameter)

        val eventData = EventData().apply {
            this.event = event
            this.eventDetail = EventDetail()
            // The files are placed in a new ArrayList rather than the caller's list.
            this.files = ArrayList(parameter.files)
        }

        return scheduleRepository.addSchedule(eventData, SyncType.PARTIAL)
    }

    data class Parameter(
        val date: LocalDate,
        val calendarId: Long,
        val files: List<File>,
        val capturedAt: List<LocalDateTime>,
    )

    private fun buildAlbumEvent(parameter: Parameter): Event {
        val isAllDay = parameter.isAllDay()
        /**
         * Example of a timed event: captures [09:40, 14:25] on the date give a start of 09:00 and
         * an end of 15:00.
         */
        val start = if (isAllDay) parameter.date.atTime(LocalTimeSupport.ONE_AM) else parameter.earliestCaptureTime()
        val end = if (isAllDay) parameter.dayStartTime() else parameter.defaultEndTime()

        return Event().apply {
            eventId = -1L
            scheduleType = if (isAllDay) ScheduleType.ALLDAY else ScheduleType.GENERAL
            calendarId = parameter.calendarId
            // The title is a string resource filled with the month and the day of the date.
            content = resourcesProvider.formatString(
                R.string.album_event_title,
                parameter.date.monthValue,
                parameter.date.dayOfMonth,
            )
            setStart(DatetimeSupport.toDatetime(start))
            setEnd(DatetimeSupport.toDatetime(end))
            // This must follow setEnd, because it reads back the end that was just set.
            repeatEndDatetime = getEnd()
            lastUpdateDatetime = LocalDateTimeSupport.now().format(DateTimeFormatters.isoDateTime)
            // The flag is set only when at least one file is given.
            includeFileYn = parameter.files.isNotEmpty()
        }
    }

    /**
     * Despite its name, this returns the date at END_OF_DAY. It serves as the all-day end and as
     * the cap for a timed end.
     */
    private fun Parameter.dayStartTime(): LocalDateTime {
        return date.atTime(LocalTimeSupport.END_OF_DAY)
    }

    private fun Parameter.defaultEndTime(): LocalDateTime {
        // This uses the last element of the list, not the latest time, so the list order changes
        // the end.
        val lastCapturedTime = capturedAt.last()
            .truncatedTo(ChronoUnit.HOURS)
            .plusHours(1)

        // Example: a last capture at 23:10 rounds to 00:00 on the next day, so the cap gives
        // END_OF_DAY of the date.
        return minOf(lastCapturedTime, dayStartTime())
    }

    // 촬영 시각 정보가 파일과 맞지 않거나 다른 날짜의 촬영이 섞여 있으면 종일 일정으로 만든다.
    private fun Parameter.isAllDay(): Boolean {
        // Because this check runs first, min() and last() are only ever called on a non-empty
        // list.
        if (capturedAt.isEmpty() || capturedAt.size != files.size) {
            return true
        }

        // A single capture on another day makes the whole album an all-day event.
        return capturedAt.any { it.toLocalDate() != date }
    }

    private fun Parameter.earliestCaptureTime(): LocalDateTime {
        // The start is rounded down to the hour, so 09:40 becomes 09:00.
        return capturedAt.min().truncatedTo(ChronoUnit.HOURS)
    }
}
