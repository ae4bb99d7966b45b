/*
 * Turns a Diary into an Event of type DIARY that runs from the ONE_AM time to the END_OF_DAY time
 * on the diary's date. The title joins the formatted date with the localized diary string. The
 * repeat end date comes from GetRepeatEndDateOfNonRepeatEventUseCase, applied to the computed end
 * time. Ids, the sticker, the calendar and the sync status are copied from the diary or from the
 * arguments.
 */
package com.nhn.android.calendar.core.mobile.domain.diary.usecase

import com.nhn.android.calendar.core.common.ResourcesProvider
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport
import com.nhn.android.calendar.core.datetime.support.LocalTimeSupport
import com.nhn.android.calendar.core.mobile.domain.diary.R
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.model.db.diary.Diary
import com.nhn.android.calendar.legacy.model.db.event.Event
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class ConvertDiaryToEventUseCase @Inject constructor(
    private val getRepeatEndDateOfNonRepeatEvent: GetRepeatEndDateOfNonRepeatEventUseCase,
    private val resourcesProvider: ResourcesProvider,
) {
    fun convert(
        diary: Diary,
        calendarId: Long,
        dateFormatter: DateTimeFormatter = DateTimeFormatters.fullWeekdayDate,
    ): Event {
        return Event().apply {
            eventId = diary.diaryEventId
            schedulePath = diary.diarySchedulePath
            scheduleId = diary.diaryScheduleId
            scheduleType = ScheduleType.DIARY
            // The title is the date formatted with dateFormatter (fullWeekdayDate unless the
            // caller passes another one), then a space, then the R.string.diary text.
            content = "${diary.date.format(dateFormatter)} ${resourcesProvider.getString(R.string.diary)}"
            start = DatetimeSupport.toDatetime(LocalDateTime.of(diary.date, LocalTimeSupport.ONE_AM))
            end = DatetimeSupport.toDatetime(LocalDateTime.of(diary.date, LocalTimeSupport.END_OF_DAY))
            // This must come after end and scheduleType are set, because both are read from the
            // Event being built.
            repeatEndDatetime = DatetimeSupport.fromZonedDateTime(
                getRepeatEndDateOfNonRepeatEvent.getRepeatEndDate(
                    end.toZonedDateTime(),
                    this.scheduleType,
                )
            )
            // Stamps the current time as an ISO date-time string, so the value depends on when
            // convert is called.
            lastUpdateDatetime = LocalDateTimeSupport.now().format(DateTimeFormatters.isoDateTime)
            stickerId = diary.stickerId
            // The this. prefix is needed because the parameter has the same name as the property;
            // without it, the name would refer to the parameter.
            this.calendarId = calendarId
            // Set to true only when the diary has at least one image file.
            includeFileYn = diary.imageFiles.isNotEmpty()
            statusCode = diary.syncStatusCode
        }
    }
}
