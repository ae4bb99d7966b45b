/*
 * Picks the default calendar for a new schedule. It uses the selected schedule calendar if that
 * passes the checks. Otherwise it uses the last-used calendar, which is replaced by the
 * repository's writable calendar when it is not allowed. execute does this as a suspending use
 * case, and resolveDefaultScheduleCalendar does the same work blocking on the caller's worker
 * thread. Result here means the nested sealed interface, which records the source used.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.usecase

import androidx.annotation.WorkerThread
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendarHandler
import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendarType
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource
import com.nhn.android.calendar.core.mobile.model.calendar.hasAccountId
import com.nhn.android.calendar.core.mobile.model.calendar.isReadOnly
import com.nhn.android.calendar.core.model.calendar.CalendarType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetDefaultScheduleCalendarUseCase @Inject constructor(
    private val selectedCalendarHandler: SelectedCalendarHandler,
    private val calendarRepository: CalendarRepository,
    private val getLastUsedCalendar: GetLastUsedCalendarUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<GetDefaultScheduleCalendarUseCase.Parameter, GetDefaultScheduleCalendarUseCase.Result>(ioDispatcher) {

    override suspend fun execute(parameter: Parameter): Result {
        return findSelectedScheduleCalendar(parameter.isAnniversary)
            ?.let { Result.FromSelected(it) }
            ?: run {
                // getOrNull turns the use-case Result into a nullable calendar, so a failed lookup
                // ends as FromLastUsed with a null calendar.
                val lastUsedCalendar = getLastUsedCalendar(Unit).getOrNull()

                Result.FromLastUsed(calendar = resolveCalendar(lastUsedCalendar, parameter.isAnniversary))
            }
    }

    /**
     * Blocking counterpart of execute; JvmOverloads lets Java callers omit isAnniversary, and the
     * last-used calendar is read directly rather than through its invoke.
     */
    @WorkerThread
    @JvmOverloads
    fun resolveDefaultScheduleCalendar(
        isAnniversary: Boolean = false,
    ): Result {
        return findSelectedScheduleCalendar(isAnniversary)
            ?.let { Result.FromSelected(it) }
            ?: run {
                Result.FromLastUsed(
                    calendar = resolveCalendar(
                        calendar = getLastUsedCalendar.getLastUsedCalendar(),
                        isAnniversary = isAnniversary,
                    ),
                )
            }
    }

    data class Parameter(
        val isAnniversary: Boolean = false,
    )

    sealed interface Result {
        val calendar: CalendarResource?

        data class FromSelected(
            override val calendar: CalendarResource,
        ) : Result

        /**
         * Unlike FromSelected, the calendar can be null when there is no last-used calendar.
         */
        data class FromLastUsed(
            override val calendar: CalendarResource?,
        ) : Result
    }

    private fun resolveCalendar(
        calendar: CalendarResource?,
        isAnniversary: Boolean,
    ): CalendarResource? {
        // A null calendar passes through unchanged. Only a non-null one that fails isAllowed is
        // replaced, for example an account-backed last-used calendar on an anniversary request.
        return if (calendar != null && isAllowed(calendar, isAnniversary).not()) {
            calendarRepository.getWritableCalendar()
        } else {
            calendar
        }
    }

    private fun findSelectedScheduleCalendar(
        isAnniversary: Boolean,
    ): CalendarResource? {
        val selectedCalendar = selectedCalendarHandler.selectedCalendar.value ?: return null
        // Only a SCHEDULE selection counts. The calendar must still exist, be NORMAL, not
        // read-only and allowed; otherwise null sends the caller to the last-used path.
        if (selectedCalendar.type != SelectedCalendarType.SCHEDULE) return null

        return calendarRepository.getCalendarById(selectedCalendar.calendarId)
            ?.takeIf { calendar ->
                calendar.calendarType == CalendarType.NORMAL &&
                    calendar.isReadOnly().not() &&
                    isAllowed(calendar, isAnniversary)
            }
    }

    private fun isAllowed(calendar: CalendarResource, isAnniversary: Boolean): Boolean {
        // Non-anniversary requests allow every calendar; anniversary requests allow only calendars
        // without an account id.
        return isAnniversary.not() || calendar.hasAccountId().not()
    }
}
