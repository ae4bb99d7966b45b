package com.nhn.android.calendar.core.mobile.domain.calendar.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarCommonResource
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarListResource
import com.nhn.android.calendar.core.model.calendar.CalendarType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetAlbumCalendarsUseCase @Inject constructor(
    private val getAllCalendarList: GetAllCalendarListUseCase,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Unit, List<CalendarCommonResource>>(dispatcher) {

    private fun isAlbumCalendar(calendar: CalendarCommonResource): Boolean {
        return albumCalendarTypes.contains(calendar.calendarType)
    }

    /**
     * A failed or null result falls back to an empty CalendarListResource, so this returns an
     * empty list rather than an error. Only myCalendarResources entries whose type is in
     * albumCalendarTypes are kept.
     */
    override suspend fun execute(parameter: Unit): List<CalendarCommonResource> {
        return (getAllCalendarList.invoke(Unit).getOrNull() ?: CalendarListResource())
            .myCalendarResources
            .filter { isAlbumCalendar(it) }
    }

    private companion object {
        /** Calendars whose schedules can hold album photos. */
        val albumCalendarTypes = setOf(CalendarType.NORMAL, CalendarType.DIARY)
    }
}
