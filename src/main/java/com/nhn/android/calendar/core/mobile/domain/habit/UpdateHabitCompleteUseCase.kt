/*
 * Marks or unmarks one habit occurrence as complete. execute loads the event and returns -1 when
 * the event is missing or is not a habit. It rejects completion dates after today with
 * FutureHabitCompletionException. Otherwise it asks the habit repository for the completed count
 * on that date and starts a change sync when the count is 0 or more. update wraps its arguments in
 * a Parameter and runs the synchronous UseCase invoke, which yields a Result.
 * isFutureHabitCompletionError lets callers pick the future-date rejection out of that Result.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.work.mobile.sync.SyncManager
import java.time.LocalDate
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class UpdateHabitCompleteUseCase @Inject constructor(
    private val habitRepository: HabitRepository,
    private val scheduleRepository: ScheduleRepository,
) : UseCase<UpdateHabitCompleteUseCase.Parameter, Int>() {

    data class Parameter(
        val eventId: Long,
        val isComplete: Boolean,
        val exceptionDateTime: Datetime,
        val scheduleType: ScheduleType,
        val syncType: SyncType = SyncType.PARTIAL,
    )

    fun update(
        eventId: Long,
        isComplete: Boolean,
        exceptionDateTime: Datetime,
        scheduleType: ScheduleType,
        syncType: SyncType = SyncType.PARTIAL,
    ): Result<Int> {
        return invoke(
            parameters = Parameter(
                eventId = eventId,
                isComplete = isComplete,
                exceptionDateTime = exceptionDateTime,
                scheduleType = scheduleType,
                syncType = syncType,
            ),
        )
    }

    override fun execute(parameters: Parameter): Int {
        // A missing event returns -1 at once, so neither the habit repository nor SyncManager is
        // touched.
        val event = findEvent(parameters) ?: return NO_RESULT

        if (!isHabit(event)) return NO_RESULT

        return completeHabit(parameters, event)
    }

    private fun isHabit(data: EventData): Boolean {
        return data.event.scheduleType.isHabit()
    }

    private fun completeHabit(parameter: Parameter, data: EventData): Int {
        val completeDatetime = getExceptionCompleteDatetime(parameter, data)

        if (isFutureDate(completeDatetime, parameter.scheduleType)) {
            throw FutureHabitCompletionException()
        }

        return getCompletedCount(parameter, completeDatetime).also { count ->
            syncChange(parameter, data, count)
        }
    }

    /**
     * All-day schedules use the given datetime as it is. Timed ones are cloned and moved into the
     * event's own time zone, so the completion day is the event's local day and the caller's
     * Datetime is left unchanged.
     */
    private fun getExceptionCompleteDatetime(parameter: Parameter, data: EventData): Datetime {
        val exceptionDateTime = parameter.exceptionDateTime
        return if (parameter.scheduleType.isAllDaySchedule()) {
            parameter.exceptionDateTime
        } else {
            exceptionDateTime.clone().apply { withTimeZone(data.event.timeZone) }
        }
    }

    /**
     * A count of -1 or lower skips syncing. A count of 0 or more pushes the event through
     * executeChangeSync with the syncType from the Parameter, which defaults to PARTIAL.
     */
    private fun syncChange(parameter: Parameter, data: EventData, count: Int) {
        if (count <= NO_RESULT) return

        SyncManager.executeChangeSync(null, data, parameter.syncType)
    }

    private fun findEvent(parameter: Parameter): EventData? {
        return scheduleRepository.getEvent2(parameter.eventId)
    }

    /**
     * Datetime.month is zero-based here, so 1 is added for LocalDate.of, which takes 1 to 12. The
     * day comes from refreshDayOfMonth().
     */
    private fun getCompletedCount(parameter: Parameter, completeDatetime: Datetime): Int {
        return with(parameter) {
            habitRepository.getCompletedCount(
                eventId = eventId,
                completeDate = LocalDate.of(
                    completeDatetime.year,
                    completeDatetime.month + 1,
                    completeDatetime.refreshDayOfMonth(),
                ),
                complete = isComplete,
            )
        }
    }

    /**
     * The check works on calendar dates against LocalDateSupport.today(). Timed datetimes are
     * first shifted into the app clock's zone. A completion dated today therefore passes, and one
     * dated tomorrow throws in completeHabit.
     */
    private fun isFutureDate(datetime: Datetime, scheduleType: ScheduleType): Boolean {
        val targetDatetime = if (scheduleType.isAllDaySchedule()) {
            datetime
        } else {
            datetime.clone().withTimeZone(AppClock.getTimeZone())
        }
        return LocalDate.of(
            targetDatetime.year,
            targetDatetime.month + 1,
            targetDatetime.refreshDayOfMonth(),
        ).isAfter(LocalDateSupport.today())
    }

    companion object {
        /**
         * -1 is both the value returned when nothing was updated and the limit at or below which
         * syncChange skips syncing.
         */
        private const val NO_RESULT = -1

        /**
         * Only an Error Result whose exception is a FutureHabitCompletionException returns true.
         * Other errors and successes return false.
         */
        @JvmStatic
        fun Result<Int>.isFutureHabitCompletionError(): Boolean =
            this is Result.Error && exception is FutureHabitCompletionException
    }

    class FutureHabitCompletionException : Exception()
}
